/*
 * Result of a tilt estimate: a whole-degree angle plus horizontal and vertical directions.
 */
package com.ixrerex.core.extraction.docfinder.calculator

internal data class DocumentTilt(
    val angle: Int,
    val horizontalDirection: TiltDirection,
    val verticalDirection: TiltDirection
)
