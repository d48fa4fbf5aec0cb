/*
 * Drives face liveness scanning by feeding camera frames to a LivenessController and turning setup
 * or processing failures into fallbacks. configure checks the model type, loads the client
 * library, and records the scan mode, plus the workflow execution id in premium mode. init then
 * loads the livenessAssets feature, starts frame-rate observation, publishes the face-centre area
 * and starts the engine. process hands each accepted frame to the engine's daClient under
 * daClientLock, with UX callbacks before and after under livenessUxLock. Every return path of
 * process reports false through setResult, and destroy and cancel both reset the engine.
 */
package ixrerex.liveness

import android.graphics.Rect
import android.os.SystemClock
import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.previewToSurface
import com.ixrerex.commons.log.Log
import com.ixrerex.core.MobileContext
import com.ixrerex.core.cdn.CDNFeatureModel
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.IxrerexRect
import com.ixrerex.core.extraction.liveness.extraction.LivenessUpdateState
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.models.InitiateModel
import com.ixrerex.core.models.LivenessScanPartModel
import com.ixrerex.core.models.LivenessSettingsModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.performance.FrameRateCheck
import com.ixrerex.core.persistence.DataManager
import com.ixrerex.core.scope.ScopeProviderInterface
import com.ixrerex.core.sensors.LIGHT_SENSOR_DEFAULT_VALUE
import com.ixrerex.core.sensors.SensorType
import com.ixrerex.core.util.QA
import com.ixrerex.sdk.enums.IxrerexFallbackReason
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class LivenessExtractionClient(
    context: MobileContext,
    spi: ScopeProviderInterface,
    val settings: LivenessSettingsModel
) : ExtractionClient(context, spi) {

    /**
     * While false, process rejects every frame with setResult(false) before looking at it.
     */
    var active = false
    val engine = LivenessController(spi)
    /**
     * Read by shouldFeed, so frames are refused while it is true; init clears it once start2
     * returns.
     */
    val busy = AtomicBoolean(false)
    /**
     * One-shot flag: process consumes it with getAndSet(false), so each set produces exactly one
     * QA.createQA call.
     */
    val qaPending = AtomicBoolean(false)
    /**
     * Built from the settings threshold and violation limit; setFrameRateCheck can replace it or
     * set it to null, and with null onFramesSampled never falls back.
     */
    private var frameRateCheck: FrameRateCheck? = FrameRateCheck(settings.frameRateThreshold, settings.violationLimit)
    val previewSize = Size(1920, 1080)
    /**
     * Filled in configure; init needs its livenessAssets entry and falls back with SCANNING_ERROR
     * when the model or the entry is missing.
     */
    var featureModel: CDNFeatureModel? = null
    var scanMode: ScanMode = ScanMode.IXREREX_LIVENESS
    /**
     * Set only for IXREREX_PREMIUM scans and otherwise stays null in the processor config.
     */
    var workflowId: String? = null

    override fun configure(manager: DataManager, model: StaticModel) {
        super.configure(manager, model)
        try {
            // Stays true only if super.configure succeeded and the library loads; && skips loading
            // when the client is already unconfigured.
            isConfigured = isConfigured && Environment.loadDaClientLib(context)

            // This exception, like any other in the block, is caught below and leaves isConfigured
            // false.
            if (model !is ScanPartModel) {
                throw IllegalArgumentException("Configuration model should be an instance of ScanPartModel")
            }

            featureModel = manager.get(CDNFeatureModel::class.java)

            (model as? LivenessScanPartModel)?.let {
                scanMode = it.mode
                if (scanMode == ScanMode.IXREREX_PREMIUM) {
                    val executionId = manager.get(InitiateModel::class.java).workflowExecutionId
                    workflowId = executionId
                }
            }

        } catch (e: Exception) {
            Log.printStackTrace(e)
            isConfigured = false
        }
    }

    override fun destroy() {
        super.destroy()
        Log.i(TAG, "Destroying ${LivenessExtractionClient::class.simpleName}")
        engine.reset()
    }

    override fun shouldFeed(): Boolean {
        // Frames are requested only while the engine is ready and no work is marked busy.
        return engine.isReady && !busy.get()
    }

    override fun getPreferredPreviewSize(): Size {
        return previewSize
    }

    override fun process(data: Frame, cameraSettings: CameraSettings, faceBoundingBox: Rect) {
        if (!active) {
            setResult(false)
            return
        }

        val width = data.metadata.size.width
        val height = data.metadata.size.height

        // Zero-size frames are dropped quietly; a frame with either side under 720, such as
        // 1280x640, instead triggers a LOW_PERFORMANCE fallback.
        if (width == 0 || height == 0) {
            setResult(false)
            return
        } else if (data.metadata.size.width < 720 || data.metadata.size.height < 720) {
            triggerFallback(IxrerexFallbackReason.LOW_PERFORMANCE)
            setResult(false)
            return
        }

        if (!!engine.isReady.not()) {
            Log.w(TAG, "Liveness client not ready, could not process image!")
            setResult(false)
            return
        }
        SystemClock.uptimeMillis()
        Log.v(
            TAG,
            "Processing frame with timeStamp=${data.metadata.timestamp}, width=${width}, height=${height}, rotation=${data.metadata.rotation}, orientation=${data.metadata.orientation}"
        )

        if (qaPending.getAndSet(false)) {
            QA.createQA()
        }

        if (engine.isReady) {
            try {
                // inform UX before we feed DaClient new frame
                synchronized(engine.livenessUxLock) {
                    engine.livenessUx?.onBeforeFrame()
                }

                val startAt = SystemClock.uptimeMillis()

                data.metadata.cameraConnectionData?.let {
                    // Connection data is stored under the same startAt timestamp that
                    // sendFrameNV21 receives below.
                    engine.durations.put(startAt, it)
                }

                synchronized(engine.daClientLock) {
                    // Uses the first value of the latest light reading, or the first default value
                    // when the sensor proxy, the light sensor or its data is missing.
                    val lightReading =
                        engine.sensorProxy?.firstOrNull(SensorType.LIGHT)?.latestData?.get(0)
                        ?: LIGHT_SENSOR_DEFAULT_VALUE[0]
                    // With no daClient the frame is skipped without error, but the UX after-frame
                    // callback still runs.
                    engine.daClient?.let { daClient ->
                        daClient.sendFrameNV21(
                            startAt,
                            data.byteArray,
                            data.metadata.size.width,
                            data.metadata.size.height,
                            data.metadata.rotation,
                            data.metadata.metadataPairs(lightReading)
                        )
                    }
                }

                // inform UX after we feed DaClient new frame
                synchronized(engine.livenessUxLock) {
                    engine.livenessUx?.onAfterFrame()
                }


            } catch (e: Exception) {
                // Any failure while feeding is logged, reported as livenessError with its message
                // and turned into a SCANNING_ERROR fallback; the frame still ends with
                // setResult(false).
                Log.printStackTrace(e)

                Analytics.add(MobileEvents.misc("livenessError", MetaInfo().apply {
                    put("message", e.message)
                }))

                triggerFallback(IxrerexFallbackReason.SCANNING_ERROR)
            }
        }


        setResult(false)
    }

    override fun getFrameRateCheck(): FrameRateCheck? {
        return frameRateCheck
    }

    /**
     * Passing null turns off frame-rate fallbacks, because onFramesSampled then never sees a false
     * check.
     */
    override fun setFrameRateCheck(check: FrameRateCheck?) {
        frameRateCheck = check
    }

    override fun init() {
        super.init()
        scopeProvider.mainScope.launch {
        }
        Log.i(TAG, "Initialising ${LivenessExtractionClient::class.simpleName}")
        (featureModel?.get("livenessAssets"))?.also { model ->
            // load model
            if (model.isPreloadedFile) {
                Analytics.add(MobileEvents.misc("livenessAssetsPreloaded"))
            }
            // Converts the sampling period from milliseconds to nanoseconds, for example 500 ms
            // becomes 500,000,000 ns.
            val samplingFrequency =
                TimeUnit.NANOSECONDS.convert(settings.samplingTimeInMs, TimeUnit.MILLISECONDS)
            startFrameRateObservation(samplingFrequency, this)
            Log.d(
                TAG,
                "Frame rate observation initialised with:\n${settings.frameRateThreshold} FPS threshold\n$samplingFrequency Ns sampling time\n${settings.violationLimit} violation limit"
            )

            // face area centred in the preview, its vertical bounds scaled by 1.1
            val halfWidthDifference =
                (settings.maxFaceCenterDifference * cameraSettings.preview.width).toDouble() / 2
            val halfHeightDifference =
                (settings.maxFaceCenterDifference * cameraSettings.preview.height).toDouble() / 2
            publishUpdate(
                ExtractionUpdateInterface.build(
                    LivenessUpdateState.faceCenterArea,
                    cameraSettings.previewToSurface(
                        IxrerexRect(
                            (cameraSettings.preview.width / 2 - halfWidthDifference).toInt(),
                            ((cameraSettings.preview.height / 2 - halfHeightDifference) * 1.1).toInt(),
                            (cameraSettings.preview.width / 2 + halfWidthDifference).toInt(),
                            ((cameraSettings.preview.height / 2 + halfHeightDifference) * 1.1).toInt()
                        ).toRectF()
                    )
                )
            )

            try {
                // An exception from the MobileContext cast, asset loading or start2 skips clearing
                // busy and falls to the catch below, which reports it and falls back with
                // SCANNING_ERROR.
                val config = LivenessProcessorConfig(
                    context = context as MobileContext,
                    settings = settings,
                    orientationPortrait = cameraSettings.preview.isPortrait,
                    livenessAssets = model.load(
                        context,
                        settings.modelInitTimeoutInMs
                    ),
                    scanMode = scanMode,
                    workflowId = workflowId
                )

                engine.start2(EngineCallback(this@LivenessExtractionClient), config)

                busy.set(false)
            } catch (e: Exception) {
                Log.e(TAG, "Liveness error: ${e::class.simpleName} | ${e.message}")
                Log.printStackTrace(e)

                Analytics.add(MobileEvents.misc("livenessError", MetaInfo().apply {
                    put("message", e.message)
                }))

                triggerFallback(IxrerexFallbackReason.SCANNING_ERROR)

            }

        } ?: run {
            // Reached when featureModel is null or has no livenessAssets entry; the engine is
            // never started in this case.
            Log.e(TAG, "Could not find encrypted model for livenessAssets")
            Analytics.add(MobileEvents.misc("livenessAssetsNotAvailable"))

            triggerFallback(IxrerexFallbackReason.SCANNING_ERROR)

        }
    }

    override fun onFramesSampled(framesPerSamplingTime: Int) {
        // Falls back only when a check exists and returns false for the number of frames counted
        // in the sampling period.
        if (frameRateCheck?.checkFrameRate(framesPerSamplingTime) == false) {
            Analytics.add(MobileEvents.misc("livenessFrameRateFallback"))
            triggerFallback(IxrerexFallbackReason.LOW_PERFORMANCE)
        }
    }

    override fun cancel() {
        super.cancel()
        Log.i(TAG, "Cancelling ${LivenessExtractionClient::class.simpleName}")
        // Like destroy, resets the engine after the base class has finished cancelling.
        engine.reset()
    }

    companion object {
        private const val TAG = "LivenessExtractionClient"
        const val ZERO = 0
    }
}
