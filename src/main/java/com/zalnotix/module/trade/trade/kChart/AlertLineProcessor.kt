/*
 * Draws horizontal dashed alert lines across the main chart area, each with a rounded label at the
 * right edge that shows an icon and the alert price. The chart calls drawBusiness while
 * shouldProcess holds. The first call resolves dp sizes, colours, the icon and the paint settings
 * from the view's context and caches them, and later calls reuse them. Each line's y comes from
 * the view's price-to-pixel mapping and is then pulled inside the main rect so the label box stays
 * visible.
 */
package com.zalnotix.module.trade.trade.kChart

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.github.jalvitra.klinechart.BaseKLineChartView
import com.github.jalvitra.klinechart.biz.ChartBusinessProcessor
import com.github.jalvitra.klinechart.biz.IChartView
import com.github.jalvitra.klinechart.utils.ViewUtil
import com.zalnotix.module.trade.R
import app.util.ViewUtils

class AlertLineProcessor(
    alertLines: ArrayList<BaseKLineChartView.AlertLine?>
) : ChartBusinessProcessor {

    /**
     * Own copy of the constructor list, so adding to or removing from the caller's list later does
     * not change what is drawn; null entries are kept here and skipped when drawing.
     */
    private val alertLines = ArrayList<BaseKLineChartView.AlertLine?>()

    private val linePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val fillPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val borderPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE } }
    private val textPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private var arrowSize = 0f
    private var arrowPadding = 0f
    private var iconSize = 0f
    private var iconGap = 0f
    private var rightMargin = 0f
    private var innerPadding = 0f
    private var boxHeight = 0f
    private var cornerRadius = 0f

    private val labelRect = RectF()

    private var icon: Drawable? = null
    /**
     * Set once the first draw has filled the sizes and paints; they need a context, which this
     * class gets only through the view passed to drawBusiness.
     */
    private var initialized = false

    init {
        this.alertLines.addAll(alertLines)
    }

    override fun getBusinessType() = "alert_line"

    override val zIndex: Int get() = 1

    /**
     * A list holding only nulls still counts as non-empty, so drawBusiness runs and draws nothing.
     */
    override fun shouldProcess(view: IChartView) = alertLines.isNotEmpty()

    override fun drawBusiness(canvas: Canvas, view: IChartView) {
        if (!initialized) {
            val ctx = view.chartContext
            arrowSize = ViewUtil.dp2px(ctx, 10f).toFloat()
            arrowPadding = ViewUtil.dp2px(ctx, 2f).toFloat()
            iconSize = ViewUtil.dp2px(ctx, 10f).toFloat()
            iconGap = ViewUtil.dp2px(ctx, 3f).toFloat()
            rightMargin = ViewUtil.dp2px(ctx, 8f).toFloat()
            innerPadding = ViewUtil.dp2px(ctx, 4f).toFloat()
            boxHeight = ViewUtil.dp2px(ctx, 18f).toFloat()
            cornerRadius = ViewUtil.dp2px(ctx, 4f).toFloat()
            icon = ContextCompat.getDrawable(ctx, R.drawable.svg_chart_alert_full)

            linePaint.pathEffect =
                DashPathEffect(floatArrayOf(ViewUtils.dpToPx(2f).toFloat(), ViewUtils.dpToPx(4f).toFloat()), 0f)
            linePaint.color = ContextCompat.getColor(ctx, R.color.ct_golden)
            linePaint.strokeWidth = ViewUtil.dp2px(ctx, 1f).toFloat()

            fillPaint.color = ContextCompat.getColor(ctx, R.color.ct_bg_page)
            borderPaint.color = ContextCompat.getColor(ctx, R.color.ct_line_split_2)
            borderPaint.strokeWidth = ViewUtil.dp2px(ctx, 1f).toFloat()

            textPaint.color = ContextCompat.getColor(ctx, R.color.ct_golden)
            textPaint.textSize = ViewUtil.dp2px(ctx, 11f).toFloat()
            textPaint.typeface = Typeface.MONOSPACE

            initialized = true
        }

        val mainRect = view.mainRect
        val dotDrawable = icon

        alertLines.forEach { alertLine ->
            alertLine ?: return@forEach

            val rawY = view.getPriceY(alertLine.priceFloat)
            // The y is first clamped to the main rect and then inset by half the arrow plus
            // padding. With top 0, an offset of 7 px and a price mapping to -50, y becomes 0 and
            // then 7, so off-screen alerts stay pinned near the edge.
            val clampedY = maxOf(minOf(rawY, mainRect.bottom.toFloat()), mainRect.top.toFloat())
            // keep the line far enough from the chart edges for the label box
            val arrowOffset = arrowSize / 2f + arrowPadding
            val y = when {
                clampedY < mainRect.top + arrowOffset -> mainRect.top + arrowOffset
                clampedY > mainRect.bottom - arrowOffset -> mainRect.bottom - arrowOffset
                else -> clampedY
            }
            val rightPadding = view.rightPadding
            // The dashed line starts at x 0 and spans the main rect's width plus the right
            // padding.
            val endX = rightPadding + mainRect.width()

            canvas.drawLine(0f, y, endX, y, linePaint)

            // If the icon drawable could not be resolved, no label box is drawn, only the line.
            if (dotDrawable != null) {
                val valueStr = alertLine.priceFloat.toString()
                val textWidth = textPaint.measureText(valueStr)
                // The box width is padding, icon, gap, text and padding. With 4, 10, 3, a 40 px
                // text and 4, it is 61. The box grows leftward from a right edge that does not
                // depend on the text.
                val totalWidth = innerPadding + iconSize + iconGap + textWidth + innerPadding
                val rectRight = mainRect.right + rightPadding - rightMargin + innerPadding
                val rectLeft = rectRight - totalWidth

                labelRect.set(rectLeft, y - boxHeight / 2f, rectRight, y + boxHeight / 2f)
                canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, fillPaint)
                // The fill is drawn first and the border stroke over it, so the border stays
                // visible on top.
                canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, borderPaint)

                var iconLeft = rectLeft + innerPadding
                dotDrawable.setBounds(
                    iconLeft.toInt(),
                    (y - iconSize / 2f).toInt(),
                    (iconLeft + iconSize).toInt(),
                    (y + iconSize / 2f).toInt()
                )
                dotDrawable.draw(canvas)

                val textX = iconLeft + iconSize + iconGap
                val fm = textPaint.fontMetrics
                // Centres the text on the line. Ascent is negative, so with ascent -10 and descent
                // 3 the baseline lands 3.5 px below y.
                val textY = y - (fm.ascent + fm.descent) / 2f
                canvas.drawText(valueStr, textX, textY, textPaint)
            }
        }
    }
}
