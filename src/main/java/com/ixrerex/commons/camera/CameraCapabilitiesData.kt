/*
 * Holds a fixed set of camera capability values, as produced by CameraCapabilities.copy,
 * defaulting to false, no white balance modes and an empty info. Equality and hashing are written
 * out so the white balance array compares by its entries rather than by reference, keeping equals
 * and hashCode consistent.
 */
package com.ixrerex.commons.camera

data class CameraCapabilitiesData(
    override val hasFlash: Boolean = false,
    override val hasMultipleCameras: Boolean = false,
    override val hasHighResolutionSupport: Boolean = false,
    override val hasExposureAndWhiteBalanceLock: Boolean = false,
    override val canAdjustFocus: Boolean = false,
    override val canAdjustExposure: Boolean = false,
    override val canAdjustWhiteBalance: Boolean = false,
    override val availableWhiteBalanceModes: Array<String> = arrayOf(),
    override val info: String = ""
) : CameraCapabilities {
    override fun toString() = defaultToString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so another CameraCapabilities implementation with equal
        // values is not equal to this one.
        if (other?.javaClass != javaClass) return false

        other as CameraCapabilitiesData

        if (hasFlash != other.hasFlash) return false
        if (hasMultipleCameras != other.hasMultipleCameras) return false
        if (hasHighResolutionSupport != other.hasHighResolutionSupport) return false
        if (hasExposureAndWhiteBalanceLock != other.hasExposureAndWhiteBalanceLock) return false
        if (canAdjustFocus != other.canAdjustFocus) return false
        if (canAdjustExposure != other.canAdjustExposure) return false
        if (canAdjustWhiteBalance != other.canAdjustWhiteBalance) return false
        // Arrays holding the same modes in the same order match; the same modes in a different
        // order do not.
        if (!availableWhiteBalanceModes.contentEquals(other.availableWhiteBalanceModes)) return false
        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hasFlash.hashCode()
        result = 31 * result + hasMultipleCameras.hashCode()
        result = 31 * result + hasHighResolutionSupport.hashCode()
        result = 31 * result + hasExposureAndWhiteBalanceLock.hashCode()
        result = 31 * result + canAdjustFocus.hashCode()
        result = 31 * result + canAdjustExposure.hashCode()
        result = 31 * result + canAdjustWhiteBalance.hashCode()
        // contentHashCode pairs with contentEquals above, so equal data gives equal hashes.
        result = 31 * result + availableWhiteBalanceModes.contentHashCode()
        result = 31 * result + info.hashCode()
        return result
    }

}
