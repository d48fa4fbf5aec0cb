/*
 * Builds a local position-closed notification from the first order in a successful, non-empty
 * order query result. The text shows the close label, the quantity in lots, and profit or loss
 * prefixed with a currency symbol. The order id is passed as a one-element list. The top activity
 * supplies the context, so nothing is pushed when there is none.
 */
package com.zalnotix.module.trade.trade.manager;

import android.content.Context;

import io.reactivex.Observer;

import com.zalnotix.module.base.models.BaseInfo;
import app.util.ActivityStackManager;
import app.util.NumberFormatter;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.OrderInfo;


import io.reactivex.disposables.Disposable;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class CloseTradePushObserver implements Observer<BaseInfo<List<OrderInfo>>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseInfo<List<OrderInfo>> infoBaseInfo) {
        if (infoBaseInfo.isSuccessful() && infoBaseInfo.getValue() != null  && !infoBaseInfo.getValue().isEmpty()) {
            OrderInfo info = infoBaseInfo.getValue().get(0);
            // position close success
            Context context = ActivityStackManager.getInstance().getTopActivity();
            // Skips silently when there is no top activity or when the first list element is null.
            if (context != null && info != null) {
                // pushCloseTrade takes a list of ids; here it holds exactly this one order id.
                ArrayList<String> ids = new ArrayList<>();
                ids.add(info.getOrderId());

                String cSuccess = context.getString(R.string.msg_position_close_success);
                String symbol = TradeDataManager.Companion.shareManager().getDisplayNameAndDescription(info.getInstrumentSymbol()).getFirst();
                // Profit or loss and overnight funding are summed, then rounded to two decimals
                // with HALF_DOWN, so 12.345 becomes 12.34 and 12.346 becomes 12.35 before
                // formatting. The quantity is concatenated as is, not passed through
                // NumberFormatter.
                String content = String.format("%s %s  %s %s", context.getString(R.string.all_close),
                        info.getQuantity() + " " + context.getString(R.string.lots),
                        context.getString(R.string.hint_pl),
                        com.google.android.gms.internal.fido.UserManager.getInstance().getCurrencySymbol() + NumberFormatter.formatWithDefaults(info.getProfitOrLoss().add(info.getOvernightFunding()).setScale(2, RoundingMode.HALF_DOWN), false));

                LocalPushUtils.Companion.pushCloseTrade(context, cSuccess, symbol, content, ids);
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
