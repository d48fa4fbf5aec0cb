/*
 * Overrides the inherited image with the config's image, typed as T.
 */
package com.ixrerex.core.processor

abstract class SingleImageProcessorBase<C : SingleImageProcessorConfig<T>, T : ProcessorImage>(config: C) : AbstractImageProcessor(config) {


    override val image: T = config.image

}
