/*
 * Reacts to an order status update after the Single it observes succeeds, ignoring the Long it
 * emits. The order is removed from TradeDataManager, and only if that removal reports true is a
 * removal event built. After that, further work depends on the status type: CLOSE and CANCEL each
 * start an order query whose result goes to a notification observer, while other types stop after
 * the event.
 */
package com.zalnotix.module.trade.trade.manager;

import io.reactivex.SingleObserver;
import event.OrderIdSymbol;
import app.trade.rx.OrderRepository;

import android.text.TextUtils;

import mvp.RxSchedulers;
import order.OrderStatus;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;

public final class OrderStatusCallback implements SingleObserver<Long> {
    public final OrderStatus.OrderStatusProto orderStatus;
    public final OrderEventPresenter presenter;

    public OrderStatusCallback(OrderEventPresenter presenter, OrderStatus.OrderStatusProto orderStatus) {
        this.presenter = presenter;
        this.orderStatus = orderStatus;
    }

    @Override
    public final void onSubscribe(final io.reactivex.disposables.Disposable d) {

    }

    @Override
    public final void onSuccess(final Long aLong) {
        if (TradeDataManager.Companion.shareManager().removeOrder(orderStatus.getOrderId())) {
            OrderStatisticsInfo removeOrderInfo = new OrderStatisticsInfo();
            removeOrderInfo.setRemoveOrderInfo(orderStatus);
            // The OrderIdSymbol wraps statistics filled from the status proto and is passed to
            // fk.b.b().f.
            fk.b.b().f(OrderIdSymbol.create(removeOrderInfo));
            // CLOSE skips the query when the id is empty or LocalPushUtils already holds it;
            // CANCEL queries with the id as given.
            if ("CLOSE".equalsIgnoreCase(orderStatus.getType())) { //close
                String orderId = orderStatus.getOrderId();
                if (!TextUtils.isEmpty(orderId) && !LocalPushUtils.Companion.isContainCurrentOrder(orderId)) {
                    OrderRepository.queryOrder(orderId)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new CloseTradePushObserver());
                }
            } else if ("CANCEL".equalsIgnoreCase(orderStatus.getType())) {//cancel
                String orderId = orderStatus.getOrderId();
                RxSchedulers.applySchedulers(OrderRepository.queryOrder(orderId))
                        .subscribe(new CancelOrderPushObserver(orderId));
            }
        }
    }

    @Override
    public final void onError(final Throwable e) {
    }
}
