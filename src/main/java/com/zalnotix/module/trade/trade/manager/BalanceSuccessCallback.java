package com.zalnotix.module.trade.trade.manager;

import io.reactivex.SingleObserver;

import com.zalnotix.module.core.model.BalanceInfo;

/**
 * On success the balance given at construction is posted on the EventBus. The Long value and any
 * error are ignored.
 */
public final class BalanceSuccessCallback implements SingleObserver<Long> {
    public final BalanceInfo balanceInfo;

    public BalanceSuccessCallback(BalanceInfo balanceInfo) {
        this.balanceInfo = balanceInfo;
    }

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable d) {
    }

    @Override
    public final void onSuccess(final Long aLong) {
        org.greenrobot.eventbus.EventBus.getDefault().post(balanceInfo);
    }

    @Override
    public final void onError(final Throwable e) {

    }
}
