package com.ixrerex.commons.camera.renderer.graphics

/**
 * Represents the properties for a particular dynamic range profile.
 *
 *
 * Instances of this class are constant for known profiles. The properties should not be
 * modified.
 */
class DynamicRange(
    val encoding: Int,
    val bitDepth: Int
) {

    override fun toString(): String {
        return "DynamicRange{encoding=" + getEncodingLabel(encoding) + ", bitDepth=" + bitDepth + "}"
    }

    companion object {
        // Encoding codes as labelled by getEncodingLabel
        val UNSPECIFIED = DynamicRange(0, 0)
        /**
         * A profile is its encoding plus bit depth: Dolby Vision uses encoding 6 at both 8 and 10
         * bits. equals is not overridden, so compare against these constants by reference.
         */
        val SDR = DynamicRange(1, 8)
        val HDR_UNSPECIFIED_10_BIT = DynamicRange(2, 10)
        val HLG_10_BIT = DynamicRange(3, 10)
        val HDR10_10_BIT = DynamicRange(4, 10)
        val HDR10_PLUS_10_BIT = DynamicRange(5, 10)
        val DOLBY_VISION_10_BIT = DynamicRange(6, 10)
        val DOLBY_VISION_8_BIT = DynamicRange(6, 8)

        /**
         * Codes outside 0..6 print as <Unknown>.
         */
        private fun getEncodingLabel(encoding: Int): String {
            return when (encoding) {
                0 -> "UNSPECIFIED"
                1 -> "SDR"
                2 -> "HDR_UNSPECIFIED"
                3 -> "HLG"
                4 -> "HDR10"
                5 -> "HDR10_PLUS"
                6 -> "DOLBY_VISION"
                else -> "<Unknown>"
            }
        }
    }
}
