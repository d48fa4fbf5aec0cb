/*
 * Loads instrument details for one instrument code and shows the first result, or an error, in the
 * attached view.
 */
package com.zalnotix.module.trade.trade.presenter;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;

import app.picker.TradeRequests;

import mvp.RxSchedulers;

import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import contract.ITradeInfoPresenter;

public class TradeInfoPresenter extends ITradeInfoPresenter {
    @Override
    public void loadData(String instrumentCode) {
        // Nothing is stored on the presenter; each call issues its own request and hands the
        // result straight to the view.
        TradeRequests.fetchInstruments(instrumentCode)
                .compose(RxSchedulers.<BaseInfo<List<InstrumentInfo>>>rxSchedulerHelper())
                .subscribe(new Observer<BaseInfo<List<InstrumentInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<List<InstrumentInfo>> response) {
                        // If no view is attached when the response arrives, the response is
                        // dropped. A successful but empty list is treated like a failure and shows
                        // the response message.
                        if (getMvpView() != null) {
                            if (response.isSuccessful() && response.getValue() != null && !response.getValue().isEmpty()) {
                                getMvpView().showInstrumentInfo(response.getValue().get(0));
                            } else {
                                getMvpView().showError(response.getMessage());
                            }
                        }
                    }

                    // Errors are turned into display text by ThrowableMessages.
                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(ThrowableMessages.getMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
