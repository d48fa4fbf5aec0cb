/*
 * Receives one page of closed orders and checks that the page's instrument symbols have quotations
 * in TradeDataManager's quotations map. It then hands the page to the presenter's view and moves
 * the paging counters kept in ClosePresenter forward. If no symbol is missing, the page is shown
 * at once. Otherwise a quotation request is sent, and CloseQuotationObserver calls back through
 * invokeSuccessCallback once that request succeeds. Every step checks that the view is still
 * attached before it touches it.
 */
package com.zalnotix.module.trade.position.presenter;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import app.picker.TradeRequests;

import app.util.StringUtils;

import mvp.RxSchedulers;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * isRefresh is fixed per request and is passed on to showOperationList.
 */
class CloseOrdersObserver implements Observer<BaseInfo<BasePageInfo<OrderInfo>>> {
    final ClosePresenter presenter;
    final boolean isRefresh;

    public CloseOrdersObserver(ClosePresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    /**
     * Static bridge that lets CloseQuotationObserver reach the private successCallback without
     * widening its access.
     */
    public static void invokeSuccessCallback(CloseOrdersObserver observer, BasePageInfo orderPageValue, List resultList) {
        observer.successCallback(orderPageValue, resultList);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseInfo<BasePageInfo<OrderInfo>> closeOrderBaseInfo) {
        BasePageInfo<OrderInfo> orderPageValue = closeOrderBaseInfo.getValue();
        if (presenter.getMvpView() == null || orderPageValue == null) {
            return;
        }
        List<OrderInfo> resultList = orderPageValue.getResultList();
        if (presenter.getMvpView() == null || resultList == null) {
            return;
        }
        //过滤重复的symobl
        List<String> symbolList = new ArrayList<>();
        for (OrderInfo orderInfo : resultList) {
            String instrumentSymbol = orderInfo.getInstrumentSymbol();
            if (!TradeDataManager.Companion.shareManager().quotations.containsKey(instrumentSymbol)
                    && !symbolList.contains(instrumentSymbol)) {
                symbolList.add(instrumentSymbol);
            }
        }
        // When every symbol is already cached, no quotation request is made and the page is shown
        // straight away.
        if (symbolList.isEmpty()) {
            successCallback(orderPageValue, resultList);
            return;
        }
        // The missing symbols go out in one joined request, and the page is shown only after
        // CloseQuotationObserver sees a successful response.
        TradeRequests.fetchQuotations(StringUtils.join(symbolList))
                .compose(RxSchedulers.rxSchedulerHelper()).subscribe(new CloseQuotationObserver(this, orderPageValue, resultList));
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getMvpView() != null) {
            presenter.getMvpView().showError(ThrowableMessages.getMessage(e));
            if (presenter.getMvpView() != null) {
                // Load more stays enabled while fewer rows have arrived than the total; with the
                // initial size 0 and maxSize 1, a failed first request leaves it enabled.
                presenter.getMvpView().setLoadMoreEnabled(ClosePresenter.getSize(presenter) < ClosePresenter.getMaxSize(presenter));
            }
        }
    }

    @Override
    public void onComplete() {
        if (presenter.getMvpView() != null) {
            presenter.getMvpView().setLoadMoreEnabled(ClosePresenter.getSize(presenter) < ClosePresenter.getMaxSize(presenter));
        }
    }

    /**
     * maxSize is replaced by the server total on each page, size grows by the rows received, and
     * page advances only while rows remain. With a total of 45 and pages of 20: size 20 moves to
     * page 2, size 40 moves to page 3, and at size 45 the page stays 3.
     */
    private void successCallback(BasePageInfo<OrderInfo> orderPageValue, List<OrderInfo> resultList) {
        if (presenter.getMvpView() != null) {
            presenter.getMvpView().showOperationList(resultList, isRefresh);
            int count = orderPageValue.getTotal();
            ClosePresenter.setMaxSize(presenter, count);
            ClosePresenter.setSize(presenter, ClosePresenter.getSize(presenter) + resultList.size());
            if (ClosePresenter.getSize(presenter) < ClosePresenter.getMaxSize(presenter)) {
                ClosePresenter.setPage(presenter, ClosePresenter.getPage(presenter) + 1);
            }
        }
    }
}
