// Stand-in for the ixrerex SDK's scan-camera listener: what the scan view hands on from the camera.
package com.ixrerex.core.interfaces

import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame

interface CameraEventListener {
    fun onPreviewAvailable(cameraSettings: CameraSettings)
    fun feedFrame(frame: Frame)
    fun cameraAvailable()
    fun cameraError(throwable: Throwable)
    /** A failed capture gives null. */
    fun captureFrame(frame: Frame?)
}
