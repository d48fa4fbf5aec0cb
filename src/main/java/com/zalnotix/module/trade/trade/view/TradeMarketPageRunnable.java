/*
 * When run, selects a stored page in the market fragment's pager and first records that index as a
 * string in the shared TradeDataManager.
 */
package com.zalnotix.module.trade.trade.view;

import com.zalnotix.module.trade.trade.manager.TradeDataManager;

/**
 * Moves the market pager to a stored position. Nothing happens while the fragment has no view.
 */
public final class TradeMarketPageRunnable implements Runnable {
    public final TradeMarketFragment fragment;
    public final int position;

    public TradeMarketPageRunnable(TradeMarketFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        TradeMarketFragment.Companion companion = TradeMarketFragment.Companion;
        TradeMarketFragment fragment = this.fragment;
        if (fragment.rootView != null) {
            int size = fragment.getTabTitles().size();
            int position = this.position;
            // Positions at or past the tab count are ignored, e.g. with three titles position 3
            // leaves both the stored index and the pager unchanged.
            if (position < size) {
                // Stored as a decimal string, e.g. position 2 is saved as "2".
                TradeDataManager.Companion.shareManager().currentTabIndex = String.valueOf(position);
                fragment.getViewPager().setCurrentItem(position);
            }
        }
    }
}
