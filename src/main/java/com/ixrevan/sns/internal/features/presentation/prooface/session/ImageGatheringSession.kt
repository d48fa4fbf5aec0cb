/*
 * Runs the image-gathering phase of a 3D face liveness check: it waits for the camera preview,
 * then feeds camera frames through bitmap conversion and the face detector, and offers recognised
 * face frames to the segment sender. Detector outcomes, server answers and completion are merged
 * into the observable state flow. runImageGathering fixes the order: subscribe to repository
 * results, wait for the camera, start the detector, wait until progress reaches 1.0, publish the
 * completed state, wait for the sender, then wait for a Captured result. The detector and the
 * bitmap buffer are released after that wait ends or fails.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.camera.core.ImageProxy
import com.ixrevan.sns.internal.core.common.BitmapBuffer
import com.ixrevan.sns.internal.core.common.FlowUtils
import com.ixrevan.sns.internal.core.common.ImageProxyUtils
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector.DetectorResult
import com.ixrevan.sns.internal.features.data.model.common.AnswerType
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.LivenessRepositoryResult
import com.ixrevan.sns.internal.features.presentation.prooface.SNSLiveness3dFaceViewModel
import com.ixrevan.sns.internal.features.presentation.prooface.session.SegmentSender.SendResult
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ImageConverter
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ImageCropper
import com.ixrevan.sns.internal.features.presentation.prooface.utils.SessionLogger
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.timeout

internal class ImageGatheringSession(
    private val scope: CoroutineScope,
    private val imageConverter: ImageConverter,
    private val faceDetector: FaceDetector,
    private val segmentRepository: SegmentSender,
    private val imageCropper: ImageCropper,
    private val errorReporter: ErrorReporter,
    private val resultFlow: Flow<SNSLiveness3dFaceViewModel.CameraState2>,
) : LivenessSession {

    sealed interface FaceState {
        data object NoFace : FaceState
        data object NotInCapturingBox : FaceState
        data object TooManyFaces : FaceState
        data object FaceRecognized : FaceState
    }

    /**
     * Cropped copy of the latest face frame with a perfect score; it stays null if no frame scored
     * perfectly, and is then passed as null into the completed state.
     */
    private var lastBitmap: Bitmap? = null
    private val faceStateFlow = MutableStateFlow<FaceState>(FaceState.NoFace)

    /**
     * Has no replay and no buffer, so a result emitted while nothing is collecting is dropped
     * rather than queued.
     */
    private val resultChannel = MutableSharedFlow<LivenessRepositoryResult>()

    private val bitmapBuffer = BitmapBuffer(Bitmap.Config.ARGB_8888)
    private val progressFlow = MutableStateFlow(SendResult.Progress(0.0f))
    private val answerTypeFlow = MutableStateFlow<AnswerType>(AnswerType.Ignored)
    /**
     * Becomes non-null once progress is full; from then on the combined state reports completion
     * instead of face status.
     */
    private val frameFlow = MutableStateFlow<CompletedState?>(null)
    private val captureFlow = MutableStateFlow<Unit?>(null)

    /**
     * Once a completed frame exists, it overrides face and answer status, and only its
     * slowConnection flag keeps following the sender's processing-delayed flow; Lazily starts
     * collection on the first subscriber.
     */
    override val state = combine(
        faceStateFlow,
        answerTypeFlow,
        frameFlow,
        segmentRepository.processingDelayed
    ) { status, answer, completed, slowConnection ->
        if (completed != null) {
            completed.copy(slowConnection = slowConnection)
        } else {
            InProgressState(status, answer)
        }
    }.stateIn(scope, SharingStarted.Lazily, InProgressState(FaceState.NoFace, AnswerType.Ignored))

    suspend fun runImageGathering() {
        SessionLogger.debug("ImageGathering phase: started")

        // Subscribed first, so Captured or Success results that arrive during the camera wait or
        // gathering are handled.
        FlowUtils.collect(resultChannel, scope) {
            handleLivenessRepositoryMessageInternal(it)
        }

        collectResults()

        // The detector starts only after the camera preview is enabled; the finally block stops it
        // and releases the frame buffer even when a later wait is cancelled.
        faceDetector.start()
        try {
            awaitFullProgress()
            // The false slowConnection value is only a starting value; the combine block replaces
            // it with the sender's current flag.
            frameFlow.emit(CompletedState(lastBitmap, false))
            segmentRepository.waitForCompletion()

            awaitCaptureFlow()
        } finally {
            faceDetector.stop()
            bitmapBuffer.release()
        }
        SessionLogger.debug("ImageGathering phase: finished")
    }

    // Waits for the camera preview to become enabled; fails if that does not happen within CAMERA_INIT_TIMEOUT.
    @OptIn(FlowPreview::class)
    private suspend fun collectResults() {
        // For example, Enabled(enabled = false) is skipped and the first Enabled(true) ends the
        // wait; a timeout becomes CameraInitTimeoutException, and any other error is rethrown
        // unchanged.
        resultFlow
            .filterIsInstance<SNSLiveness3dFaceViewModel.CameraState2.Enabled>()
            .filter { it.enabled }
            .timeout(CAMERA_INIT_TIMEOUT)
            .catch { e ->
                if (e is TimeoutCancellationException) {
                    SessionLogger.error("ImageGathering phase: Camera preview init timeout.", e)
                    throw CameraInitTimeoutException("Camera preview init timeout.", cause = e)
                }
                throw e
            }
            .first()
    }

    private suspend fun awaitFullProgress() {
        // Exact float comparison, so a progress of 0.99 keeps waiting; only a Progress whose value
        // equals 1.0 ends the wait.
        progressFlow.first {
            it.progress == 1.0f
        }
    }

    private suspend fun awaitCaptureFlow() {
        // The flow is cleared first, so only a Captured result that arrives later completes the
        // wait.
        captureFlow.value = null
        captureFlow.filter { it != null }.first()
    }

    override suspend fun handleResult(result: LivenessRepositoryResult) {
        resultChannel.emit(result)
    }

    /**
     * Any result, including Idle or Waiting, clears the processing-delayed flag. A Success with a
     * null response, a null answerType or an unknown answer value changes nothing. Emissions are
     * launched in the scope because this function cannot suspend.
     */
    private fun handleLivenessRepositoryMessageInternal(result: LivenessRepositoryResult) {
        segmentRepository.clearProcessingDelayed()
        when (result) {
            is LivenessRepositoryResult.Captured -> scope.launch { captureFlow.emit(Unit) }
            is LivenessRepositoryResult.Success -> result.response?.answerType?.let { AnswerType.fromValue(it)?.let { scope.launch { answerTypeFlow.emit(it) } } }

            LivenessRepositoryResult.Idle,
            is LivenessRepositoryResult.Pending,
            is LivenessRepositoryResult.Processing,
            is LivenessRepositoryResult.Retrying,
            LivenessRepositoryResult.Cancelled,
            is LivenessRepositoryResult.Waiting -> {
            }
        }
    }

    /**
     * Always returns true; the work finishes asynchronously. The bitmap comes from the shared
     * buffer at the image's size, and a conversion failure is thrown as IllegalStateException from
     * inside the converter callback.
     */
    override fun checkFrame(image: ImageProxy, faceRect: RectF, aspectRatio: Float): Boolean {
        imageConverter.convert(image) { afterConvertAction ->
            ImageProxyUtils.toBitmap(image) { width, height ->
                bitmapBuffer.obtain(width, height)
            }.fold(onSuccess = { bitmap ->
                faceDetector.detect(bitmap, faceRect) { result ->
                    processDetectorResult(result)
                    // Runs after processDetectorResult, which reports errors instead of throwing,
                    // so the converter is always told the frame is done.
                    afterConvertAction()
                }
            }, onFailure = {
                throw IllegalStateException("Failed to convert imageProxy to bitmap", it)
            })
        }
        return true
    }

    /**
     * Every detector result updates the face state. For non-face results, the bitmap is recycled
     * here unless the sender accepts it as a debug segment.
     */
    private fun processDetectorResult(result: DetectorResult) {
        try {
            faceStateFlow.value = result.toFaceState()
            when (result) {
                is DetectorResult.FaceFrame -> handleSegmentResult(result)
                else -> {
                    if (!segmentRepository.sendDebugSegment(result.bitmap)) {
                        result.bitmap.recycle()
                    }
                }
            }
        } catch (e: Throwable) {
            errorReporter.report(e)
        }
    }

    private fun DetectorResult.toFaceState(): FaceState {
        return when (this) {
            is DetectorResult.NoFace -> FaceState.NoFace
            is DetectorResult.TooManyFaces -> FaceState.TooManyFaces
            is DetectorResult.NotInCapturingBox -> FaceState.NotInCapturingBox
            is DetectorResult.FaceFrame -> FaceState.FaceRecognized
        }
    }

    /**
     * Only Progress results change anything here: a perfect score replaces lastBitmap with a new
     * crop, and the progress is forwarded so awaitFullProgress can see it.
     */
    private fun handleSegmentResult(result: DetectorResult.FaceFrame) {
        val sendResult = segmentRepository.offerFaceFrame(result)
        SessionLogger.debug("ImageGathering phase: sendSegmentResult: $sendResult")
        when (sendResult) {
            SendResult.FaceNotRecognized -> {
            }
            SendResult.ProcessingDelayed -> {
            }
            is SendResult.Progress -> {
                if (LivenessScoreUtils.isPerfectScore(sendResult)) {
                    lastBitmap = imageCropper.crop(result.bitmap)
                }
                scope.launch { progressFlow.emit(sendResult) }
            }
            SendResult.Completed -> {
            }
        }
    }

    companion object {
        private val CAMERA_INIT_TIMEOUT = 20.seconds
    }
}
