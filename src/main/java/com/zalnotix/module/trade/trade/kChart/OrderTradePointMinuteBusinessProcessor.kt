/*
 * Draws the same open and close trade markers on the minute line view, where each marker is
 * anchored on the minute line's price at its index rather than on a candle's range. A draw or tap
 * first runs collectVisiblePoints. It turns each point's index into x with getItemViewX and its
 * price into y, then offsets by direction and clamps to the main rectangle. drawBusiness paints
 * circles in the background pass and icons in the image pass, and onSingleTap hit-tests the same
 * positions. initResources fills the cached sizes, colours and drawables from the chart context
 * before any of this.
 */
package com.zalnotix.module.trade.trade.kChart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.github.jalvitra.klinechart.BaseMinView
import com.github.jalvitra.klinechart.biz.ClickableChartBusinessProcessor
import com.github.jalvitra.klinechart.biz.IChartView
import com.github.jalvitra.klinechart.model.ChartDrawLayer
import com.github.jalvitra.klinechart.model.ChartDrawPass
import com.github.jalvitra.klinechart.utils.ViewUtil
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.MinuteLineEntity
import com.zalnotix.module.trade.trade.kChart.model.OrderTradePointDrawPoint
import com.zalnotix.module.trade.trade.kChart.model.OrderTradePointVisibleDrawPoint
import com.zalnotix.module.trade.trade.kChart.model.ResolvedOrderTradePoint
import com.zalnotix.module.trade.trade.vm.OrderTradePoint
import com.zalnotix.module.trade.trade.vm.OrderTradePointType
import order.OrderDirection
import app.action.getIconColor
import app.action.getInverseIconColor

/**
 * A CLOSE point is shown in the direction opposite to side, and an OPEN point in side itself;
 * listener receives the tapped OrderTradePoint.
 */
