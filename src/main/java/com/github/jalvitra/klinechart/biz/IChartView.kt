/*
 * Read-only view of a chart for business processors: context, main drawing rect, value ranges with
 * and without padding, right padding, and price-to-Y mapping.
 */
package com.github.jalvitra.klinechart.biz

import android.content.Context
import android.graphics.Rect

/**
 * 图表视图接口
 * 定义业务层需要访问的图表属性和方法
 */
interface IChartView {
    /**
     * 上下文
     */
    val chartContext: Context

    /**
     * 主图绘制区域
     */
    val mainRect: Rect

    /**
     * 主图最大值（包含padding）
     */
    val mainMaxValue: Float

    /**
     * 主图最小值（包含padding）
     */
    val mainMinValue: Float

    /**
     * 主图实际最大值（不包含padding）
     */
    val realMainMaxValue: Float

    /**
     * 主图实际最小值（不包含padding）
     */
    val realMainMinValue: Float

    /**
     * 右侧留出的空余
     */
    val rightPadding: Float

    fun getPriceY(price: Float): Float
}
