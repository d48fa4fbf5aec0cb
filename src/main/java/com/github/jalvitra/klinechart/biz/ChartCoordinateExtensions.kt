/*
 * Maps a price to a Y pixel in the main chart and checks it against the main rect narrowed by
 * optional top and bottom insets. Negative insets count as zero. If the insets overlap so that top
 * exceeds bottom, there are no bounds.
 */
package com.github.jalvitra.klinechart.biz

import android.graphics.Rect

fun IChartView.clampMainPriceY(price: Float, topInset: Float = 0f, bottomInset: Float = 0f): Float {
    val rawY = getPriceY(price)
    // A NaN or infinite Y is returned unchanged rather than clamped.
    if (rawY.isNaN() || rawY.isInfinite()) {
        return rawY
    }
    // With no bounds the raw Y is returned unclamped, e.g. rect 100..200 with insets 60 and 60
    // gives 160 > 140.
    val (topBound, bottomBound) = getMainPriceVisibleBounds(topInset, bottomInset) ?: return rawY
    return rawY.coerceIn(topBound, bottomBound)
}

fun IChartView.isMainPriceVisible(price: Float, topInset: Float = 0f, bottomInset: Float = 0f): Boolean {
    return visibleMainPriceYOrNull(price, topInset, bottomInset) != null
}

fun IChartView.visibleMainPriceYOrNull(price: Float, topInset: Float = 0f, bottomInset: Float = 0f): Float? {
    val rawY = getPriceY(price)
    if (rawY.isNaN() || rawY.isInfinite()) {
        return null
    }
    val (topBound, bottomBound) = getMainPriceVisibleBounds(topInset, bottomInset) ?: return null
    // Both ends are inclusive: with rect 100..200 and top inset 10, Y 110 is visible while 109
    // yields null.
    return if (rawY in topBound..bottomBound) rawY else null
}

private fun IChartView.getMainPriceVisibleBounds(
    topInset: Float,
    bottomInset: Float
): Pair<Float, Float>? {
    val mainRect: Rect = mainRect
    val safeTopInset = maxOf(0f, topInset)
    val safeBottomInset = maxOf(0f, bottomInset)
    val topBound = mainRect.top + safeTopInset
    val bottomBound = mainRect.bottom - safeBottomInset
    return if (topBound <= bottomBound) topBound to bottomBound else null
}
