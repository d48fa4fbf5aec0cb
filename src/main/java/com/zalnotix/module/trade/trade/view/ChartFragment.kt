/*
 * Shows one instrument's price history, either as a K-line chart with main and child indicator tab
 * bars or as a per-minute time-share line, and lets the user turn a crosshair price into a price
 * alert. The "viewOrientation" argument picks the portrait or landscape layout, and so decides
 * which optional views exist. initView finds views, initData reads the arguments and binds the
 * presenter to the symbol, initListener wires gestures and tabs, and onVisible rebuilds the
 * indicator tabs from stored lists. Presenter callbacks feed candles and minute data. EventBus
 * events, registered in onCreate and removed in onDetach, keep the current price and the alert
 * lines up to date.
 */
package com.zalnotix.module.trade.trade.view

import app.io.BigDecimalUtils

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.kline.ChartSettings
import app.util.KeyValueStore
import app.util.AppUtils
import com.zalnotix.module.trade.market.view.ChartSettingsActivity
import trade.event.BuySellDirectChangeEvent
import app.trade.event.OrderEventHelper
import trade.event.QuotationRemindEvent
import chart.ChartEvent
import chart.ChartType
import com.github.jalvitra.klinechart.BaseKLineChartView
import com.github.jalvitra.klinechart.BaseMinuteView
import com.github.jalvitra.klinechart.DataHelper
import com.github.jalvitra.klinechart.KLineChartAdapter
import com.github.jalvitra.klinechart.KLineEntity
import com.github.jalvitra.klinechart.config.KLineStatus
import com.github.jalvitra.klinechart.draw.ChildStatus
import com.github.jalvitra.klinechart.draw.Status
import com.github.jalvitra.klinechart.entity.IMinuteLine
import com.github.jalvitra.klinechart.formatter.KLinDateFormat
import com.github.jalvitra.klinechart.model.TimeInfo
import com.github.jalvitra.klinechart.tab.TabConstants
import com.orhanobut.hawk.Hawk
import com.zalnotix.module.base.ui.fragment.MvpFragment
import app.util.ViewUtils
import locator.ServiceLocator2
import app.util.ToastUtils
import com.zalnotix.module.core.utils.track.EventReporter
import analytics.EventTracker
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.alert.model.AlertInfo
import com.zalnotix.module.trade.market.model.KLineInfo
import com.zalnotix.module.trade.market.model.MinuteLineEntity
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.presenter.ChartPresenter
import app.picker.TradeRequests
import com.zalnotix.module.trade.widgets.AlertImageView
import com.zalnotix.module.trade.widgets.ChartTabView
import com.zalnotix.module.trade.widgets.ChildIndicatorTabView
import com.zalnotix.module.trade.market.view.ChildStatusOrdinalComparator
import com.zalnotix.module.trade.widgets.ExpandChartTabView
import com.zalnotix.module.trade.widgets.GptAttractView
import com.zalnotix.module.trade.widgets.MainIndicatorTabView
import com.zalnotix.module.trade.market.view.StatusOrdinalComparator
import com.zalnotix.module.trade.widgets.SymbolGPTView
import com.zalnotix.module.trade.widgets.chart.ZalnoTixChartView
import com.zalnotix.module.trade.widgets.chart.ZalnoTixMinuteView
import com.zalnotix.module.trade.widgets.chart.MinuteFloatView
import notice.ChartAlertPresenter
import notice.ChartAlertView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import mvp.PresenterBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import order.OrderDirection
import java.math.BigDecimal
import java.util.Date

/**
 * Fragment acting as the ChartAlertView. The presenter reached through mvpDelegate loads K-lines
 * and minute data and creates alerts, and it answers through the show* callbacks below.
 */
@PresenterBinding(ChartPresenter::class)
class ChartFragment : MvpFragment<ChartAlertView, ChartAlertPresenter>(), ChartAlertView {

    /**
     * Found only in the portrait layout; in landscape it stays null, so the GPT guide bubble is
     * neither added nor removed.
     */
    var rootLayout: RelativeLayout? = null
    /**
     * Present in both layouts; it toggles orientation and is passed to the float views so they can
     * account for it.
     */
    lateinit var rotateScreenView: ImageView
    /**
     * Portrait-only views; all stay null in landscape, hence the safe calls wherever they are
     * used.
     */
    var symbolGptView: SymbolGPTView? = null
    var verticalTabView: ChartTabView? = null

    var fullTradeView: ImageView? = null
    var chartSettingView: ImageView? = null
    var recordRedDot: ImageView? = null
    lateinit var indicatorGroup: Group
    lateinit var indicatorDivider: View
    lateinit var mainIndicatorTab: MainIndicatorTabView
    lateinit var childIndicatorTab: ChildIndicatorTabView
    /**
     * Landscape-only interval tab bar; null in portrait.
     */
    var horizontalTabView: ExpandChartTabView? = null
    var tradeFullTipGroup: Group? = null
    var tradeFullOkView: TextView? = null
    lateinit var contentLayout: ConstraintLayout
    lateinit var minuteView: ZalnoTixMinuteView
    lateinit var chartView: ZalnoTixChartView

    /**
     * The single adapter behind chartView. Full loads replace its data, paging adds to either end,
     * live updates change the last item, and the selection listener reads neighbours from it.
     */
    val klineAdapter: KLineChartAdapter<KLineEntity> = KLineChartAdapter()

