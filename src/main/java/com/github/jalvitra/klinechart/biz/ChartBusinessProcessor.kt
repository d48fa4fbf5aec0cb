package com.github.jalvitra.klinechart.biz

import android.graphics.Canvas

/**
 * 图表业务处理器接口
 * 支持在图表上叠加绘制各种业务内容
 */
interface ChartBusinessProcessor {
    
    /**
     * zIndex（数值越小越先绘制，越大越后绘制 -> 位于上层）
     */
    val zIndex: Int
        get() = -1
    
    /**
     * 绘制业务内容
     * 在图表绘制过程中被调用，可以在此方法中绘制业务相关的图形
     * @param canvas 画布
     * @param chartView 图表视图实例
     */
    fun drawBusiness(canvas: Canvas, chartView: IChartView)

    /**
     * 获取业务处理器类型标识
     * 用于区分不同类型的业务处理器
     */
    fun getBusinessType(): String

    /**
     * 检查是否应该处理该业务
     * 可以根据图表状态、数据等决定是否启用该业务处理器
     * @param chartView 图表视图实例
     * @return 是否应该处理
     */
    fun shouldProcess(chartView: IChartView): Boolean
}
