// Stand-in for the ixrerex SDK's drawing helpers (paths for overlay frames).
package com.ixrerex.commons.utils

import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF

object DrawingUtil {
    /** A closed path around [rect] with the given corner radii (top left, top right, bottom right, bottom left). */
    @JvmStatic
    fun createRectWithRoundedCornersAsPath(rect: Rect, topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int): Path =
        Path().apply {
            val radii = floatArrayOf(
                topLeft.toFloat(), topLeft.toFloat(), topRight.toFloat(), topRight.toFloat(),
                bottomRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat(), bottomLeft.toFloat()
            )
            addRoundRect(RectF(rect), radii, Path.Direction.CW)
            close()
        }
}
