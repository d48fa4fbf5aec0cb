/*
 * Shows the price chart for the position being closed, either as candles or as a minute time line,
 * and overlays the order's open and close trade points on it. Changes to the shared view model's
 * order details or market data call loadKLines, which asks the presenter for data and gets the
 * results back through a ChartView callback. Candle results pass through applyKLines and then
 * refreshTradePoints, while time-line results register a minute processor directly. The chosen
 * interval lives in intervalType and intervalPickedByUser, and initView must set viewModel before
 * initData starts observing it.
 */
package com.zalnotix.module.trade.trade.view

import app.util.ViewUtils.dpToPx

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import analytics.EventTracker
import chart.ChartEvent
import com.github.jalvitra.klinechart.KLineEntity
import com.github.jalvitra.klinechart.biz.registerBusinessProcessor
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.base.utils.UiUtils.showDialogForced
import com.zalnotix.module.trade.databinding.FragmentPositionsCloseChartBinding
import com.zalnotix.module.trade.dialog.OrderTradePointDetailDialog
import com.zalnotix.module.trade.market.model.KLineInfo
import com.zalnotix.module.trade.trade.kChart.OrderTradePointBusinessProcessor
import com.zalnotix.module.trade.trade.kChart.OrderTradePointMinuteBusinessProcessor
import com.zalnotix.module.trade.trade.kChart.resolveTradePoints
import com.zalnotix.module.trade.trade.vm.OrderTradePoint
import com.zalnotix.module.trade.trade.vm.OrderTradePointType
import com.zalnotix.module.trade.trade.vm.PositionsCloseInfoSharedVM
import com.zalnotix.module.trade.widgets.BaseChartTabView
import app.kline.ChartSettings
import app.kline.KLineChartPresenter
import order.OrderDirection
import order.OrderStatus
import org.json.JSONObject
import com.github.jalvitra.klinechart.config.KChartTheme
import com.zalnotix.module.trade.trade.kChart.merge
import app.util.DateUtils

/**
 * 仓位关闭模块-行情相关界面
 */
class PositionsCloseChartFragment : BaseVBFragment<FragmentPositionsCloseChartBinding>() {
    /**
     * Obtained from the activity's ViewModelProvider, so other fragments in the same activity
     * share the same order details, market data and chart series.
     */
    private lateinit var viewModel: PositionsCloseInfoSharedVM
    /**
     * Created in initView, then reset and nulled in onDestroy; after that, the safe call in
     * loadKLines makes any load a no-op.
     */
    var klineDataLoader: KLineChartPresenter? = null

    /**
     * Set only by the tab listener and never cleared here; once true, resolveIntervalType ignores
     * local state and reads ChartSettings.
     */
    var intervalPickedByUser: Boolean = false
    /**
     * The interval last resolved or applied, or null before the first load or tab pick.
     */
    private var intervalType: ChartEvent? = null
    var kLineEntities: List<KLineEntity> = emptyList()
    /**
     * Kept mutually exclusive with kLineEntities, because each load path clears the other. The
     * chartSeries observer uses this to tell which chart mode is active.
     */
    private var timeLineInfos: List<KLineInfo> = emptyList()

    /**
     * Fetches again only when the user has picked an interval and ChartSettings now returns a
     * different one from the last used here. For example, if the previous interval was MI5 and the
     * setting now differs, loadKLines runs. Otherwise it only syncs the tab and the chart group to
     * the resolved interval.
     */
    override fun onVisible() {
        val previousInterval = intervalType
        val pickedInterval = resolveIntervalType()
        // A null previousInterval means nothing has loaded yet, so the first visibility never
        // forces a reload.
        val shouldReload = intervalPickedByUser && previousInterval != null && previousInterval != pickedInterval
        intervalType = pickedInterval
        binding?.minuteTabView?.setInitTimeTypeNoCallback(pickedInterval)
        if (shouldReload) {
            loadKLines()
        } else {
            binding?.chartGroup?.setLocalIntervalType(pickedInterval)
        }
    }

    /**
     * Precedence is the ChartSettings value once the user has picked, then the local intervalType,
     * then marketData, then MI5. Because loadKLines stores its result in intervalType, later
     * marketData values no longer change the interval unless the user has picked one. With no
     * pick, a null intervalType and null marketData, the result is MI5.
     */
    fun resolveIntervalType(): ChartEvent {
        if (intervalPickedByUser) {
            return ChartSettings.getIntervalType()
        }
        return intervalType ?: viewModel.marketData.value ?: ChartEvent.MI5
    }

