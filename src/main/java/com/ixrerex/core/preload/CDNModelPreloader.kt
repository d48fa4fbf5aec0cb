/*
 * Bundles the CDN cache with one prebuilt download task for the preload list. PreloadListLoader
 * runs that task, and PreloadFileLoader loads single files through the cache.
 */
package com.ixrerex.core.preload

import com.ixrerex.core.ServiceLocator
import com.ixrerex.core.cdn.CDNCache
import com.ixrerex.core.cdn.CDNConfigInterface
import com.ixrerex.core.cdn.DefaultCDNConfig
import com.ixrerex.core.network.ByteArrayDownloadTask

class CDNModelPreloader(val cache: CDNCache) {

    companion object {
        internal const val TAG = "CDNModelPreloader"
    }

    /**
     * The URL joins the configured CDN base URL, the shared base path, the regex match on the
     * version text (or nothing) and ".json".
     */
    val downloadTask: ByteArrayDownloadTask = ByteArrayDownloadTask(
        "${ServiceLocator.getServiceImplementation(
            CDNConfigInterface::class.java,
            { DefaultCDNConfig() }
        ).url}${OperationClickHandler.basePath}${PopClickListener.versionRegex.find("4.14.0 (1)")?.value ?: ""}.json",
        30000
    )

}
