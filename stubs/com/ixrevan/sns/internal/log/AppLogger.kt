// Stand-in for the ID-verification SDK's app logger: writes to android.util.Log (a remote sink such as KIBANA is
// not here, so every logger type writes locally).
package com.ixrevan.sns.internal.log

import android.util.Log

enum class LoggerType { LOGCAT, KIBANA }

class AppLogger {
    fun v(tag: String, message: String) { Log.v(tag, message) }
    fun d(tag: String, message: String) { Log.d(tag, message) }
    fun e(tag: String, message: String, throwable: Throwable? = null) { Log.e(tag, message, throwable) }

    companion object {
        private val local = AppLogger()

        @JvmStatic fun getLogger(type: LoggerType): AppLogger = local
        fun v(tag: String, message: String) = local.v(tag, message)
        fun d(tag: String, message: String) = local.d(tag, message)
        fun e(tag: String, message: String, throwable: Throwable? = null) = local.e(tag, message, throwable)
    }
}
