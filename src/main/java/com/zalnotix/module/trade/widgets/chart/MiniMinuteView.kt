/*
 * Sets up a library minute-line chart for a compact trade screen and decides which touch gestures
 * the chart keeps and which its scrolling parents get. The constructor takes colours from the
 * shared colour factory and sizes from dimension resources, then places the back-to-start and
 * price-axis reset buttons; applyMinuteColors can apply the line and shadow colours again later.
 * Touch handling has two stages: onInterceptTouchEvent takes horizontal swipes away from child
 * views, and onTouchEvent stops the parent from intercepting once a drag, long press or
 * multi-finger gesture starts. updateFloatView moves one reused data panel out of the finger's
 * way, and the horizontal zoom is saved to the key-value store when scaling ends.
 */
package com.zalnotix.module.trade.widgets.chart

import app.util.ViewUtils.dimenToPixelSize

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import analytics.EventTracker
import app.io.BigDecimalUtils
import app.kline.ChartSettings
import app.util.KeyValueStore
import app.util.ViewUtils
import com.github.jalvitra.klinechart.BaseMinView
import com.github.jalvitra.klinechart.KLineChartManager
import com.github.jalvitra.klinechart.utils.ViewUtil
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.MinuteLineEntity
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import kotlin.math.abs

class MiniMinuteView : BaseMinView {

    /**
     * Handle from PriceAxisPersistence that is non-null only while the view is attached, so
     * onAttachedToWindow registers once and onDetachedFromWindow can release it.
     */
    private var windowHandle: PriceAxisPersistence.PriceAxisViewportPersister? = null
    /**
     * Instrument symbol sent with the crosshair analytics event and used to look up the instrument
     * type; it is empty until a caller sets it.
     */
    var symbol = ""

    /**
     * Unlike the constructor, this touches only the line, big-circle and shadow colours, reading
     * each again from the colour factory.
     */
    fun applyMinuteColors() {
        setPriceColor(KLineChartManager.instantiate().getColorFactory().chartFactory.minuteLineColor)
        bigCircleColor = KLineChartManager.instantiate().getColorFactory().chartFactory.minuteLineColor
        setRightLineColor(KLineChartManager.instantiate().getColorFactory().chartFactory.minuteLineColor)
        setShadowColor(KLineChartManager.instantiate().getColorFactory().chartFactory.minuteShadowColors)
        rightShadowColors = KLineChartManager.instantiate().getColorFactory().chartFactory.minuteShadowColors
    }

    /**
     * Shows the touched point's data in one panel tagged MinuteFloatView, which is created on the
     * first call and reused afterwards, then slides the panel to the other side when the finger
     * comes near it.
     */
    fun updateFloatView(entity: MinuteLineEntity, index: Int, touchX: Float) {
        val marginLeft = dimenToPixelSize(R.dimen.base8dp).toFloat()
        val priceWidth = dimenToPixelSize(R.dimen.base14dp).toFloat()

        val tag = "MinuteFloatView"
        var floatView: MinuteFloatView? = findViewWithTag(tag)
        if (floatView == null) {
            floatView = MinuteFloatView(context)
            floatView.tag = tag
            val frameLayoutParams = RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dimenToPixelSize(R.dimen.base8dp)
                leftMargin = marginLeft.toInt()
            }
            addView(floatView, frameLayoutParams)
        }
        // The listener is replaced on every call so it always holds the index of the point now
        // shown.
        floatView.setOnChartChangeListener(LastItemCheck(index, this))
        floatView.updateData(entity, valueStart)

