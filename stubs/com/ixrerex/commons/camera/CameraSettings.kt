// Stand-in for the ixrerex SDK's camera settings: surface, preview and scaled preview sizes, facing, rotation, capabilities.
package com.ixrerex.commons.camera

class CameraSettings(
    var surface: Size = Size(0, 0),
    var preview: Size = Size(0, 0),
    var scaledPreview: Size = Size(0, 0),
    var isFrontFacing: Boolean = false,
    var sensorRotation: Int = 0,
    var capabilities: CameraCapabilities = CameraCapabilitiesData()
)

data class CaptureSettings(
    val level: ExposureLevel = ExposureLevel.AUTO,
    val distance: LensDistance = LensDistance.AUTO,
    val whiteBalance: WhiteBalance = WhiteBalance.AUTO
) : java.io.Serializable {
    /** Set on the first settings of a camera challenge, so the camera starts the challenge with them. */
    var startChallenge: Boolean = false
}
