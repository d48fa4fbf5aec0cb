// Stand-in for the ID-verification SDK's public logger: writes to android.util.Log.
package com.ixrevan.sns.core

import android.util.Log

object Logger {
    @JvmStatic fun debug(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun error(tag: String, message: String, throwable: Throwable? = null) { Log.e(tag, message, throwable) }
}
