/*
 * Sets one Paint property for the length of a block and puts the previous value back in finally,
 * even if the block throws, so one shared Paint can serve many draws; the baseline helpers turn a
 * wanted y into the baseline y that drawText expects.
 */
@file:JvmName("PaintUtilKt")

package com.github.jalvitra.klinechart.utils

import android.graphics.Paint
import android.graphics.PathEffect

/**
 * 临时修改 Paint 的状态并执行 block，结束后在 finally 中恢复原状态。
 */
inline fun Paint.withColor(color: Int, block: () -> Unit) {
    val originalColor = this.color
    this.color = color
    try {
        block()
    } finally {
        this.color = originalColor
    }
}

/**
 * A null color leaves the paint's current color unchanged for the block.
 */
inline fun Paint.withColorIf(color: Int?, block: () -> Unit) {
    if (color == null) {
        block()
    } else {
        withColor(color, block)
    }
}

inline fun Paint.withTextSize(textSize: Float, block: () -> Unit) {
    val originalTextSize = this.textSize
    this.textSize = textSize
    try {
        block()
    } finally {
        this.textSize = originalTextSize
    }
}

inline fun Paint.withStrokeWidth(strokeWidth: Float, block: () -> Unit) {
    val originalStrokeWidth = this.strokeWidth
    this.strokeWidth = strokeWidth
    try {
        block()
    } finally {
        this.strokeWidth = originalStrokeWidth
    }
}

inline fun Paint.withStyle(style: Paint.Style, block: () -> Unit) {
    val originalStyle = this.style
    this.style = style
    try {
        block()
    } finally {
        this.style = originalStyle
    }
}

/**
 * Passing null removes any path effect for the duration of the block.
 */
inline fun Paint.withPathEffect(pathEffect: PathEffect?, block: () -> Unit) {
    val originalPathEffect = this.pathEffect
    this.pathEffect = pathEffect
    try {
        block()
    } finally {
        this.pathEffect = originalPathEffect
    }
}

fun baselineForDrawTextCenterAlign(y: Float, fontMetrics: Paint.FontMetrics): Float {
    // Ascent is negative and descent positive, so with ascent -10 and descent 3, y 50 gives
    // baseline 53.5, centring the glyph box on y.
    return y - (fontMetrics.ascent + fontMetrics.descent) / 2f
}

fun baselineForDrawTextTopAlign(y: Float, fontMetrics: Paint.FontMetrics): Float {
    // With ascent -10, y 50 gives baseline 60, so the text's top sits at y.
    return y - fontMetrics.ascent
}

fun baselineForDrawTextBottomAlign(y: Float, fontMetrics: Paint.FontMetrics): Float {
    return y - fontMetrics.descent
}