    private fun loadKLines() {
        // Until order details arrive, calls from the marketData observer or the interval listener
        // return without loading.
        val orderDetail = viewModel.orderDetails.value?.orderInfo ?: return
        val interval = resolveIntervalType()
        intervalType = interval
        binding?.chartGroup?.setLocalIntervalType(interval)
        binding?.chartGroup?.updateChartVisibility(interval)
        // The third argument is true for every direction except SELL, including UNKNOWN.
        klineDataLoader?.loadChart(
            interval,
            orderDetail.instrumentSymbol,
            orderDetail.type != OrderDirection.SELL,
            object : KLineChartPresenter.ChartView {
                override fun loadKLinesHistory(kLineEntities: List<KLineEntity>) {}

                override fun loadKLinesMore(kLineEntities: List<KLineEntity>) {
                    binding?.chartGroup?.setCandleData(kLineEntities, false, false)
                }

                override fun pushQuotationInfo(kLineEntity: KLineEntity) {
                    val chartView = binding?.chartGroup?.chartView
                    if (chartView != null && kLineEntity != null) {
                        chartView.adapter?.changeLastItem(kLineEntity)
                    }
                }

                // An empty refresh keeps the current candles and markers, and the interval used is
                // the one captured when this load started.
                override fun refreshKLines(kLineEntities: List<KLineEntity>) {
                    if (!kLineEntities.isNullOrEmpty()) {
                        applyKLines(interval, kLineEntities)
                    }
                }

                override fun refreshTimeLines(kLineInfos: List<KLineInfo>) {
                    // Time-line mode has no candles; the time-line data is kept so a later
                    // chartSeries change can redraw the minute markers.
                    kLineEntities = emptyList()
                    // Stored even when empty, so the chartSeries observer then falls back to the
                    // candle path with an empty list.
                    timeLineInfos = kLineInfos
                    binding?.chartGroup?.setTimeLineData(kLineInfos)
                    if (!kLineInfos.isNullOrEmpty()) {
                        // Same steps as refreshMinuteTradePoints: a cancelled order gets no minute
                        // markers, and a missing minuteView stops it before registering.
                        if (viewModel.orderDetails.value?.orderInfo?.status != OrderStatus.CANCELLED) {
                            val points = resolveTradePoints(viewModel.chartSeries.value ?: emptyList(), kLineInfos)
                            val minuteView = binding?.chartGroup?.minuteView ?: return
                            val orderType = viewModel.orderDetails.value?.orderInfo?.type ?: OrderDirection.UNKNOWN
                            minuteView.registerBusinessProcessor(
                                OrderTradePointMinuteBusinessProcessor(
                                    points,
                                    orderType,
                                    ::showOrderTradePointDetail,
                                )
                            )
                            minuteView.notifyChanged()
                        }
                    }
                }
            },
        )
    }

    /**
     * Reached from the presenter's refresh and from the klineEntities observer, and it also
     * switches the fragment into candle mode.
     */
    fun applyKLines(interval: ChartEvent, kLineEntities: List<KLineEntity>) {
        intervalType = interval
        this.kLineEntities = kLineEntities
        timeLineInfos = emptyList()
        // 更新图表窗口数量
        binding?.chartGroup?.updateChartVisibility(interval)
        // 初始化流程
        binding?.chartGroup?.chartView?.apply {
            // Clearing first keeps candles from an earlier interval from mixing with the new set.
            adapter.clearData()
            setData(kLineEntities, true, false)
            startAnimation()
        }
        binding?.chartGroup?.chartView?.loadingMore = true

        // Markers are rebuilt after the data is set because merge aligns the chart series with
        // exactly these candles.
        refreshTradePoints(kLineEntities)
    }

    /**
     * 刷新交易点
     */
    fun refreshTradePoints(kLineEntities: List<KLineEntity>) {
        // A cancelled order gets no new processor, and the view is not notified.
        if (viewModel.orderDetails.value?.orderInfo?.status == OrderStatus.CANCELLED) {
            return
        }
        // A null chart series is treated as empty before merging it with the candles.
        val tradePoints = (viewModel.chartSeries.value ?: emptyList()).merge(kLineEntities)
        val chartView = binding?.chartGroup?.chartView ?: return
        val orderType = viewModel.orderDetails.value?.orderInfo?.type ?: OrderDirection.UNKNOWN
        chartView.registerBusinessProcessor(
            OrderTradePointBusinessProcessor(
                tradePoints,
                orderType,
                ::showOrderTradePointDetail,
            )
        )
        chartView.notifyChanged()
    }

    private fun refreshMinuteTradePoints(kLineInfos: List<KLineInfo>) {
        if (viewModel.orderDetails.value?.orderInfo?.status == OrderStatus.CANCELLED) {
            return
        }
        val points = resolveTradePoints(viewModel.chartSeries.value ?: emptyList(), kLineInfos)
        val minuteView = binding?.chartGroup?.minuteView ?: return
        val orderType = viewModel.orderDetails.value?.orderInfo?.type ?: OrderDirection.UNKNOWN
        minuteView.registerBusinessProcessor(
            OrderTradePointMinuteBusinessProcessor(
                points,
                orderType,
                ::showOrderTradePointDetail,
            )
        )
        minuteView.notifyChanged()
    }

