/*
 * Configures a single-image processor over a base image; the start-up and cool-down times default
 * to zero when they are not given.
 */
package com.ixrerex.core.processor.base

import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.SingleImageProcessorConfig

data class BaseProcessorConfig(
    /**
     * @inheritdoc
     */
    override val image: ProcessorImage.BaseImage,
    /**
     * @inheritdoc
     */
    override val startUpTime: Long = 0,
    /**
     * @inheritdoc
     */
    override val coolDownTime: Long = 0
) : SingleImageProcessorConfig<ProcessorImage.BaseImage>
