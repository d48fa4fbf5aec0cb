package com.github.jalvitra.klinechart.model

import android.graphics.Canvas

/**
 * 图层绘制指令。
 *
 * @property pass 绘制遍。
 * @property drawOrder 图层绘制顺序。
 * @property draw 绘制回调。
 */
data class LayerDrawCommand(
    val pass: ChartDrawPass,
    val drawOrder: Int,
    val draw: (Canvas) -> Unit,
)
