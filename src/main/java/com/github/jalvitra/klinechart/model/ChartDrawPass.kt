/*
 * A draw pass is a layer, a z-index and a key that falls back to the default key.
 */
package com.github.jalvitra.klinechart.model

data class ChartDrawPass(
    val layer: ChartDrawLayer,
    val zIndex: Int,
    val key: String = DEFAULT_CHART_DRAW_PASS_KEY
)
