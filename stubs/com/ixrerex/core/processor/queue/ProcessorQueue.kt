// Stand-in for the ixrerex SDK's queue of image processors: the head is the current one.
package com.ixrerex.core.processor.queue

import com.ixrerex.core.processor.ImageProcessorInterface
import java.util.ArrayDeque

interface ProcessorQueueInterface {
    fun add(processor: ImageProcessorInterface)
    fun peekFirst(): ImageProcessorInterface?
    /** Drops the current processor; the new head, or null when none is left. */
    fun moveToNext(): ImageProcessorInterface?
    fun clear()
    fun isEmpty(): Boolean
}

class ProcessorQueue : ProcessorQueueInterface {
    private val queue = ArrayDeque<ImageProcessorInterface>()

    @Synchronized override fun add(processor: ImageProcessorInterface) { queue.addLast(processor) }
    @Synchronized override fun peekFirst(): ImageProcessorInterface? = queue.peekFirst()
    @Synchronized override fun moveToNext(): ImageProcessorInterface? {
        queue.pollFirst()
        return queue.peekFirst()
    }
    @Synchronized override fun clear() = queue.clear()
    @Synchronized override fun isEmpty(): Boolean = queue.isEmpty()
}
