package com.zalnotix.module.trade.trade.manager;

import reactive.Observer3;

import uithread.MainSchedulers;

import disposing.SubscriptionHandle;

import service.TradeService;

/**
 * On success, queries the order for symbol as it stands and handles the result on the main thread.
 * The incoming String is ignored.
 */
public final class OrderQueryObserver implements Observer3<String> {

    public final String symbol;

    public OrderQueryObserver(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public void onSubscribe(SubscriptionHandle d) {
    }

    @Override
    public void onSuccess(String msg) {
        TradeService.queryOrder(symbol)
                .observeOn(MainSchedulers.mainThread()).subscribe(new OrderInfoObserver());
    }

    @Override
    public void onError(Throwable e) {
    }
}
