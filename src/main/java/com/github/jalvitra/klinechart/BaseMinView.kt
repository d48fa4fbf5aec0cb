/*
 * Draws an animated minute price line chart on top of BaseMinuteView and exposes its price-axis
 * geometry and feature switches through IChartView. On each frame drawMain turns the running
 * ValueAnimator into mAnimationIndex. onDrawBg then rebuilds the gradient fill path and pricePath
 * up to that index, and drawMinLine strokes pricePath, so the two must run in that order.
 * drawBeforeMainNoScale paints the grid and time labels, and drawAfterMainNoScale paints the
 * y-axis labels, crosshair, last-price label, pulsing last point and previous-close line; each
 * layer ends with ChartBusinessDrawDispatcher. Helpers that change a shared paint's colour, style,
 * path effect or text size put it back afterwards.
 */
package com.github.jalvitra.klinechart

import android.animation.ValueAnimator
import com.github.jalvitra.klinechart.utils.withColor
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import com.github.jalvitra.klinechart.biz.ChartBusinessDrawDispatcher
import com.github.jalvitra.klinechart.biz.ClickableChartBusinessProcessor
import com.github.jalvitra.klinechart.biz.IChartView
import com.github.jalvitra.klinechart.config.KChartFeatureConfig
import com.github.jalvitra.klinechart.config.KChartStyle
import com.github.jalvitra.klinechart.config.KChartTheme
import com.github.jalvitra.klinechart.config.PriceAxisPanGestureMode
import com.github.jalvitra.klinechart.config.YAxisLabelPosition
import com.github.jalvitra.klinechart.config.toPx
import com.github.jalvitra.klinechart.model.ChartDrawLayer
import com.github.jalvitra.klinechart.utils.ViewUtil

abstract class BaseMinView : BaseMinuteView, IChartView {
    /** Feature capabilities config */
    var featureConfig = KChartFeatureConfig()

