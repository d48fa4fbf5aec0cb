package com.zalnotix.module.trade.trade.view;

import com.zalnotix.module.trade.widgets.TradeItemSimpleView;

/**
 * Implements TradeItemSimpleView.TradeItemCallback with no members, leaving every callback at the
 * interface's defaults.
 */
public final class TradeItemSimpleListener implements TradeItemSimpleView.TradeItemCallback {
}
