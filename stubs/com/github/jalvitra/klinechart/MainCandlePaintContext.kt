// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) candle handed to KChartTheme.getMainCandleColor.
package com.github.jalvitra.klinechart

data class MainCandlePaintContext(
    val index: Int,
    val segmentType: MainLineSegmentType,
)
