// Stand-in for the ixrerex SDK's stream helpers (quiet close, gzip).
package com.ixrerex.core.util

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.util.zip.GZIPOutputStream

/** Closes, ignoring any error. */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (_: Exception) {
    }
}

/** The UTF-8 bytes of [text], gzip-compressed. */
fun toGzip(text: String): ByteArray =
    ByteArrayOutputStream().also { bytes -> GZIPOutputStream(bytes).use { it.write(text.toByteArray(Charsets.UTF_8)) } }.toByteArray()
