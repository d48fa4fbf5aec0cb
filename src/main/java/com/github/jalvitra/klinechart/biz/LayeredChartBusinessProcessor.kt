package com.github.jalvitra.klinechart.biz

import android.graphics.Canvas

import com.github.jalvitra.klinechart.model.ChartDrawPass

/**
 * 支持多绘制阶段的业务处理器接口
 * 允许处理器在不同的绘制阶段进行绘制
 */
interface LayeredChartBusinessProcessor : ChartBusinessProcessor {
    
    /**
     * 获取业务处理器需要的绘制阶段列表
     * @param chartView 图表视图实例
     * @return 需要的绘制阶段列表
     */
    fun getDrawPasses(chartView: IChartView): List<ChartDrawPass>
    
    /**
     * 在指定绘制阶段绘制
     * @param canvas 画布
     * @param chartView 图表视图实例
     * @param pass 当前绘制阶段
     */
    fun drawBusiness(canvas: Canvas, chartView: IChartView, pass: ChartDrawPass)
}
