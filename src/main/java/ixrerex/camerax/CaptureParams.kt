/*
 * An immutable snapshot of camera values that the controller scales or restores: exposure time,
 * ISO, aperture, AF mode, focus distance and optional color correction data. toString prints one
 * labelled field per line.
 */
package ixrerex.camerax

import android.hardware.camera2.params.ColorSpaceTransform
import android.hardware.camera2.params.RggbChannelVector

data class CaptureParams(
    val shutterSpeedInNs: Long,
    val iso: Int,
    val aperture: Float,
    val afMode: Int,
    val lensDistance: Float,
    val colorSpaceTransform: ColorSpaceTransform?,
    val rggbChannelVector: RggbChannelVector?
) {
    override fun toString(): String {
        return """
        | shutterSpeedInNs: $shutterSpeedInNs
        | iso: $iso
        | aperture: $aperture
        | afMode: $afMode
        | lensDistance: $lensDistance
        | colorSpaceTransform: $colorSpaceTransform
        | rggbChannelVector: $rggbChannelVector
    """.trimIndent()
    }
}
