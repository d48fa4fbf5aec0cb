/*
 * Sets up a library minute-line chart for the main trade screen, picks a portrait or landscape
 * button layout from an XML attribute, and decides which touch gestures go to the chart, its child
 * views or scrolling parents. The constructor reads the orientation flag, applies colour-factory
 * colours and dimension sizes, and places the back-to-start and price-axis reset buttons according
 * to that flag. onInterceptTouchEvent first leaves touches on the crosshair alert to that child,
 * then claims horizontal swipes; onTouchEvent stops the parent from intercepting once a drag, long
 * press or multi-finger gesture starts. Two reusable children are found by tag: the crosshair
 * alert, which showCrossHairAlert shows, moves or removes, and the data panel, which
 * updateFloatView moves. The horizontal zoom is saved when scaling ends.
 */
package com.zalnotix.module.trade.widgets.chart

import app.util.ViewUtils.dimenToPixelSize

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import analytics.EventTracker
import app.io.BigDecimalUtils
import app.kline.ChartSettings
import app.util.KeyValueStore
import app.util.ViewUtils
import com.github.jalvitra.klinechart.BaseMinView
import com.github.jalvitra.klinechart.KLineChartManager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.MinuteLineEntity
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.widgets.AlertImageView
import kotlin.math.abs

class ZalnoTixMinuteView : BaseMinView {

    /**
     * Instrument symbol sent with the crosshair analytics event and used to look up the instrument
     * type; it is empty until a caller sets it.
     */
    var symbol = ""

    /** Whether the chart is laid out for portrait (read from kc_tab_isPortrait). */
    private var isPortrait = true

    /**
     * Handle from PriceAxisPersistence that is non-null only while the view is attached, so
     * attaching registers once and detaching releases it.
     */
    private var windowHandle: PriceAxisPersistence.PriceAxisViewportPersister? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here. isPortrait is set to true first and keeps that
     * value when the view is built in code with no attributes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        isPortrait = true
        mScaleX = getLocalScale();
        if (attrs != null) {
            // Only kc_tab_isPortrait is read from the KLineChartView styleable, with true as the
            // default. The array is recycled in finally, so it is released even if reading throws.
            val typedArray: TypedArray = getContext()
                .obtainStyledAttributes(attrs, com.github.jalvitra.klinechart.R.styleable.KLineChartView)
            try {
                isPortrait = typedArray.getBoolean(
                    com.github.jalvitra.klinechart.R.styleable.KLineChartView_kc_tab_isPortrait,
                    true
                )
            } finally {
                typedArray.recycle()
            }
        }

