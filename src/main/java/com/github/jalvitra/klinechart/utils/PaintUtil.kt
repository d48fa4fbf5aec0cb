/*
 * Builds a new anti-aliased Paint on each call, preset for fills, outlines, lines or text, so a
 * caller can change one without affecting another.
 */
package com.github.jalvitra.klinechart.utils

import android.graphics.Paint

object PaintUtil {

    fun createFillPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    fun createStrokePaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
    }

    fun createLinePaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // Round joins are the only difference from createStrokePaint, smoothing the corners
            // where polyline segments meet.
            strokeJoin = Paint.Join.ROUND
        }
    }

    fun createTextPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }
}
