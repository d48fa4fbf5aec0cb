package com.zalnotix.module.trade.trade.manager;

import ch.t_2;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.utils.OrderActionUtilsKt;

import java.util.List;

public final class OrderInfoSubscriber implements t_2<BaseInfo<List<OrderInfo>>> {

    @Override
    public void onSubscribe(eh.b d) {
    }

    /**
     * Only the first order in the result is handled; failed, null or empty results do nothing.
     */
    @Override
    public void onNext(BaseInfo<List<OrderInfo>> infoBaseInfo) {
        if (infoBaseInfo.isSuccessful() && infoBaseInfo.getValue() != null && infoBaseInfo.getValue().size() > 0) {
            OrderInfo orderInfo = infoBaseInfo.getValue().get(0);
            if (orderInfo != null) {
                OrderActionUtilsKt.handleOrderInfo(orderInfo);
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
