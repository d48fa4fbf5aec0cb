/*
 * Draws a horizontal row of dotCount circles joined by short lines, giving the done colour to
 * every dot and segment whose index is below currentIndex. The dot diameter is the height minus
 * vertical padding. Dot centres are spread evenly from the padded start to the padded end, and
 * getCurrentDotCenterX repeats that layout for the current dot.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zalnotix.module.user.R

class NewComerTaskDotProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Number of dots; zero or less draws nothing.
     */
    var dotCount: Int = 0

    /**
     * Clamped to the valid range only in getCurrentDotCenterX, not in onDraw.
     */
    var currentIndex: Int = 0

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Example: width 200, height 20, no padding, dotCount 4 and currentIndex 2 give radius 10,
     * centres from 10 to 190, step 60, and a result of 130. It returns the middle of the view when
     * there are fewer than two dots or no room.
     */
    fun getCurrentDotCenterX(): Float {
        if (dotCount <= 0 || width <= 0) return width / 2f
        val diameter = height - paddingTop - paddingBottom
        if (diameter <= 0) return width / 2f
        val radius = diameter / 2f
        val startCenterX = paddingStart + radius
        val endCenterX = width - paddingEnd - radius
        val intervalCount = dotCount - 1
        if (intervalCount <= 0 || endCenterX < startCenterX) return width / 2f
        val step = (endCenterX - startCenterX) / intervalCount
        return startCenterX + step * currentIndex.coerceIn(0, intervalCount)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dotCount <= 0 || width <= 0 || height <= 0) return

        val diameter = height - paddingTop - paddingBottom
        if (diameter <= 0) return

        val radius = diameter / 2f
        // Each segment is inset by radius plus dotSize from both dot centres. With diameter 20,
        // dotSize is about 13.3, so between centres 10 and 70 the line runs from about 33.3 to
        // 46.7 with a stroke of about 6.7.
        val dotSize = diameter * 2f / 3f
        val lineStroke = diameter / 3f
        val cy = paddingTop + radius
        val startCenterX = paddingStart + radius
        val endCenterX = width - paddingEnd - radius
        if (endCenterX < startCenterX) return

        val intervalCount = dotCount - 1
        val step = if (intervalCount <= 0) 0f else (endCenterX - startCenterX) / intervalCount

        dotPaint.strokeWidth = lineStroke
        dotPaint.strokeCap = Paint.Cap.ROUND
        for (i in 0 until intervalCount) {
            val done = i < currentIndex
            dotPaint.color = ContextCompat.getColor(
                context,
                if (done) R.color.ct_temp_newcomer_c14 else R.color.ct_temp_newcomer_c10
            )
            val lineStart = startCenterX + step * i + radius + dotSize
            val lineEnd = startCenterX + step * (i + 1) - radius - dotSize
            // Skipped when the dots sit too close together for a line of positive length.
            if (lineEnd > lineStart) canvas.drawLine(lineStart, cy, lineEnd, cy, dotPaint)
        }

        for (i in 0 until dotCount) {
            val done = i < currentIndex
            dotPaint.color = ContextCompat.getColor(
                context,
                if (done) R.color.ct_temp_newcomer_c14 else R.color.ct_temp_newcomer_c10
            )
            // A single dot is centred in the view's full width.
            val cx = if (intervalCount <= 0) width / 2f else startCenterX + step * i
            canvas.drawCircle(cx, cy, radius, dotPaint)
        }
    }
}
