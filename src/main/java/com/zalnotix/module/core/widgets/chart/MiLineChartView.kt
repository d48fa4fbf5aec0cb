/*
 * Draws mData as a line that fills the view, with a drawable painted only beneath the line and an
 * optional dashed horizontal line at referenceValue. updateRange turns the data and the current
 * size into value bounds, yScale and pointSpacing. onSizeChanged calls it again, so data set
 * before or after layout is scaled correctly. onDraw maps each value to getPointX and (maxValue -
 * value) * yScale.
 */
package com.zalnotix.module.core.widgets.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.IntRange
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.max
import app.util.ViewUtils

/**
 * 实现情况:
 *  1.画线条
 *  2.渐变色
 *  3.线条之下动态填色
 *  4.填色的形状
 **/
open class MiLineChartView : View {

    var viewWidth = 0f // view width
    var viewHeight = 0f // view height
    var pointSpacing = 0f // chart point spacing
    var fillDrawable: Drawable? = null // fill the graphics
    var minValue: Float = 0f // minimum
    var maxValue: Float = 0f // maximum
    var referenceValue: Float? = null //基线
    var dashPathEffect: DashPathEffect? = null // 虚线

    val defaultWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, resources.displayMetrics).toInt()
    val defaultHeight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, resources.displayMetrics).toInt()

    /** Curve model  */
    /* line */
    val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var lineColor = Color.RED
    var dashLineColor = Color.GRAY
    var noDataTextColor = Color.GRAY
    var lineWidth = 1f
    var dashLineWidth = 1f

    /** Chart default display parameters  */
    var yScale = 1f
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val mData = arrayListOf<BigDecimal>()

    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaints()
    }

    fun initPaints() {
        /* line */
        linePaint.color = lineColor
        linePaint.strokeWidth = lineWidth
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeJoin = Paint.Join.ROUND

        /* NoData */
        textPaint.color = noDataTextColor
        textPaint.textSize = ViewUtils.dpToPx(10f).toFloat()
        textPaint.isAntiAlias = true
    }

    fun updateRange() {
        // Empty data leaves the bounds and scale unchanged. The bounds are the data extremes
        // padded by 10% of their gap: values 10..20 give maxValue 21 and minValue 9, and a height
        // of 120 then gives yScale 10.
        if (mData.isEmpty()) return

        maxValue = Float.MAX_VALUE
        minValue = Float.MIN_VALUE

        var max = mData.first()
        mData.forEach {
            if (max < it) {
                max = it
            }
        }
        maxValue = max.toFloat()

        var min = mData.first()
        mData.forEach {
            if (min > it) {
                min = it
            }
        }
        minValue = min.toFloat()

        val gap = maxValue - minValue
        maxValue += gap * 0.1f
        minValue -= gap * 0.1f
        // avoid when the highest and lowest value is the same break down display
        if (maxValue == minValue) {
            // Flat data is widened by 5% of its magnitude, so all 100 gives 105 and 95. All 0
            // stays 0 until maxValue is forced to 1, which keeps the divisor below nonzero.
            maxValue += abs(maxValue * 0.05f)
            minValue -= abs(minValue * 0.05f)
            if (maxValue == 0f) {
                maxValue = 1f
            }
        }

        // calculation
        yScale = viewHeight / (maxValue - minValue)
        // Before layout, viewWidth and viewHeight are 0, so yScale and pointSpacing stay 0 until
        // onSizeChanged runs this again.
        pointSpacing = viewWidth / mData.size

        invalidate()
    }

    /** Gets the abscissa of a point  */
    fun getPointX(@IntRange(from = 0) i: Int): Float {
        // The first point sits on the left edge and the last on the right edge, and the others are
        // offset by half a spacing. A width of 100 with 5 points gives x values of 0, 30, 50, 70
        // and 100.
        if (i == 0) {
            return 0f
        }
        return if (i == mData.lastIndex) {
            viewWidth //slight error
        } else ((i * 1f) / mData.size) * viewWidth + pointSpacing / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mData.isEmpty()) {
            return
        }

        canvas.save()
        canvas.translate(0f, 0f)
        canvas.scale(1f, 1f)
        val path = Path()
        path.reset()
        // Color, width and effect are set again on every frame because the reference-line step
        // below overwrites them on the shared paint. The corner effect rounds joins with a radius
        // of 2 * lineWidth.
        linePaint.color = lineColor
        linePaint.strokeWidth = lineWidth
        linePaint.pathEffect = CornerPathEffect(2 * lineWidth)

        mData.forEachIndexed(action = { index, number: BigDecimal ->
            if (index == 0) {
                // maxValue maps to y 0 and minValue to viewHeight. With maxValue 21 and yScale 10,
                // a value of 20 lands at y 10.
                path.moveTo(getPointX(index), (maxValue - number.toFloat()) * yScale)
            } else {
                val candlePrevX = getPointX(index)

                path.lineTo(candlePrevX, (maxValue - number.toFloat()) * yScale)
            }
        })

        /** fill color  */
        val p = Path(path)
        // Closing the line down to the bottom corners encloses the area under it. Clipping to that
        // area while drawing fillDrawable across the whole view leaves the fill only there, and
        // the line is drawn afterwards so it stays on top.
        p.lineTo(viewWidth, viewHeight)
        p.lineTo(0f, viewHeight)
        p.close()
        canvas.save()
        canvas.clipPath(p)
        fillDrawable?.setBounds(0, 0, viewWidth.toInt(), viewHeight.toInt())
        fillDrawable?.draw(canvas)
        canvas.restore()


        /** line color  */
        canvas.drawPath(path, linePaint)

        referenceValue?.let {
            canvas.save()
            linePaint.color = dashLineColor
            linePaint.strokeWidth = dashLineWidth
            linePaint.pathEffect = dashPathEffect

            canvas.restore()

            canvas.drawLine(
                0f,
                (maxValue - it) * yScale,
                viewWidth,
                (maxValue - it) * yScale,
                linePaint
            )
        }

        canvas.restore()
    }

    // The no-data text is not drawn by this view.
    fun setNoDataText(text: String) {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The 60dp by 36dp defaults apply unless an exact spec or a smaller limit overrides them,
        // and neither side goes below the suggested minimum.
        setMeasuredDimension(
            max(suggestedMinimumWidth, View.resolveSize(defaultWidth, widthMeasureSpec)),
            max(suggestedMinimumHeight, View.resolveSize(defaultHeight, heightMeasureSpec))
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
        updateRange()

    }

}
