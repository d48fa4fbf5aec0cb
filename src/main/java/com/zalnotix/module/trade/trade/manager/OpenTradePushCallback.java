/*
 * Posts a local notification that a position was opened once the Single it observes succeeds; the
 * emitted String and any error are ignored. The title comes from resources, and the summary is the
 * first part of the display name and description that TradeDataManager holds for the order's
 * symbol. The order id from the stored statistics is passed along with them.
 */
package com.zalnotix.module.trade.trade.manager;

import io.reactivex.SingleObserver;

import android.content.Context;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.base.utils.AmountFormatUtils;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;

public final class OpenTradePushCallback implements SingleObserver<String> {
    public final OrderStatisticsInfo orderStatistics;
    public final OrderEventPresenter presenter;

    public OpenTradePushCallback(OrderEventPresenter presenter,
                                 OrderStatisticsInfo orderStatistics) {
        this.presenter = presenter;
        this.orderStatistics = orderStatistics;
    }

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable d) {

    }

    @Override
    public final void onSuccess(final String s) {
        Context context = BaseApplication.instance;
        String title = context.getString(R.string.txt_open_position_success);
        String summary = TradeDataManager.Companion.shareManager().getDisplayNameAndDescription(orderStatistics.symbol).getFirst();
        // The content follows "%s %s  %s %s": direction label, formatted quantity plus the lots
        // label, two spaces, then the execution price label and formatted price. Direction matches
        // BUY ignoring case, so "buy" gives the buy label and any other value gives sell.
        String content = String.format("%s %s  %s %s",
                context.getString(orderStatistics.orderDirection.equalsIgnoreCase("BUY") ? R.string.all_buy : R.string.all_sell),
                AmountFormatUtils.format(orderStatistics.quantity, false, null, 2) + " " + context.getString(R.string.lots),
                context.getString(R.string.execute_order_price),
                AmountFormatUtils.format(orderStatistics.price, false, null, 2));
        LocalPushUtils.Companion.pushOpenTrade(context, title, summary, content, orderStatistics.orderId);
    }

    @Override
    public final void onError(final Throwable e) {

    }
}
