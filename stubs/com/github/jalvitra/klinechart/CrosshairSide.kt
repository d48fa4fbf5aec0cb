// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) side of the cross-hair a segment lies on.
package com.github.jalvitra.klinechart

enum class CrosshairSide { NONE, LEFT, RIGHT }
