@file:JvmName("CornerPointsKt")

package com.ixrerex.core.data.document

import android.graphics.PointF
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Gives an independent PointF, so changes to it leave the source untouched.
 */
internal fun PointF.copy() = PointF(x, y)

/**
 * @param other the destination point.
 * @return true geometrical distance between this point and [other].
 */
internal infix fun PointF.distanceTo(other: PointF) = sqrt((other.x - x).pow(2) + (other.y - y).pow(2))
