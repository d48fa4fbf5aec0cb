/*
 * Runs a queue of image processors over camera frames, one processor at a time. Processors are
 * built from configs by a factory. Configs the factory cannot build are kept, and their
 * classifiers are reported as skipped on the next selectNextProcessor. That call also drops head
 * processors whose camera requirements fail. doProcess feeds a frame to the head processor and
 * hands the state to a callback. finishCurrentProcessor then advances the queue.
 */
package com.ixrerex.core.processor

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.log.Log
import com.ixrerex.core.processor.queue.ProcessorQueueInterface

class ImageProcessorHandler(
    private val processors: ProcessorQueueInterface,
    private val processorFactory: ImageProcessorFactoryInterface
) : ImageProcessorHandlerInterface {

    /**
     * Configs the factory returned null for. They are cleared once reported in
     * selectNextProcessor, or on reset.
     */
    private val skippedConfigs = ArrayList<ImageProcessorConfig<out ProcessorImage>>()
    /**
     * Set when handleState throws. The next doProcess then skips processing and replays the
     * processor's current state, with hasBeenProcessed false, and clears the flag.
     */
    private var restartPending = false

    override fun initProcessorWithConfig(processorConfig: ImageProcessorConfig<out ProcessorImage>) {
        processorFactory.createImageProcessor(processorConfig)?.let {
            processors.add(it)
            Log.d(TAG, "${it.javaClass.simpleName} registered for processing")
        }
            ?: run {
                skippedConfigs.add(processorConfig)
                Log.d(
                    TAG,
                    "No processor found in factory for ${processorConfig.javaClass.simpleName}"
                )
            }
    }

    override suspend fun doProcess(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        parameterInterface: ProcessorParameterInterface?,
        handleState: suspend (ProcessorState, ImageProcessorInterface, hasBeenProcessed: Boolean) -> Unit
    ) {
        var processed = false
        // The head is read once, so the same processor is both run and passed to handleState.
        val current = currentProcessor
        val state = current?.let { processor ->
            if (restartPending) {
                restartPending = false
                processor.state
            } else {
                processor.process(bitmap, extractionArea, metadata, parameterInterface)
                    .also {
                        Log.v(TAG, "Processing state $it")
                        processed = true
                    }
            }
        }

        // When the queue is empty, nothing is called and the frame is ignored.
        if (state != null && current != null) {
            try {
                handleState(state, current, processed)
            } catch (e: Exception) {
                //on the next call hand over the current state again instead of processing a new frame
                restartPending = true
                throw e
            }
        }
    }

    /**
     * Returns true when moving past the current processor leaves no processor at the head.
     */
    override suspend fun finishCurrentProcessor(): Boolean {
        return processors.moveToNext() == null
    }

    override fun reset() {
        processors.clear()
        skippedConfigs.clear()
    }

    /**
     * Acts only on the head processor; the queue itself is unchanged.
     */
    override fun resetCurrentProcessor() {
        currentProcessor?.reset()
    }

    override suspend fun selectNextProcessor(
        cameraSettings: CameraSettings,
        skipClassifier: (String) -> Unit
    ): Boolean {

        // Multi-image configs report every image's classifier, single-image configs report one,
        // and any other config reports none.
        val skippedClassifiers = skippedConfigs.flatMap {
            when (it) {
                is MultiImageProcessorConfig<*> -> it.images.map { image -> image.classifier }
                is SingleImageProcessorConfig<*> -> listOf(it.image.classifier)
                else -> emptyList()
            }
        }

        skippedClassifiers.forEach {
            skipClassifier(it)
        }
        skippedConfigs.clear()

        var ipi = processors.peekFirst()
        // Head processors are dropped one by one until one meets the camera settings, and every
        // classifier of a dropped processor is reported. For example, with queue [A fails, B
        // passes], A's classifiers are reported and B becomes the head.
        while (ipi != null && !ipi.checkRequirements(cameraSettings)) {
            Log.w(TAG, "Capabilities missing for ${ipi::class.simpleName}, skipping...")
            if (ipi is MultiImageProcessorInterface<*>) {
                ipi.images.forEach { skipClassifier(it.classifier) }
            } else {
                skipClassifier(ipi.image.classifier)
            }
            ipi = processors.moveToNext()
        }

        // True only if a processor that meets the requirements is now at the head.
        return ipi != null
    }

    override val currentProcessor: ImageProcessorInterface?
        get() = processors.peekFirst()

    override val processingDone: Boolean
        get() = processors.isEmpty()

    companion object {
        private const val TAG = "ImageProcessorHandler"
    }
}
