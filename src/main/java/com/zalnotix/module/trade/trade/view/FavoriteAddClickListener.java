/*
 * Opens the search screen when the all-favorites fragment's empty-state action is tapped, logging
 * an analytics event first. It is also that fragment's favorite-add listener, which
 * FavoriteAddCallback reaches through the fragment field.
 */
package com.zalnotix.module.trade.trade.view;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.trade.search.view.SearchActivity;

public final class FavoriteAddClickListener implements LoadingLayout.OnEmptyActionListener,
        TradeRecommendFragment.OnFavAddListener {
    public final TradeFavoriteAllFragment fragment;

    public FavoriteAddClickListener(TradeFavoriteAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEmptyAction(View v) {
        Fragment host = this.fragment;
        AnalyticsTracker.trackEvent("Click_Go_AddAutoSelect_1");
        // Fragment.getContext returns null while the fragment is detached, and that value goes to
        // the search launcher unchecked.
        Context context = host.getContext();
        SearchActivity.Companion.startActivity(context);
    }
}
