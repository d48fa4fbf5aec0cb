/*
 * Takes the first order from a successful order query and passes it to
 * OrderActions.requestSlTpCancel. Errors and completion are ignored.
 */
package com.zalnotix.module.trade.trade.manager;

import io.reactivex.Observer;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.utils.OrderActions;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class OrderInfoObserver implements Observer<BaseInfo<List<OrderInfo>>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseInfo<List<OrderInfo>> infoBaseInfo) {
        // A failed response, a null or empty list and a null first element all end without any
        // call.
        if (infoBaseInfo.isSuccessful() && infoBaseInfo.getValue() != null) {
            if (infoBaseInfo.getValue().size() > 0) {
                OrderInfo orderInfo = infoBaseInfo.getValue().get(0);
                if (orderInfo != null) {
                    OrderActions.requestSlTpCancel(orderInfo);
                }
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
