// Stand-in for the ixrerex SDK's camera challenge of one side: the capture settings to go through, in order.
package com.ixrerex.core.models

import com.ixrerex.core.processor.ProcessorImage
import java.io.Serializable

data class CameraChallengeData(
    val classifier: String = "",
    val enabled: Boolean = false,
    val takePicture: Boolean = false,
    val challenges: List<ProcessorImage.ChallengeImage> = emptyList()
) : Serializable {
    val images: List<ProcessorImage.ChallengeImage> get() = challenges
}
