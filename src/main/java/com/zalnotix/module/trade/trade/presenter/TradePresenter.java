/*
 * Loads the trade screen's operation content and bonus details and passes them to the attached
 * view or to shared holders. loadOperationInfo fetches the TRADE operation config and routes its
 * float button to the view, its popups to OperationCache and its first text banner to IoUtils.
 * getBonusDetail requests bonus info on an IO thread and delivers it on the main thread. Errors
 * from both requests are dropped without telling the view.
 */
package com.zalnotix.module.trade.trade.presenter;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.event.OperationLoadFinishEvent;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.model.OperationInfo;
import com.zalnotix.module.trade.BonusApi;
import com.zalnotix.module.trade.funds.model.BonusAttendInfo;

import app.popup.OperationCache;

import network.ServiceFactory;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import contract.ITradePresenter;

import common.IoUtils;

import io.reactivex.schedulers.Schedulers;

import repository.AccountRepository;

public class TradePresenter extends ITradePresenter {

    @Override
    public void loadOperationInfo() {
        // No schedulers are applied here, so the callbacks run on whatever thread the repository's
        // observable uses.
        AccountRepository.getOperationInfo("TRADE", null)
                .subscribe(new Observer<BaseInfo<OperationInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo<OperationInfo> response) {
                        if (!response.isSuccessful() || response.getValue() == null) {
                            return;
                        }
                        // The float view is updated only when a view is attached; the popups and
                        // banner below are handled even without one.
                        if (getMvpView() != null && response.getValue().floatBtn != null) {
                            // A response without floatBtn leaves the float view as it is.
                            getMvpView().showOperationInfo(response.getValue().floatBtn);
                        }
                        // Popups are saved before the finish event is posted, so listeners that
                        // read OperationCache when the event arrives find the new list.
                        if(response.getValue().pops != null) {
                            OperationCache.getInstance().save("TRADE", response.getValue().pops);
                            OperationLoadFinishEvent.Companion.post();
                        }

                        // Only the first banner is kept, in a static field; a missing or empty
                        // list leaves the previous banner there.
                        List<OperationImpressionInfo> textBanners = response.getValue().textBanners;
                        if (textBanners != null && !textBanners.isEmpty()) {
                            IoUtils.textBanner = textBanners.get(0);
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
    public void getBonusDetail() {
        ServiceFactory.INSTANCE.create(BonusApi.class)
                .getBonusDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseInfo<BonusAttendInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // ignored
                    }

                    @Override
                    public void onSuccess(BaseInfo<BonusAttendInfo> response) {
                        // Only successful responses reach the view, and getValue is passed on
                        // without a null check.
                        if (getMvpView() != null && response.isSuccessful()) {
                            getMvpView().showBonusInfo(response.getValue());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ignored
                    }
                });
    }
}
