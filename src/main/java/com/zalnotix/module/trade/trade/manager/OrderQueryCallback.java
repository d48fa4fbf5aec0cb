/*
 * Once the Single it observes succeeds, ignores the emitted String and queries the order whose id
 * was given at construction. It switches to the Android main thread before OrderRefreshObserver
 * receives the result; errors are ignored.
 */
package com.zalnotix.module.trade.trade.manager;

import io.reactivex.SingleObserver;
import app.trade.rx.OrderRepository;

public final class OrderQueryCallback implements SingleObserver<String> {
    public final String orderId;

    public OrderQueryCallback(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable d) {

    }

    @Override
    public final void onSuccess(final String s) {
        OrderRepository.queryOrder(orderId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new OrderRefreshObserver());
    }

    @Override
    public final void onError(final Throwable e) {

    }
}
