/*
 * Draws the chart's own overlays on top of a base chart view: the price grid and axis labels,
 * three date labels along the bottom, max/min markers, the last-price line and label, and the
 * crosshair with its price and time tags. drawBeforeMain draws the grid and dates first and then
 * hands the BEFORE_MAIN layer to ChartBusinessDrawDispatcher; the grid step also records the
 * max-label width that is later passed to the crosshair listener. drawAfterMain builds a list of
 * keyed, z-ranked system passes and hands the AFTER_MAIN layer to the dispatcher along with them.
 * In line mode, the index ranges in mainLineColorSegments and the crosshair's selected index split
 * the close line and its shaded area into pieces, and each piece gets its own colors. Several
 * paints shared with the base view are recolored or restyled for a single draw and then restored.
 */
package com.github.jalvitra.klinechart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet

import com.github.jalvitra.klinechart.biz.ChartBusinessDrawDispatcher
import com.github.jalvitra.klinechart.biz.IChartView
import com.github.jalvitra.klinechart.biz.visibleMainPriceYOrNull
import com.github.jalvitra.klinechart.config.KChartStyle
import com.github.jalvitra.klinechart.config.KChartTheme
import com.github.jalvitra.klinechart.config.YAxisLabelPosition
import com.github.jalvitra.klinechart.config.toPx
import com.github.jalvitra.klinechart.entity.IKLine
import com.github.jalvitra.klinechart.model.ChartDrawLayer
import com.github.jalvitra.klinechart.model.ChartDrawPass
import com.github.jalvitra.klinechart.model.ChartSystemDraw
import com.github.jalvitra.klinechart.model.CrossPriceLabelDrawState
import com.github.jalvitra.klinechart.model.CrossTextDrawState
import com.github.jalvitra.klinechart.model.CrossTimeLabelDrawState
import com.github.jalvitra.klinechart.model.LastPriceDrawState
import com.github.jalvitra.klinechart.utils.ViewUtil
import com.github.jalvitra.klinechart.utils.baselineForDrawTextTopAlign

import java.math.BigDecimal
import java.math.RoundingMode

abstract class BaseCandlestickView : BaseKLineChartView, IChartView {

    /**
     * Chooses where price labels go. OUTSIDE_CHART places them right of mWidth, yOutPadding
     * further out, and draws a solid split line at mWidth. INSIDE_CHART right-aligns them
     * cornerPadding inside mWidth. The same choice also steers the last-price label position and
     * the price-axis touch area.
     */
    var yAxisLabelPosition: YAxisLabelPosition = YAxisLabelPosition.INSIDE_CHART

    /**
     * 上一次绘制的刻度文本，用于跳过重复的刻度值
     */
    private var mTempPriceTag = ""

    /**
     * Close-line colors for POSITION_TREND and NORMAL pieces. A null value falls back to the paint
     * color passed into drawMainCloseLine. Both are set together through
     * setPositionTrendLineColor.
     */
    private var positionTrendLineColor: Int? = null
    private var normalLineColor: Int? = null

    /**
     * Gradient colors for POSITION_TREND area pieces. The first array is used left of the
     * crosshair or when there is none; the second (positionTrendRightShadowColors) is used right
     * of it. Null falls back to mainShadowColors or rightShadowColors respectively.
     */
    private var positionTrendShadowColors: IntArray? = null
    private var positionTrendRightShadowColors: IntArray? = null


    /**
     * Reused path for the crosshair price tag. It is reset on every draw, so no path is allocated
     * per frame.
     */
    private val longPricePath = Path()

    /**
     * Colored index ranges, kept with startIndex <= endIndex and sorted by startIndex by
     * setMainLineColorSegments. Lookups take the first matching entry, so among overlapping
     * POSITION_TREND ranges the one with the lowest start wins.
     */
    private val mainLineColorSegments = mutableListOf<MainLineColorSegment>()

    /**
     * Scratch copy of the caller's line paint. The per-piece color can change here without
     * touching the paint the base view passes in.
     */
    private val mainLineSegmentPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Reused path and fill paint for one shaded area piece. The paint's shader is set before each
     * fill and cleared after it.
     */
    private val mainAreaSegmentPath = Path()

