/*
 * Refreshes an order list view in response to EventBus order and refresh events, filtered by the
 * order status the list shows. The presenter registers on the bus when it is constructed and
 * unregisters on detach. bindStatus must be called before events arrive for the status filters to
 * apply.
 */
package com.zalnotix.module.trade.trade.presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.picker.TradeActions;

import order.OrderEventType;
import order.OrderStatus;

import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import notice.PositionsPresenter;

import org.greenrobot.eventbus.ThreadMode;

import events.RefreshEvent;
import trade.event.OrderEvent;

public class OrderListPresenter extends PositionsPresenter {

    private OrderStatus status;
    private String mOrderSymbol;

    {
        // Registration happens in the instance initializer, which runs before any constructor
        // body, so events can arrive as soon as the object exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachMvpView() {
        EventBus.getDefault().unregister(this);
        super.onDetachMvpView();
    }

    /**
     * While TradeActions.closeInProgress is set, every order event is ignored. A list of executed
     * orders skips cancels and events for pending orders; a list of pending orders skips closes
     * and executed-status modify or update events. Every other event refreshes the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushOrder(OrderEvent orderEvent) {
        if (!TradeActions.closeInProgress) {
            if (OrderStatus.EXECUTED == status && orderEvent.type == OrderEventType.CANCEL) {
                return;
            }
            if (OrderStatus.EXECUTED == status && orderEvent.status == OrderStatus.PENDING) {
                return;
            }
            if (OrderStatus.PENDING == status
                    && (orderEvent.type == OrderEventType.CLOSE || (orderEvent.status == OrderStatus.EXECUTED && (orderEvent.isModify() || orderEvent.type == OrderEventType.UPDATE)))) {
                return;
            }
            // An event for an order id held in the manager's pendingList (a change this app made
            // and already shows) is skipped once; the id leaves the list, so its later events refresh.
            if (orderEvent != null && orderEvent.orderId != null
                    && TradeDataManager.Companion.shareManager().pendingList.remove(orderEvent.orderId)) {
                return;
            }
            getMvpView().refreshOrderList();
        }
    }

    @Override
    public void bindStatus(OrderStatus status) {
        this.status = status;
    }

    @Override
    public void bindStatus(String mOrderSymbol, OrderStatus status) {
        this.mOrderSymbol = mOrderSymbol;
        this.status = status;
    }

    /**
     * Every RefreshEvent triggers a refresh, with no filtering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushOrder(RefreshEvent refreshEvent) {
        getMvpView().refreshOrderList();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }
}
