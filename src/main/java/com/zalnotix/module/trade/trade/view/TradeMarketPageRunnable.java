package com.zalnotix.module.trade.trade.view;

import com.zalnotix.module.trade.databinding.FrTradeMarketBinding;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

/**
 * Moves the market pager to a stored position. Nothing happens while binding is null.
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
        FrTradeMarketBinding binding = fragment.binding;
        if (binding != null) {
            int size = fragment.tabList.size();
            int position = this.position;
            if (position <= size) {
                // The tab index is recorded as a string before the pager moves, so readers see the
                // new index.
                TradeDataManager.Companion.shareManager().currentTabIndex = String.valueOf(position);
                binding.tradeViewPager.setCurrentItem(position);
            }
        }
    }
}
