// Stand-in for the ixrerex SDK's default upload resolution.
package com.ixrerex.core.models

import com.ixrerex.core.enums.UploadResolution

object UploadResolutionDefaults {
    /** Full HD, the resolution that every device can deliver. */
    @JvmField val DEFAULT = UploadResolution.FHD
}
