/*
 * Shows the details of one open position and keeps them live. The fragment reads an order id,
 * symbol and side from its arguments, asks the presenter for the order details, and fills labels,
 * take-profit and stop-loss fields, margin and P/L text, and a K-line chart from the returned
 * OrderDetailsInfo. After that, EventBus events drive the updates: quotations refresh prices and
 * P/L, order events refresh the TP/SL views or show a closed-order dialog, and trailing-stop
 * events redraw the trailing stop. The chart interval comes from the user's tab choice, the
 * activity-shared view model or saved chart settings. EventBus registration happens in initView
 * and is undone in onDestroy.
 */
package com.zalnotix.module.trade.position.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import module.trade.calc.TradeCalculator
import chart.ChartEvent
import com.github.jalvitra.klinechart.KLineChartManager
import com.github.jalvitra.klinechart.KLineEntity
import com.github.jalvitra.klinechart.biz.registerBusinessProcessor
import com.github.jalvitra.klinechart.config.KLineStatus
import com.zalnotix.app.splash.view.CompositeCallbackHandler
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FragmentPositionInfoBinding
import com.zalnotix.module.trade.dialog.OrderTradePointDetailDialog
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.market.model.TrailingStopLossInfo
import com.zalnotix.module.trade.position.presenter.OrderDetailsPresenter
import com.zalnotix.module.trade.trade.kChart.OpenStopLineBusinessProcessor
import com.zalnotix.module.trade.trade.kChart.OpenStopLineType
import com.zalnotix.module.trade.trade.kChart.OrderTradePointBusinessProcessor
import com.zalnotix.module.trade.trade.kChart.PriceLine
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.view.CompanyEventAdapter
import com.zalnotix.module.trade.trade.vm.OrderTradePoint
import com.zalnotix.module.trade.trade.vm.OrderTradePointType
import com.zalnotix.module.trade.trade.vm.PositionsInfoSharedVM
import com.zalnotix.module.trade.widgets.BaseChartTabView
import com.zalnotix.module.trade.widgets.SetStopLossPop
import app.order.edit.OrderQrCodePresenter
import app.order.edit.OrderQrCodeView
import app.trade.callbacks.DispatchingListener
import order.OrderDirection
import order.OrderStatus
import trade.event.OrderEvent
import app.action.DialogHelper
import app.action.MarketColorUtils
import app.kline.ChartSettings
import app.kline.KLineChartPresenter
import trade.position.listeners.ActivityActionFunction
import trade.position.listeners.HalfDownValueFormatter
import trade.position.listeners.PositionInfoKLineListener
import trade.position.listeners.PositionsInfoCallbacks
import trade.position.listeners.PositionsInfoClickListener
import trade.position.listeners.PositionsInfoClickListener2
import trade.position.listeners.ViewClickDispatcher
import locator.ServiceLocator2
import mvp.PresenterBinding
import app.dialog.ShareOrderDialog
import app.lambdas.TaskExecutor
import com.github.jalvitra.klinechart.config.KChartTheme
import app.picker.TradeActions
import com.zalnotix.module.trade.trade.kChart.merge
import app.util.DateUtils
import app.util.KeyValueStore
import app.util.LanguageUtils
import app.util.NumberFormatter
import app.util.StringUtils
import app.util.ToastUtils
import app.util.ViewUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import kotlin.math.max
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is also the MVP view, so the presenter delivers its results to showOrderDetails,
 * showQRCode and showInstrumentInfo on this class.
 */
