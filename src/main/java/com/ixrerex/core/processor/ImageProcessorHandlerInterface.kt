/*
 * Declares the processor-queue handler contract, plus helpers to fill the queue from configs. A
 * scan part is set up by clearing the handler and adding a base processor for the credential part
 * ahead of the part's own configs. Processors are then selected, run on frames and finished in
 * turn.
 */
package com.ixrerex.core.processor

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.models.PhysicalIdScanPartModel
import com.ixrerex.core.processor.base.BaseProcessorConfig

interface ImageProcessorHandlerInterface {
    fun initProcessorWithConfig(processorConfig: ImageProcessorConfig<out ProcessorImage>)

    val processingDone: Boolean
    val currentProcessor: ImageProcessorInterface?
    suspend fun doProcess(
        bitmap: Bitmap,
        extractionArea: Rect,
        metadata: Frame.Metadata,
        parameterInterface: ProcessorParameterInterface?,
        handleState: suspend (ProcessorState, ImageProcessorInterface, hasBeenProcessed: Boolean) -> Unit
    )

    suspend fun finishCurrentProcessor(): Boolean
    fun reset()
    fun resetCurrentProcessor()
    suspend fun selectNextProcessor(
        cameraSettings: CameraSettings,
        skipClassifier: (classifier: String) -> Unit
    ): Boolean
}

/**
 * Adds configs in list order, so the queue order follows the list. Configs the handler cannot
 * build are left to its own skip handling.
 */
fun ImageProcessorHandlerInterface.initFromProcessorConfigs(processorConfigs: List<ImageProcessorConfig<out ProcessorImage>>) {
    processorConfigs.forEach {
        initProcessorWithConfig(it)
    }
}

/**
 * reset comes first, so leftover processors or skipped configs from an earlier part do not carry
 * over. The base processor is added before the model's configs.
 */
fun ImageProcessorHandlerInterface.initProcessorsFromScanPartModel(scanPartModel: PhysicalIdScanPartModel) {
    reset()
    initProcessorWithConfig(BaseProcessorConfig(ProcessorImage.BaseImage(scanPartModel.credentialPart.name)))
    initFromProcessorConfigs(scanPartModel.processorConfigs)
}
