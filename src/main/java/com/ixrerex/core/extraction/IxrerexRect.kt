/*
 * An integer rectangle value that is serializable and converts to JSON or an Android RectF.
 */
package com.ixrerex.core.extraction

import android.graphics.RectF
import java.io.Serializable
import org.json.JSONObject

// @formatter:off
data class IxrerexRect(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0) : Serializable {
    /**
     * The arithmetic right shift floors the midpoint, so left -3 and right 0 give -2.
     */
    val centerX: Int = (left + right).shr(1)
    val centerY: Int = (top + bottom).shr(1)

    /**
     * Returns the vertical size of this rectangle.
     */
    fun height(): Int = bottom - top

    fun width(): Int = right - left

    /**
     * Only the all-zero rectangle counts as empty, and zero-width rectangles elsewhere do not.
     */
    fun isEmpty(): Boolean = left == 0 && top == 0 && right == 0 && bottom == 0

    fun toJson() = JSONObject().put(KEY_LEFT, this.left).put(KEY_RIGHT, this.right)
            .put(KEY_TOP, this.top).put(KEY_BOTTOM, this.bottom)

    /**
     * Right and bottom are exclusive, so 0,0,10,10 excludes x 10, and inverted rectangles contain
     * nothing.
     */
    fun contains(x: Int, y: Int): Boolean = !isEmpty() && left < right && top < bottom
            && x >= left && x < right && y >= top && y < bottom

    fun toRectF() = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    private companion object {
        private const val KEY_LEFT = "left"
        private const val KEY_RIGHT = "right"
        private const val KEY_TOP = "top"
        private const val KEY_BOTTOM = "bottom"
    }
}
