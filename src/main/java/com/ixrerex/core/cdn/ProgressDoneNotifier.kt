/*
 * Reports a successful finish to the cache's listener first, then to the optional per-call
 * listener.
 */
package com.ixrerex.core.cdn

internal class ProgressDoneNotifier(val cache: CDNCache, val listener: CDNDownloadListener?) {

    suspend fun notifyDone() {
        cache.cdnDownloadListener?.onProgressDone(true)
        listener?.onProgressDone(true)
    }

}
