package com.zalnotix.module.core.widgets.layoutmanager

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays its children out left to right (right to left in RTL) and starts a new line when the next
 * child does not fit in the row; the list is measured to the height of all its lines.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0 || state.isPreLayout) return
        val rtl = layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL
        val left = paddingLeft
        val right = width - paddingRight
        var x = left
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin
            if (x + w > right && x > left) {
                x = left
                y += lineHeight
                lineHeight = 0
            }
            val l = if (rtl) right - (x - left) - w else x
            layoutDecoratedWithMargins(child, l, y, l + w, y + h)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
