// Stand-in for the ixrerex SDK's tilt range helpers.
package com.ixrerex.core.extraction.docfinder.processor.tilted

import com.ixrerex.core.models.TiltRange

/** The angles of the range, both ends included. */
fun TiltRange.asRange(): IntRange = minAngle..maxAngle

/** The middle angle of [range], rounded down. */
fun getMedian(range: IntRange): Int = (range.first + range.last) / 2