    /**
     * An OPEN point shows the order's own direction, and a CLOSE point shows the opposite one, so
     * a close point of a BUY order appears as SELL. Any other order type, or missing order info,
     * gives UNKNOWN.
     */
    fun showOrderTradePointDetail(orderTradePoint: OrderTradePoint) {
        val orderInfo = viewModel.orderDetails.value?.orderInfo ?: return
        val position = viewModel.orderDetails.value?.orderInfo?.let {
            when (orderTradePoint.type) {
                OrderTradePointType.OPEN -> it.type
                OrderTradePointType.CLOSE -> when (it.type) {
                    OrderDirection.BUY -> OrderDirection.SELL
                    OrderDirection.SELL -> OrderDirection.BUY
                    else -> OrderDirection.UNKNOWN
                }
            }
        } ?: OrderDirection.UNKNOWN
        val dateTime = DateUtils.formatDateTime(requireContext(), orderTradePoint.timestamp)
        showDialogForced(
            OrderTradePointDetailDialog.getInstance(
                point = orderTradePoint,
                tradeDirection = position,
                priceScale = orderInfo.sellPrice.scale(),
                quantity = orderInfo.quantityStr,
                time = dateTime,
            ),
            childFragmentManager,
            "OrderTradePointDetailDialog"
        )
        // 埋点
        try {
            // Blank or null fields are sent as "none", and any exception here is swallowed, so
            // tracking cannot affect the dialog that is already shown.
            val properties = JSONObject().apply {
                put("instrument_symbol", orderInfo.instrumentSymbol.takeIf { !it.isNullOrBlank() } ?: "none")
                put("trade_direction", position.name.lowercase().takeIf { it.isNotBlank() } ?: "none")
                put("order_id", orderInfo.orderId.takeIf { !it.isNullOrBlank() } ?: "none")
            }
            EventTracker.sendEvent("InstrumentPointClick", properties)
        } catch (e: Exception) {
        }
    }

    override fun initData() {
        viewModel.orderDetails.observe(viewLifecycleOwner) {
            loadKLines()
        }
        viewModel.marketData.observe(viewLifecycleOwner) {
            loadKLines()
        }
        // Candles pushed through the view model skip the presenter and use the currently resolved
        // interval.
        viewModel.klineEntities.observe(viewLifecycleOwner) { entities ->
            applyKLines(resolveIntervalType(), entities)
        }
        // Reuses the last applied candles, or the last time-line data after a time-line load.
        viewModel.chartSeries.observe(viewLifecycleOwner) {
            // Time-line data takes priority, since a time-line load empties kLineEntities and a
            // candle load empties timeLineInfos.
            if (timeLineInfos.isNotEmpty()) {
                refreshMinuteTradePoints(timeLineInfos)
            } else {
                refreshTradePoints(kLineEntities)
            }
        }
    }

    override fun initListener() {
        binding?.minuteTabView?.setOnTabSelectListener(object : BaseChartTabView.TabSelectListener {
            override fun onTabSelected(interval: ChartEvent) {
                // After this, resolveIntervalType returns ChartSettings.getIntervalType() instead
                // of the interval assigned on the next line. Loading is reached through the
                // interval-change listener below, not from here.
                intervalPickedByUser = true
                intervalType = interval
                binding?.chartGroup?.setIntervalType(interval)
            }
        })
        binding?.chartGroup?.setOnIntervalTypeChangeListener {
            loadKLines()
        }
    }

    override fun initView() {
        val activity = requireActivity()
        // Activity scope is what lets the order data set elsewhere reach this fragment.
        viewModel = ViewModelProvider(activity)[PositionsCloseInfoSharedVM::class.java]
        klineDataLoader = KLineChartPresenter()
        // K线图颜色
        val theme = KChartTheme()
        binding?.chartGroup?.chartView?.setTheme(theme)
        binding?.chartGroup?.minuteView?.setTheme(theme)
        // Starts in candle mode, and updateChartVisibility switches views once an interval is
        // loaded.
        binding?.chartGroup?.minuteView?.isVisible = false
        binding?.chartGroup?.chartView?.isVisible = true
        // Caps horizontal zoom at 2.5.
        binding?.chartGroup?.chartView?.setScaleXMax(2.5f)
        // 上边间距
        val bottomPadding = dpToPx(0f)
        binding?.chartGroup?.chartView?.setTopPaddingWithInitRect(bottomPadding)
    }

    override fun onDestroy() {
        // The presenter is reset before the superclass teardown, and nulling it keeps any later
        // loadKLines call from reaching it.
        klineDataLoader?.reset()
        klineDataLoader = null
        super.onDestroy()
    }

    companion object
}
