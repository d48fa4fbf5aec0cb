@file:JvmName("ProcessorImageKt")

package com.ixrerex.core.processor

import com.ixrerex.core.models.SupplementalImage
import com.ixrerex.core.models.TiltRange

/**
 * Passes the supplemental image's hold-still time through, so FlashImage's 0 default does not
 * apply here.
 */
internal fun SupplementalImage.asFlashImage() = ProcessorImage.FlashImage(classifier, holdStillTime, usabilityExpected)

// Falls back to an empty tilt range when the supplemental image has none
internal fun SupplementalImage.asTiltedImage() = ProcessorImage.TiltedImage(classifier, flash, tiltRange ?: TiltRange(0, 0), holdStillTime, usabilityExpected)
