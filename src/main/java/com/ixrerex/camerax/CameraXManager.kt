/*
 * Drives a CameraX camera for a caller that supplies a callback. setup stores the config and
 * queues initCamera on the single executor. initCamera picks a lens, binds preview, analysis and
 * capture use cases through the provider, derives frame orientation and preview scaling, and
 * starts the preview. The lifecycle handler is moved to CREATED on setup and stop, RESUMED on
 * start and DESTROYED on destroy. The bound camera handle is shared state guarded by
 * cameraAccessLock. When no usable lens exists, binding throws, or the camera reports an error
 * while opening or open, the callback's onCameraFallback is invoked on the main scope.
 */
package com.ixrerex.camerax

import android.content.Context
import android.graphics.ImageFormat
import android.view.Surface
import android.view.View
import androidx.annotation.Keep
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.camera.CameraCallbackInterface
import com.ixrerex.commons.camera.CameraCapabilities
import com.ixrerex.commons.camera.CameraManagerConfig
import com.ixrerex.commons.camera.CameraManagerInterface
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.camera.renderer.opengl.GLUtils
import com.ixrerex.commons.camera.renderer.opengl.ShaderProvider
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.core.plugins.Plugin
import com.ixrerex.sdk.enums.IxrerexCameraFacing
import ixrerex.camerax.CameraXComponent
import ixrerex.camerax.DefaultCameraXProvider
import ixrerex.camerax.CameraPreviewHolder
import ixrerex.camerax.CaptureResultCollector
import ixrerex.camerax.CameraXEffect
import ixrerex.camerax.CameraEffectHolder
import ixrerex.camerax.CameraEffectHandler
import ixrerex.camerax.CameraHandle
import ixrerex.camerax.CameraComponent
import ixrerex.camerax.FrameAnalyzer
import ixrerex.camerax.HighResolutionSupportReference
import ixrerex.camerax.ImageCaptureCallback
import ixrerex.camerax.CameraAvailabilityChecker
import ixrerex.camerax.CameraProvider
import ixrerex.camerax.PreviewHolder
import ixrerex.camerax.CameraXController
import ixrerex.camerax.CameraLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import android.util.Size as AndroidSize

private const val TAG = "CameraXManager"

/**
 * Every collaborator has a default, so callers pass only the ones they replace. The executor is
 * single-threaded by default and runs initCamera, frame analysis, capture callbacks and torch
 * changes.
 */
