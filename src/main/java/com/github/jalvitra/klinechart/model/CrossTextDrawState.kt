/*
 * Cross text plus a price label and a time label, either of which may be null.
 */
package com.github.jalvitra.klinechart.model

data class CrossTextDrawState(
    val text: String,
    val priceLabel: CrossPriceLabelDrawState?,
    val timeLabel: CrossTimeLabelDrawState?,
)
