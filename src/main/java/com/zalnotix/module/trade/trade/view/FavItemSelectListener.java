/*
 * Each time an item in the recommended favorites list is selected, this asks the recommend
 * fragment to refresh its one-key state, without using the selected symbol.
 */
package com.zalnotix.module.trade.trade.view;

public final class FavItemSelectListener implements TradeFavRecAdapter.OnSelectListener {
    @Override
    public final void onSelect(String symbol) {
        this.fragment.updateOneKeyState();
    }
    public final TradeRecommendFragment fragment;

    public FavItemSelectListener(TradeRecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }
}
