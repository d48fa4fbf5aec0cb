package com.github.jalvitra.klinechart.model

import com.github.jalvitra.klinechart.biz.ChartBusinessProcessor

/**
 * 处理器、绘制遍与顺序。
 *
 * @property processor 业务处理器。
 * @property pass 绘制遍。
 * @property processorOrder 同一绘制遍内的处理器顺序。
 */
data class ProcessorDrawPass(
    val processor: ChartBusinessProcessor,
    val pass: ChartDrawPass,
    val processorOrder: Int,
)
