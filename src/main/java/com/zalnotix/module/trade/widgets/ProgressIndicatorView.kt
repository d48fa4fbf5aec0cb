/*
 * Draws a rounded bar along the bottom of the view and a downward triangle above it, with the
 * triangle's tip placed at a fraction of the width. onMeasure records the size that onDraw reads,
 * and setPercent clamps and stores the fraction. setColor recolours both shapes at once because
 * they share one Paint.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.zalnotix.module.trade.R
import app.util.ViewUtils

class ProgressIndicatorView : View {

    /**
     * Stays zero until the first onMeasure, so before layout the bar is drawn with no width.
     */
    private var viewWidth = 0F
    private var viewHeight: Float
    private val defaultHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 10F, resources.displayMetrics
    )

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val cornerEffect = CornerPathEffect(2F)

    /**
     * 进度百分比
     */
    private var percent = 0F

    /**
     * 圆角半径
     */
    private var cornerRadius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5F, resources.displayMetrics)

    /**
     * 长度条高度
     */
    private val barHeight: Float

    /**
     * 长度条与三角形的间距
     */
    private val arrowOffset: Float

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewHeight = ViewUtils.dimenToPixelSize(R.dimen.base10dp).toFloat()
        cornerRadius =
            (ViewUtils.dimenToPixelSize(R.dimen.base2dp) + ViewUtils.dimenToPixelSize(R.dimen.base05dp)).toFloat()
        // Twice the corner radius, so the ends of the bar are fully rounded.
        barHeight = 2 * cornerRadius
        arrowOffset = ViewUtils.dimenToPixelSize(R.dimen.base1dp).toFloat()

        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(context, R.color.color_B5)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // bar
        paint.pathEffect = null
        canvas.drawRoundRect(
            0F,
            viewHeight - barHeight,
            viewWidth,
            viewHeight,
            cornerRadius,
            cornerRadius,
            paint
        )

        // triangle
        val maxY = viewHeight - barHeight - arrowOffset
        // The triangle fills the space above the bar: its height is maxY and its base is twice
        // that, so half the base equals the height; a 30 px view with a 10 px bar and a 3 px
        // offset gives maxY 17 and a base from last-17 to last+17.
        val triangleHeight = maxY
        val sideLen = 2F * triangleHeight
        val mid = 2F

        var last = percent * viewWidth
        // Clamping keeps the whole base inside the view: with width 200 and half-base 17, percent
        // 0 moves the tip from 0 to 17, percent 1 moves it from 200 to 183, and 0.5 stays at 100.
        if (last < sideLen / mid) {
            last = sideLen / mid
        } else if (last > viewWidth - sideLen / mid) {
            last = viewWidth - sideLen / mid
        }

        path.reset()
        path.moveTo(last, maxY)
        path.lineTo(last - sideLen / mid, 0F)
        path.lineTo(last + sideLen / mid, 0F)
        path.close()

        // Only the triangle gets rounded corners; the effect was cleared before the bar so the bar
        // keeps its exact radii.
        paint.pathEffect = cornerEffect
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // wrap_content 时使用默认高度
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = defaultHeight.toInt()
        }
        setMeasuredDimension(widthSize, heightSize)
        viewWidth = widthSize.toFloat()
        viewHeight = heightSize.toFloat()
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * 百分比设置
     *
     * @param percent 0.0~1.0
     */
    fun setPercent(percent: Float) {
        this.percent = when {
            // 百分比应该在 0～1 之间
            percent < 0F -> 0F
            percent > 1F -> 1F
            else -> percent
        }
        invalidate()
    }
}
