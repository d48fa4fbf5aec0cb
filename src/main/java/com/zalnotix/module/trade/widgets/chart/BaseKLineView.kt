/*
 * Adds a data overlay and price-axis persistence to the candlestick chart. During a crosshair
 * gesture, showFloatView creates or reuses a single KLineFloatView found by its tag. It fills the
 * overlay with the touched candle's prices, coloured against the previous close, and slides it
 * between the chart's left and right sides so it stays clear of the touch point; dismissFloatView
 * removes it. On attach the price-axis viewport is restored from a stored string, and later
 * changes are saved through a debounced persister that is released on detach.
 */
package com.zalnotix.module.trade.widgets.chart

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat

import com.ft.sdk.FTAutoTrack
import com.github.jalvitra.klinechart.BaseCandlestickView
import com.github.jalvitra.klinechart.KLineEntity
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.utils.track.AnalyticsTracker

import analytics.EventTracker

import app.util.KeyValueStore
import app.util.ViewUtils

import java.math.BigDecimal
import java.math.RoundingMode

abstract class BaseKLineView : BaseCandlestickView {

    @JvmField
    var symbol: String? = ""
    private var priceAxisViewportListener: PriceAxisPersistence.PriceAxisViewportPersister? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun dismissFloatView(view: View?) {
        FTAutoTrack.trackViewOnClick(javaClass, view)
        // 移除数据浮层
        findViewWithTag<KLineFloatView?>("DataFrame")?.let {
            removeView(it)
            if (view != null) view.visibility = VISIBLE
        }
    }

    fun showFloatView(
        symbol: String?,
        point: KLineEntity?,
        prevPoint: KLineEntity?,
        index: Int,
        touchX: Float,
        top: Int,
        bottom: Int,
        view: ImageView?
    ) {
        // 显示数据浮层
        var frameView = findViewWithTag<KLineFloatView?>("DataFrame")

        val dp8 = ViewUtils.dpToPx(8f)
        val dp14 = ViewUtils.dpToPx(14f)
        // The overlay is created once and reused on later calls, so its symbol and margins are set
        // only here. The passed view is hidden while the overlay sits on the left side.
        if (null == frameView) {
            frameView = KLineFloatView(context)
            frameView.apply {
                this.symbol = symbol
                tag = "DataFrame"
            }

            addView(frameView, RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                topMargin = top
                leftMargin = dp8
            })

            view?.apply {
                visibility = GONE
                AnalyticsTracker.trackEvent("Click_Chart_Cross")
            }
        }
        // 显示隐藏 + 处理滑动
        with(frameView) {
            // Replaced on every call so the listener carries the currently touched index.
            setOnChartChangeListener(LastKLineItemCheck(index, this@BaseKLineView))

            // K线显示
            point?.let {
                with(binding) {
                    tvTime.text = UiUtils.wrapRtlText(it.date)

                    var mScale = scale
                    // A scale of 0 or less means no quotation has set one yet, so the larger
                    // decimal count of open and close is used; for example, open 12.5 and close
                    // 12.25 give scale 2.
                    if (mScale <= 0) {
                        mScale = BigDecimal(it.openPrice.toString()).scale()
                        val closePriceScale = BigDecimal(it.closePrice.toString()).scale()
                        if (mScale < closePriceScale) {
                            mScale = closePriceScale
                        }
                    }

                    // 开
                    val openPriceInfo = if (prevPoint != null) {
                        formatPrice(it.openPrice, prevPoint.closePrice, mScale)
                    } else {
                        formatPrice(it.openPrice, Float.NaN, mScale)
                    }
                    tvOpen.run {
                        text = openPriceInfo.first
                        setTextColor(openPriceInfo.second)
                    }
                    // 高
                    val highPriceInfo = if (prevPoint != null) {
                        formatPrice(it.highPrice, prevPoint.closePrice, mScale)
                    } else {
                        formatPrice(it.highPrice, Float.NaN, mScale)
                    }
                    tvHigh.run {
                        text = highPriceInfo.first
                        setTextColor(highPriceInfo.second)
                    }
                    // 低
                    val lowPriceInfo = if (prevPoint != null) {
                        formatPrice(it.lowPrice, prevPoint.closePrice, mScale)
                    } else {
                        formatPrice(it.lowPrice, Float.NaN, mScale)
                    }
                    tvLow.run {
                        text = lowPriceInfo.first
                        setTextColor(lowPriceInfo.second)
                    }
                    // 收
                    val closePriceInfo = if (prevPoint != null) {
                        formatPrice(it.closePrice, prevPoint.closePrice, mScale)
                    } else {
                        formatPrice(it.closePrice, Float.NaN, mScale)
                    }
                    tvClose.run {
                        text = closePriceInfo.first
                        setTextColor(closePriceInfo.second)
                    }

                    // 计算涨跌额
                    val volatilityInfo = if (prevPoint == null || !prevPoint.closePrice.isFinite() || prevPoint.closePrice == 0f) {
                        // 无效数据，设置
                        previousClose = null
                        null to null
                    } else {
                        if (it.closePrice.isFinite()) {
                            previousClose = BigDecimal(prevPoint.closePrice.toString())
                            // For close 105 and previous close 100 at scale 2 this gives 5.00;
                            // 5.00 / 100 at six places, times 100, gives a percent of 5.000000.
                            val mV = BigDecimal(it.closePrice.toString()).subtract(BigDecimal(prevPoint.closePrice.toString())).setScale(mScale, RoundingMode.HALF_UP)
                            mV to mV.divide(BigDecimal(prevPoint.closePrice.toString()), 6, RoundingMode.HALF_UP)
                                .multiply(BigDecimal.valueOf(100))
                        } else {
                            previousClose = null
                            null to null
                        }
                    }
                    updateChangeText(volatilityInfo.first, volatilityInfo.second)
                }
            }

            with(frameView.width.toFloat()) {
                val mLeft = ViewUtils.dpToPx(12f)
                val mOffsetLeft = dp8.toFloat()
                // The overlay rests at x = 8dp on the left. The right resting x is the chart width
                // minus getMainMaxValueWidth(), 14dp, the overlay's own width and the bottom
                // argument. Inside this block, this is the overlay width.
                val mOffsetRight = this@BaseKLineView.width.toFloat() - getMainMaxValueWidth() - dp14 - width - bottom
                // When the overlay is within 10px of the left rest and the touch falls inside the
                // overlay plus 12dp, it slides right by the distance between the two rests and the
                // passed view is shown. The mirrored check slides it back and hides the view.
                if (Math.abs(mOffsetLeft - frameView.x) < 10 && touchX < mOffsetLeft + this + mLeft) {
                    if (null != view) {
                        view.visibility = VISIBLE
                    }
                    frameView.slideOut(mOffsetRight - mOffsetLeft)
                } else if (Math.abs(mOffsetRight - frameView.x) < 10 && touchX > mOffsetRight - mLeft) {
                    if (null != view) {
                        view.visibility = GONE
                    }
                    frameView.slideIn(mOffsetRight - mOffsetLeft)
                }
            }
        }

