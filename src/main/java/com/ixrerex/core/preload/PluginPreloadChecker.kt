/*
 * Decides whether every preload asset a plugin needs is in the cache. Each asset that matches a
 * configuration is loaded concurrently on the IO dispatcher, and the check waits for all of them.
 */
package com.ixrerex.core.preload

import com.ixrerex.core.plugins.PluginType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class PluginPreloadChecker(
    private val scope: CoroutineScope,
    private val plugin: PluginType,
    private val configs: List<CDNPreloadConfiguration>,
    private val preloader: CDNModelPreloader
) {

    suspend fun check(): Boolean {
        val assetNames = PluginAssetNames.assetsByPlugin[plugin] ?: arrayOf()
        // A plugin with no listed assets passes at once.
        if (assetNames.isEmpty()) return true

        // Names are matched ignoring case. Assets without a matching configuration are dropped,
        // not failed. The result is true only if each started load returns true, so it is also
        // true when nothing matched.
        return assetNames.mapNotNull { assetName ->
            configs.find { it.name.lowercase() == assetName.lowercase() }?.let { config ->
                scope.async(Dispatchers.IO) {
                    PreloadFileLoader(preloader, config).load()
                }
            }
        }.awaitAll().all { it }
    }
}
