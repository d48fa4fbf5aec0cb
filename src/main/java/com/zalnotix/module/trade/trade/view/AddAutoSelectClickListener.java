/*
 * Connects a button action and the recommendation fragment's add listener to one favorites
 * fragment, so that a click records an analytics event and then opens the search screen.
 */
package com.zalnotix.module.trade.trade.view;

import android.content.Context;
import android.view.View;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.utils.track.EventReporter;
import com.zalnotix.module.trade.search.view.SearchActivity;

public final class AddAutoSelectClickListener implements LoadingLayout.OnActionClickListener, TradeRecommendFragment.OnFavAddListener {

    /**
     * RecommendCallBack reads this field directly after casting the recommend fragment's add
     * listener to this class.
     */
    public final TradeFavoriteAllFragment favoriteAllFragment;

    public AddAutoSelectClickListener(TradeFavoriteAllFragment favoriteAllFragment) {
        this.favoriteAllFragment = favoriteAllFragment;
    }

    @Override
    public final void onAddAutoSelectClick(View view) {
        int defaultPosition = TradeFavoriteAllFragment.DEFAULT_POSITION;
        TradeFavoriteAllFragment fragment = this.favoriteAllFragment;
        EventReporter.reportEvent("Click_Go_AddAutoSelect_1");
        // Fragment.getContext returns null while the fragment is not attached, and that value is
        // passed on unchanged.
        Context context = fragment.getContext();
        SearchActivity.Companion.startActivity(context);
    }
}
