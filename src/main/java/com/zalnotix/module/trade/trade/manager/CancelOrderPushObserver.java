/*
 * Turns the result of an order query into a local notification for a pending order that was
 * cancelled other than by hand. Only onNext does any work. It takes the first order of a
 * successful, non-empty result, builds title, summary, content and reason strings from app
 * resources and that order, and passes them to LocalPushUtils with the order id given at
 * construction. Subscription, errors and completion are ignored.
 */
package com.zalnotix.module.trade.trade.manager;

import io.reactivex.Observer;
import types.TradeOperationListener;

import android.content.Context;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.utils.AmountFormatUtils;
import com.zalnotix.module.base.utils.EmailParser;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.util.List;

public final class CancelOrderPushObserver implements Observer<BaseInfo<List<OrderInfo>>> {
    /**
     * Id handed to the notification; it is kept from construction rather than read from the
     * returned order.
     */
    public final String orderId;

    public CancelOrderPushObserver(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable d) {

    }

    @Override
    public final void onNext(final BaseInfo<List<OrderInfo>> baseInfo) {
        // A failed result, a null list or an empty list produces no notification, and only the
        // first order is read when there are several.
        if (baseInfo.isSuccessful() && baseInfo.getValue() != null && !baseInfo.getValue().isEmpty()) {
            OrderInfo orderInfo = baseInfo.getValue().get(0);
            if (orderInfo.notManualCancel()) {//Normal system cancel
                Context mContext = BaseApplication.instance;
                String title = mContext.getString(R.string.pending_order_cancelled);
                String summary = TradeDataManager.Companion.shareManager().getDisplayNameAndDescription(orderInfo.getInstrumentSymbol()).getFirst();
                String direction = mContext.getString(orderInfo.getType() == TradeOperationListener.BUY ? R.string.all_buy : R.string.all_sell);
                String content = String.format("%s %s", direction, AmountFormatUtils.format(orderInfo.getQuantity(), false, null, 2) + " " + mContext.getString(R.string.lots));
                String reason = EmailParser.formatLabel(mContext, mContext.getString(R.string.hint_revoke_reaseon)).concat(orderInfo.getReason());
                LocalPushUtils.Companion.notManualCancel(mContext, title, summary, content, reason, orderInfo.getInstrumentSymbol(), orderId);
            }
        }
    }

    @Override
    public final void onError(final Throwable t) {

    }

    @Override
    public final void onComplete() {

    }
}
