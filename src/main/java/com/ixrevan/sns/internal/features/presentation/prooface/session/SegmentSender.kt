package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import android.util.Size
import com.ixrevan.sns.internal.core.common.TimeProvider
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector.Result.FaceFrame
import com.ixrevan.sns.internal.features.data.model.prooface.LivenessSession
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository
import com.ixrevan.sns.internal.features.presentation.prooface.utils.SessionLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Class to capture and send segments. The session is attached to the first segment sent after it is ready.
 * @param scope [CoroutineScope] to enqueue segments.
 * @param dispatcher [CoroutineDispatcher] to send segments.
 * @param maxSegments maximum number of segments to send.
 * @param uploader [LivenessSegmentUploader] to send segments.
 */
internal class SegmentSender(
    private val scope: CoroutineScope,
    private val timeProvider: TimeProvider,
    private val faceRepository: Liveness3dFaceRepository,
    private val uploader: LivenessSegmentUploader,
    private val livenessSession: LivenessSession,
    private val maxSegments: Int,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
) {

    private var sentCount = 0
    private var nextSendTime = 0L
    private var sessionSent = false
    private val delayedSignal = MutableSharedFlow<Boolean>()

    /**
     * Event when overall processing is delayed.
     * Becomes true 4 seconds after processing is marked as delayed and false again when it is cleared.
     */
    val processingDelayed: StateFlow<Boolean> =
        delayedSignal.transformLatest { isDelayed ->
            if (isDelayed) {
                emitAll(flow {
                    // Resets to false first, so a repeated mark restarts the 4-second wait instead
                    // of keeping an earlier true.
                    emit(false)
                    delay(4_000)
                    emit(true)
                })
            } else {
                emitAll((flowOf(false)))
            }
        }.stateIn(scope, SharingStarted.Eagerly, false)

    private data class LivenessSegment(
        val bitmap: Bitmap,
        val trackSize: Size,
        val faceStatus: String,
        val isDebug: Boolean
    )

    private val segments = MutableSharedFlow<LivenessSegment>()
    private val progress: StateFlow<Int> =
        segments
            .map {
                val data =
                    uploader.upload(
                        bitmap = it.bitmap,
                        trackSize = it.trackSize,
                        faceStatus = it.faceStatus,
                        session = getSessionIfReady()
                    )
                data to it.isDebug
            }
            .flowOn(dispatcher)
            .onEach { (data, isDebug) ->
                SessionLogger.info("SegmentSender: segment sent. isDebug: $isDebug, data: $data")
                // Runs after flowOn, so saving happens in the collector's context, not on the
                // upload dispatcher.
                faceRepository.saveSegmentResult(data)
            }
            .map { it.second }
            .filter { !it }
            .scan(0) { acc, _ -> acc + 1 }
            .stateIn(scope, SharingStarted.Eagerly, 0)

    /**
     * Returns the session once, as soon as it is ready.
     * @return [LivenessSession] if the session is ready and was not returned before, null otherwise.
     */
    private fun getSessionIfReady(): LivenessSession? =
        if (sessionSent) {
            null
        } else if (livenessSession.isReady) {
            // The session goes with exactly one upload, the first one made after it is ready;
            // later uploads get null.
            sessionSent = true
            livenessSession
        } else {
            null
        }

    fun markProcessingDelayed() {
        scope.launch { delayedSignal.emit(true) }
    }

    fun clearProcessingDelayed() {
        scope.launch { delayedSignal.emit(false) }
    }

    /**
     * Offers a segment to the queue.
     * @param faceFrame the segment to offer.
     */
    fun offerFaceFrame(faceFrame: FaceFrame): SendResult {
        val currentTime = timeProvider.now()
        if (sentCount >= maxSegments) {
            return SendResult.Completed
        }
        if (currentTime < nextSendTime) {
            return SendResult.ProcessingDelayed
        }
        SessionLogger.info("SegmentSender: face segment enqueued")
        enqueueSegment(
            bitmap = faceFrame.bitmap,
            trackSize = faceFrame.trackSize,
            faceStatus = "OK",
            isDebug = false
        )
        // Counts enqueued segments, so Completed can be returned before the uploads have finished.
        sentCount++
        nextSendTime = currentTime + 200
        // The last segment is enqueued here; unless cleared, processingDelayed turns true 4
        // seconds later.
        if (sentCount == maxSegments && sentCount > 0) {
            markProcessingDelayed()
        }
        // For example, with maxSegments 5, the second accepted frame reports 0.4.
        return SendResult.Progress(sentCount.toFloat() / maxSegments)
    }

    /**
     * The first debug segment is allowed 100 ms after construction.
     */
    private var nextDebugTime = timeProvider.now() + 100

    fun sendDebugSegment(bitmap: Bitmap): Boolean {
        // Debug segments are only sent before any face segment has been accepted.
        if (sentCount > 0) {
            return false
        }
        val currentTime = timeProvider.now()
        if (currentTime < nextDebugTime) {
            return false
        }
        enqueueSegment(
            bitmap = bitmap,
            trackSize = Size(bitmap.width, bitmap.height),
            faceStatus = "NOT_ALIGNED",
            isDebug = true
        )
        SessionLogger.info("SegmentSender: debug segment enqueued")
        // After that, at most one debug segment is sent every 8 seconds.
        nextDebugTime = currentTime + 8_000
        return true
    }

    /**
     * Enqueues a segment to the queue.
     * @param bitmap the bitmap of the segment.
     * @param trackSize the track size of the segment.
     * @param faceStatus the face status of the segment.
     * @param isDebug is the segment a debug segment.
     */
    fun enqueueSegment(
        bitmap: Bitmap,
        trackSize: Size,
        faceStatus: String,
        isDebug: Boolean
    ) {
        SessionLogger.info("SegmentSender: enqueueSegment")
        // Emitting in a launched coroutine keeps the callers from suspending while the upload
        // collector is busy.
        scope.launch {
            segments.emit(LivenessSegment(bitmap, trackSize, faceStatus, isDebug))
        }
    }

    /**
     * Waits for the completion of sending all segments.
     */
    suspend fun waitForCompletion() {
        // Waits for uploads to finish, not for enqueueing. If maxSegments is 0, this returns at
        // once because progress starts at 0.
        progress.first { it >= maxSegments }
    }

    /**
     * Result of sending a segment
     */
    sealed interface SendResult {
        data object Completed : SendResult
        data object ProcessingDelayed : SendResult
        data object FaceNotRecognized : SendResult
        data class Progress(val progress: Float) : SendResult
    }

    companion object
}
