// Stand-in for the ixrerex SDK's upload image resolution enum.
package com.ixrerex.core.enums

enum class UploadResolution {
    FHD, UHD, DEBUG;

    companion object {
        /** The setting's name, case ignored; an unknown or empty value gives FHD. */
        @JvmStatic fun fromString(value: String?): UploadResolution =
            entries.firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: FHD
    }
}
