/*
 * Once a single-value request succeeds, posts a local notification that a position was opened. The
 * text is built entirely from the order statistics captured at construction, and the emitted
 * string is not read. Errors are dropped, so a failed request produces no notification.
 */
package com.zalnotix.module.trade.trade.manager;

import android.content.Context;

import io.reactivex.SingleObserver;

import com.zalnotix.module.base.BaseApplication;
import app.util.NumberFormatter;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;

public final class OpenTradeNotifier implements SingleObserver<String> {
    public final OrderStatisticsInfo statistics;
    public final TradeEventHandler handler;

    public OpenTradeNotifier(TradeEventHandler handler, OrderStatisticsInfo statistics) {
        this.handler = handler;
        this.statistics = statistics;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onSuccess(String s) {
        LocalPushUtils.Companion pushUtils = LocalPushUtils.Companion;
        Context context = BaseApplication.instance;

        String title = context.getString(R.string.txt_open_position_success);
        String instrumentName = TradeDataManager.Companion.shareManager().getDisplayNameAndDescription(statistics.symbol).getFirst();
        // Direction is compared with BUY ignoring case, so "buy" or "Buy" select the buy label and
        // any other value the sell label. Quantity and execution price both go through the number
        // formatter.
        String type = String.format(
                "%s %s  %s %s",
                context.getString(statistics.orderDirection.equalsIgnoreCase("BUY") ? R.string.all_buy : R.string.all_sell),
                NumberFormatter.formatWithDefaults(statistics.quantity, false) + " " + context.getString(R.string.lots),
                context.getString(R.string.execute_order_price), NumberFormatter.formatWithDefaults(statistics.price, false));
        pushUtils.pushOpenTrade(context, title, instrumentName, type, statistics.orderId);
    }

    @Override
    public void onError(Throwable e) {
    }
}
