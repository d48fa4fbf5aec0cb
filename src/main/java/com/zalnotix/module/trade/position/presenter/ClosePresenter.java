/*
 * Loads closed orders page by page for the list screen. It holds the paging state (page, size,
 * maxSize) that CloseOrdersObserver reads and writes through the static accessors. moreList waits
 * 150 ms on a refresh, or no time otherwise, and then calls loadCloseOrders, which sends the
 * current page request.
 */
package com.zalnotix.module.trade.position.presenter;

import com.zalnotix.module.trade.OrderApi;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import app.order.edit.MoreListPresenter;

import mvp.RxSchedulers;

import network.ServiceFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ClosePresenter extends MoreListPresenter {

    /**
     * Each request asks the server for at most 20 rows.
     */
    private static final int pageSize = 20;
    private int page = 1;
    /**
     * maxSize starts at 1 and size at 0, so size < maxSize holds before the first response arrives
     * and load more is enabled.
     */
    private int maxSize = 1;
    private int size = 0;

    public static int getMaxSize(ClosePresenter presenter) {
        return presenter.maxSize;
    }

    public static int getPage(ClosePresenter presenter) {
        return presenter.page;
    }

    public static int getSize(ClosePresenter presenter) {
        return presenter.size;
    }

    public static void setMaxSize(ClosePresenter presenter, int maxSize) {
        presenter.maxSize = maxSize;
    }

    public static void setPage(ClosePresenter presenter, int page) {
        presenter.page = page;
    }

    public static void setSize(ClosePresenter presenter, int size) {
        presenter.size = size;
    }

    @Override
    public void moreList(Map<String, Object> baseParam, boolean isRefresh) {
        Observable.just("").delay(isRefresh ? 150 : 0, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.rxSchedulerHelper()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // An error from the delay stream still starts the load, so the order request goes
                // out in either case.
                loadCloseOrders(baseParam, isRefresh);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(String s) {
                loadCloseOrders(baseParam, isRefresh);
            }
        });
    }

    private void loadCloseOrders(Map<String, Object> map, boolean isRefresh) {
        // A refresh resets to the first page and a zero count before the params are written, so a
        // refresh after three pages asks for page 1 again.
        if (isRefresh) {
            page = 1;
            size = 0;
        }
        // page and size are written into the caller's map, which this call changes in place.
        map.put("page", page);
        map.put("size", pageSize);
        ServiceFactory.INSTANCE.create(OrderApi.class)
                .getOrderPage(map).compose(RxSchedulers.<BaseInfo<BasePageInfo<OrderInfo>>>rxSchedulerHelper())
                .subscribe(new CloseOrdersObserver(this, isRefresh));
    }
}
