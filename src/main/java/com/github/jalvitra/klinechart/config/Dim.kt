/*
 * A length in dp or px; toPx converts dp through ViewUtil with the context and returns px values
 * unchanged.
 */
package com.github.jalvitra.klinechart.config

import android.content.Context

import com.github.jalvitra.klinechart.utils.ViewUtil

sealed class Dim {
    data class Dp(val value: Float) : Dim()
    data class Px(val value: Float) : Dim()
}

fun Dim.toPx(context: Context): Float = when (this) {
    is Dim.Dp -> ViewUtil.dp2px(context, value).toFloat()
    is Dim.Px -> value
}
