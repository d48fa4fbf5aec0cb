package com.ixrerex.core.data.document

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * @property tL point with value of top left corner.
 * @property tR point with value of top right corner.
 * @property bL point with value of bottom left corner.
 * @property bR point with value of bottom right corner.
 * @property left x value of left edge.
 * @property top y value of top edge.
 * @property right x value of right edge.
 * @property bottom y value of bottom edge.
 * @property leftEdge distance from top left to bottom left corner.
 * @property rightEdge distance from top right to bottom right corner.
 * @property topEdge distance from top left to top right corner.
 * @property bottomEdge distance from bottom left to bottom right corner.
 * @property aspectRatio side ratio between [top edge] and [left edge]
 */
data class CornerPoints(
    val tL: PointF = PointF(0f, 0f),
    val tR: PointF = PointF(0f, 0f),
    val bR: PointF = PointF(0f, 0f),
    val bL: PointF = PointF(0f, 0f),
) {
    // Relevant edges of detected corner points
    val left = min(tL.x, bL.x)
    /**
     * Bounds take the extreme of the two corners on each side, giving the axis-aligned box around
     * the quad.
     */
    val top = min(tL.y, tR.y)
    val right = max(tR.x, bR.x)
    val bottom = max(bL.y, bR.y)

    val leftEdge = tL.distanceTo(bL)
    val rightEdge = tR.distanceTo(bR)
    val topEdge = tL.distanceTo(tR)
    val bottomEdge = bL.distanceTo(bR)

    /**
     * Example: tL(10,20), tR(110,22), bL(12,80), bR(108,82) gives width 100 and height 62.
     */
    val width = right - left
    val height = bottom - top

    /**
     * A zero leftEdge gives Infinity, or NaN if topEdge is also zero.
     */
    val aspectRatio: Float
        get() = topEdge / leftEdge

    /**
     * All-zero dummy corners fail here, as do boxes 10 or less in either direction.
     */
    fun isValid(): Boolean = !isEmpty() && width > 10 && height > 10

    /**
     * @return if all corner points are (0.0f, 0.0f) dummy values.
     */
    fun isEmpty() = asList().all { it.x == 0f && it.y == 0f }

    /**
     * Example: left 100 and right 108 give a mean of 104 and a limit of 10.4, so the difference of
     * 8 passes.
     */
    fun checkEdgeLength(): Boolean {
        // Allows different lengths within 10% range between right and left edge, top and bottom edge
        return abs(leftEdge - rightEdge) < (leftEdge + rightEdge) / 2f * 0.1
                && abs(topEdge - bottomEdge) < (topEdge + bottomEdge) / 2f * 0.1
    }

    /**
     * The angle is between the top edge and a horizontal ray from tL. The ray length of 100 only
     * fixes the triangle. Since acos gives 0..180, a tilt of up to 6 degrees up or down passes.
     */
    fun checkHorizontal(): Boolean {
        // Generate third point for triangle to calculate angle at top left corner, the angle should be near 0
        val tLExtra = PointF(tL.x + 100, tL.y)
        val tLAngle = angleFromSides(tL.distanceTo(tLExtra), topEdge, tR.distanceTo(tLExtra))

        return tLAngle in 0.0..6.0
    }

    /**
     * Checks that all four inside angles are between 87 and 93 degrees.
     */
    fun checkInsideAngles(): Boolean {
        // Angles at tL, tR and bR, each using the diagonal opposite that corner.
        val angles = listOf(
            angleFromSides(leftEdge, topEdge, bL.distanceTo(tR)),
            angleFromSides(topEdge, rightEdge, tL.distanceTo(bR)),
            angleFromSides(rightEdge, bottomEdge, bL.distanceTo(tR))
        ).let {
            // The fourth angle is derived from the 360 degree sum of a quadrilateral, not
            // measured.
            listOf(it[0], it[1], it[2], 360 - it[0] - it[1] - it[2])
        }

        // NaN from a zero-length edge fails this range check.
        return angles.all { it in 87.0..93.0 }
    }

    /**
     * Verifies if the detected corners are somewhere inside the extraction area.
     *
     * @param marginPercentVertical vertical margin relative to the shorter edge.
     */
    fun compareCornersRelativeToPreview(
        isPortrait: Boolean,
        extractionRect: Rect,
        marginPercentHorizontal: Float,
        marginPercentVertical: Float
    ): Int {
        // Determines size of corner detectable margins.
        val width = max(topEdge, leftEdge)
        // Longer and shorter sides are used, so the margins do not depend on document orientation.
        val height = min(topEdge, leftEdge)
        // Example: width 400 and marginPercentHorizontal 0.1 give 20 on each side.
        val marginHorizontal = width * (marginPercentHorizontal / 2)
        val marginVertical = height * (marginPercentVertical / 2)

        // find out all x & y values.
        val xValues = listOf(tL.x, bL.x, tR.x, bR.x)
        val yValues = listOf(tL.y, tR.y, bR.y, bL.y)

        // create rectangle via all known points, with margins applied.
        val cornerBounds = RectF(
            xValues.min() - marginHorizontal,
            yValues.min() - marginVertical,
            xValues.max() + marginHorizontal,
            yValues.max() + marginVertical
        )

        // check if the corners are inside the extraction area.
        val rect = Rect()
        // roundOut only grows the box, so integer rounding never shrinks it into containment.
        cornerBounds.roundOut(rect)
        if (extractionRect.contains(rect)) {
            // detected width including the horizontal margin.
            val ratio = (1 + marginPercentHorizontal) * width

            // size of the extraction area along the detected width.
            val previewSize =
                if (isPortrait) {
                    // Portrait compares the detected width with the extraction width, landscape
                    // with its height.
                    extractionRect.width().toDouble()
                } else {
                    extractionRect.height().toDouble()
                }

            // accept when the detected width covers 65% to 100% of the preview size.
            val lowerBound = previewSize * 0.65F
            return when {
                ratio >= lowerBound && ratio <= previewSize -> 0
                // detection too small
                ratio < lowerBound -> -1
                // detection too large
                else -> 1
            }
        } else {
            // corners outside the extraction area
            return 1
        }
    }

    /**
     * @return a list of the distances between each corner of this quadrant and the matching corner of [other].
     */
    fun compareTo(other: CornerPoints) = listOf(
        this.tL distanceTo other.tL,
        this.tR distanceTo other.tR,
        this.bL distanceTo other.bL,
        this.bR distanceTo other.bR
    )

    /**
     * @return average value of comparison between this quadrant and [other].
     */
    fun averageDistance(other: CornerPoints): Float {
        var sum = 0.0
        var count = 0
        compareTo(other).forEach {
            sum += it
            count += 1
        }
        return if (count == 0) Float.NaN else (sum / count).toFloat()
    }

    /**
     * PointF is mutable, and the bounds and edges are computed once at construction, so callers
     * get copies.
     */
    fun asList() = listOf(tL.copy(), tR.copy(), bR.copy(), bL.copy())

    companion object {
        /**
         * a convenience function for calculating the angle between two sides of a triangle using the Law of Cosines.
         */
        internal fun angleFromSides(side1: Float, side2: Float, side3: Float): Double {
            // Law of Cosines to calculate angle (α) between three point:
            // side1: base of angle, side2: outcome of angle, side3: side opposite the angle
            // α = acos((side1^2 + side2^2 - side3^2) / (2 * side1 * side2))
            return Math.toDegrees(
                acos(
                    (side1.toDouble().pow(2) + side2.toDouble().pow(2) - side3.toDouble().pow(2)) /
                            (2 * side1.toDouble() * side2.toDouble())
                )
            )
        }
    }
}
