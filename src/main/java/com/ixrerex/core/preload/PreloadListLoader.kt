/*
 * Downloads the version-specific preload list and turns it into configurations. The download runs
 * synchronously on the calling thread using the preloader's shared task.
 */
package com.ixrerex.core.preload

import com.ixrerex.commons.log.Log
import com.ixrerex.core.util.map
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PreloadListLoader(private val preloader: CDNModelPreloader) {

    fun load(): List<CDNPreloadConfiguration>? {
        val byteArrayDownloadTask = preloader.downloadTask
        byteArrayDownloadTask.setListener(CategoryItemsPage(preloader))
        val data = byteArrayDownloadTask.startSync()
        // A failed download gives null, which is kept apart from an empty list.
        if (data == null) {
            Log.w(CDNModelPreloader.TAG, "Problem loading preload configuration for version ${PopClickListener.versionRegex.find("4.14.0 (1)")?.value ?: ""}. Please ensure the file exists!")
            return null
        }
        // Malformed JSON gives an empty array, so the caller gets an empty list rather than null.
        val configurationDataArray = try {
            JSONArray(String(data))
        } catch (ignored: JSONException) {
            JSONArray()
        }
        // Each array element is turned into a configuration through
        // CDNPreloadConfiguration.fromJson.
        return configurationDataArray.map { it: JSONObject -> parseConfig(it) }
    }
    companion object {
        private fun parseConfig(json: JSONObject): CDNPreloadConfiguration {
            return CDNPreloadConfiguration.fromJson(json)
        }
    }
}
