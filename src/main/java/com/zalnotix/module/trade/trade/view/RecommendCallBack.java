/*
 * Handles the result of the recommendation load. It marks the loading layout as successful and
 * passes the result's success flag to the favorites fragment behind the recommend fragment's add
 * listener.
 */
package com.zalnotix.module.trade.trade.view;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.model.CallBack;

public final class RecommendCallBack extends CallBack {

    public final TradeRecommendFragment fragment;

    public RecommendCallBack(TradeRecommendFragment tradeRecommendFragment) {
        this.fragment = tradeRecommendFragment;
    }

    @Override
    public final void complete(Object data) {
        // data must be a BaseInfo, or this cast fails.
        BaseInfo baseInfo = (BaseInfo) data;
        TradeRecommendFragment recommendFragment = this.fragment;
        LoadingLayout loadingLayout = recommendFragment.mLoadingLayout;
        // The layout is set to SUCCESS whether or not the result itself succeeded; the success
        // flag only goes to the favorites fragment.
        if (loadingLayout != null) {
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
        if (recommendFragment.favAddListener != null) {
            boolean successful = baseInfo.isSuccessful();
            // favAddListener must be an AddAutoSelectClickListener; the cast is how the favorites
            // fragment is reached.
            TradeFavoriteAllFragment tradeFavoriteAllFragment = ((AddAutoSelectClickListener) recommendFragment.favAddListener).favoriteAllFragment;
            tradeFavoriteAllFragment.recommendSuccessful = successful;
            tradeFavoriteAllFragment.updateRecommendState(successful);
        }
    }
}