    /**
     * Stroke paint shared by the horizontal last-price line and the previous-close line; setTheme
     * can replace its dash effect and width, and drawLastPriceLabel recolours it to the current
     * line colour on every frame.
     */
    val tipsPaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            pathEffect = comEffects
            strokeWidth = ViewUtil.dp2px(context, 1f).toFloat()
        }
    }

    /**
     * Chooses where y-axis labels go: INSIDE_CHART draws them over the right edge of the plot,
     * OUTSIDE_CHART draws them in the right padding past mWidth. This also changes the price-axis
     * hit area and the label x positions.
     */
    var yAxisLabelPosition = YAxisLabelPosition.INSIDE_CHART
    /**
     * Colour used for the vertical time marker lines and the previous-close line. Each of those
     * drawing paths sets it on a paint only for the duration of the draw.
     */
    var timeLineColor: Int = Color.parseColor("#DCDCDC")
        set(timeLineColor) {
            field = timeLineColor
        }
    /**
     * Stroke used for the crosshair's vertical line and, outside long-press mode, its horizontal
     * line; setCrossLineColor changes its colour.
     */
    val crossLinePaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = ViewUtil.dp2px(context, 1f).toFloat()
        }
    }

    /**
     * Number of equal column gaps between the vertical grid lines drawn when volume is shown;
     * gridColumns + 1 lines are drawn, including both edges.
     */
    private var gridColumns = 5
    /**
     * Fill paint for the two concentric dots marking the crosshair's selected point; drawCross
     * recolours it before each circle.
     */
    private val fillPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
    }
    /**
     * Horizontal gap between mWidth and the y-axis text when labels sit OUTSIDE_CHART.
     */
    val yOutPadding: Float by lazy { ViewUtil.dp2px(context, 8f).toFloat() }

    fun setStyle(style: KChartStyle) {
        chartStyle = style
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Kept alongside the animator so setAnimationDuration can update both; the animator reads it
     * only once, at construction.
     */
    private var mAnimationDuration = 500L

    /**
     * True until the first non-empty data set triggers the intro animation; resetAnimationStatus
     * re-arms it.
     */
    private var mIsFirstLoad = true

    /**
     * Last point index that the current frame draws. It is -1 before the first drawMain,
     * mPoints.size - 1 when no animation is running, and somewhere in the visible range while the
     * animator runs.
     */
    internal var mAnimationIndex = -1

    /**
     * Runs 0..1 linearly; each update only invalidates, and drawMain reads animatedValue on the
     * redraw to decide how much of the line to reveal.
     */
    private val mAnimator: ValueAnimator? =
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = mAnimationDuration
            interpolator = LinearInterpolator()
            addUpdateListener {
                invalidate()
            }
        }

    fun setAnimationDuration(duration: Long) {
        mAnimationDuration = duration
        // The running animator is updated too, so a changed duration also applies to the next
        // start.
        mAnimator?.duration = duration
    }

    override fun notifyChanged() {
        super.notifyChanged()
        // The intro animation plays once per data load: only the first notify with points starts
        // it, and later notifies with more data redraw without animating.
        if (mIsFirstLoad && mPoints.isNotEmpty()) {
            mIsFirstLoad = false
            startAnimation()
        }
    }

    /**
     * 重置动画状态，用于切换数据周期时调用
     */
    fun resetAnimationStatus() {
        // Call this before loading data for a new period so the next non-empty notifyChanged
        // replays the intro animation.
        mIsFirstLoad = true
    }

    override fun drawMain(canvas: Canvas) {
        // With no points both the background and the line are skipped, and mAnimationIndex keeps
        // its previous value.
        if (mPoints.isEmpty()) {
            return
        }
        if (mAnimator?.isRunning == true) {
            val value = mAnimator?.animatedValue
            // A missing or non-Float animated value counts as 1, which reveals the whole visible
            // range.
            val avgPercent = (value as? Float) ?: 1f

            // Clamp the indices found for the left (x = 0) and right (x = mWidth) view edges into
            // the range 0..mPoints.size - 1, so only the on-screen span is revealed during the
            // animation.
            var startIndex = indexOfTranslateX(xToTranslateX(0f))
            if (startIndex < 0) {
                startIndex = 0
            }
            var stopIndex = indexOfTranslateX(xToTranslateX(mWidth.toFloat()))
            if (stopIndex > mPoints.size - 1) {
                stopIndex = mPoints.size - 1
            }
            // Example: startIndex 10, stopIndex 50 and avgPercent 0.5 give maxCount 40 and
            // curCount 20, so points up to index 30 are drawn. When the visible span is a single
            // point or empty, the animation jumps straight to stopIndex.
            mAnimationIndex = if (startIndex < stopIndex) {
                val maxCount = stopIndex - startIndex
                val curCount = (maxCount * avgPercent).toInt()
                startIndex + curCount
            } else {
                stopIndex
            }
        } else {
            // No animation running means the full series is drawn.
            mAnimationIndex = mPoints.size - 1
        }
        canvas.save()
        // Clipping to mWidth x mHeight keeps the gradient fill and the line out of the right
        // padding and the area below the main chart.
        canvas.clipRect(0f, 0f, mWidth.toFloat(), mHeight.toFloat())
        // onDrawBg must run first because it rebuilds pricePath, which drawMinLine then strokes.
        onDrawBg(canvas)
        drawMinLine(canvas)
        canvas.restore()
    }

    override val realMainMaxValue: Float
        get() = mRealValueMax
    override val realMainMinValue: Float
        get() = mRealValueMin
    override val rightPadding: Float
        get() = mRightPadding.toFloat()
    override val mainMaxValue: Float
        get() = mValueMax
    override val mainMinValue: Float
        get() = mValueMin
    override fun isPriceAxisZoomEnabled(): Boolean = featureConfig.priceAxisZoomEnabled
    override fun isPriceAxisPanEnabled(): Boolean = featureConfig.priceAxisPanEnabled
    override fun isPriceAxisPanOnlyAfterZoom(): Boolean = featureConfig.priceAxisPanOnlyAfterZoom
    override fun getPriceAxisPanGestureMode(): PriceAxisPanGestureMode = featureConfig.priceAxisPanGestureMode
    override fun getPriceAxisTouchWidthPx(): Float = ViewUtil.dp2px(context, featureConfig.priceAxisTouchWidthDp).toFloat()
    override fun getPriceAxisZoomMin(): Float = featureConfig.priceAxisZoomMin
    override fun getPriceAxisZoomMax(): Float = featureConfig.priceAxisZoomMax
    override fun getPriceAxisZoomSensitivity(): Float = featureConfig.priceAxisZoomSensitivity
    override fun getPriceAxisPanOverscrollRatio(): Float = featureConfig.priceAxisPanOverscrollRatio
    override fun getPriceY(price: Float): Float = getY(price)

    override val chartContext: Context
        get() = context

    override val mainRect: Rect
        get() = mMainRect

    /**
     * Hit test for price-axis gestures. Touches above mTopPadding or more than mHeight below it
     * are rejected. The horizontal band depends on label placement.
     */
    override fun isInPriceAxisArea(x: Float, y: Float): Boolean {
        if (mMainRect == null || y < mTopPadding || y > mTopPadding + mHeight) return false
        val touchWidth = priceAxisTouchWidthPx
        return when (yAxisLabelPosition) {
            YAxisLabelPosition.OUTSIDE_CHART -> {
                // OUTSIDE_CHART: the band runs from the smaller of mWidth and mViewWidth -
                // touchWidth to the view's right edge. Example: mWidth 900, mViewWidth 1000 and
                // touchWidth 48 give start = min(900, 952) = 900, so x must lie in 900..1000.
                val start = Math.min(mWidth.toFloat(), mViewWidth - touchWidth)
                x >= start && x <= mViewWidth
            }
            YAxisLabelPosition.INSIDE_CHART -> {
                // INSIDE_CHART: the band is the wider of the label area and the touch width,
                // ending at mWidth. mMaxValueWidth is refreshed only in drawY, so this uses the
                // last drawn max-label width. Example: width 60, cornerPadding 4 and touchWidth 48
                // give max(68, 48) = 68, so the band is 832..900.
                val textAreaWidth = mMaxValueWidth + cornerPadding * 2
                val start = mWidth - Math.max(textAreaWidth, touchWidth)
                x >= start && x <= mWidth
            }
        }
    }

    fun setTheme(theme: KChartTheme) {
        chartTheme = theme
        // Each theme field below is applied only when it is set (non-zero or non-null), so unset
        // values keep the view's current corner, circle size, dash effect and tip width.
        if (theme.gridDashEnabled) mGridPaint.pathEffect = comEffects
        if (chartTheme.corner != 0f) {
            this@BaseMinView.corner = chartTheme.corner
        }
        if (chartTheme.tipDashPathEffect != null) {
            tipsPaint.pathEffect = theme.tipDashPathEffect
        }
        if (chartTheme.bigCircle != 0f) {
            this@BaseMinView.bigcircle = chartTheme.bigCircle
        }
        if (chartTheme.tipLineWidth != null) {
            tipsPaint.strokeWidth = chartTheme.tipLineWidth!!.toPx(context)
        }
    }

    fun setGridLineColor(color: Int) {
        mGridPaint.color = color
    }

    fun setCrossLineColor(color: Int) {
        crossLinePaint.setColor(color)
    }

    fun setConfig(featureConfig: KChartFeatureConfig) {
        this.featureConfig = featureConfig
        // Turning zoom off drops any zoomed or panned price viewport so the axis returns to its
        // default range; the reset button's visibility is recomputed in either case.
        if (!isPriceAxisZoomEnabled) {
            resetPriceAxisViewport()
        }
        updatePriceAxisResetButtonVisibility()
    }

    /**
     * 绘制分时线
     */
    private fun drawMinLine(canvas: Canvas) {
        val drawer = getScaleInvariantDrawer()
        if (mPoints.isNotEmpty() && mAnimationIndex >= 0) {
            // With a selection inside the drawn range, the same pricePath is drawn twice under two
            // clips: mLineColor left of the selected x and mRightLineColor from there to the last
            // animated point. A selection beyond mAnimationIndex falls back to a single colour.
            if (isCrossHairShowing && mSelectedIndex >= 0 && mSelectedIndex <= mAnimationIndex) {
                val selectedX = getX(mSelectedIndex)
                drawer.drawInBatch(canvas) { c ->
                    val scaledSelected = drawer.scaleX(selectedX)
                    val scaledAnim = drawer.scaleX(getX(mAnimationIndex))
                    // Left segment
                    c.save()
                    c.clipRect(0f, 0f, scaledSelected, mHeight.toFloat())
                    mPricePaint.setColor(mLineColor)
                    drawer.drawPath(c, pricePath, mPricePaint)
                    c.restore()
                    // Right segment
                    c.save()
                    c.clipRect(scaledSelected, 0f, scaledAnim, mHeight.toFloat())
                    mPricePaint.setColor(mRightLineColor)
                    drawer.drawPath(c, pricePath, mPricePaint)
                    c.restore()
                    // Restore the base colour because mPricePaint is shared with the last-point
                    // dot, the long-press horizontal line and the last-price label colour.
                    mPricePaint.setColor(mLineColor)
                }
            } else {
                drawer.drawInBatch(canvas) { c ->
                    mPricePaint.setColor(mLineColor)
                    drawer.drawPath(c, pricePath, mPricePaint)
                }
            }
        }
    }

    /**
     * Override to draw something after [.drawMainNoScale] method. Default implement is empty.
     */
    override fun drawAfterMain(canvas: Canvas) {
    }

    /**
     * Draws layer content after [.drawMainNoScale] for canvases without scaling.
     * Default implementation renders axis and label on top of the main chart.
     */
    override fun drawAfterMainNoScale(canvas: Canvas) {
        // Order sets z-order: y-axis labels and grid rows, then the crosshair, the last-price
        // label, the pulsing last point and the previous-close line, with business processors'
        // AFTER_MAIN drawing on top of all of them.
        if (showAfterClick()) {
            drawY(canvas)
        }
        drawCross(canvas)
        drawLastPriceLabel(canvas)
        drawLastCircle(canvas)
        drawLastClose(canvas)
        ChartBusinessDrawDispatcher.drawLayer(canvas, this, ChartDrawLayer.AFTER_MAIN)
    }

    /**
     * Override to draw something before [.drawMainNoScale] method. Default implement is empty.
     */
    override fun drawBeforeMain(canvas: Canvas) {
    }

    /**
     * Draws layer content before [.drawMainNoScale] for canvases without scaling.
     * Default implementation renders grid and time axis.
     */
    override fun drawBeforeMainNoScale(canvas: Canvas) {
        // Grid and time labels go under the price line; business processors' BEFORE_MAIN content
        // is drawn after them but still below the line.
        drawGird(canvas)
        drawXTime(canvas)
        ChartBusinessDrawDispatcher.drawLayer(canvas, this, ChartDrawLayer.BEFORE_MAIN)
    }

    private fun onDrawBg(canvas: Canvas) {
        if (mPoints.isNotEmpty() && mAnimationIndex >= 0) {
            // The colour-change callback gets the first and last prices of the whole series, not
            // just the animated part, so listeners see the final direction from the first frame.
            val firstItem = getItem(0)
            val lastItem = getItem(mPoints.size - 1)
            if (firstItem != null && lastItem != null) {
                mOnChartListener?.onColorChange(firstItem.price, lastItem.price)
            }
            //画 渐变背景
            path5.reset()
            pricePath.reset()
            val startX = getX(0)
            path5.moveTo(startX, mHeight.toFloat())
            pricePath.moveTo(startX, getY(getItem(0).price))
            if (mAnimationIndex >= 0) {
                for (i in 0..mAnimationIndex) {
                    val item = getItem(i)
                    val x = getX(i)
                    val y = getY(item.price)
                    path5.lineTo(x, y)
                    pricePath.lineTo(x, y)
                }
            }
            val animateX = getX(mAnimationIndex)
            // Drop to the bottom at the last drawn x and close back to the start, so the gradient
            // fills only under the revealed part of the line.
            path5.lineTo(animateX, mHeight.toFloat())
            path5.close()
            paint.style = Paint.Style.FILL
            val selectedIndex = mSelectedIndex
            // With a crosshair selection inside the drawn range, the fill is split at the selected
            // x: mShadowColors on the left and rightShadowColors up to the last drawn point,
            // matching the two line colours in drawMinLine.
            if (isCrossHairShowing && selectedIndex >= 0 && selectedIndex <= mAnimationIndex) {
                val selectedX = getX(selectedIndex)
                canvas.save()
                canvas.clipRect(0f, 0f, selectedX, mHeight.toFloat())
                // The vertical gradient is cached and rebuilt only when it is missing or
                // changeShadow has been raised, which is then cleared.
                if (mShader == null || changeShadow) {
                    mShader = LinearGradient(
                        1f,
                        0f,
                        1f,
                        mHeight.toFloat(),
                        mShadowColors,
                        null,
                        Shader.TileMode.CLAMP
                    )
                    changeShadow = false
                }
                paint.setShader(mShader)
                canvas.drawPath(path5, paint)
                canvas.restore()
                canvas.save()
                canvas.clipRect(selectedX, 0f, animateX, mHeight.toFloat())
                // rightShader is created only when it is null; changeShadow does not rebuild it.
                if (rightShader == null) {
                    rightShader = LinearGradient(
                        1f,
                        0f,
                        1f,
                        mHeight.toFloat(),
                        rightShadowColors,
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
                paint.setShader(rightShader)
                canvas.drawPath(path5, paint)
                canvas.restore()
            } else {
                if (mShader == null || changeShadow) {
                    mShader = LinearGradient(
                        1f,
                        0f,
                        1f,
                        mHeight.toFloat(),
                        mShadowColors,
                        null,
                        Shader.TileMode.CLAMP
                    )
                    changeShadow = false
                }
                paint.setShader(mShader)
                canvas.drawPath(path5, paint)
            }
            // Clear the shader so later uses of the shared paint are not tinted by the gradient.
            paint.setShader(null)
        }
    }

    /**
     * draws grid
     *
     * @param canvas
     */
    private fun drawGird(canvas: Canvas) {
        //网格
        if (isShowVolume()) {
            // Volume mode adds a bottom border under the volume area and gridColumns + 1 evenly
            // spaced full-height vertical lines.
            canvas.drawLine(
                0f,
                (mHeight + mVolumeHeight).toFloat(),
                mWidth.toFloat(),
                (mHeight + mVolumeHeight).toFloat(),
                mGridPaint
            )
            // 绘制固定的vertical分割线
            val columnSpace = (mWidth / gridColumns).toFloat()
            for (i in 0..gridColumns) {
                val x = columnSpace * i
                canvas.drawLine(x, 0f, x, (mHeight + mVolumeHeight).toFloat(), mGridPaint)
            }
        }
        // The right border in OUTSIDE_CHART mode is drawn solid even when the grid is dashed; the
        // previous path effect is restored in finally even if drawing throws.
        val gridPaintBeforePathEffect = mGridPaint.pathEffect
        mGridPaint.pathEffect = null
        try {
            if (yAxisLabelPosition == YAxisLabelPosition.OUTSIDE_CHART) {
                canvas.drawLine(
                    mWidth.toFloat(),
                    0f,
                    mWidth.toFloat(),
                    mHeight.toFloat(),
                    mGridPaint
                )
            }
        } finally {
            mGridPaint.pathEffect = gridPaintBeforePathEffect
        }
    }

    /**
     * draws x time
     *
     * @param canvas
     */
    private fun drawXTime(canvas: Canvas) {
        if (mPoints.size == 0) return

        val fontMetrics = mTextPaint.fontMetrics
        // This combined font-metric value is halved in the baseline below.
        val textHeight =
            (fontMetrics.descent - fontMetrics.ascent - fontMetrics.bottom - fontMetrics.top)
        var y = mMainRect.bottom.toFloat() + ViewUtil.dp2px(context, 14f) + textHeight / 2
        // Keep the time label's baseline inside the view: it may not go lower than height -
        // mTopPadding - fontMetrics.bottom.
        if (y > height.toFloat() - mTopPadding.toFloat() - fontMetrics.bottom) {
            y = height.toFloat() - mTopPadding.toFloat() - fontMetrics.bottom
        }

        val visibleStartX = xToTranslateX(0f)
        val visibleStopX = xToTranslateX(mWidth.toFloat())
        val visibleStartIndex = indexOfTranslateX(visibleStartX)
        val visibleStopIndex = indexOfTranslateX(visibleStopX)
        // The edge indices are clamped into 0..mPoints.size - 1, and the bounds reach half a point
        // width past the first and last visible points, so a label is drawn only over positions
        // that have data.
        val startIdx = Math.max(0, Math.min(visibleStartIndex, mPoints.size - 1))
        val stopIdx = Math.max(0, Math.min(visibleStopIndex, mPoints.size - 1))
        val visibleLeftBound = getX(startIdx) - mPointWidth.toFloat() / 2f
        val visibleRightBound = getX(stopIdx) + mPointWidth.toFloat() / 2f

        val minuteSessions =
            chartTheme.getMinuteTimeLabelPositions(mWidth)
        minuteSessions?.let { length ->
            //绘制时间标签及竖线
            for (visualX in length) {
                val currentX = xToTranslateX(visualX)
                // A label at x = 0 is kept even before the first point's left bound, as long as
                // the visible range starts at index 0.
                val isZeroAtLeft = visualX == 0f && startIdx == 0
                if (currentX < visibleLeftBound && !isZeroAtLeft || currentX > visibleRightBound) {
                    continue
                }
                val index = indexOfTranslateX(currentX)
                if (index < 0 || index >= mPoints.size) continue
                // The label shows the date of the point under that x; positions without an item or
                // a date are skipped.
                val item = getItem(index) ?: continue
                val time = item.date ?: continue
                val text = getTime(time.getTime())
                val textWidth = mTextPaint.measureText(text)
                // The first label is pinned 2dp from the left edge and a label at mWidth ends 2dp
                // before it. Other labels are centred on their x, then clamped to 0..mWidth -
                // textWidth so they are never cut off.
                val alignX = when {
                    visualX == 0f -> ViewUtil.dp2px(context, 2f).toFloat()
                    visualX == mWidth.toFloat() -> mWidth.toFloat() - textWidth - ViewUtil.dp2px(
                        context,
                        2f
                    )
                    else -> Math.max(0f, Math.min(visualX - textWidth / 2, mWidth - textWidth))
                }
                canvas.drawText(text, alignX, y, mTextPaint)

                if (showAfterClick()) {
                    // After a click, a vertical marker is drawn in timeLineColor, starting at the
                    // top or at the price point depending on the theme. The grid colour is
                    // restored in finally.
                    val startY = if (chartTheme.timeLineStartTop) 0f else getY(item.price)
                    //绘制竖线
                    val oldColor = mGridPaint.color
                    mGridPaint.color = timeLineColor
                    try {
                        canvas.drawLine(visualX, startY, visualX, mHeight.toFloat(), mGridPaint)
                    } finally {
                        mGridPaint.color = oldColor
                    }
                }
            }
        }
    }

    /**
     * 判断当前点是否在时间范围内
     *
     * @param time 时间戳
     * @return 时间索引（即坐标），用来判断该点是否需要绘制（不需要绘制的直接return）
     */
    internal fun getPosition(time: Long): Int {
        // Walks the sessions in order, adding each whole session's length until the one containing
        // time is found, then adds the offset into it; the millisecond total becomes a minute
        // index.
        var position = 0
        var isEnd = false
        for (marketTime in timeInfos) {
            val startTime = marketTime.startTime
            val endTime = marketTime.endTime
            if (time in startTime..endTime) {
                position += (time - startTime).toInt()
                isEnd = true
                break
            } else {
                //时间戳的时间差即为坐标的差(ms为最小单位)
                position += (endTime - startTime).toInt()
            }
        }
        //在时间范围内，即在画图区域，否则不需要绘制(画图区域外广义上的没有下标，该点都不需要绘制)
        if (isEnd) {
            //时间差单位为ms，除以60000换算为分钟下标
            return position / 60000
        }
        return -1
    }

    fun drawLastCircle(canvas: Canvas) {
        if (mPoints.isEmpty()) return
        // Follows the animation: the dot sits on the last drawn point, not on the last point of
        // the series.
        if (mAnimationIndex < 0) return
        val lastItem = getItem(mAnimationIndex) ?: return
        val x = translateXtoX(getX(mAnimationIndex))
        val y = getY(lastItem.price)
        // Hidden when the point is within four dot radii of the main rect's top or bottom edge or
        // outside it horizontally, so the dot and pulse ring are not cut off.
        val yMin = 4 * circle
        //纵坐标范围限制在 mMainRect 的范围内
        if (y < mMainRect.top + yMin || y > mMainRect.bottom - yMin) return
        if (x < mMainRect.left || x > mMainRect.right) return
        pulsePaint.color = mLineColor
        // pulseAlpha is a 0..1 fraction scaled to the paint's 0..255 alpha.
        pulsePaint.alpha = (pulseAlpha * 255).toInt()
        canvas.drawCircle(x, y, pulseRadius, pulsePaint)
        // 绘制最新点
        val oldStyle = mPricePaint.style
        mPricePaint.style = Paint.Style.FILL
        try {
            canvas.drawCircle(x, y, circle, mPricePaint)
        } finally {
            mPricePaint.style = oldStyle
        }
    }

    private fun drawLastPriceLabel(canvas: Canvas) {
        // Always labels the true last point, independent of the animation index.
        if (mPoints.size == 0) return
        val index = mPoints.size - 1
        val item = getItem(index) ?: return
        val x = getX(index)
        val y = getY(item.price)
        val translateX = translateXtoX(x)
        // The text comes from getPriceByY(getY(price)), so it shows the price as mapped by the
        // current axis.
        val text = formatValue(getPriceByY(y))
        val textHeight = chartStyle!!.rectContentHeight.toPx(context)
        val textPadding = chartStyle!!.rectContentPadding.toPx(context)
        val textWidth = mCurrentPriceTextPaint.measureText(text)
        val textMinY = mMainRect.top.toFloat() + textHeight / 2
        val textMaxY = mMainRect.bottom.toFloat() - textHeight / 2
        // The label is skipped when its half-height would cross the main rect's top or bottom.
        if (y < textMinY || y > textMaxY) {
            return
        }
        tipsPaint.color = mPricePaint.color
        canvas.drawLine(
            0f, y,
            if (mIsLand) mMainRect.right.toFloat() else mMainRect.right.toFloat() + mRightPadding,
            y,
            tipsPaint
        )
        // rawStartX is the label's right edge. OUTSIDE_CHART places it past mWidth and clamps it
        // with fixX; inside, it hugs the right edge offset by cornerPadding and textPadding.
        var rawStartX = when (yAxisLabelPosition) {
            YAxisLabelPosition.OUTSIDE_CHART ->
                fixX(mWidth.toFloat() + yOutPadding + textWidth + textPadding * 2)
            else ->
                (mWidth - cornerPadding + textPadding).toFloat()
        }
        // 标签与最新点重叠时移到最新点左侧
        if (translateX > 0f && translateX < mWidth && !mIsLand) {
            // Portrait only: if the label box overlaps the last point's dot zone (4 * circle
            // either side, plus padding), it moves so its right edge sits left of the dot, but
            // never past the view's left edge. Example: rawStartX 902, labelWidth 62, translateX
            // 880, circle 3: 840 < 898 and 902 > 862, so rawStartX becomes max(62, 862) = 862.
            val labelWidth = textPadding * 2 + textWidth
            val circleSpace = 4 * circle
            val circleLeft = translateX - circleSpace
            if (rawStartX - labelWidth < translateX + circleSpace + textPadding && rawStartX > circleLeft - textPadding) {
                rawStartX = Math.max(labelWidth, circleLeft - textPadding)
            }
        }
        val rectLeft = rawStartX - textWidth - 2f * textPadding
        val rectTop = y - textHeight / 2
        val rectRight = rawStartX
        val rectBottom = y + textHeight / 2
        val color = mPricePaint.color
        // The theme fills the background paint from the line colour; the border is drawn only when
        // lastPriceStroke is on.
        chartTheme.applyLastPriceLabelBgPaint(mCurrentPriceBgPaint, color)
        canvas.drawRoundRect(rectLeft, rectTop, rectRight, rectBottom, corner, corner, mCurrentPriceBgPaint)
        if (chartTheme.lastPriceStroke) {
            chartTheme.applyLastPriceLabelBorderPaint(mCurrentFramePaint, color)
            canvas.drawRoundRect(rectLeft, rectTop, rectRight, rectBottom, corner, corner, mCurrentFramePaint)
        }
        val textX = rawStartX - textWidth - textPadding
        canvas.drawText(
            text, textX,
            fixTextY(y, mCurrentPriceTextPaint), mCurrentPriceTextPaint
        )
    }

    fun fixX(x: Float): Float {
        // Caps an x at the far edge of the right padding. Example: mWidth 900 and mRightPadding 80
        // turn 1010 into 980.
        val maxRight = mWidth + mRightPadding
        return if (x > maxRight) maxRight.toFloat() else x
    }

    private fun drawLastClose(canvas: Canvas) {
        if (mYesterdayClosePrice == null) return
        val yesterdayClose = mYesterdayClosePrice!!.toFloat()
        val y = getY(yesterdayClose)
        // The previous-close line is drawn only when its y lies strictly between 5% and 95% of
        // mHeight, keeping it away from the chart edges.
        val maxMinTop = mHeight * 0.05
        val maxMinBottom = mHeight * 0.95
        if (y > maxMinTop && y < maxMinBottom) {
            tipsPaint.withColor(timeLineColor) {
                canvas.drawLine(0f, y, mWidth.toFloat(), y, tipsPaint)
            }
        }
    }

    /**
     * 按交易时段绘制时间标签
     */
    private fun drawTimeAndLine(canvas: Canvas) {
        if (mPoints.size == 0) return
        val drawer = getScaleInvariantDrawer()
        // With several sessions, the first start and last end get edge labels, and each later
        // session's start gets a combined "previous end/this start" label at its position. With
        // one session there is a start label, an end label and a label every 21,600,000 ms (6
        // hours) in between.
        val size = timeInfos.size
        drawer.drawInBatch(canvas) { c ->
            if (size > 1) {
                for (i in 0 until size) {
                    val info = timeInfos[i]
                    if (i == 0) {
                        drawTimeItem(drawer, c, getPosition(info.startTime), getTime(info.startTime), true, false)
                    }
                    if (i == size - 1) {
                        drawTimeItem(drawer, c, getPosition(info.endTime), getTime(info.endTime), false, true)
                    }
                    if (i > 0) {
                        drawTimeItem(
                            drawer,
                            c,
                            getPosition(info.startTime),
                            getTime(timeInfos[i - 1].endTime) + "/" + getTime(info.startTime),
                            false,
                            false
                        )
                    }
                }
            }
            if (size <= 1) {
                var startTime = timeInfos[0].startTime
                val endTime = timeInfos[size - 1].endTime
                drawTimeItem(drawer, c, getPosition(startTime), getTime(startTime), true, false)
                drawTimeItem(drawer, c, getPosition(endTime), getTime(endTime), false, true)
                // 每6小时绘制一个时间标签
                while (true) {
                    startTime += 21600000L
                    if (startTime >= endTime) {
                        // Leaves the batch lambda when the next 6-hour step reaches the session
                        // end.
                        return@drawInBatch
                    }
                    drawTimeItem(drawer, c, getPosition(startTime), getTime(startTime), false, false)
                }
            }
        }
    }

    internal fun drawTimeItem(
        drawer: ScaleInvariantDrawer,
        canvas: Canvas,
        position: Int,
        time: String,
        isStart: Boolean,
        isEnd: Boolean
    ) {
        // position is a point index from getPosition; the x is in chart coordinates, which the
        // scale-invariant drawer maps when drawing.
        val x = getX(position)

        //显示后画竖线
        if (showAfterClick() && !isStart) {
            val item = getItem(position)
            if (null != item) {
                val y = getY(item.price)
                //绘制竖线
                mGridPaint.withColor(timeLineColor) {
                    drawer.drawLine(
                        canvas,
                        mGridPaint,
                        x,
                        y,
                        x,
                        mHeight.toFloat()
                    )
                }
            }
        }

        //文字长度，测量屏幕坐标
        val textWidth = mTextPaint.measureText(time)
        // Centre the text on x, then clamp it to 0..mWidth - textWidth. The first label is also
        // nudged 2dp right of that.
        var px = x - textWidth / 2
        if (px < 0) {
            px = 0f
        }
        if (px > mWidth - mTextPaint.measureText(time)) {
            px = mWidth - mTextPaint.measureText(time)
        }
        val fontMetrics = mTextPaint.fontMetrics
        val textHeight =
            (fontMetrics.descent - fontMetrics.ascent - fontMetrics.bottom - fontMetrics.top) / 2
        // 第一条时间对齐点
        val x1: Float = if (isStart) {
            px + ViewUtil.dp2px(context, 2f)
        } else {
            px
        }

        // Text baseline sits 14dp plus half the metric height below the bottom of the volume area.
        drawer.drawText(
            canvas,
            time,
            x1,
            mHeight + mVolumeHeight + ViewUtil.dp2px(
                context,
                14f
            ) + textHeight, mTextPaint
        )
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Dispatch through registered processors in reverse order.
        val orderedProcessors = ChartBusinessDrawDispatcher.getProcessorsByClickOrder(this)
        for (processor in orderedProcessors.asReversed()) {
            if (processor is ClickableChartBusinessProcessor && processor.shouldProcess(this)) {
                if (processor.onSingleTap(this, e.x, e.y - mTopPadding)) {
                    return true
                }
            }
        }
        return super.onSingleTapConfirmed(e)
    }

    /**
     * draws Cross
     *
     * @param canvas
     */
    private fun drawCross(canvas: Canvas) {
        val selectedIndex = mSelectedIndex
        // Skip when nothing is selected, the selection is out of range, or the crosshair is
        // hidden.
        if (selectedIndex >= mPoints.size || selectedIndex < 0 || !isCrossHairShowing) {
            return
        }

        //记录原始字体大小
        val originTextSize = mTextPaint.textSize

        //当分时线处于十字线选中状态，所有字体大小使用该字体大小
        val currentPriceTextSize = mCurrentPriceTextPaint.textSize
        // mTextPaint temporarily uses the current-price text size while the crosshair draws; the
        // original size is put back at the end of this method.
        mTextPaint.textSize = currentPriceTextSize
        val item = getItem(selectedIndex)
        val x = translateXtoX(getX(selectedIndex))
        val y = getY(item.price)
        // 选中点圆圈
        fillPaint.color = bigCircleColor
        canvas.drawCircle(x, y, bigcircle, fillPaint)
        fillPaint.color = mLineColor
        canvas.drawCircle(x, y, circle, fillPaint)
        //绘制竖线
        canvas.drawLine(
            x,
            0f,
            x,
            (mHeight + mVolumeHeight).toFloat(),
            crossLinePaint
        )

        if (chartTheme.touchTimeShow) {
            val selectedTime = item.date
            if (null != selectedTime) {
                val text = getTime(selectedTime.time)
                // The time tooltip is an 18dp-tall box on the bottom edge of the volume area, 4dp
                // wider than the text on each side, centred on the crosshair x.
                val textPadding = ViewUtil.dp2px(context, 18f)
                val timeWidth = touchPriceTextPaint.measureText(text)
                val timeHeight = ViewUtil.dp2px(context, 4f)
                val top = (mHeight + mVolumeHeight).toFloat() - textPadding
                val bottom = top + textPadding
                var left = x - timeWidth / 2 - timeHeight
                var right = x + timeWidth / 2 + timeHeight
                // Shift the box rather than shrink it when it crosses an edge. Example: left -10
                // and right 90 become 0 and 100. The final min/max clamp only trims when the box
                // is wider than mWidth.
                if (left < 0) {
                    val diffNum = 0 - left
                    left = 0f
                    right += diffNum
                }

                if (right > mWidth) {
                    val diffNum: Float = right - mWidth
                    left -= diffNum
                    right = mWidth.toFloat()
                }

                // 防止横轴时间被截断
                val minLeft = 0f
                val maxRight = mWidth.toFloat()
                left = Math.max(minLeft, left)
                right = Math.min(maxRight, right)
                val baseLine = (top + bottom) / 2

                // 自定义 tooltip 背景色：临时切换 paint 颜色，避免影响后续十字线/标签绘制
                val tooltipCustomBgColor = chartTheme.touchTimeBgColor
                // A themed background colour is applied only for this draw and then restored,
                // because mSelectorBgPaint also paints the price tag further down.
                if (tooltipCustomBgColor != null) {
                    val oldPaintColor = mSelectorBgPaint.color
                    mSelectorBgPaint.color = tooltipCustomBgColor
                    try {
                        canvas.drawRoundRect(
                            left,
                            top,
                            right,
                            bottom,
                            corner, corner,
                            mSelectorBgPaint
                        )
                    } finally {
                        mSelectorBgPaint.color = oldPaintColor
                    }
                } else {
                    canvas.drawRoundRect(
                        left,
                        top,
                        right,
                        bottom,
                        corner, corner,
                        mSelectorBgPaint
                    )
                }

                //矩形中心
                val centerTimeWidth = (right - left - timeWidth) / 2 + left
                canvas.drawText(
                    text,
                    centerTimeWidth,
                    fixTextY(baseLine, touchPriceTextPaint),
                    touchPriceTextPaint
                )
            }
        }

        //绘制横轴的虚线
        if (isLongPressDrawItem) {
            canvas.drawLine(0f, y, mWidth.toFloat(), y, mPricePaint)
        } else {
            canvas.drawLine(0f, mMoveY, mWidth.toFloat(), mMoveY, crossLinePaint)
        }

        val textHeight = chartStyle!!.rectContentHeight.toPx(context)
        val selectorBgHeightHalf = textHeight / 2
        if (isLongPressDrawItem) {
            // Long-press mode shows the point's price on the left and its percentage change from
            // mValueStart on the right, each over a background rect. Example: mValueStart 100 and
            // price 103 give "3% " after floatToString formatting.
            val text = formatValue(item.price)
            val undoXAxisPosition = when (yAxisLabelPosition) {
                YAxisLabelPosition.OUTSIDE_CHART ->
                    fixX(mWidth.toFloat() + yOutPadding + mTextPaint.measureText(text))
                else ->
                    mWidth.toFloat()
            }
            canvas.drawRect(
                0f,
                y - selectorBgHeightHalf,
                mTextPaint.measureText(text),
                y + selectorBgHeightHalf,
                mBackgroundPaint
            )
            canvas.drawText(text, 0f, fixTextY(y, mTextPaint), mTextPaint)
            val priceChange = (item.price - mValueStart).toFloat()
            val range = priceChange * 100 / mValueStart
            val strRange = floatToString(range) + "% "
            canvas.drawRect(
                undoXAxisPosition - mTextPaint.measureText(strRange),
                y - selectorBgHeightHalf,
                undoXAxisPosition,
                y + selectorBgHeightHalf,
                mBackgroundPaint
            )
            canvas.drawText(
                strRange,
                undoXAxisPosition - mTextPaint.measureText(strRange),
                fixTextY(y, mTextPaint),
                mTextPaint
            )
        } else {
            // Touch mode: the tag shows the price under the finger's y. Its right edge follows the
            // same placement rules as the last-price label, and it is drawn only in portrait with
            // touchPrice enabled.
            val text = formatValue(getPriceByY(mMoveY))
            val textPadding = chartStyle!!.rectContentPadding.toPx(context)
            val undoXAxisPosition = when (yAxisLabelPosition) {
                YAxisLabelPosition.OUTSIDE_CHART ->
                    fixX(mWidth.toFloat() + yOutPadding + mTextPaint.measureText(text) + textPadding * 2)
                else ->
                    (mWidth.toFloat() - cornerPadding + textPadding)
            }
            val xAxisPosition =
                undoXAxisPosition - textPadding * 2 - touchPriceTextPaint.measureText(
                    text
                )
            if (!mIsLand && featureConfig.touchPrice) {
                canvas.drawRoundRect(
                    xAxisPosition, mMoveY - selectorBgHeightHalf,
                    undoXAxisPosition, mMoveY + selectorBgHeightHalf,
                    corner, corner, mSelectorBgPaint
                )
                canvas.drawRoundRect(
                    xAxisPosition, mMoveY - selectorBgHeightHalf,
                    undoXAxisPosition, mMoveY + selectorBgHeightHalf,
                    corner, corner, mSelectorFramePaint
                )
                canvas.drawText(
                    text, undoXAxisPosition - touchPriceTextPaint.measureText(
                        text
                    ) - textPadding,
                    fixTextY(mMoveY, touchPriceTextPaint), touchPriceTextPaint
                )
            }
            // The listener is called in touch mode even when the tag itself is not drawn, with the
            // same text and y.
            mOnSelectedChangedListener?.onCrossHairDraw(
                this,
                text,
                mMaxValueWidth,
                mMoveY
            )
        }
        // Restores the size saved at the start; an early return above happens before it was
        // changed.
        mTextPaint.textSize = originTextSize
    }

    fun drawY(canvas: Canvas) {
        val fontMetrics = mTextPaint.fontMetrics
        val textHeight = fontMetrics.descent - fontMetrics.ascent
        val baseLineOffset = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2
        // Grid rows split both the value range and the main height evenly. Example: max 110, min
        // 100 and 4 rows give rowSpace 2.5, so row 1 reads 3 * 2.5 + 100 = 107.5.
        val rowValueWhenOpening = mValueMax - mValueMin
        val rowSpace = rowValueWhenOpening / mGridRows
        val rowHeightWhenOpening = (mHeight / mGridRows).toFloat()
        val maxText = formatValue(mValueMax)
        // Also caches the max label width, which isInPriceAxisArea and onCrossHairDraw read.
        mMaxValueWidth = mTextPaint.measureText(maxText)
        // Inside the chart, the theme decides where row lines end so they can stop short of the
        // labels; outside, they run the full chart width.
        val lineDrawEnd = when (yAxisLabelPosition) {
            YAxisLabelPosition.OUTSIDE_CHART -> mWidth.toFloat()
            else -> chartTheme.getEndX(
                mWidth.toFloat(), mMaxValueWidth,
                cornerPadding, mRightPadding.toFloat()
            )
        }

        // draw max value
        val xKLineRight = when (yAxisLabelPosition) {
            YAxisLabelPosition.OUTSIDE_CHART ->
                mWidth.toFloat() + yOutPadding
            else ->
                mWidth.toFloat() - mTextPaint.measureText(maxText) - cornerPadding
        }
        // The max and min lines are inset from the main rect by a theme offset based on text
        // height; the min label is drawn only when yAxisMinText is on, but its line is always
        // drawn.
        val yKLineMax = mMainRect.top + chartTheme.getMaxMinLineYOffset(textHeight)

        canvas.drawText(maxText, xKLineRight, chartTheme.getYAxisTextY(yKLineMax, fontMetrics), mTextPaint)
        canvas.drawLine(0f, yKLineMax, lineDrawEnd, yKLineMax, mGridPaint)

        // draw min value
        val minText = formatValue(mValueMin)
        val xKLineLeft = when (yAxisLabelPosition) {
            YAxisLabelPosition.OUTSIDE_CHART -> mWidth.toFloat() + yOutPadding
            else -> mWidth.toFloat() - mTextPaint.measureText(minText) - cornerPadding
        }
        val yKLineMin = mMainRect.bottom - chartTheme.getMaxMinLineYOffset(textHeight)
        if (chartTheme.yAxisMinText) {
            canvas.drawText(minText, xKLineLeft, chartTheme.getYAxisTextY(yKLineMin, fontMetrics), mTextPaint)
        }
        canvas.drawLine(0f, yKLineMin, lineDrawEnd, yKLineMin, mGridPaint)

        // draw range middle line. Start from 1 ignore top line, and go to gridRows - 1 ignore bottom line
        for (i in 1 until mGridRows) {
            val rowValue = (mGridRows - i) * rowSpace + mValueMin
            val text = formatValue(rowValue)
            val x = when (yAxisLabelPosition) {
                YAxisLabelPosition.OUTSIDE_CHART -> mWidth.toFloat() + yOutPadding
                else -> mWidth.toFloat() - mTextPaint.measureText(text) - cornerPadding
            }
            val y = rowHeightWhenOpening * i + mMainRect.top
            canvas.drawText(text, x, chartTheme.getYAxisTextY(y, fontMetrics), mTextPaint)
            canvas.drawLine(0f, y, lineDrawEnd, y, mGridPaint)
        }

        // Volume mode writes the maximum volume at the top-left of the volume area.
        if (isShowVolume()) {
            canvas.drawText(
                mVolumeFormatter.format(mVolumeMax),
                0f,
                mHeight + baseLineOffset,
                mTextPaint
            )
        }
    }

    /**
     * 获取某个位置平移后的视图X坐标
     *
     * @param position position
     * @return viewX
     */
    fun getItemViewX(position: Int): Float {
        // Converts a point index to an on-screen x by applying the current translation to getX.
        return translateXtoX(getX(position))
    }

    fun startAnimation() {
        // Does nothing while the animator is running, so repeated calls do not restart the reveal.
        if (mAnimator != null && !mAnimator!!.isRunning) {
            mAnimator!!.start()
        }
    }
}
