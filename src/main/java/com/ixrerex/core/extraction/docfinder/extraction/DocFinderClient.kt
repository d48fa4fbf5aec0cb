/*
 * Finds an identity document's four corners in camera preview frames with a corner-detection
 * model, turns the processor state into guidance updates, and publishes cropped document images.
 * configure stores the CDN feature model and sets up processors from the scan part. init builds
 * the classifiers from that model, or triggers a fallback, and then starts frame-rate observation.
 * Each process call launches a background coroutine that converts the frame, recognizes corners,
 * maps them to absolute points, and then either crops and publishes an image or publishes the
 * state. cropRoi links a TakePicture pass to the later capture of the high-resolution frame.
 * captureSettingsApplied pauses recognition and the frame-rate observer during camera-challenge
 * capture.
 */
package com.ixrerex.core.extraction.docfinder.extraction

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.os.SystemClock
import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.applyPreviewFrameCropToHighResolutionFrame
import com.ixrerex.commons.utils.crop
import com.ixrerex.commons.utils.getCenterCropRoi
import com.ixrerex.commons.utils.toBitmap
import com.ixrerex.commons.utils.use
import com.ixrerex.core.camera.CameraConnectionData
import com.ixrerex.core.cdn.CDNDecryptException
import com.ixrerex.core.cdn.CDNEncryptedEntry
import com.ixrerex.core.cdn.CDNFeatureModel
import com.ixrerex.core.data.document.CornerPoints
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.ProcessingTimesRecorder
import com.ixrerex.core.extraction.docfinder.classifier.Classifier
import com.ixrerex.core.extraction.docfinder.classifier.CornerDetectionClassifier
import com.ixrerex.core.extraction.docfinder.classifier.DocumentClassifier
import com.ixrerex.core.extraction.docfinder.classifier.DocumentClassifierResult
import com.ixrerex.core.extraction.docfinder.processor.DocfinderProcessorFactory
import com.ixrerex.core.extraction.docfinder.processor.flash.FlashProcessorState
import com.ixrerex.core.extraction.docfinder.processor.tilted.TiltedProcessorState
import com.ixrerex.core.extraction.result.ExtractionResult
import com.ixrerex.core.extraction.result.ExtractionResultProvider
import com.ixrerex.core.extraction.result.ImageExtractionResult
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.models.DocfinderSettingsModel
import com.ixrerex.core.models.ExtractionModeModel
import com.ixrerex.core.models.PhysicalIdScanPartModel
import com.ixrerex.core.performance.FrameRateCallback
import com.ixrerex.core.performance.FrameRateCheck
import com.ixrerex.core.persistence.DataManager
import com.ixrerex.core.processor.ImageProcessorHandler
import com.ixrerex.core.processor.ImageProcessorHandlerInterface
import com.ixrerex.core.processor.initProcessorsFromScanPartModel
import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.core.processor.alignment.AlignmentConfig
import com.ixrerex.core.processor.alignment.AlignmentProcessorState
import com.ixrerex.core.processor.challenge.CameraChallengeProcessorState
import com.ixrerex.core.processor.queue.ProcessorQueue
import com.ixrerex.core.scope.ScopeProviderInterface
import com.ixrerex.core.util.deviceUtil
import com.ixrerex.sdk.data.IxrerexTiltState
import com.ixrerex.sdk.enums.IxrerexFallbackReason
import kotlin.text.q_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * By default the processor handler uses a DocfinderProcessorFactory whose AlignmentConfig is built
 * from the companion ratios; callers can pass their own handler and recorder instead.
 */
