/*
 * Waits for the quotation request started by CloseOrdersObserver. It releases the held page to
 * successCallback only when the response is successful. Otherwise it shows the server's message or
 * the error text. It keeps the page and the list exactly as it received them.
 */
package com.zalnotix.module.trade.position.presenter;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.List;

class CloseQuotationObserver implements Observer<BaseInfo<List<QuotationInfo>>> {

    final CloseOrdersObserver observer;
    final BasePageInfo orderPageValue;
    final List resultList;

    public CloseQuotationObserver(CloseOrdersObserver observer, BasePageInfo orderPageValue, List resultList) {
        this.observer = observer;
        this.orderPageValue = orderPageValue;
        this.resultList = resultList;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo<List<QuotationInfo>> listBaseInfo) {
        // An unsuccessful response leaves the paging counters unchanged, so the next load asks for
        // the same page number.
        if (listBaseInfo.isSuccessful()) {
            CloseOrdersObserver.invokeSuccessCallback(observer, orderPageValue, resultList);
        } else if (observer.presenter.getMvpView() != null) {
            observer.presenter.getMvpView().showError(listBaseInfo.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (observer.presenter.getMvpView() != null) {
            observer.presenter.getMvpView().showError(ThrowableMessages.getMessage(e));
        }
    }

    @Override
    public void onComplete() {
        if (observer.presenter.getMvpView() != null) {
            // Runs after successCallback has updated size and maxSize, so it compares the counters
            // that include this page.
            observer.presenter.getMvpView().setLoadMoreEnabled(ClosePresenter.getSize(observer.presenter) < ClosePresenter.getMaxSize(observer.presenter));
        }
    }

}