    /**
     * Instrument type from TradeDataManager; it is only sent with alert tracking.
     */
    var symbolTag: String? = null
    /**
     * Set from the "symbolCode" argument in initData. EventBus handlers check isInitialized
     * because registration in onCreate happens before that.
     */
    lateinit var symbol: String
    @JvmField
    var symbolScale = 0
    /**
     * Overwritten from the arguments in getLayout and again in initData; false selects the
     * landscape layout.
     */
    var isPortrait = true
    /**
     * From the "show_tip_tag" argument: 1 shows the full-screen trade tip and 3 adds the GPT guide
     * bubble. Other values show nothing.
     */
    var showTipTag: Int = DEFAULT_INT

    /**
     * Lets onVisible skip its refresh block on the first call and run it on every later one.
     */
    var firstLoad: Boolean = true
    /**
     * Written in onVisible from the stored indicator lists and read by updateIndicatorVisibility
     * to hide empty tab bars.
     */
    var mainIndicatorsEmpty: Boolean = false
    var childIndicatorsEmpty: Boolean = false

    @JvmField
    var quotation: QuotationInfo? = null
    @JvmField
    var isLoading = false

    @JvmField
    var isVisibleToUser = false

    @JvmField
    var pendingDialog: Dialog? = null
    @JvmField
    var alertEnabled = true
    @JvmField
    var pendingAlertCreate = false
    /**
     * Price last read from a crosshair; createPriceAlert uses it and does nothing while it is
     * null.
     */
    var alertPrice: BigDecimal? = null
    /**
     * Dismissed on any configuration change if it is showing.
     */
    var configDialog: Dialog? = null
    @JvmField
    var tipDialog: Dialog? = null
    /**
     * Tags ("alert_<id>") of the alert lines built by the last refreshAlertLines; compared with
     * the chart's own tag list to find marker views to remove.
     */
    val alertTags = ArrayList<String>()

    companion object {
        // 默认值
        const val DEFAULT_INT = 0
    }

    /**
     * The layout depends on orientation, so the flag must be read here before any view lookup.
     */
    override fun getLayout(): Int {
        arguments?.let {
            isPortrait = it.getBoolean("viewOrientation")
        }
        // Portrait uses fragment_chart and landscape uses fragment_chart_land; the optional fields
        // in initView follow the same split.
        return if (isPortrait) R.layout.fragment_chart else R.layout.fragment_chart_land
    }

