/*
 * Loads one configured file synchronously through the preloader's cache and reports success.
 */
package com.ixrerex.core.preload

class PreloadFileLoader(private val preloader: CDNModelPreloader, private val configuration: CDNPreloadConfiguration) {

    fun load(): Boolean {
        return preloader.cache.loadSync(configuration)
    }
}
