/*
 * Draws a trade's price trend inside a layout: the close prices of the TrendInfo points become a
 * stroked line over a gradient-filled area, with dashed open and close price guides, order markers
 * and formatted open and close labels. setTrendData stores the data, picks the rising or falling
 * colour and calls updateScale, and onSizeChanged derives the chart area from the view size and
 * calls it too. updateScale sets maxPrice, yScale and pointWidth. getPointX and getPointY use
 * those values to turn point indices and prices into pixels while onDraw runs.
 */
package com.zalnotix.module.trade.widgets.chart

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.github.jalvitra.klinechart.utils.ViewUtil
import app.util.ViewUtils
import app.util.NumberFormatter
import app.action.MarketColorUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.TrendInfo
import java.math.BigDecimal
import java.math.RoundingMode

open class ZalnotixOrderTrendView : RelativeLayout {
    /**
     * Price that maps to y = 0 of the chart area. updateScale sets it to the highest close plus a
     * margin of 20% of the close range.
     */
    private var maxPrice = 0f
    /**
     * Pixels per price unit, so that the padded range from minPrice to maxPrice fills chartHeight.
     * It is 1 when every close is equal.
     */
    private var yScale = 1f// Y轴缩放刻度
    /**
     * Horizontal slot per point: chartWidth divided by the point count. getPointX uses half of it
     * to centre the inner points.
     */
    private var pointWidth = 0f
    private var dotRadius = 5f
    private var gradient: LinearGradient? = null
    private var trendInfo: TrendInfo? = null
    /**
     * The constructor replaces these defaults with dp-based pixel values. onSizeChanged takes the
     * top and bottom paddings off the height and the right padding off the width.
     */
    private var paddingTop = 16
    private var paddingBottom = 16
    private var paddingRight = 6
    /**
     * Fixed x of the vertical open-price guide, 24dp. It is also the centre of the open label, and
     * half of it shifts the bottom label baseline.
     */
    private val openLineX: Float
    /**
     * Size of the drawing area inside the paddings. Both are 0 until onSizeChanged runs, and
     * onDraw draws nothing while either is 0.
     */
    private var chartHeight: Int = 0
    private var chartWidth: Int = 0
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val openLinePaint = Paint()
    private val closeLinePaint = Paint()
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint()
    private val orderDotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val orderRingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The names are crossed: fillPath is the open trend line that gets stroked, and linePath is
     * the closed outline that is filled with the gradient.
     */
    private val fillPath = Path()
    private val linePath = Path()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // A RelativeLayout is a ViewGroup, which skips onDraw by default; this call turns drawing
        // on.
        setWillNotDraw(false)
        paddingBottom = ViewUtil.dp2px(getContext(), 16f)
        paddingTop = ViewUtil.dp2px(getContext(), 16f)
        paddingRight = ViewUtil.dp2px(getContext(), 6f)
        openLineX = ViewUtil.dp2px(getContext(), 24f).toFloat()
        dotRadius = ViewUtil.dp2px(getContext(), 5f).toFloat()
        val lineColor = ContextCompat.getColor(getContext(), R.color.color_B1)
        linePaint.color = lineColor
        linePaint.strokeWidth = ViewUtil.dp2px(getContext(), 1.5f).toFloat()
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeJoin = Paint.Join.ROUND
        // Rounds the joins between consecutive points with a 20px corner radius.
        linePaint.pathEffect = CornerPathEffect(20f)
        //订单点实心点
        orderDotPaint.color = ContextCompat.getColor(getContext(), R.color.color_W1)
        //订单点边框
        orderRingPaint.color = ContextCompat.getColor(getContext(), R.color.color_L1)
        orderRingPaint.strokeWidth = ViewUtil.dp2px(getContext(), 2.5f).toFloat()
        orderRingPaint.style = Paint.Style.STROKE
        //文本颜色
        textPaint.color = ContextCompat.getColor(getContext(), R.color.color_T2)
        textPaint.textSize = ViewUtils.dimenToPixelSize(R.dimen.base13dp).toFloat()
        pointPaint.color = lineColor
        // One length serves as both dash and gap, and the open and close guide paints share the
        // same effect. openLinePaint gets no colour here; setTrendData gives it one.
        val effectLength = ViewUtils.dimenToPixelSize(R.dimen.base4dp).toFloat()
        val pathEffect = DashPathEffect(floatArrayOf(effectLength, effectLength), 0f)
        openLinePaint.pathEffect = pathEffect
        openLinePaint.strokeWidth =
            ViewUtils.dimenToPixelSize(R.dimen.base1dp).toFloat()
        openLinePaint.style = Paint.Style.STROKE
        closeLinePaint.color = ContextCompat.getColor(getContext(), R.color.color_T3)
        closeLinePaint.pathEffect = pathEffect
        closeLinePaint.strokeWidth =
            ViewUtils.dimenToPixelSize(R.dimen.base1dp).toFloat()
        closeLinePaint.style = Paint.Style.STROKE
    }

    /**
     * Returns 24 when there is no data, otherwise the number of points, so the x spacing follows
     * the data being drawn.
     */
    private fun getMaxPointCount(): Int {
        return if (trendInfo == null || trendInfo?.points.isNullOrEmpty()) {
            24
        } else {
            trendInfo!!.points.size
        }
    }

    /**
     * The first point is pinned to x = 0 and the last to chartWidth. Inner points use (chartWidth
     * - pointWidth) * index / count + pointWidth / 2. With chartWidth 1000 and 10 points
     * (pointWidth 100), index 5 lands at 900 * 0.5 + 50 = 500, index 8 at 770 and index 9 at 1000.
     */
    fun getPointX(index: Int): Float {
        return if (index == 0) {
            0f
        } else if (index == getMaxPointCount() - 1) {
            chartWidth.toFloat()
        } else {
            val rate = index * 1F / getMaxPointCount()
            (chartWidth - pointWidth) * rate + pointWidth / 2f
        }
    }

    /**
     * Inverts the price axis: maxPrice maps to 0 and the padded minimum maps to chartHeight. These
     * are chart coordinates, which onDraw shifts down by paddingTop.
     */
    fun getPointY(pointValue: Float): Float {
        return (maxPrice - pointValue) * yScale
    }

    fun updateScale() {
        // Without points the scale stays as it was and only a redraw is requested.
        if (trendInfo == null || trendInfo!!.points.isEmpty()) {
            invalidate()
            return
        }
        val points = trendInfo!!.points
        var maxValue = Float.MIN_VALUE
        var minValue = Float.MAX_VALUE
        for (i in points.indices) {
            val item = points[i]
            maxValue = Math.max(maxValue, item.close)
            minValue = Math.min(minValue, item.close)
        }
        // Adds 20% of the close range above and below. Closes from 100 to 200 give padding 20,
        // maxPrice 220 and minPrice 80; with chartHeight 280, yScale is 2 and a close of 150 maps
        // to y = 140.
        val padding = (maxValue - minValue) * 0.2f
        maxPrice = maxValue + padding
        val minPrice = minValue - padding
        // Equal closes give a zero range, so a scale of 1 avoids dividing by zero. Every point
        // then sits at y = 0.
        yScale = if (maxPrice != minPrice) {
            chartHeight / (maxPrice - minPrice)
        } else {
            1f
        }
        // Depends on chartWidth, which is one reason onSizeChanged calls this method.
        pointWidth = (chartWidth.toFloat()) / getMaxPointCount()
        // 更新界面
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (chartWidth == 0 || chartHeight == 0) {
            return
        }
        if (trendInfo == null || trendInfo!!.points.isEmpty()) {
            return
        }
        val points = trendInfo!!.points
        canvas.save()
        // Everything up to restore is drawn in chart coordinates, offset down by paddingTop. The
        // price labels after restore use plain view coordinates.
        canvas.translate(0f, paddingTop.toFloat())
        // Half-size of the end marker. The close guide starts this far from the close price, so
        // this value becomes half the bitmap width when a bitmap marker is drawn.
        var radius = ViewUtil.dp2px(getContext(), 3f).toFloat()       //圆点的半径
        if (points.size > 0) {
            linePath.reset()
            fillPath.reset()
            val pointX = getPointX(0)
            // The fill outline starts at the bottom under the first point, runs through every
            // close, drops to the bottom under the last point and is then closed, which gives the
            // area under the line.
            linePath.moveTo(pointX, chartHeight.toFloat())
            fillPath.moveTo(pointX, getPointY(points[0].close))
            for (i in 0 until points.size) {
                val point = points[i]
                val x = getPointX(i)
                val y = getPointY(point.close)
                linePath.lineTo(x, y)
                fillPath.lineTo(x, y)
            }
            // The line is stroked before the fill is drawn, so the fill lies over the line.
            canvas.drawPath(fillPath, linePaint)
            linePath.lineTo(getPointX(points.size - 1), chartHeight.toFloat())
            val localGradient = gradient
            val localFillPaint = fillPaint
            // The gradient is built with the chartHeight of the current size. A size change clears
            // it so it is rebuilt. localFillPaint is the same object as fillPaint.
            if (localGradient == null) {
                fillPaint.style = Paint.Style.FILL
                val k = 1.0f
                // Vertical gradient from the top of the chart area (first colour) to its bottom
                // (second colour). CLAMP keeps the end colours outside that span.
                gradient = LinearGradient(
                    k,
                    0.0f,
                    k,
                    chartHeight.toFloat(),
                    0x1F006CF6,
                    0x00006CF6,
                    Shader.TileMode.CLAMP
                )
                localFillPaint.shader = gradient
                localFillPaint.textSize = 2.0f
            }
            linePath.close()
            canvas.drawPath(linePath, localFillPaint)
            val lastIndex = points.size - 1
            val lastX = getPointX(lastIndex)
            val lastY = getPointY(points[lastIndex].close)
            // An executed trade ends with a plain dot in the line colour. Otherwise the
            // ic_close_point bitmap is decoded on every draw, centred on the last point and
            // recycled right after drawing.
            if (trendInfo!!.isExecute) {
                canvas.drawCircle(lastX, lastY, radius, pointPaint)
            } else {
                //draw point
                val pointBitmap = BitmapFactory.decodeResource(
                    getResources(),
                    R.drawable.ic_close_point
                )
                radius = pointBitmap.width / 2f
                canvas.drawBitmap(pointBitmap, lastX - radius, lastY - radius, pointPaint)
                pointBitmap.recycle()
            }
        }
        if (trendInfo != null && !trendInfo!!.points.isNullOrEmpty()) {
            val tPoints = trendInfo!!.points
            val open = trendInfo!!.openPrice
            val close = trendInfo!!.closePrice
            // True when the close is at or below the open. It decides which way each guide runs
            // and whether each label goes at the top or the bottom.
            val isFall = open >= close
            val path = Path()
            //画开盘线和平仓线
            if (!trendInfo!!.isSingleDot) {
                path.reset()
                val startY = getPointY(open)
                path.moveTo(0f, startY)
                path.lineTo(chartWidth.toFloat(), startY)
                canvas.drawPath(path, openLinePaint)
                path.reset()
                path.moveTo(openLineX, startY)
                var endY = 0f
                if (!isFall) {
                    endY = chartHeight.toFloat()
                }
                path.lineTo(openLineX, endY)
                canvas.drawPath(path, closeLinePaint)
            }
            path.reset()
            // The close guide sits at the right edge of the chart area. It starts radius away from
            // the close price so it clears the end marker, and runs down to the bottom on a fall
            // or up to the top otherwise.
            var endY = getPointY(close)
            val closeX = chartWidth.toFloat()
            if (isFall) {
                endY = endY + radius
            } else {
                endY = endY - radius
            }
            path.moveTo(closeX, endY)
            if (!isFall) {
                endY = 0f
            } else {
                endY = chartHeight.toFloat()
            }
            path.lineTo(closeX, endY)
            canvas.drawPath(path, closeLinePaint)
            //画订单点
            for (i in tPoints.indices) {
                val point = tPoints[i]
                if (point.isOrder) {
                    val x = getPointX(i)
                    val y = getPointY(point.close)
                    if (trendInfo!!.isSingleDot) { //单个订单开平仓的点
                        path.reset()
                        path.moveTo(x, y)
                        endY = 0f
                        if (!isFall) {
                            endY = chartHeight.toFloat()
                        }
                        path.lineTo(x, endY)
                        canvas.drawPath(path, closeLinePaint)
                    }
                    canvas.drawCircle(x, y, dotRadius, orderDotPaint)
                    canvas.drawCircle(x, y, dotRadius, orderRingPaint)
                }
            }
        }
        //画开盘和平仓的价格。
        canvas.restore()
        if (trendInfo != null && !trendInfo!!.points.isNullOrEmpty()) {
            val points = trendInfo!!.points
            val open = trendInfo!!.openPrice
            val close = trendInfo!!.closePrice
            val isFall = open >= close
            // The float goes through toString, so BigDecimal gets its short decimal form rather
            // than the full binary value. It is then rounded HALF_UP to trendInfo.scale places.
            val openText = NumberFormatter.formatBigDecimal(
                BigDecimal(open.toString()).setScale(
                    trendInfo!!.scale,
                    RoundingMode.HALF_UP
                ), false, trendInfo!!.scale
            )
            val closeText = NumberFormatter.formatBigDecimal(
                BigDecimal(close.toString()).setScale(
                    trendInfo!!.scale,
                    RoundingMode.HALF_UP
                ), false, trendInfo!!.scale
            )
            // Label baselines sit 13dp from the top, or at measuredHeight - 16dp + openLineX / 2,
            // which with openLineX at 24dp is 4dp above the bottom edge.
            val topMargin = ViewUtil.dp2px(getContext(), 13f).toFloat()
            val bottomMargin =
                (measuredHeight - ViewUtil.dp2px(getContext(), 16f).toFloat()) + openLineX / 2
            val openWidth = textPaint.measureText(openText)
            // In single-dot mode the open label is centred over each order point and moved right
            // to 0 if it would start left of the view. Otherwise it is centred on openLineX. It
            // goes at the top on a fall and at the bottom on a rise.
            if (trendInfo!!.isSingleDot) {
                for (i in points.indices) {
                    val point = points[i]
                    if (point.isOrder) {
                        val x = getPointX(i)
                        var openTextX = x - openWidth / 2
                        if (openTextX < 0) {
                            openTextX = 0f
                        }
                        if (isFall) {
                            canvas.drawText(openText, openTextX, topMargin, textPaint)
                        } else {
                            canvas.drawText(openText, openTextX, bottomMargin, textPaint)
                        }
                    }
                }

            } else {
                if (isFall) {
                    canvas.drawText(
                        openText,
                        openLineX - openWidth / 2,
                        topMargin,
                        textPaint
                    )
                } else {
                    canvas.drawText(
                        openText,
                        openLineX - openWidth / 2,
                        bottomMargin,
                        textPaint
                    )
                }
            }
            // The close label is right-aligned to the view edge on the side opposite the open
            // label: at the bottom on a fall and at the top on a rise.
            val closeWidth = textPaint.measureText(closeText)
            if (isFall) {
                canvas.drawText(
                    closeText, (measuredWidth - closeWidth).toFloat(),
                    bottomMargin, textPaint
                )
            } else {
                canvas.drawText(
                    closeText,
                    (measuredWidth - closeWidth).toFloat(), topMargin, textPaint
                )
            }
        }
    }

    /**
     * Recomputes the chart area, drops the cached gradient so it is rebuilt for the new height,
     * and rescales everything that depends on the size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        chartHeight = h - paddingTop - paddingBottom
        chartWidth = w - paddingRight
        gradient = null
        updateScale()
    }

    /**
     * The colour follows isUp, not isFall, and tints only the order rings and the open guide. The
     * scale is recomputed at once; before the view has a size, chartHeight is 0, and onSizeChanged
     * recomputes the scale when the size arrives.
     */
    fun setTrendData(tData: TrendInfo) {
        trendInfo = tData
        val colorRes = if (trendInfo!!.isUp) {
            MarketColorUtils.getRisingColor(getContext())
        } else {
            MarketColorUtils.getFallingColor(getContext())
        }
        orderRingPaint.color = colorRes
        openLinePaint.color = colorRes
        updateScale()
    }
}
