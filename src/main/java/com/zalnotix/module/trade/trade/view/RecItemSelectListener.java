/*
 * Passes an item click in the recommendation list to TradeRecommendFragment, which then enables or
 * disables its one-key add button from the checked items.
 */
package com.zalnotix.module.trade.trade.view;

public final class RecItemSelectListener implements TradeFavRecAdapter.OnTradeFavRecItemListener {

    public final TradeRecommendFragment fragment;

    public RecItemSelectListener(TradeRecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override
    public final void onItemClick() {
        int defaultPosition = TradeRecommendFragment.DEFAULT_POSITION;
        fragment.updateOneKeyAddButton();
    }
}
