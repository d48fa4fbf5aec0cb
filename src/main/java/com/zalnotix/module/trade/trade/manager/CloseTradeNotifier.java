/*
 * Observes an order lookup after a position close and posts a local notification for the first
 * returned order. The notification shows the closed quantity and the profit or loss including
 * overnight funding. Strings come from the top activity on the stack rather than the application,
 * so nothing is shown while no activity is present.
 */
package com.zalnotix.module.trade.trade.manager;

import android.content.Context;

import io.reactivex.Observer;

import com.zalnotix.module.base.models.BaseInfo;
import app.util.ActivityStackManager;
import app.util.NumberFormatter;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;


public final class CloseTradeNotifier implements Observer<BaseInfo<List<OrderInfo>>> {

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(BaseInfo<List<OrderInfo>> infoBaseInfo) {
        if (infoBaseInfo.isSuccessful() && infoBaseInfo.getValue() != null && !infoBaseInfo.getValue().isEmpty()) {
            OrderInfo orderInfo = infoBaseInfo.getValue().get(0);
            // A null top activity ends processing silently. The first list entry is null-checked
            // too, since the list itself may hold null.
            Context context = ActivityStackManager.getInstance().getTopActivity();
            if (context != null && orderInfo != null) {
                String description = context.getString(R.string.msg_position_close_success);
                String symbol = TradeDataManager.Companion.shareManager().getDisplayNameAndDescription(
                        orderInfo.getInstrumentSymbol()
                ).getFirst();
                // Quantity is printed raw here, not through the number formatter. P&L is profit or
                // loss plus overnight funding, set to two places with HALF_DOWN. For example,
                // 10.12 plus 0.005 gives 10.125 and becomes 10.12, while 10.126 becomes 10.13.
                String type = String.format(
                        "%s %s  %s %s",
                        context.getString(R.string.all_close),
                        orderInfo.getQuantity() + " " + context.getString(R.string.lots),
                        context.getString(R.string.hint_pl),
                        com.google.android.gms.internal.fido.UserManager.getInstance().getCurrencySymbol() + NumberFormatter.formatWithDefaults(orderInfo.getProfitOrLoss().add(orderInfo.getOvernightFunding()).setScale(2, RoundingMode.HALF_DOWN), false));
                // The push call takes a list of ids; here it holds only this order's id.
                ArrayList<String> ids = new ArrayList<>();
                ids.add(orderInfo.getOrderId());
                LocalPushUtils.Companion.pushCloseTrade(context, description, symbol, type, ids);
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
