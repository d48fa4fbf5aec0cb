package com.zalnotix.module.trade.trade.view;

import com.zalnotix.module.trade.widgets.TradeItemLargeView;

/**
 * Implements TradeItemLargeView.OnTradeItemCallback with no members, leaving every callback at the
 * interface's defaults.
 */
public final class TradeItemLargeListener implements TradeItemLargeView.OnTradeItemCallback {
}
