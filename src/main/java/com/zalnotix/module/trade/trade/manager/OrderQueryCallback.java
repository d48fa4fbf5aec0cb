package com.zalnotix.module.trade.trade.manager;

import ah.w_2;
import app.trade.rx.OrderRepository;

public final class OrderQueryCallback implements w_2<String> {
    public final String orderId;

    public OrderQueryCallback(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public final void onSubscribe(final ch.b d) {

    }

    /**
     * The String result is ignored. Success only triggers a fresh query of this order, handled by
     * OrderRefreshObserver.
     */
    @Override
    public final void onSuccess(final String s) {
        OrderRepository.queryOrder(orderId)
                .observeOn(bh.a_2.a())
                .subscribe(new OrderRefreshObserver());
    }

    @Override
    public final void onError(final Throwable e) {

    }
}
