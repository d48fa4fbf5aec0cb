/*
 * Loads the "ORDER" operation info, shows its floatBtn on the view, and caches its pops in
 * OperationCache under the same key. Errors are ignored, and the view keeps whatever it was
 * showing.
 */
package com.zalnotix.module.trade.position.presenter;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.OperationInfo;

import io.reactivex.Observer;

import repository.AccountRepository;

import app.order.edit.OperationInfoPresenter;

import app.popup.OperationCache;

import io.reactivex.disposables.Disposable;

public class PositionUnionPresenter extends OperationInfoPresenter {

    @Override
    public void loadOperationInfo() {
        AccountRepository.getOperationInfo("ORDER", null).subscribe(new Observer<BaseInfo<OperationInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(BaseInfo<OperationInfo> operationInfoBaseInfo) {
                // Needs a successful response, a non-null value and an attached view; if any is
                // missing, nothing is shown and nothing is cached.
                if (operationInfoBaseInfo.isSuccessful() && operationInfoBaseInfo.getValue() != null
                        && getMvpView() != null) {
                    getMvpView().showOperationInfo(operationInfoBaseInfo.getValue().floatBtn);
                    // When pops is null no save call is made.
                    if (operationInfoBaseInfo.getValue().pops != null) {
                        OperationCache.getInstance().save("ORDER", operationInfoBaseInfo.getValue().pops);
                    }
                }
            }
        });
    }
}