    private val mainAreaSegmentPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Dashed stroke for the full-width last-price line, 1dp wide by default. setTheme may replace
     * its path effect and stroke width. drawLastPriceLine tints it per frame and restores the
     * color afterward.
     */
    val tipsPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            pathEffect = comEffects
            strokeWidth = ViewUtil.dp2px(context, 1f).toFloat()
        }
    }

    /**
     * Draws the horizontal grid and price labels for the main rect. Max is labelled near
     * mMainRect.top and min near the bottom, each offset by the theme's getMaxMinLineYOffset. The
     * min text is drawn only when chartTheme.yAxisMinText is set, but its grid line is always
     * drawn. Nothing is drawn when mMainDraw is null or showAfterClick() is false, and
     * mMainMaxValueWidth then keeps its previous value.
     */
    fun drawY(canvas: Canvas) {
        val fontMetrics = mTextPaint.fontMetrics
        val textHeight = fontMetrics.descent - fontMetrics.ascent

        val drawXRight =
            when (yAxisLabelPosition) {
                YAxisLabelPosition.OUTSIDE_CHART -> mWidth.toFloat() + yOutPadding
                YAxisLabelPosition.INSIDE_CHART -> mWidth.toFloat()
            }
        if (mMainDraw != null && showAfterClick()) {
            //画最大值
            val maxText = formatValue(mMainMaxValue)
            val maxTextWidth = calculateWidth(maxText)
            // Stored for later use. The crosshair listener receives it, and isInPriceAxisArea uses
            // it to size the inside-axis touch zone.
            mMainMaxValueWidth = maxTextWidth.toFloat()
            val maxTextStartX =
                when (yAxisLabelPosition) {
                    YAxisLabelPosition.OUTSIDE_CHART -> drawXRight.toInt()
                    // Inside mode right-aligns the text so it ends cornerPadding left of mWidth.
                    // Outside mode starts it at mWidth plus yOutPadding.
                    YAxisLabelPosition.INSIDE_CHART -> drawXRight.toInt() - cornerPadding - calculateWidth(maxText)
                }
            val maxTextClipRight =
                when (yAxisLabelPosition) {
                    YAxisLabelPosition.OUTSIDE_CHART -> mWidth.toFloat()
                    // Inside mode stops the grid line short of the label via chartTheme.getEndX.
                    // Outside mode runs it to mWidth, since the label sits beyond.
                    YAxisLabelPosition.INSIDE_CHART -> chartTheme.getEndX(
                        drawXOffset = drawXRight,
                        textWidth = (maxTextWidth).toFloat(),
                        padding = cornerPadding,
                        rightPadding = mRightPadding
                    )
                }
            val maxy = mMainRect.top + chartTheme.getMaxMinLineYOffset(textHeight)
            canvas.drawText(
                maxText,
                maxTextStartX.toFloat(),
                chartTheme.getYAxisTextY(maxy, fontMetrics),
                mTextPaint
            )
            canvas.drawLine(0f, maxy, maxTextClipRight, maxy, mGridPaint)
            //画最小值
            val minText = formatValue(mMainMinValue)
            val minTextWidth = calculateWidth(minText)
            val minTextStartX =
                when (yAxisLabelPosition) {
                    YAxisLabelPosition.OUTSIDE_CHART -> drawXRight.toInt()
                    YAxisLabelPosition.INSIDE_CHART -> drawXRight.toInt() - cornerPadding - calculateWidth(
                        minText
                    )
                }
            val minTextClipRight =
                when (yAxisLabelPosition) {
                    YAxisLabelPosition.OUTSIDE_CHART -> mWidth.toFloat()
                    YAxisLabelPosition.INSIDE_CHART -> chartTheme.getEndX(
                        drawXOffset = drawXRight,
                        textWidth = (minTextWidth).toFloat(),
                        padding = cornerPadding,
                        rightPadding = mRightPadding
                    )
                }
            val miny = mMainRect.bottom - chartTheme.getMaxMinLineYOffset(textHeight)
            if (chartTheme.yAxisMinText) {
                canvas.drawText(
                    minText,
                    minTextStartX.toFloat(),
                    chartTheme.getYAxisTextY(miny, fontMetrics),
                    mTextPaint
                )
            }
            canvas.drawLine(0f, miny, minTextClipRight, miny, mGridPaint)

            // Value step per grid row. Example: max 110, min 100 and mGridRows 4 give rowValue
            // 2.5.
            val rowValue = (mMainMaxValue - mMainMinValue) / mGridRows
            //min和max不绘制
            val rowSpace = (mMainRect.height() / mGridRows).toFloat()
            // Only inner rows 1..mGridRows-1 are drawn here, because the edges were already drawn
            // as max/min. Row i sits rowSpace*i below the top and is labelled (mGridRows -
            // i)*rowValue + min. With the numbers above, rows 1, 2 and 3 read 107.5, 105 and
            // 102.5. rowSpace comes from integer division of the rect height, e.g. 301/4 gives 75.
            for (i in 1 until mGridRows) {
                val valueText = formatValue((mGridRows - i) * rowValue + mMainMinValue)
                // With a narrow range, neighbouring rows can format to the same text. A row
                // matching the last drawn row, the min or the max is skipped entirely, grid line
                // included.
                if (valueText == mTempPriceTag || valueText == minText || valueText == maxText) {
                    continue
                }
                val positionY = (rowSpace * i) + mMainRect.top
                canvas.drawText(
                    valueText,
                    when (yAxisLabelPosition) {
                        YAxisLabelPosition.OUTSIDE_CHART -> drawXRight.toInt()
                        YAxisLabelPosition.INSIDE_CHART -> drawXRight.toInt() - cornerPadding - calculateWidth(valueText)
                    }.toFloat(),
                    chartTheme.getYAxisTextY(positionY, fontMetrics),
                    mTextPaint
                )
                val rowEndX =
                    when (yAxisLabelPosition) {
                        YAxisLabelPosition.OUTSIDE_CHART -> mWidth.toFloat()
                        YAxisLabelPosition.INSIDE_CHART -> chartTheme.getEndX(
                            drawXOffset = drawXRight,
                            textWidth = (calculateWidth(valueText)).toFloat(),
                            padding = cornerPadding,
                            rightPadding = mRightPadding
                        )
                    }
                canvas.drawLine(0f, positionY, rowEndX, positionY, mGridPaint)
                // Only drawn rows update the cached tag. It is cleared after the loop so the next
                // frame's first row is not compared against this frame's last one.
                mTempPriceTag = valueText
            }

            // 重置缓存的刻度文本
            mTempPriceTag = ""

            // The grid paint may carry a dash effect, so it is cleared to draw the axis split line
            // solid. It is restored in finally so later grid lines keep their look even if
            // drawLine throws.
            if (yAxisLabelPosition == YAxisLabelPosition.OUTSIDE_CHART) {
                val originalPathEffect = mGridPaint.pathEffect
                mGridPaint.pathEffect = null
                try {
                    val splitLineX = mWidth.toFloat()
                    canvas.drawLine(
                        splitLineX,
                        mMainRect.top.toFloat(),
                        splitLineX,
                        mMainRect.bottom.toFloat(),
                        mGridPaint
                    )
                } finally {
                    mGridPaint.pathEffect = originalPathEffect
                }
            }
        }
    }

    /**
     * Draws up to three date labels just below the main rect, at middle, left and right anchors,
     * with an optional vertical guide line through each. Landscape anchors sit at 1/2, 1/4 and 3/4
     * of mWidth. Portrait anchors are derived from the min-value text width and 64dp and 50dp
     * insets. Each anchor is turned into content x with xToTranslateX and labelled only when it
     * falls within the visible candles.
     */
    fun drawXTime(canvas: Canvas) {

        val fontMetrics = mTextPaint.fontMetrics
        val textSize = ViewUtil.dp2px(context, 6f).toFloat()
        val baseLine = baselineForDrawTextTopAlign(
            y = mMainRect.bottom.toFloat(),
            fontMetrics = fontMetrics
        )
        // Baseline for text whose top meets mMainRect.bottom, moved down a further 6dp.
        val y = baseLine + textSize

        // Content-x span of the visible candles: firstMx is the left edge of the first candle, and
        // lastMx is the x of the last.
        val firstMx = getX(mStartIndex) - mPointWidth / 2
        val lastMx = getX(mStopIndex)

        if (mIsLand) {
            // 中间的
            val firstX = mWidth / 2f
            var firstPoint = xToTranslateX(firstX)
            // When the data ends before the anchor, the middle and right anchors are pulled back
            // to lastMx so the newest candle still gets a date. The left anchor is not pulled back
            // and is simply skipped.
            if (firstPoint > lastMx) {
                firstPoint = lastMx
            }
            if (firstPoint >= firstMx && firstPoint <= lastMx) {
                val index = indexOfTranslateX(firstPoint)
                val text = mAdapter.getDate(index)
                canvas.drawText(
                    text,
                    firstX - mTextPaint.measureText(text) / 2,
                    y,
                    mTextPaint
                )
                // The guide line draws in timeLineColor on the shared grid paint, and the original
                // color is restored in finally. It starts at the view top when
                // chartTheme.timeLineStartTop is set, otherwise at the item's close-price y, and
                // it ends at mMainRect.bottom.
                if (chartTheme.shouldDrawTimeVerticalLine(
                        isLineMode = mainDraw.isLine,
                        showAfterClick = showAfterClick()
                    )
                ) {
                    val item = getItem(index) as IKLine?
                    if (item != null) {
                        val lineTopY = if (chartTheme.timeLineStartTop) 0f else getMainY(item.closePrice)
                        val originColor = mGridPaint.color
                        mGridPaint.color = timeLineColor
                        try {
                            canvas.drawLine(firstX, lineTopY, firstX, mMainRect.bottom.toFloat(), mGridPaint)
                        } finally {
                            mGridPaint.color = originColor
                        }
                    }
                }
            }
            // 最左边的
            val middleX = mWidth / 4f
            val middlePoint = xToTranslateX(middleX)
            if (middlePoint >= firstMx && middlePoint <= lastMx) {
                val index = indexOfTranslateX(middlePoint)
                val text = mAdapter.getDate(index)
                // 以目标点为中心绘制
                val textWidth = mTextPaint.measureText(text)
                val textStartXCentered = middleX - (textWidth / 2)
                // If text is too wide, constrain it so it doesn't overflow the right edge (mWidth).
                val maxStartX = mWidth - textWidth
                // Clamping example: mWidth 1000, anchor 250 and textWidth 80 give start 210. With
                // textWidth 600, the centered start is -50, which is below the right limit of 400,
                // so it is kept and then clamped to 0.
                val textStartX = minOf(textStartXCentered, maxStartX)
                // Clamp to 0 in case the text is wider than the view
                val drawX = maxOf(0f, textStartX)
                canvas.drawText(
                    text,
                    drawX,
                    y,
                    mTextPaint
                )
                if (chartTheme.shouldDrawTimeVerticalLine(
                        isLineMode = mainDraw.isLine,
                        showAfterClick = showAfterClick()
                    )
                ) {
                    val item = getItem(index) as IKLine?
                    if (item != null) {
                        // The guide line follows the label's drawn center, which moves off the
                        // anchor once the label was clamped. For example, drawX 0 and textWidth
                        // 600 put the line at 300 instead of 250.
                        val lineX = drawX + (textWidth / 2)
                        val lineTopY = if (chartTheme.timeLineStartTop) 0f else getMainY(item.closePrice)
                        val originColor = mGridPaint.color
                        mGridPaint.color = timeLineColor
                        try {
                            canvas.drawLine(lineX, lineTopY, lineX, mMainRect.bottom.toFloat(), mGridPaint)
                        } finally {
                            mGridPaint.color = originColor
                        }
                    }
                }
            }

            // 最右边的
            val rightX = mWidth * 3.0f / 4f
            // The right anchor is clamped to lastMx like the middle one.
            var rightPoint = xToTranslateX(rightX)
            if (rightPoint > lastMx) {
                rightPoint = lastMx
            }
            if (rightPoint >= firstMx && rightPoint <= lastMx) {
                val index = indexOfTranslateX(rightPoint)
                val text = mAdapter.getDate(index)
                if (text != null) {
                    val textWidth = mTextPaint.measureText(text)
                    // Anchor to target: start = target_X - (width / 2)
                    val textStartXCentered = rightX - (textWidth / 2)
                    // If text is too wide, constrain it so it doesn't overflow the right edge (mWidth).
                    val minStartX = mWidth - textWidth
                    // Clamp to 0 in case the text is wider than the view
                    val textStartX = minOf(textStartXCentered, minStartX)
                    // Example: mWidth 1000, anchor 750 and textWidth 600 give a centered start of
                    // 450, which exceeds the limit of 400. The label therefore starts at 400 and
                    // ends flush with mWidth, and its guide line is at 700.
                    val drawX = maxOf(0f, textStartX)
                    canvas.drawText(
                        text,
                        drawX,
                        y,
                        mTextPaint
                    )
                    if (chartTheme.shouldDrawTimeVerticalLine(
                            isLineMode = mainDraw.isLine,
                            showAfterClick = showAfterClick()
                        )
                    ) {
                        val item = getItem(index) as IKLine?
                        if (item != null) {
                            val lineX = drawX + (textWidth / 2)
                            val lineTopY = if (chartTheme.timeLineStartTop) 0f else getMainY(item.closePrice)
                            val originColor = mGridPaint.color
                            mGridPaint.color = timeLineColor
                            try {
                                canvas.drawLine(lineX, lineTopY, lineX, mMainRect.bottom.toFloat(), mGridPaint)
                            } finally {
                                mGridPaint.color = originColor
                            }
                        }
                    }
                }
            }
        } else {
            // 中间的
            val firstX = (mWidth - cornerPadding - mTextPaint.measureText(mMainMinValue.toString())) / 2
            // Portrait middle anchor: half of the width left after subtracting cornerPadding and
            // the width of mMainMinValue's plain toString text.
            var firstPoint = xToTranslateX(firstX)
            if (firstPoint > lastMx) {
                firstPoint = lastMx
            }
            if (firstPoint >= firstMx && firstPoint <= lastMx) {
                var index = indexOfTranslateX(firstPoint)
                val text = mAdapter.getDate(index)
                canvas.drawText(
                    text,
                    firstX - mTextPaint.measureText(text) / 2,
                    y,
                    mTextPaint
                )
                if (chartTheme.shouldDrawTimeVerticalLine(
                        isLineMode = mainDraw.isLine,
                        showAfterClick = showAfterClick()
                    )
                ) {
                    val item = getItem(index) as IKLine?
                    if (item != null) {
                        val lineTopY = if (chartTheme.timeLineStartTop) 0f else getMainY(item.closePrice)
                        val originColor = mGridPaint.color
                        mGridPaint.color = timeLineColor
                        try {
                            canvas.drawLine(firstX, lineTopY, firstX, mMainRect.bottom.toFloat(), mGridPaint)
                        } finally {
                            mGridPaint.color = originColor
                        }
                    }
                }
            }
            // 最左边的
            val middleX = ViewUtil.dp2px(context, 64f).toFloat()
            // Portrait left anchor, at a fixed 64dp.
            val middlePoint = xToTranslateX(middleX)
            if (middlePoint >= firstMx && middlePoint <= lastMx) {
                val index = indexOfTranslateX(middlePoint)
                val text = mAdapter.getDate(index)
                // 以目标点为中心绘制
                val textWidth = mTextPaint.measureText(text)
                val textStartXCentered = middleX - (textWidth / 2)
                // If text is too wide, constrain it so it doesn't overflow the right edge (mWidth).
                val maxStartX = mWidth - textWidth
                val textStartX = minOf(textStartXCentered, maxStartX)
                // Clamp to 0 in case the text is wider than the view
                val drawX = maxOf(0f, textStartX)
                canvas.drawText(
                    text,
                    drawX,
                    y,
                    mTextPaint
                )
                if (chartTheme.shouldDrawTimeVerticalLine(
                        isLineMode = mainDraw.isLine,
                        showAfterClick = showAfterClick()
                    )
                ) {
                    val item = getItem(index) as IKLine?
                    if (item != null) {
                        val lineX = drawX + (textWidth / 2)
                        val lineTopY = if (chartTheme.timeLineStartTop) 0f else getMainY(item.closePrice)
                        val originColor = mGridPaint.color
                        mGridPaint.color = timeLineColor
                        try {
                            canvas.drawLine(lineX, lineTopY, lineX, mMainRect.bottom.toFloat(), mGridPaint)
                        } finally {
                            mGridPaint.color = originColor
                        }
                    }
                }
            }

            // 最右边的
            val rightX =
                mWidth - ViewUtil.dp2px(context, 50f).toFloat() - mTextPaint.measureText(
                    mMainMinValue.toString()
                ) - cornerPadding
            // Portrait right anchor: 50dp, the min-value text width and cornerPadding left of
            // mWidth. It is clamped back to lastMx like the middle one.
            var rightPoint = xToTranslateX(rightX)
            if (rightPoint > lastMx) {
                rightPoint = lastMx
            }
            if (rightPoint >= firstMx && rightPoint <= lastMx) {
                var index = indexOfTranslateX(rightPoint)
                val text = mAdapter.getDate(index)
                if (text != null) {
                    val textWidth = mTextPaint.measureText(text)
                    // Anchor to target: start = target_X - (width / 2)
                    val textStartXCentered = rightX - (textWidth / 2)
                    // If text is too wide, constrain it so it doesn't overflow the right edge (mWidth).
                    val minStartX = mWidth - textWidth
                    // Clamp to 0 in case the text is wider than the view
                    val textStartX = minOf(textStartXCentered, minStartX)
                    val drawX = maxOf(0f, textStartX)
                    canvas.drawText(
                        text,
                        drawX,
                        y,
                        mTextPaint
                    )
                    if (chartTheme.shouldDrawTimeVerticalLine(
                            isLineMode = mainDraw.isLine,
                            showAfterClick = showAfterClick()
                        )
                    ) {
                        val item = getItem(index) as IKLine?
                        if (item != null) {
                            val lineX = drawX + (textWidth / 2)
                            val lineTopY = if (chartTheme.timeLineStartTop) 0f else getMainY(item.closePrice)
                            val originColor = mGridPaint.color
                            mGridPaint.color = timeLineColor
                            try {
                                canvas.drawLine(lineX, lineTopY, lineX, mMainRect.bottom.toFloat(), mGridPaint)
                            } finally {
                                mGridPaint.color = originColor
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Color of the vertical time guide lines in drawXTime; light grey unless changed.
     */
    var timeLineColor: Int = Color.parseColor("#DCDCDC")

    /**
     * Gap between mWidth and the price labels in OUTSIDE_CHART mode. It is also added to the
     * last-price label's right end in that mode.
     */
    val yOutPadding: Float by lazy {
        ViewUtil.dp2px(context, 8f).toFloat()
    }

    /**
     * Labels the lowest low (mMainLowMinValue at mMainMinIndex) and the highest high
     * (mYjMainHighMaxValue at mMainMaxIndex), each with text and a 16dp horizontal leader. A label
     * is drawn only when visibleMainPriceYOrNull yields a y with half the text height kept clear
     * at top and bottom. Candles left of the view's middle get the leader and text on their right;
     * the others get them on their left.
     */
    private fun drawMaxAndMin(canvas: Canvas) {
        val textColor = mMaxMinPaint.color
        val leaderLineColor = mSelectedXLinePaint.color
        val leaderLineLength = ViewUtil.dp2px(context, 16f).toFloat()

        // Screen x of the extreme candle, used both to pick the side and to place the leader.
        var mx = translateXtoX(getX(mMainMinIndex))
        var y: Float
        var text = formatValue(mMainLowMinValue)
        val dp2 = ViewUtil.dp2px(context, 2f).toFloat()
        // Full label span: text bounds width plus the leader and a 2dp gap. Example: text 40px,
        // leader 48px and gap 6px give 94. For mx 800 the text then runs 706..746 and the leader
        // 752..800.
        val w1 = calculateMaxMin(text).width() + (leaderLineLength + dp2)
        val h1 = calculateMaxMin(text).height()
        visibleMainPriceYOrNull(
            price = mMainLowMinValue,
            topInset = h1 / 2f,
            bottomInset = h1 / 2f
        )?.let { priceY ->
            y = priceY + h1 / 2
            // y was set half the text height below the price line. This lowers the baseline so the
            // text sits roughly centered on the leader.
            if (mx < width / 2) {
                val lineStartX = mx + leaderLineLength
                drawMaxMinConnectorLine(
                    canvas = canvas,
                    lineY = priceY,
                    startX = mx,
                    endX = lineStartX,
                    connectorColor = leaderLineColor
                )
                canvas.drawText(
                    text, mx + leaderLineLength + dp2, y, mMaxMinPaint.apply {
                        color = textColor
                    }
                )
            } else {
                canvas.drawText(
                    text, mx - w1, y, mMaxMinPaint.apply {
                        color = textColor
                    }
                )
                drawMaxMinConnectorLine(
                    canvas = canvas,
                    lineY = priceY,
                    startX = mx - leaderLineLength,
                    endX = mx,
                    connectorColor = leaderLineColor
                )
            }
        }
        // Same layout for the high, reusing mx, text and y.
        mx = translateXtoX(getX(mMainMaxIndex))
        text = formatValue(mYjMainHighMaxValue)
        val w2 = calculateMaxMin(text).width() + (leaderLineLength + dp2)
        val h2 = calculateMaxMin(text).height()
        visibleMainPriceYOrNull(
            price = mYjMainHighMaxValue,
            topInset = h2 / 2f,
            bottomInset = h2 / 2f
        )?.let { priceY ->
            y = priceY + h2 / 2
            if (mx < width / 2) {
                val lineStartX = mx + leaderLineLength
                drawMaxMinConnectorLine(
                    canvas = canvas,
                    lineY = priceY,
                    startX = mx,
                    endX = lineStartX,
                    connectorColor = leaderLineColor
                )
                canvas.drawText(
                    text, mx + leaderLineLength + dp2, y, mMaxMinPaint.apply {
                        color = textColor
                    }
                )
            } else {
                canvas.drawText(
                    text, mx - w2, y, mMaxMinPaint.apply {
                        color = textColor
                    }
                )
                drawMaxMinConnectorLine(
                    canvas = canvas,
                    lineY = priceY,
                    startX = mx - leaderLineLength,
                    endX = mx,
                    connectorColor = leaderLineColor
                )
            }
        }
        // Leaves the text paint with the color it had on entry.
        mMaxMinPaint.apply {
            color = textColor
        }
    }

    /**
     * Draws one 0.5dp stroked horizontal leader on the shared max/min paint. The paint's style,
     * width and color are saved and restored, so the text that follows is still drawn with fill
     * settings.
     */
    private fun drawMaxMinConnectorLine(
        canvas: Canvas,
        lineY: Float,
        startX: Float,
        endX: Float,
        connectorColor: Int
    ) {
        val previousStyle = mMaxMinPaint.style
        val previousStrokeWidth = mMaxMinPaint.strokeWidth
        val previousColor = mMaxMinPaint.color

        mMaxMinPaint.style = Paint.Style.STROKE
        mMaxMinPaint.strokeWidth = ViewUtil.dp2px(context, 0.5f).toFloat()
        mMaxMinPaint.color = connectorColor
        canvas.drawLine(startX, lineY, endX, lineY, mMaxMinPaint)

        mMaxMinPaint.style = previousStyle
        mMaxMinPaint.strokeWidth = previousStrokeWidth
        mMaxMinPaint.color = previousColor
    }

    /**
     * Measures the tight text bounds with the max/min paint. A new Rect is created per call.
     */
    private fun calculateMaxMin(value: String): Rect =
        Rect().apply {
            mMaxMinPaint.getTextBounds(value, 0, value.length, this)
        }

    /**
     * Collects this view's AFTER_MAIN draws as keyed passes, using z values from the companion.
     * The max/min pass is always present. The crosshair price and time tags appear only when their
     * states exist, and the last-price line and label are added as a pair. Building the crosshair
     * state also notifies the selection listener, so the callback runs while the list is built,
     * before any pass draws.
     */
    private fun buildAfterMainSystemPasses(): List<ChartSystemDraw> {
        val passes = mutableListOf<ChartSystemDraw>()
        val crossTextDrawState = buildCrossTextDrawState()

        passes += ChartSystemDraw(
            pass = ChartDrawPass(
                layer = ChartDrawLayer.AFTER_MAIN,
                zIndex = SYSTEM_Z_MAX_MIN,
                key = SYSTEM_PASS_MAX_MIN
            )
        ) { canvas ->
            drawMaxAndMin(canvas)
        }

        crossTextDrawState?.let { state ->
            notifyCrossHairDraw(state)
            // The price and time tags are independent: either can be absent while the other is
            // added.
            state.priceLabel?.let { priceLabelState ->
                passes += ChartSystemDraw(
                    pass = ChartDrawPass(
                        layer = ChartDrawLayer.AFTER_MAIN,
                        zIndex = SYSTEM_Z_CROSS_PRICE_LABEL,
                        key = SYSTEM_PASS_CROSS_PRICE_LABEL
                    )
                ) { canvas ->
                    drawCrossPriceLabel(canvas, priceLabelState)
                }
            }

            state.timeLabel?.let { timeLabelState ->
                passes += ChartSystemDraw(
                    pass = ChartDrawPass(
                        layer = ChartDrawLayer.AFTER_MAIN,
                        zIndex = SYSTEM_Z_CROSS_TIME_LABEL,
                        key = SYSTEM_PASS_CROSS_TIME_LABEL
                    )
                ) { canvas ->
                    drawCrossTimeLabel(canvas, timeLabelState)
                }
            }
        }

        buildLastPriceDrawState()?.let { lastPriceState ->
            passes += ChartSystemDraw(
                pass = ChartDrawPass(
                    layer = ChartDrawLayer.AFTER_MAIN,
                    zIndex = SYSTEM_Z_LAST_PRICE_LINE,
                    key = SYSTEM_PASS_LAST_PRICE_LINE
                )
            ) { canvas ->
                drawLastPriceLine(canvas, lastPriceState)
            }

            passes += ChartSystemDraw(
                pass = ChartDrawPass(
                    layer = ChartDrawLayer.AFTER_MAIN,
                    zIndex = SYSTEM_Z_LAST_PRICE_LABEL,
                    key = SYSTEM_PASS_LAST_PRICE_LABEL
                )
            ) { canvas ->
                drawLastPriceLabel(canvas, lastPriceState)
            }
        }

        return passes
    }

    /**
     * Returns null unless the crosshair is showing and mMoveY lies strictly inside the main rect
     * or, with isShowChild, inside the child rect. The y is turned back into a value by linear
     * interpolation over that panel's range. It is formatted with formatValue for the main panel
     * and with the child draw's valueFormatter for the child.
     */
    private fun buildCrossTextDrawState(): CrossTextDrawState? {
        if (!isCrossHairShowing) {
            return null
        }

        val mainMinY = mMainRect.height()
        val yValueStr = when {
            // Example: max 110, min 100, height 200, mTopPadding 20 and mMoveY 70 give
            // 10*(200-50)/200 + 100 = 107.5. The offset is taken from mTopPadding, while the range
            // check uses mMainRect.top and bottom.
            mMoveY > mMainRect.top && mMoveY < mMainRect.bottom ->
                formatValue(
                    (mMainMaxValue - mMainMinValue) * (mainMinY - (mMoveY - mTopPadding)) / mainMinY +
                            mMainMinValue
                )

            // A null child draw or rect, or a pointer on or outside the child rect's edges, yields
            // no state at all.
            isShowChild -> {
                val childDraw = mChildDraw ?: return null
                val childRect = mChildRect ?: return null
                if (mMoveY <= childRect.top || mMoveY >= childRect.bottom) {
                    return null
                }

                val childMinY = childRect.bottom - childRect.top
                childDraw.valueFormatter.format(
                    ((mChildMaxValue - mChildMinValue) * (childMinY - (mMoveY - childRect.top)) / childMinY)
                            + mChildMinValue,
                )
            }

            else -> null
        } ?: return null
        val leftPadding = chartStyle.rectContentPadding.toPx(context)
        // The price tag is built only in portrait with featureConfig.touchPrice on. Its right edge
        // is width minus cornerPadding plus the content padding, and its height is the style's
        // rectContentHeight.
        val priceLabelState =
            if (!mIsLand && featureConfig.touchPrice) {
                CrossPriceLabelDrawState(
                    text = yValueStr,
                    centerY = mMoveY,
                    rectRight = width - cornerPadding + leftPadding,
                    textWidth = mTextPaint.measureText(yValueStr),
                    textHeight = chartStyle.rectContentHeight.toPx(context),
                    padding = leftPadding,
                )
            } else {
                null
            }

        return CrossTextDrawState(
            text = yValueStr,
            priceLabel = priceLabelState,
            timeLabel = buildCrossTimeLabelDrawState(),
        )
    }

    /**
     * Passes the listener the crosshair text, the max label width recorded by drawY and the
     * pointer y.
     */
    private fun notifyCrossHairDraw(state: CrossTextDrawState) {
        mOnSelectedChangedListener?.onCrossHairDraw(this, state.text, mMainMaxValueWidth, mMoveY)
    }

    /**
     * Builds the time tag under the selected candle. It returns null when chartTheme.touchTimeShow
     * is off, the selected index is outside the adapter, or the date is null or empty. The tag is
     * 18dp tall with its bottom on mMainRect.bottom, and it is as wide as the date plus 4dp on
     * each side.
     */
    private fun buildCrossTimeLabelDrawState(): CrossTimeLabelDrawState? {
        if (!chartTheme.touchTimeShow) {
            return null
        }

        val dateText = mAdapter?.takeIf {
            mSelectedIndex in 0 until it.count
        }?.let {
            mAdapter?.getDate(mSelectedIndex)
        }.takeIf { !it.isNullOrEmpty() } ?: return null

        val lineX = translateXtoX(getX(mSelectedIndex))

        // 1. 固定的标签高度
        val labelHeight = ViewUtil.dp2px(context, 18f).toFloat()
        val arrowHeight = ViewUtil.dp2px(context, 4f).toFloat()

        // 2. 计算 Y 轴：标签底边紧贴 mMainRect.bottom
        val bottom = mMainRect.bottom.toFloat()
        val rectTop = bottom - labelHeight
        val rectBottom = mMainRect.bottom.toFloat()

        // 3. 计算 X 轴 (文字宽度自适应)
        val textWidth = touchPriceTextPaint.measureText(dateText)

        // Example: mWidth 1000, lineX 10, textWidth 60 and side 12 give left -32 and right 52. The
        // left guard shifts the tag to 0..84. The right guard shifts it the other way, and
        // drawLeft/drawRight clamp again when the tag is wider than the view.
        var leftPos = lineX - (textWidth / 2) - arrowHeight
        var rightPos = lineX + (textWidth / 2) + arrowHeight

        // 左边界保护
        if (leftPos < 0) {
            rightPos -= leftPos
            leftPos = 0f
        }

        // 右边界保护
        if (rightPos > mWidth) {
            leftPos -= (rightPos - mWidth)
            rightPos = mWidth.toFloat()
        }

        val drawLeft = maxOf(0f, leftPos)
        val drawRight = minOf(mWidth.toFloat(), rightPos)

        // 4. 垂直居中计算
        val fontMetrics = touchPriceTextPaint.fontMetrics
        val rectCenterY = (rectTop + rectBottom) / 2f
        val textOffset = (fontMetrics.descent - fontMetrics.ascent) / 2f
        // Places the middle of the text box on the rect center: center minus (ascent+descent)/2.
        // Example: ascent -30, descent 8 and center 500 give 500 + 19 - 8 = 511.
        val textBaselineY = rectCenterY + textOffset - fontMetrics.descent

        return CrossTimeLabelDrawState(
            text = dateText,
            textWidth = textWidth,
            rectLeft = drawLeft,
            rectTop = rectTop,
            rectRight = drawRight,
            rectBottom = rectBottom,
            textBaselineY = textBaselineY,
        )
    }

    /**
     * Builds the last-price line and label state. It returns null when there is no current paint,
     * when no price can be found, or when the price's y is within half a label height of the main
     * rect's top or bottom.
     */
    private fun buildLastPriceDrawState(): LastPriceDrawState? {
        val currentPaint = getCurrentPaint() ?: return null

        // If no price is set yet, it is seeded from the close of the adapter's last item, rounded
        // to two places with HALF_UP, so a close of 12.345 becomes 12.35. Any exception here, such
        // as an empty adapter or an item that is not a KLineEntity, gives null for this frame.
        if (currentPaint.currentPrice == null) {
            try {
                val price =
                    (mAdapter.getItem(mAdapter.count - 1) as KLineEntity).closePrice.toString()
                currentPaint.setCurrentPrice(BigDecimal(price).setScale(2, RoundingMode.HALF_UP))
            } catch (e: Exception) {
                return null
            }
        }

        val currentValue = currentPaint.currentPrice ?: return null
        val linePaint = currentPaint.linePaint
        val textPaint = currentPaint.textPaint
        val value = currentValue.toFloat()
        val valueText = formatValue(value)
        val lineY = getMainY(value)
        val textWidth = textPaint.measureText(valueText)
        val labelHeight = chartStyle.rectContentHeight.toPx(context)
        val textPadding = chartStyle.rectContentPadding.toPx(context)

        if (lineY < (mMainRect.top + labelHeight / 2)) {
            return null
        }
        if (lineY > (mMainRect.bottom - labelHeight / 2)) {
            return null
        }
        // lineColor is null when mainDraw is null, which skips the dashed line. The label
        // background then falls back to commonBgColor.
        val lineColor = mainDraw?.let { currentPaint.currentPriceColor ?: it.linePaint.color }
        val drawXEnd = when (yAxisLabelPosition) {
            // Outside mode puts the label's right end beyond mWidth by yOutPadding, the text width
            // and both paddings, capped by fixX at mWidth + mRightPadding. Inside mode ends it at
            // mWidth - cornerPadding + padding. Example inside: mWidth 1000, cornerPadding 40,
            // padding 8 and textWidth 60 give end 968, start 892 and text x 900.
            YAxisLabelPosition.OUTSIDE_CHART ->
                (mWidth.toFloat() + yOutPadding + textWidth + textPadding * 2).fixX()

            YAxisLabelPosition.INSIDE_CHART -> mWidth - cornerPadding + textPadding
        }
        val drawXStart = drawXEnd - textWidth - textPadding * 2
        val rectTop = lineY - labelHeight / 2
        val rectBottom = lineY + labelHeight / 2
        return LastPriceDrawState(
            price = valueText,
            y = lineY,
            padding = textPadding,
            priceTextWidth = textWidth,
            drawXEnd = drawXEnd,
            rectLeft = drawXStart,
            rectTop = rectTop,
            rectBottom = rectBottom,
            linePaint = linePaint,
            textPaint = textPaint,
            lineColor = lineColor,
            priceLineColor = lineColor ?: commonBgColor
        )
    }

    /**
     * Draws a short segment from x 0 to padding with the current paint's line paint. Then, if a
     * color is known, it draws the dashed tips line across the main rect width and restores the
     * tips paint's color in finally.
     */
    private fun drawLastPriceLine(
        canvas: Canvas,
        state: LastPriceDrawState
    ) {
        canvas.drawLine(
            0f,
            state.y,
            state.padding,
            state.y,
            state.linePaint
        )
        state.lineColor?.let { lineColor ->
            val prev = tipsPaint.color
            tipsPaint.color = lineColor
            try {
                canvas.drawLine(
                    0f,
                    state.y,
                    mMainRect.width().toFloat(),
                    state.y,
                    tipsPaint
                )
            } finally {
                tipsPaint.color = prev
            }
        }
    }


    /**
     * Draws the label box from rectLeft to drawXEnd with rounded corners. The fill starts from
     * commonBgColor, which applyLastPriceLabelBgPaint may then adjust. The box is stroked with the
     * frame paint when chartTheme.lastPriceStroke is set, and the price is right-aligned one
     * padding inside drawXEnd.
     */
    private fun drawLastPriceLabel(
        canvas: Canvas,
        state: LastPriceDrawState
    ) {
        // 填充背景
        currentPriceFillPaint.color = commonBgColor
        chartTheme.applyLastPriceLabelBgPaint(
            paint = currentPriceFillPaint,
            priceLineColor = state.priceLineColor,
        )
        canvas.drawRoundRect(
            state.rectLeft,
            state.rectTop,
            state.drawXEnd,
            state.rectBottom,
            corner,
            corner,
            currentPriceFillPaint
        )
        if (chartTheme.lastPriceStroke) {
            // 画外边框（用已有的画笔，无需分配）
            chartTheme.applyLastPriceLabelBorderPaint(
                paint = mCurrentFramePaint,
                priceLineColor = state.priceLineColor,
            )
            canvas.drawRoundRect(
                state.rectLeft,
                state.rectTop,
                state.drawXEnd,
                state.rectBottom,
                corner,
                corner,
                mCurrentFramePaint
            )
        }

        canvas.drawText(
            state.price,
            state.drawXEnd - state.priceTextWidth - state.padding,
            fixTextY(state.y),
            state.textPaint
        )
    }

    /**
     * Builds a box textHeight tall, centered on the pointer y, running leftward from rectRight by
     * the text width plus two paddings. It is rounded with CornerPathEffect, which is set on the
     * shared select-point paint and stays there after this call.
     */
    private fun drawCrossPriceLabel(
        canvas: Canvas,
        state: CrossPriceLabelDrawState
    ) {
        val textRrcSize = state.textHeight / 2
        /**画右方y轴上的值*/
        longPricePath.reset()
        longPricePath.moveTo(
            state.rectRight,
            state.centerY - textRrcSize
        )
        longPricePath.lineTo(
            state.rectRight - (state.padding * 2 + state.textWidth),
            state.centerY - textRrcSize
        )
        longPricePath.lineTo(
            state.rectRight - (state.padding * 2 + state.textWidth),
            state.centerY + textRrcSize
        )
        longPricePath.lineTo(
            state.rectRight,
            state.centerY + textRrcSize
        )
        longPricePath.close()
        mSelectPointPaint.pathEffect =
            CornerPathEffect(corner)
        canvas.drawPath(longPricePath, mSelectPointPaint)
        canvas.drawText(
            state.text,
            state.rectRight - state.textWidth - state.padding,
            fixTextY(state.centerY),
            touchPriceTextPaint
        )
    }

    /**
     * Fills the time tag's rect, using chartTheme.touchTimeBgColor when set and restoring the fill
     * paint's color in finally. The date is then centered horizontally.
     */
    private fun drawCrossTimeLabel(
        canvas: Canvas,
        state: CrossTimeLabelDrawState
    ) {
        // 填充背景
        val paint = currentPriceFillPaint
        val originColor = paint.color
        if (chartTheme.touchTimeBgColor != null) {
            paint.color = chartTheme.touchTimeBgColor as Int
        }

        try {
            canvas.drawRoundRect(
                state.rectLeft,
                state.rectTop,
                state.rectRight,
                state.rectBottom,
                corner,
                corner,
                currentPriceFillPaint
            )
        } finally {
            paint.color = originColor
        }

        // Horizontal centering: left plus half the spare width. Example: rect 100..200 and text 60
        // give x 120.
        var mTouchTextWidth =
            state.rectLeft + ((state.rectRight - state.rectLeft) - state.textWidth) / 2.0f
        canvas.drawText(
            state.text,
            mTouchTextWidth,
            state.textBaselineY,
            touchPriceTextPaint
        )
    }

    /**
     * Caps a content x at mWidth + mRightPadding; values at or below the cap pass through.
     * Declared as a member extension, so it is only usable with this view in scope.
     */
    fun Float.fixX(): Float =
        if (this > mWidth + mRightPadding) {
            (mWidth + mRightPadding).toFloat()
        } else {
            this
        }

    /**
     * After clearing, every index resolves to NORMAL; invalidate schedules a redraw.
     */
    fun clearMainLineColorSegments() {
        mainLineColorSegments.clear()
        invalidate()
    }

    /** 覆盖多段主线配色。 */
    fun setMainLineColorSegments(segments: List<MainLineColorSegment>) {
        // Ranges with startIndex greater than endIndex are dropped. The rest replace the whole
        // list, sorted by start, so firstOrNull lookups favour the earliest start.
        mainLineColorSegments.clear()
        mainLineColorSegments +=
            segments
                .filter { it.startIndex <= it.endIndex }
                .sortedBy { it.startIndex }
        invalidate()
    }

    /**
     * A null value for either color keeps the paint color passed to drawMainCloseLine for that
     * type.
     */
    fun setPositionTrendLineColor(
        positionTrendColor: Int?,
        normalColor: Int?
    ) {
        positionTrendLineColor = positionTrendColor
        normalLineColor = normalColor
        invalidate()
    }

    fun setPositionTrendShadowColors(colors: IntArray?) {
        positionTrendShadowColors = colors
        invalidate()
    }

    fun setPositionTrendRightShadowColors(colors: IntArray?) {
        positionTrendRightShadowColors = colors
        invalidate()
    }

    /**
     * Only stores the style. Later label builds read it, e.g. rectContentHeight and
     * rectContentPadding.
     */
    fun setStyle(style: KChartStyle) {
        chartStyle = style
    }

    /**
     * Applies theme values to the view's paints and sizes. A zero corner or bigCircle, or a null
     * tip effect or width, leaves the current value unchanged, so this call cannot reset those to
     * zero. When axisEffect is off, gridPaint's path effect is cleared.
     */
    fun setTheme(theme: KChartTheme) {
        chartTheme = theme
        if (!theme.axisEffect) {
            gridPaint.pathEffect = null
        }
        if (chartTheme.corner != 0f) {
            corner = chartTheme.corner
        }
        if (chartTheme.tipDashPathEffect != null) {
            tipsPaint.pathEffect = chartTheme.tipDashPathEffect
        }
        if (chartTheme.bigCircle != 0f) {
            bigcircle = chartTheme.bigCircle
        }
        chartTheme.tipLineWidth?.let { tipLineWidth ->
            tipsPaint.strokeWidth = tipLineWidth.toPx(context)
        }
    }

    override val mainRect: Rect get() = mMainRect

    override val mainMaxValue: Float get() = mMainMaxValue

    override val mainMinValue: Float get() = mMainMinValue

    /**
     * The "real" values are the lowest low and highest high shown by drawMaxAndMin.
     * mainMax/MinValue, by contrast, are the axis range used by the grid and the crosshair
     * interpolation.
     */
    override val realMainMaxValue: Float get() = mYjMainHighMaxValue

    override val realMainMinValue: Float get() = mMainLowMinValue

    override val rightPadding: Float get() = mRightPadding

    override fun getPriceY(price: Float): Float = getMainY(price)

    override val chartContext: Context get() = context

    /**
     * Returns POSITION_TREND when the index falls inside any such range, ends included, and NORMAL
     * otherwise.
     */
    override fun getMainCandleSegmentType(index: Int): MainLineSegmentType {
        return mainLineColorSegments.firstOrNull {
            it.type == MainLineSegmentType.POSITION_TREND && index in it.startIndex..it.endIndex
        }?.type ?: MainLineSegmentType.NORMAL
    }

    /**
     * Hit-tests the price-axis strip within the main rect's vertical span. Outside mode covers
     * from the smaller of mWidth and mViewWidth minus the touch width, up to mViewWidth. Inside
     * mode covers a width equal to the larger of (label width plus two corner paddings) and the
     * touch width, ending at mWidth. For example, cornerPadding 20, label 80, touch 100 and mWidth
     * 1000 give 880..1000.
     */
    override fun isInPriceAxisArea(x: Float, y: Float): Boolean {
        val rect = mMainRect ?: return false
        if (y < rect.top || y > rect.bottom) {
            return false
        }
        val touchWidthPx = priceAxisTouchWidthPx
        return when (yAxisLabelPosition) {
            YAxisLabelPosition.OUTSIDE_CHART ->
                x >= minOf(mWidth.toFloat(), mViewWidth - touchWidthPx) && x <= mViewWidth

            YAxisLabelPosition.INSIDE_CHART -> {
                val axisWidth = maxOf(cornerPadding * 2 + mMainMaxValueWidth, touchWidthPx)
                x >= mWidth - axisWidth && x <= mWidth
            }
        }
    }

    /**
     * The order matters. drawY records mMainMaxValueWidth before the after-main passes hand it to
     * the crosshair listener, and the grid and dates go underneath any BEFORE_MAIN business
     * drawing.
     */
    override fun drawBeforeMain(canvas: Canvas) {
        drawY(canvas)
        drawXTime(canvas)
        ChartBusinessDrawDispatcher.drawLayer(
            canvas = canvas,
            chartView = this,
            layer = ChartDrawLayer.BEFORE_MAIN,
        )
    }

    /**
     * Fills the area under the close line piece by piece between breakpoints. A first pass finds,
     * per segment type, the smallest top y over all pieces of that type, so pieces of one type
     * share one gradient start and their shading lines up across breakpoints. A second pass draws
     * each piece with colors chosen by type and crosshair side. Fewer than two breakpoints draws
     * nothing.
     */
    override fun drawSegmentedMainArea(canvas: Canvas, startIndex: Int, stopIndex: Int) {
        val breakpoints = buildMainLineBreakpoints(startIndex, stopIndex)
        if (breakpoints.size < 2) {
            return
        }

        val segmentTopYs = mutableMapOf<MainLineSegmentType, Float>()
        for (index in 0 until breakpoints.size - 1) {
            val segmentStart = breakpoints[index]
            val segmentStop = breakpoints[index + 1]
            if (segmentStart >= segmentStop) {
                continue
            }
            val segmentType = resolveMainLineSegmentType(segmentStart, segmentStop)
            val segmentTopY = calculateMainAreaSegmentTopY(segmentStart, segmentStop)
            // Starts from mMainRect.bottom so a type with no drawable items keeps the bottom as
            // its top.
            segmentTopYs[segmentType] =
                minOf(segmentTopYs[segmentType] ?: mMainRect.bottom.toFloat(), segmentTopY)
        }

        for (index in 0 until breakpoints.size - 1) {
            val segmentStart = breakpoints[index]
            val segmentStop = breakpoints[index + 1]
            if (segmentStart >= segmentStop) {
                continue
            }

            val segmentType = resolveMainLineSegmentType(segmentStart, segmentStop)
            val crosshairSide = resolveAreaCrosshairSide(segmentStart, segmentStop)
            drawMainAreaSegment(
                canvas = canvas,
                startIndex = segmentStart,
                endIndex = segmentStop,
                colors = resolveMainAreaColors(
                    segmentType = segmentType,
                    crosshairSide = crosshairSide,
                ),
                segmentTopY = segmentTopYs[segmentType] ?: mMainRect.bottom.toFloat(),
            )
        }
    }

    /**
     * In line mode with area shading, draws one close-line step in a color chosen from its segment
     * type and crosshair side. Other modes defer to the base implementation.
     */
    override fun drawMainCloseLine(
        canvas: Canvas,
        paint: Paint,
        startX: Float,
        startValue: Float,
        stopX: Float,
        stopValue: Float,
    ) {
        if (mainDraw != null && mainDraw.isLine && !mainDraw.isOnlyLine) {
            // The canvas is scaled by 1/mScaleX horizontally and the x values are multiplied by
            // mScaleX. Positions land where they otherwise would, but the stroke is not stretched
            // by the horizontal zoom; restore undoes the scale.
            canvas.save()
            canvas.scale(1 / mScaleX, 1f)

            val scaleX = mScaleX
            val startIndex = indexOfTranslateX(startX)
            val stopIndex = indexOfTranslateX(stopX)
            // Indexes are recovered from the content x of both ends. The type is taken at their
            // midpoint and the side from the end index.
            val segmentType = resolveMainLineSegmentType(startIndex, stopIndex)
            val crosshairSide = resolveLineCrosshairSide(stopIndex)
            mainLineSegmentPaint.set(paint)
            mainLineSegmentPaint.color =
                resolveMainLineColor(
                    defaultColor = paint.color,
                    segmentType = segmentType,
                    crosshairSide = crosshairSide,
                )
            canvas.drawLine(
                startX * scaleX,
                getMainY(startValue),
                stopX * scaleX,
                getMainY(stopValue),
                mainLineSegmentPaint,
            )
            canvas.restore()
        } else {
            super.drawMainCloseLine(
                canvas,
                paint,
                startX,
                startValue,
                stopX,
                stopValue,
            )
        }
    }

    /**
     * True only in line mode that is not line-only, the same test drawMainCloseLine uses for its
     * colored path.
     */
    override fun shouldDrawSegmentedMainArea(): Boolean =
        mainDraw != null && mainDraw.isLine && !mainDraw.isOnlyLine

    /**
     * Returns sorted, distinct indexes that split the visible range: the range's two ends, the
     * clipped ends of each color range whose clipped span is non-empty, and the selected index
     * while the crosshair shows with touchSegments. Example: visible 0..50, range 10..20 and
     * selected 30 give [0, 10, 20, 30, 50]. Neighbouring pieces share an end index, so their areas
     * join.
     */
    private fun buildMainLineBreakpoints(requestedStart: Int, requestedStop: Int): List<Int> {
        val visibleStart = requestedStart.coerceAtLeast(0)
        val visibleStop = requestedStop.coerceAtMost(itemCount - 1)
        // When the clamped range is empty or a single index, the two ends are returned
        // deduplicated and sorted. Equal ends give a single value, which the caller treats as
        // nothing to draw.
        if (visibleStart >= visibleStop) {
            return listOf(visibleStart, visibleStop).distinct().sorted()
        }

        val breakpoints = sortedSetOf(visibleStart, visibleStop)
        mainLineColorSegments.forEach { segment ->
            val segmentStart = segment.startIndex.coerceIn(visibleStart, visibleStop)
            val segmentEnd = segment.endIndex.coerceIn(visibleStart, visibleStop)
            if (segmentStart < segmentEnd) {
                breakpoints += segmentStart
                breakpoints += segmentEnd
            }
        }
        if (isCrossHairShowing && chartTheme.touchSegments &&
            mSelectedIndex in visibleStart..visibleStop
        ) {
            breakpoints += mSelectedIndex
        }
        return breakpoints.toList()
    }

    /**
     * Classifies a piece by its midpoint. Example: piece 10..20 has midpoint 15, inside a
     * POSITION_TREND range 10..20; piece 20..30 has midpoint 25 and is NORMAL. A one-step line
     * piece 19..20 has midpoint 19.5, which is still inside.
     */
    private fun resolveMainLineSegmentType(startIndex: Int, stopIndex: Int): MainLineSegmentType {
        val middleIndex = (startIndex + stopIndex) / 2f
        return mainLineColorSegments.firstOrNull { segment ->
            segment.type == MainLineSegmentType.POSITION_TREND &&
                    middleIndex in segment.startIndex.toFloat()..segment.endIndex.toFloat()
        }?.type ?: MainLineSegmentType.NORMAL
    }

    private fun resolveMainLineColor(
        defaultColor: Int,
        segmentType: MainLineSegmentType,
        crosshairSide: CrosshairSide,
    ): Int {
        // Right of the crosshair, rightLineColor overrides both segment types.
        if (crosshairSide == CrosshairSide.RIGHT) {
            return rightLineColor
        }
        return when (segmentType) {
            MainLineSegmentType.NORMAL -> normalLineColor ?: defaultColor
            MainLineSegmentType.POSITION_TREND -> positionTrendLineColor ?: defaultColor
        }
    }

    /**
     * RIGHT means the step ends after the selected index, so the step that ends on the selected
     * candle still counts as LEFT. The result is NONE whenever the crosshair is hidden or
     * touchSegments is off.
     */
    private fun resolveLineCrosshairSide(stopIndex: Int): CrosshairSide {
        return if (isCrossHairShowing && chartTheme.touchSegments) {
            if (stopIndex > mSelectedIndex) {
                CrosshairSide.RIGHT
            } else {
                CrosshairSide.LEFT
            }
        } else {
            CrosshairSide.NONE
        }
    }

    /**
     * Also NONE when the selected index is outside mStartIndex..mStopIndex. Because the selected
     * index is a breakpoint, each area piece lies wholly on one side, and its midpoint decides
     * which.
     */
    private fun resolveAreaCrosshairSide(startIndex: Int, stopIndex: Int): CrosshairSide {
        if (!isCrossHairShowing || !chartTheme.touchSegments ||
            mSelectedIndex !in mStartIndex..mStopIndex
        ) {
            return CrosshairSide.NONE
        }
        return if ((startIndex + stopIndex) / 2f <= mSelectedIndex) {
            CrosshairSide.LEFT
        } else {
            CrosshairSide.RIGHT
        }
    }

    private fun resolveMainAreaColors(
        segmentType: MainLineSegmentType,
        crosshairSide: CrosshairSide,
    ): IntArray {
        // Right of the crosshair, POSITION_TREND pieces use positionTrendRightShadowColors when
        // set; every other right-side piece uses rightShadowColors.
        if (crosshairSide == CrosshairSide.RIGHT) {
            return positionTrendRightShadowColors
                ?.takeIf { segmentType == MainLineSegmentType.POSITION_TREND } ?: rightShadowColors
        }
        return when (segmentType) {
            MainLineSegmentType.NORMAL -> mainShadowColors
            MainLineSegmentType.POSITION_TREND ->
                positionTrendShadowColors ?: mainShadowColors
        }
    }

    /**
     * Returns the smallest y among the close prices from start to stop inclusive, which is the
     * highest point on screen. Items that are not IKLine are skipped, and with none the result
     * stays at mMainRect.bottom.
     */
    private fun calculateMainAreaSegmentTopY(startIndex: Int, stopIndex: Int): Float {
        var topY = mMainRect.bottom.toFloat()
        for (index in startIndex..stopIndex) {
            val item = getItem(index) as? IKLine ?: continue
            topY = minOf(topY, getMainY(item.closePrice.toFloat()))
        }
        return topY
    }

    /**
     * Outlines the piece from the bottom at the start x, through each item's close point, and down
     * to the bottom at the end x. It then fills the shape with a vertical gradient from
     * segmentTopY to the bottom.
     */
    private fun drawMainAreaSegment(
        canvas: Canvas,
        startIndex: Int,
        endIndex: Int,
        colors: IntArray,
        segmentTopY: Float,
    ) {
        mainAreaSegmentPath.reset()
        val bottomY = mMainRect.bottom.toFloat()
        mainAreaSegmentPath.moveTo(getX(startIndex), bottomY)
        for (index in startIndex..endIndex) {
            val item = getItem(index) as? IKLine ?: continue
            mainAreaSegmentPath.lineTo(getX(index), getMainY(item.closePrice.toFloat()))
        }
        mainAreaSegmentPath.lineTo(getX(endIndex), bottomY)
        mainAreaSegmentPath.close()

        // The top is kept within the main rect and at least 1px above the bottom, so the gradient
        // never has zero height.
        val gradientTopY = segmentTopY
            .coerceAtLeast(mMainRect.top.toFloat())
            .coerceAtMost(bottomY - 1f)
        // With null positions the colors are spread evenly from top to bottom, and CLAMP holds the
        // end colors beyond that span. A new gradient is built per piece on every frame.
        mainAreaSegmentPaint.shader = LinearGradient(
            1f,
            gradientTopY,
            1f,
            bottomY,
            colors,
            null,
            Shader.TileMode.CLAMP,
        )
        canvas.drawPath(mainAreaSegmentPath, mainAreaSegmentPaint)
        // Cleared so the shader does not linger on the reused paint.
        mainAreaSegmentPaint.shader = null
    }

    /**
     * Skips all AFTER_MAIN drawing, business layers included, when there is no adapter or no data.
     */
    override fun drawAfterMain(canvas: Canvas) {
        if (mAdapter == null || mAdapter.count == 0) {
            return
        }
        ChartBusinessDrawDispatcher.drawLayer(
            canvas = canvas,
            chartView = this,
            layer = ChartDrawLayer.AFTER_MAIN,
            systemDraws = buildAfterMainSystemPasses(),
        )
    }

    /**
     * Draws the crosshair: a vertical line through the main rect and, when present, the volume
     * rect; a center dot on the close in line mode; and horizontal lines at the pointer y in the
     * main and child rects. While scaling, x comes from the cached screen x mTempSelectX, so the
     * line stays put under the fingers. Otherwise x comes from the selected index, and the screen
     * x is cached for the next scale gesture.
     */
    override fun drawCrossWhenScale(canvas: Canvas) {
        if (isCrossHairShowing) {
            val curX: Float
            if (isScaling) {
                curX = xToTranslateX(mTempSelectX)
            } else {
                curX = getX(mSelectedIndex)
                mTempSelectX = translateXtoX(curX)
            }
            val originColorWidth = mSelectedXLinePaint.strokeWidth
            // Divided by mScaleX so the line keeps its set width under the horizontal zoom; it is
            // restored at the end.
            mSelectedXLinePaint.strokeWidth = originColorWidth / (mScaleX)
            if (isShowChild && (mChildDraw != null)) {
                if (mainDraw.isLine) {
                    canvas.drawLine(
                        curX,
                        mMainRect.top.toFloat(),
                        curX,
                        mMainRect.bottom.toFloat(),
                        mSelectedXLinePaint
                    )
                } else {
                    canvas.drawLine(
                        curX,
                        mMainRect.top.toFloat(),
                        curX,
                        mMainRect.bottom.toFloat(),
                        mSelectedXLinePaint
                    )
                }
            } else {
                if (mainDraw.isLine) {
                    canvas.drawLine(
                        curX,
                        mMainRect.top.toFloat(),
                        curX,
                        mMainRect.bottom.toFloat(),
                        mSelectedXLinePaint
                    )
                } else {
                    canvas.drawLine(
                        curX,
                        mMainRect.top.toFloat(),
                        curX,
                        mMainRect.bottom.toFloat(),
                        mSelectedXLinePaint
                    )
                }
            }
            if (mainDraw.isLine) {
                val point: IKLine? = getItem(mSelectedIndex) as IKLine?
                point?.let {
                    val y = getMainY(point.closePrice)
                    // k线图竖线和点的交界处
                    cirlcePaint.color = bigCircleColor
                    canvas.save()
                    // Scaling by 1/mScaleX around the dot keeps the circles round. A
                    // bigcircle-radius circle in bigCircleColor is drawn first, then a
                    // circle-radius one in the main line color.
                    canvas.scale(1 / mScaleX, 1f, curX, y)
                    canvas.drawCircle(curX, y, bigcircle, cirlcePaint)
                    mainDraw?.let {
                        cirlcePaint.color = mainDraw.linePaint.color
                    }

                    canvas.drawCircle(curX, y, circle, cirlcePaint)
                    canvas.restore()
                }
            }
            if (mVolDraw != null) {
                canvas.drawLine(
                    curX,
                    mVolRect.top.toFloat(),
                    curX,
                    mVolRect.bottom.toFloat(),
                    mSelectedYLinePaint
                )
            }

            // The main horizontal line's y is clamped into the main rect, so the line rides the
            // rect edge while the pointer is over the child panel. It spans the visible content
            // width starting from -mTranslateX and stops cornerPadding short of the right end.
            mMainRect?.let { rect ->
                val crossY =
                    when {
                        mMoveY < rect.top -> rect.top.toFloat()
                        mMoveY > rect.bottom -> rect.bottom.toFloat()
                        else -> mMoveY
                    }
                canvas.drawLine(
                    -mTranslateX,
                    crossY,
                    (-mTranslateX + mViewWidth / mScaleX - cornerPadding),
                    crossY,
                    mSelectedYLinePaint
                )
            }
            // The child horizontal line is drawn only while the pointer is strictly inside the
            // child rect, and it spans the full visible width.
            mChildRect?.let { rect ->
                if (mMoveY > rect.top && mMoveY < rect.bottom) {
                    canvas.drawLine(
                        -mTranslateX,
                        mMoveY,
                        (-mTranslateX + mViewWidth / mScaleX),
                        mMoveY,
                        mSelectedYLinePaint
                    )
                }
            }

            mSelectedXLinePaint.strokeWidth = originColorWidth
        }

    }

    /**
     * Dispatcher keys and z values for the system passes. The z values rise from max/min, through
     * the last-price line, crosshair time tag and last-price label, to the crosshair price tag.
     */
    private companion object {
        const val SYSTEM_Z_MAX_MIN = 100
        const val SYSTEM_Z_LAST_PRICE_LINE = 200
        const val SYSTEM_Z_CROSS_TIME_LABEL = 810
        const val SYSTEM_Z_LAST_PRICE_LABEL = 900
        const val SYSTEM_Z_CROSS_PRICE_LABEL = 990
        const val SYSTEM_PASS_MAX_MIN = "candlestick_max_min"
        const val SYSTEM_PASS_LAST_PRICE_LINE = "candlestick_last_price_line"
        const val SYSTEM_PASS_LAST_PRICE_LABEL = "candlestick_last_price_label"
        const val SYSTEM_PASS_CROSS_TIME_LABEL = "candlestick_cross_time_label"
        const val SYSTEM_PASS_CROSS_PRICE_LABEL = "candlestick_cross_price_label"
    }

}
