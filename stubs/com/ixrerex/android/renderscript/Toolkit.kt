// Stand-in for the RenderScript intrinsics replacement toolkit as the ixrerex SDK ships it: the image statistics its camera challenge reads.
package com.ixrerex.android.renderscript

import android.graphics.Bitmap
import android.graphics.Color
import java.io.Closeable
import kotlin.math.sqrt

class Toolkit : Closeable {
    /** The mean colour of the bitmap, from a grid of at most 64x64 samples. */
    fun averageColor(bitmap: Bitmap): Int {
        var r = 0L; var g = 0L; var b = 0L; var n = 0L
        forSamples(bitmap) { c -> r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++ }
        return if (n == 0L) Color.BLACK else Color.rgb((r / n).toInt(), (g / n).toInt(), (b / n).toInt())
    }

    /** The standard deviation of the luminance (0..255) over the same samples. */
    fun standardDeviationFast(bitmap: Bitmap): Double {
        var sum = 0.0; var sumSq = 0.0; var n = 0
        forSamples(bitmap) { c ->
            val y = 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)
            sum += y; sumSq += y * y; n++
        }
        if (n == 0) return 0.0
        val mean = sum / n
        return sqrt((sumSq / n - mean * mean).coerceAtLeast(0.0))
    }

    private inline fun forSamples(bitmap: Bitmap, each: (Int) -> Unit) {
        if (bitmap.width == 0 || bitmap.height == 0) return
        val stepX = (bitmap.width / 64).coerceAtLeast(1)
        val stepY = (bitmap.height / 64).coerceAtLeast(1)
        var y = 0
        while (y < bitmap.height) {
            var x = 0
            while (x < bitmap.width) { each(bitmap.getPixel(x, y)); x += stepX }
            y += stepY
        }
    }

    override fun close() {}
}
