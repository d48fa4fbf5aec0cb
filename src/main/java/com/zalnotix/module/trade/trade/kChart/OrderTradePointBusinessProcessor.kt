/*
 * Marks order open and close points on a candlestick K-line chart as filled circles topped with a
 * direction icon, and hands taps on them to the listener. Every draw pass and every tap recomputes
 * screen positions through collectVisiblePoints. It maps a point's index to x and an anchor price
 * to y, then moves the marker below or above that price by its resolved direction. Circles and
 * icons are drawn in two separate passes on the layer after the main chart. initResources loads
 * sizes, colours and drawables from the view's context on first use and keeps them.
 */
package com.zalnotix.module.trade.trade.kChart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import chart.ChartType
import com.github.jalvitra.klinechart.BaseCandlestickView
import com.github.jalvitra.klinechart.BaseKLineChartView
import com.github.jalvitra.klinechart.KLineEntity
import com.github.jalvitra.klinechart.biz.ClickableChartBusinessProcessor
import com.github.jalvitra.klinechart.biz.IChartView
import com.github.jalvitra.klinechart.model.ChartDrawLayer
import com.github.jalvitra.klinechart.model.ChartDrawPass
import com.github.jalvitra.klinechart.utils.ViewUtil
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.kChart.model.OrderTradePointDrawPoint
import com.zalnotix.module.trade.trade.kChart.model.OrderTradePointVisibleDrawPoint
import com.zalnotix.module.trade.trade.kChart.model.ResolvedOrderTradePoint
import com.zalnotix.module.trade.trade.vm.OrderTradePoint
import com.zalnotix.module.trade.trade.vm.OrderTradePointType
import app.kline.ChartSettings
import order.OrderDirection
import app.action.getIconColor
import app.action.getInverseIconColor

/**
 * side is the direction of the position the points belong to; OPEN points take it as is and CLOSE
 * points take the opposite direction.
 */
internal class OrderTradePointBusinessProcessor(
    points: List<ResolvedOrderTradePoint>,
    private val side: OrderDirection,
    private val listener: (OrderTradePoint) -> Unit
) : ClickableChartBusinessProcessor {

    /**
     * Both passes share the AFTER_MAIN layer; circles use z-index 3 and icons use Z_INDEX, so the
     * icons stack above the circles.
     */
    private companion object {
        const val PASS_BACKGROUND = "point_background"
        const val PASS_IMAGE = "point_image"
        const val BUSINESS_TYPE = "order_trade_point"
        const val Z_INDEX = 820
    }

    /**
     * Fixed at construction; if this list is empty, shouldProcess rejects every view.
     */
    private val points = ArrayList<OrderTradePointDrawPoint>(
        points.map { OrderTradePointDrawPoint(point = it.point, index = it.index) }
    )
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /**
     * These values stay zero or null until initResources runs and are never reloaded afterwards,
     * so a later theme or density change does not reach them.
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
     * Runs the background pass before the image pass so the icons land on top of their circles.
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

    override fun shouldProcess(view: IChartView): Boolean = view is BaseKLineChartView && points.isNotEmpty()

    /**
     * Uses the same visible-point computation as drawing, so the tap area matches what is on
     * screen. Markers are tested last to first because later ones are painted over earlier ones.
     * The first hit calls the listener and consumes the tap, and a miss returns false. The hit
     * area is the circle's bounding square.
     */
    override fun onSingleTap(view: IChartView, x: Float, y: Float): Boolean {
        val chartView = view as? BaseCandlestickView ?: return false
        initResources(chartView)
        val mainRect = chartView.mainRect
        val radius = markerSize / 2f
        val visiblePoints = collectVisiblePoints(chartView, mainRect, radius)
        for (visiblePoint in visiblePoints.asReversed()) {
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
        val chartView = view as? BaseCandlestickView ?: return
        initResources(chartView)
        val mainRect = chartView.mainRect
        val radius = markerSize / 2f
        val visiblePoints = collectVisiblePoints(chartView, mainRect, radius)

        when (pass.key) {
            PASS_BACKGROUND -> visiblePoints.forEach { visiblePoint ->
                fillPaint.color = if (visiblePoint.isBuy) buyColor else sellColor
                strokePaint.color = backgroundColor
                // Both circles use the radius minus half the stroke so the ring's outer edge sits
                // on the marker radius. For example, radius 24 and strokeWidth 4 give a circle of
                // 22, with the ring covering 20 to 24 in the page background colour around the
                // fill.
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
                // The icon is a square of imageSize centred on the marker, truncated to whole
                // pixels; a drawable that failed to load is skipped.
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
     * Keeps the order of points, dropping those whose x lies outside the main rectangle. When
     * there is no KLineEntity at the index, the point's own price is the anchor.
     */
    private fun collectVisiblePoints(
        chartView: BaseCandlestickView,
        mainRect: Rect,
        radius: Float
    ): ArrayList<OrderTradePointVisibleDrawPoint> {
        val result = ArrayList<OrderTradePointVisibleDrawPoint>()
        points.forEach { drawPoint ->
            val x = chartView.translateXtoX(chartView.getX(drawPoint.index))
            if (x < mainRect.left || x > mainRect.right) return@forEach
            val klineEntity = chartView.getItem(drawPoint.index) as? KLineEntity
            val pointSide = resolveSide(drawPoint.point.type)
            // 蜡烛图根据交易方向锚定最低/最高价，其他图表类型锚定收盘价
            val anchorPrice = if (ChartSettings.getChartType() == ChartType.Candlesticks) {
                when (pointSide) {
                    OrderDirection.BUY -> klineEntity?.Low ?: drawPoint.point.price.toFloat()
                    OrderDirection.SELL -> klineEntity?.High ?: drawPoint.point.price.toFloat()
                    else -> drawPoint.point.price.toFloat()
                }
            } else {
                klineEntity?.Close ?: drawPoint.point.price.toFloat()
            }
            // 根据方向向下或向上偏移，留出一定的美观间距
            var y = chartView.getPriceY(anchorPrice)
            when (pointSide) {
                // Screen y grows downward. With radius 24 and markerOffset 3, a buy anchored at y
                // 300 is centred at 327, so its top edge is 3 pixels under the anchor. UNKNOWN
                // stays centred on the anchor.
                OrderDirection.BUY -> y = y + markerOffset + radius
                OrderDirection.SELL -> y = y - markerOffset - radius
                else -> Unit
            }
            val chartMainRect = chartView.mainRect
            // Clamping keeps the whole circle inside the main rectangle, pinning the markers of
            // candles at the top or bottom edge to the border.
            y = y.coerceIn(chartMainRect.top.toFloat() + radius, chartMainRect.bottom.toFloat() - radius)
            if (y + radius < mainRect.top || y - radius > mainRect.bottom) return@forEach
            // Anything but BUY, UNKNOWN included, is drawn with the sell colour and icon.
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
     * For example, with side SELL a CLOSE point resolves to BUY and is drawn below its candle; a
     * CLOSE on an unknown side stays UNKNOWN.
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
     * Needs the view's context, so it runs on the first draw or tap and returns at once
     * afterwards. mutate() gives each drawable state of its own, apart from other users of the
     * same resource.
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