        // 触发震动效果
        try {
            // Any exception from the haptic call is printed and does not propagate out of
            // showFloatView.
            ViewCompat.performHapticFeedback(this, 27)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun showFloatViewBelowStatus(
        symbol: String?,
        point: KLineEntity?,
        prevPoint: KLineEntity?,
        index: Int,
        touchX: Float,
        view: ImageView?
    ) {
        // The overlay sits 8dp below the top, plus 20dp when the main draw has a status set.
        val periodHeight = if (mainDraw?.status != null) {
            ViewUtils.dpToPx(20f)
        } else {
            0
        }
        showFloatView(
            symbol,
            point,
            prevPoint,
            index,
            touchX,
            periodHeight + ViewUtils.dpToPx(8f),
            ViewUtils.dimenToPixelSize(R.dimen.base24dp),
            view
        )
    }

    // 数字字体
    override fun getNumberTypeface(): Typeface {
        return Typeface.MONOSPACE
    }

    /**
     * Final so subclasses cannot skip the restore. A non-null persister marks that setup already
     * ran, so a repeated attach without a detach does nothing.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (priceAxisViewportListener != null) {
            return
        }

        val handler = PriceAxisPersistence.mainHandler
        val storedJson = KeyValueStore.getString("price_axis_viewport:kline", "")
        // A blank stored string resets the viewport instead of restoring it.
        if (!storedJson.isBlank()) {
            restorePriceAxisViewport(storedJson)
        } else {
            resetPriceAxisViewport()
        }
        val persister = PriceAxisPersistence.PriceAxisViewportPersister("price_axis_viewport:kline", this)
        // The persister is wrapped in a debouncer before registration. The raw persister is kept
        // so onDetachedFromWindow can release it.
        setOnPriceAxisViewportChangedListener(PriceAxisViewportDebouncer(persister))
        priceAxisViewportListener = persister
    }

    override fun onDetachedFromWindow() {
        // Clearing the field lets the next attach restore the viewport and register again.
        priceAxisViewportListener?.release()
        priceAxisViewportListener = null
        super.onDetachedFromWindow()
    }

    override fun onLongPressProcess(e: MotionEvent?, x: Float, y: Float) {
        // Only the long press that first shows the crosshair is tracked; a missing instrument type
        // or symbol is sent as an empty string.
        if (!isCrossHairShowing) {
            EventTracker.trackCrosshairView(
                TradeDataManager.shareManager().getInstrumentType(symbol) ?: "",
                symbol ?: "",
                true
            )
        }
        super.onLongPressProcess(e, x, y)
    }
}
