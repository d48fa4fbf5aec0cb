/*
 * On success of a Single emitting a String, queries orders for the stored symbol through
 * TradeService. The result is observed on the main thread and handed to a new OrderInfoObserver.
 * The emitted string is ignored.
 */
package com.zalnotix.module.trade.trade.manager;

import io.reactivex.SingleObserver;

import uithread.MainSchedulers;

import io.reactivex.disposables.Disposable;

import service.TradeService;

public final class OrderQueryObserver implements SingleObserver<String> {

    public final String symbol;

    public OrderQueryObserver(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(String msg) {
        // Each success starts a new query with a fresh OrderInfoObserver.
        TradeService.queryOrder(symbol)
                .observeOn(MainSchedulers.mainThread()).subscribe(new OrderInfoObserver());
    }

    @Override
    public void onError(Throwable e) {
    }
}
