/*
 * Loads the economics feature data for the home calendar and pushes it to the view, with the
 * inherited list and holiday loaders overridden as no-ops. loadFeature switches the loading
 * indicator on and sends one request through NewsApi. If the view is still attached when the
 * request finishes, it hides the indicator again and shows either the feature info or an error
 * message.
 */
package com.zalnotix.app.home.presenter;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.information.economics.model.EconomicsFeatureInfo;

import network.ServiceFactory;

import java.util.Calendar;

import economics.EconomicsListPresenter;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import app.news.api.NewsApi;

public class HomeCalendarPresenter extends EconomicsListPresenter {
    /**
     * Empty override: calling getList on this presenter sends no request and never updates the
     * view.
     */
    @Override
    public void getList(int start, String start_date, String end_date, String importance, boolean need_page) {
    }

    /**
     * Also empty, so month holiday data is never loaded through this presenter.
     */
    @Override
    public void loadMonthHolidayInfo(Calendar calendar) {
    }

    @Override
    public void loadFeature() {
        if (getMvpView() != null) {
            getMvpView().showLoading(true);
        }
        UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(NewsApi.class).getEconomicsFeature())
                .subscribe(new SingleObserver<BaseInfo<EconomicsFeatureInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseInfo<EconomicsFeatureInfo> baseInfo) {
                        // The view can be detached while the request is in flight, so each
                        // callback checks it; when it is gone the result is dropped and no loading
                        // state is reset.
                        if (getMvpView() != null) {
                            // A response counts as usable only when it is flagged successful and
                            // carries a value; a successful response with a null value has its
                            // message shown as an error.
                            if (baseInfo.isSuccessful() && baseInfo.getValue() != null) {
                                getMvpView().showFeatureInfo(baseInfo.getValue());
                            } else {
                                getMvpView().showError(baseInfo.getMessage());
                            }
                            getMvpView().showLoading(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().showLoading(false);
                            // ThrowableMessages turns the exception into the text passed to
                            // showError, after the indicator is hidden.
                            getMvpView().showError(ThrowableMessages.getMessage(e));
                        }
                    }
                });
    }
}
