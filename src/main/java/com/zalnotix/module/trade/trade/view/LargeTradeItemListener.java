/*
 * Implements the large trade item callback without adding any members.
 */
package com.zalnotix.module.trade.trade.view;

import com.zalnotix.module.trade.widgets.TradeItemLargeView;

public final class LargeTradeItemListener implements TradeItemLargeView.TradeItemCallback {
}
