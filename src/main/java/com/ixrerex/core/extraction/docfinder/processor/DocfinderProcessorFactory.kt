/*
 * Maps each processor config type to the docfinder image processor that handles it, passing the
 * shared alignment config to the base and tilted processors; a config of any other type gives null
 * and no processor is created.
 */
package com.ixrerex.core.extraction.docfinder.processor

import com.ixrerex.core.extraction.docfinder.processor.base.DocfinderBaseImageProcessor
import com.ixrerex.core.extraction.docfinder.processor.flash.FlashImageProcessor
import com.ixrerex.core.extraction.docfinder.processor.tilted.TiltedImageProcessor
import com.ixrerex.core.processor.ImageProcessorConfig
import com.ixrerex.core.processor.ImageProcessorFactoryInterface
import com.ixrerex.core.processor.ImageProcessorInterface
import com.ixrerex.core.processor.alignment.AlignmentConfig
import com.ixrerex.core.processor.base.BaseProcessorConfig
import com.ixrerex.core.processor.challenge.CameraChallengeImageProcessor
import com.ixrerex.core.processor.challenge.CameraChallengeProcessorConfig
import com.ixrerex.core.processor.flash.FlashProcessorConfig
import com.ixrerex.core.processor.tilted.TiltedProcessorConfig

class DocfinderProcessorFactory(private val alignmentConfig: AlignmentConfig) : ImageProcessorFactoryInterface {
    /**
     * Called without an argument, the factory uses a default AlignmentConfig.
     */
    constructor() : this(AlignmentConfig())

    override fun createImageProcessor(imageProcessorConfig: ImageProcessorConfig<*>): ImageProcessorInterface? {
        // Branches are tried in order as is-checks, so the matched branch receives the config
        // already smart-cast to the type its processor's constructor needs.
        return when (imageProcessorConfig) {
            is BaseProcessorConfig -> DocfinderBaseImageProcessor(imageProcessorConfig, alignmentConfig)
            is FlashProcessorConfig -> FlashImageProcessor(imageProcessorConfig)
            is TiltedProcessorConfig -> TiltedImageProcessor(imageProcessorConfig, alignmentConfig)
            is CameraChallengeProcessorConfig -> CameraChallengeImageProcessor(imageProcessorConfig)
            else -> null
        }
    }
}
