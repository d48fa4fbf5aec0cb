/*
 * Selects the MACD bar width as either fixed or from a fixed pixel gap between bars.
 */
package com.github.jalvitra.klinechart.config

/**
 * MACD 柱宽策略。
 *
 * 默认主题使用固定宽度；也可切到固定间距模式。
 */
sealed class MacdBarSizing {
    object FixedWidth : MacdBarSizing()
    data class FixedGap(val gapPx: Float) : MacdBarSizing()
}
