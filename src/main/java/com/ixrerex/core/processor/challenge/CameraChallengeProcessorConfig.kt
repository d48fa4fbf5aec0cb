/*
 * Holds the settings for a camera challenge run; images is read through from cameraChallengeData
 * on each access, and start-up and cool-down times default to 0.
 */
package com.ixrerex.core.processor.challenge

import com.ixrerex.core.models.CameraChallengeData
import com.ixrerex.core.processor.MultiImageProcessorConfig
import com.ixrerex.core.processor.ProcessorImage

data class CameraChallengeProcessorConfig(
    val cameraChallengeData: CameraChallengeData,
    override val startUpTime: Long = 0L,
    override val coolDownTime: Long = 0L
) : MultiImageProcessorConfig<ProcessorImage.ChallengeImage> {

    override val images: List<ProcessorImage.ChallengeImage>
        get() = cameraChallengeData.images
}
