/*
 * Pairs a draw pass with the canvas callback to run for it.
 */
package com.github.jalvitra.klinechart.model

import android.graphics.Canvas

data class ChartSystemDraw(
    val pass: ChartDrawPass,
    val draw: (Canvas) -> Unit
)
