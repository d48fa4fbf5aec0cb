// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) main-line segment kinds.
package com.github.jalvitra.klinechart

enum class MainLineSegmentType { NORMAL, POSITION_TREND }
