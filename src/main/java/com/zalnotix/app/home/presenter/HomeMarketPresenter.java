/*
 * Polls quotations for a symbol string every three seconds while the home market view is shown.
 * loadData starts a timer observed on the main thread. On each tick, if the network is up,
 * loadPopularMarket fetches quotations and, on a successful response, asks the view to refresh.
 * cancelSub stops the timer through the stored Disposable.
 */
package com.zalnotix.app.home.presenter;

import androidx.annotation.NonNull;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import app.picker.TradeRequests;

import contract.IHomeMarketPresenter;

import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.util.NetworkUtils;

public class HomeMarketPresenter extends IHomeMarketPresenter {
    /**
     * Disposable of the most recently started timer; starting another overwrites it, so cancelSub
     * stops only the latest one.
     */
    private Disposable mDisposable;

    private void toStartSubMarket(final String symbs) {
        // interval waits 3000 ms before its first tick, so the first quotation request goes out
        // three seconds after loadData, not immediately.
        Observable.interval(3000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                // Ticks that arrive while the network is unavailable are skipped, not queued.
                if (NetworkUtils.isNetworkAvailable()) {
                    loadPopularMarket(symbs);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void cancelSub() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void loadData(String symbs) {
        toStartSubMarket(symbs);
    }

    /**
     * The response list is not passed on; the view only gets a refreshQuotation signal, and errors
     * or unsuccessful responses are dropped. These requests are not tied to mDisposable, so one
     * already sent can still reach the view after cancelSub.
     */
    public void loadPopularMarket(String symbs) {
        TradeRequests.fetchQuotations(symbs).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseInfo<List<QuotationInfo>>>() {

            @Override
            public void onNext(@NonNull BaseInfo<List<QuotationInfo>> listBaseInfo) {
                if (getMvpView() != null && listBaseInfo.isSuccessful()) {
                    getMvpView().refreshQuotation();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
