/*
 * Observes an order lookup and raises a local notification when the first returned order was not
 * cancelled by hand. The notification is built from localized strings, the instrument's display
 * name, the order's side and quantity, and the cancel reason. Subscription, errors and completion
 * are ignored, so a failed lookup shows nothing.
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

import java.util.List;

public final class CancelOrderNotifier implements Observer<BaseInfo<List<OrderInfo>>> {
    /**
     * Passed unchanged to the notification together with the instrument symbol.
     */
    public final String accountId;

    public CancelOrderNotifier(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(BaseInfo<List<OrderInfo>> infoBaseInfo) {
        // Unsuccessful, null or empty results produce no notification. The null check must run
        // before isEmpty so a missing value cannot be dereferenced.
        if (infoBaseInfo.isSuccessful() && infoBaseInfo.getValue() != null && !infoBaseInfo.getValue().isEmpty()) {
            OrderInfo orderInfo = infoBaseInfo.getValue().get(0);
            if (orderInfo.notManualCancel()) {
                Context context = BaseApplication.instance;
                String title = context.getString(R.string.pending_order_cancelled);
                String instrumentName = TradeDataManager.Companion.shareManager().getDisplayNameAndDescription(orderInfo.getInstrumentSymbol()).getFirst();
                // Produces the side label, then the formatted quantity and the lots label. Any
                // direction other than BUY, null included, gets the sell label.
                String type = String.format(
                        "%s %s",
                        context.getString(orderInfo.getType() == order.OrderDirection.BUY ? R.string.all_buy
                                : R.string.all_sell),
                        NumberFormatter.formatWithDefaults(orderInfo.getQuantity(), false) + " " + context.getString(R.string.lots));
                // The reason line is the revoke-reason label with a colon appended, followed by
                // the order's own reason text.
                String revokeReaseon = StringUtils.appendColon(context, context.getString(R.string.hint_revoke_reaseon))
                        .concat(orderInfo.getReason());
                LocalPushUtils.Companion.notManualCancel(context, title, instrumentName, type, revokeReaseon, orderInfo.getInstrumentSymbol(), accountId);
            }

        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
