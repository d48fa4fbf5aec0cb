// Stand-in for the ixrerex KYC SDK's entry point (com.ixrerex.sdk.IxrerexSDK): platform and root checks only.
package com.ixrerex.sdk

import android.content.Context
import java.io.File

class IxrerexSDK {
    companion object {
        private val SU_PATHS = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/app/Superuser.apk")

        /** The SDK's native liveness library is not here, so no platform is supported. */
        @JvmStatic
        fun isSupportedPlatform(context: Context): Boolean = false

        /** True when a su binary or the Superuser app is found on the device. */
        @JvmStatic
        fun isRooted(context: Context): Boolean = SU_PATHS.any { File(it).exists() }
    }
}
