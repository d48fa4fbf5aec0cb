/*
 * Draws a filled horizontal divider line under each RecyclerView item except the last one.
 * getItemOffsets reserves space below every item, and onDraw paints a rectangle in that space. The
 * rectangle's edges follow the list's padding, mirrored for right-to-left layouts, and are pulled
 * in by dividerInset on both sides.
 */
package com.zalnotix.module.base.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class SimpleDividerItemDecoration(
    val dividerHeight: Int,
    @ColorInt color: Int,
    val dividerInset: Int
) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint().also {
        it.color = color
        it.style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A dividerHeight of zero or below is raised to 1 pixel. The last item is offset as well,
        // even though onDraw paints nothing under it.
        outRect.bottom = if (dividerHeight > 0) dividerHeight else 1
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paddingStart = parent.paddingStart
        val paddingEnd = parent.paddingEnd
        val childSize = parent.childCount
        // 最后一个位置不画
        for (i in 0 until childSize) {
            val child = parent.getChildAt(i)
            // Compares the adapter position with the state's item count, so only the true final
            // item is skipped, not merely the last visible child.
            if (parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams

            val top = child.bottom + params.bottomMargin
            val bottom = top + (if (dividerHeight > 0) dividerHeight else 1)

            // Example: with width 400, paddingStart 16, paddingEnd 8 and inset 10, the line spans
            // 26 to 382 in LTR and 18 to 374 in RTL.
            canvas.drawRect(
                (if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) paddingEnd + dividerInset
                else paddingStart + dividerInset).toFloat(),
                top.toFloat(),
                ((if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) parent.width - paddingStart
                else parent.width - paddingEnd) - dividerInset).toFloat(),
                bottom.toFloat(),
                dividerPaint
            )
        }
    }


}
