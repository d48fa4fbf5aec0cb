/*
 * Reacts to an order status once a Single emitting a Long succeeds. If
 * TradeDataManager.removeOrder reports true, an OrderEvent is posted on the EventBus. CLOSE and
 * CANCEL statuses then query the order again so that a local notification can be raised. Status
 * types are compared ignoring case. Other types only post the event.
 */
package com.zalnotix.module.trade.trade.manager;

import org.greenrobot.eventbus.EventBus;

import com.zalnotix.module.base.utils.UiUtils;
import android.text.TextUtils;

import io.reactivex.SingleObserver;

import com.zalnotix.module.core.pbs.generate.OrderStatus.OrderStatusProto;
import com.zalnotix.module.core.utils.LocalPushUtils;
import com.zalnotix.module.trade.trade.model.OrderStatisticsInfo;

import io.reactivex.disposables.Disposable;


import service.TradeService;

import uithread.MainSchedulers;

import app.trade.event.OrderEvent;

public final class OrderStatusObserver implements SingleObserver<Long> {

    public final TradePushHandler owner;
    public final OrderStatusProto orderStatus;

    public OrderStatusObserver(TradePushHandler handler, OrderStatusProto orderStatus) {
        this.owner = handler;
        this.orderStatus = orderStatus;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Long aLong) {
        // Everything below depends on removeOrder returning true; when it returns false, no event
        // is posted and no query is made.
        if (TradeDataManager.Companion.shareManager().removeOrder(orderStatus.getOrderId())) {
            OrderStatisticsInfo statisticsInfo = new OrderStatisticsInfo();
            statisticsInfo.setRemoveOrderInfo(orderStatus);
            EventBus.getDefault().post(OrderEvent.fromStatistics(statisticsInfo));
            boolean close = "CLOSE".equalsIgnoreCase(orderStatus.getType());
            if (close) {
                String orderId = orderStatus.getOrderId();
                // A CLOSE query is skipped for an empty id and for an id that LocalPushUtils
                // already reports as current, so the same order does not get a second close
                // notification.
                if (!TextUtils.isEmpty(orderId) && !LocalPushUtils.Companion.isContainCurrentOrder(orderId)) {
                    TradeService.queryOrder(orderId).observeOn(MainSchedulers.mainThread()).subscribe(new CloseTradePushObserver());
                }
            } else if ("CANCEL".equalsIgnoreCase(orderStatus.getType())) {
                String orderId = orderStatus.getOrderId();
                // Unlike the CLOSE branch, CANCEL queries with no empty-id or
                // existing-notification check, and it goes through subscribeIoObserveMain instead
                // of only observeOn.
                UiUtils.subscribeIoObserveMain(TradeService.queryOrder(orderId))
                        .subscribe(new CancelledOrderObserver(orderId));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
