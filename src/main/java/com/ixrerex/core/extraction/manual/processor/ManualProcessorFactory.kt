/*
 * Chooses the processor for a manual extraction from the config's type. A base config gets a
 * ManualBaseImageProcessor, a camera challenge config gets a CameraChallengeImageProcessor only
 * when its challenge data is enabled, and any other config gets null.
 */
package com.ixrerex.core.extraction.manual.processor

import com.ixrerex.core.processor.ImageProcessorConfig
import com.ixrerex.core.processor.ImageProcessorFactoryInterface
import com.ixrerex.core.processor.ImageProcessorInterface
import com.ixrerex.core.processor.base.BaseProcessorConfig
import com.ixrerex.core.processor.challenge.CameraChallengeImageProcessor
import com.ixrerex.core.processor.challenge.CameraChallengeProcessorConfig

class ManualProcessorFactory : ImageProcessorFactoryInterface {

    override fun createImageProcessor(imageProcessorConfig: ImageProcessorConfig<*>): ImageProcessorInterface? =
        when (imageProcessorConfig) {
            is BaseProcessorConfig -> ManualBaseImageProcessor(imageProcessorConfig)
            is CameraChallengeProcessorConfig -> {
                // A disabled challenge returns null, just like an unsupported config type.
                if (imageProcessorConfig.cameraChallengeData.enabled) CameraChallengeImageProcessor(imageProcessorConfig)
                else null
            }
            else -> null
        }

}
