/*
 * When a Single emitting a String succeeds, shows a local position-opened notification built from
 * the OrderStatisticsInfo captured at construction. The emitted string is not used. The text
 * combines a buy or sell label, the quantity in lots, the execution-price label and the formatted
 * price, and the order id is passed to LocalPushUtils. Errors produce no notification.
 */
package com.zalnotix.module.trade.trade.manager;

import android.content.Context;

import io.reactivex.SingleObserver;

import com.zalnotix.module.base.BaseApplication;
import app.util.NumberFormatter;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;

import io.reactivex.disposables.Disposable;

public final class OpenTradePushObserver implements SingleObserver<String> {

    /**
     * Held but not read by this class.
     */
    public final TradePushHandler owner;
    public final OrderStatisticsInfo statisticsInfo;

    public OpenTradePushObserver(TradePushHandler handler, OrderStatisticsInfo info) {
        this.owner = handler;
        this.statisticsInfo = info;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(String msg) {
        Context context = BaseApplication.instance;
        String content = context.getString(R.string.txt_open_position_success);
        OrderStatisticsInfo info = statisticsInfo;
        String symbol = TradeDataManager.Companion.shareManager().getDisplayNameAndDescription(info.symbol).getFirst();
        // The direction check ignores case, so "buy" or "Buy" selects the buy label. Any other
        // value, including "SELL" or an unexpected string, selects sell. A null orderDirection
        // throws here.
        String orderDetails = String.format("%s %s  %s %s", context.getString(info.orderDirection.equalsIgnoreCase("BUY") ? R.string.all_buy : R.string.all_sell),
                NumberFormatter.formatWithDefaults(info.quantity, false) + " " + context.getString(R.string.lots),
                context.getString(R.string.execute_order_price),
                NumberFormatter.formatWithDefaults(info.price, false));
        LocalPushUtils.Companion.pushOpenTrade(context, content, symbol, orderDetails, info.orderId);
    }

    @Override
    public void onError(Throwable e) {
    }
}
