// Stand-in for the ixrerex SDK's device rotation manager: reads the display rotation and screen orientation.
package com.ixrerex.commons.utils

import android.content.Context
import android.content.res.Configuration
import android.view.Surface
import android.view.WindowManager
import com.ixrerex.commons.enums.ScreenAngle

class DeviceRotationManager(private val context: Context) {

    /** One of the Surface.ROTATION_* values of the default display. */
    @Suppress("DEPRECATION")
    val displayRotation: Int
        get() = (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.rotation
            ?: Surface.ROTATION_0

    val isScreenPortrait: Boolean
        get() = context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    val screenOrientation: ScreenAngle
        get() = when (displayRotation) {
            Surface.ROTATION_90 -> ScreenAngle.LANDSCAPE
            Surface.ROTATION_180 -> ScreenAngle.REVERSE_PORTRAIT
            Surface.ROTATION_270 -> ScreenAngle.REVERSE_LANDSCAPE
            else -> ScreenAngle.PORTRAIT
        }

    companion object {
        /** A tablet has a screen of at least the large size class. */
        @JvmStatic
        fun isTabletDevice(context: Context): Boolean =
            (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
