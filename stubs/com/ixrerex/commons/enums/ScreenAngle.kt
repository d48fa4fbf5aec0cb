// Stand-in for the ixrerex SDK's screen orientation enum.
package com.ixrerex.commons.enums

enum class ScreenAngle(val degrees: Int) {
    PORTRAIT(0), LANDSCAPE(90), REVERSE_PORTRAIT(180), REVERSE_LANDSCAPE(270);

    companion object {
        @JvmStatic fun fromDegrees(degrees: Int): ScreenAngle = entries.firstOrNull { it.degrees == (degrees % 360 + 360) % 360 } ?: PORTRAIT
    }
}
