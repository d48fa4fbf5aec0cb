// Stand-in for the ixrerex SDK's camera callbacks (preview, frames, captures, errors, fallback).
package com.ixrerex.commons.camera

interface CameraCallbackInterface {
    fun onPreviewAvailable(cameraSettings: CameraSettings)
    fun onStopPreview()
    fun onPreviewFrame(frame: Frame)
    fun onCameraAvailable(available: Boolean)
    fun onCameraError(throwable: Throwable)
    fun onCaptureFrame(frame: Frame?)
    fun onCameraFallback()
}
