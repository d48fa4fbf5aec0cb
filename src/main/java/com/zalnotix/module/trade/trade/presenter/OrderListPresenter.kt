/*
 * Refreshes the order list view when EventBus order or refresh events arrive, filtering order
 * events by the bound status. The presenter registers on construction and unregisters when the
 * view detaches. Order events are skipped during a quick close, when they don't concern the bound
 * status, or once for ids in the manager's pendingList.
 */
package com.zalnotix.module.trade.trade.presenter

import org.greenrobot.eventbus.EventBus

import com.zalnotix.module.trade.trade.manager.TradeDataManager
import app.picker.TradeActions
import org.greenrobot.eventbus.Subscribe
import kc.OrderListPresenterBase
import lc.CloseReason
import order.OrderStatus
import org.greenrobot.eventbus.ThreadMode
import app.trade.event.OrderEvent
import events.RefreshEvent

open class OrderListPresenter : OrderListPresenterBase() {

    /**
     * Null until a bindStatus call, in which case neither status check below matches.
     */
    private var status: OrderStatus? = null
    private var mOrderSymbol: String? = null

    init {
        EventBus.getDefault().register(this)
    }

    override fun bindStatus(orderSymbol: String, status: OrderStatus) {
        mOrderSymbol = orderSymbol
        this.status = status
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    override fun bindStatus(status: OrderStatus) {
        this.status = status
    }

    override fun onDetachMvpView() {
        // Unregistering before super stops events from reaching the view once it detaches.
        EventBus.getDefault().unregister(this)
        super.onDetachMvpView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushOrder(e: OrderEvent?) {
        if (TradeActions.quickCloseInProgress) {
            return
        }
        // On the EXECUTED list, a CANCEL event or a PENDING-status event is skipped.
        if (OrderStatus.EXECUTED === status &&
                (e!!.type === CloseReason.CANCEL || e.status === OrderStatus.PENDING)) {
            return
        }
        // && binds tighter than ||, so a CLOSE event is always skipped here, while an EXECUTED
        // event is skipped only if it is a modify or UPDATE.
        if (OrderStatus.PENDING === status &&
                (e!!.type === CloseReason.CLOSE ||
                        e.status === OrderStatus.EXECUTED && (e.isModify || e.type === CloseReason.UPDATE))) {
            return
        }
        // An event for an order id held in the manager's pendingList (a change this app made
        // and already shows) is skipped once; the id leaves the list, so its later events refresh.
        if (e?.orderId != null && TradeDataManager.shareManager()
                        .pendingList.remove(e.orderId)) {
            return
        }
        mvpView.refreshOrderList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushOrder(l: RefreshEvent?) {
        mvpView.refreshOrderList()
    }
}
