package com.zalnotix.module.trade.widgets.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.kline.ChartSettings
import app.util.KeyValueStore
import app.util.ViewUtils.dimenToPixelSize
import com.github.jalvitra.klinechart.draw.ATRDraw
import com.github.jalvitra.klinechart.draw.CCIDraw
import com.github.jalvitra.klinechart.draw.DMADraw
import com.github.jalvitra.klinechart.draw.KDJDraw
import com.github.jalvitra.klinechart.draw.MACDDraw
import com.github.jalvitra.klinechart.draw.MainDraw
import com.github.jalvitra.klinechart.draw.RSIDraw
import com.github.jalvitra.klinechart.draw.Status
import com.github.jalvitra.klinechart.draw.TRIXDraw
import com.github.jalvitra.klinechart.draw.WRDraw
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.widgets.AlertImageView

/**
 * The K-line chart of the symbol screen: candles or a close line with a main indicator, the child
 * indicators in ChildStatus order, price-alert lines with their tags, and loading of older bars when
 * the chart is dragged to its oldest one.
 */
class ZalnoTixChartView : BaseKLineView {

    /** Tags of the alert views on the chart; ChartFragment keeps them in step with its alerts. */
    val mAlertTags = ArrayList<String>()

    /** True from the first request until its data arrives (justShowLoading / finishLoading). */
    var isRefreshing = false

    /** True while older bars asked for at the left end are loading. */
    var isLoadingMore = false

    private var mainIndicatorEnabled = true
    private var scrollWasEnabled = true
    private var scaleWasEnabled = true
    private var refreshListener: OnChartTapListener? = null
    private var alertLineDrawListener: OnAlertLineDrawListener? = null
    private var alertLines: List<AlertLine> = emptyList()
    private val alertLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setMainDraw(MainDraw(this))
        // Added in ChildStatus order: setChildDraw(position) takes the ordinal of the tab clicked.
        addChildDraw(MACDDraw(this))
        addChildDraw(RSIDraw(this))
        addChildDraw(KDJDraw(this))
        addChildDraw(ATRDraw(this))
        addChildDraw(CCIDraw(this))
        addChildDraw(WRDraw(this))
        addChildDraw(TRIXDraw(this))
        addChildDraw(DMADraw(this))
        scaleX = localScale
        setBack2StartIcon(R.drawable.svg_2_start)
        setChartResetButtonIcon(R.drawable.svg_chart_reset)
        alertLinePaint.style = Paint.Style.STROKE
        alertLinePaint.color = rightLineColor
        alertLinePaint.strokeWidth = dimenToPixelSize(R.dimen.base05dp).toFloat()
        alertLinePaint.pathEffect = comEffects
    }

    /** Told when the chart is dragged to its oldest bar, to load older ones. */
    fun interface OnChartTapListener {
        fun onChartTap()
    }

    fun interface OnAlertToggleListener {
        fun onAlertToggle(enabled: Boolean)
    }

    override fun getMainDraw(): MainDraw = super.getMainDraw() as MainDraw

    /** Bottom of the main (candle) area; below it lie the volume and child areas. */
    val mainBottom: Int
        get() = mMainRect.bottom

    /** The stored K-line scale, raised to mScaleXMin when smaller. */
    val localScale: Float
        get() = maxOf(ChartSettings.getChartScaleX(mScaleX), mScaleXMin)

    override fun onCancelScaling() {
        super.onCancelScaling()
        if (!mScaleX.isNaN()) {
            KeyValueStore.putFloat(mScaleX, "CHART_SCALE_X")
        }
    }

    fun setMainIndicatorEnabled(enabled: Boolean) {
        mainIndicatorEnabled = enabled
        if (!enabled) {
            mainDraw.status = null
        }
        invalidate()
    }

    /** The indicator over the candles (SMA, EMA, BOLL); null, or a disabled main indicator, shows none. */
    fun setMainIndicator(status: Status?) {
        mainDraw.status = if (mainIndicatorEnabled) status else null
        invalidate()
    }

    fun setRefreshListener(listener: OnChartTapListener?) {
        refreshListener = listener
    }

    /** Scroll and zoom are off until the data asked for arrives (finishLoading). */
    fun justShowLoading() {
        if (isRefreshing) {
            return
        }
        isLongPress = false
        isRefreshing = true
        isLoadingMore = false
        scrollWasEnabled = isScrollEnable
        scaleWasEnabled = isScaleEnable
        setScrollEnable(false)
        setScaleEnable(false)
    }

    fun finishLoading() {
        isRefreshing = false
        setScrollEnable(scrollWasEnabled)
        setScaleEnable(scaleWasEnabled)
    }

    override fun onLeftSide() {
        if (isLoadingMore || isRefreshing) {
            return
        }
        refreshListener?.let {
            isLoadingMore = true
            it.onChartTap()
        }
    }

    fun setOnAlertLineDrawListener(listener: OnAlertLineDrawListener?) {
        alertLineDrawListener = listener
    }

    /** The price-alert lines drawn across the main area; each one's tag is placed by the listener. */
    fun setAlertLines(lines: List<AlertLine>) {
        alertLines = ArrayList(lines)
    }

    override fun drawAfterMain(canvas: Canvas) {
        super.drawAfterMain(canvas)
        for (line in alertLines) {
            val y = getMainY(line.priceFloat)
            // A line outside the visible price range is not drawn and its tag is hidden.
            if (y < mMainRect.top || y > mMainRect.bottom) {
                findViewWithTag<View>(line.tag)?.visibility = GONE
                continue
            }
            canvas.drawLine(0f, y, mWidth - mainMaxValueWidth, y, alertLinePaint)
            alertLineDrawListener?.onAlertDraw(this, line, mainMaxValueWidth, y)
        }
    }

    /**
     * Places the alert view tagged [tag] left of the price labels ([x] wide) at height [y], adding it
     * when it is not on the chart yet: the crosshair's add-alert icon or an alert's tag. Called while
     * drawing, so the layout is only touched when the place changes.
     */
    fun addAlertImageView(tag: String, isCrossHair: Boolean, x: Float, y: Float): AlertImageView? {
        val topMargin = (y - dimenToPixelSize(R.dimen.base10dp)).toInt()
        val rightMargin = x.toInt() + dimenToPixelSize(R.dimen.base5dp)
        var alertView = findViewWithTag<AlertImageView>(tag)
        if (alertView == null) {
            alertView = AlertImageView(context)
            alertView.tag = tag
            alertView.setAlert(if (isCrossHair) R.drawable.svg_price_alert_normal else R.drawable.ic_chart_alert_full)
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            params.topMargin = topMargin
            params.rightMargin = rightMargin
            addView(alertView, params)
        } else {
            val params = alertView.layoutParams as RelativeLayout.LayoutParams
            if (params.topMargin != topMargin || params.rightMargin != rightMargin) {
                params.topMargin = topMargin
                params.rightMargin = rightMargin
                alertView.layoutParams = params
            }
            if (alertView.visibility != VISIBLE) {
                alertView.visibility = VISIBLE
            }
        }
        return alertView
    }
}
