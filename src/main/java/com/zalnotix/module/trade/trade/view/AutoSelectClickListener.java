/*
 * Logs an analytics event and opens the search screen when the retry action of the favorites
 * loading layout is tapped, using the held fragment's context to start the activity.
 */
package com.zalnotix.module.trade.trade.view;

import android.view.View;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.trade.search.view.SearchActivity;

/**
 * Click listener for TradeFavoriteAllFragment's loading layout; opens the search page.
 */
public final class AutoSelectClickListener implements LoadingLayout.OnRetryClickListener, TradeRecommendFragment.FavAddListener {

    public final TradeFavoriteAllFragment fragment;

    public AutoSelectClickListener(TradeFavoriteAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetryClick(View view) {
        //自动选品
        AnalyticsTracker.trackSimpleEvent("Click_Go_AddAutoSelect_1");
        // Fragment.getContext() returns null while the fragment is detached, so this launch
        // depends on the tap arriving while the fragment is attached.
        SearchActivity.Companion.startActivity(fragment.getContext());
    }

}
