/*
 * Shows the detail page of one finished order (closed or cancelled) and drives a small price chart
 * beside it. `initView` reads `orderId` and `symbol` from the launching intent, creates the
 * activity-scoped shared ViewModel, registers for EventBus quotes and adds the chart fragment.
 * `initData` then asks the presenter for details, which come back through `showOrderDetails`; that
 * method fills the views and publishes the chart interval, trade points and details into the
 * shared ViewModel. Live quotes flow from `pushQuotationInfo` into the ViewModel's `quotation`,
 * whose observer calls `updateMiniChart` to push the latest price into the fragment's chart.
 * Sharing goes from the header's share listener to the presenter's QR-code request and back
 * through `showQRCode`.
 */
package com.zalnotix.module.trade.trade.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ft.sdk.FTAutoTrack
import com.github.jalvitra.klinechart.config.KLineStatus
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActEntryOrderCloseInfoBinding
import com.zalnotix.module.trade.databinding.FragmentPositionsCloseChartBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.position.presenter.OrderDetailsPresenter
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.vm.OrderTradePoint
import com.zalnotix.module.trade.trade.vm.OrderTradePointType
import com.zalnotix.module.trade.trade.vm.PositionsCloseInfoSharedVM
import com.zalnotix.module.trade.trade.vm.ReviewKLineRule
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.ThreadMode
import analytics.EventTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import chart.ChartEvent
import app.dialog.ShareOrderDialog
import order.OrderDirection
import order.OrderStatus
import mvp.PresenterBinding
import app.order.edit.OrderQrCodePresenter
import app.order.edit.OrderQrCodeView
import app.lambdas.TaskExecutor
import app.util.SpanTextUtils
import locator.ServiceLocator2
import app.util.DateUtils
import app.util.NumberFormatter
import app.util.StringUtils

/**
 * Implements `OrderQrCodeView`, so the presenter's results land in the `show*` callbacks below
 * rather than being returned to callers.
 */
