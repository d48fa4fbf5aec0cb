package com.github.jalvitra.klinechart.biz

/**
 * 可点击的图表业务处理器接口
 * 为需要支持点击事件的业务处理器提供单击事件处理能力
 */
interface ClickableChartBusinessProcessor : LayeredChartBusinessProcessor {
    
    /**
     * 处理单击事件
     * @param chartView 图表视图实例
     * @param x 触摸点X坐标（相对于图表视图）
     * @param y 触摸点Y坐标（相对于图表视图）
     * @return 是否消费该事件，true表示已处理，false表示未处理（可传递给其他处理器）
     */
    fun onSingleTap(chartView: IChartView, x: Float, y: Float): Boolean
}