class DocFinderClient(
    context: Context,
    scopeProvider: ScopeProviderInterface,
    private val settingsModel: DocfinderSettingsModel,
    internal val processorHandler: ImageProcessorHandlerInterface = ImageProcessorHandler(ProcessorQueue(), DocfinderProcessorFactory(AlignmentConfig(ALIGNMENT_RECT_WIDTH_RATIO, ALIGNMENT_RECT_ASEPCT_RATIO))),
    internal val processingTimesRecorder: ProcessingTimesRecorder = ProcessingTimesRecorder(),
) : ExtractionClient(context, scopeProvider), FrameRateCallback {

    companion object {
        private const val TAG = "DocFinderClient"
        /**
         * handleTakeImageState repeats the values 0.12f and 0.32f as literals for the crop
         * margins, so changing these constants does not change that crop.
         */
        private const val ALIGNMENT_RECT_WIDTH_RATIO = 0.12f
        private const val ALIGNMENT_RECT_ASEPCT_RATIO = 0.32f
    }

    init {
        // frameRateCheck is declared outside this class; onFramesSampled reads it to decide on the
        // low-performance fallback.
        frameRateCheck = FrameRateCheck(
            settingsModel.frameRateThreshold,
            settingsModel.violationLimit
        )
    }

    /**
     * Guards classifier lifetime: shouldFeed, cancel and destroy all hold it, as do the launch
     * decision in process and the recorder reset.
     */
    private val lock = Any()
    /**
     * Stays null until init creates it; while it is null, shouldFeed returns false and
     * recognizeCorners yields an empty list.
     */
    internal var cornerClassifier: CornerDetectionClassifier? = null
    /**
     * Optional: if creating it fails, init carries on without a fallback, and process then passes
     * false so that document classification is skipped.
     */
    internal var documentClassifier: DocumentClassifier? = null
    /**
     * Set in configure and read by init, so configure must run first; if it is null, init triggers
     * a SCANNING_ERROR fallback.
     */
    private var cdnFeatureModel: CDNFeatureModel? = null

    /**
     * Crop in preview-bitmap coordinates, written by handleTakeImageState and reused by capture
     * for the high-resolution frame; it stays an empty Rect until a TakePicture pass has run.
     */
    private var cropRoi = Rect()
    /**
     * Updated only when document classification runs; it holds the bitmap-relative points of the
     * last TakePicture frame.
     */
    internal var cornerPoints = CornerPoints()
    private var initializationLog = ""
    /**
     * True from ApplyCaptureSettings until Finished; while it is set, corner recognition returns
     * nothing and the frame-rate observer is stopped.
     */
    private var captureSettingsApplied = false

    init {
        // TensorFlow is loaded here, before init() tries to create any classifier.
        Environment.loadTensorflow(context)
        setShouldInitAsync(true)
        setCenterCropExtractionArea(true)
    }

    override fun shouldFeed(): Boolean {
        synchronized(lock) {
            // Feeding requires both a created corner classifier and its isActive flag, so a
            // cancelled or missing model stops frames.
            return cornerClassifier?.isActive == true
        }
    }

    override fun cancel() {
        // Holding the lock keeps process from launching new work while cancel runs; coroutines
        // already launched keep running outside the lock.
        synchronized(lock) {
            super.cancel()
            cornerClassifier?.cancel()
            documentClassifier?.cancel()
            processingTimesRecorder.reset()
        }
    }

    /**
     * Called after the SDK was approved to take the second (high-res) image and the high-res frame is retrieved.
     * Publishes the cropped high-res image and resets the result.
     * @param frame is the Frame that is given to this Client to get the final image.
     */
    override fun capture(frame: Frame?) {
        // The base class handles the frame first; every path below ends with setResult(false).
        super.capture(frame)
        // Without a current processor nothing is published and the capture simply ends.
        val processor = processorHandler.currentProcessor ?: return setResult(false)

        // A null frame skips publishing, but the "uhd" record and setResult still happen.
        if (frame != null) {
            // the same crop that is applied to the preview frame is reapplied to the high-res frame
            var croppedFrame = applyPreviewFrameCropToHighResolutionFrame(frame, cameraSettings, extractionArea, cropRect = cropRoi)

            // Despite its name, this is the processor image's classifier string; it becomes the
            // classifier argument of the result.
            val updateState = processor.image.classifier
            // Batch id and metadata are only taken when the current state is TakePicture; in any
            // other state both are null.
            val additionalLabel = (processor.state as? ProcessorState.TakePicture)?.let {
                it.batchId to it.imageMetadata
            }

            val callback = ImageExtractionResult(
                croppedFrame,
                configuredPart,
                updateState,
                additionalLabel?.first,
                additionalLabel?.second,
                frame.metadata.cameraConnectionData
            )

            // calculations are done -> Update
            publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.saveHighResolutionImage, callback))
        }
        // Adds a record labelled "uhd" to the recorder, whether or not a frame was given.
        processingTimesRecorder.addRecord("uhd")
        setResult(false)
    }

    override fun configure(dataManager: DataManager, configurationModel: StaticModel) {
        super.configure(dataManager, configurationModel)

        // Other model types mark the client unconfigured and skip both the CDN lookup and
        // processor setup.
        if (configurationModel !is PhysicalIdScanPartModel) {
            Log.w(TAG, "Configuration model must be an instance of ${PhysicalIdScanPartModel::class.simpleName}")
            setConfigured(false)
            return
        }

        // init reads this later; if it is still null there, init falls back instead of creating
        // classifiers.
        cdnFeatureModel = dataManager.get(CDNFeatureModel::class.java)
        processorHandler.initProcessorsFromScanPartModel(configurationModel)
    }

    override fun destroy() {
        synchronized(lock) {
            super.destroy()
            cornerClassifier?.destroy()
            documentClassifier?.destroy()
        }
    }

    override fun init() {
        super.init()

        // Start of the interval reported as initTime at the end of init.
        val startTime = SystemClock.uptimeMillis()
        val previewWidth = cameraSettings.preview.width
        val previewHeight = cameraSettings.preview.height
        // With no feature model, the run block below reports the event and falls back.
        cdnFeatureModel?.let { feature ->
            with(feature) { // use CDN Models here
                // Create docfinderModel
                val docfinderModel = if (has("docfinderModel")) {
                    // Pairs the target device with the encrypted entry; the entry may still be
                    // null, which is checked next.
                    classifierDevice to get("docfinderModel")
                } else {
                    // A missing key returns early, so frame-rate observation never starts and the
                    // processor is not reset.
                    Analytics.add(MobileEvents.misc("docFinderModelNotAvailable"))
                    triggerFallback(IxrerexFallbackReason.SCANNING_ERROR)
                    return
                }

                try {
                    if (docfinderModel.second == null) {
                        Analytics.add(MobileEvents.misc("docfinderModelNotAvailable"))
                        triggerFallback(IxrerexFallbackReason.SCANNING_ERROR)
                        return
                    } else {
                        // A preloaded file is only reported to analytics; the classifier is
                        // created from it the same way.
                        if (docfinderModel.second!!.isPreloadedFile) {
                            Analytics.add(MobileEvents.misc("docFinderPreloaded"))
                        }
                        // If the entry yields a classifier of another type, the cast throws
                        // ClassCastException, which the Exception catch below handles.
                        cornerClassifier = docfinderModel.second!!.createClassifier(device = docfinderModel.first) as CornerDetectionClassifier?
                    }
                } catch (e: Exception) {
                    // The entry's file is passed to q_2.C0 only for asset-backed entries and only
                    // when deviceUtil.isDebug(context) is true.
                    if (docfinderModel.second != null && docfinderModel.second!!.isAssetFile && deviceUtil.isDebug(context)) {
                        q_2.C0(docfinderModel.second!!.file)
                    }
                    Log.e(TAG, "Failed to create docfinderModel classifier.", e)
                    // clean is called with the failed entry's key before the fallback is
                    // triggered.
                    clean("docfinderModel")

                    // Decryption failures get their own event name so they can be told apart from
                    // other creation errors.
                    val event =
                        if (e is CDNDecryptException) "docfinderModelDecryptionFailed" else "docFinderModelInitFailed"
                    Analytics.add(MobileEvents.misc(event))
                    triggerFallback(IxrerexFallbackReason.SCANNING_ERROR)
                    return
                } catch (e: UnsatisfiedLinkError) {
                    Log.e(TAG, "Failed to create docfinderModel classifier.", e)
                    Analytics.add(MobileEvents.exception(e))
                    Analytics.add(MobileEvents.misc("docfinderModelUnsatifiedLink"))
                    triggerFallback(IxrerexFallbackReason.SCANNING_ERROR)
                    return
                }

                // Create documentClassifier
                val documentClassifierModel = classifierDevice to get("classifierOnDeviceV2")

                // Failures here are reported but not fatal: no fallback and no return, so init
                // continues with documentClassifier left unset.
                try {
                    val documentClassifierModelSecond = documentClassifierModel.second
                        ?: throw IllegalArgumentException("Could not find encrypted model classifierOnDeviceV2")

                    if (documentClassifierModelSecond.isPreloadedFile) {
                        Analytics.add(MobileEvents.misc("classifierOnDevicePreloaded"))
                    }

                    documentClassifier = documentClassifierModelSecond.createClassifier(device = documentClassifierModel.first) as DocumentClassifier?
                } catch (e: Exception) {
                    if (documentClassifierModel.second != null && documentClassifierModel.second!!.isAssetFile && deviceUtil.isDebug(context)) {
                        q_2.C0(documentClassifierModel.second!!.file)
                    }
                    Log.e(TAG, "Failed to create classifierOnDeviceV2 classifier.", e)
                    clean("classifierOnDeviceV2")

                    val event =
                        if (e is CDNDecryptException) "classifierOnDeviceDecryptionFailed" else "classifierOnDeviceInitFailed"
                    Analytics.add(MobileEvents.misc(event))
                } catch (e: UnsatisfiedLinkError) {
                    Log.e(TAG, "Failed to create docfinderModel classifier.", e)
                    Analytics.add(MobileEvents.exception(e))
                    Analytics.add(MobileEvents.misc("classifierOnDeviceUnsatifiedLink"))
                }
            }
        } ?: run {
            // The same event and fallback as a missing docfinderModel key.
            Analytics.add(MobileEvents.misc("docFinderModelNotAvailable"))
            triggerFallback(IxrerexFallbackReason.SCANNING_ERROR)
            return
        }

        // Converts the configured milliseconds to nanoseconds; for example, 500 ms becomes
        // 500,000,000 ns.
        val samplingTimeInNs = TimeUnit.NANOSECONDS.convert(settingsModel.samplingTimeInMs, TimeUnit.MILLISECONDS)
        // Passing this as the callback routes sampled frame counts to onFramesSampled.
        startFrameRateObservation(samplingTimeInNs, this)

        Log.d(
            TAG, "Frame rate observation initialised with:" +
                    "\n${settingsModel.frameRateThreshold} FPS threshold" +
                    "\n$samplingTimeInNs Ns sampling time" +
                    "\n${settingsModel.violationLimit} violation limit"
        )
        // Measure initialization time and report analytics
        val initTime = SystemClock.uptimeMillis() - startTime
        initializationLog = "Initialization: $initTime ms"
        val metaInfo = MetaInfo()
        metaInfo.put("initTime", initTime)
        Analytics.add(MobileEvents.performance(TAG, metaInfo))
        Log.v(TAG, initializationLog)
        // The processor is reset only when no fallback return happened above, so the first fed
        // frame starts from its initial state.
        processorHandler.resetCurrentProcessor()
    }

    /**
     * Called with the frame count of each sampling window; if frameRateCheck is null, nothing
     * happens.
     */
    override fun onFramesSampled(frames: Int) {
        frameRateCheck?.let {
            if (!it.checkFrameRate(frames)) {
                Analytics.add(MobileEvents.misc("docFinderFrameRateFallback"))
                triggerFallback(IxrerexFallbackReason.LOW_PERFORMANCE)
                // Storing ExtractionModeModel(false) keeps DocFinder disabled for the rest of the
                // session, not just this client.
                dataManager?.put(ExtractionModeModel::class.java, ExtractionModeModel(false))
                Log.w(TAG, "DocFinder disabled for the session - Reason: fallback")
            }
        }
    }

    /**
     * Processes the input frame on a background thread using the provided camera settings and extraction area.
     *
     * - Grabs a lock while checking the data extraction state and launching the recognition.
     * - If data extraction is active, runs frame recognition as a coroutine in the backgroundDispatcher.
     * - If data extraction is not active, sets the result to false immediately.
     *
     * @param frame The input frame for processing.
     * @param cameraSettings The current camera settings.
     * @param extractionArea The area of the frame to focus extraction on.
     */
    override fun process(frame: Frame, cameraSettings: CameraSettings, extractionArea: Rect) {
        synchronized(lock) {
            if (dataExtraction) {
                // The lock only covers the decision and the launch; the coroutine body runs later
                // without it, so it reads processor and classifier state unguarded.
                scopeProvider.mainScope.launch(scopeProvider.backgroundDispatcher) {
                    val processor = processorHandler.currentProcessor
                    if (processor == null) {
                        setResult(false)
                        return@launch
                    }
                    // The bitmap covers only the extraction area, so recognitions are relative to
                    // that area.
                    val bitmap = convertFrameToBitmap(frame, cameraSettings, extractionArea)
                    val classifier = processor.image.classifier
                    // Returns an empty list while capture settings are applied, which produces an
                    // empty CornerPoints in the next step.
                    val recognitions = recognizeCorners(bitmap)
                    // Scales and offsets into frame coordinates; for example, a relative x of 0.5
                    // in an area 800 wide at left 100 gives 500.
                    val points = getAbsoluteCornerPointsFromRelativeRecognitions(
                        recognitions,
                        extractionArea.width(),
                        extractionArea.height(),
                        extractionArea.left,
                        extractionArea.top
                    )
                    val state = processor.state
                    if (state is ProcessorState.TakePicture) {
                        // This path recomputes points relative to the bitmap, because cropRoi and
                        // the published crop are taken from the bitmap.
                        handleTakeImageState(
                            bitmap,
                            state,
                            recognitions,
                            classifier,
                            documentClassifier != null,
                            frame.metadata.cameraConnectionData
                        )
                    } else {
                        // Non-capture states get the frame-relative points for the corner overlay.
                        publishState(state, processor.image, points)
                    }
                    // The recorder is reset after every processed frame.
                    dumpProcessingTimesDebugInfo(classifier)
                    // Each processed frame ends with setResult(false), whichever branch ran.
                    setResult(false)
                }
            } else {
                setResult(false)
            }
        }
    }

    internal suspend fun convertFrameToBitmap(frame: Frame, cameraSettings: CameraSettings, extractionArea: Rect): Bitmap =
        withContext(scopeProvider.backgroundDispatcher) {
            frame.toBitmap(cameraSettings, extractionArea)
        }

    /**
     * Only resets the recorder, under the same lock that cancel uses.
     */
    internal fun dumpProcessingTimesDebugInfo(classifier: String) {
        synchronized(lock) {
            processingTimesRecorder.reset()
        }
    }

    internal suspend fun handleTakeImageState(
        bitmap: Bitmap,
        state: ProcessorState.TakePicture,
        recognitions: List<Classifier.Recognition>,
        classifier: String,
        classifyDocument: Boolean,
        cameraConnectionData: CameraConnectionData?,
    ) {
        // Zero offsets keep the points in bitmap coordinates, matching the crops taken below.
        val points = getAbsoluteCornerPointsFromRelativeRecognitions(recognitions, bitmap.width, bitmap.height, 0, 0)
        // Classification runs on a tight crop (no margin) of the detected corners; the crop is
        // wrapped in use around the classification call.
        if (classifyDocument) {
            cornerPoints = points
            bitmap.crop(points.computeCropArea(0f, 0f), false).use {
                runDocumentClassification(it)
            }
        }

        // A set outputSize means a fixed-size center crop saved as a debug image; otherwise the
        // document crop with margins is saved as the image.
        val outputSize = state.outputSize
        val updateState = if (outputSize != null) {
            cropRoi = bitmap.getCenterCropRoi(outputSize)
            ExtractionUpdateState.saveDebugImage
        } else {
            Log.d(TAG, "Final document corners projected to image: $points")
            // Adds 12% of the width and 32% of the height; a 1000x600 document gets 60 px on the
            // left and right and 96 px on the top and bottom.
            cropRoi = points.computeCropArea(0.12f, 0.32f)
            ExtractionUpdateState.saveImage
        }

        // This crop is handed to the published result, so it is not wrapped in use here.
        val croppedBitmap = bitmap.crop(cropRoi, false)
        publishUpdate(
            ExtractionUpdateInterface.build(
                updateState,
                ImageExtractionResult(
                    croppedBitmap,
                    configuredPart,
                    classifier,
                    state.batchId,
                    state.imageMetadata,
                    cameraConnectionData
                )
            )
        )
    }

    internal fun logClassificationsDebugInfo(result: DocumentClassifierResult) {
        // Debug logging only
    }

    internal fun publishState(state: ProcessorState, image: ProcessorImage, points: CornerPoints) {
        // Alignment and hold-still states are handled in this block, which returns early; all
        // other states go to the when below.
        if (state is AlignmentProcessorState || state is ProcessorState.HoldStill) {
            if (state is ProcessorState.HoldStill) {
                // Hold-still publishes the corners as valid, followed by its time value.
                publishUpdate(ExtractionUpdateInterface.build(DocFinderUpdateState.validCorners, points.asList()))
                publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.holdStill, state.time))
            } else if (state !is AlignmentProcessorState.Valid) {
                publishUpdate(ExtractionUpdateInterface.build(DocFinderUpdateState.invalidCorners, points.asList()))
            }
            // Adds the guidance message; HoldStill and Valid have none and fall through to the
            // log.
            when (state) {
                is AlignmentProcessorState.CenterId ->
                    publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.centerId, null))
                is AlignmentProcessorState.TooClose ->
                    publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.tooClose, null))
                is AlignmentProcessorState.MoveCloser ->
                    publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.moveCloser, null))
                is AlignmentProcessorState.HoldStraight ->
                    publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.holdStraight, null))
                else -> Log.v(TAG, "Nothing to publish for state: $state")
            }
            return
        }

        when (state) {
            is ProcessorState.Finished -> {
                // Finished ends a camera-challenge capture: it clears the flag so recognition
                // resumes and restarts the observer that ApplyCaptureSettings stopped.
                if (captureSettingsApplied) {
                    captureSettingsApplied = false
                    frameRateObserver?.start()
                }
                val result = state.result
                // A result that implements ExtractionResultProvider builds its own
                // ExtractionResult; otherwise a plain one is made from part, classifier and batch
                // id.
                val extractionResult = if (result is ExtractionResultProvider) {
                    result.getExtractionResult(configuredPart, image.classifier, state.batchId)
                } else {
                    ExtractionResult(configuredPart, image.classifier, state.batchId)
                }
                publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.shotTaken, extractionResult))
            }
            is ProcessorState.Skip ->
                publishUpdate(
                    ExtractionUpdateInterface.build(
                        ExtractionUpdateState.skipImage,
                        ExtractionResult(configuredPart, image.classifier)
                    )
                )
            is FlashProcessorState.Flash ->
                publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.flash, state.requestedState))
            is TiltedProcessorState.Flash ->
                publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.flash, state.requestedState))
            is TiltedProcessorState.Tilt ->
                publishUpdate(
                    ExtractionUpdateInterface.build(
                        ExtractionUpdateState.tilt,
                        IxrerexTiltState(state.currentAngle, state.targetAngle)
                    )
                )
            is CameraChallengeProcessorState.ApplyCaptureSettings -> {
                // Set before stopping the observer, so recognizeCorners stops running on the next
                // frame; Finished undoes both.
                captureSettingsApplied = true
                frameRateObserver?.stop()
                publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.setChallenge, state.settings))
            }
            else -> Log.v(TAG, "Nothing to publish for state: $state")
        }
    }

    internal suspend fun recognizeCorners(bitmap: Bitmap): List<Classifier.Recognition> {
        // corner recognition pauses while camera challenge capture settings are applied
        if (captureSettingsApplied) {
            // Skipping inference keeps challenge frames out of corner detection.
            return emptyList()
        }
        return withContext(scopeProvider.backgroundDispatcher) {
            // A missing classifier also yields an empty list rather than an error.
            cornerClassifier?.recognizeImage(bitmap) ?: emptyList()
        }
    }

    /**
     * Adds one analytics entry per classification entry, formatted as
     * "label;confidence;aboveThreshold" (for example "x;0.93;true"), plus the model file.
     */
    internal fun reportDocumentClassification(result: DocumentClassifierResult) {
        val metaInfo = MetaInfo()
        result.entries.forEach { entry ->
            metaInfo.put(entry.key, "${entry.label};${entry.confidence};${entry.aboveThreshold}")
        }
        metaInfo.put("file", cdnFeatureModel?.get("classifierOnDeviceV2")?.file)
        Analytics.add(MobileEvents.misc("classifierOnDeviceV2", metaInfo))
    }

    internal suspend fun runDocumentClassification(bitmap: Bitmap) {
        withContext(scopeProvider.backgroundDispatcher) {
            // With no document classifier, or a null result, nothing is logged or reported.
            val result = documentClassifier?.classify(bitmap) ?: return@withContext
            logClassificationsDebugInfo(result)
            reportDocumentClassification(result)
        }
    }

    /**
     * Publishes the same payload as the Skip branch of publishState, without a batch id.
     */
    internal fun skipImage(classifier: String) {
        publishUpdate(
            ExtractionUpdateInterface.build(
                ExtractionUpdateState.skipImage,
                ExtractionResult(configuredPart, classifier)
            )
        )
    }

    /**
     * Creates and returns an instance of the specified classifier model.
     *
     * This function performs the following steps:
     *
     * - Records the current system time for tracking how long the creation takes.
     * - Logs the input device and number of threads.
     * - Retrieves the DocfinderSettingsModel from the dataManager and uses its modelInitTimeoutInMs as a timeout setting (defaulting to 5000ms if not set).
     * - Calls the classifier's create method with the provided context, the encrypted entry, number of threads, and timeout.
     * - Logs the total time taken to create the classifier.
     *
     * @param numThreads The number of threads to allocate for the classifier.
     * @param device     The device configuration, only used for logging.
     * @return           The classifier instance (could be casted to CornerDetectionClassifier or DocumentClassifier depending on implementation).
     */
    @Throws(
        CDNDecryptException::class,
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        JSONException::class
    )
    /**
     * Both call sites pass only the device, so numThreads is always 4. The timeout comes from the
     * DocfinderSettingsModel in dataManager, not from the constructor's settingsModel, and is 5000
     * ms when either is missing.
     */
    private fun CDNEncryptedEntry.createClassifier(numThreads: Int = 4, device: Classifier.Device): Classifier {
        val startTime = SystemClock.uptimeMillis()
        Log.v(TAG, "Creating $this classifier (device=%s, numThreads=%d) $device, $numThreads")
        val timeout = dataManager?.get(DocfinderSettingsModel::class.java)?.modelInitTimeoutInMs ?: 5000L
        val frc = Classifier.create(
            context,
            this,
            numThreads,
            timeout
        )
        Log.v(TAG, "$this classifier creation time: ${SystemClock.uptimeMillis() - startTime}")
        return frc
    }

    /**
     * Generates a Rect that represents the crop area for a document, adding margins around the corner points.
     *
     * - Calculates how much width/height to add as margins based on the given multipliers (horizontalAreaIncrease, verticalAreaIncrease).
     * - Adds half of the additional width/height margin to each side of the given CornerPoints, so it crops slightly wider and taller.
     * - Returns a Rect object that defines the left, top, right, and bottom of the crop rectangle.
     *
     * @param points The CornerPoints (document corners) to use as crop reference.
     * @param horizontalAreaIncrease The fraction to increase width (e.g., 0.2 for 20%).
     * @param verticalAreaIncrease The fraction to increase height (e.g., 0.2 for 20%).
     * @return Rect The calculated crop rectangle.
     */
    private fun CornerPoints.computeCropArea(
        horizontalAreaIncrease: Float,
        verticalAreaIncrease: Float,
    ): Rect {
        // increase crop area by a percentage
        val horizontalPaddingSize = (width * horizontalAreaIncrease) / 2.0f
        // With a 200 px wide document and an increase of 0.12, each side grows by 12 px; toInt
        // truncates toward zero.
        val verticalPaddingSize = (height * verticalAreaIncrease) / 2.0f

        Log.d(TAG, "Document Crop Area | Size: ${Size((width + horizontalPaddingSize * 2).toInt(), (height + verticalPaddingSize * 2).toInt())}")
        return Rect(
            (left - horizontalPaddingSize).toInt(),
            (top - verticalPaddingSize).toInt(),
            (right + horizontalPaddingSize).toInt(),
            (bottom + verticalPaddingSize).toInt()
        )
    }

    // helper function to convert corner point xy pairs to the 4 corner of the document in the frames coordinate system
    internal fun getAbsoluteCornerPointsFromRelativeRecognitions(
        cornerPoints: List<Classifier.Recognition>,
        scaledFrameWidth: Int,
        scaledFrameHeight: Int,
        dx: Int,
        dy: Int
    ): CornerPoints {
        // 8 values: x/y pairs of the 4 corners
        if (cornerPoints.size == 8 && cornerPoints.all { it.confidence in 0f..1f }) {
            // The eight recognitions carry coordinates in their confidence field as x0, y0 through
            // x3, y3, each between 0 and 1; with a width of 1000 and dx 0, an x of 0.25 maps to
            // 250.
            val convertedCornerPoints = List(4) { index ->
                PointF(
                    (cornerPoints[index * 2].confidence * scaledFrameWidth) + dx,
                    (cornerPoints[index * 2 + 1].confidence * scaledFrameHeight) + dy
                )
            }

            return CornerPoints(
                convertedCornerPoints[0],
                convertedCornerPoints[1],
                convertedCornerPoints[2],
                convertedCornerPoints[3]
            )
        }

        // Any other count, such as the empty list returned during capture settings, or any value
        // outside 0 to 1 gives a default CornerPoints.
        return CornerPoints()
    }
}
