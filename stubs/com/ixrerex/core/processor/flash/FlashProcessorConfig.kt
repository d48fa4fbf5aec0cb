// Stand-in for the ixrerex SDK's configuration of the flash image processor.
package com.ixrerex.core.processor.flash

import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.SingleImageProcessorConfig

data class FlashProcessorConfig(
    override val image: ProcessorImage.FlashImage,
    override val startUpTime: Long = 0L,
    override val coolDownTime: Long = 0L
) : SingleImageProcessorConfig<ProcessorImage.FlashImage>
