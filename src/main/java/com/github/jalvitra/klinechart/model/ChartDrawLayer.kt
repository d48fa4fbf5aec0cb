/*
 * Two layers, for placing a draw before or after the main chart drawing.
 */
package com.github.jalvitra.klinechart.model

enum class ChartDrawLayer {
    BEFORE_MAIN,
    AFTER_MAIN
}