@PresenterBinding(OrderDetailsPresenter::class)
class PositionsInfoFragment :
    MvpVBFragment<FragmentPositionInfoBinding, OrderQrCodeView, OrderQrCodePresenter>(),
    OrderQrCodeView {

    /**
     * Read from the "param_orderid" argument. If it is null, initData binds nothing to the
     * presenter, creates no chart handler and requests no order details.
     */
    private var orderId: String? = null
    /**
     * Used by pushQuotationInfo to filter quotation events, compared without regard to case. A
     * null or empty value makes every quotation event be ignored.
     */
    var symbol: String? = null
    /**
     * Read from "is_sell" and passed to the chart handler on every loadChart call.
     */
    private var isSell = false
    /**
     * Set by showOrderDetails only when the order status is EXECUTED, and replaced by refreshOrder
     * with the cached order. While it is null, every event handler returns without doing anything.
     */
    var orderDetailsInfo: OrderDetailsInfo? = null
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity
     * shares its marketData and orderDetails values.
     */
    private var sharedViewModel: PositionsInfoSharedVM? = null
    @JvmField
    var updateHandler: KLineChartPresenter? = null
    /**
     * The last interval applied to the chart. onVisible compares it with a newly resolved interval
     * to decide whether to reload.
     */
    var chartTimeType: ChartEvent? = null
    private var companyEventAdapter: CompanyEventAdapter? = null
    /**
     * Stays true until the first onVisible finishes, so reloadChart shows the chart group's
     * loading state only for loads started before then.
     */
    private var initialLoad = true
    /**
     * Kept so openPositionUpdate can dismiss the stop-loss hint popup when the user opens the edit
     * screen.
     */
    private var stopLossPop: SetStopLossPop? = null
    /**
     * Becomes true once the user taps an interval tab. From then on resolveChartTimeType ignores
     * the stored and shared values and returns ChartSettings.getIntervalType().
     */
    var intervalUserSelected = false

    override fun initView() {
        // Uses requireActivity(), so initView must run while the fragment is attached.
        sharedViewModel = ViewModelProvider(requireActivity()).get(PositionsInfoSharedVM::class.java)
        arguments?.let {
            // These keys must match the ones written by the companion's instance().
            orderId = requireArguments().getString("param_orderid")
            symbol = requireArguments().getString("param_symbol")
            isSell = requireArguments().getBoolean("is_sell")
        }
        binding?.let {
            // Each description label gets a colon appended by StringUtils.appendColon. The
            // overnight-funding label on the next lines is the only one set without it.
            it.tvMMarginDesc.setText(StringUtils.appendColon(context, getString(R.string.hint_MMargin)))
            it.tvCurrentValueDesc.setText(StringUtils.appendColon(context, getString(R.string.hint_current_value)))
            it.tvInMarginDesc.setText(StringUtils.appendColon(context, getString(R.string.txt_margin)))
            it.tvPlDesc.setText(StringUtils.appendColon(context, getString(R.string.order_floating_pl)))
            it.tvOpenTimeDesc.setText(StringUtils.appendColon(context, getString(R.string.hint_open_time)))
            it.tvOpenReasonDesc.setText(StringUtils.appendColon(context, getString(R.string.hint_open_reason)))
            it.tvOpeningValueDesc.setText(StringUtils.appendColon(context, getString(R.string.hint_opening_value)))
            it.tvOvernightFundingDesc.setText(getString(R.string.hint_overnight_funding))
            // Picks a full-width colon for Chinese and an ASCII colon plus a space for every other
            // language.
            it.tvMenuColon.setText(if (LanguageUtils.isChineseLanguage(context)) "：" else ": ")
            it.tvStopLossDesc.setText(StringUtils.appendColon(context, getString(R.string.entry_stop_loss_hint)))
            it.tvAutoCloseDesc.setText(StringUtils.appendColon(context, getString(R.string.auto_close_time)))
            it.tvTakeProfitDesc.setText(StringUtils.appendColon(context, getString(R.string.entry_take_profit_hint)))
            it.tvTrailingStopLossDesc.setText(StringUtils.appendColon(context, getString(R.string.hint_trailIng_stop_loss)))
            it.tvOrderIdDesc.setText(StringUtils.appendColon(context, getString(R.string.hint_position_id)))
            it.tvOrderTypeDesc.setText(StringUtils.appendColon(context, getString(R.string.trade_account)))
            // Registers the @Subscribe methods pushQuotationInfo, refreshOrder and
            // refreshTrailingStopLossInfo. onDestroy unregisters them.
            EventBus.getDefault().register(this)
            it.openCloseImage.setOnClickListener(PositionsInfoClickListener(this, 0))
            it.tvCurrentPriceDesc.setOnClickListener(PositionsInfoClickListener2(this, 0))
        }
    }

    override fun initData() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed even
        // though the view model outlives it.
        sharedViewModel?.marketData?.observe(viewLifecycleOwner, Observer<ChartEvent> {
            updateMarketDropdownText(it)
        })

        val id = this.orderId
        val sym = this.symbol
        if (id != null && sym != null) {
            // The presenter needs the id and symbol bound before getOrderDetails is called, so the
            // binds come first.
            val presenter = mvpDelegate.getPresenter()
            presenter.bindOrderId(id)
            presenter.bindSymbol(sym)

            // Seeds the presenter with the cached bid and ask so it has prices before the first
            // quotation event arrives. If the symbol has no cached quotation, this step is
            // skipped.
            val info = TradeDataManager.shareManager().quotations[sym]
            if (info != null) {
                presenter.bindPrice(info.buyPrice, info.sellPrice)
            }

            updateHandler = KLineChartPresenter()
            // Skips the network request when details were already set on this instance.
            if (orderDetailsInfo == null) {
                presenter.getOrderDetails()
            }
        }

        // The stop-loss hint is shown at most once. The stored flag skips it, and so does any
        // cached order that already has a stop loss or a trailing stop.
        if (!KeyValueStore.getBooleanFlag("stop_loss_showed", false)) {
            val details = TradeDataManager.shareManager().orderDetails
            val hasStopLoss = details.any {
                // Uses !!, so every order in TradeDataManager.orderDetails must carry an orderInfo
                // or this check throws.
                it.orderInfo!!.stopLossPrice != null || it.orderInfo!!.trailingStopLossPips != null
            }
            if (hasStopLoss) {
                // Stores the flag and leaves initData, so the popup never appears for a user who
                // already has a stop on some order.
                KeyValueStore.putBoolean("stop_loss_showed", true, false)
                return
            }

            binding?.tvOrderEdit?.let { view ->
                view.post {
                    stopLossPop =
                        SetStopLossPop(this)
                    stopLossPop?.showPopupWindow(view)
                }
            }
        }
    }

    override fun initListener() {
        binding?.orderHeader?.setShareListener { ActivityActionFunction(this, 1).invoke() }
        binding?.orderHeader?.setOnClickListener(com.ixrevan.sns.internal.features.presentation.intro.ScreenClickDispatcher(this, 23))
        binding?.tvOrderEdit?.setOnClickListener(ViewClickDispatcher(this, 0))
        binding?.tvOrderClose?.setOnClickListener(com.zalnotix.module.user.dialog.ViewClickDispatcher(this, 27))
        binding?.tvOrderId?.setOnClickListener(PositionsInfoClickListener2(this, 1))
        binding?.tvOvernightFundingDesc?.setOnClickListener(PositionsInfoClickListener(this, 1))
        binding?.chartGroupView?.chartView?.setRefreshListener(PositionsInfoCallbacks(this))
        binding?.chartGroupView?.setOnIntervalTypeChangeListener(DispatchingListener(this, 4))
        binding?.minuteTabView?.setOnTabSelectListener(object : BaseChartTabView.TabSelectListener {
            override fun onTabSelected(event: ChartEvent) {
                // Marks the choice as the user's before storing it, so later calls to
                // resolveChartTimeType take the saved chart setting instead of the shared value.
                this@PositionsInfoFragment.intervalUserSelected = true
                this@PositionsInfoFragment.chartTimeType = event
                binding?.chartGroupView?.setIntervalType(event)
            }
        })
    }

    /**
     * Resolves the interval in this order: saved settings once the user has picked a tab, then the
     * stored chartTimeType, then the shared marketData value, then saved settings. Example: no tab
     * tapped, chartTimeType null, marketData holding H1 gives H1.
     */
    private fun resolveChartTimeType(): ChartEvent {
        if (intervalUserSelected) {
            return ChartSettings.getIntervalType()
        }
        var chartTimeType = this.chartTimeType
        if (chartTimeType == null) {
            chartTimeType = sharedViewModel?.marketData?.value
        }
        if (chartTimeType == null) {
            chartTimeType = ChartSettings.getIntervalType()
        }
        // Relies on ChartSettings.getIntervalType() returning a non-null value whenever the
        // earlier sources are null.
        return chartTimeType!!
    }

    fun reloadChart(symbol: String) {
        // Stores the resolved interval before loading, so onVisible later compares against the
        // interval that was actually requested.
        val chartEvent = resolveChartTimeType()
        chartTimeType = chartEvent
        // Re-aligns trade points with the entities already in the adapter. setChartData aligns
        // them again once new data arrives.
        refreshTradePoints()
        binding?.chartGroupView?.setLocalIntervalType(chartEvent)
        binding?.chartGroupView?.updateChartVisibility(chartEvent)
        // The chart group shows its loading state only on the first load.
        if (initialLoad) {
            binding?.chartGroupView?.showLoading(true)
        }
        // The listener is built around this fragment, which gives it access to methods such as
        // setChartData.
        updateHandler?.loadChart(chartEvent, symbol, isSell, PositionInfoKLineListener(this))
    }

    override fun onVisible() {
        super.onVisible()
        // Copied to a local so the null check and the subscribe call see the same value.
        val currentSymbol = symbol
        // Subscribes to the symbol'currentSymbol quotes only while the socket is connected.
        if (currentSymbol != null && WebSocketManager.getInstance().isConnected) {
            TaskExecutor.instance.subscribe(currentSymbol)
        }
        // Keeps the previous interval so it can be compared with the freshly resolved one.
        val chartEvent = chartTimeType
        val nextChartTimeType = resolveChartTimeType()
        // A reload is needed only after a user tab choice and when the interval differs. Example:
        // the tab set MI5, and the saved setting now resolves to H1, so the chart reloads with H1.
        val reloadIntervalChanged =
            intervalUserSelected && chartEvent != null && chartEvent != nextChartTimeType
        chartTimeType = nextChartTimeType
        // Uses the no-callback setter so restoring the tab does not fire onTabSelected and mark a
        // user choice.
        binding?.minuteTabView?.setInitTimeTypeNoCallback(nextChartTimeType)
        val info = orderDetailsInfo
        val orderInfo = if (info == null) null else info.orderInfo
        // A reload also needs loaded order details, because the instrument symbol comes from
        // orderInfo. Otherwise only the chart group's local interval is updated.
        if (reloadIntervalChanged && orderInfo != null) {
            val instrumentSymbol = orderInfo.instrumentSymbol
            this.reloadChart(instrumentSymbol)
        } else {
            binding?.chartGroupView?.setLocalIntervalType(nextChartTimeType)
        }
        // Cleared after the first visible pass, so later reloads never show the loading state.
        initialLoad = false
    }

    private fun updateMarketDropdownText(chartEvent: ChartEvent?) {
        var chartEvent = chartEvent
        if (chartEvent == null) {
            chartEvent = resolveChartTimeType()
        }
    }

    /**
     * Builds the trailing-stop text as "<trailingStopLossString> <pip label>" plus the price in
     * parentheses when a price exists. When trailingStopLossPips is null, it shows the unset text
     * in color_T3 instead.
     */
    private fun refreshTrailingStop(orderDetailsInfo: OrderDetailsInfo, updateChart: Boolean) {
        val orderInfo = orderDetailsInfo.orderInfo
        if (orderInfo != null) {
            // Whether a trailing stop is set depends on the pips, not the price. A stop with pips
            // but no price yet is shown without the parenthesised price.
            val isUnset = orderInfo.trailingStopLossPips == null
            val trailingStopLoss: String
            if (!isUnset) {
                var price: String? = null
                val trailingStopLossPrice = orderInfo.trailingStopLossPrice
                if (trailingStopLossPrice != null) {
                    // Uses the sell price's scale as the display precision. Example: sellPrice
                    // 1.23450 has scale 5, so a trailing price of 1.2345678 becomes 1.23457 with
                    // HALF_UP.
                    val scale = orderInfo.sellPrice.scale()
                    val scaledPrice = trailingStopLossPrice.setScale(scale, RoundingMode.HALF_UP)
                    price = NumberFormatter.formatWithScale(scaledPrice, false, scale)
                }

                trailingStopLoss = String.format(
                    "%s%s",
                    "${orderDetailsInfo.trailingStopLossString} ${getString(R.string.txt_trail_loss_pip)}",
                    if (price != null) "($price)" else ""
                )
            } else {
                trailingStopLoss = getString(R.string.all_unset)
            }

            var vb: FragmentPositionInfoBinding? = this.binding
            if (vb != null) {
                vb.tvTrailingStopLoss.text = trailingStopLoss
            }

            vb = this.binding
            if (vb != null) {
                var color = R.color.color_T3
                if (!isUnset) {
                    color = R.color.color_T1
                }

                vb.tvTrailingStopLoss.setTextColor(ContextCompat.getColor(requireContext(), color))
            }

            // Callers pass false when they redraw all chart lines themselves afterwards, which
            // avoids drawing twice.
            if (updateChart) {
                this.refreshStopLines(orderInfo)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshPriceViews() {
        val orderDetailsInfo = this.orderDetailsInfo
        if (orderDetailsInfo != null) {
            // infoPrice fills the current-price label and is also pushed to the chart as the last
            // and current price at the end of this method.
            val buyPrice = orderDetailsInfo.infoPrice
            val vb = this.binding
            if (vb != null) {
                vb.tvCurrentPrice.text = NumberFormatter.formatWithDefaults(buyPrice, false)
            }
            var binding = this.binding
            if (binding != null) {
                val plText = binding.tvPl
                var symbolCode = orderDetailsInfo.symbolCode
                val currentPl = orderDetailsInfo.currentPl
                val userProvider = ServiceLocator2.getInstance().userProvider
                // A logged-in user's currency code replaces the order's symbolCode in the P/L
                // label.
                if (userProvider.isLoggedIn()) {
                    symbolCode = userProvider.getUserInfo().currencyCode
                }

                val plString: CharSequence
                // A null P/L shows "<code> --". Otherwise the sign comes from a float comparison
                // and the absolute value is cut to 2 decimals with DOWN. Example: -12.349 becomes
                // "USD -12.34", and zero shows no sign.
                if (currentPl == null) {
                    plString = "$symbolCode --"
                } else {
                    var sign = ""
                    if (currentPl.toFloat() > 0.0f) {
                        sign = "+"
                    } else if (currentPl.toFloat() < 0.0f) {
                        sign = "-"
                    }

                    plString = "$symbolCode $sign" + NumberFormatter.formatTwoDecimals(
                        currentPl.abs().setScale(
                            2,
                            RoundingMode.DOWN
                        )
                    )
                }

                plText.text = plString
            }

            binding = this.binding
            if (binding != null) {
                binding.tvNetPl.setNumberWithoutCurrencyCode(orderDetailsInfo.currentNpl)
            }
            // For real-time-formula instruments, the margin on orderInfo is recomputed before the
            // margin labels are written. The rate is 1/leverage at 10 decimals. Example: leverage
            // 20 gives 0.0500000000. A zero leverage would make divide throw ArithmeticException.
            val realTimeFormula = orderDetailsInfo.instrumentInfo!!.isRealTimeFormula()
            if (realTimeFormula) {
                val spamRate = BigDecimal(1).divide(orderDetailsInfo.orderInfo!!.leverage, 10, RoundingMode.HALF_UP)
                orderDetailsInfo.orderInfo!!.margin = TradeCalculator.calcMargin(
                    (ServiceLocator2.getInstance().userProvider).region,
                    orderDetailsInfo.orderInfo!!.openingPrice,
                    orderDetailsInfo.partyPrice,
                    orderDetailsInfo.instrumentInfo,
                    orderDetailsInfo.orderInfo!!.volume,
                    spamRate,
                    false
                )
            }
            binding = this.binding
            if (binding != null) {
                // Margin values are prefixed with the user provider's region string, while the
                // current and opening values use the instrument's currency code.
                binding.tvIMargin.text =
                    (ServiceLocator2.getInstance().userProvider).region + " " + orderDetailsInfo.infoIMargin
            }
            binding = this.binding
            if (binding != null) {
                binding.tvMMargin.text =
                    (ServiceLocator2.getInstance().userProvider).region + " " + orderDetailsInfo.infoMMargin
            }
            binding = this.binding
            if (binding != null) {
                binding.tvCurrentValue.text =
                    orderDetailsInfo.instrumentInfo!!.currencyCode + " " + orderDetailsInfo.currentValue
            }
            binding = this.binding
            if (binding != null) {
                binding.tvOpeningValue.text =
                    orderDetailsInfo.instrumentInfo!!.currencyCode + " " + orderDetailsInfo.openValue
            }
            // A BUY position passes KLineStatus.Sell to the chart, and every other direction
            // passes Buy.
            val status = if (orderDetailsInfo.orderInfo!!.type === OrderDirection.BUY) {
                KLineStatus.Sell
            } else {
                KLineStatus.Buy
            }
            binding = this.binding
            if (binding != null) {
                binding.chartGroupView.updateLastPrice(buyPrice)
            }
            binding = this.binding
            if (binding != null) {
                binding.chartGroupView.setCurrentPrice(buyPrice, status, true)
            }
        }
    }

    /**
     * 刷新止盈止损
     */
    fun refreshTpSlViews(orderDetailsInfo: OrderDetailsInfo) {
        // Fills the take-profit, stop-loss, trailing-stop and auto-close views. Each unset value
        // shows the all_unset text in color_T3, and each set value is shown in color_T1.
        val orderInfo = orderDetailsInfo.orderInfo
        if (orderInfo != null) {
            // All prices here use the sell price's scale. Example: with scale 5, a take profit of
            // 1.2 is set to 1.20000 before formatting.
            val scale = orderInfo.sellPrice.scale()
            val takeProfitPrice = orderInfo.takeProfitPrice
            val binding = this.binding
            if (binding != null) {
                binding.tvTakeProfit.text = if (takeProfitPrice != null) NumberFormatter.formatWithScale(
                    takeProfitPrice.setScale(
                        scale,
                        RoundingMode.HALF_UP
                    ), false, scale
                ) else getString(R.string.all_unset)
            }
            if (binding != null) {
                binding.tvTakeProfit.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (takeProfitPrice == null) R.color.color_T3 else R.color.color_T1
                    )
                )
            }
            val stopLossPrice = orderInfo.stopLossPrice
            val stopLossBinding = this.binding
            if (stopLossBinding != null) {
                stopLossBinding.tvStopLoss.text = if (stopLossPrice != null) NumberFormatter.formatWithScale(
                    stopLossPrice.setScale(
                        scale,
                        RoundingMode.HALF_UP
                    ), false, scale
                ) else getString(R.string.all_unset)
            }
            val stopLossColorBinding: FragmentPositionInfoBinding? = this.binding
            if (stopLossColorBinding != null) {
                stopLossColorBinding.tvStopLoss.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (stopLossPrice == null) R.color.color_T3 else R.color.color_T1
                    )
                )
            }
            // Passes false because refreshStopLines runs once at the end of this method for all
            // lines.
            this.refreshTrailingStop(orderDetailsInfo, false)
            val autoCloseBinding = this.binding
            if (autoCloseBinding != null) {
                val autoCloseView: TextView = autoCloseBinding.tvAutoClose
                val currentOrderInfo = orderDetailsInfo.orderInfo
                // Reads orderInfo again, null-safely, for the auto-close time. The value is
                // formatted with DateUtils.formatDateTime against the activity.
                val autoCloseTime = if (currentOrderInfo == null) null else currentOrderInfo.autoCloseTime
                autoCloseView.text = if (autoCloseTime == null) {
                    getString(R.string.all_unset)
                } else {
                    DateUtils.formatDateTime(activity, autoCloseTime)
                }

                var color = R.color.color_T3
                if (autoCloseTime != null) {
                    color = R.color.color_T1
                }

                autoCloseView.setTextColor(ContextCompat.getColor(requireContext(), color))
            }
        }

        // Redraws the chart lines after all the text fields, which also refreshes the trade
        // points.
        this.refreshStopLines(orderDetailsInfo.orderInfo)
    }

    /**
     * Returns an empty list for a null order. Otherwise it adds a single OPEN point only when the
     * opening time parses to a positive millisecond value and the opening price is above zero.
     */
    fun buildTradePoints(orderInfo: OrderInfo?): List<OrderTradePoint> {
        val result = ArrayList<OrderTradePoint>()
        if (orderInfo == null) {
            return result
        }
        val openingAt = DateUtils.parseIsoToMillis(orderInfo.openingDatetime)
        if (openingAt > 0 && orderInfo.openingPrice.compareTo(BigDecimal.ZERO) > 0) {
            result.add(
                OrderTradePoint(
                    OrderTradePointType.OPEN,
                    orderInfo.openingPrice,
                    openingAt,
                    getString(R.string.trade_opening_price)
                )
            )
        }
        return result
    }

    /**
     * Collects the non-null entities currently in the chart adapter, aligns the trade points to
     * them with merge, and installs a processor that calls showOrderTradePointDetail when a point
     * is tapped.
     */
    fun refreshTradePoints() {
        val orderInfo = orderDetailsInfo?.orderInfo
        val points = buildTradePoints(orderInfo)
        val chartView = binding?.chartGroupView?.chartView
        val adapter = chartView?.adapter
        val data = adapter?.datas
        val validData = ArrayList<KLineEntity>()
        data?.forEach {
            if (it != null) {
                validData.add(it)
            }
        }
        val alignedPoints = points.merge(validData)
        // Returns before registering anything when no chart view exists. The points and alignment
        // built above are then discarded.
        val finalChartView = binding?.chartGroupView?.chartView ?: return
        // Falls back to OrderDirection.UNKNOWN while no order details are loaded.
        val direction = orderInfo?.type ?: OrderDirection.UNKNOWN
        finalChartView.registerBusinessProcessor(
            OrderTradePointBusinessProcessor(
                alignedPoints,
                direction,
                ::showOrderTradePointDetail
            )
        )
        finalChartView.notifyChanged()
    }

    fun showOrderTradePointDetail(point: OrderTradePoint) {
        // Taps are ignored until order details are loaded.
        val orderDetailsInfo = orderDetailsInfo ?: return
        val orderInfo = orderDetailsInfo.orderInfo
        val dateText = DateUtils.formatDateTime(requireContext(), point.timestamp)
        val quantity = orderInfo.quantityStr
        // Uses the sell price's scale as the dialog's decimal place, matching the TP/SL
        // formatting.
        val decimalPlace = orderInfo.sellPrice.scale()
        val dialog = OrderTradePointDetailDialog.getInstance(
            point, orderInfo.type, decimalPlace, quantity, dateText
        )
        // The dialog is added to childFragmentManager under a fixed tag.
        UiUtils.showDialogForced(dialog, childFragmentManager, "OrderTradePointDetailDialog")
    }

    /**
     * Builds the lines for stop loss, take profit and trailing stop, each only when its price is
     * non-null and non-zero, and always adds the open or order-price line. The same list is
     * installed on both the candle view and the minute view.
     */
    private fun refreshStopLines(orderInfo: OrderInfo) {
        val chartColorFactory =
            KLineChartManager.instantiate().colorFactory.chartFactory

        val stopLines = ArrayList<PriceLine>()

        val stopLossPrice = orderInfo.stopLossPrice
        // compareTo is used instead of equals, so 0 and 0.00 both count as zero and skip the line.
        if (stopLossPrice != null && stopLossPrice.compareTo(BigDecimal(0)) != 0) {
            stopLines.add(
                PriceLine(
                    OpenStopLineType.STOP_LOSS,
                    getString(R.string.trade_stop_loss_price),
                    stopLossPrice,
                    orderInfo.stopLossPriceString,
                    chartColorFactory.stopLossColor,
                    MarketColorUtils.colorMode != 0
                )
            )
        }

        val takeProfitPrice = orderInfo.takeProfitPrice
        if (takeProfitPrice != null && takeProfitPrice.compareTo(BigDecimal(0)) != 0) {
            stopLines.add(
                PriceLine(
                    OpenStopLineType.TAKE_PROFIT,
                    getString(R.string.trade_take_profit_price),
                    takeProfitPrice,
                    orderInfo.takeProfitPriceString,
                    chartColorFactory.takeProfitColor,
                    MarketColorUtils.colorMode == 0
                )
            )
        }

        val trailingStopLossPrice = orderInfo.trailingStopLossPrice
        if (trailingStopLossPrice != null && trailingStopLossPrice.compareTo(BigDecimal(0)) != 0) {
            stopLines.add(
                PriceLine(
                    OpenStopLineType.TRAILING_STOP_LOSS,
                    getString(R.string.hint_trailIng_stop_loss),
                    trailingStopLossPrice,
                    orderInfo.trailingStopLossPriceString,
                    chartColorFactory.trailingStopLossColor,
                    null
                )
            )
        }

        // An EXECUTED order draws its opening price under the opening-price label. Any other
        // status draws the order price under the order-price label.
        val openPrice = if (orderInfo.status === OrderStatus.EXECUTED) {
            orderInfo.openPriceBigDecimal
        } else {
            orderInfo.orderPriceBigDecimal
        }
        stopLines.add(
            PriceLine(
                OpenStopLineType.OPEN,
                getString(if (orderInfo.status === OrderStatus.EXECUTED) R.string.trade_opening_price else R.string.trade_order_price),
                openPrice,
                NumberFormatter.formatWithDefaults(openPrice, false),
                chartColorFactory.getOrderPriceColor(orderInfo.type === OrderDirection.BUY),
                orderInfo.type === OrderDirection.BUY
            )
        )

        binding?.chartGroupView?.chartView?.let {
            it.registerBusinessProcessor(OpenStopLineBusinessProcessor(stopLines))
            it.notifyChanged()
        }
        binding?.chartGroupView?.minuteView?.let {
            it.registerBusinessProcessor(OpenStopLineBusinessProcessor(stopLines))
            it.notifyChanged()
        }
        // Re-aligns the trade points too, so the open marker stays consistent with the redrawn
        // lines.
        refreshTradePoints()
    }

    /**
     * Opens UpdatePositionsActivity when isTP is true and closes the order otherwise. If the order
     * is no longer in TradeDataManager, it shows the closed-order dialog instead. Nothing happens
     * without details or a context.
     */
    fun openPositionUpdate(isTP: Boolean) {
        val orderDetailsInfo = orderDetailsInfo
        if (orderDetailsInfo != null) {
            val order = TradeDataManager.shareManager().findOrder(orderDetailsInfo.orderInfo!!.orderId)
            if (order == null) {
                this.showOrderClosedDialog()
            } else {
                if (isTP) {
                    val ctx = context
                    if (ctx != null) {
                        if (stopLossPop != null) {
                            // Opening the edit screen counts as having seen the hint, so the flag
                            // is stored and the popup dismissed before navigating.
                            KeyValueStore.putBoolean(
                                "stop_loss_showed",
                                true,
                                false
                            )
                            stopLossPop!!.dismiss()
                        }

                        UpdatePositionsActivity.start(
                            ctx,
                            orderDetailsInfo.orderInfo!!.orderId,
                            orderDetailsInfo.orderInfo!!.instrumentSymbol
                        )
                    }
                } else {
                    val ctx = context
                    if (ctx != null) {
                        // Delegates the close to TradeActions with this order's details and fixed
                        // flags.
                        TradeActions.closeSingleOrder(ctx, orderDetailsInfo, true, false, 3)
                    }
                }
            }
        }
    }

    /**
     * Records a share event with the instrument's type and symbol, then opens ShareOrderDialog
     * with the QR content. Nothing happens when the fragment has no activity or no loaded details.
     */
    override fun showQRCode(qr: String?) {
        val activity = activity
        if (activity != null) {
            val orderDetailsInfo = orderDetailsInfo
            if (orderDetailsInfo != null) {
                EventTracker.trackOrderShare(
                    true,
                    2,
                    "detail",
                    "none",
                    "none",
                    "none",
                    orderDetailsInfo.instrumentInfo!!.type,
                    orderDetailsInfo.instrumentInfo!!.symbol
                )
                val dialog = ShareOrderDialog(activity)
                var symbolName = orderDetailsInfo.orderInfo!!.instrumentSymbol
                val binding = this.binding
                if (binding != null) {
                    val symbolView: TextView? = binding.orderHeader.symbolName
                    if (symbolView != null) {
                        // Prefers the name shown in the order header over the raw instrument
                        // symbol when the header view exists.
                        symbolName = symbolView.text.toString()
                    }
                }

                // A missing net P/L is shared as zero.
                val currentNpl = orderDetailsInfo.currentNpl ?: BigDecimal(0)
                dialog.bindOrder(
                    symbolName,
                    currentNpl,
                    orderDetailsInfo.instrumentInfo!!.decimalPlace,
                    orderDetailsInfo.orderInfo,
                    orderDetailsInfo.infoPrice,
                    qr
                )
                dialog.show()
            }
        }
    }

    private fun showOrderClosedDialog() {
        // The confirm and detail buttons route to CompositeCallbackHandler(19) and
        // PositionsInfoCallbacks respectively.
        DialogHelper.showCommonDialog(
            activity,
            getString(R.string.title_closed_order),
            getString(R.string.close_order_content),
            getString(R.string.verify_ok_btn),
            getString(R.string.btn_check_detail),
            CompositeCallbackHandler(19),
            PositionsInfoCallbacks(this)
        )
    }

    /**
     * @param orderDetailsInfo 初始化界面
     */
    override fun showOrderDetails(orderDetailsInfo: OrderDetailsInfo) {
        // Any status other than EXECUTED, including a null orderInfo, ends the screen. When
        // orderInfo is present, the order is removed from TradeDataManager and a close event is
        // posted. The activity then finishes.
        // Nothing is stored in orderDetailsInfo, so later event handlers on this fragment return
        // early.
        if (orderDetailsInfo.orderInfo?.status !== OrderStatus.EXECUTED) {
            orderDetailsInfo.orderInfo?.let {
                TradeDataManager.shareManager().removeOrder(it.orderId)
                OrderEvent.postClose(it.orderId, it.instrumentSymbol)
            }
            ToastUtils.show(getString(R.string.title_closed_order))
            activity?.finish()
        } else {
            // Stores the details and publishes them to the shared view model before any view is
            // filled.
            this.orderDetailsInfo = orderDetailsInfo
            sharedViewModel?.orderDetails?.value = orderDetailsInfo
            // Picks a chart interval from the position's age: under 5 minutes MI1, under an hour
            // MI5, under a day H1, up to and including 7 days D1, and MO1 beyond that. Example:
            // opened 3 hours ago gives 10,800,000 ms, which is at least one hour but under a day,
            // so H1.
            val openingAt = DateUtils.parseIsoToMillis(orderDetailsInfo.orderInfo!!.openingDatetime)
            if (openingAt > 0L) {
                // Clamped at zero so a device clock behind the server still gives MI1.
                val elapsed = max(0L, System.currentTimeMillis() - openingAt)
                val minute = 60 * 1000L
                val hour = 60 * minute
                val day = 24 * hour
                // Writing marketData triggers the observer from initData. resolveChartTimeType
                // also falls back to this value while chartTimeType is null. The !! relies on
                // initView having created the view model.
                sharedViewModel!!.marketData.value = when {
                    elapsed < 5 * minute -> ChartEvent.MI1
                    elapsed < hour -> ChartEvent.MI5
                    elapsed < day -> ChartEvent.H1
                    elapsed <= 7 * day -> ChartEvent.D1
                    else -> ChartEvent.MO1
                }
            }

            // Always non-null here because it was assigned a few lines above. It is re-read as a
            // local for smart casting.
            val info = this.orderDetailsInfo
            if (info != null) {
                val orderInfo = info.orderInfo
                val status = if (orderInfo.type === OrderDirection.BUY) {
                    KLineStatus.Sell
                } else {
                    KLineStatus.Buy
                }

                val price = info.infoPrice
                binding?.chartGroupView?.setCurrentPrice(price, status, false)
                refreshStopLines(orderInfo)

                // The chart's value formatter takes its precision from the current buy price's
                // scale, not the sell price used by the text fields.
                val decimalPlace = orderInfo.currentBuyPrice.scale()
                binding?.chartGroupView?.setValueFormatter(HalfDownValueFormatter(decimalPlace))

                val theme = KChartTheme()
                binding?.chartGroupView?.chartView?.setTheme(theme)

                // The top padding is 0 dp, and the same value and theme are applied to both the
                // candle view and the minute view.
                val topPadding = ViewUtils.dpToPx(0f)
                binding?.chartGroupView?.chartView?.setTopPaddingWithInitRect(topPadding)
                binding?.chartGroupView?.minuteView?.setTheme(theme)
                binding?.chartGroupView?.minuteView?.setTopPaddingWithInitRect(topPadding)
                binding?.chartGroupView?.setSymbol(orderInfo.instrumentSymbol)
                // Loads the chart only after the theme, formatter and symbol are set on the chart
                // group.
                reloadChart(orderInfo.instrumentSymbol)
            }

            // The company-event list is built only when the order has events and instrument info
            // is present. It uses the first element of the pair returned for the instrument
            // symbol.
            if (orderDetailsInfo.orderInfo!!.companyEvents.size > 0 && orderDetailsInfo.instrumentInfo != null) {
                val companyEvents = TradeDataManager.shareManager()
                    .getDisplayNameAndDescription(orderDetailsInfo.instrumentInfo.symbol).first
                companyEventAdapter =
                    CompanyEventAdapter(orderDetailsInfo.orderInfo.assembleCompanyEvents(1, companyEvents, orderDetailsInfo.instrumentInfo))
                binding?.companyEventsList?.layoutManager = LinearLayoutManager(context)
                binding?.companyEventsList?.adapter = companyEventAdapter
            }

            binding?.tvOrderType?.text = getString(
                if ((ServiceLocator2.getInstance().userProvider).isSmsVerified()) R.string.account_demo else R.string.account_real
            )
            binding?.tvOrderId?.text = orderDetailsInfo.orderInfo.orderId
            binding?.orderHeader?.bindOrder(orderDetailsInfo.orderInfo)
            binding?.tvCurrentPrice?.text = NumberFormatter.formatWithDefaults(orderDetailsInfo.infoPrice, false)

            // Overnight funding is prefixed with the region and rounded to 2 decimals with
            // HALF_UP.
            binding?.tvOvernightFunding?.text = String.format(
                "%s %s",
                (ServiceLocator2.getInstance().userProvider).region,
                NumberFormatter.formatRounded(orderDetailsInfo.orderInfo!!.overnightFunding, 2, RoundingMode.HALF_UP, false)
            )

            // The opening price uses the sell price's scale with HALF_UP, like the TP/SL fields.
            binding?.tvOpeningPrice?.text = NumberFormatter.formatRounded(orderDetailsInfo.orderInfo.openingPrice, orderDetailsInfo.orderInfo.sellPrice.scale(), RoundingMode.HALF_UP, false)
            binding?.tvOpenTime?.text = DateUtils.formatDateAndTime(activity, orderDetailsInfo.orderInfo.openingDatetime)

            // The TP/SL views are filled before the price views, and refreshPriceViews runs last
            // because it may rewrite the margin on orderInfo.
            this.refreshTpSlViews(orderDetailsInfo)
            val orderInfo = orderDetailsInfo.orderInfo
            if (orderInfo != null) {
                binding?.tvOpenReason?.text = orderInfo.reason
                // The image is shown only for subType "ZalnotixOpened". Nothing here hides it
                // again.
                if (!TextUtils.isEmpty(orderInfo.subType) && orderInfo.subType == "ZalnotixOpened") {
                    binding?.openCloseImage?.visibility = View.VISIBLE
                }
            }

            this.refreshPriceViews()
        }
    }

    override fun onDestroy() {
        // Unregisters before the handler is reset, so no quotation arrives for a handler that is
        // already cleared.
        EventBus.getDefault().unregister(this)
        updateHandler?.reset()
        updateHandler = null
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushQuotationInfo(quotationInfo: QuotationInfo) {
        // Only quotations for this fragment's symbol pass, compared without regard to case.
        if (!symbol.isNullOrEmpty() && quotationInfo.symbol.equals(symbol, ignoreCase = true)) {
            updateHandler?.pushQuotation(quotationInfo)
            // Updates the chart and the presenter first, then stores the new prices on the loaded
            // order before refreshPriceViews reads the details.
            mvpDelegate.getPresenter().bindPrice(quotationInfo.buyPrice, quotationInfo.sellPrice)
            this.orderDetailsInfo?.let {
                it.orderInfo.currentBuyPrice = quotationInfo.buyPrice
                it.orderInfo.currentSellPrice = quotationInfo.sellPrice
            }
            refreshPriceViews()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrder(orderEvent: OrderEvent) {
        // Ignores events without an id, events that arrive while a close is in progress, events
        // before details load, and events for other orders.
        val orderId = orderEvent.orderId ?: return
        if (TradeActions.closeInProgress) return

        val currentOrderDetails = this.orderDetailsInfo ?: return
        if (orderId != currentOrderDetails.orderInfo!!.orderId) return

        // A modify event copies only take profit, stop loss and trailing-stop pips from the cached
        // order. Every other field of the loaded details keeps its value.
        if (orderEvent.isModify()) {
            val updatedOrder = TradeDataManager.shareManager().findOrder(currentOrderDetails.orderInfo!!.orderId) ?: return
            currentOrderDetails.orderInfo!!.takeProfitPrice = updatedOrder.orderInfo!!.takeProfitPrice
            currentOrderDetails.orderInfo!!.stopLossPrice = updatedOrder.orderInfo!!.stopLossPrice
            currentOrderDetails.orderInfo!!.trailingStopLossPips = updatedOrder.orderInfo!!.trailingStopLossPips
            refreshTpSlViews(currentOrderDetails)
        } else {
            val order = TradeDataManager.shareManager().findOrder(currentOrderDetails.orderInfo!!.orderId)
            if (order == null) {
                // When the order has vanished from the cache, the closed dialog is skipped if
                // symbolAliases holds an entry for this order id.
                if (TradeDataManager.shareManager().symbolAliases[orderEvent.orderId] == null) {
                    this.showOrderClosedDialog()
                }
            } else {
                // Otherwise the cached order replaces the loaded details entirely before the TP/SL
                // views refresh.
                this.orderDetailsInfo = order
                refreshTpSlViews(order)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTrailingStopLossInfo(trailingStopLossInfo: TrailingStopLossInfo) {
        val currentOrderDetails = this.orderDetailsInfo
        // Only the price is updated here. refreshTrailingStop then redraws both the text and the
        // chart lines.
        if (currentOrderDetails != null && currentOrderDetails.orderInfo.orderId == trailingStopLossInfo.orderId) {
            currentOrderDetails.orderInfo.trailingStopLossPrice = trailingStopLossInfo.trailingStopLossPrice
            refreshTrailingStop(currentOrderDetails, true)
        }
    }

    override fun showInstrumentInfo(instrumentInfo: InstrumentInfo?) {

    }

    fun setChartData(
        chartData: List<KLineEntity>,
        resetZoomAndAnimation: Boolean,
        animate: Boolean,
    ) {
        // A reset clears the adapter's data before setting the new list and starting the
        // animation. Otherwise the data is set in place.
        if (resetZoomAndAnimation) {
            binding?.chartGroupView?.chartView?.apply {
                adapter.clearData()
                setData(chartData, resetZoomAndAnimation, animate)
                startAnimation()
            }
        } else {
            binding?.chartGroupView?.chartView?.setData(chartData, resetZoomAndAnimation, animate)
        }
        // Trade points are re-aligned after every data change because merge depends on the
        // entities now in the adapter.
        refreshTradePoints()
    }

    companion object {
        /**
         * Writes the three argument keys that initView reads. A null id or symbol is stored as
         * given, and initData then skips the presenter setup.
         */
        fun instance(orderId: String?, symbol: String?, isSell: Boolean): PositionsInfoFragment {
            val fragment = PositionsInfoFragment()
            val args = Bundle()
            args.putString("param_orderid", orderId)
            args.putString("param_symbol", symbol)
            args.putBoolean("is_sell", isSell)
            fragment.arguments = args
            return fragment
        }
    }
}
