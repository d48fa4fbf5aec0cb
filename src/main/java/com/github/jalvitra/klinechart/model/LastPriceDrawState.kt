/*
 * Last-price state: the price text and its y, padding, text width, line end x, the label
 * rectangle's left, top and bottom, two paints and two colours, of which only lineColor may be
 * null.
 */
package com.github.jalvitra.klinechart.model

import android.graphics.Paint

data class LastPriceDrawState(
    val price: String,
    val y: Float,
    val padding: Float,
    val priceTextWidth: Float,
    val drawXEnd: Float,
    val rectLeft: Float,
    val rectTop: Float,
    val rectBottom: Float,
    val linePaint: Paint,
    val textPaint: Paint,
    val lineColor: Int?,
    val priceLineColor: Int,
)
