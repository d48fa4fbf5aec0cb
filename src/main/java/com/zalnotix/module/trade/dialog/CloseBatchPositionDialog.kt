/*
 * Shows a group of orders for one symbol as a single close-out: a header with total quantity,
 * order count and summed P/L, plus quick-close and confirm controls. getInstance passes the
 * symbol, the order list and flags through arguments, and initData subscribes to the symbol,
 * applies the cached quotation and fills the header. While the dialog lives, it is registered on
 * EventBus. Quotation pushes recompute the totals through updateOrders, order events drop orders
 * that TradeDataManager no longer holds and dismiss once none remain, and a login change dismisses
 * it. show and onDismiss set and clear AppState.isKycRequired.
 */
package com.zalnotix.module.trade.dialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import app.io.BigDecimalUtils
import app.lambdas.TaskExecutor
import app.util.ActivityStackManager
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.widgets.ZalnotixConfirmButton
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.widgets.CloseOrderHeadView
import com.zalnotix.module.trade.widgets.QuickCloseView
import com.zalnotix.module.user.dialog.ViewClickDispatcher
import com.zalnotix.module.user.dialog.ViewClickDispatcher3
import order.OrderDirection
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.ThreadMode
import trade.event.DialogDismissEvent
import trade.event.Flag
import trade.event.OrderEvent
import java.math.BigDecimal

/**
 * 批量持仓平仓弹窗
 */
class CloseBatchPositionDialog : BasePositionDialog() {

