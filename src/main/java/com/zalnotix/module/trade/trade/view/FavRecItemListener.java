package com.zalnotix.module.trade.trade.view;

public final class FavRecItemListener implements TradeFavRecAdapter.OnTradeFavRecItemListener {

    public final TradeRecommendFragment fragment;

    public FavRecItemListener(TradeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any checkbox change re-evaluates whether one-key add is enabled.
     */
    @Override
    public void onItemClick() {
        fragment.updateOneKeyAddButton();
    }
}
