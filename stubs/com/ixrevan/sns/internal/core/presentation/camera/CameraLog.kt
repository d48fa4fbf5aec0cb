// Stand-in for the ID-verification SDK's camera log: writes to android.util.Log.
package com.ixrevan.sns.internal.core.presentation.camera

import android.util.Log

object CameraLog {
    @JvmStatic fun v(tag: String, message: String) { Log.v(tag, message) }
    @JvmStatic fun e(tag: String, message: String, throwable: Throwable? = null) { Log.e(tag, message, throwable) }
}
