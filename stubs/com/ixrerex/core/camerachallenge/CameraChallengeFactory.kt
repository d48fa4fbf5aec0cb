// Stand-in for the ixrerex SDK's camera challenge factory: picks exposure, focus and white balance settings from the config.
package com.ixrerex.core.camerachallenge

import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.commons.camera.ExposureLevel
import com.ixrerex.commons.camera.LensDistance
import com.ixrerex.commons.camera.WhiteBalance
import com.ixrerex.core.models.CameraChallengeConfig
import com.ixrerex.core.models.CameraChallengeData
import com.ixrerex.core.models.CameraChallengePart
import com.ixrerex.core.processor.ProcessorImage
import kotlin.random.Random

object CameraChallengeFactory {
    private val exposures = listOf(ExposureLevel.UNDER_EXPOSED, ExposureLevel.OVER_EXPOSED)
    private val distances = listOf(LensDistance.CLOSE_UP, LensDistance.TAPE_MEASURE)
    private val whiteBalances = WhiteBalance.entries.filter { it != WhiteBalance.AUTO && it != WhiteBalance.DEFAULT }

    /** Between min and max settings of each part, in random order, each one a challenge image. */
    @JvmStatic
    @JvmOverloads
    fun create(config: CameraChallengeConfig, selectionConfig: Any? = null, random: Random = Random.Default): CameraChallengeData {
        val images = ArrayList<ProcessorImage.ChallengeImage>()
        fun <T> add(part: CameraChallengePart, values: List<T>, settings: (T) -> CaptureSettings) {
            val count = if (part.max <= part.min) part.min else random.nextInt(part.min, part.max + 1)
            values.shuffled(random).take(count.coerceIn(0, values.size)).forEach { value ->
                images += ProcessorImage.ChallengeImage(
                    classifier = "${config.classifier}_${images.size}",
                    settings = settings(value),
                    setupThreshold = part.setupThreshold,
                    coolDownThreshold = part.coolDownThreshold,
                    holdStillTime = part.holdStillTime
                )
            }
        }
        add(config.exposure, exposures) { CaptureSettings(level = it) }
        add(config.focus, distances) { CaptureSettings(distance = it) }
        add(config.whiteBalance, whiteBalances) { CaptureSettings(whiteBalance = it) }
        return CameraChallengeData(config.classifier, config.manualEnabled, config.uploadImages, images)
    }
}
