package com.github.jalvitra.klinechart.config

/**
 * 十字线显示样式
 */
enum class CrosshairStyle {
    /**
     * 显示到 ContentRect 内
     * 十字线和轴标签在图表内容区域边界处结束
     */
    TO_CHART_EDGE,

    /**
     * 显示到 View 边缘
     * 十字线和轴标签显示到 View 的完整宽度
     */
    TO_VIEW_EDGE
}
