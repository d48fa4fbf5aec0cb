// Stand-in for the ixrerex SDK's manual picture client: each frame goes through the manual image processors, and the picture is taken once the user presses the shutter.
package com.ixrerex.core.extraction.manual

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.manual.processor.ManualProcessorFactory
import com.ixrerex.core.extraction.result.ExtractionResult
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.models.PhysicalIdScanPartModel
import com.ixrerex.core.persistence.DataManager
import com.ixrerex.core.processor.ImageProcessorHandler
import com.ixrerex.core.processor.ImageProcessorHandlerInterface
import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.core.processor.initProcessorsFromScanPartModel
import com.ixrerex.core.processor.queue.ProcessorQueue
import com.ixrerex.core.scope.ScopeProviderInterface
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Frames passed to process are worked on in background coroutines, configure builds the processors
 * from a physical-ID scan part, and capture raises parametersReference; publishState and skipImage
 * turn processor results into extraction updates.
 */
class ManualPictureClient(context: Context, scopeProvider: ScopeProviderInterface) : ExtractionClient(context, scopeProvider) {

    /**
     * Filled by configure, and then only when the model is a PhysicalIdScanPartModel; any other
     * model leaves it as constructed.
     */
    val imageProcessorHandler: ImageProcessorHandlerInterface = ImageProcessorHandler(ProcessorQueue(), ManualProcessorFactory())

    /** True once the user has pressed the shutter; handed to the processors with each frame. */
    val parametersReference = AtomicBoolean(false)

    override fun configure(dataManager: DataManager, configurationModel: StaticModel) {
        super.configure(dataManager, configurationModel)
        if (configurationModel is PhysicalIdScanPartModel) {
            imageProcessorHandler.initProcessorsFromScanPartModel(configurationModel)
        }
    }

    override fun process(frame: Frame, cameraSettings: CameraSettings, extractionArea: Rect) {
        // launch returns at once, so process never waits for a frame; the work runs on
        // backgroundDispatcher within mainScope's lifetime, and frames that arrive quickly can be
        // processed side by side.
        scopeProvider.mainScope.launch(scopeProvider.backgroundDispatcher) {
            ProcessFrameCoroutine(this@ManualPictureClient, cameraSettings, frame, extractionArea)()
        }
    }

    override fun capture(frame: Frame?) {
        // The base capture runs before the flag is set; this class never sets the flag back to
        // false, so it stays true for every later frame.
        super.capture(frame)
        parametersReference.set(true)
    }

    /**
     * Suspends until CropFrameCoroutine, given this client, returns the bitmap for the frame and
     * extraction area, so it must be called from a coroutine.
     */
    suspend fun convertFrameToBitmap(frame: Frame, cameraSettings: CameraSettings, extractionArea: Rect): Bitmap =
        CropFrameCoroutine(frame, cameraSettings, extractionArea, this)()

    /** Hold-still is the only processor state a manual scan shows. */
    fun publishState(state: ProcessorState, image: ProcessorImage) {
        // Every other state, and the image, is ignored; the hold-still update carries the state's
        // time.
        if (state is ProcessorState.HoldStill) {
            publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.holdStill, state.time))
        }
    }

    fun skipImage(classifier: String) {
        // The skip update pairs the configured part with the caller's classifier.
        publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.skipImage, ExtractionResult(configuredPart, classifier)))
    }
}
