package com.zalnotix.module.trade.trade.kChart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import com.github.jalvitra.klinechart.biz.ChartBusinessProcessor
import com.github.jalvitra.klinechart.biz.IChartView
import com.github.jalvitra.klinechart.utils.ViewUtil

/**
 * Draws an order's price lines (opening/order price, stop loss, take profit, trailing stop) across
 * the chart: one dashed line per price in its colour, with a label box "title price" at its left
 * end. Lines whose price is outside the visible price range are not drawn.
 */
class OpenStopLineBusinessProcessor(priceLines: List<PriceLine>) : ChartBusinessProcessor {

    /**
     * Copied once, so later changes to the caller's list are not seen here.
     */
    private val priceLines = ArrayList(priceLines)

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelRect = RectF()
    private var padding = 0f
    private var boxHeight = 0f
    private var cornerRadius = 0f
    private var initialized = false

    override fun getBusinessType() = "open_stop_line"

    override fun shouldProcess(chartView: IChartView) = priceLines.isNotEmpty()

    override fun drawBusiness(canvas: Canvas, chartView: IChartView) {
        if (!initialized) {
            val ctx = chartView.chartContext
            padding = ViewUtil.dp2px(ctx, 4f).toFloat()
            boxHeight = ViewUtil.dp2px(ctx, 16f).toFloat()
            cornerRadius = ViewUtil.dp2px(ctx, 2f).toFloat()
            linePaint.strokeWidth = ViewUtil.dp2px(ctx, 1f).toFloat()
            linePaint.pathEffect = DashPathEffect(
                floatArrayOf(ViewUtil.dp2px(ctx, 3f).toFloat(), ViewUtil.dp2px(ctx, 3f).toFloat()), 0f
            )
            textPaint.color = Color.WHITE
            textPaint.textSize = ViewUtil.dp2px(ctx, 10f).toFloat()
            initialized = true
        }
        val mainRect = chartView.mainRect
        val endX = mainRect.right + chartView.rightPadding
        for (line in priceLines) {
            val y = chartView.getPriceY(line.price.toFloat())
            if (y < mainRect.top || y > mainRect.bottom) continue
            linePaint.color = line.color
            fillPaint.color = line.color
            canvas.drawLine(mainRect.left.toFloat(), y, endX, y, linePaint)

            val label = "${line.title} ${line.priceStr}"
            val left = mainRect.left.toFloat()
            labelRect.set(left, y - boxHeight / 2f, left + textPaint.measureText(label) + padding * 2, y + boxHeight / 2f)
            canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, fillPaint)
            val fm = textPaint.fontMetrics
            // Ascent is negative, so this baseline centres the text on the line.
            canvas.drawText(label, left + padding, y - (fm.ascent + fm.descent) / 2f, textPaint)
        }
    }
}
