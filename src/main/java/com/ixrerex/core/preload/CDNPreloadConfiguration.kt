/*
 * Maps one JSON entry of the preload list to a CDN file description. The "feature", "file" and
 * "hash" keys become name, file and checksum.
 */
package com.ixrerex.core.preload

import com.ixrerex.core.cdn.CDNFileInterface
import org.json.JSONObject

data class CDNPreloadConfiguration(
    override val name: String,
    override val file: String,
    override val checksum: String
) : CDNFileInterface {
    companion object {
        /**
         * optString yields an empty string for a missing key, so a partial entry still builds. The
         * file then becomes the bare base path. For "a.bin", the file becomes basePath + "a.bin",
         * while an already prefixed value is kept unchanged.
         */
        fun fromJson(json: JSONObject): CDNPreloadConfiguration {
            val name = json.optString("feature")
            // prefix the file with the base path unless it already starts with it
            val file = json.optString("file").let { file ->
                if (file.startsWith(OperationClickHandler.basePath)) file
                else OperationClickHandler.basePath + file
            }
            val checksum = json.optString("hash")
            return CDNPreloadConfiguration(name, file, checksum)
        }
    }
}
