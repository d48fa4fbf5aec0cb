// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) price-label placement.
package com.github.jalvitra.klinechart.config

enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }
