/*
 * After a single-value request succeeds, fetches the details for the stored order id from the
 * repository. The details are delivered on the Android main thread to OrderInfoSubscriber, while
 * the emitted string and any error are ignored.
 */
package com.zalnotix.module.trade.trade.manager;

import io.reactivex.SingleObserver;

import repository.OrderRepository;

// 订单信息获取观察者 - 处理订单详细信息获取
public final class OrderFetchObserver implements SingleObserver<String> {
    public final String orderId;

    public OrderFetchObserver(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onSuccess(String s) {
        OrderRepository.getOrderInfo(orderId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new OrderInfoSubscriber());
    }

    @Override
    public void onError(Throwable e) {
    }
}
