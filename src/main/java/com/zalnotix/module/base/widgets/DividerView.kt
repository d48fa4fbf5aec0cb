/*
 * Draws one dashed line through the middle of the view: horizontal when orientation is 0 and
 * vertical for any other value. Dash gap, length, thickness, color and orientation come from XML
 * attributes in the two-argument constructor. The Paint is built once from them right after, so
 * assigning those fields later does not change the drawing. Only setBgColor alters the paint
 * afterwards, and it sets the line color.
 */
package com.zalnotix.module.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zalnotix.module.base.R

class DividerView : View {
    var dashGap: Int = 4
    var dashLength: Int = 4
    var dashThickness: Int = 1
    var lineColor: Int = Color.BLACK
    var orientation: Int = 0
    val paint: Paint

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0)
            dashGap = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashGap, 4)
            dashLength = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashLength, 4)
            dashThickness = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashThickness, 1)
            lineColor = typedArray.getColor(R.styleable.DividerView_divider_line_color, Color.BLACK)
            orientation = typedArray.getInt(R.styleable.DividerView_divider_orientation, 0)
            typedArray.recycle()
        }

        paint = Paint().apply {
            isAntiAlias = true
            color = lineColor
            style = Paint.Style.STROKE
            strokeWidth = dashThickness.toFloat()
            // The dash pattern is {length, gap}, so with 4 and 4 the stroke alternates 4 px drawn
            // and 4 px blank, starting at phase 0.
            pathEffect = DashPathEffect(floatArrayOf(dashLength.toFloat(), dashGap.toFloat()), 0f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (orientation == 0) {
            canvas.drawLine(0f, height * 0.5f, width.toFloat(), height * 0.5f, paint)
        } else {
            canvas.drawLine(width * 0.5f, 0f, width * 0.5f, height.toFloat(), paint)
        }
    }

    fun setBgColor(bgColor: Int) {
        paint.color = bgColor
        invalidate()
    }
}
