/*
 * Defines a serializable family of image descriptions: one interface exposing a classifier, a
 * hold-still time and a usability flag, and four data classes that implement it. Some variants add
 * their own fields, such as a flash flag with a tilt range, or capture settings with two
 * thresholds.
 */
package com.ixrerex.core.processor

import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.core.models.TiltRange
import java.io.Serializable

interface ProcessorImage : Serializable {

    companion object {
        /**
         * Only BaseImage uses this as its default hold-still time; FlashImage and ChallengeImage
         * default to 0, and TiltedImage has no default.
         */
        const val DEFAULT_HOLD_STILL_TIME = 1500L
    }

    val classifier: String
    val holdStillTime: Long
    val usabilityExpected: Boolean

    data class FlashImage(
        override val classifier: String,
        override val holdStillTime: Long = 0,
        override val usabilityExpected: Boolean = false
    ) : ProcessorImage

    data class TiltedImage(
        override val classifier: String,
        val flash: Boolean,
        val tiltRange: TiltRange,
        override val holdStillTime: Long,
        override val usabilityExpected: Boolean = false
    ) : ProcessorImage

    data class BaseImage(
        override val classifier: String,
        override val holdStillTime: Long = DEFAULT_HOLD_STILL_TIME,
        override val usabilityExpected: Boolean = false
    ) : ProcessorImage

    data class ChallengeImage(
        override val classifier: String,
        val settings: CaptureSettings,
        val setupThreshold: Float = 0f,
        val coolDownThreshold: Float = 0f,
        override val holdStillTime: Long = 0,
        override val usabilityExpected: Boolean = false
    ) : ProcessorImage

}
