/*
 * Takes the first order from a successful, non-empty lookup result and passes it to the shared
 * order-action handler; all other events are ignored.
 */
package com.zalnotix.module.trade.trade.manager;

import io.reactivex.Observer;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.utils.OrderActionUtilsKt;

import java.util.List;

public final class OrderInfoSubscriber implements Observer<BaseInfo<List<OrderInfo>>> {

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(BaseInfo<List<OrderInfo>> infoBaseInfo) {
        // Unsuccessful, null or empty results are skipped, and a null first entry is skipped as
        // well, so the handler only ever receives a non-null order.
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
