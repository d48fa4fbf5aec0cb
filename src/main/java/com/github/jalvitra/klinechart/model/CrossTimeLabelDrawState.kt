/*
 * Cross time label text, its width, the label rectangle's four edges and the text baseline y.
 */
package com.github.jalvitra.klinechart.model

data class CrossTimeLabelDrawState(
    val text: String,
    val textWidth: Float,
    val rectLeft: Float,
    val rectTop: Float,
    val rectRight: Float,
    val rectBottom: Float,
    val textBaselineY: Float,
)
