/*
 * Receives the result of the recommend fragment's favorite-add request. It marks that fragment's
 * loading layout as done, then passes the success flag to the all-favorites fragment behind the
 * registered add listener.
 */
package com.zalnotix.module.trade.trade.view;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.model.CallBack;

public final class FavoriteAddCallback extends CallBack<BaseInfo> {
    public final TradeRecommendFragment fragment;

    public FavoriteAddCallback(TradeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void complete(BaseInfo result) {
        LoadingLayout loadingLayout = fragment.loadingLayout;
        if (loadingLayout != null) {
            // SUCCESS is set whatever the result says, so the loading state ends even when the add
            // failed.
            loadingLayout.setStatus(LoadingLayout.SUCCESS);
        }
        TradeRecommendFragment.OnFavAddListener listener = fragment.favAddListener;
        if (listener != null) {
            // The result must be non-null here, or this line throws.
            boolean successful = result.isSuccessful();
            // The cast only works while the registered listener is a FavoriteAddClickListener. Any
            // other OnFavAddListener implementation would throw ClassCastException.
            TradeFavoriteAllFragment allFragment = ((FavoriteAddClickListener) listener).fragment;
            allFragment.addSuccess = successful;
            allFragment.onFavAddResult(successful);
        }
    }
}
