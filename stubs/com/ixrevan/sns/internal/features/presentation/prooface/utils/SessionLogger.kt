// Stand-in for the ID-verification SDK's liveness-session log: writes to android.util.Log under one tag.
package com.ixrevan.sns.internal.features.presentation.prooface.utils

import android.util.Log

object SessionLogger {
    private const val TAG = "LivenessSession"

    @JvmStatic fun log(message: String) { Log.i(TAG, message) }
    @JvmStatic fun info(message: String) { Log.i(TAG, message) }
    @JvmStatic fun debug(message: String) { Log.d(TAG, message) }
    @JvmStatic fun error(message: String, throwable: Throwable? = null) { Log.e(TAG, message, throwable) }
}
