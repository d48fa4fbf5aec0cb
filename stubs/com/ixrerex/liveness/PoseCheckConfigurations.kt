// Stand-in for the ixrerex SDK's face pose limits for the liveness check.
package com.ixrerex.liveness

data class PoseCheckConfigurations(
    val minPitch: Double,
    val maxPitch: Double,
    val minYaw: Double,
    val maxYaw: Double,
    val maxCenterDelta: Float
)
