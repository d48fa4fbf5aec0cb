/*
 * Draws a row of ten rounded cells and turns touches into a 1 to 10 score. Down and move events
 * report the cell under the finger and its centre x through onScoreMoved; a lift inside the view
 * stores that cell as the score, redraws, and reports it. The score starts at 0, meaning none
 * picked, and nothing is taken from touches until onSizeChanged has set a positive cellWidth.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The NPS score bar: ten cells scored 1 to 10 in a row. Touching or dragging previews the score
 * under the finger; lifting the finger picks it, and a lift outside the bar cancels the preview.
 */
class ScoreRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * onScoreMoved fires on every down and move; onCancel fires on every lift and cancel,
     * including a lift that picks a score; onScoreChanged fires only when that pick differs from
     * the old score.
     */
    interface OnRatingListener {
        fun onScoreChanged(oldScore: Int, newScore: Int)

        fun onScoreMoved(value: Int, offsetX: Int)

        fun onCancel()
    }

    var ratingListener: OnRatingListener? = null
    var itemSpace = 4 * resources.displayMetrics.density
    /**
     * Stays 0 until the first size change; onTouchEvent ignores touches while it is not positive.
     */
    var cellWidth = 0f
    private var score = 0
    private val cellHeight = 28 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cell = RectF()

    /** True until a score is picked. */
    val gradeUnselected: Boolean
        get() = score == 0

    fun setOnRatingListener(listener: OnRatingListener?) {
        ratingListener = listener
    }

    fun getRating(): Float = score.toFloat()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wants the cell height plus the vertical padding, as far as the parent's spec allows.
        val height = resolveSize((cellHeight + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Ten cells share the inner width after nine gaps: with width 400 px, no padding and
        // density 1, (400 - 36) / 10 gives 36.4 px per cell.
        cellWidth = ((w - paddingLeft - paddingRight) - itemSpace * (COUNT - 1)) / COUNT
    }

    override fun onDraw(canvas: Canvas) {
        // Cells up to the score are filled, the rest outlined.
        for (i in 1..COUNT) {
            val left = paddingLeft + (i - 1) * (cellWidth + itemSpace)
            cell.set(left, paddingTop.toFloat(), left + cellWidth, paddingTop + cellHeight)
            paint.style = if (i <= score) Paint.Style.FILL else Paint.Style.STROKE
            paint.color = if (i <= score) FILLED else EMPTY
            canvas.drawRoundRect(cell, cellHeight / 4, cellHeight / 4, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || cellWidth <= 0f) return false
        val value = scoreAt(event.x)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Stops a scrolling parent from taking the drag away while the finger slides along
                // the bar.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The bubble is centred on the cell under the finger.
                val centre = paddingLeft + (value - 1) * (cellWidth + itemSpace) + cellWidth / 2
                ratingListener?.onScoreMoved(value, centre.toInt())
            }
            MotionEvent.ACTION_UP -> {
                // scoreAt has already clamped the value, so a lift outside the view is dropped
                // here rather than picking an edge cell.
                if (event.y < 0 || event.y > height || event.x < 0 || event.x > width) {
                    ratingListener?.onCancel()
                } else {
                    val old = score
                    score = value
                    invalidate()
                    // The preview is closed before the change is reported.
                    ratingListener?.onCancel()
                    if (old != value) ratingListener?.onScoreChanged(old, value)
                }
            }
            MotionEvent.ACTION_CANCEL -> ratingListener?.onCancel()
        }
        return true
    }

    /**
     * With cellWidth 36.4 and itemSpace 4, x = 85 gives 85 / 40.4 = 2.1, so cell 3; a touch in a
     * gap counts for the cell before it, and x past either end is clamped to 1 or 10.
     */
    private fun scoreAt(x: Float): Int =
        (((x - paddingLeft) / (cellWidth + itemSpace)).toInt() + 1).coerceIn(1, COUNT)

    private companion object {
        const val COUNT = 10
        val FILLED = 0xFF2F6BFF.toInt()
        val EMPTY = 0xFFD0D5DD.toInt()
    }
}