    companion object {
        fun getInstance(
            symbol: String?,
            orderInfos: ArrayList<OrderDetailsInfo>?,
            needSubscribe: Boolean,
            pageIndex: Int
        ): CloseBatchPositionDialog {
            val dialog = CloseBatchPositionDialog()
            val bundle = Bundle()
            bundle.putString("symbol", symbol)
            bundle.putBoolean("isNeedSubscribe", needSubscribe)
            bundle.putSerializable("orders", orderInfos)
            bundle.putInt("pageIndex", pageIndex)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    var closeButton: ImageView? = null
    var headView: CloseOrderHeadView? = null
    var confirmButton: ZalnotixConfirmButton? = null
    var quickCloseView: QuickCloseView? = null
    var symbol: String? = null
    var orders: ArrayList<OrderDetailsInfo>? = null
    /**
     * Not passed in arguments; updateOrders takes it from the first order it sees and never resets
     * it, so the header shows that order's side for the whole group.
     */
    var direction: OrderDirection? = null
    var disposable: Disposable? = null
    /**
     * Both totals are rebuilt from zero on every updateOrders call.
     */
    var totalQuantity = BigDecimal.ZERO
    var totalPl = BigDecimal.ZERO
    var quotation: QuotationInfo? = null
    /**
     * Stays -1 when the arguments carry no page index.
     */
    var pageIndex = -1
    var needSubscribe = false

    /**
     * While true, orderChangeEvent ignores all events, and setLoading disables quick close and the
     * confirm button.
     */
    private var loading = false
    fun setLoading(loading: Boolean) {
        this.loading = loading
        quickCloseView?.setViewEnable(!loading)
        confirmButton?.setViewState(!loading)
    }

    override fun getLayoutResId(): Int = R.layout.dialog_close_batch_order

    override fun initViews(view: View) {
        closeButton = view.findViewById(R.id.ivClose)
        headView = view.findViewById(R.id.ovHeader)
        confirmButton = view.findViewById(R.id.tvSureClose)
        quickCloseView = view.findViewById(R.id.qvQuickClose)
        BigDecimalUtils.setViewId(confirmButton, "closeOrderConfirm")
    }

    override fun initData() {
        arguments?.let {
            symbol = it.getString("symbol")
            needSubscribe = it.getBoolean("isNeedSubscribe")
            // A missing key yields null, and the whole subscribe-and-fill block below is then
            // skipped.
            orders = it.getSerializable("orders") as ArrayList<OrderDetailsInfo>?
            pageIndex = it.getInt("pageIndex", -1)
        }

        orders?.let { list ->
            TaskExecutor.instance.subscribe(symbol)
            // The cached quotation may be null; updateOrders then keeps each order's existing
            // prices but still sums the totals.
            quotation = TradeDataManager.shareManager().quotations[symbol]
            updateOrders(list, quotation)
            // direction has just been set by updateOrders; BUY is used only when the list is
            // empty.
            headView?.setOrderInfo(symbol ?: "", direction ?: OrderDirection.BUY, null, totalQuantity, list.size)
        }
    }

    override fun initListener() {
        closeButton?.setOnClickListener(ViewClickDispatcher3(this, 11))
        confirmButton?.setOnClickListener(ViewClickDispatcher(this, 14))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The guard stops a recreated view from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any pending subscription before unregistering from EventBus.
        disposable?.takeIf { !it.isDisposed }?.dispose()
        disposable = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the flag that show set to true.
        AppState.isKycRequired = false
        // Only dialogs created with needSubscribe post DialogDismissEvent.
        if (needSubscribe) {
            EventBus.getDefault().post(DialogDismissEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(loginStatusChangeEvent: LoginStatusChangeEvent?) {
        dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackEntry("PopUp_CloseOrder")
    }

    @Synchronized
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderChangeEvent(orderEvent: OrderEvent) {
        if (loading) return
        val list = orders ?: return
        // An empty list at the time of an event finishes the other activities except the trade
        // one, rather than just dismissing.
        if (list.isEmpty()) {
            ActivityStackManager.getInstance().finishActivitiesExceptTrade()
            return
        }
        val orderId = orderEvent.orderId
        if (orderId == null || orderId.isEmpty()) return
        var needDismiss = false
        for (order in list) {
            if (orderId == order.orderInfo.orderId) {
                needDismiss = true
                break
            }
        }
        // An order counts as closed only when it is in this dialog and TradeDataManager no longer
        // finds it; an event for a still-open order leaves the list untouched.
        val droppedOrder = TradeDataManager.shareManager().findOrder(orderId)
        if (needDismiss && droppedOrder == null) {
            // Iterator removal avoids ConcurrentModificationException and removes every entry with
            // this id, duplicates included.
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().orderInfo.orderId == orderId) {
                    iterator.remove()
                }
            }
            // Uses the quotation captured in initData, since pushSymbol does not store newer
            // quotes in that field.
            updateOrders(list, quotation)
            headView?.updateQuantityAndCount(totalQuantity, list.size)
            // dismiss returns without closing if the host activity is gone.
            if (list.size == 0) {
                dismiss()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushSymbol(quotationInfo: QuotationInfo) {
        val list = orders ?: return
        // Pushes for other symbols are ignored.
        if (quotationInfo.symbol != symbol) return
        updateOrders(list, quotationInfo)
    }

    /**
     * Writes the quote's buy and sell prices into each order, then sums quantity and
     * originalCurrentNpl. For example, orders of 1.0 and 0.5 lots with P/L 12 and -3 give
     * totalQuantity 1.5 and totalPl 9. Only the P/L goes to the header here; callers push the
     * quantity themselves.
     */
    fun updateOrders(orders: ArrayList<OrderDetailsInfo>, quotationInfo: QuotationInfo?) {
        totalQuantity = BigDecimal.ZERO
        totalPl = BigDecimal.ZERO
        for (order in orders) {
            if (quotationInfo != null) {
                order.orderInfo.currentBuyPrice = quotationInfo.buyPrice
                order.orderInfo.currentSellPrice = quotationInfo.sellPrice
            }
            if (direction == null) {
                direction = order.orderInfo.type
            }
            totalQuantity = totalQuantity.add(order.orderInfo.quantity)
            totalPl = totalPl.add(order.originalCurrentNpl)
        }
        headView?.setOrderPL(totalPl)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The flag stays true until onDismiss clears it; a Flag event is posted right after.
        AppState.isKycRequired = true
        EventBus.getDefault().post(Flag())
    }

    override fun dismiss() {
        // Skips dismissal when the host activity is null or no longer alive; otherwise it
        // dismisses allowing state loss, so it also works after the state has been saved.
        if (activity == null || !ActivityStackManager.isActivityAlive(activity)) return
        dismissAllowingStateLoss()
    }
}
