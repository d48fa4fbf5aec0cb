// Stand-in for the ixrerex SDK's logger (com.ixrerex.commons.log.Log): writes to android.util.Log.
package com.ixrerex.commons.log

object Log {
    private const val DEFAULT_TAG = "Ixrerex"

    @JvmStatic fun v(tag: String, message: String) { android.util.Log.v(tag, message) }
    @JvmStatic fun v(message: String) = v(DEFAULT_TAG, message)
    @JvmStatic fun d(tag: String, message: String) { android.util.Log.d(tag, message) }
    @JvmStatic fun d(message: String) = d(DEFAULT_TAG, message)
    @JvmStatic fun i(tag: String, message: String) { android.util.Log.i(tag, message) }
    @JvmStatic fun i(message: String) = i(DEFAULT_TAG, message)
    @JvmStatic fun w(tag: String, message: String) { android.util.Log.w(tag, message) }
    @JvmStatic fun w(message: String) = w(DEFAULT_TAG, message)
    @JvmStatic fun e(tag: String, message: String) { android.util.Log.e(tag, message) }
    @JvmStatic fun e(message: String) = e(DEFAULT_TAG, message)
    @JvmStatic fun e(tag: String, throwable: Throwable) { android.util.Log.e(tag, throwable.message, throwable) }
    @JvmStatic fun e(tag: String, message: String, throwable: Throwable) { android.util.Log.e(tag, message, throwable) }
    @JvmStatic fun w(tag: String, throwable: Throwable) { android.util.Log.w(tag, throwable) }
    @JvmStatic fun w(tag: String, message: String, throwable: Throwable) { android.util.Log.w(tag, message, throwable) }
    @JvmStatic fun d(tag: String, throwable: Throwable) { android.util.Log.d(tag, throwable.message, throwable) }

    @JvmStatic fun printStackTrace(throwable: Throwable?) {
        if (throwable != null) android.util.Log.w(DEFAULT_TAG, throwable)
    }

    fun logThreadInfoWithMessage(message: String, tag: String, level: LogLevel) {
        val text = "[${Thread.currentThread().name}] $message"
        when (level) {
            LogLevel.OFF -> Unit
            LogLevel.VERBOSE -> v(tag, text)
            LogLevel.DEBUG -> d(tag, text)
            LogLevel.INFO -> i(tag, text)
            LogLevel.WARN -> w(tag, text)
            LogLevel.ERROR -> e(tag, text)
        }
    }
}