@PresenterBinding(OrderDetailsPresenter::class)
class PositionsCloseInfoActivity :
    MvpVBActivity<ActEntryOrderCloseInfoBinding, OrderQrCodeView, OrderQrCodePresenter>(),
    OrderQrCodeView {

    companion object {
        /**
         * The extra keys "orderId" and "symbol" must stay identical to the ones read back in
         * `initView`, or both fields come out null and no details are requested.
         */
        fun startActivity(context: Context, orderId: String, symbol: String) {
            val intent = Intent(context, PositionsCloseInfoActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("symbol", symbol)
            context.startActivity(intent)
        }
    }

    /**
     * Created only when the loaded order has a non-empty company-event list and instrument info;
     * otherwise it stays null and the list view gets no adapter.
     */
    private var companyEventAdapter: CompanyEventAdapter? = null
    /**
     * Holds the LiveData this activity writes (`quotation`, `orderDetails`, `marketData`,
     * `chartSeries`). Because it is lateinit and assigned in `initView`, touching it earlier
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var sharedViewModel: PositionsCloseInfoSharedVM
    private var orderId: String? = null
    var symbol: String? = null
    /**
     * Stays null until `showOrderDetails` runs; `updateMiniChart` and `showQRCode` both return
     * early while it is null.
     */
    var orderDetails: OrderDetailsInfo? = null

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
        return Triple(R.color.color_W8, R.color.color_W1, true)
    }

    /**
     * Depends on `initView` having already read the intent extras. If either is null or empty, no
     * request is made and the page keeps its layout defaults. The response arrives asynchronously
     * in `showOrderDetails`.
     */
    override fun initData() {
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(symbol)) {
            presenterHelper.getPresenter().bindOrderId(orderId)
            presenterHelper.getPresenter().bindSymbol(symbol)
            presenterHelper.getPresenter().getOrderDetails()
        }
    }

    override fun initListener() {
        // Requests a share URL only when `orderId` is known; the presenter answers through
        // `showQRCode`.
        binding?.ovHeader?.setShareListener {
            orderId?.let { presenterHelper.getPresenter().getQRCodeUrl(it) }
        }
        binding?.ovHeader?.setOnClickListener {
            openLink()
        }
        binding?.tvOrderId?.setOnClickListener {
            copyText()
        }
        // Routes to `onClick`, which only records analytics for this view.
        binding?.ivCloseTip?.setOnClickListener(this)
    }

    private fun openLink() {
        // Does nothing when `symbol` is null.
        symbol?.let { TradeDetailsActivity.launch(this, it, "order", "order_detail_page") }

    }

    private fun copyText() {
        // Copies whatever `tvOrderId` currently shows, or an empty string if the binding or text
        // is missing. Before details load, that is the layout's default text.
        SpanTextUtils.copyToClipboard(this, binding?.tvOrderId?.text?.toString() ?: "")
    }

    /**
     * The same tag is used to add the chart fragment and to look it up in `updateMiniChart`, so
     * both uses must agree.
     */
    private val fragmentTag = "PositionsCloseChartFragment"

    override fun initView() {
        sharedViewModel = ViewModelProvider(this).get(PositionsCloseInfoSharedVM::class.java)
        orderId = intent.getStringExtra("orderId")
        symbol = intent.getStringExtra("symbol")

        // LiveData delivers only while this activity is at least STARTED. Each new quote therefore
        // redraws the chart price only while the page is visible, and the latest value is
        // delivered on return.
        sharedViewModel.quotation.observe(this) { quote ->
            updateMiniChart(quote)
        }
        // 1. 先订阅行情
        EventBus.getDefault().register(this)

        // 3. 添加小图表 Fragment（只添加一次）
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            // After a configuration change the FragmentManager restores the tagged fragment by
            // itself. The null check stops a second `replace` from creating a fresh chart fragment
            // over it.
            supportFragmentManager.beginTransaction()
                .replace(
                    com.zalnotix.module.trade.R.id.positionsCloseChartContainer,
                    com.zalnotix.module.trade.trade.view.PositionsCloseChartFragment(),
                    fragmentTag
                )
                .commit()
        }

        binding?.apply {
            // Uses only the display name (`first`) of the name/description pair for the title.
            titleView.setTitle(
                TradeDataManager.shareManager().getDisplayNameAndDescription(symbol).first
            )
            tvCloseReasonDesc.text = (StringUtils.appendColon(
                this@PositionsCloseInfoActivity,
                getString(R.string.hint_close_reason)
            ))
            tvIdNumberDesc.text = (StringUtils.appendColon(
                this@PositionsCloseInfoActivity,
                getString(R.string.hint_position_id)
            ))
            tvOrderType.text = if ((ServiceLocator2.getInstance().userProvider).isSmsVerified()) {
                getString(R.string.account_demo)
            } else {
                getString(R.string.account_real)
            }
        }
    }

    /**
     * 更新小图表：接收到 Socket 报价时，更新小图表最新价
     *
     * @param quotationInfo 行情
     */
    fun updateMiniChart(quotationInfo: QuotationInfo) {
        // Quotes that arrive before details are loaded are dropped here. The last one is still
        // held in `sharedViewModel.quotation`, and `showOrderDetails` replays it once details
        // exist.
        val orderDetailsInfo = orderDetails ?: return
        val orderInfo = orderDetailsInfo.orderInfo ?: return

        // A BUY order tracks the quote's `buyPrice`; any other direction tracks `sellPrice`.
        val newPrice: BigDecimal = if (orderInfo.type == OrderDirection.BUY) {
            quotationInfo.buyPrice
        } else {
            quotationInfo.sellPrice
        }

        // The flag is the opposite of the order direction: a BUY order passes `KLineStatus.Sell`,
        // and any other direction passes `KLineStatus.Buy`.
        val autoFlag: KLineStatus = if (orderInfo.type == OrderDirection.BUY) {
            KLineStatus.Sell
        } else {
            KLineStatus.Buy
        }

        // Returns silently if the fragment is not yet added or its binding is not the chart
        // binding, so an early quote simply has no effect.
        val chartFragment =
            supportFragmentManager.findFragmentByTag(fragmentTag) as? PositionsCloseChartFragment
                ?: return
        val chartBinding =
            chartFragment.binding as? FragmentPositionsCloseChartBinding ?: return
        chartBinding.chartGroup.setCurrentPrice(
            newPrice,
            autoFlag,
            true
        )
    }

    /**
     * Stores the details for later callbacks and publishes them to the shared ViewModel before any
     * view work. It then chooses a chart interval from how long the trade was held and fills every
     * row according to whether the order is closed.
     */
    override fun showOrderDetails(orderDetailsInfo: OrderDetailsInfo) {
        orderDetails = orderDetailsInfo
        sharedViewModel.orderDetails.value = orderDetailsInfo

        val mOrder = orderDetailsInfo.orderInfo
        val openTime = DateUtils.parseIsoToMillis(mOrder.openingDatetime)
        val closeTime = DateUtils.parseIsoToMillis(mOrder.closeDatetime)
        // Milliseconds between open and close; this value selects the branch of the `when` below.
        val tradeDuration: Long = closeTime - openTime

        // 按持仓时长选择K线周期及前后展示范围
        val rule = when {
            tradeDuration < 5 * 60 * 1000L -> {
                ReviewKLineRule(
                    intervalType = ChartEvent.MI1,
                    afterDuration = 10 * 60 * 1000L,
                    beforeDuration = 10 * 60 * 1000L,
                    intervalDuration = 1 * 60 * 1000L
                )
            }

            tradeDuration < 60 * 60 * 1000L -> {
                ReviewKLineRule(
                    intervalType = ChartEvent.MI5,
                    afterDuration = 30 * 60 * 1000L,
                    beforeDuration = 30 * 60 * 1000L,
                    intervalDuration = 5 * 60 * 1000L
                )
            }

            tradeDuration < 24 * 60 * 60 * 1000L -> {
                ReviewKLineRule(
                    intervalType = ChartEvent.H1,
                    afterDuration = 2 * 60 * 60 * 1000L,
                    beforeDuration = 2 * 60 * 60 * 1000L,
                    intervalDuration = 60 * 60 * 1000L
                )
            }

            tradeDuration <= 7 * 24 * 60 * 60 * 1000L -> {
                ReviewKLineRule(
                    intervalType = ChartEvent.D1,
                    afterDuration = 5 * 24 * 60 * 60 * 1000L,
                    beforeDuration = 3 * 24 * 60 * 60 * 1000L,
                    intervalDuration = 24 * 60 * 60 * 1000L
                )
            }

            else -> {
                ReviewKLineRule(
                    intervalType = ChartEvent.MO1,
                    afterDuration = 3 * 30 * 24 * 60 * 60 * 1000L,
                    beforeDuration = 2 * 30 * 24 * 60 * 60 * 1000L,
                    intervalDuration = 30 * 24 * 60 * 60 * 1000L
                )
            }
        }
        // Publishes only the interval type of the chosen rule to the shared ViewModel.
        sharedViewModel.marketData.value = rule.intervalType
        // Builds at most two points: the open and the close. The filter drops any point whose
        // timestamp is not positive or whose price is not above zero (compared by value). For
        // example, an order with close price 0 yields only the OPEN point.
        sharedViewModel.chartSeries.value = (
            listOf(
                OrderTradePoint(
                    type = OrderTradePointType.OPEN,
                    price = mOrder.openingPrice,
                    timestamp = DateUtils.parseIsoToMillis(mOrder.openingDatetime),
                    label = "开仓"
                ),
                OrderTradePoint(
                    type = OrderTradePointType.CLOSE,
                    price = mOrder.closePrice,
                    timestamp = DateUtils.parseIsoToMillis(mOrder.closeDatetime),
                    label = "平仓"
                )
            ).filter { it.timestamp > 0 && it.price > BigDecimal.ZERO }
        )

        // 更新小图表的当前价格
        sharedViewModel.quotation.value?.let { quotation ->
            if (!symbol.isNullOrEmpty() && quotation.symbol.equals(
                    symbol,
                    ignoreCase = true
                )
            ) {
                updateMiniChart(quotation)
            }
        }


        val instrumentInfo = orderDetailsInfo.instrumentInfo
        val order = orderDetailsInfo.orderInfo
        // This flag decides the whole layout. Closed orders show prices, P&L, funding, margin and
        // close value; any other status hides those rows and shows the order-price rows instead.
        val isClosed = order.status == OrderStatus.CLOSED
        // Reads the symbol straight from the intent extra; `name` is used later for the
        // company-event rows.
        val pair = TradeDataManager.shareManager()
            .getDisplayNameAndDescription(intent.getStringExtra("symbol"))
        val name = pair.first
        binding?.apply {
            tvOrderId.setText(order.orderId)
            instrumentInfo.lotScale
            ovHeader.bindOrder(order)
            // The share icon appears only for CLOSED orders, which are the only case where the
            // share listener's result is meaningful to show.
            ovHeader.setShowShareIcon(order.status == OrderStatus.CLOSED)

            if (isClosed) {
                // Both prices are rounded HALF_UP to the scale of `sellPrice`. For example, if
                // `sellPrice` is 1.23456 (scale 5), an opening price of 1.234567 shows as 1.23457.
                tvOpeningPrice.text = NumberFormatter.formatRounded(
                    order.openingPrice, order.sellPrice.scale(),
                    RoundingMode.HALF_UP,
                    false
                )
                tvClosePrice.text = NumberFormatter.formatRounded(
                    order.closePrice, order.sellPrice.scale(),
                    RoundingMode.HALF_UP,
                    false
                )
                // Net P&L is `profitOrLoss` plus `overnightFunding`; `showQRCode` passes the same
                // sum to the share dialog.
                tvNetPl.setNumberWithoutCurrencyCode(order.profitOrLoss.add(order.overnightFunding))
                var symbolCode = orderDetailsInfo.symbolCode
                // Shows the sign separately, then the absolute value truncated
                // (`RoundingMode.DOWN`) to 2 decimals. For example, -12.349 becomes "<code>
                // -12.34", and null becomes "<code> --". Zero gets no sign. A tiny positive value
                // such as 0.004 still gets "+" and shows as "+0.00", because the sign is taken
                // before truncation.
                mvClosePL.setMenuText(
                    StringUtils.appendColon(this@PositionsCloseInfoActivity, getString(
                        R.string.order_closed_pl)),
                    if (order.profitOrLoss == null) {
                        "$symbolCode --"
                    } else {
                        "$symbolCode " +
                            (if (order.profitOrLoss!!.toFloat() > 0f) "+"
                            else if (order.profitOrLoss!!.toFloat() < 0f) "-" else "") +
                            NumberFormatter.formatTwoDecimals(
                                order.profitOrLoss!!.abs()
                                    .setScale(2, RoundingMode.DOWN)
                            )
                    },
                    true
                )

                mvOverFund.leftView.text = getString(R.string.hint_overnight_funding)
                // Prefixed with the user's region and rounded HALF_UP to 2 decimals; for example,
                // 1.005 shows as 1.01.
                mvOverFund.rightView.text = (
                    "${(ServiceLocator2.getInstance().userProvider).getRegion()} " +
                        NumberFormatter.formatRounded(
                            order.overnightFunding,
                            2,
                            RoundingMode.HALF_UP,
                            false
                        )
                )

                // Margin is shown as `infoIMargin` exactly as received, after the region prefix,
                // with no formatting here.
                mvMargin.setMenuText(
                    StringUtils.appendColon(
                        this@PositionsCloseInfoActivity,
                        getString(R.string.txt_margin)
                    ),
                    "${(ServiceLocator2.getInstance().userProvider).getRegion()} ${orderDetailsInfo.infoIMargin}",
                    true
                )
                // The currency code is joined to the value with no space between them.
                mvCloseValue.setMenuText(
                    StringUtils.appendColon(
                        this@PositionsCloseInfoActivity,
                        getString(R.string.hint_close_value)
                    ),
                    instrumentInfo.currencyCode + orderDetailsInfo.closeValue,
                    true
                )
            } else {
                // For an order that is not closed, every close-only row is hidden and the
                // order-price rows are shown.
                tvOpeningPrice.visibility = View.GONE
                dividerPrice.visibility = View.GONE
                tvClosePrice.visibility = View.GONE
                dividerPrice.visibility = View.GONE
                tvNetPl.visibility = View.GONE
                tvNetPlName.visibility = View.GONE
                closeDivider1.visibility = View.GONE
                closeDivider2.visibility = View.GONE
                mvClosePL.visibility = View.GONE
                mvOverFund.visibility = View.GONE
                mvMargin.visibility = View.GONE
                mvCloseValue.visibility = View.GONE

                tvOrderPrice.visibility = View.VISIBLE
                orderDivider.visibility = View.VISIBLE
                tvCancelStatus.visibility = View.VISIBLE
                tvOrderPriceDesc.visibility = View.VISIBLE
                // Re-anchors the divider below `tvOrderPriceDesc` so it sits under the order-price
                // rows that are now visible. Reassigning `layoutParams` makes the view request a
                // new layout.
                val priceParams =
                    priceBottomDivider.layoutParams as ConstraintLayout.LayoutParams

                priceParams.topToBottom = R.id.tvOrderPriceDesc
                priceBottomDivider.layoutParams = priceParams
                order.orderPriceBigDecimal.also {
                    // When `orderPriceBigDecimal` is null, the text becomes null and the field
                    // shows empty.
                    tvOrderPrice.text = it?.let { price ->
                        NumberFormatter.formatWithDefaults(
                            price,
                            false
                        )
                    }
                }
            }


            // The same label switches between close reason and revoke reason depending on whether
            // the order is closed.
            tvCloseReasonDesc.text = getString(
                if (isClosed) R.string.hint_close_reason else R.string.hint_revoke_reaseon
            )
            // The tip icon is reset to hidden first, then shown only when subType equals
            // "ZalnotixClosed".
            ivCloseTip.visibility = View.GONE
            // Labelled as open time for closed orders and as creation time otherwise; both use
            // `openingDatetime`.
            mvOpenTime.setMenuText(
                StringUtils.appendColon(
                    this@PositionsCloseInfoActivity,
                    getString(if (isClosed) R.string.hint_open_time else R.string.hint_creation_time)
                ),
                UiUtils.wrapRtlText(DateUtils.formatDateAndTime(activity, order.openingDatetime)),
                true
            )

            // Labelled as close time or revoke time; both use `closeDatetime`.
            mvCloseTime.setMenuText(
                StringUtils.appendColon(
                    this@PositionsCloseInfoActivity,
                    getString(if (isClosed) R.string.hint_close_time else R.string.hint_revoke_time)
                ),
                UiUtils.wrapRtlText(DateUtils.formatDateAndTime(activity, order.closeDatetime)),
                true
            )

            tvCloseReason.text = (order.reason)

            if (!TextUtils.isEmpty(order.subType)
                && order.subType == "ZalnotixClosed"
            ) {
                // Reached only for that exact `subType` string, so the tip icon hidden just above
                // reappears only in that case.
                ivCloseTip.visibility = View.VISIBLE
            }
            // Closed orders show the auto-close time and hide the expiry row; other orders do the
            // reverse. A null time shows the "unset" string.
            if (isClosed) {
                mvAutoClose.setMenuText(
                    StringUtils.appendColon(
                        this@PositionsCloseInfoActivity,
                        getString(R.string.auto_close_time)
                    ),
                    order.autoCloseTime?.let { DateUtils.formatDateTime(activity, it) }
                        ?: getString(R.string.all_unset),
                    order.autoCloseTime != null
                )
                mvAutoClose.visibility = View.VISIBLE
                mvExpiryTime.visibility = View.GONE
            } else {
                mvAutoClose.visibility = View.GONE
                mvExpiryTime.setMenuText(
                    StringUtils.appendColon(
                        this@PositionsCloseInfoActivity,
                        getString(R.string.expiry_time)
                    ),
                    order.expireTime?.let { DateUtils.formatDateTime(activity, it) }
                        ?: getString(R.string.all_unset),
                    order.expireTime != null
                )
                mvExpiryTime.visibility = View.VISIBLE
            }

            // The decimal places of `sellPrice` set the format for take-profit, stop-loss and
            // trailing-stop prices. For example, with scale 2, a take-profit of 1.005 becomes 1.01
            // under HALF_UP.
            val scale = order.sellPrice.scale()
            mvTakeProfit.setMenuText(
                StringUtils.appendColon(
                    this@PositionsCloseInfoActivity,
                    getString(R.string.entry_take_profit_hint)
                ),
                order.takeProfitPrice?.let {
                    NumberFormatter.formatWithScale(
                        it.setScale(scale, RoundingMode.HALF_UP),
                        false,
                        scale
                    )
                } ?: getString(R.string.all_unset),
                order.takeProfitPrice != null
            )

            mvStopLoss.setMenuText(
                StringUtils.appendColon(
                    this@PositionsCloseInfoActivity,
                    getString(R.string.entry_stop_loss_hint)
                ),
                order.stopLossPrice?.let {
                    NumberFormatter.formatWithScale(
                        it.setScale(scale, RoundingMode.HALF_UP),
                        false,
                        scale
                    )
                }
                    ?: getString(R.string.all_unset),
                order.stopLossPrice != null
            )

            // Shows "unset" when no trailing-stop pips are set. Otherwise it shows
            // `trailingStopLossString`, a space and the pip label, followed by "(price)" only when
            // a trailing-stop price exists.
            val tslDesc = if (order.trailingStopLossPips == null) {
                getString(R.string.all_unset)
            } else {
                val tslPriceStr = order.trailingStopLossPrice?.let {
                    NumberFormatter.formatWithScale(
                        it.setScale(scale, RoundingMode.HALF_UP),
                        false,
                        scale
                    )
                }
                String.format(
                    "%s%s",
                    "${orderDetailsInfo.trailingStopLossString} ${getString(R.string.txt_trail_loss_pip)}",
                    tslPriceStr?.let { "($it)" } ?: ""
                )
            }

            mvTrailStopLoss.setMenuText(
                StringUtils.appendColon(
                    this@PositionsCloseInfoActivity,
                    getString(R.string.hint_trailIng_stop_loss)
                ),
                tslDesc, order.trailingStopLossPips != null
            )

            // Closed orders show `openValue` and other orders show `orderValue`, each prefixed
            // directly by the currency code.
            mvOpenValue.setMenuText(
                StringUtils.appendColon(
                    this@PositionsCloseInfoActivity,
                    getString(if (isClosed) R.string.hint_opening_value else R.string.hint_value)
                ),
                "${instrumentInfo.currencyCode}${if (isClosed) orderDetailsInfo.openValue else orderDetailsInfo.orderValue}",
                true
            )
        }


        // The adapter is set only when events exist and instrument info is non-null; otherwise the
        // list view keeps whatever it held before.
        if (null != orderDetailsInfo.orderInfo && orderDetailsInfo.orderInfo.companyEvents != null && orderDetailsInfo.orderInfo.companyEvents.size > 0) {
            val currencies = orderDetailsInfo.instrumentInfo
            if (currencies != null) {
                companyEventAdapter = CompanyEventAdapter(
                    orderDetailsInfo.orderInfo
                        .assembleCompanyEvents(1, name, currencies)
                )
                binding?.rvCompanyEvents?.layoutManager =
                    LinearLayoutManager(this)
                binding?.rvCompanyEvents?.adapter = companyEventAdapter
            }
        }
    }

    /**
     * Returns without tracking or showing anything if details were never loaded. Otherwise it
     * records the share event, then opens the dialog with the URL from the presenter.
     */
    override fun showQRCode(url: String?) {
        val orderDetailsInfo = orderDetails ?: return
        EventTracker.trackOrderShare(
            false,
            2,
            "detail",
            "none",
            "none",
            "none",
            orderDetailsInfo.instrumentInfo.type,
            orderDetailsInfo.instrumentInfo.symbol,
        )
        val dialog = ShareOrderDialog(this)
        // Prefers the name shown in the header and falls back to `instrumentSymbol` only when the
        // binding or text is null; an empty header text is still used as-is.
        val symbolName = binding?.ovHeader?.symbolName?.text?.toString()
            ?: orderDetailsInfo.orderInfo.instrumentSymbol
        dialog.bindOrder(
            symbolName,
            orderDetailsInfo?.orderInfo!!.profitOrLoss.add(orderDetailsInfo.orderInfo!!.overnightFunding) ,
            orderDetailsInfo.instrumentInfo?.decimalPlace!!,
            orderDetailsInfo.orderInfo!!,
            orderDetailsInfo.orderInfo!!.closePrice,
            url
        )
        dialog.show()
    }

    /**
     * Delivery on the main thread lets the handler set LiveData `value` directly, which LiveData
     * permits only on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushQuotationInfo(event: QuotationInfo) {
        // Quotes for other symbols are ignored; the symbol match is case-insensitive.
        if (symbol != null && symbol!!.isNotEmpty() && event.symbol.equals(
                symbol,
                ignoreCase = true
            )
        ) {
            sharedViewModel.quotation.value = event
        }
    }

    override fun showInstrumentInfo(instrumentInfo: InstrumentInfo?) {
    }

    override fun showError(extra: String?) {
    }

    /**
     * Records the click with both analytics libraries; nothing else happens in this method.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(PositionsCloseInfoActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Unregisters the subscriber that `initView` registered, so quotes stop reaching this
     * destroyed activity.
     */
    override fun onDestroy() {
        // 取消行情订阅
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Copying the mutable field into a local `val` lets Kotlin smart-cast it to non-null. A
        // subscription is sent on each resume only while the socket reports that it is connected.
        val symbol = this.symbol
        if (symbol != null) {
            if (WebSocketManager.getInstance().isConnected) {
                TaskExecutor.instance.subscribe(symbol)
            }
        }
    }
}
