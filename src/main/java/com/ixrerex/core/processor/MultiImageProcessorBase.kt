package com.ixrerex.core.processor

/**
 * Walks one processor through several images in order while sharing the base processor's timing
 * state. image always refers to the current image, so callers using the single-image contract
 * follow the progress.
 */
abstract class MultiImageProcessorBase<C : MultiImageProcessorConfig<T>, T : ProcessorImage>(
    config: C
) : AbstractImageProcessor(config), MultiImageProcessorInterface<T> {

    override val images: List<T> = config.images

    private var currentImageIndex = 0
    val currentImage: T
        get() = if (currentImageIndex < images.size) {
            images[currentImageIndex]
        } else {
            images.last()
        }

    override val image: T
        get() = currentImage

    /**
     * Null when the current image is the last one or beyond.
     */
    val nextImage: T?
        get() = if ((currentImageIndex + 1) < images.size) {
            images[currentImageIndex + 1]
        } else {
            null
        }

    /**
     * Starts at the current image, not after it. With index 1 of [a, b, c], the result is [b, c].
     */
    val nextImages: List<T>
        get() = images.drop(currentImageIndex)

    /**
     * Only reset returns to the first image; moveToNextImage only moves forward.
     */
    override fun reset() {
        super.reset()
        currentImageIndex = 0
    }

    /**
     * Start, hold-still and cool-down timing are cleared before the index advances, so each image
     * is timed from scratch.
     */
    fun moveToNextImage() {
        resetStart()
        resetHoldStillTimestamp()
        resetCoolDownTimestamp()
        currentImageIndex++
        imageStarted = true
    }
}
