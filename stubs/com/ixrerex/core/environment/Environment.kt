// Stand-in for the ixrerex SDK's environment: the SDK's data directory, native libraries (not shipped here) and CPU count.
package com.ixrerex.core.environment

import android.content.Context
import java.io.File

object Environment {
    private val loaded = HashMap<String, Boolean>()

    /** The SDK's private directory for images and models, made on first use. */
    @JvmStatic
    fun getDataDirectory(context: Context): File = File(context.filesDir, "ixrerex").apply { mkdirs() }

    /** Loads the liveness client library; false when it is not in the app (it is not shipped with this build). */
    @JvmStatic
    @JvmOverloads
    fun loadDaClientLib(context: Context, retry: Boolean = false): Boolean = load("daclient", retry)

    /** Loads the TensorFlow Lite runtime library; false when it cannot be loaded. */
    @JvmStatic
    fun loadTensorflow(context: Context): Boolean = load("tensorflowlite_jni", false)

    private fun load(library: String, retry: Boolean): Boolean = synchronized(loaded) {
        loaded[library]?.takeIf { it || !retry } ?: try {
            System.loadLibrary(library)
            true
        } catch (_: Throwable) {
            false
        }.also { loaded[library] = it }
    }
}

object CpuInfo {
    @JvmStatic
    fun getCpuCount(): Int = Runtime.getRuntime().availableProcessors()
}
