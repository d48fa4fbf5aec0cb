/*
 * Handles one camera frame for the document finder. It picks the next processor, converts the
 * frame to a bitmap, detects the corners and passes them to the processor handler, whose callback
 * publishes states and sets the client's result. Success sets the result to true and publishes a
 * null result, while failure only sets it to false. The bitmap is created inside the try and
 * recycled in finally, and processing time is measured from start to addRecord.
 */
package ixrerex.docfinder

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient
import com.ixrerex.core.extraction.docfinder.processor.base.DocfinderBaseImageProcessor
import com.ixrerex.core.extraction.docfinder.processor.tilted.TiltedProcessorState
import com.ixrerex.core.processor.CornerPointParameters
import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.core.util.getQA
import kotlin.math.absoluteValue

private const val TAG = "DocFinderClient"

internal class RecognizeFrameCoroutine(
    private val client: DocFinderClient,
    private val frame: Frame,
    private val settings: CameraSettings,
    private val rect: Rect
) {

    // Selects the next processor, recognizes the corners on the converted frame and lets the processor handle it.
    suspend fun process() {
        // Declared outside the try so that the finally block can recycle it even after an
        // exception.
        var bitmap: Bitmap? = null
        try {
            // When no further processor can be selected, the handler's processingDone flag decides
            // between success and failure. Returning here also skips addRecord.
            if (client.processorHandler.selectNextProcessor(settings, client::skipImage).not()) {
                if (client.processorHandler.processingDone) {
                    finishWithSuccess()
                } else {
                    finishWithFailure()
                }
                return
            }

            val startTime = client.processingTimesRecorder.start()
            bitmap = client.convertFrameToBitmap(frame, settings, rect)
            val recognitions = client.recognizeCorners(bitmap)
            Log.v(TAG, "Bitmap transformation and inference took: ${SystemClock.uptimeMillis() - startTime} ms")

            // The offsets are half the size difference between the surface and the rectangle,
            // taken as absolute values. For example, a 1080-wide surface with a 900-wide rectangle
            // gives an x offset of 90.
            val cornerPoints = client.getAbsoluteCornerPointsFromRelativeRecognitions(
                recognitions,
                rect.width(),
                rect.height(),
                ((settings.surface.width - rect.width()) / 2).absoluteValue,
                ((settings.surface.height - rect.height()) / 2).absoluteValue
            )
            // Tablets are always treated as portrait, which overwrites the frame metadata.
            frame.metadata.isPortrait = frame.metadata.isPortrait || DeviceRotationManager.isTabletDevice(client.context)

            client.processorHandler.doProcess(bitmap, rect, frame.metadata, CornerPointParameters(cornerPoints)) { pS, ipi, shouldPublishState ->
                var processorState = pS
                if (shouldPublishState) {
                    client.publishState(processorState, ipi.image, cornerPoints)
                }

                // process the bitmap again with the reference corners of the client
                if (processorState is TiltedProcessorState.ReferenceCorners) {
                    // The state is recomputed from the client's stored corner points but is
                    // published with the freshly recognized ones.
                    processorState = ipi.process(
                        bitmap,
                        rect,
                        frame.metadata,
                        CornerPointParameters(client.cornerPoints)
                    )
                    client.publishState(processorState, ipi.image, cornerPoints)
                }

                if (processorState is ProcessorState.TakePicture) {
                    val inputImage = ipi.image
                    getQA().setProcessor(inputImage.classifier)

                    client.handleTakeImageState(
                        bitmap,
                        processorState,
                        recognitions,
                        inputImage.classifier,
                        ipi is DocfinderBaseImageProcessor,
                        frame.metadata.cameraConnectionData
                    )

                    // a high resolution image was requested, so recognition stops here for now
                    if (ipi.uhdImageRequired && client.requestHighResolutionImage()) {
                        client.processingTimesRecorder.start()
                        return@doProcess
                    }
                }

                val isFinished = processorState is ProcessorState.Finished

                if (isFinished) {
                    client.dumpProcessingTimesDebugInfo(ipi::class.simpleName + "_" + client.configuredPart)
                }

                // Any state other than Finished, including TakePicture without a high-resolution
                // request, marks the result as failed for this frame.
                if (isFinished.not()) {
                    client.result = false
                    return@doProcess
                }

                // If the handler cannot finish the current processor, the frame is also treated as
                // a failure.
                if (client.processorHandler.finishCurrentProcessor().not()) {
                    client.result = false
                    return@doProcess
                }

                client.processingTimesRecorder.reset()
                finishWithSuccess()
            }
        } catch (e: Exception) {
            Log.e(TAG, e)
            finishWithFailure()
        } finally {
            bitmap?.recycle()
        }
        // This line is reached after a caught exception or after doProcess returns, but not after
        // the early return above.
        client.processingTimesRecorder.addRecord()
    }

    private fun finishWithFailure() {
        client.result = false
    }

    private fun finishWithSuccess() {
        client.result = true
        client.publishResult(null)
    }
}
