// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) coloured main-line range (inclusive indices).
package com.github.jalvitra.klinechart

data class MainLineColorSegment(
    val startIndex: Int,
    val endIndex: Int,
    val type: MainLineSegmentType,
)
