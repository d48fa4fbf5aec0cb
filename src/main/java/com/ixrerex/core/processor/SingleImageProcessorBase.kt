package com.ixrerex.core.processor

internal abstract class SingleImageProcessorBase<C : SingleImageProcessorConfig<T>, T : ProcessorImage>(config: C) : AbstractImageProcessor(config) {

    private val image = config.image

    /**
     * The cast is erased to the bound, so a wrong type fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getImage() = image as T

}