        mTopPadding = 0
        setBottomPadding(dimenToPixelSize(com.zalnotix.module.trade.R.dimen.base15dp).toInt())
        setRightPadding(dimenToPixelSize(com.zalnotix.module.trade.R.dimen.base8dp).toInt())
        setGridLineWidth(dimenToPixelSize(com.github.jalvitra.klinechart.R.dimen.chart_grid_line_width).toFloat())
        setGridLineColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.gridLineColor)
        setCrossLineColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.selectLintColor)
        setTextColor(KLineChartManager.instantiate().getColorFactory().chartFactory.textColor)
        setTextSize(dimenToPixelSize(R.dimen.base11dp).toFloat())
        setTextStrokeWidth(1f)
        setCurrentPriceTextColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.currentPriceTextColor)
        setCurrentPriceTextSize(dimenToPixelSize(R.dimen.base11dp).toFloat())
        setCurrentLabelTextColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.currentPriceTitleColor)
        setCurrentLabelTextSize(dimenToPixelSize(R.dimen.base11dp).toFloat())
        setCurrentLabelTextStrokeWidth(1f)

        setTopTextColor(KLineChartManager.instantiate().getColorFactory().chartFactory.getRed())
        setTopTextSize(dimenToPixelSize(R.dimen.base9dp).toFloat())
        setTopTextStrokeWidth(1f)

        setBottomTextColor(KLineChartManager.instantiate().getColorFactory().chartFactory.getGreen())
        setBottomTextSize(dimenToPixelSize(R.dimen.base9dp).toFloat())
        setBottomTextStrokeWidth(1f)

        setPriceColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.minuteLineColor)
        setBigCircleColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.minuteLineColor)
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
        // Index 3 of currentPriceLineColor is used for both the current-price line and its price
        // background, so the two always match.
        setCurrentLineColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.currentPriceLineColor[3])
        setCurrentLineStrokeWidth(dimenToPixelSize(R.dimen.base05dp).toFloat())

        setCurrentPriceBgColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.currentPriceLineColor[3])
        setCurrentPriceBgStrokeWidth(dimenToPixelSize(R.dimen.base05dp).toFloat())

        setCurrentLabelBgColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.commonBgColor)
        setCurrentLabelBgStrokeWidth(dimenToPixelSize(R.dimen.base05dp).toFloat())
        setSelectorLineColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.selectLintColor)
        setSelectorLineStrokeWidth(dimenToPixelSize(R.dimen.base05dp).toFloat())

        setSelectorBgColor(
            KLineChartManager.instantiate().getColorFactory().chartFactory.selectBackgroundColor())
        setSelectorBgStrokeWidth(dimenToPixelSize(R.dimen.base05dp).toFloat())

        timeLineColor = ContextCompat.getColor(context, R.color.ct_line_chart)

        showAlways = true;
        setBack2StartIcon(R.drawable.svg_2_start)
        setPriceAxisResetButtonIcon(R.drawable.svg_chart_reset)
        // The back-to-start button is 22dp square on the right, 58dp in from the edge. In portrait
        // it sits 20dp above the bottom. In landscape no bottom rule is added, so it is placed
        // from the top with a 128dp margin.
        var layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            dimenToPixelSize(R.dimen.base22dp),
            dimenToPixelSize(R.dimen.base22dp)
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        if (isPortrait) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.bottomMargin = dimenToPixelSize(R.dimen.base20dp)
        } else {
            layoutParams.topMargin = dimenToPixelSize(R.dimen.base128dp)
        }
        layoutParams.rightMargin = dimenToPixelSize(R.dimen.base58dp)
        this.updateIvBack2StartLayoutParam(layoutParams)


        // The same variable is reused for the reset button, which is centred horizontally and uses
        // the same portrait or landscape vertical placement.
        layoutParams = RelativeLayout.LayoutParams(
            dimenToPixelSize(R.dimen.base22dp),
            dimenToPixelSize(R.dimen.base22dp)
        )
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        if (isPortrait) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.bottomMargin = dimenToPixelSize(R.dimen.base20dp)
        } else {
            layoutParams.topMargin = dimenToPixelSize(R.dimen.base128dp)
        }
        this.updateIvResetPriceAxisZoomLayoutParam(layoutParams)

        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    }

    /**
     * The down position is recorded by onInterceptTouchEvent. onTouchEvent also rewrites
     * touchDownY on down, so both methods measure vertical travel from the same point.
     */
    var touchDownX: Float = 0f
    var touchDownY: Float = 0f
    private val touchSlop: Int

    /**
     * Drag state for onTouchEvent: isDragging marks a claimed gesture and is cleared on up or
     * cancel, and activePointerId is -1 when no finger is being tracked.
     */
    private var isDragging = false
    private var lastTouchX = 0
    private var activePointerId = -1

    /**
     * Runs before any child sees the event. A touch inside the visible crosshair alert returns
     * false at once, so a horizontal move that starts on the alert is never claimed and the alert
     * keeps its click. Otherwise a move with dx greater than both dy and touchSlop is claimed;
     * with slop 24, dx 30 and dy 10 is claimed but dx 30 and dy 40 is not.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 获取 crossHairAlert 视图
        val alertView = this.findViewWithTag<AlertImageView>("crossHairAlert")
        if (alertView != null && alertView.visibility == VISIBLE) {
            // 检查是否点击在 alert view 上
            val alertLeft = alertView.left.toFloat()
            val alertRight = alertView.right.toFloat()
            val alertTop = alertView.top.toFloat()
            val alertBottom = alertView.bottom.toFloat()
            val currentX = ev!!.x
            val currentY = ev.y
            if (currentX >= alertLeft && currentX <= alertRight && currentY >= alertTop && currentY <= alertBottom) {
                // 点击在 alert view 上，不拦截事件，让 alert view 处理点击
                return false
            }
        }

        when (ev!!.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - touchDownX)
                val dy = abs(ev.y - touchDownY)
                if (dx > dy && dx > touchSlop) {
                    // 水平滑动，拦截事件让Chart处理
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }


    /**
     * Manages the single child tagged crossHairAlert at vertical position y. Any y above
     * 1_000_000_000 removes the alert and clears its click listener; any other value creates the
     * alert on first use or moves the existing one.
     */
    fun showCrossHairAlert(y: Float, text: String?, click: View.OnClickListener?) {
        var alertView = this.findViewWithTag<AlertImageView>("crossHairAlert")
        var createdView: AlertImageView? = null
        if (y > 1_000_000_000) {
            if (alertView != null) {
                alertView.setOnClickListener(null)
                removeView(alertView)
                alertView = null
            }
        } else {
            if (alertView == null) {
                // The alert is built with a second argument of 0. The text set here is replaced on
                // every later call through the update branch.
                alertView = AlertImageView(this.context, 0)
                createdView = alertView
                alertView.tag = "crossHairAlert"
                alertView.setText(text)
                val layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Placement depends on the base class's mIsLand, not on the isPortrait attribute
                // read in the constructor. In landscape the x position comes from a left margin of
                // the chart width minus 22dp; in portrait the alert sits 5dp in from the right
                // edge.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                if (mIsLand) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    layoutParams.leftMargin =
                        getChartWidth() - dimenToPixelSize(R.dimen.base22dp)
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    layoutParams.rightMargin = dimenToPixelSize(R.dimen.base5dp)
                }
                // Example: y 200, top padding 30 and 10dp = 30 px give a top margin of 200, so the
                // alert's top sits 10dp above y after y is shifted down by the top padding.
                layoutParams.topMargin =
                    (y + getTopPadding() - dimenToPixelSize(R.dimen.base10dp)).toInt()
                this.addView(alertView, layoutParams)
                // bringToFront moves the alert to the end of the child list, so it draws over the
                // children already present and receives touches before them.
                val alert = findViewWithTag<AlertImageView>("crossHairAlert")
                alert?.bringToFront()
            } else {
                // Only the margins and text change here; the alignment rules chosen at creation
                // stay. Reassigning layoutParams requests a new layout, which makes the move take
                // effect.
                val layoutParams = alertView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin =
                    (y + getTopPadding() - dimenToPixelSize(R.dimen.base10dp)).toInt()
                if (mIsLand) {
                    layoutParams.leftMargin =
                        getChartWidth() - dimenToPixelSize(R.dimen.base22dp)
                } else {
                    layoutParams.rightMargin = dimenToPixelSize(R.dimen.base5dp)
                }
                alertView.setText(text)
                alertView.layoutParams = layoutParams
                val alert = findViewWithTag<AlertImageView>("crossHairAlert")
                alert?.bringToFront()
            }

            // Only a newly created alert gets the click listener
            if (createdView != null) {
                createdView.setOnClickListener(click)
            }
        }
    }

    /** Takes the minute line and shadow colours from the colour factory again and redraws. */
    fun refresh() {
        val chartFactory = KLineChartManager.instantiate().getColorFactory().chartFactory
        setPriceColor(chartFactory.minuteLineColor)
        setBigCircleColor(chartFactory.minuteLineColor)
        setRightLineColor(chartFactory.minuteLineColor)
        setShadowColor(chartFactory.minuteShadowColors)
        setRightShadowColors(chartFactory.minuteShadowColors)
        invalidate()
    }

    /**
     * Shows the data panel of the touched minute point: one panel tagged "MinuteFloatView", created
     * once and reused, which slides away from the side the finger is on.
     */
    fun updateFloatView(entity: MinuteLineEntity, index: Int, touchX: Float) {
        val leftMargin = dimenToPixelSize(R.dimen.base8dp).toFloat()
        val floatRightMargin = dimenToPixelSize(R.dimen.base12dp)
        var floatView = findViewWithTag<MinuteFloatView>("MinuteFloatView")
        if (floatView == null) {
            floatView = MinuteFloatView(context)
            floatView.tag = "MinuteFloatView"
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = dimenToPixelSize(R.dimen.base8dp)
            params.leftMargin = leftMargin.toInt()
            addView(floatView, params)
        }
        // The listener is rebuilt on every call with the index of the point now shown.
        floatView.setOnChartChangeListener(LastMinuteItemCheck(index, this))
        floatView.updateData(entity, mValueStart)
        // The panel rests at the left margin or at limitMax, left of the price labels.
        val limitMax = width - mMaxValueWidth - dimenToPixelSize(R.dimen.base14dp) - floatView.width
        // Example: width 1080, mMaxValueWidth 120, 14dp = 42 px, a panel 300 wide, leftMargin 24
        // and floatRightMargin 36 give limitMax 618. With the panel at 24, a touch at 200 (below
        // 360) slides it 594 right; at 618, a touch above 582 slides it back. The 10 px tolerance
        // matches only a resting panel, so a panel mid-slide is left alone.
        if (abs(floatView.x - leftMargin) < 10 && touchX < leftMargin + floatView.width + floatRightMargin) {
            floatView.slideOut(limitMax - leftMargin)
        } else if (abs(floatView.x - limitMax) < 10 && touchX > limitMax - floatRightMargin) {
            floatView.slideIn(limitMax - leftMargin)
        }
        // Any exception from the haptic call is printed rather than thrown, so the panel update
        // above still stands.
        try {
            performHapticFeedback(1, 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the value from ChartSettings for the current mScaleX, but never less than
     * mScaleXMin; for example, with mScaleXMin 0.5 a result of 0.3 becomes 0.5.
     */
    fun getLocalScale(): Float {
        val newScale: Float = ChartSettings.getMinChartScaleX(mScaleX)
        var scale: Float = newScale
        if (mScaleXMin > newScale) {
            scale = mScaleXMin;
        }
        return scale;
    }

    /**
     * Monospaced digits keep price and time labels the same width as their values change.
     */
    override fun getNumberTypeface(): Typeface? {
        return Typeface.MONOSPACE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (this.windowHandle == null) {
            this.windowHandle = PriceAxisPersistence.attachViewportListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        this.windowHandle?.release()
        this.windowHandle = null
        super.onDetachedFromWindow()
    }

    /**
     * When a zoom ends, the horizontal scale is saved under MIN_CHART_SCALE_X; a NaN scale returns
     * early and is never stored.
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
     * The analytics event is sent only while the crosshair is not yet showing, so it is not sent
     * again while the crosshair is shown; a missing instrument type is sent as an empty string.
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
     * The base class always handles the event first, and every path returns true, so this view
     * keeps receiving the rest of any gesture it started. The code below only controls whether the
     * parent may still intercept.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        event?.let { ev ->
            if (ev.pointerCount > 1) {
                this.isDragging = true
                this.parent?.requestDisallowInterceptTouchEvent(true)
            }

            when (ev.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    this.lastTouchX = ev.x.toInt()
                    this.touchDownY = ev.y
                    this.activePointerId = ev.getPointerId(0)
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    // After the first finger lifts during a multi-finger gesture, its id may be
                    // gone; the move is then ignored, but true is still returned.
                    val pointerIndex = ev.findPointerIndex(this.activePointerId)
                    if (pointerIndex == -1) {
                        return true
                    }

                    val currentX = ev.getX(pointerIndex).toInt()
                    // lastTouchX is written only on down, so dx is the total horizontal travel
                    // since the finger went down, not the step since the last move.
                    val dx = this.lastTouchX - currentX
                    val dy = ev.getY(pointerIndex) - this.touchDownY

                    when {
                        // A long press claims the gesture so that moving the crosshair vertically
                        // is not taken over by a scrolling parent.
                        this.isLongPress() -> {
                            this.isDragging = true
                            this.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }

                    if (!this.isDragging && abs(dx) > abs(dy) && abs(dx) > touchSlop) {
                        // Horizontal-dominant movement should be handled by the chart
                        this.parent?.requestDisallowInterceptTouchEvent(true)
                        this.isDragging = true
                    }

                    // Claiming is repeated on every move for as long as the gesture stays claimed.
                    if (this.isDragging) {
                        this.parent?.requestDisallowInterceptTouchEvent(true)
                    }

                    return true
                }

                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    // Resetting here means the next gesture starts unclaimed, so the parent can
                    // once again intercept vertical scrolls.
                    this.activePointerId = -1
                    this.isDragging = false
                    return true
                }
            }
        }
        return true
    }
}
