package com.zalnotix.easybridge.util

import java.io.Closeable
import java.io.IOException

/**
 * Runs block and returns its value, or [default] when it throws.
 */
inline fun <T> ignoreErrorTo(default: T, block: () -> T): T {
    return try {
        block()
    } catch (e: Exception) {
        default
    }
}

/**
 * Closes closeable, ignoring null and any IOException from close.
 */
fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (e: IOException) {
    }
}
