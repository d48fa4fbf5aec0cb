// Stand-in for the ixrerex SDK's interface of processors that go through several images in turn.
package com.ixrerex.core.processor

interface MultiImageProcessorInterface<T : ProcessorImage> : ImageProcessorInterface {
    val images: List<T>
}
