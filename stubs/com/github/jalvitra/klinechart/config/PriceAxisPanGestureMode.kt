// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) price-axis pan mode.
package com.github.jalvitra.klinechart.config

enum class PriceAxisPanGestureMode { FREE, DIRECTION_LOCKED }