        // A panel that was just added has not been laid out yet, so its width is 0 and both
        // resting positions use a zero-width panel on that first call.
        val floatWidth = floatView.width
        val onErrorItemSlopWidth = dimenToPixelSize(R.dimen.base12dp)
        // Worked example: width 1080, maxValueWidth 120, priceWidth 42 px, floatWidth 300 and
        // marginLeft 24 give slidingRange 918, maxToRight 618 and toLeftOver 594, which is the
        // distance between the panel's two resting x positions.
        val slidingRange = width - maxValueWidth - priceWidth
        val toLeftStart = marginLeft
        val maxToRight = slidingRange - floatWidth
        val toLeftOver = maxToRight - marginLeft
        // The 10 px tolerance tests which resting side the panel is on. With the numbers above and
        // a 36 px slop, a touch at x 200 while the panel rests at 24 is below 24 + 300 + 36 = 360,
        // so the panel slides 594 right. Once it rests at 618, a touch beyond 582 sends it back. A
        // panel that is mid-slide matches neither branch and is left alone.
        if (abs(floatView.x - toLeftStart) < 10 && touchX < toLeftStart + floatWidth + onErrorItemSlopWidth) {
            floatView.slideOut(toLeftOver)
        } else if (abs(floatView.x - maxToRight) < 10 && touchX > maxToRight - onErrorItemSlopWidth) {
            floatView.slideIn(toLeftOver)
        }
        // The haptic tick fires on every call. Any exception is printed rather than thrown, so the
        // panel update above still stands.
        try {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the value from ChartSettings for the current mScaleX, but never less than
     * mScaleXMin; for example, with mScaleXMin 0.5 a result of 0.3 becomes 0.5.
     */
    fun getLocalScale(): Float {
        val newScale = ChartSettings.getMinChartScaleX(mScaleX)
        return if (mScaleXMin > newScale) mScaleXMin else newScale;
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors delegate here. mScaleX is set before any other styling, so the
     * chart starts from the clamped value.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mScaleX = getLocalScale();
        mTopPadding = 0
        setBottomPadding(dimenToPixelSize(R.dimen.base15dp).toInt())
        setRightPadding(dimenToPixelSize(R.dimen.base8dp).toInt())
        setGridLineWidth(dimenToPixelSize(com.github.jalvitra.klinechart.R.dimen.chart_grid_line_width).toFloat())
        mGridPaint.color = KLineChartManager.instantiate().getColorFactory().chartFactory.gridLineColor
        crossLinePaint.color = KLineChartManager.instantiate().getColorFactory().chartFactory.selectLintColor
        setTextColor(KLineChartManager.instantiate().getColorFactory().chartFactory.textColor)
        setTextSize(dimenToPixelSize(R.dimen.base11dp).toFloat())
        setTextStrokeWidth(1f)
        setCurrentPriceTextColor(KLineChartManager.instantiate().getColorFactory().chartFactory.currentPriceTextColor)
        setCurrentPriceTextSize(dimenToPixelSize(R.dimen.base11dp).toFloat())
        setCurrentLabelTextColor(KLineChartManager.instantiate().getColorFactory().chartFactory.currentPriceTitleColor)
        setCurrentLabelTextSize(dimenToPixelSize(R.dimen.base11dp).toFloat())
        setCurrentLabelTextStrokeWidth(1f)

        setTopTextColor(KLineChartManager.instantiate().getColorFactory().chartFactory.red)
        setTopTextSize(dimenToPixelSize(R.dimen.base9dp).toFloat())
        setTopTextStrokeWidth(1f)
        setBottomTextColor(KLineChartManager.instantiate().getColorFactory().chartFactory.green)
        setBottomTextSize(dimenToPixelSize(R.dimen.base9dp).toFloat())
        setBottomTextStrokeWidth(1f)
        setPriceColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.minuteLineColor)
        bigCircleColor = KLineChartManager.instantiate().getColorFactory().chartFactory.minuteLineColor
        setRightLineColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.minuteLineColor)
        setPriceTextSize(dimenToPixelSize(R.dimen.base9dp).toFloat())
        setPriceStrokeWidth(ViewUtils.dpToPx(1f).toFloat())
        setShadowColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.minuteShadowColors)
        setRightShadowColors(
            KLineChartManager.instantiate().getColorFactory().chartFactory.minuteShadowColors)
        setBackgroundColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.backgroundColor()
        )
        setCurrentLineColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.currentPriceLineColor[3])
        setCurrentLineStrokeWidth(dimenToPixelSize(R.dimen.base05dp).toFloat())
        setCurrentPriceBgColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.currentPriceLineColor[3])
        setCurrentPriceBgStrokeWidth(dimenToPixelSize(R.dimen.base05dp).toFloat())
        setCurrentLabelBgColor(KLineChartManager.instantiate().getColorFactory().chartFactory.commonBgColor)
        setCurrentLabelBgStrokeWidth(dimenToPixelSize(R.dimen.base05dp).toFloat())
        setSelectorLineColor(KLineChartManager.instantiate().getColorFactory().chartFactory.selectLintColor)
        setSelectorLineStrokeWidth(dimenToPixelSize(R.dimen.base05dp).toFloat())
        setSelectorBgColor(KLineChartManager.instantiate().getColorFactory().chartFactory.selectBackgroundColor())
        setSelectorBgStrokeWidth(dimenToPixelSize(R.dimen.base05dp).toFloat())
        timeLineColor = ContextCompat.getColor(context, R.color.ct_line_chart)
        showAlways = true
        setBack2StartIcon(R.drawable.svg_2_start)
        setPriceAxisResetButtonIcon(R.drawable.svg_chart_reset)
        // The back-to-start button is 22dp square in the bottom-right corner, 32dp up from the
        // bottom and 58dp in from the right edge.
        var layoutParams = RelativeLayout.LayoutParams(
            dimenToPixelSize(R.dimen.base22dp),
            dimenToPixelSize(R.dimen.base22dp)
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.bottomMargin = ViewUtil.dp2px(context, 32f)
        layoutParams.rightMargin = dimenToPixelSize(R.dimen.base58dp)
        updateIvBack2StartLayoutParam(layoutParams)
        // The same variable is reused for the reset button, which is centred horizontally at the
        // same 32dp height.
        layoutParams = RelativeLayout.LayoutParams(
            dimenToPixelSize(R.dimen.base22dp), dimenToPixelSize(R.dimen.base22dp)
        )
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.bottomMargin = ViewUtil.dp2px(context, 32f)
        updateIvResetPriceAxisZoomLayoutParam(layoutParams)
        // This platform slop is the threshold that both touch methods compare horizontal travel
        // against.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * The down position is recorded by onInterceptTouchEvent. onTouchEvent also writes touchDownY,
     * so both methods share one vertical reference.
     */
    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f
    private val touchSlop: Int

    /**
     * Lets child views such as the data panel receive taps, but claims the gesture once a move is
     * mostly horizontal and longer than touchSlop. Returning true sends the rest of the gesture to
     * onTouchEvent and cancels it for the child. Example with touchSlop 24: dx 30 and dy 10 is
     * intercepted, while dx 30 and dy 40 goes to the base class.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(ev.x - touchDownX)
                val dy = Math.abs(ev.y - touchDownY)
                if (dx > dy && dx > touchSlop) {
                    // 水平滑动，拦截事件让Chart处理
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (windowHandle == null) {
            windowHandle = PriceAxisPersistence.attachViewportListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        windowHandle?.release()
        windowHandle = null
        super.onDetachedFromWindow()
    }

    /**
     * When a zoom ends, the new horizontal scale is saved under MIN_CHART_SCALE_X; a NaN scale
     * returns early and is never stored.
     */
    override fun onCancelScaling() {
        super.onCancelScaling()
        val scaleX = mScaleX
        if (scaleX.isNaN()) {
            return
        }
        KeyValueStore.putFloat(scaleX, "MIN_CHART_SCALE_X")
    }

    /**
     * Monospaced digits keep price and time labels the same width as their values change.
     */
    override fun getNumberTypeface(): Typeface? {
        return Typeface.MONOSPACE
    }

    /**
     * Tells the panel whether it was bound to the chart's last point, that is, whether index
     * equals itemSize - 1; for 60 items only index 59 gives true.
     */
    class LastItemCheck(private val index: Int, private val miniView: MiniMinuteView) :
        BaseChartFloatView.ChartChangeListener {
        override fun shouldUpdate(): Boolean {
            return index == miniView.itemSize - 1
        }
    }

    /**
     * The analytics event is sent only while the crosshair is not yet showing, so it is not sent
     * again while the crosshair is shown. A missing instrument type is sent as an empty string.
     */
    override fun onLongPressProcess(e: MotionEvent?, currentX: Float, currentY: Float) {
        if(!isCrossHairShowing)
            EventTracker.trackCrosshairView(
                TradeDataManager.shareManager().getInstrumentType(symbol) ?: "",
                symbol ?: "",
                false
            )
        super.onLongPressProcess(e, currentX, currentY)
    }

    /**
     * Drag state for onTouchEvent: isDragging marks a gesture this view has claimed and is cleared
     * on up or cancel, and activePointerId is -1 when no finger is being tracked.
     */
    private var isDragging = false
    private var lastTouchX = 0
    private var activePointerId = -1

    /**
     * Always lets the base class handle the event first and always returns true, so this view
     * receives the rest of any gesture it started. The code below only decides whether the parent
     * may still take the gesture over.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)

        // 检测多指触摸（如果同时有2个或以上手指，允许Chart处理）
        if (event != null) {
            // A second finger, as in a pinch, marks the gesture as a drag at once, so the parent
            // cannot take it over even in the middle of a move.
            if (event.pointerCount > 1) {
                // 多指触摸，不拦截事件，让Chart处理（即使正在拖动）
                isDragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = event.x.toInt()
                    touchDownY = event.y
                    activePointerId = event.getPointerId(0)
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    // If the first finger has lifted during a multi-finger gesture, its id may be
                    // gone and the lookup gives -1, so this move is skipped.
                    val pointerIndex = event.findPointerIndex(activePointerId)
                    if (pointerIndex != -1) {
                        val x = event.getX(pointerIndex).toInt()
                        // lastTouchX is written only on down, so dx is the total horizontal travel
                        // since the finger went down, not the step since the last move.
                        val dx = lastTouchX - x
                        val dy = event.getY(pointerIndex) - touchDownY

                        if (isLongPress) {
                            // 其他功能都交给Chart处理，告诉父视图不要处理我的事件
                            isDragging = true
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                        // 对于横向滑动较大的，交给Chart处理
                        if (!isDragging && abs(dx) > abs(dy) && abs(dx) > touchSlop) {
                            // 水平主导的移动交给图表处理
                            parent?.requestDisallowInterceptTouchEvent(true)
                            isDragging = true
                        }

                        if (isDragging) {
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    // Resetting here means the next gesture starts unclaimed, so the parent can
                    // once again intercept vertical scrolls.
                    activePointerId = -1
                    isDragging = false
                }
            }
        }
        return true
    }
}
