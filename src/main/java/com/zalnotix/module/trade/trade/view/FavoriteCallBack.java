/*
 * Handles completion of the favorite-add request made from TradeRecommendFragment. It sets the
 * loading layout to SUCCESS and passes the result's success flag to the favorites fragment behind
 * the listener.
 */
package com.zalnotix.module.trade.trade.view;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.model.CallBack;

public final class FavoriteCallBack extends CallBack {
    public final TradeRecommendFragment fragment;

    public FavoriteCallBack(TradeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void complete(Object data) {
        BaseInfo baseInfo = (BaseInfo) data;

        if (fragment.loadingLayout != null) {
            fragment.loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }

        if (fragment.favAddListener != null) {
            boolean successful = baseInfo.isSuccessful();
            // The cast requires favAddListener to be a GoAddAutoSelectListener; any other
            // implementation throws ClassCastException here.
            TradeFavoriteAllFragment favoriteFragment = ((GoAddAutoSelectListener) fragment.favAddListener).fragment;
            // The flag is stored on the fragment before onFavAddResult is called.
            favoriteFragment.favAddSuccess = successful;
            favoriteFragment.onFavAddResult(successful);
        }
    }
}
