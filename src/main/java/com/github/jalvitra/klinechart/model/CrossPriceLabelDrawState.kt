/*
 * Text, vertical centre, right edge, text size and padding of the cross price label.
 */
package com.github.jalvitra.klinechart.model

data class CrossPriceLabelDrawState(
    val text: String,
    val centerY: Float,
    val rectRight: Float,
    val textWidth: Float,
    val textHeight: Float,
    val padding: Float,
)
