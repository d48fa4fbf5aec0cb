/*
 * When a download finishes, runs the base handling and then removes the entry's name from the
 * cache's downloads under the cache lock.
 */
package com.ixrerex.core.cdn

class DownloadRemovalListener(val cache: CDNCache, val entry: CDNEntry): CDNDownloadListener() {

    override suspend fun onProgressDone(success: Boolean?) {
        super.onProgressDone(success)
        synchronized(cache.lock) {
            cache.downloads.remove(entry.name)
        }
    }

}
