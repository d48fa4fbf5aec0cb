/*
 * Passes each download callback to a list of distinct listeners in the order given, and reports
 * the rate limit as exceeded as soon as any one of them does.
 */
package com.ixrerex.core.cdn

internal class CompositeDownloadListener(
        vararg listeners: CDNDownloadListener
) : CDNDownloadListener() {

    val listeners = ArrayList<CDNDownloadListener>()

    init {
        // Listeners that are equal to one already added are dropped, so only the first one is
        // kept.
        listeners.forEach {
            if (!this.listeners.contains(it)) {
                this.listeners += it
            }
        }
    }

    override fun isRateLimitExceeded(): Boolean {
        listeners.forEach {
            if (it.isRateLimitExceeded()) {
                return true
            }
        }
        return false
    }

    /**
     * Listeners are awaited one after another; an exception from one skips the rest.
     */
    override suspend fun onProgressUpdate(progress: Float) {
        listeners.forEach {
            it.onProgressUpdate(progress)
        }
    }

    override suspend fun onProgressException(exception: Exception) {
        listeners.forEach {
            it.onProgressException(exception)
        }
    }

    override suspend fun onProgressDone(success: Boolean?) {
        listeners.forEach {
            it.onProgressDone(success)
        }
    }

}
