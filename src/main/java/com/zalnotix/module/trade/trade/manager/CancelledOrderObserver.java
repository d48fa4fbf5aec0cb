/*
 * Turns an order query result into a local notification when a pending order was cancelled other
 * than manually. Only the first order in a successful, non-empty result is examined, and a failed
 * or empty result does nothing. The title, symbol display name, direction with lot quantity and
 * cancel reason are built from string resources and handed to LocalPushUtils along with the order
 * id given at construction.
 */
package com.zalnotix.module.trade.trade.manager;

import android.content.Context;

import io.reactivex.Observer;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.base.models.BaseInfo;
import app.util.NumberFormatter;
import app.util.StringUtils;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import io.reactivex.disposables.Disposable;

import order.OrderDirection;

import java.util.List;

public final class CancelledOrderObserver implements Observer<BaseInfo<List<OrderInfo>>> {

    /**
     * Passed on to the notification; it comes from the constructor, not from the returned
     * OrderInfo.
     */
    public final String orderId;

    public CancelledOrderObserver(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseInfo<List<OrderInfo>> infoBaseInfo) {
        if (infoBaseInfo.isSuccessful() && infoBaseInfo.getValue() != null  && !infoBaseInfo.getValue().isEmpty()) {
            OrderInfo info = infoBaseInfo.getValue().get(0);
            // Returns early when notManualCancel() is false, so those orders raise no
            // notification.
            if (!info.notManualCancel()) {
                return;
            }
            // String lookups use the application instance, so no activity on screen is needed
            // here.
            Context context = BaseApplication.instance;
            // pending order has already been cancelled
            String cancelled = context.getString(R.string.pending_order_cancelled);
            String symbol = TradeDataManager.Companion.shareManager().getDisplayNameAndDescription(info.getInstrumentSymbol()).getFirst();
            // For a BUY order with quantity 2 this gives the buy label, a space, the formatted
            // quantity, a space and the lots label.
            String orderDetails = String.format("%s %s", context.getString(info.getType() == OrderDirection.BUY ? R.string.all_buy : R.string.all_sell),
                    NumberFormatter.formatWithDefaults(info.getQuantity(), false) + " " + context.getString(R.string.lots));
            // The reason line is the revoke-reason label with a colon appended, followed by the
            // reason text carried on the order.
            String reseaon = StringUtils.appendColon(context, context.getString(R.string.hint_revoke_reaseon)).concat(info.getReason());
            LocalPushUtils.Companion.notManualCancel(context, cancelled, symbol, orderDetails, reseaon, info.getInstrumentSymbol(), orderId);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
