/*
 * Estimates document tilt from detected corners, deriving the angle from reference versus measured
 * aspect ratio and the directions from opposite edge lengths.
 */
package com.ixrerex.core.extraction.docfinder.calculator

import com.ixrerex.core.data.document.CornerPoints
import kotlin.math.min

internal class DocumentTiltCalculator : DocumentTiltCalculatorInterface {

    override fun calculateTilt(corners: CornerPoints, referenceRatio: Float): DocumentTilt {
        // The ratio is capped at 1 to keep acos defined. For example, reference 1.5 over measured
        // 3.0 gives acos(0.5), which is 60°; toInt then truncates.
        val openCvAngle = Math.acos(min(1.0f, referenceRatio / corners.aspectRatio).toDouble()).toFloat()
        val angle = openCvAngle * (180.0f / Math.PI.toFloat())

        val vertDir = if (corners.topEdge > corners.bottomEdge) TiltDirection.DOWN else TiltDirection.UP
        val horDir = if (corners.leftEdge > corners.rightEdge) TiltDirection.RIGHT else TiltDirection.LEFT

        return DocumentTilt(angle.toInt(), horDir, vertDir)
    }
}