    override fun initView() {
        contentLayout = rootView.findViewById(R.id.cslChartContent)
        minuteView = rootView.findViewById(R.id.minuteView)
        chartView = rootView.findViewById(R.id.mtcv)
        rotateScreenView = rootView.findViewById(R.id.ivRotateScreen)

        if (isPortrait) {
            rootLayout = rootView.findViewById(R.id.rlRoot)
            fullTradeView = rootView.findViewById(R.id.ivFullTrade)
            chartSettingView = rootView.findViewById(R.id.ivChartSetting)
            recordRedDot = rootView.findViewById(R.id.ivRedSet)
            verticalTabView = rootView.findViewById(R.id.verticalTabLayout)
            symbolGptView = rootView.findViewById(R.id.symbolGptView)
            tradeFullOkView = rootView.findViewById(R.id.tvTradeFullOk)
            tradeFullTipGroup = rootView.findViewById(R.id.groupTradeFullTip)
        } else {
            horizontalTabView = rootView.findViewById(R.id.horizontalTabLayout)
        }
        indicatorGroup = rootView.findViewById(R.id.groupIndicator)
        indicatorDivider = rootView.findViewById(R.id.viewDivider)
        mainIndicatorTab = rootView.findViewById(R.id.mainIndicatorTab)
        childIndicatorTab = rootView.findViewById(R.id.childIndicatorTab)

        // On first run the stored main-indicator list is seeded with every Status, so onVisible
        // has a list of tabs to build.
        if (!KeyValueStore.containsKey("MAIN_INDICATORS")) {
            KeyValueStore.putObject(Status.getStatusList(), "MAIN_INDICATORS")
        }

        mainIndicatorTab.setOnTabClickListener(object :
            MainIndicatorTabView.TabClickListener {
            override fun onTabClick(tabIndex: Int) {
                // Tracking name is "Click_chartindex_" plus the enum name of the ordinal clicked.
                EventReporter.trackSimpleEvent("Click_chartindex_" + Status.valueByOrdinal(tabIndex).name)
                // Tab indexes are Status ordinals: the indicator is enabled before it is set, so
                // the chart draws it at once.
                chartView.setMainIndicatorEnabled(true)
                chartView.setMainIndicator(Status.valueByOrdinal(tabIndex))
            }

            override fun onTabCleared() {
                // Clearing disables the main indicator and drops the selection.
                chartView.setMainIndicatorEnabled(false)
                chartView.setMainIndicator(null)
            }
        })

        // 副图
        if (!KeyValueStore.containsKey("CHILD_INDICATORS")) {
            // Seeded with every ChildStatus on first run, like the main list.
            KeyValueStore.putObject(ChildStatus.getStatusList(), "CHILD_INDICATORS")
        }

        childIndicatorTab.setOnTabClickListener(object : ChildIndicatorTabView.OnTabClickListener {
            override fun onTabClick(position: Int) {
                EventReporter.trackSimpleEvent("Click_chartindex_" + ChildStatus.valueByOrdinal(position).name)

                // Indicator values are recalculated over the adapter's data before the child
                // drawing switches; the step is skipped while the chart has no adapter.
                val chart: BaseKLineChartView = chartView
                ChildStatus.valueByOrdinal(position).resid
                @Suppress("UNCHECKED_CAST")
                val adapter = chart.adapter as KLineChartAdapter<KLineEntity>?
                if (adapter != null) {
                    DataHelper.calculate(adapter.datas)
                }
                // position is a ChildStatus ordinal, the same value onVisible replays for a stored
                // selection.
                chart.setChildDraw(position)
                val chartLayoutParam = chartView.layoutParams
                // Showing a child indicator makes the portrait chart taller (359dp against 268dp
                // in resetChildDrawHeight); in landscape it matches the parent.
                if (isPortrait) {
                    chartLayoutParam.height = ViewUtils.dimenToPixelSize(R.dimen.base359dp)
                } else {
                    chartLayoutParam.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                chartView.layoutParams = chartLayoutParam
            }

            override fun onTabCleared() {
                // Hides the child drawing and shrinks the chart back to its base height.
                resetChildDrawHeight()
            }
        })

        // Rotate button drawn slightly translucent over the chart.
        rotateScreenView.alpha = 0.8f

        // Style mapping to setLine arguments: Candlesticks gives (false, false), Line gives (true,
        // true) and any other style gives (true, false). updateChartType repeats this mapping.
        val chartStyle = ChartSettings.getChartType()
        chartView.mainDraw.setLine(
            chartStyle != ChartType.Candlesticks,
            chartStyle == ChartType.Line,
        )
        chartView.invalidate()

        // 埋点
        fullTradeView?.let { BigDecimalUtils.setViewId(it, "tradingview_trading") }
    }

    override fun initData() {
        val presenterHolder = mvpDelegate
        arguments?.let {
            // Missing symbol becomes ""; the isEmpty check below then skips presenter binding.
            symbol = it.getString("symbolCode", "")
            symbolScale = it.getInt("symbolScale")

            minuteView.symbol = symbol
            chartView.symbol = symbol

            // Symbols with GPT content get the GPT entrance, in portrait only.
            val symbolInfo = TradeDataManager.shareManager().gptSymbols[symbol]
            isPortrait = it.getBoolean("viewOrientation")
            showTipTag = it.getInt("show_tip_tag", DEFAULT_INT)
            if (isPortrait && symbolInfo != null) {
                symbolGptView?.let { gptView ->
                    gptView.symbolInfo = symbolInfo
                    gptView.content = symbol
                    gptView.visibility = View.VISIBLE
                    gptView.strategyCallback = object : SymbolGPTView.StrategyCallback {}
                    // Last seen update time is stored under "update_time_" + symbol; the text
                    // turns color_B1 when the symbol's updateTime is newer, otherwise color_T2.
                    val lastUpdateTime = KeyValueStore.getLongValue(0L, "update_time_" + gptView.content, false)
                    gptView.binding.tvStartGpt.setTextColor(
                        ContextCompat.getColor(
                            gptView.context,
                            if (symbolInfo.updateTime > lastUpdateTime) R.color.color_B1 else R.color.color_T2
                        )
                    )
                    EventTracker.trackZalnotixGptShow("entrance", symbol)
                }
            }

            // Without a symbol, no formatters are set, no loading is shown and the presenter is
            // never bound, so no chart data arrives.
            if (!TextUtils.isEmpty(symbol)) {
                symbolTag = TradeDataManager.shareManager().getInstrumentType(symbol)
                quotation = TradeDataManager.shareManager().quotations[symbol]

                // The formatters receive the fragment so they can read its state, such as the
                // symbol.
                chartView.setValueFormatter(ChartFormatterListener(this))
                minuteView.setValueFormatter(ChartValueListener(this))
                // klineDirection true draws the current-price line for Sell, false for Buy;
                // onVisible reapplies the same rule.
                chartView.currentPaint.setType(
                    if (ChartSettings.klineDirection) KLineStatus.Sell else KLineStatus.Buy
                )
                chartView.currentPaint.setLineTitle(getString(R.string.chart_tag_price))
                chartView.currentPaint.setTitleColor(chartView.currentPaint.linePaint.color)
                // Loading state stays until showEntities or showInfos calls finishLoading.
                chartView.justShowLoading()
                // Binding the symbol starts the presenter's data loading for this instrument.
                mvpDelegate.getPresenter().bindSymbol(symbol)
            }

            // 全屏下单图标加提示气泡
            if (isPortrait) {
                when (showTipTag) {
                    1 -> {
                        tradeFullTipGroup?.visibility = View.VISIBLE
                    }
                    3 -> {
                        val gptView = symbolGptView
                        val context = requireContext()
                        // The bubble is only placed when the GPT entrance is actually shown.
                        if (gptView != null && gptView.visibility == View.VISIBLE && context != null) {
                            val root = rootLayout
                            // The "gptView" tag keeps a second initData from adding another
                            // bubble; removeGptView finds it by the same tag in onStop.
                            if (root != null && root.findViewWithTag<View>("gptView") == null) {
                                val attractView = GptAttractView(context)
                                attractView.tag = "gptView"
                                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                                params.addRule(RelativeLayout.ABOVE, R.id.symbolGptView)
                                params.addRule(RelativeLayout.ALIGN_END, R.id.symbolGptView)
                                // A negative margin pulls the bubble down so it overlaps the
                                // entrance view.
                                params.bottomMargin = ViewUtils.dimenToPixelSize(R.dimen.negativeBase8dp)
                                root.addView(attractView, params)
                                val trackSymbol = symbol
                                try {
                                    val params = JSONObject()
                                    params.put(
                                        "instrument_symbol",
                                        if (trackSymbol.isEmpty() || trackSymbol == "none") "none" else trackSymbol
                                    )
                                    EventTracker.sendEvent("GPTGuideShow", params)
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // Runs even when there are no arguments.
        mvpDelegate.getPresenter().loadNotificationSets()
    }

    override fun initListener() {

        // Pulling past the chart's start asks the presenter for the earlier K-lines.
        chartView.setRefreshListener { mvpDelegate.getPresenter().loadLeftBeginKLine() }
        chartView.setOnSelectedChangedListener(object : BaseKLineChartView.OnSelectedChangedListener {
            override fun onSelectedChanged(view: BaseKLineChartView?, point: Any?, index: Int, xPosition: Float, yPosition: Float) {
                // Only K-line points open the float view; other point types are ignored.
                if (point is KLineEntity) {
                    val entity = point
                    var pre: KLineEntity? = null
                    // The first candle has no previous one, so pre stays null for index 0.
                    if (index > 0) {
                        pre = klineAdapter.getItem(index - 1)
                    }
                    val closePrice = entity.Open
                    // The float view gets the selected candle, its predecessor and fixed offsets
                    // of 30dp and 24dp.
                    chartView?.showFloatView(
                        symbol, entity, pre, index, xPosition, ViewUtils.dpToPx(30f),
                        ViewUtils.dimenToPixelSize(R.dimen.base24dp), rotateScreenView
                    )
                }
            }

            // Ending selection removes the float view and any crosshair alert icon, also dropping
            // its click listener.
            override fun onUnSelected(view: BaseKLineChartView?) {
                chartView?.let { chart ->
                    chart.dismissFloatView(rotateScreenView)
                    chart.findViewWithTag<AlertImageView>("crossHairAlert")?.let {
                        it.setOnClickListener(null)
                        chart.removeView(it)
                    }
                }
            }

            override fun onCrossHairDraw(view: BaseKLineChartView?, crossHairPrice: String?, xPosition: Float, yPosition: Float) {
                if (!crossHairPrice.isNullOrEmpty()) {
                    try {
                        // Text that BigDecimal cannot parse throws, is caught and logged, and
                        // leaves the previous alertPrice in place.
                        alertPrice = BigDecimal(crossHairPrice)
                        chartView?.run {
                            val listener: View.OnClickListener = View.OnClickListener {
                                createPriceAlert()
                            }

                            // Below mainBottom the crosshair is outside the main price area, so
                            // the alert icon is removed instead of placed.
                            if (yPosition > mainBottom) {
                                findViewWithTag<AlertImageView>("crossHairAlert")?.let {
                                    it.setOnClickListener(null)
                                    removeView(it)
                                }
                            } else {
                                // The icon is tagged "crossHairAlert" so later draws and
                                // onUnSelected can find it; clicking it calls createPriceAlert.
                                val alertImageView = addAlertImageView("crossHairAlert", true, xPosition, yPosition)

                                alertImageView?.setOnClickListener(listener)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

        // The fragment is handed to these listener objects so they can call back into it.
        chartView.setOnAlertLineDrawListener(ChartTabListener(this))
        chartView.setOnChartListener(ChartFormatterListener(this))

        minuteView.setOnSelectedChangedListener(object : BaseMinuteView.OnSelectedChangedListener {
            override fun onSelectedChanged(view: BaseMinuteView?, entity: Any?, index: Int, x: Float, y: Float) {
                // The entity is cast to MinuteLineEntity; any other type throws here.
                minuteView.updateFloatView(entity as MinuteLineEntity, index, x)
            }

            override fun onUnSelected(view: BaseMinuteView?) {
                // The minute float view is found by its tag and removed.
                minuteView.findViewWithTag<MinuteFloatView>("MinuteFloatView")?.let {
                    minuteView.removeView(it)
                }
            }

            override fun onCrossHairDraw(view: BaseMinuteView?, price: String?, x: Float, y: Float) {
                if (!price.isNullOrEmpty()) {
                    try {
                        // The price is trimmed before parsing; parse failures are caught, as in
                        // the K-line listener.
                        alertPrice = BigDecimal(price.trim())
                        minuteView.showCrossHairAlert(y, price, View.OnClickListener { createPriceAlert() })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

        // Minute chart events, vertical tab selection and horizontal tab selection each go to a
        // listener holding this fragment.
        minuteView.setOnChartListener(MinuteChartListener(this))

        verticalTabView?.setOnTabSelectListener(ChartTabListener(this))

        horizontalTabView?.setOnTabSelectListener(KLineTabListener(this))

        // 全屏下单: the tip is marked seen and hidden, then the full-screen trade opens
        fullTradeView?.setOnClickListener { v ->
            if (!AppUtils.isFastClick(1000L, v)) {
                hideTradeFullTip()
                TradeFullActivity.startActivity(requireContext(), symbol)
            }
        }
        // The tip's OK button only marks the tip as seen and hides it.
        tradeFullOkView?.setOnClickListener { v -> if (!AppUtils.isFastClick(1000L, v)) hideTradeFullTip() }
        // Settings open without a fast-click check.
        chartSettingView?.setOnClickListener { ChartSettingsActivity.startActivity(requireContext()) }
        // Portrait asks for landscape and landscape for portrait; the host swaps its fragments.
        rotateScreenView.setOnClickListener {
            activity?.requestedOrientation = if (isPortrait) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun hideTradeFullTip() {
        // Stores "trade_full_screen_show" = true, then hides the tip.
        KeyValueStore.putBoolean("trade_full_screen_show", true, false)
        tradeFullTipGroup?.visibility = View.GONE
    }

    /**
     * Records visibility; when true, creates the pending price alert at once if logged in, or
     * starts login and marks it pending for onVisible.
     */
    override fun setLoading(visible: Boolean) {
        isVisibleToUser = visible
        if (!visible) {
            return
        }
        if (!ServiceLocator2.getInstance().userProvider.isLoggedIn()) {
            pendingAlertCreate = true
            ServiceLocator2.getInstance().userProvider.startLoginFlow(requireContext())
        } else {
            createPriceAlert()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Portrait prefers a one-time lastIntervalType over the saved interval and clears it after
        // use.
        var type: ChartEvent = ChartSettings.getIntervalType()
        if (isPortrait) {
            ChartSettings.lastIntervalType?.let { type = it }
            verticalTabView?.setInitTimeType(type)
            ChartSettings.lastIntervalType = null
        } else {
            // Landscape only restores intervals that exist among the expanded tabs; other values
            // leave the bar as it is.
            if (horizontalTabView != null && ChartEvent.getExpandTabs().contains(type)) {
                horizontalTabView?.setInitTimeType(type)
            }
        }

        // Settings can change while the fragment is hidden, so later visits re-read them.
        if (!firstLoad) {
            if (isPortrait) {
                // Ordinal plus one: values 1, 2 and 3 (ordinals 0 to 2) are saved again as
                // Candlesticks, Line and Lines, then the chart is redrawn with that style.
                val chartType = ChartSettings.getChartType().ordinal + 1
                if (chartType == 1 || chartType == 2 || chartType == 3) {
                    when (chartType) {
                        1 -> ChartSettings.saveChartType(ChartType.Candlesticks)
                        2 -> ChartSettings.saveChartType(ChartType.Line)
                        3 -> ChartSettings.saveChartType(ChartType.Lines)
                    }
                    updateChartType()
                }
            }

            if (chartView != null) {
                // Alert lines are rebuilt without an immediate redraw; the invalidate below
                // repaints.
                refreshAlertLines(false)
                chartView.currentPaint
                    .setType(
                        if (ChartSettings.klineDirection) KLineStatus.Sell else KLineStatus.Buy
                    )
                    .setTitleColor(chartView.currentPaint.linePaint.color)

                // Restores the chart's horizontal scale from its stored value.
                chartView.scaleX = chartView.localScale
                chartView.invalidate()
            }

            // Finishes an alert that was waiting for login; the flag is cleared either way.
            if (pendingAlertCreate && ServiceLocator2.getInstance().userProvider.isLoggedIn()) {
                createPriceAlert()
            }
            pendingAlertCreate = false
        }

        // The settings red dot is hidden only when both Hawk flags are true.
        recordRedDot?.visibility =
            if (Hawk.get("record_chart_set", false) && Hawk.get("record_trade_set", false)) View.GONE else View.VISIBLE
        firstLoad = false
        // 设置主、附图指标栏目
        val mainSelect = KeyValueStore.getIntValue(-1, "MAIN_INDICATORS_SELECT", false)
        TabConstants.MAIN_POSITION = mainSelect
        val mainIndicatorBean: Status? = if (mainSelect != -1) {
            Status.valueByOrdinal(mainSelect)
        } else {
            chartView.setMainIndicatorEnabled(false)
            null
        }
        @Suppress("UNCHECKED_CAST")
        val mainIndicators = KeyValueStore.getObject("MAIN_INDICATORS", null) as List<Status>?
        val mainTab = mainIndicatorTab
        // Tab views and the tab's status list are rebuilt from scratch each visit, so edits made
        // in settings appear.
        mainTab.removeAllViews()
        val mainTabItems = mainTab.statusList
        mainTabItems.clear()
        if (!mainIndicators.isNullOrEmpty()) {
            // Items are shown in the order set by StatusOrdinalComparator, not in stored order.
            mainTabItems.addAll(mainIndicators.sortedWith(StatusOrdinalComparator()))
            for (item in mainTabItems) {
                val itemView = TextView(mainTab.context)
                itemView.textSize = 13f
                itemView.setTextColor(mainTab.context.getColor(R.color.color_T1))
                itemView.setText(item.resid)
                itemView.layoutParams = mainTab.mIndicatorLp
                itemView.gravity = Gravity.CENTER
                // The tag holds the ordinal and the tab view handles clicks, which reach the
                // listener set in initView.
                itemView.tag = item.ordinal
                itemView.setOnClickListener(mainTab)
                mainTab.addView(itemView)
                // The stored selection is highlighted and its click is replayed so the chart draws
                // that indicator again.
                if (mainIndicatorBean != null && item.name == mainIndicatorBean.name) {
                    itemView.setTextColor(mainTab.context.getColor(R.color.color_B1))
                    mainTab.onTabClickListener?.onTabClick(mainIndicatorBean.ordinal)
                }
            }
        }
        // A selection missing from the stored list is reset. With selection -1 and a non-null
        // list, contains(null) is false, so this also runs and disables the main indicator.
        if (mainIndicators != null && !mainIndicators.contains(mainIndicatorBean)) {
            KeyValueStore.putInt(-1, "MAIN_INDICATORS_SELECT", false)
            chartView.setMainIndicatorEnabled(false)
            chartView.setMainIndicator(null)
        }

        // Same rebuild for child indicators, using CHILD_INDICATORS_SELECT and
        // TabConstants.CHILD_POSITION.
        val childSelect = KeyValueStore.getIntValue(-1, "CHILD_INDICATORS_SELECT", false)
        TabConstants.CHILD_POSITION = childSelect
        val childIndicatorBean: ChildStatus? = if (childSelect != -1) ChildStatus.valueByOrdinal(childSelect) else null
        @Suppress("UNCHECKED_CAST")
        val childIndicators = KeyValueStore.getObject("CHILD_INDICATORS", null) as List<ChildStatus>?
        val childTab = childIndicatorTab
        childTab.removeAllViews()
        val childTabItems = childTab.statusList
        childTabItems.clear()
        if (!childIndicators.isNullOrEmpty()) {
            childTabItems.addAll(childIndicators.sortedWith(ChildStatusOrdinalComparator()))
            for (item in childTabItems) {
                val itemView = TextView(childTab.context)
                itemView.textSize = 13f
                itemView.setTextColor(childTab.context.getColor(R.color.color_T1))
                itemView.setText(item.resid)
                itemView.layoutParams = childTab.mIndicatorLp
                itemView.gravity = Gravity.CENTER
                itemView.tag = item.ordinal
                itemView.setOnClickListener(childTab)
                childTab.addView(itemView)
                if (childIndicatorBean != null && item.name == childIndicatorBean.name) {
                    itemView.setTextColor(childTab.context.getColor(R.color.color_B1))
                    childTab.onTabClickListener?.onTabClick(childIndicatorBean.ordinal)
                }
            }
        }
        // A missing child selection is reset to -1 and the chart height is restored.
        if (childIndicators != null && !childIndicators.contains(childIndicatorBean)) {
            KeyValueStore.putInt(-1, "CHILD_INDICATORS_SELECT", false)
            resetChildDrawHeight()
        }
        // A null and an empty stored list both count as empty.
        mainIndicatorsEmpty = mainIndicators.isNullOrEmpty()
        childIndicatorsEmpty = childIndicators.isNullOrEmpty()
        updateIndicatorVisibility()
    }

    fun createPriceAlert() {
        // Needs both a crosshair price and a current quote; without either it does nothing.
        val price = alertPrice ?: return
        // Side follows klineDirection: true gives SELL, false gives BUY.
        val side = if (ChartSettings.klineDirection) OrderDirection.SELL else OrderDirection.BUY
        val currentPrice = quotation?.currentPrice ?: return
        // The condition comes from comparing the alert price with the current price. A null result
        // shows a toast and sends no request.
        val condition = TradeRequests.getAlertDirection(price, currentPrice)
        if (condition == null) {
            ToastUtils.show(getString(R.string.remind_equal_toast))
            return
        }
        // The price is sent as a double.
        mvpDelegate.getPresenter().createAlert(alertEnabled, symbol, side, condition, price.toDouble())
    }

    fun updateIndicatorVisibility() {
        // The minute tab hides both indicator bars, whatever the stored lists hold.
        if (
            (isPortrait && verticalTabView?.currentTab == ChartEvent.Minute) ||
            (!isPortrait && horizontalTabView?.currentTab == ChartEvent.Minute)
        ) {
            indicatorGroup.visibility = View.GONE
            return
        }
        if (mainIndicatorsEmpty && childIndicatorsEmpty) {
            indicatorGroup.visibility = View.GONE
        } else {
            indicatorGroup.visibility = View.VISIBLE
            // The divider only appears when both bars are visible.
            indicatorDivider.visibility = if (!mainIndicatorsEmpty && !childIndicatorsEmpty) View.VISIBLE else View.GONE
            mainIndicatorTab.visibility = if (mainIndicatorsEmpty) View.GONE else View.VISIBLE
            childIndicatorTab.visibility = if (childIndicatorsEmpty) View.GONE else View.VISIBLE
        }
    }

    override fun showAlertInfo(info: AlertInfo) {
        // Called after the presenter has created an alert: toast, tracking, redrawn alert lines,
        // and refreshed header icons when the parent is a SymbolPortraitFragment.
        ToastUtils.show(requireContext().getString(R.string.alert_msg_alert_create_success))
        EventTracker.trackAlertSettingButtonClick(
            symbolTag, symbol, info.type, info.rate, "klineAlert"
        )
        refreshAlertLines(true)
        (parentFragment as? SymbolPortraitFragment)?.let {
            it.binding?.ibsBuySellHead?.let { header ->
                header.updateAlertIcon()
                header.updateFavoriteIcon()
            }
        }
    }

    override fun showEntities(datas: List<KLineEntity>) {
        // Receiving K-line data switches from the minute view to the chart and re-evaluates the
        // indicator bars.
        if (chartView.visibility != View.VISIBLE) {
            chartView.visibility = View.VISIBLE
            updateIndicatorVisibility()
            minuteView.visibility = View.GONE
        }

        // Clears loading and paging state, then re-attaches the adapter with fixed formatting and
        // a 4 by 9 grid.
        chartView.isLoadingMore = false
        chartView.finishLoading()
        chartView.setAdapter(klineAdapter)
        chartView.setDateTimeFormatter(KLinDateFormat())
        chartView.setGridRows(4)
        chartView.setGridColumns(9)
        // A full load replaces the data: the adapter is cleared and the list is added as its only
        // content.
        klineAdapter.clearData()
        if (datas != null) {
            klineAdapter.addFooterData(datas)
        }
        chartView.startAnimation()
    }

    override fun showEntitiesWithRefresh(datas: List<KLineEntity>, isHead: Boolean) {
        if (chartView.visibility != View.VISIBLE) {
            chartView.visibility = View.VISIBLE
            updateIndicatorVisibility()
            minuteView.visibility = View.GONE
        }

        // isHead true appends the list at the end without touching loading flags; false prepends
        // it and ends the refresh and loading states.
        if (isHead) {
            if (datas != null) {
                klineAdapter.addFooterData(datas)
            }
        } else {
            chartView.isLoadingMore = false
            chartView.isRefreshing = false
            chartView.finishLoading()
            if (datas != null) {
                klineAdapter.addHeaderData(datas)
            }
        }
    }

    override fun showEntity(update: KLineEntity) {
        if (chartView.visibility != View.VISIBLE) {
            chartView.visibility = View.VISIBLE
            updateIndicatorVisibility()
            minuteView.visibility = View.GONE
        }

        // Live update: only the last candle is replaced.
        klineAdapter.changeLastItem(update)
    }

    override fun setPushState(isLoading: Boolean, success: Boolean) {
        // Stores the push state as given.
        this.isLoading = isLoading
        this.isVisibleToUser = success
    }

    override fun showInfos(timeShareList: List<KLineInfo>) {
        // Minute data switches the display from the chart to the minute view.
        if (minuteView.visibility != View.VISIBLE) {
            minuteView.visibility = View.VISIBLE
            chartView.visibility = View.GONE
            updateIndicatorVisibility()
        }
        chartView.isLoadingMore = false
        chartView.finishLoading()
        // An empty or null list only redraws the minute view and keeps its old data.
        if (timeShareList == null || timeShareList.isEmpty()) {
            minuteView.invalidate()
            return
        }

        val list = ArrayList<IMinuteLine>()
        val timeList = ArrayList<TimeInfo>()
        for (info in timeShareList) {
            // Every trading period of every info is collected for the time axis.
            for (period in info.tradePeriods) {
                timeList.add(TimeInfo(period.startTime, period.endTime))
            }
            // endTime 0 makes the first item open period 0; count is the index of the current
            // period.
            var endTime: Long = 0
            var count = -1
            var startTime: Long = 0
            for (item in info.timeLineItemList) {
                // An item past the current period's end moves to the next period. Once count
                // exceeds the last index, the last period's bounds stay.
                if (item.time > endTime) {
                    count++
                    val periods = info.tradePeriods
                    if (periods != null && periods.size > 0 && count <= info.tradePeriods.size - 1) {
                        startTime = info.tradePeriods[count].startTime
                        endTime = info.tradePeriods[count].endTime
                    }
                }
                // Items before the current period's start add no points.
                if (item.time < startTime) {
                    continue
                }
                // 每分钟补一个点，价格取当前数据项
                while (item.time >= startTime) {
                    val entity = MinuteLineEntity()
                    entity.price = item.current.toFloat()
                    list.add(entity.clone(Date(startTime)))
                    startTime += 60 * 1000
                }
            }
        }

        // Previous close falls back to the first item's open when lastclose is null.
        val lastClosePrice = timeShareList[0].lastclose ?: timeShareList[0].timeLineItemList[0].open
        minuteView.setCurrentTitle(getString(R.string.chart_tag_price))
        minuteView.initData(list, timeList, lastClosePrice.toFloat())
        // A known quote's lastClosePrice then replaces the previous close passed to initData.
        quotation?.let {
            minuteView.setLastClosePrice(it.lastClosePrice)
        }

    }

    /**
     * 更新折线数据
     */
    fun changeTimeType(selectType: ChartEvent) {
        // For the minute interval only the chart scroll is reset; showInfos switches the visible
        // view when data arrives.
        if (selectType == ChartEvent.Minute) {
            chartView.resetScroll()
        } else {
            // Other intervals hide the minute crosshair and the back-to-start button, and make the
            // chart visible.
            minuteView.hideCrossHair()
            if (chartView.ivBack2StartView != null) {
                chartView.ivBack2StartView.visibility = View.GONE
            }
            chartView.resetScroll()
            if (chartView.visibility != View.VISIBLE) {
                chartView.visibility = View.VISIBLE
                updateIndicatorVisibility()
                minuteView.visibility = View.GONE
            } else {
                chartView.isRefreshing = false
            }
        }

        // 请求数据
        val previousType = ChartSettings.cachedIntervalType
        // The interval is saved to storage and to the settings cache before the request, so later
        // reads see the new choice.
        KeyValueStore.putString("CHART_INTERVAL_TYPE", selectType.eventName)
        ChartSettings.cachedIntervalType = selectType
        // The reply arrives through showEntities or showInfos.
        mvpDelegate.getPresenter().getKLines(selectType)

    }

    override fun onStop() {
        // The GPT guide bubble does not survive stopping; initData may add it again.
        super.onStop()
        removeGptView()
    }

    /**
     * No order details are shown in this view.
     */
    override fun showOrderDetails(info: OrderDetailsInfo?) {
    }

    /**
     * No instrument info is shown in this view.
     */
    override fun showInstrumentInfo(info: InstrumentInfo?) {
    }

    fun updateChartType() {
        // Same style mapping as initView, applied on later changes.
        val chartStyle = ChartSettings.getChartType()
        chartView.mainDraw.setLine(
            chartStyle != ChartType.Candlesticks,
            chartStyle == ChartType.Line,
        )
        chartView.invalidate()
        chartView.notification()
        // The adapter notification is delivered on the main thread only after a hop through the io
        // scheduler, so it runs after the redraw calls above.
        Observable.just(1)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.observers.DisposableObserver<Int>() {
                override fun onNext(o: Int) {
                    klineAdapter.notifyDataSetChanged()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuotationWSEvent(quotationInfo: QuotationInfo) {
        // Quotes for other symbols, and quotes arriving before initData sets the symbol, are
        // ignored.
        if (this::symbol.isInitialized && symbol == quotationInfo.symbol) {
            quotation = quotationInfo
            chartView.currentPaint.setCurrentPrice(quotationInfo.currentPrice)
            chartView.currentPaint.setLineTitle(getString(R.string.chart_tag_price))

            // update min line
            minuteView.last?.let {
                val entity = it as MinuteLineEntity
                entity.price = quotationInfo.currentPrice.toFloat()
                minuteView.invalidate()
            }
            // Alert lines are rebuilt on every quote, then the chart is notified.
            refreshAlertLines(false)
            chartView.notifyChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIndicatorChangedEvent(event: OrderEventHelper) {
        // This event only reapplies the chart style.
        updateChartType()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuySellDirectChangeEvent(event: BuySellDirectChangeEvent) {
        // 更新K线数据
        mvpDelegate.getPresenter().getKLines(ChartSettings.getIntervalType())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuotationRemindEvent(event: QuotationRemindEvent) {
        // Only reminders for this symbol that carry an alert id refresh the lines, with a redraw.
        if (this::symbol.isInitialized && symbol == event.symbol && !TextUtils.isEmpty(event.alertId)) {
            refreshAlertLines(true)
        }
    }

    fun removeGptView() {
        // Landscape has no root layout, so there is nothing to remove.
        val root = rootLayout ?: return
        root.findViewWithTag<GptAttractView>("gptView")?.let {
            root.removeView(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here so quote and alert events arrive for the whole life of the fragment;
        // onDetach unregisters.
        EventBus.getDefault().register(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // An open config dialog is dismissed when the configuration changes.
        configDialog?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The check avoids unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 重置副图高度
     */
    fun resetChildDrawHeight() {
        // Counterpart of a child tab click: portrait returns to 268dp, landscape keeps
        // MATCH_PARENT.
        chartView.hideChildDraw()
        val chartLayoutParam = chartView.layoutParams

        if (isPortrait) {
            chartLayoutParam.height = ViewUtils.dimenToPixelSize(R.dimen.base268dp)
        } else {
            chartLayoutParam.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        chartView.layoutParams = chartLayoutParam
    }

    fun refreshAlertLines(canvas: Boolean) {
        // Rebuilt from TradeDataManager's alerts for the symbol; canvas decides whether to redraw
        // at once.
        alertTags.clear()
        val manager = TradeDataManager.shareManager()
        val alerts: List<AlertInfo?>? = manager.alertsBySymbol[symbol]
        val alertLines = ArrayList<BaseKLineChartView.AlertLine>()
        alerts?.let {
            if (it.isNotEmpty()) {
                for (alert in it) {
                    // Null alerts and alerts without a value are skipped.
                    if (alert == null || alert.value == null) {
                        continue
                    }
                    val alertLine = BaseKLineChartView.AlertLine().apply {
                        id = alert.id
                        // The tag links an alert line to its marker view in the chart.
                        tag = "alert_${alert.id}"
                        price = alert.value
                        priceFloat = alert.value.toFloat()
                    }
                    alertLines.add(alertLine)
                    alertTags.add(alertLine.tag)
                }
            }
        }

        chartView?.run {
            // intersectTags holds the tags present both before and now.
            val intersectTags = ArrayList(alertTags)
            intersectTags.retainAll(mAlertTags)
            // When every old tag survives, no views are removed and only the list is replaced.
            // Example: old [alert_1, alert_2] and new [alert_2, alert_3] give intersection
            // [alert_2]; sizes differ, so alert_1's view is removed and the list becomes [alert_2,
            // alert_3]. With no old tags, nothing is removed.
            if (intersectTags.isNotEmpty() && mAlertTags.size == intersectTags.size) {
                mAlertTags.clear()
                mAlertTags.addAll(alertTags) // 更新tags列表为新数据
            } else {
                mAlertTags.removeAll(intersectTags) // 在老数据中去除这些标签，剩下的就是要删除的视图
                if (mAlertTags.isNotEmpty()) {
                    for (tag in mAlertTags) {
                        findViewWithTag<AlertImageView>(tag)?.let {
                            it.setOnClickListener(null)
                            removeView(it)
                        }
                    }
                }
                mAlertTags.clear()
                mAlertTags.addAll(alertTags)
            }
            // The chart gets the new lines whether or not views were removed.
            chartView.setAlertLines(alertLines)

            // Callers that redraw anyway pass false.
            if (canvas) {
                chartView.invalidate()
            }
        }
    }
}
