/*
 * Posts a fixed BalanceInfo to the default EventBus once a Single emitting a Long succeeds. The
 * emitted value is ignored, and the subscribe and error callbacks do nothing.
 */
package com.zalnotix.module.trade.trade.manager;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.SingleObserver;

import com.zalnotix.module.core.model.BalanceInfo;


import io.reactivex.disposables.Disposable;

public final class BalanceUpdateObserver implements SingleObserver<Long> {

    public final BalanceInfo balanceInfo;

    public BalanceUpdateObserver(BalanceInfo BalanceInfo) {
        this.balanceInfo = BalanceInfo;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Long aLong) {
        // Posts the instance captured at construction, so every success broadcasts the same
        // object.
        EventBus.getDefault().post(balanceInfo);
    }

    @Override
    public void onError(Throwable e) {
    }
}
