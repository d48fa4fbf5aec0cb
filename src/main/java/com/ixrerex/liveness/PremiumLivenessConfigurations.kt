/*
 * Extends the standard liveness settings with a near-photinus configuration, passing the six
 * shared values straight to the parent constructor; LivenessUX has a separate create overload for
 * this type.
 */
package com.ixrerex.liveness

class PremiumLivenessConfigurations(
    normalizedNearFarCutOffPoint: Float,
    requiredDistanceMovementRatio: Float,
    initialPoseCheckFaceWidthRatioMin: Float,
    initialPoseCheckFaceWidthRatioMax: Float,
    delayMillisecondsBetweenDistance: Int,
    poseCheck: PoseCheckConfigurations,
    val nearPhotinus: PhotinusConfigurations
) : StandardLivenessConfigurations(
    normalizedNearFarCutOffPoint,
    requiredDistanceMovementRatio,
    initialPoseCheckFaceWidthRatioMin,
    initialPoseCheckFaceWidthRatioMax,
    delayMillisecondsBetweenDistance,
    poseCheck
)
