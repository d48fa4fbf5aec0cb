// Written for the vendored SDK copy: stands in for the ixrerex SDK's preload-list download listener (R8 name).
package com.ixrerex.core.preload

import com.ixrerex.commons.log.Log
import com.ixrerex.core.network.DownloadProgressListener

/** Logs a failed download of the preloader's list; the loader then goes on without it. */
class CategoryItemsPage(private val preloader: CDNModelPreloader) : DownloadProgressListener {
    override suspend fun onProgressException(exception: Exception) {
        Log.w(CDNModelPreloader.TAG, "Preload list download from ${preloader.downloadTask.url} failed: $exception")
    }
}