@Keep
class CameraXManager(
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    private val cameraProvider: CameraProvider = DefaultCameraXProvider(),
    private val lifecycleHandler: CameraComponent = CameraXComponent(mainScope),
    private val cameraUi: PreviewHolder = CameraPreviewHolder(),
    private var executor: Executor = Executors.newSingleThreadExecutor(),
    private var cameraXEffectHandler: CameraEffectHandler = CameraEffectHolder()
) : CameraManagerInterface, Plugin {

    // CameraX
    private var camera: CameraHandle? = null
    /**
     * These three use cases are rebuilt on each bindUseCases and set to null by unbindUseCases, so
     * a null value means nothing is bound.
     */
    private var preview: Preview? = null
    /**
     * Configured to keep only the latest frame, so frames arriving while the analyzer is busy are
     * dropped.
     */
    private var imageAnalysis: ImageAnalysis? = null
    /**
     * Null before binding and after unbinding, in which case captureImage does nothing.
     */
    private var imageCapture: ImageCapture? = null
    private var currentLensFacing: Int = CameraSelector.LENS_FACING_FRONT

    // State
    private var context: WeakReference<Context>? = null
    /**
     * Null before setup and after destroy; readers then assume portrait and Surface.ROTATION_0.
     */
    private var rotationManager: DeviceRotationManager? = null
    private var focusing: Boolean = false
    /**
     * Read only in bindUseCases, where true replaces the effect with a new CameraXEffect on every
     * binding.
     */
    private var shouldUseShader: Boolean = false
    /**
     * Set in setup from the config, or kept true if the torch of an already bound camera was on.
     * It then selects the capture flash mode and turns the torch on after initCamera.
     */
    private var enableFlashOnStart: Boolean = false
    /**
     * Only stored and returned here, for callers that query or toggle it.
     */
    private var collectCameraConnection: Boolean = true
    /**
     * While true, initCamera does not start the preview, requestFocus is ignored, setCameraFacing
     * does not rebind, and startPreview rebinds before resuming.
     */
    private var isPausePreview: Boolean = false

    // Camera configuration
    private var requestedSize: Size? = null
    /**
     * Updated in place from the analysis resolution, so the instance returned by getPreviewSize
     * reflects later bindings.
     */
    private val previewSize = Size(0, 0)

    /**
     * Filled by updateCameraSettings; getCameraSettings returns this same instance rather than a
     * copy.
     */
    private val cameraSettings: CameraSettings = CameraSettings()
    /**
     * Written by initPreview on each binding and handed out unchanged by getFrameMetadata.
     */
    private val frameMetadata: Frame.Metadata = Frame.Metadata()
    /**
     * True only if front was requested and the provider reports a front camera, so asking for
     * front on a device without one leaves it false.
     */
    private var isFrontFacing: Boolean = false
    private val version: String = "4.14.0 (1)"

    /**
     * The camera lambda reads the handle under cameraAccessLock on every call, so capabilities
     * follow the currently bound camera across lens switches and destroy.
     */
    private val cameraCapabilities: CameraCapabilities = CameraXCapabilities(
        cameraProvider,
        HighResolutionSupportReference(this) as () -> Boolean,
        { synchronized(cameraAccessLock) { camera } }
    )

    // Callback set by the camera manager user
    @JvmField
    var cameraCallback: WeakReference<CameraCallbackInterface>? = null

    /**
     * Written as a side effect of the capture resolution filter, which CameraX runs during
     * binding. It is false until the first binding.
     */
    @JvmField
    var hasHighResolutionSupport: Boolean = false

    // Synchronization lock
    private val cameraAccessLock = Any()

    /**
     * Setup camera and its ui
     */
    override fun setup(context: Context, config: CameraManagerConfig, cameraCallback: CameraCallbackInterface) {
        Log.d(TAG, "Setting up ${CameraXManager::class.simpleName}")
        // Held weakly so the manager does not keep the context alive; initCamera returns silently
        // if it has been collected.
        this.context = WeakReference(context)
        // Clears any binding left from an earlier session before the lifecycle owner is replaced.
        cameraProvider.unbind()
        (lifecycleHandler as CameraXComponent).manager = CameraLifecycleOwner(mainScope)
        rotationManager = config.rotationManager

        // Transform config + settings to fields once when setting up.
        enableFlashOnStart = isFlashOn() || config.enableFlashOnStart
        requestedSize = config.requestedSize
        shouldUseShader = config.shouldUseShader
        // The camera choice is fixed here and later drives initCamera's lens choice.
        isFrontFacing = config.requestedCameraFacing == IxrerexCameraFacing.FRONT && cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)

        // Move lifecycle to CREATE-State
        lifecycleHandler.onState(Lifecycle.State.CREATED)

        this.cameraCallback = WeakReference(cameraCallback)
        // Binding happens on the executor, so setup returns before any camera is bound.
        executor.execute { initCamera() }
    }

    /**
     * Must run before binding for the preview to show: bindUseCases attaches a surface provider
     * only if the preview view already exists.
     */
    override fun setupUiViews(context: Context, addView: (View) -> Unit) {
        (cameraUi as CameraPreviewHolder).createViews(context, addView)
    }

    /**
     * Lens preference is: requested front if available, then back, then front; with none available
     * the caller is told to fall back. For example, a device with only a front camera and
     * isFrontFacing false still gets LENS_FACING_FRONT. The lock covers the call to initialize.
     */
    private fun initCamera() {
        synchronized(cameraAccessLock) {
            val context = context?.get() ?: return
            cameraProvider.initialize(context) { isAvailable ->
                if (!isAvailable) {
                    fallbackToCamera1()
                    return@initialize
                }

                val currentLens = if (isFrontFacing && CameraAvailabilityChecker.isCameraAvailable(cameraProvider, CameraSelector.DEFAULT_FRONT_CAMERA)) {
                    CameraSelector.LENS_FACING_FRONT
                } else if (CameraAvailabilityChecker.isCameraAvailable(cameraProvider, CameraSelector.DEFAULT_BACK_CAMERA)) {
                    CameraSelector.LENS_FACING_BACK
                } else if (CameraAvailabilityChecker.isCameraAvailable(cameraProvider, CameraSelector.DEFAULT_FRONT_CAMERA)) {
                    CameraSelector.LENS_FACING_FRONT
                } else {
                    fallbackToCamera1()
                    return@initialize
                }

                // Binding must come first, because initPreview returns early when camera is null.
                bindUseCases(currentLens)
                initPreview(currentLens)
                if (isPausePreview.not()) startPreview()
                // The torch is turned on only when the bound camera reports a flash, so a
                // configured start-with-flash is ignored on cameras without one.
                if (cameraCapabilities.hasFlash && enableFlashOnStart) setFlash(true)
            }
        }
    }

    /**
     * Refreshes the scaled preview settings and writes frame orientation into frameMetadata for
     * the lens just bound; does nothing if no camera is bound.
     */
    private fun initPreview(lens: Int) {
        synchronized(cameraAccessLock) {
            val capturedCamera = (camera ?: return) as CameraXController
            val bindingIsPortrait = rotationManager?.isScreenPortrait ?: true
            updateCameraSettings(
                bindingIsPortrait,
                capturedCamera.camera?.cameraInfo?.sensorRotationDegrees ?: 0
            )

            // The back lens gives (sensor - display + 360) % 360, and the front lens gives (360 -
            // (sensor + display) % 360) % 360. With back sensor 90 and display ROTATION_90 that is
            // 0; with front sensor 270 and display ROTATION_0 it is 90.
            val sensorRotationDegrees = capturedCamera.camera?.cameraInfo?.sensorRotationDegrees ?: 0
            val displayDegrees = when (rotationManager?.displayRotation ?: Surface.ROTATION_0) {
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }
            // Front camera images are mirrored, so the rotation is counted the other way round
            val orientation = if (lens == CameraSelector.LENS_FACING_FRONT) {
                (360 - (sensorRotationDegrees + displayDegrees) % 360) % 360
            } else {
                (sensorRotationDegrees - displayDegrees + 360) % 360
            }
            frameMetadata.imageFormat = ImageFormat.NV21
            frameMetadata.orientation = orientation
            frameMetadata.isPortrait = bindingIsPortrait

            // Overlay binding touches views, so it runs on the main scope; stopPreview's
            // cancelChildren can drop it if it has not yet run.
            mainScope.launch {
                cameraUi.bindOverlay(context?.get())
            }
        }
    }

    /**
     * Rebuilds every use case from scratch for the given lens and binds them together, replacing
     * whatever was bound. Binding failures are caught here and reported as a fallback rather than
     * thrown.
     */
    private fun bindUseCases(lensFacing: Int) {
        unbindUseCases()
        val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        currentLensFacing = lensFacing

        // Bind Preview-Usecase
        preview = cameraProvider.getPreview(getPreviewResolutionSelector(), imageAnalysisCaptureCallback)
        (cameraUi as CameraPreviewHolder).previewRef?.get()?.surfaceProvider
            ?.also { surfaceProvider -> preview?.setSurfaceProvider(surfaceProvider) }

        // Bind Analysis-UseCase
        val analysisResolutionSelector = getPreviewResolutionSelector()
        val sdkImageFormat = getAndroidImageFormat()

        // Analysis uses the same ratio-filtered selector as the preview, so analyzed frames match
        // the preview's aspect ratio.
        imageAnalysis = ImageAnalysis.Builder()
            .setResolutionSelector(analysisResolutionSelector)
            .setOutputImageFormat(sdkImageFormat)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // Bind Capture-UseCase
        val captureResolutionSelector = getCaptureResolutionSelector()
        // Capture targets the UHD size through its own selector, independent of the preview size.
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setResolutionSelector(captureResolutionSelector)
            .setFlashMode(if (enableFlashOnStart) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
            .build()

        // Attach frame analyzer
        cameraCallback?.get()?.also { cci ->
            imageAnalysis?.setAnalyzer(executor, FrameAnalyzer(this@CameraXManager, cci))
        }

        // Bind Shader-Effect
        if (shouldUseShader) {
            // The previous processor is released before a new effect replaces it, so each binding
            // owns exactly one effect.
            val effectHolder = cameraXEffectHandler as CameraEffectHolder
            effectHolder.effect?.processor?.release()
            effectHolder.effect = CameraXEffect()
        }

        // Preview, capture and analysis are bound in one call with the optional effect, under the
        // handler's lifecycle owner, so they start and stop with its state.
        try {
            val boundCamera = cameraProvider.bindUseCases(
                (lifecycleHandler as CameraXComponent).manager,
                selector,
                (cameraXEffectHandler as CameraEffectHolder).effect?.self,
                *arrayOf(preview, imageCapture, imageAnalysis)
            )

            (camera as CameraXController?)?.camera?.cameraInfo?.cameraState?.removeObserver(stateObserver)
            // The observer is removed from the old camera before it is attached to the new one, so
            // only the current camera's state changes reach stateObserver.
            boundCamera?.camera?.cameraInfo?.cameraState?.observe((lifecycleHandler as CameraXComponent).manager, stateObserver)

            // Assigned only after observers are swapped, because the removal above reads the
            // previous handle.
            camera = boundCamera
            // Availability is reported on the main scope with the new camera's flash capability.
            mainScope.launch {
                cameraCallback?.get()?.onCameraAvailable(cameraCapabilities.hasFlash)
            }
        } catch (exception: Exception) {
            Log.e(TAG, "Use case binding failed $exception")
            fallbackToCamera1()
        }
    }

    private fun getAndroidImageFormat(): Int {
        return ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888
    }

    /**
     * Queues a full lens selection and rebind on the executor, like setup, without changing the
     * config.
     */
    override fun reinitCamera() {
        executor.execute { initCamera() }
    }

    /**
     * An OPEN state reveals the preview view. Any error is logged and sent to analytics, but
     * fallback is requested only while the camera is pending, opening or open; errors in closing
     * or closed states are only recorded.
     */
    private val stateObserver = Observer<CameraState> {
        if (it.type == CameraState.Type.OPEN) {
            (cameraUi as CameraPreviewHolder).show()
        }

        it.error?.also { error ->
            val metaInfo = MetaInfo().apply {
                put("additionalData", "${it.type}|${it.error}")
            }
            Analytics.add(MobileEvents.misc("cameraXError", metaInfo))
            Log.e("CameraX Error - State ${it.type} - Error: $error")

            if (setOf(CameraState.Type.PENDING_OPEN, CameraState.Type.OPENING, CameraState.Type.OPEN).contains(it.type)) {
                fallbackToCamera1()
            }
        }
    }

    /**
     * Passes a snapshot of the collector's latest results along with the settings; does nothing if
     * no camera is bound.
     */
    override fun adjustCaptureSettings(settings: CaptureSettings) {
        camera?.apply {
            applySettings(settings, imageAnalysisCaptureCallback.toSnapshot())
        }
    }

    /**
     * Trigger camera capture.
     * Executor is used as callback thread.
     */
    override fun captureImage() {
        // The result is delivered on the executor; nothing happens when capture is not bound.
        imageCapture?.takePicture(executor, ImageCaptureCallback(this))
    }

    /**
     * Toggles between front and back; setCameraFacing keeps back if no front camera exists.
     */
    override fun changeCamera() {
        setCameraFacing(if (isFrontFacing) IxrerexCameraFacing.BACK else IxrerexCameraFacing.FRONT)
    }

    /**
     * x and y are in surface pixels. The factory normalizes them by cameraSettings.surface, so on
     * a 1080x1920 surface a tap at 540,960 meters the center. Requests are ignored while paused or
     * before the surface is measured.
     */
    override fun requestFocus(x: Int, y: Int) {
        if (isPausePreview) return
        Log.d(TAG, "Focus requested on $x $y!")
        if (cameraSettings.surface.isEmpty()) return
        val capturedCamera = (camera ?: return) as CameraXController
        val width = cameraSettings.surface.width
        val height = cameraSettings.surface.height
        val point = SurfaceOrientedMeteringPointFactory(width.toFloat(), height.toFloat()).createPoint(x.toFloat(), y.toFloat())
        try {
            // disableAutoCancel keeps the focus lock until the next focus action, instead of
            // CameraX cancelling it after its default timeout.
            capturedCamera.camera?.cameraControl?.startFocusAndMetering(
                FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                    .disableAutoCancel()
                    .build()
            )
        } catch (exception: CameraInfoUnavailableException) {
            Log.w("DefaultCameraX", "Cannot access camera", exception)
        }
    }

    /**
     * Set flash on to illuminate active surface
     * @param turnFlashOn un-/set activate flash
     */
    @Suppress("RedundantModalityModifier")
    final override fun setFlash(turnFlashOn: Boolean) {
        // Flash here means the torch, switched on the executor; without a bound camera the call
        // does nothing.
        Log.i(TAG, "Flash is turned on: $turnFlashOn")
        synchronized(cameraAccessLock) {
            camera?.setTorchEnabled(enable = turnFlashOn, executor = executor)
        }
    }

    /**
     * Un-/set minimal settings needed for preview
     * @param isPausePreview preview should be paused
     */
    override fun setPausePreview(isPausePreview: Boolean) {
        // Only records the flag; startPreview and stopPreview act on it.
        this.isPausePreview = isPausePreview
    }

    /**
     * Query if the minimal settings needed for preview should be paused
     * @return true if preview is paused
     */
    override fun isPausePreview(): Boolean = isPausePreview

    /**
     * Returns the launched job; the callback runs on the main scope and is skipped if the caller's
     * callback was collected or cleared.
     */
    private fun fallbackToCamera1() = mainScope.launch {
        cameraCallback?.get()?.onCameraFallback()
    }

    /**
     * Query if camera connections are collected
     * @return true if camera connections are collected
     */
    override fun getCollectCameraConnection(): Boolean = collectCameraConnection

    /**
     * Un-/set the collection of camera connections
     * @param collectCameraConnection set to collect camera connections
     */
    override fun setCollectCameraConnection(collectCameraConnection: Boolean) {
        this.collectCameraConnection = collectCameraConnection
    }

    /**
     * Forwarded to the current effect's processor; does nothing unless a shader effect was created
     * at binding.
     */
    override fun enableShader(
        enable: Boolean,
        onEnable: (GLUtils.Program2D) -> Unit,
        onRender: (GLUtils.Program2D) -> Unit
    ) {
        (cameraXEffectHandler as CameraEffectHolder).effect?.processor?.enableShader(enable, onEnable, onRender)
    }

    override fun setShader(shaderProvider: ShaderProvider) {
        (cameraXEffectHandler as CameraEffectHolder).effect?.processor?.setShader(shaderProvider)
    }

    /**
     * The facing flag is always updated. Rebinding happens only when the preview is bound, the
     * preview is not paused, a camera exists and the lifecycle is at least STARTED. Otherwise the
     * new facing applies at the next initCamera or startPreview.
     */
    override fun setCameraFacing(facing: IxrerexCameraFacing) {
        val futureFront = facing == IxrerexCameraFacing.FRONT && cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
        isFrontFacing = futureFront
        if (preview?.let(cameraProvider::isBound) == true && !isPausePreview && camera != null) {
            if ((lifecycleHandler as CameraXComponent).manager.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                synchronized(cameraAccessLock) {
                    try {
                        (cameraUi as CameraPreviewHolder).scheduleCapture()
                        // The torch is turned off before the switch, so the new lens always starts
                        // with the torch off.
                        setFlash(false)
                        val targetLens = if (isFrontFacing) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
                        bindUseCases(targetLens)
                        initPreview(targetLens)
                    } catch (exception: Exception) {
                        // Errors are only logged here; binding errors inside bindUseCases have
                        // already triggered a fallback.
                        Log.printStackTrace(exception)
                    }
                }
            }
        }
    }

    override fun getFrameMetadata(): Frame.Metadata = frameMetadata
    /**
     * Reads under the lock so it sees a consistent handle; false when no camera is bound.
     */
    override fun isExposureAndWhiteBalanceLocked(): Boolean = synchronized(cameraAccessLock) { camera?.isAeAwbLocked() ?: false }
    override fun setExposureAndWhiteBalanceLock(lock: Boolean) {
        camera?.setAeAwbLock(lock)
    }
    override fun getCameraCapabilities(): CameraCapabilities = cameraCapabilities
    override fun isFrontFacing(): Boolean = isFrontFacing
    override fun getFocusing(): Boolean = focusing
    /**
     * Reports the live torch state of the bound camera, or false when none is bound.
     */
    override fun isFlashOn(): Boolean = synchronized(cameraAccessLock) { (camera as CameraXController?)?.torchOn ?: false }
    override fun getCameraSettings(): CameraSettings = cameraSettings
    override fun getPreviewSize(): Size = previewSize
    override fun getVersion(): String = version

    /**
     * Tags captured images with the lens side and the current screen orientation; the orientation
     * is null before setup or after destroy.
     */
    override fun fillImageData(imageData: ImageData) {
        imageData.cameraPosition = if (isFrontFacing) ImageData.CameraPosition.FRONT else ImageData.CameraPosition.BACK
        imageData.orientationMode = rotationManager?.screenOrientation
    }

    /**
     * Cancelling the main scope's children drops pending UI work such as overlay binding,
     * availability or fallback notifications. The lifecycle then returns to CREATED, which stops
     * the camera while keeping the use cases bound.
     */
    override fun stopPreview(pause: Boolean) {
        Log.i(TAG, "Stopping preview")
        mainScope.coroutineContext.cancelChildren(CancellationException("Preview stopped"))
        setFlash(false)
        lifecycleHandler.onState(Lifecycle.State.CREATED)
        setPausePreview(pause)
    }

    /**
     * When resuming from pause, a lens is chosen in the same order as initCamera, the use cases
     * are rebound and initCamera runs inline on the calling thread. In every case the lifecycle is
     * then moved to RESUMED, which starts the bound camera.
     */
    override fun startPreview() {
        synchronized(cameraAccessLock) {
            Log.i(TAG, "Starting preview")
            if (isPausePreview) {
                val selectedLens = if (isFrontFacing && CameraAvailabilityChecker.isCameraAvailable(cameraProvider, CameraSelector.DEFAULT_FRONT_CAMERA)) {
                    CameraSelector.LENS_FACING_FRONT
                } else if (CameraAvailabilityChecker.isCameraAvailable(cameraProvider, CameraSelector.DEFAULT_BACK_CAMERA)) {
                    CameraSelector.LENS_FACING_BACK
                } else if (CameraAvailabilityChecker.isCameraAvailable(cameraProvider, CameraSelector.DEFAULT_FRONT_CAMERA)) {
                    CameraSelector.LENS_FACING_FRONT
                } else {
                    fallbackToCamera1()
                    return
                }
                bindUseCases(selectedLens)
                initCamera()
            }
            setPausePreview(false)
            lifecycleHandler.onState(Lifecycle.State.RESUMED)
        }
    }

    /**
     * Moves the lifecycle to DESTROYED first, then unbinds, releases the effect, clears view
     * listeners and references, detaches the state observer and drops the callback. Afterwards
     * setup must run again before any other call does anything.
     */
    override fun destroy() {
        lifecycleHandler.onState(Lifecycle.State.DESTROYED)
        unbindUseCases()
        rotationManager = null
        setPausePreview(false)
        requestedSize = null
        context?.clear()
        context = null

        val effectHolder = cameraXEffectHandler as CameraEffectHolder
        effectHolder.effect?.processor?.release()
        effectHolder.effect = null

        val view = cameraUi as CameraPreviewHolder
        // The preview view is made visible before its references are cleared.
        view.show()
        (view.previewRef?.get() as? PreviewView)?.apply {
            setOnClickListener(null)
            setOnTouchListener(null)
        }
        view.previewRef?.clear()
        view.previewRef = null
        view.overlayRef?.clear()
        view.overlayRef = null

        (camera as CameraXController?)?.camera?.cameraInfo?.cameraState?.removeObserver(stateObserver)
        camera = null

        cameraProvider.unbind()
        cameraCallback = null
    }

    /**
     * The analyzer is cleared before unbinding so no frame reaches it once the use cases are
     * released.
     */
    private fun unbindUseCases() {
        imageAnalysis?.clearAnalyzer()
        cameraProvider.unbindAll()
        imageCapture = null
        imageAnalysis = null
        preview = null
    }

    /**
     * Computes a size that keeps the preview's ratio and fully covers the view. For a 1080x1920
     * portrait view and a ratio of 4/3, viewRatio is 1.7778, so the else branch gives width
     * 1920/1.3333, about 1440, and height 1920. The extra width spills past the view's sides.
     */
    private fun updateCameraSettings(deviceIsPortrait: Boolean, sensorOrientation: Int) {
        val viewSize = (cameraUi as CameraPreviewHolder).previewRef?.get()
            ?.let { Size(it.width, it.height) }
            ?: Size(0, 0)

        // Before the view is laid out its size is 0x0, and previewSize and cameraSettings keep
        // their earlier values.
        if (viewSize.isEmpty() == false) {
            // previewSize is unchanged when the analysis resolution is not yet known.
            imageAnalysis?.resolutionInfo?.resolution?.let {
                previewSize.width = it.width
                previewSize.height = it.height
            }

            // Scale the preview so that it covers the whole view with the preview's ratio
            val ratio = previewSize.ratio
            var scaledWidth = viewSize.width
            var scaledHeight = viewSize.height
            val viewRatio = if (scaledWidth > scaledHeight) {
                scaledWidth.toFloat() / scaledHeight
            } else {
                scaledHeight.toFloat() / scaledWidth
            }
            // For a square preview the shorter side is raised to the longer, giving a square that
            // covers the view.
            if (ratio == 1.0f) {
                if (scaledWidth > scaledHeight) scaledHeight = scaledWidth else scaledWidth = scaledHeight
            } else if (deviceIsPortrait) {
                if (ratio >= viewRatio) {
                    scaledHeight = (ratio * scaledWidth).toInt()
                } else {
                    scaledWidth = (scaledHeight / ratio).toInt()
                }
            } else if (ratio <= viewRatio) {
                scaledHeight = (scaledWidth / ratio).toInt()
            } else {
                scaledWidth = (ratio * scaledHeight).toInt()
            }

            cameraSettings.apply {
                surface = viewSize
                // In portrait the preview size is flipped so its orientation matches the screen; a
                // square size is copied as is.
                preview = if (previewSize.ratio == 1.0f) Size(previewSize.width, previewSize.height) else if (deviceIsPortrait) previewSize.flip() else previewSize.copy()
                scaledPreview = Size(scaledWidth, scaledHeight)
                isFrontFacing = isFrontFacing()
                this.sensorRotation = sensorOrientation
                capabilities = cameraCapabilities
            }

            (cameraXEffectHandler as CameraEffectHolder).effect?.processor?.setFrameSize(cameraSettings.preview)
        }
    }

    /**
     * Keeps only resolutions whose width/height exactly equals the requested size's ratio, falling
     * back to the FHD constant when none was requested. CameraX then picks the requested size, or
     * the closest lower and then higher one.
     */
    private fun getPreviewResolutionSelector(): ResolutionSelector {
        val requestedRatio = (requestedSize ?: CameraManagerInterface.FHD_CAMERA_RESOLUTION)
        return ResolutionSelector.Builder()
            .setResolutionFilter { resolutions, _ ->
                resolutions.filter { it.width.toFloat() / it.height == requestedRatio.ratio }
            }
            .setResolutionStrategy(
                ResolutionStrategy(
                    AndroidSize(requestedRatio.width, requestedRatio.height),
                    ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER
                )
            ).build()
    }

    /**
     * The filter also records whether the exact UHD size is offered, before narrowing the list to
     * UHD's ratio.
     */
    private fun getCaptureResolutionSelector(): ResolutionSelector {
        return ResolutionSelector.Builder()
            .setResolutionFilter { resolutions, _ ->
                hasHighResolutionSupport = resolutions.firstOrNull {
                    it.width == CameraManagerInterface.UHD_CAMERA_RESOLUTION.width &&
                        it.height == CameraManagerInterface.UHD_CAMERA_RESOLUTION.height
                } != null
                resolutions.filter { it.width.toFloat() / it.height == CameraManagerInterface.UHD_CAMERA_RESOLUTION.ratio }
            }
            .setResolutionStrategy(
                ResolutionStrategy(
                    AndroidSize(CameraManagerInterface.UHD_CAMERA_RESOLUTION.width, CameraManagerInterface.UHD_CAMERA_RESOLUTION.height),
                    ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER
                )
            ).build()
    }

    /**
     * The same collector is passed to the preview use case on each binding and snapshotted in
     * adjustCaptureSettings, so settings use the most recent results.
     */
    @JvmField
    val imageAnalysisCaptureCallback = CaptureResultCollector()
}
