package com.zalnotix.module.trade.trade.manager;

import android.content.Context;

import reactive.Observer2;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.utils.ActivityStack;
import com.zalnotix.module.base.utils.NumberFormatUtils;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import appcore.ServiceLocator;

import disposing.SubscriptionHandle;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class CloseTradePushObserver implements Observer2<BaseInfo<List<OrderInfo>>> {

    @Override
    public void onSubscribe(SubscriptionHandle d) {
    }

    @Override
    public void onNext(BaseInfo<List<OrderInfo>> infoBaseInfo) {
        if (infoBaseInfo.isSuccessful() && infoBaseInfo.getValue() != null  && !infoBaseInfo.getValue().isEmpty()) {
            OrderInfo info = infoBaseInfo.getValue().get(0);
            // position close success
            Context context = ActivityStack.getInstance().getTopActivity();
            if (context != null && info != null) {
                ArrayList<String> ids = new ArrayList<>();
                // The id list holds only this order.
                ids.add(info.getOrderId());

                String cSuccess = context.getString(R.string.msg_position_close_success);
                String symbol = TradeDataManager.companion.shareManager().getSymbolNames(info.getInstrumentSymbol()).getFirst();
                String content = String.format("%s %s  %s %s", context.getString(R.string.all_close),
                        info.getQuantity() + " " + context.getString(R.string.lots),
                        context.getString(R.string.hint_pl),
                        ServiceLocator.getInstance().appConfig.getCurrencySymbol() + NumberFormatUtils.formatBigDecimalWithScale(info.getProfitOrLoss().add(info.getOvernightFunding()).setScale(2, RoundingMode.HALF_DOWN), false, null, 2));

                LocalPushUtils.companion.pushCloseTrade(context, cSuccess, symbol, content, ids);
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
