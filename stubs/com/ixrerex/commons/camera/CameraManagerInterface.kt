// Stand-in for the ixrerex SDK's camera manager interface (what the scan view asks of the camera).
package com.ixrerex.commons.camera

import android.content.Context
import android.view.View
import com.ixrerex.commons.camera.renderer.opengl.GLUtils
import com.ixrerex.commons.camera.renderer.opengl.ShaderProvider
import com.ixrerex.sdk.enums.IxrerexCameraFacing

interface CameraManagerInterface {
    fun setup(context: Context, config: CameraManagerConfig, cameraCallback: CameraCallbackInterface)
    fun setupUiViews(context: Context, addView: (View) -> Unit)
    fun reinitCamera()
    fun adjustCaptureSettings(settings: CaptureSettings)
    fun captureImage()
    fun changeCamera()
    fun requestFocus(x: Int, y: Int)
    fun setFlash(turnFlashOn: Boolean)
    fun setPausePreview(isPausePreview: Boolean)
    fun isPausePreview(): Boolean
    fun getCollectCameraConnection(): Boolean
    fun setCollectCameraConnection(collectCameraConnection: Boolean)
    fun setCameraFacing(facing: IxrerexCameraFacing)
    fun getFrameMetadata(): Frame.Metadata
    fun isExposureAndWhiteBalanceLocked(): Boolean
    fun setExposureAndWhiteBalanceLock(lock: Boolean)
    fun getCameraCapabilities(): CameraCapabilities
    fun isFrontFacing(): Boolean
    fun getFocusing(): Boolean
    fun isFlashOn(): Boolean
    fun getCameraSettings(): CameraSettings
    fun getPreviewSize(): Size
    fun getVersion(): String
    fun fillImageData(imageData: ImageData)
    fun stopPreview(pause: Boolean)
    fun startPreview()
    fun destroy()
    fun enableShader(enable: Boolean, onEnable: (GLUtils.Program2D) -> Unit, onRender: (GLUtils.Program2D) -> Unit)
    fun setShader(shaderProvider: ShaderProvider)

    companion object {
        @JvmField val FHD_CAMERA_RESOLUTION = Size(1920, 1080)
        @JvmField val UHD_CAMERA_RESOLUTION = Size(3840, 2160)
    }
}
