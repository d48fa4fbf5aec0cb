package com.ixrerex.commons.utils

import android.content.Context
import android.util.TypedValue

import kotlin.math.roundToInt

/**
 * Rounds to nearest, e.g. 10 dp at density 2.625 gives 26 px.
 */
fun Int.dpToPx(c: Context) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this@dpToPx.toFloat(),
    c.resources.displayMetrics
).roundToInt()

/**
 * Converts px to dp
 *
 * @param c is required to access resources
 * @return value in dp
 */
fun Int.pxToDp(c: Context): Int =
    (this / (c.resources.displayMetrics.densityDpi / 160f)).toInt()

fun Float.spToPx(c: Context): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this@spToPx,
    c.resources.displayMetrics
)
