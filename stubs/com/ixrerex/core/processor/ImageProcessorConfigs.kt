// Stand-in for the ixrerex SDK's image processor configurations (one image or several, with start-up and cool-down times).
package com.ixrerex.core.processor

import java.io.Serializable

interface ImageProcessorConfig<T : ProcessorImage> : Serializable {
    val startUpTime: Long
    val coolDownTime: Long
}

interface SingleImageProcessorConfig<T : ProcessorImage> : ImageProcessorConfig<T> {
    val image: T
}

interface MultiImageProcessorConfig<T : ProcessorImage> : ImageProcessorConfig<T> {
    val images: List<T>
}

/** Makes the image processor for a configuration, or null when the factory has none for it. */
interface ImageProcessorFactoryInterface {
    fun createImageProcessor(imageProcessorConfig: ImageProcessorConfig<*>): ImageProcessorInterface?
}
