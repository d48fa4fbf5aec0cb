/*
 * A frame layout stacks a K-line chart and a minute chart at full size, with an 80dp loading
 * animation centred on top, and shows only one chart at a time based on the chart period. Call
 * setSymbol first. It registers the K-line chart on the default EventBus, may reset the shared
 * KLineManager state, and caches the quotation for the symbol. setTimeLineData then turns grouped
 * time-line records into one price point per minute inside each trading period. It passes those
 * points and the previous close to the minute chart and hides the loading view. Selection
 * listeners on both charts add and remove their floating detail views.
 */
package com.zalnotix.module.trade.widgets.chart

import org.greenrobot.eventbus.EventBus

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.config.KLineManager
import chart.ChartPeriod
import com.airbnb.lottie.LottieAnimationView
import com.github.jalvitra.klinechart.BaseKLineChartView
import com.github.jalvitra.klinechart.BaseMinuteView
import com.github.jalvitra.klinechart.KLineEntity
import com.github.jalvitra.klinechart.base.IValueFormatter
import com.github.jalvitra.klinechart.model.TimeInfo
import app.util.ViewUtils
import com.zalnotix.module.base.utils.RequestUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.KLineInfo
import com.zalnotix.module.trade.market.model.MinuteLineEntity
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.position.view.MultiActionListener
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.view.DispatchingCallback
import java.util.ArrayList
import java.util.Date

