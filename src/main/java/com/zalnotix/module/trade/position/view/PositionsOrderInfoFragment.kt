/*
 * Shows one pending order with its prices, stop-loss, take-profit, trailing stop and expiry, plus
 * a mini price chart carrying order, stop-loss and take-profit lines. instance() packs the order
 * id, symbol and sell flag into arguments. initView reads them and registers on EventBus. initData
 * binds the presenter and requests details, which arrive in showOrderDetails; that method either
 * leaves the page for executed or cancelled orders or stores orderDetails, sets up the chart and
 * fills the views. After that, quote and order events update the page, and every handler reads
 * orderDetails and returns early while it is null.
 */
package com.zalnotix.module.trade.position.view

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.core.content.ContextCompat
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import locator.ServiceLocator2
import order.OrderDirection
import order.OrderEventType
import order.OrderStatus
import mvp.PresenterBinding
import app.lambdas.TaskExecutor
import com.github.jalvitra.klinechart.KLineChartManager
import com.github.jalvitra.klinechart.biz.registerBusinessProcessor
import com.github.jalvitra.klinechart.config.KLineStatus
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FragmentPositionOrderInfoBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.position.presenter.OrderDetailsPresenter
import com.zalnotix.module.trade.trade.kChart.OpenStopLineBusinessProcessor
import com.zalnotix.module.trade.trade.kChart.OpenStopLineType
import com.zalnotix.module.trade.trade.kChart.PriceLine
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.widgets.BaseChartTabView
import com.zalnotix.module.trade.widgets.chart.MiniChartGroupView
import app.picker.TradeActions
import app.util.DialogHelper
import app.util.ActivityStackManager
import app.dialog.ShareOrderDialog
import app.action.MarketColorUtils
import trade.event.OrderEvent
import com.github.jalvitra.klinechart.config.KChartTheme
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Locale
import app.util.DateUtils
import app.util.NumberFormatter
import app.util.StringUtils
import app.util.ToastUtils
import app.util.ViewUtils
import chart.ChartEvent
import app.kline.ChartSettings
import app.kline.KLineChartPresenter
import app.order.edit.OrderQrCodePresenter
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import app.order.edit.OrderQrCodeView
import org.greenrobot.eventbus.ThreadMode
import trade.position.listeners.HalfUpValueFormatter
import trade.position.listeners.PositionOrderKLineListener

/**
 * 建仓之前订单信息
 */