internal class OrderTradePointMinuteBusinessProcessor(
    points: List<ResolvedOrderTradePoint>,
    private val side: OrderDirection,
    private val listener: (OrderTradePoint) -> Unit
) : ClickableChartBusinessProcessor {

    /**
     * Same keys, business type and z-indices as the candlestick processor; the icon pass at
     * Z_INDEX stacks over the circle pass at 3.
     */
    private companion object {
        const val PASS_BACKGROUND = "point_background"
        const val PASS_IMAGE = "point_image"
        const val BUSINESS_TYPE = "order_trade_point"
        const val Z_INDEX = 820
    }

    /**
     * Never modified after construction, so if it starts empty, shouldProcess stays false for
     * good.
     */
    private val points = ArrayList<OrderTradePointDrawPoint>(
        points.map { OrderTradePointDrawPoint(point = it.point, index = it.index) }
    )
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /**
     * Cached drawing resources, zero or null until initResources sets them once.
     */
    private var initialized = false
    private var buyColor = 0
    private var sellColor = 0
    private var backgroundColor = 0
    private var markerSize = 0f
    private var markerOffset = 0f
    private var imageSize = 0f
    private var strokeWidth = 0f
    private var buyDrawable: Drawable? = null
    private var sellDrawable: Drawable? = null
    /**
     * Reused for every hit test instead of allocating a rectangle per marker.
     */
    private val hitRect = RectF()

    override fun getBusinessType(): String = BUSINESS_TYPE

    override fun getDrawPasses(view: IChartView): List<ChartDrawPass> {
        return listOf(
            ChartDrawPass(
                layer = ChartDrawLayer.AFTER_MAIN,
                zIndex = 3,
                key = PASS_BACKGROUND
            ),
            ChartDrawPass(
                layer = ChartDrawLayer.AFTER_MAIN,
                zIndex = Z_INDEX,
                key = PASS_IMAGE
            )
        )
    }

    /**
     * Fallback for callers that do not use passes: circles are drawn first, then the icons on top.
     */
    override fun drawBusiness(canvas: Canvas, view: IChartView) {
        drawBusiness(
            canvas = canvas,
            view = view,
            pass = ChartDrawPass(
                layer = ChartDrawLayer.AFTER_MAIN,
                zIndex = 3,
                key = PASS_BACKGROUND
            )
        )
        drawBusiness(
            canvas = canvas,
            view = view,
            pass = ChartDrawPass(
                layer = ChartDrawLayer.AFTER_MAIN,
                zIndex = Z_INDEX,
                key = PASS_IMAGE
            )
        )
    }

    override val zIndex: Int get() = Z_INDEX

    override fun shouldProcess(view: IChartView): Boolean = view is BaseMinView && points.isNotEmpty()

    /**
     * Walks the visible markers from last to first, the reverse of painting order, so the marker
     * on top wins when two overlap. Only that marker reaches the listener, and the method returns
     * true only on a hit.
     */
    override fun onSingleTap(view: IChartView, x: Float, y: Float): Boolean {
        val chartView = view as? BaseMinView ?: return false
        initResources(chartView)
        val mainRect = chartView.mainRect
        val radius = markerSize / 2f
        val visiblePoints = collectVisiblePoints(chartView, mainRect, radius)
        for (visiblePoint in visiblePoints.asReversed()) {
            // Square hit box of side markerSize around the centre, slightly larger than the drawn
            // circle at its corners.
            hitRect.set(
                visiblePoint.x - radius,
                visiblePoint.y - radius,
                visiblePoint.x + radius,
                visiblePoint.y + radius
            )
            if (hitRect.contains(x, y)) {
                listener(visiblePoint.point)
                return true
            }
        }
        return false
    }

    override fun drawBusiness(canvas: Canvas, view: IChartView, pass: ChartDrawPass) {
        val chartView = view as? BaseMinView ?: return
        initResources(chartView)
        val mainRect = chartView.mainRect
        val radius = markerSize / 2f
        val visiblePoints = collectVisiblePoints(chartView, mainRect, radius)

        when (pass.key) {
            PASS_BACKGROUND -> visiblePoints.forEach { visiblePoint ->
                fillPaint.color = if (visiblePoint.isBuy) buyColor else sellColor
                strokePaint.color = backgroundColor
                // Inset by half the stroke width so the stroke stays within the marker radius. For
                // example, radius 24 and stroke 4 give a circle of 22, with the ring from 20 to
                // 24.
                canvas.drawCircle(
                    visiblePoint.x,
                    visiblePoint.y,
                    visiblePoint.radius - strokeWidth / 2f,
                    fillPaint
                )
                canvas.drawCircle(
                    visiblePoint.x,
                    visiblePoint.y,
                    visiblePoint.radius - strokeWidth / 2f,
                    strokePaint
                )
            }

            PASS_IMAGE -> visiblePoints.forEach { visiblePoint ->
                val drawable = if (visiblePoint.isBuy) buyDrawable else sellDrawable
                // Bounds are reset for each marker because one buy drawable and one sell drawable
                // are shared by all markers.
                drawable?.setBounds(
                    (visiblePoint.x - imageSize / 2f).toInt(),
                    (visiblePoint.y - imageSize / 2f).toInt(),
                    (visiblePoint.x + imageSize / 2f).toInt(),
                    (visiblePoint.y + imageSize / 2f).toInt()
                )
                drawable?.draw(canvas)
            }
        }
    }

    /**
     * The result keeps the order of points, so later entries are painted last and tested first on
     * a tap.
     */
    private fun collectVisiblePoints(
        chartView: BaseMinView,
        mainRect: Rect,
        radius: Float
    ): ArrayList<OrderTradePointVisibleDrawPoint> {
        val result = ArrayList<OrderTradePointVisibleDrawPoint>()
        points.forEach { drawPoint ->
            val x = chartView.getItemViewX(drawPoint.index)
            // Horizontal visibility is checked before any price lookup, so off-screen points cost
            // no entity access.
            if (x < mainRect.left || x > mainRect.right) return@forEach
            val minuteEntity = chartView.getItem(drawPoint.index) as? MinuteLineEntity
            // Falls back to the trade's own price when the index has no MinuteLineEntity.
            val priceAtIndex = minuteEntity?.price ?: drawPoint.point.price.toFloat()
            val pointSide = resolveSide(drawPoint.point.type)
            // 根据方向向下或向上偏移，留出一定的美观间距
            var y = chartView.getPriceY(priceAtIndex)
            when (pointSide) {
                // Buy markers hang below the line and sell markers sit above it, each at
                // markerOffset plus radius from it. With radius 24 and offset 3, the circle's edge
                // stays 3 pixels off the line.
                OrderDirection.BUY -> y = y + markerOffset + radius
                OrderDirection.SELL -> y = y - markerOffset - radius
                else -> Unit
            }
            val chartMainRect = chartView.mainRect
            // Clamped so the circle never crosses the top or bottom of the main rectangle.
            y = y.coerceIn(chartMainRect.top.toFloat() + radius, chartMainRect.bottom.toFloat() - radius)
            if (y + radius < mainRect.top || y - radius > mainRect.bottom) return@forEach
            result.add(
                OrderTradePointVisibleDrawPoint(
                    point = drawPoint.point,
                    x = x,
                    y = y,
                    radius = radius,
                    isBuy = pointSide == OrderDirection.BUY
                )
            )
        }
        return result
    }

    /**
     * OPEN returns side, and CLOSE flips BUY and SELL. A CLOSE with any other side gives UNKNOWN,
     * which is later drawn as sell.
     */
    private fun resolveSide(type: OrderTradePointType): OrderDirection {
        return when (type) {
            OrderTradePointType.OPEN -> side
            OrderTradePointType.CLOSE -> when (side) {
                OrderDirection.BUY -> OrderDirection.SELL
                OrderDirection.SELL -> OrderDirection.BUY
                else -> OrderDirection.UNKNOWN
            }
        }
    }

    /**
     * Guarded by initialized so loading happens once per processor. markerSize and imageSize are
     * both 16dp, making the icon as wide as the circle.
     */
    private fun initResources(view: IChartView) {
        if (initialized) return
        val context = view.chartContext
        buyDrawable = ContextCompat.getDrawable(context, R.drawable.svg_trade_up)?.mutate()
        sellDrawable = ContextCompat.getDrawable(context, R.drawable.svg_trade_down)?.mutate()
        markerSize = ViewUtil.dp2px(context, 16f).toFloat()
        markerOffset = ViewUtil.dp2px(context, 1f).toFloat()
        imageSize = ViewUtil.dp2px(context, 16f).toFloat()
        strokeWidth = ViewUtil.dp2px(context, 1.5f).toFloat()
        buyColor = ContextCompat.getColor(context, getInverseIconColor())
        sellColor = ContextCompat.getColor(context, getIconColor())
        backgroundColor = ContextCompat.getColor(context, R.color.ct_bg_page)
        strokePaint.strokeWidth = strokeWidth
        initialized = true
    }
}