open class MiniChartGroupView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Passed to the K-line float view when a point is selected; it stays empty until setSymbol
     * runs.
     */
    private var symbol: String = ""

    var itemClickListener: ItemClickListener?= null
    // 分时视图
    private val minuteView: ZalnoTixMinuteView = ZalnoTixMinuteView(context)

    // K线视图
    private val chartView: ChartView = object : ChartView(context) {
        // This compact chart skips drawing values, and its main-rect callback does nothing.
        override fun isDrawValue(): Boolean {
            return false
        }
        override fun initRectMainFinish(rect: Rect) {

        }
    }
    /**
     * The last period given to switchChartType. It starts null, so the first call always counts as
     * a change and removes any float view.
     */
    private var chartType: ChartPeriod? = null
    // loading
    private val loadingView: View

    // 缓存本地行情数据
    var quotationInfo: QuotationInfo? = null

    /**
     * 初始化
     */
    init {
        chartView.setOnSelectedChangedListener(object : BaseKLineChartView.OnSelectedChangedListener {
            override fun onSelectedChanged(view: BaseKLineChartView, point: Any?, index: Int, x: Float, y: Float) {
                if (point is KLineEntity) {
                    val kLineEntity = point
                    val value = kLineEntity.Open
                    // 上一个item支持
                    val lastItem = if (index > 0) {
                        // The previous entry is passed along with the selected one; the first
                        // entry (index 0) has none, so null is passed.
                        chartView.adapter.getItem(index - 1) as KLineEntity?
                    } else {
                        null
                    }
                    val chart = chartView
                    if (null != chart) {
                        // The float view sits at the touch x, with a 2dp offset converted to
                        // pixels.
                        chart.showFloatView(
                            symbol,
                            kLineEntity,
                            lastItem,
                            index,
                            x,
                            ViewUtils.dpToPx(2f),
                            0,
                            null
                        )
                    }
                }

            }
            override fun onCrossHairDraw(view: BaseKLineChartView, s: String?, x: Float, y: Float) {

            }
            // When the selection clears, the K-line float view is removed.
            override fun onUnSelected(view: BaseKLineChartView) {
                val chart = chartView
                if (null != chart) {
                    chart.removeFloatView(null);
                }
            }
        })
        chartView.setOnChartListener(DispatchingCallback(this, 6))

        minuteView.setOnSelectedChangedListener(object : BaseMinuteView.OnSelectedChangedListener {
            override fun onSelectedChanged(view: BaseMinuteView, point: Any?, index: Int, x: Float, y: Float) {
                // A null point is cast to null and passed on unchanged.
                minuteView?.updateFloatView(point as MinuteLineEntity?, index, x)
            }

            override fun onUnSelected(view: BaseMinuteView) {
                // The minute float view is found by its tag and removed only if it is present.
                val floatView = minuteView?.findViewWithTag<MinuteFloatView>("MinuteFloatView");
                if (null != floatView) {
                    minuteView.removeView(floatView)
                }
            }

        })

        minuteView.setOnChartListener(MultiActionListener(this, 10))

        // Add order sets the drawing order: the minute chart draws over the K-line chart, and the
        // loading view, added last, draws over both.
        addView(chartView, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))
        addView(minuteView, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))
        // The view is inflated without a parent, so it gets the 80dp centred parameters set below
        // instead of any from its layout root.
        loadingView = inflate(getContext(), R.layout.dialog_open_stream, null)
        val lottieView = loadingView.findViewById<LottieAnimationView>(R.id.lavLoad)
        if (lottieView != null) {
            RequestUtils.setOpenAnimation(lottieView)
        }
        val layoutParams = LayoutParams(ViewUtils.dpToPx(80f), ViewUtils.dpToPx(80f))
        layoutParams.gravity = Gravity.CENTER
        addView(loadingView, layoutParams)
        // The loading view stays visible until setTimeLineData receives non-empty data.
        loadingView.visibility = View.VISIBLE
        chartView.setRefreshListener(RefreshListener())
    }

    /**
     * 切换K线类型
     */
    fun switchChartType(kLineType: ChartPeriod?) {
        val chart: ChartView = chartView
        val minute: ZalnoTixMinuteView = minuteView
        val chartType = kLineType
        // This is an identity check against the Minute period. Null or any other period takes the
        // K-line branch.
        if (chartType === ChartPeriod.Minute) {
            chart.onHide()
            if (minute.visibility != View.VISIBLE) {
                minute.visibility = View.VISIBLE
            }
            if (chart.visibility == View.VISIBLE) {
                // INVISIBLE keeps the hidden chart measured and laid out, unlike GONE.
                chart.visibility = View.INVISIBLE
            }
        } else {
            minute.hideCrossHair()
            val backStartView = chart.ivBack2StartView
            backStartView?.visibility = View.GONE
            if (chart.visibility != View.VISIBLE) {
                chart.visibility = View.VISIBLE
            } else {
                // isAnimationFirst is cleared only when the K-line chart was already showing.
                // Making the chart visible again leaves the flag untouched.
                chart.isAnimationFirst = false
            }
            if (minute.visibility == View.VISIBLE) {
                minute.visibility = View.INVISIBLE
            }
        }

        // The K-line float view is removed only when the period actually changes. Repeated calls
        // with the same period keep it.
        if (this.chartType != chartType) {
            chart.removeFloatView(null)
        }
        this.chartType = chartType
    }

    /**
     * 获取 K线控件
     */
    fun getChartView(): ChartView {
        return chartView
    }

    /**
     * 获取 分时 控件
     */
    fun getMinuteView(): ZalnoTixMinuteView {
        return minuteView
    }

    fun setOnItemClickListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * 设置代码
     */
    fun setSymbol(sym: String) {
        symbol = sym
        val minute: ZalnoTixMinuteView = minuteView
        minute.symbol = sym
        val chart = chartView

        // KLineManager is reset, and its lastTime set to 0, only if the chart already had a symbol
        // and the new symbol differs but matches the manager's kline key.
        if (!TextUtils.equals(sym, chart.symbol)) {
            if (chart.symbol != null && sym == KLineManager.getInstance().klineKey) {
                KLineManager.getInstance().reset()
                KLineManager.getInstance().lastTime = 0
            }
        }
        // The registration check is needed because EventBus throws if an already registered
        // subscriber is registered again, and setSymbol can run many times.
        if (!EventBus.getDefault().isRegistered(chart)) {
            EventBus.getDefault().register(chart)
        }
        chart.symbol = sym
        // Visibility follows the global kline type from KLineManager, not the type stored in this
        // view.
        switchChartType(KLineManager.getKlineType())

        // 更新quotationInfo
        val quotationBySymbol = TradeDataManager.shareManager().quotationBySymbol
        // When no quotation is cached for the symbol, quotationInfo becomes null and the minute
        // chart keeps its earlier previous close.
        val info = quotationBySymbol[sym]
        quotationInfo = info

        // 设置昨日收盘价线
        if (info != null) {
            minute.setLastClosePrice(info.lastClosePrice)
        }
    }

    /**
     * 设置周期名称
     */
    fun setIntervalTypeName(name: Int) {
    }

    /**
     * 设置分时数据
     */
    fun setTimeLineData(datas: MutableList<KLineInfo>?) {
        switchChartType(KLineManager.getKlineType())

        // For null or empty data nothing changes, and the loading view stays visible.
        if (!datas.isNullOrEmpty()) {
            val minuteData = ArrayList<MinuteLineEntity>()
            var chanEntity: MinuteLineEntity

            // Sessions from every record are collected into one list for the minute chart.
            val sessionList = ArrayList<TimeInfo>()
            for (timeInfo in datas) {

                // 交易时段
                for (s in timeInfo.tradePeriods) {
                    sessionList.add(TimeInfo(s.startTime, s.endTime))
                }

                // startTime 0 means no trading period has matched yet for this record.
                var startTime: Long = 0
                var endTime: Long = 0
                var index = -1
                for (item in timeInfo.timeLineItemList) {
                    // An item past the current period's end moves on by exactly one period. For
                    // periods 09:00–11:30 and 13:00–15:00, an item at 13:05 sets index 1 and
                    // startTime to 13:00.
                    if (item.time > endTime) {
                        index++
                        if (timeInfo.tradePeriods != null && timeInfo.tradePeriods.size > 0 && index <= timeInfo.tradePeriods.size - 1) {
                            startTime = timeInfo.tradePeriods[index].startTime
                            endTime = timeInfo.tradePeriods[index].endTime
                        }
                    }
                    // Items before the current slot are skipped, as are all items when no period
                    // matched. This also drops a second item that falls in a minute already
                    // filled.
                    if (item.time < startTime || startTime == 0L) {
                        continue
                    }
                    // One point is emitted for each minute from startTime up to the item's time,
                    // all at the item's price. With startTime 13:00 and an item at 13:02, points
                    // appear at 13:00, 13:01 and 13:02, and startTime becomes 13:03.
                    while (item.time >= startTime) {
                        chanEntity = MinuteLineEntity()
                        chanEntity.price = item.current.toFloat()
                        chanEntity.time = Date(startTime)
                        minuteData.add(chanEntity)
                        startTime += 60 * 1000L
                    }
                }
            }

            // 获取昨收价，lastclose为空时使用第一根K线的开盘价
            val lastClosePrice = datas[0].lastclose?.toFloat() ?: datas[0].timeLineItemList.firstOrNull()?.open?.toFloat()

            // The price title is set even if the minute chart is not initialised below.
            val tag = getContext().getString(R.string.chart_tag_price)
            minuteView?.setCurrentTitle(tag);
            // minuteView 设置 昨收价
            if (lastClosePrice != null) {
                // Without a previous close, from lastclose or else the first item's open, the
                // minute chart gets no data, yet loading is still hidden.
                minuteView?.initData(minuteData, sessionList, lastClosePrice);
            }
            loadingView.visibility = View.GONE
        }
    }

    /**
     * 设置数值格式化
     */
    fun setValueFormatter(valueFormatter: IValueFormatter?) {
        // Both charts share one formatter, so their values are formatted the same way.
        chartView.setValueFormatter(valueFormatter)
        minuteView.setValueFormatter(valueFormatter)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

    interface ItemClickListener {
        fun onItemClick()
    }
}
