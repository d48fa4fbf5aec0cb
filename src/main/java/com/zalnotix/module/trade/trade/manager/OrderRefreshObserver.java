/*
 * Receives an order query result and hands its first order to OrderPushHelper.pushOrder;
 * subscription, errors and completion are ignored.
 */
package com.zalnotix.module.trade.trade.manager;

import io.reactivex.Observer;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.utils.OrderPushHelper;

import java.util.List;

public final class OrderRefreshObserver implements Observer<BaseInfo<List<OrderInfo>>> {
    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable d) {

    }

    @Override
    public final void onNext(final BaseInfo<List<OrderInfo>> baseInfo) {
        // Nothing is pushed for a failed result, a null or empty list, or a null first element;
        // later elements are never read.
        if (baseInfo.isSuccessful() && baseInfo.getValue() != null) {
            if (baseInfo.getValue().size() > 0) {
                OrderInfo orderInfo = baseInfo.getValue().get(0);
                if (orderInfo != null) {
                    OrderPushHelper.pushOrder(orderInfo);
                }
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
