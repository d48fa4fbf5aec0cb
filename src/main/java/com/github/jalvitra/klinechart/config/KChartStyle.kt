/*
 * Overridable content rect sizes, given in dp by default.
 */
package com.github.jalvitra.klinechart.config

open class KChartStyle {
    open val rectContentPadding: Dim = Dim.Dp(4f)
    open val rectContentHeight: Dim = Dim.Dp(20f)
}
