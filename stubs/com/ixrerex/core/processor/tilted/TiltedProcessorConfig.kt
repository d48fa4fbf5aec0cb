// Stand-in for the ixrerex SDK's configuration of the tilted image processor.
package com.ixrerex.core.processor.tilted

import com.ixrerex.core.processor.MultiImageProcessorConfig
import com.ixrerex.core.processor.ProcessorImage

data class TiltedProcessorConfig(
    override val images: List<ProcessorImage.TiltedImage>,
    override val startUpTime: Long = 0L,
    override val coolDownTime: Long = 0L
) : MultiImageProcessorConfig<ProcessorImage.TiltedImage>
