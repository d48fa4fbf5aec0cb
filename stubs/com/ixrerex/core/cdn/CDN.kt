// Stand-in for the ixrerex SDK's CDN model cache: files kept per feature on disk or in the app assets, fetched from the CDN when missing.
package com.ixrerex.core.cdn

import android.content.res.AssetManager
import com.ixrerex.core.ServiceLocator
import com.ixrerex.core.network.ByteArrayDownloadTask
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

interface CDNFileInterface {
    val name: String
    val file: String
    val checksum: String
}

interface CDNConfigInterface {
    val url: String
}

/** The CDN the SDK's models come from; a placeholder host until one is configured. */
class DefaultCDNConfig : CDNConfigInterface {
    override val url: String = "https://cdn.ixrerex.example/"
}

class CDNDecryptException(message: String, cause: Throwable? = null) : Exception(message, cause)

abstract class CDNDownloadListener {
    open fun isRateLimitExceeded(): Boolean = false
    open suspend fun onProgressUpdate(progress: Float) {}
    open suspend fun onProgressException(exception: Exception) {}
    open suspend fun onProgressDone(success: Boolean?) {}
}

open class CDNEntry(
    override val name: String,
    override val file: String,
    val shouldCache: Boolean,
    @Transient internal val cache: CDNCache
) : CDNFileInterface, Serializable {
    override val checksum: String get() = ""

    /** The file is shipped in the app's assets. */
    val isAssetFile: Boolean get() = cache.isAsset(this)

    /** The file is already on disk. */
    val isPreloadedFile: Boolean get() = cache.fileFor(this).exists()
}

/** An entry whose file is encrypted with [key] and [iv]. */
class CDNEncryptedEntry(
    name: String,
    file: String,
    val key: String,
    val iv: String,
    shouldCache: Boolean,
    cache: CDNCache
) : CDNEntry(name, file, shouldCache, cache)

class CDNCache : Serializable {
    @Transient var assetManager: AssetManager? = null
    var directory: File = File(System.getProperty("java.io.tmpdir") ?: ".", "ixrerex-cdn")
    @Transient var cdnDownloadListener: CDNDownloadListener? = null
    val lock = Any()
    val downloads = HashMap<String, Job>()
    @Transient private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun fileFor(entry: CDNFileInterface) = File(directory, "${entry.name}/${entry.file.substringAfterLast("/")}")

    fun isAsset(entry: CDNFileInterface): Boolean =
        assetManager?.let { am -> runCatching { am.open(entry.file).close() }.isSuccess } ?: false

    fun has(entry: CDNFileInterface): Boolean = fileFor(entry).exists() || isAsset(entry)

    /** Stores [file] as the file of [entry]. */
    fun store(file: File, entry: CDNFileInterface) {
        val target = fileFor(entry)
        target.parentFile?.mkdirs()
        if (!file.renameTo(target)) file.copyTo(target, overwrite = true)
    }

    fun remove(entry: CDNFileInterface) {
        fileFor(entry).delete()
    }

    private fun downloadTask(entry: CDNFileInterface, timeout: Int) = ByteArrayDownloadTask(
        ServiceLocator.getServiceImplementation(CDNConfigInterface::class.java) { DefaultCDNConfig() }.url + entry.file,
        timeout,
        Dispatchers.IO
    )

    /** True when the file is there or could be fetched. */
    fun loadSync(entry: CDNFileInterface, timeout: Int = 30000): Boolean {
        if (has(entry)) return true
        val bytes = downloadTask(entry, timeout).startSync() ?: return false
        fileFor(entry).apply { parentFile?.mkdirs() }.writeBytes(bytes)
        return true
    }

    /** Fetches the file in the background unless it is there or already being fetched. */
    fun load(entry: CDNEntry, timeout: Int = 30000, listener: CDNDownloadListener? = null) {
        if (has(entry)) {
            scope.launch { ProgressDoneNotifier(this@CDNCache, listener).notifyDone() }
            return
        }
        synchronized(lock) {
            if (downloads.containsKey(entry.name)) return
            downloads[entry.name] = scope.launch {
                val ok = loadSync(entry, timeout)
                val removal = DownloadRemovalListener(this@CDNCache, entry)
                if (ok) {
                    ProgressDoneNotifier(this@CDNCache, listener).notifyDone()
                } else {
                    val e = java.io.IOException("Could not load ${entry.name}")
                    cdnDownloadListener?.onProgressException(e)
                    listener?.onProgressException(e)
                }
                removal.onProgressDone(ok)
            }
        }
    }
}
