/*
 * Serves a favorites fragment in two roles: retry action for the loading layout, and favorite-add
 * listener for the recommend fragment. A click records a tracking event and then opens the search
 * screen from the fragment's context.
 */
package com.zalnotix.module.trade.trade.view;

import android.view.View;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.utils.track.ClickTracker;
import com.zalnotix.module.trade.search.view.SearchActivity;

public final class GoAddAutoSelectListener
        implements LoadingLayout.LoadingRetryListener,
        TradeRecommendFragment.OnFavAddListener {
    /**
     * FavoriteCallBack reaches the favorites fragment through this field to deliver add results.
     */
    public final TradeFavoriteAllFragment fragment;

    public GoAddAutoSelectListener(TradeFavoriteAllFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 点击进入搜索页
     */
    @Override
    public final void onClick(View v) {
        ClickTracker.trackClick("Click_Go_AddAutoSelect_1");
        SearchActivity.Companion.startActivity(fragment.getContext());
    }
}
