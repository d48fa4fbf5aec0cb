package com.zalnotix.module.trade.trade.view;

public final class FavRecItemListener implements TradeFavRecAdapter.OnTradeFavRecItemListener {

    public final TradeRecommendFragment fragment;

    public FavRecItemListener(TradeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any checkbox change re-evaluates whether one-key add is enabled; the symbol is not used.
     */
    @Override
    public void onFavChanged(String symbol) {
        fragment.updateButtonState();
    }
}
