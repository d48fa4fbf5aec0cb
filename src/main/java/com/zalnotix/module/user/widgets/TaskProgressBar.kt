package com.zalnotix.module.user.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The bar under the task steps: a rounded track filled from the start edge to the given fraction
 * (0 to 1) of its width.
 */
class TaskProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /** Extra fill in px past the progress point (TaskProgressUpdater: room for the step label); the fill stays within the bar. */
    @JvmField
    var progressOffset = 0f

    /** Values outside 0..1 are clamped. */
    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((6 * resources.displayMetrics.density).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = TRACK
        canvas.drawRoundRect(rect, radius, radius, paint)
        if (progress > 0f) {
            rect.right = (width * progress + progressOffset).coerceAtMost(width.toFloat())
            paint.color = FILL
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }

    private companion object {
        val TRACK = 0xFFE4E7EC.toInt()
        val FILL = 0xFF2F6BFF.toInt()
    }
}