@PresenterBinding(OrderDetailsPresenter::class)
class PositionsOrderInfoFragment : MvpVBFragment<FragmentPositionOrderInfoBinding, OrderQrCodeView, OrderQrCodePresenter>(),
    OrderQrCodeView {
    /**
     * Loaded order, null until showOrderDetails stores it. It is public, so a caller can set it
     * before initData runs, and initData then skips the details request.
     */
    var orderDetails: OrderDetailsInfo? = null
    /**
     * Read from the arguments in initView; bound into the presenter only together with symbol.
     */
    private var orderId: String? = null
    var symbol: String? = null
    /**
     * Sell flag from the arguments; its negation is the buy flag passed to the chart load,
     * whatever direction the loaded order has.
     */
    private var isSell = false

    /**
     * Keeps the executed-order prompt so a later closed-order event can dismiss it before showing
     * its own dialog.
     */
    private var closeOrderDialog: Dialog? = null

    // MARK: - Shorthand Accessors
    private val chartGroup get() = binding?.chartGroup
    /**
     * True until the end of the first onVisible; while true, k-line requests show the chart's
     * loading indicator.
     */
    var firstLoad = true
    /**
     * Created in initData, fed quotes in pushQuotationInfo, and reset and cleared in onDestroy.
     */
    var quotationPresenter: KLineChartPresenter? = null
    /**
     * Each time the page becomes visible, the symbol is resubscribed over the socket and the
     * minute tab is synced to the saved interval without firing its listener.
     */
    override fun onVisible() {
        super.onVisible()

        // 确保网络订阅
        symbol?.let {ensureNetworkSubscription(it) }

        // init minute tab
        binding?.minuteTabView?.setInitTimeTypeNoCallback(ChartSettings.getIntervalType())

        // Cleared after the first visible pass, so later reloads from an interval change, a pull
        // refresh or re-shown details skip the loading indicator.
        firstLoad = false
    }

    /**
     * Subscribes only while the socket is connected; otherwise this does nothing, and the next
     * onVisible tries again.
     */
    private fun ensureNetworkSubscription(symbol: String) {
        if (WebSocketManager.getInstance().isConnected) {
            TaskExecutor.instance.subscribe(symbol)
        }
    }

    /**
     * Binds the presenter to the order, creates the chart presenter, and asks for details only
     * when orderDetails was not set beforehand.
     */
    override fun initData() {
        val delegate = mvpDelegate
        // Both values must be present; if either argument was missing, the presenter stays unbound
        // but the details request below still runs.
        if (orderId != null && symbol != null) {
            delegate.presenter.bindSymbol(symbol)
            delegate.presenter.bindOrderId(orderId)
        }
        // Must exist before details arrive, because showOrderDetails calls requestKLineData, whose
        // safe call would otherwise skip the chart load.
        quotationPresenter = KLineChartPresenter()
        // 尚无订单详情时向服务端请求
        if (orderDetails == null) {
            delegate.presenter.getOrderDetails()
        }
    }

    /**
     * Wires taps and chart callbacks; the ones that need the order read orderDetails and do
     * nothing before it has loaded.
     */
    override fun initListener() {
        binding?.orderHeader?.setOnClickListener {
            orderDetails?.let { TradeDetailsActivity.launch(requireActivity(), it.orderInfo.instrumentSymbol, "order", "order_detail_page") }
        }

        binding?.orderCancel?.setOnClickListener {
            showCloseOrderConfirmation()
        }

        // A pending order's edit opens the pending order editor (its price, lots and TP/SL).
        binding?.orderEdit?.setOnClickListener(app.dialog.ClickDispatcher(this, 17))
        binding?.orderId?.setOnClickListener {
            // A missing or empty id skips the request; otherwise the presenter's answer comes back
            // through showQRCode.
            if(TextUtils.isEmpty(orderId)){
                return@setOnClickListener
            }
            mvpDelegate.presenter.getQRCodeUrl(orderId)
        }

        // Reloads candles for the order's symbol when the chart group switches interval;
        // requestKLineData reads the interval from ChartSettings, not from this callback.
        chartGroup?.setOnIntervalTypeChangeListener(object : MiniChartGroupView.OnIntervalTypeChangeListener {
            override fun onIntervalTypeChanged() {
                val order = orderDetails ?: return
                val orderInfo = order.orderInfo

                val orderId = orderInfo.orderId
                requestKLineData(orderInfo.instrumentSymbol)

            }
        })
        // Pull-to-refresh on the candlestick view repeats the same load for the loaded order's
        // symbol.
        chartGroup?.getChartView()?.setRefreshListener {
            val order = orderDetails ?: return@setRefreshListener
            val log = order.orderInfo
            requestKLineData(log.instrumentSymbol)
        }

        binding?.minuteTabView?.setOnTabSelectListener(object : BaseChartTabView.TabSelectListener {
            override fun onTabSelected(interval: ChartEvent) {
                chartGroup?.setIntervalType(interval)
            }
        })
        binding?.tradingViewLink?.setOnClickListener {
            val order = orderDetails ?: return@setOnClickListener
            val log = order.orderInfo

            // The symbol is normalized by convertSymbolToViewing before being appended to the page
            // path.
            val url = "https://www.tradingview.com/symbols/${convertSymbolToViewing(log.instrumentSymbol)}"
            WebActivity.startActivity(requireContext(), url)
        }

    }
    /**
     * Shows the chart panel for the saved interval, shows loading only on the first load, then
     * asks quotationPresenter for candles. The results go to a PositionOrderKLineListener that
     * holds this fragment.
     */
    private fun requestKLineData(instrumentSymbol: String) {
        val kLineType = ChartSettings.getIntervalType()
        chartGroup?.updateChartVisibility(kLineType)
        
        // 首次加载时显示Loading
        if (firstLoad) {
            chartGroup?.showLoading(true)
        }
        // 调用订单K线数据加载
        val isBuy = !isSell
        
        quotationPresenter?.loadChart(ChartSettings.getIntervalType(), instrumentSymbol,isBuy,
            PositionOrderKLineListener(this)
            )
    }

    /**
     * Removes every slash and space and upper-cases with the default locale; for example "eur/usd
     * " becomes "EURUSD", and null becomes an empty string.
     */
    private fun convertSymbolToViewing(symbol: String?): String {
        return symbol
            ?.replace("/".toRegex(), "")
            ?.replace(" ".toRegex(), "")
            ?.uppercase(Locale.getDefault()) ?: ""
    }

    /**
     * Reads the arguments before anything uses orderId or symbol, then labels each field with its
     * string resource plus a colon.
     */
    override fun initView() {
        val args = arguments
        if (args != null) {
            orderId = args.getString("orderId")
            symbol = args.getString("symbol")
            // A missing flag defaults to false, so the chart is loaded as buy.
            isSell = args.getBoolean("is_sell", false)
        }
        binding?.let {
            it.creationTimeDesc.setText(
                StringUtils.appendColon(
                    requireContext(),
                    getString(R.string.hint_creation_time)
                )
            )
            it.value.text =
                StringUtils.appendColon(
                    requireContext(),
                    getString(R.string.hint_value)
                )
            it.orderTypeDesc.text =
                StringUtils.appendColon(
                    requireContext(),
                    getString(R.string.trade_account)
                )
            it.orderIdDesc.text =
                StringUtils.appendColon(
                    requireContext(),
                    getString(R.string.hint_position_id)
                )
            it.stopLossDesc.text =
                StringUtils.appendColon(
                    requireContext(),
                    getString(R.string.entry_stop_loss_hint)
                )
            it.takeProfitDesc.text =
                StringUtils.appendColon(
                    requireContext(),
                    getString(R.string.entry_take_profit_hint)
                )
            it.trailingStopLossDesc.text =
                StringUtils.appendColon(
                    requireContext(),
                    getString(R.string.hint_trailIng_stop_loss)
                )
            it.expiryTimeDesc.text =
                StringUtils.appendColon(
                    requireContext(),
                    getString(R.string.expiry_time)
                )
        }

        // Paired with the unregister in onDestroy; pushQuotationInfo and refreshOrder are the
        // subscribers.
        EventBus.getDefault().register(this)
    }

    /**
     * Any status other than PENDING ends the page. EXECUTED upserts the order into
     * TradeDataManager, posts a create event and shows a toast. CANCELLED removes the order and
     * posts a cancel event. Other statuses just finish. Only pending orders are stored and
     * rendered.
     */
    override fun showOrderDetails(details: OrderDetailsInfo) {

        val statusNew = details.orderInfo.status

        if (statusNew != OrderStatus.PENDING) {
            when (statusNew) {
                OrderStatus.EXECUTED -> {
                    TradeDataManager.shareManager().upsertOrder(details, true)
                    OrderEvent.postCreate(
                        details.orderInfo.orderId,
                        details.orderInfo.instrumentSymbol,
                        OrderStatus.EXECUTED
                    )
                    ToastUtils.show(getString(R.string.msg_order_executed))
                }

                OrderStatus.CANCELLED -> {
                    TradeDataManager.shareManager().removeOrder(details.orderInfo.orderId)
                    OrderEvent.postCancel(details.orderInfo.orderId, details.orderInfo.instrumentSymbol)
                }

                else -> {}
            }
            // Finishes the host activity, not just this fragment, and returns before orderDetails
            // is assigned.
            activity?.finish()
            return
        }

        // Stored first because updateOrderViews and refreshPriceDisplay both read orderDetails and
        // return early while it is null.
        orderDetails = details
        val order = details.orderInfo

        // MARK: - Chart View Setup -- Begin
        val dotColor = if (order.type == OrderDirection.BUY) KLineStatus.Buy else KLineStatus.Sell
        val currentPrice = details.getInfoPrice()
        chartGroup?.setCurrentPrice(currentPrice, dotColor, false)
        // Formatter precision is the scale of the current buy price; for example, 1.23450 gives
        // five decimals.
        chartGroup?.setValueFormatter(HalfUpValueFormatter(order.currentBuyPrice.scale()))

        // Chart theme
        val chartTheme: KChartTheme = KChartTheme()

        // Candlestick view
        val chartView = chartGroup?.getChartView()
        chartView?.setTheme(chartTheme)
        val topPadding = ViewUtils.dpToPx(0f)
        chartView?.setTopPaddingWithInitRect(topPadding)

        // Minute view
        val minuteView = chartGroup?.getMinuteView()
        minuteView?.setTheme(chartTheme)
        minuteView?.setTopPaddingWithInitRect(topPadding)

        chartGroup?.setSymbol(order.instrumentSymbol)

        // Loads candles only after the chart's theme, padding and symbol are set.
        requestKLineData(order.instrumentSymbol)
        // MARK: - Chart View Setup -- End

        binding?.orderType?.setText(
            if ((ServiceLocator2.getInstance().userProvider).isSmsVerified) R.string.account_demo else R.string.account_real
        )

        // Main Details
        binding?.orderId?.text = details.orderInfo.orderId

        // Fills the price fields and registers the order, stop-loss and take-profit lines on both
        // chart views.
        updateOrderViews()

        binding?.creationTime?.text =
            DateUtils.formatDateAndTime(requireActivity(), details.orderInfo.orderDatetime)


        // Writes value and current price last and pushes the current price to the chart again.
        refreshPriceDisplay()
    }

    override fun showError(message: String?) {
    }

    /**
     * Does nothing unless both the activity and the loaded details exist. The header's displayed
     * symbol name is preferred over the raw instrument symbol, and a null current NPL is passed as
     * zero.
     */
    override fun showQRCode(url: String?) {
        val activity = activity ?: return
        val details = orderDetails ?: return
        // The order-id tap asks the presenter for the share address; the order is shared with it.
        val dialog = ShareOrderDialog(activity)
        dialog.bindOrder(binding?.orderHeader?.symbolName?.text?.toString() ?: details.orderInfo.instrumentSymbol,
            details.currentNpl ?: BigDecimal(0), details.instrumentInfo.decimalPlace, details.orderInfo, details.getInfoPrice(), url)
        dialog.show()
    }

    override fun showInstrumentInfo(details: InstrumentInfo) {
    }

    /**
     * Re-renders only price-dependent fields from orderDetails; runs after the initial details and
     * after each quote.
     */
    private fun refreshPriceDisplay() {
        val order = orderDetails ?: return


        binding?.value?.text = order.instrumentInfo.currencyCode + " " + order.getOrderValue()

        // Current price
        val currentPrice = order.getInfoPrice()
        binding?.currentPrice?.let {
            it.text = NumberFormatter.formatWithDefaults(currentPrice,false)
        }

        val dotColor = if (order.orderInfo.type == OrderDirection.BUY) KLineStatus.Buy else KLineStatus.Sell
        chartGroup?.updateLastPrice(currentPrice)
        chartGroup?.setCurrentPrice(currentPrice, dotColor, true)
    }
    /**
     * Unregisters so quote and order events stop reaching this fragment, then resets and drops the
     * chart presenter, which pushQuotationInfo reaches only through a safe call.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        quotationPresenter?.reset()
        quotationPresenter = null
        super.onDestroy()

    }

    /**
     * Renders order fields and rebuilds the chart lines from orderDetails; it also runs after a
     * modify event, so edited prices redraw.
     */
    private fun updateOrderViews() {
        val order = orderDetails ?: return
        val orderM = order.orderInfo
        val manager = KLineChartManager.instantiate()
        val openColors = manager.colorFactory.chartFactory

        // MARK: Price Information
        val llayer = binding ?: return
        orderM.let { model ->
            llayer.orderHeader.bindOrder(model)

            // Main Details - Order Price
            val scale = model.sellPrice.scale()
            llayer.orderPrice.setText(
                NumberFormatter.formatRounded(
                    model.orderPrice,
                    scale, RoundingMode.HALF_UP,false)
            )


            // Take Profit
            val takeProfitPrice = model.takeProfitPrice
            // Each optional field shows the unset string in color_T3 when its value is null and
            // the formatted value in color_T1 otherwise; the same rule repeats for stop-loss,
            // trailing stop and expiry.
            llayer.takeProfit.setText(if(takeProfitPrice != null) NumberFormatter.formatWithScale(takeProfitPrice.setScale(scale, RoundingMode.HALF_UP),false,scale) else getString(R.string.all_unset))
            llayer.takeProfit.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (takeProfitPrice == null) R.color.color_T3 else R.color.color_T1
                )
            )

            // Stop Loss
            val stopLossPrice = model.stopLossPrice
            llayer.stopLoss.setText(if(stopLossPrice != null) NumberFormatter.formatWithScale(stopLossPrice.setScale(scale, RoundingMode.HALF_UP),false,scale) else getString(R.string.all_unset))
            llayer.stopLoss.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (stopLossPrice == null) R.color.color_T3 else R.color.color_T1
                )
            )

            // Trailing Stop Loss
            val trailingStopLossPips = model.trailingStopLossPips
            // Whether the trail counts as set depends only on the pips being non-null; the
            // displayed text comes from the details' trailingStopLossString plus the pip unit.
            val isTrailSet = (trailingStopLossPips != null)
            llayer.trailingStopLoss.setText(
                if (!isTrailSet) getString(R.string.all_unset)
                else order.trailingStopLossString + " " + getString(R.string.txt_trail_loss_pip)
            )
            llayer.trailingStopLoss.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (!isTrailSet) R.color.color_T3 else R.color.color_T1
                )
            )

            // Expiry Time
            val expiry = model.expireTime
            llayer.expiryTime.setText(
                if (expiry == null) getString(R.string.all_unset) else  DateUtils.formatDateTime(
                    requireActivity(),
                    expiry
                )
            )
            llayer.expiryTime.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (expiry == null) R.color.color_T3 else R.color.color_T1
                )
            )
            // Holds at most three lines: stop-loss and take-profit only when set and non-zero, and
            // the open line in every case.
            val priceLines = ArrayList<PriceLine>()

            // 止损线
            val stopLossPrice1 = orderM.stopLossPrice
            // compareTo treats zero of any scale, such as 0.00, as zero, whereas equals would
            // treat 0.00 and 0 as different.
            if (stopLossPrice1 != null && stopLossPrice1.compareTo(BigDecimal(0)) != 0) {
                priceLines.add(
                    PriceLine(
                        OpenStopLineType.STOP_LOSS,
                        getString(R.string.trade_stop_loss_price),
                        stopLossPrice1,
                        orderM.stopLossPriceString,
                        openColors.stopLossColor,
                        MarketColorUtils.colorMode != 0
                    )
                )
            }

            // 止盈线
            val takeProfitPrice1: BigDecimal? = orderM.takeProfitPrice
            if (takeProfitPrice1 != null && takeProfitPrice1.compareTo(BigDecimal(0)) != 0) {
                priceLines.add(
                    PriceLine(
                        OpenStopLineType.TAKE_PROFIT,
                        getString(R.string.trade_take_profit_price),
                        takeProfitPrice1,
                        orderM.takeProfitPriceString,
                        openColors.takeProfitColor,
                        MarketColorUtils.colorMode == 0
                    )
                )
            }

            // 订单/开仓线
            val isExecuted = orderM.status == OrderStatus.EXECUTED
            // Executed orders use the open price and pending ones the order price;
            // showOrderDetails keeps only pending orders, but this method also runs on modify
            // events.
            val openPrice = if (isExecuted) orderM.openPriceBigDecimal else orderM.orderPriceBigDecimal

            // The open line's label switches to the opening price when the status is EXECUTED.
            priceLines.add(
                PriceLine(
                    OpenStopLineType.OPEN,
                    getString(if (orderM.status == OrderStatus.EXECUTED) R.string.trade_opening_price else R.string.trade_order_price),
                    openPrice,
                    NumberFormatter.formatWithDefaults(openPrice,false),
                    openColors.getOrderPriceColor(orderM.type == OrderDirection.BUY),
                    orderM.type == OrderDirection.BUY
                )
            )
            // 注册订单业务处理器
            llayer.chartGroup.getChartView()?.let {
                // Each view gets its own processor over the same list, and notifyChanged redraws
                // it; this repeats on every call of updateOrderViews.
                it.registerBusinessProcessor(OpenStopLineBusinessProcessor(priceLines))
                it.notifyChanged()
            }

            llayer.chartGroup.getMinuteView()?.let {
                it.registerBusinessProcessor(OpenStopLineBusinessProcessor(priceLines))
                it.notifyChanged()
            }
        }
    }

    // MARK: - Close Order Logic
    private fun showCloseOrderConfirmation() {
        // Does nothing without an attached activity; confirming the dialog runs closeOrderAction.
        val activity = activity ?: return
        DialogHelper.showCenterDoubleButtonDialog(
            activity, false, false, -1, "",
            getString(R.string.txt_order_close_alert_message),
            getString(R.string.bt_cancel),
            getString(R.string.verify_ok_btn),
            null
        ) {
            closeOrderAction()
        }
    }

    /**
     * Needs both argument values and the loaded details; the close goes through TradeActions with
     * updateOrder false and pendingState 1.
     */
    private fun closeOrderAction() {
        val oId = orderId
        val sym = symbol
        if (oId.isNullOrEmpty() || sym.isNullOrEmpty()) return
        orderDetails?.let { TradeActions.closeSingleOrder(requireActivity(), it, updateOrder = false, pendingState = 1) }
    }


    /**
     * Receives quotes on the main thread. When symbol is null there is no filtering, and every
     * quote is processed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushQuotationInfo(mQuotationBean: QuotationInfo) {

        if (symbol != null && mQuotationBean.symbol != symbol) return

        // The quote goes to the chart presenter, then to the presenter's prices, then into the
        // loaded order's current prices, so refreshPriceDisplay reads the new values.
        quotationPresenter?.pushQuotation(mQuotationBean)
        //刷新MVP数据
       mvpDelegate.presenter.bindPrice(mQuotationBean.buyPrice, mQuotationBean.sellPrice)
        orderDetails?.let {
            it.orderInfo.currentBuyPrice = mQuotationBean.buyPrice
            it.orderInfo.currentSellPrice = mQuotationBean.sellPrice
        }

            refreshPriceDisplay()

    }

    /**
     * Ignores events with no id, events while TradeActions reports a close in progress, and events
     * for other orders or before details load. It then branches on closed, modified, or any other
     * change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrder(event: OrderEvent) {
        val eventOrderId = event.orderId ?: return
        if (TradeActions.closeInProgress) {
            return
        }
        val currentDetails = orderDetails ?: return
        if (eventOrderId != currentDetails.orderInfo.orderId) {
            return
        }
        if (event.isClosed()) {
            // 2. 防御性编程：确保 activity 不为 null
            val activity = activity ?: return
            // 如果是手动取消（Event 类型为 CANCEL）
            if (event.type == OrderEventType.CANCEL) {
                // 延迟 300ms 关闭页面
                Handler().postDelayed({ activity.finish() }, 300)
                // A CANCEL close finishes the activity 300 ms later and skips the dialog below.
                return
            }
            // 3. 检查并关闭可能正在显示的旧弹窗
            closeOrderDialog?.let {
                // A still-showing executed prompt is dismissed first so two dialogs do not stack;
                // the closed-order dialog itself is not stored in closeOrderDialog.
                if (it.isShowing) it.dismiss()
            }
            // 4. 创建新弹窗
            DialogHelper.showCenterDoubleButtonDialog(activity, false, false, -1, getString(R.string.title_closed_order),
                getString(R.string.close_order_content),
                getString(R.string.btn_check_detail),
                getString(R.string.verify_ok_btn),
                {
                ActivityStackManager.getInstance().finishActivitiesExceptMain()
            }) {
            }
        } else if (event.isModify()) {
            // 1. UI 更新
            val updated = TradeDataManager.shareManager().findOrder(event.orderId)
            // If TradeDataManager has no matching order, nothing changes. Otherwise only price,
            // quantity, take-profit, stop-loss and trailing pips are copied into the current
            // details before the redraw.
            if(updated != null){
                currentDetails.orderInfo.orderPrice = updated.orderInfo.orderPrice
                currentDetails.orderInfo.quantity = updated.orderInfo.quantity
                currentDetails.orderInfo.takeProfitPrice =  updated.orderInfo.takeProfitPrice
                currentDetails.orderInfo.stopLossPrice = updated.orderInfo.stopLossPrice
                currentDetails.orderInfo.trailingStopLossPips = updated.orderInfo.trailingStopLossPips


                updateOrderViews()

            }
        }
        else {
            //当状态从挂起->执行时候,提示窗口说挂单已执行
            var updated = TradeDataManager.shareManager().findOrder(event.orderId)
            updated?.let {
                // A switch from pending to executed shows the executed prompt instead of
                // re-rendering.
                if (updated.orderInfo.status == OrderStatus.EXECUTED) {
                    showExecutedRiskPromptIfNeeded(currentDetails, it.orderInfo)
                    return
                }
                // Any other status re-enters showOrderDetails, which finishes the page for
                // cancelled orders and renders pending ones.
                orderDetails = updated
                showOrderDetails(updated)
            }
        }

    }

    /**
     * Stores the dialog in closeOrderDialog. One callback finishes all activities except the main
     * one, and the other finishes the host activity.
     */
    private fun showExecutedRiskPromptIfNeeded(currentDetails: OrderDetailsInfo, updated: OrderInfo) {
        val activity = requireActivity()


        closeOrderDialog = DialogHelper.showCenterDoubleButtonDialog(activity, false, false, -1,
            getString(R.string.title_close_order_pending),
            getString(R.string.execute_order_content),
            getString(R.string.btn_check_detail),
            getString(R.string.verify_ok_btn),
            {
            ActivityStackManager.getInstance().finishActivitiesExceptMain()
        }) {
                this@PositionsOrderInfoFragment.requireActivity().finish()
        }
    }

    companion object {
        /**
         * Stores the values under the keys that initView reads back: orderId, symbol and is_sell.
         */
        fun instance(orderId: String?, symbol: String?, isSell: Boolean): PositionsOrderInfoFragment {
            val fragment = PositionsOrderInfoFragment()

            val args = Bundle()
            args.putString("orderId", orderId)
            args.putString("symbol", symbol)
            args.putBoolean("is_sell", isSell)
            fragment.arguments = args
            return fragment
        }
    }

}
