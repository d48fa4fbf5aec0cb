/*
 * Open holder of the six distance and pose-check settings shared by both liveness variants; the
 * premium settings subclass it.
 */
package com.ixrerex.liveness

open class StandardLivenessConfigurations(
    val normalizedNearFarCutOffPoint: Float,
    val requiredDistanceMovementRatio: Float,
    val initialPoseCheckFaceWidthRatioMin: Float,
    val initialPoseCheckFaceWidthRatioMax: Float,
    val delayMillisecondsBetweenDistance: Int,
    val poseCheck: PoseCheckConfigurations
)
