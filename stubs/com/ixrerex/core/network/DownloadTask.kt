// Stand-in for the ixrerex SDK's download task: fetches a url through the download service and reports progress.
package com.ixrerex.core.network

import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

interface DownloadProgressListener {
    suspend fun onProgressUpdate(progress: Float) {}
    suspend fun onProgressException(exception: Exception) {}
    suspend fun onProgressDone(result: Any?) {}
}

abstract class DownloadTask<T>(
    val url: String,
    val timeout: Int = 0,
    val callbackDispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    var progressListener: DownloadProgressListener? = null
    private var job: Job? = null

    fun setListener(listener: DownloadProgressListener?) {
        progressListener = listener
    }

    abstract suspend fun processInputStream(inputStream: InputStream, length: Int): T

    /** Downloads and processes the body; a failed download gives null after telling the listener. */
    suspend fun download(service: DownloadServiceInterface = DownloadService()): T? =
        try {
            val response = service.download(url, timeout, url)
            if (response.code !in 200..299) throw java.io.IOException("HTTP ${response.code} for $url")
            processInputStream(response.stream, response.length).also { result ->
                withContext(callbackDispatcher) { progressListener?.onProgressDone(result) }
            }
        } catch (e: Exception) {
            withContext(callbackDispatcher) { progressListener?.onProgressException(e) }
            null
        } finally {
            service.close()
        }

    fun startSync(): T? = runBlocking(Dispatchers.IO) { download() }

    fun start(scope: CoroutineScope) {
        job = scope.launch(Dispatchers.IO) { download() }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
