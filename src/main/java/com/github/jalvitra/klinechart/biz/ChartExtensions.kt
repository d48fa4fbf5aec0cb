/*
 * Extensions that pass processor registration for a chart to its manager in ChartBusinessUtils,
 * and switch candlestick and minute views between landscape and portrait layouts.
 */
package com.github.jalvitra.klinechart.biz

import com.github.jalvitra.klinechart.BaseCandlestickView
import com.github.jalvitra.klinechart.BaseMinView
import com.github.jalvitra.klinechart.config.YAxisLabelPosition

/**
 * 为图表注册业务处理器
 * @param processor 业务处理器
 */
fun IChartView.registerBusinessProcessor(processor: ChartBusinessProcessor) {
    ChartBusinessUtils.registerBusinessProcessorForChart(this, processor)
}

fun IChartView.registerBusinessProcessors(vararg processors: ChartBusinessProcessor) {
    ChartBusinessUtils.registerBusinessProcessorsForChart(this, *processors)
}

fun IChartView.unregisterBusinessProcessor(processor: ChartBusinessProcessor) {
    // Gets or creates the manager, so unregistering on a chart with no manager still creates an
    // empty one.
    ChartBusinessUtils.getBusinessManagerForChart(this).unregisterProcessor(processor)
}

fun BaseCandlestickView.setLand() {
    this.yAxisLabelPosition = YAxisLabelPosition.OUTSIDE_CHART
    this.showAlways = true
    this.setIsLand(true)
}

fun BaseCandlestickView.setPortrait() {
    // Only moves the Y axis labels back inside the chart; showAlways and the landscape flag set by
    // setLand are left unchanged.
    this.yAxisLabelPosition = YAxisLabelPosition.INSIDE_CHART
}

fun BaseMinView.setLand() {
    this.yAxisLabelPosition = YAxisLabelPosition.OUTSIDE_CHART
    this.showAlways = true
    this.setIsLand(true)
}

fun BaseMinView.setPortrait() {
    this.yAxisLabelPosition = YAxisLabelPosition.INSIDE_CHART
}
