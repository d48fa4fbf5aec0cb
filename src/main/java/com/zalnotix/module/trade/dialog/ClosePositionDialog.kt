/*
 * A bottom dialog for closing one held order. It shows the order header and a lot stepper, and on
 * confirm it sends a close request for the order before dismissing. orderDetails comes from the
 * saved-state bundle and supplies symbol and quantity, and closeOrder sends whatever quantity the
 * stepper listener last wrote. The dialog registers with EventBus in onCreateView and unregisters
 * in onDestroy. While registered, quote pushes refresh the profit and loss, order events raise a
 * prompt when this order is gone, and login changes dismiss the dialog.
 */
package com.zalnotix.module.trade.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.ft.sdk.FTAutoTrack
import app.util.ActivityStackManager
import com.zalnotix.module.base.utils.KeyboardHandle
import ui.keyboard.KeyboardUtils
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.utils.DialogHelper
import com.zalnotix.module.core.utils.track.EventReporter
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.ExecutorManager
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import app.picker.TradeActions
import com.zalnotix.module.trade.widgets.CloseOrderHeadView
import com.zalnotix.module.trade.widgets.ZalnotixLotPointView2
import com.zalnotix.module.trade.widgets.QuickCloseView
import app.trade.event.FlagHolder
import app.trade.event.OrderEvent
import app.trade.event.ResponseHelper
import dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.io.BigDecimalUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 持仓订单 --> 平仓弹窗
 */
open class ClosePositionDialog : BasePositionDialog() {
    //弹窗关闭
    private var closeIcon: ImageView? = null

    //单独标的持仓头部信息
    private var orderHeadView: CloseOrderHeadView? = null


    //手数点
    private var lotPointView: ZalnotixLotPointView2? = null

    //确定
    private var confirmView: TextView? = null

    //根布局
    private var rootLayout: ConstraintLayout? = null

    //手数范围
    private var lotsRangeText: TextView? = null

    //平仓手数
    private var closeLotsText: TextView? = null

    //智能平仓布局
    private var quickCloseView: QuickCloseView? = null

    //标的
    private var symbol: String? = null

    //数量
    private var quantity: BigDecimal? = null

    //手数有变化
    private var lotsChanged: Boolean = false

    /**
     * Disposed in onDestroy when set and not already disposed.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null

    //订单数据
    private var orderDetails: OrderDetailsInfo? = null

    //订阅
    private var subscribed = false

    //页面索引
    private var pageIndex: Int = -1

    //加载弹窗
    private var loadingDialog: LoadingDialog? = null

    //为 true 时不处理订单变动
    private var orderClosed = false

    //订单平仓提示弹窗
    private var promptDialog: Dialog? = null

    //软键盘状态改变
    private var keyboardObserver: KeyboardHandle? = null

    //净损益
    private var currentNpl: BigDecimal? = null

    private var maxScale: Int = 0

    /**
    获取弹窗高度
    @return int
     */
    final override fun getWindowHeight(): Int {
        // The height follows the content instead of a fixed size.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    final override fun getLayoutId(): Int {
        return R.layout.dialog_close_order
    }

    final override fun initView(view: View) {
        FTAutoTrack.trackViewOnClick(javaClass, view)
        closeIcon = view.findViewById(R.id.ivClose)
        orderHeadView = view.findViewById(R.id.ovHeader)
        lotPointView = view.findViewById(R.id.msvSetLot)
        confirmView = view.findViewById(R.id.tvSureClose)
        rootLayout = view.findViewById(R.id.rlCloseRoot)
        lotsRangeText = view.findViewById(R.id.tvLotPop)
        closeLotsText = view.findViewById(R.id.tvCloseLots)

        quickCloseView = view.findViewById(R.id.qvQuickClose)

        // Lot view settings are applied right after the views are looked up; the !! here throws if
        // the layout lacks msvSetLot.
        lotPointView!!.setViewUsedPosition("close_position") //设置显示状态
        BigDecimalUtils.setViewId(confirmView, "closeOrderConfirm")
    }

