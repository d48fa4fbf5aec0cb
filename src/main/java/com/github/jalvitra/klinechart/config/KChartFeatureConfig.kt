/*
 * Mutable feature switches for the chart, mostly for zooming and panning the main chart's right
 * price axis.
 */
package com.github.jalvitra.klinechart.config

class KChartFeatureConfig {
    var mainIndicators: Boolean = false
    var subIndicators: Boolean = false
    var touchPrice: Boolean = true
    /**主图右轴缩放总开关*/
    var priceAxisZoomEnabled: Boolean = true
    /**缩放后允许的最小绝对跨度*/
    var priceAxisZoomMin: Float = 0.3f
    /**缩放后允许的最大绝对跨度*/
    var priceAxisZoomMax: Float = 4.0f
    /**缩放灵敏度*/
    var priceAxisZoomSensitivity: Float = 3.0f
    /**右轴触发区最小宽度 dp，越小越容易误触抬手报价*/
    var priceAxisTouchWidthDp: Float = 48f
    /**主图右轴上下拖动位置开关*/
    var priceAxisPanEnabled: Boolean = true
    /**触摸模式下是否只接管已放大的右轴拖动*/
    var priceAxisPanOnlyAfterZoom: Boolean = true
    /**右轴触发区外的越界模式，默认不触发抬手报价*/
    var priceAxisPanGestureMode: PriceAxisPanGestureMode = PriceAxisPanGestureMode.FREE
    /**右轴拖动允许的越界比例*/
    var priceAxisPanOverscrollRatio: Float = 0f

    companion object {
        @JvmStatic
        fun build(block: KChartFeatureConfig.() -> Unit): KChartFeatureConfig {
            // Creates an instance with the defaults and then applies the block, e.g. build {
            // touchPrice = false } changes only touchPrice.
            return KChartFeatureConfig().apply(block)
        }
    }
}
