package com.zalnotix.module.trade.trade.manager;

import io.reactivex.SingleObserver;

import com.zalnotix.module.core.model.BalanceInfo;

/**
 * On success the balance given at construction is passed to fk.b.b().f. The Long value and any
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
        fk.b.b().f(balanceInfo);
    }

    @Override
    public final void onError(final Throwable e) {

    }
}