    // 关闭加载弹窗
    fun dismissLoading() {
        // The loading dialog is dismissed only while the host activity is alive, which keeps
        // window calls off a finishing activity.
        try {
            val act = activity
            if (act != null && ActivityStackManager.isActivityAlive(act)) {
                loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    // 平掉当前订单后关闭弹窗并返回
    fun closeOrder() {
        // Any exception skips the remaining steps without being reported.
        try {
            if (context != null) {
                val order = orderDetails
                if (order != null && order.orderInfo != null) {
                    val list = ArrayList<String>()
                    // The close request carries a one-element list holding only this order's id,
                    // together with the quantity last set by the stepper.
                    list.add(order.orderInfo.orderId)
                    currentNpl = order.currentNpl
                    TradeActions.closeOrders(context, symbol, quantity, currentNpl, list, false)
                }
            }
            // The dismissal is guarded by the alive check, but finishActivitiesExceptTrade runs
            // either way.
            if (activity != null && ActivityStackManager.isActivityAlive(activity)) {
                dismissAllowingStateLoss()
            }
            ActivityStackManager.getInstance().finishActivitiesExceptTrade()
        } catch (e: Exception) {
        }
    }

    /**
     * The method does nothing beyond creating the loading dialog when orderDetails is null, for
     * example when no saved state was restored.
     */
    final override fun initData() {
        loadingDialog = LoadingDialog(context)
        orderDetails?.let { orderDetailsInfo ->
            symbol = orderDetailsInfo.instrumentInfo.symbol
            quantity = orderDetailsInfo.orderInfo.quantity
            ExecutorManager.getInstance().submit(symbol)

            orderHeadView!!.bindOrder(symbol!!, orderDetailsInfo.orderInfo.type, orderDetailsInfo.orderInfo.leverage, quantity!!, 1)

            /*最小值 stepLot*/
            val minTradingQuantity = orderDetailsInfo.instrumentInfo.minTradingQuantity
            quantity?.let {
                val bigDecimals = orderDetailsInfo.instrumentInfo.stepLot
                val bigDecimal = bigDecimals.stripTrailingZeros()
                // The scale is the larger of the quantity's and the step's decimal places, never
                // below zero. For example, quantity 1.5 (scale 1) and stepLot 0.010, stripped to
                // 0.01 (scale 2), give scale 2. A step of 100, stripped to 1E+2, has scale -2,
                // which clamps to 0.
                val scale = Math.max(
                    Math.max(
                        it.scale(),
                        0
                    ), if (bigDecimal == null) 0 else Math.max(bigDecimal.scale(), 0)
                )
                val defaultInfoQuantity: BigDecimal?
                defaultInfoQuantity = if (it.compareTo(minTradingQuantity) < 0) {
                    it.stripTrailingZeros()
                } else {
                    minTradingQuantity.stripTrailingZeros()
                }
                // The flag is true only when the held quantity exceeds the minimum. In that case
                // the hint is hidden; otherwise it is shown.
                val isSetting = it.compareTo(minTradingQuantity) > 0
                // Rounding to the shared scale lets the stepper display the total with the same
                // decimals as its step. For example, 1.5 becomes 1.50.
                quantity = it.setScale(scale, RoundingMode.HALF_UP)
                val lotPoint = lotPointView!!
                lotPoint.scale = scale
                lotPoint.stepLot = bigDecimal
                lotPoint.totalLots = quantity
                lotPoint.minLots = defaultInfoQuantity
                lotPoint.lowerLimit = defaultInfoQuantity ?: BigDecimal("0.01")
                // The upper limit is twice the held total. For example, a total of 1.50 gives
                // 3.00.
                lotPoint.upperLimit = lotPoint.totalLots.multiply(BigDecimal.valueOf(2L))
                lotPoint.numberText = lotPoint.totalLots.toPlainString()
                lotPoint.initRange()
                lotPoint.refreshRange()
                // Range and number are initialised before setNumber and refreshButtons, so the
                // buttons reflect the limits set above.
                lotPoint.setNumber(lotPoint.numberText)
                lotPoint.refreshButtons()
                lotPoint.hintView?.visibility = if (isSetting) View.GONE else View.VISIBLE
            }

            orderDetailsInfo.instrumentInfo?.apply {
                // The label joins the close-quantity text with either the shares or the lots unit,
                // chosen by whether the share manager lists the instrument type.
                closeLotsText!!.text = String.format(
                    "%s(%s)",
                    *arrayOf(
                        getString(R.string.close_quantity), if (TradeDataManager.shareManager()
                                .containsShare(orderDetailsInfo.instrumentInfo.type) == true
                        ) getString(
                            R.string.shares
                        ) else getString(R.string.lots)
                    )
                )
            }

            // Shows the profit and loss currently held on the order.
            orderDetails?.let { orderDetailsInfo ->
                orderHeadView!!.setOrderPL(orderDetailsInfo.currentNpl)
            }


        }
    }

    final override fun initListener() {
        activity?.let { act ->
            keyboardObserver = KeyboardUtils.registerKeyboardListener(act) { isShowing, height ->
                lotPointView?.keyboardStatus(isShowing, height)
            }
        }
        closeIcon!!.setOnClickListener { this.dismiss() }
        lotPointView!!.setNumberListener(object : ZalnotixLotPointView2.NumberListener {


            override fun onNumberChanged(value: String?, isChange: Boolean) {
                lotsChanged = isChange
                // The stepper's text becomes the quantity that closeOrder sends.
                quantity = BigDecimal(value)
                orderDetails?.let { orderDetailsInfo ->
                    orderHeadView!!.setOrderPL(orderDetailsInfo.currentNpl)
                }
            }

            override fun onRangeChanged(isMax: Boolean) {
                // Copies the range text computed by the lot view whenever its range changes.
                lotsRangeText!!.text = lotPointView!!.lotsRangeText
            }
        })
        confirmView!!.setOnClickListener { closeOrder() }

    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The registration check is needed because EventBus throws when the same subscriber
        // registers twice, and onCreateView can run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * Cleanup pairs with setup: the disposable, the keyboard listener from initListener, and the
     * EventBus registration from onCreateView.
     */
    final override fun onDestroy() {
        super.onDestroy()
        disposable?.let {
            if (!it.isDisposed) {
                disposable?.dispose()
            }
        }

        if (keyboardObserver != null && activity != null) {
            KeyboardUtils.unregisterKeyboardListener(activity, keyboardObserver)
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A ResponseHelper event is posted on dismissal only when subscribed is true; this flag
        // comes from the saved-state key isSubscribe.
        if (subscribed) {
            EventBus.getDefault().post(ResponseHelper())
        }
    }

    /**
     * Any login status change closes the dialog with state loss allowed, so it also works after
     * state is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent?) {
        dismissAllowingStateLoss()
    }


    override fun onResume() {
        super.onResume()
        EventReporter.trackEntry("PopUp_CloseOrder")
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys written here must match the ones read in restoreViewState.
        outState.putBoolean("isSubscribe", subscribed)
        outState.putSerializable("orderInfo", orderDetails)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    // 订单变动处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Synchronized
    open fun orderChangeEvent(event: OrderEvent) {
        // When orderClosed is true, all order events are ignored.
        if (orderClosed) {
            return
        }
        // The event is handled only for this dialog's order id. A null order id, or one that
        // differs, is ignored.
        if (orderDetails != null && event.orderId.equals(orderDetails?.orderInfo?.orderId)) {
            val orderDetail = TradeDataManager.shareManager().findOrder(orderDetails!!.orderInfo.orderId)
            // When the trade manager no longer finds the order, a prompt is shown, unless one is
            // already showing, so repeated events do not stack prompts.
            if (orderDetail == null && promptDialog?.isShowing != true) {
                activity?.let { act ->
                    promptDialog = DialogHelper.showBottomTipDialog(
                        act, getString(R.string.text_hint),
                        getString(R.string.current_order_closed_prompt)) {
                            // Confirming the prompt clears the reference, allowing a later prompt,
                            // and finishes every activity except the trade one.
                            promptDialog = null
                            ActivityStackManager.getInstance().finishActivitiesExceptTrade()
                        }
                    // The prompt cannot be cancelled, so the user must confirm it to leave.
                    promptDialog?.setCancelable(false)
                    if (promptDialog != null && !promptDialog!!.isShowing) {
                        promptDialog?.show()
                    }
                }
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun pushSymbol(info: QuotationInfo) {
        orderDetails?.let { order ->
            if (info.symbol.equals(order.instrumentInfo.symbol)) {
                order.orderInfo.currentBuyPrice = info.buyPrice
                order.orderInfo.currentSellPrice = info.sellPrice
                orderHeadView!!.setOrderPL(order.currentNpl)
                return
            }
        }
    }

    final override fun restoreViewState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            subscribed = it.getBoolean("isSubscribe", false)
            // Restores the values stored by onSaveInstanceState; missing keys give false and null.
            orderDetails = it.getSerializable("orderInfo") as OrderDetailsInfo?
        }

    }


    final override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // A FlagHolder event is posted after the dialog is handed to the fragment manager.
        EventBus.getDefault().post(FlagHolder())
    }


}
