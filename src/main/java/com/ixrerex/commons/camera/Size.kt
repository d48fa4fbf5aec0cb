/*
 * Mutable, serializable width and height pair with orientation, aspect ratio and rectangle
 * helpers.
 */
package com.ixrerex.commons.camera

import android.graphics.Rect
import java.io.Serializable

data class Size(var width: Int, var height: Int) : Serializable {
    /**
     * Square sizes count as portrait.
     */
    val isPortrait: Boolean get() = width <= height
    val ratio: Float get() = width.toFloat() / height
    fun flip() = Size(height, width)
    fun toRect() = Rect(0, 0, width, height)
    fun isEmpty() = width == 0 && height == 0

    companion object
}
