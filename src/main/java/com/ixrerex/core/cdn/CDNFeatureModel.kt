/*
 * Keeps a registry of named encrypted features in insertion order and passes every load, presence
 * check and removal to one shared cache, which also holds the asset manager, directory and
 * download listener. setup builds the registry from a JSON array, deletes unknown directories,
 * moves leftover model files into the cache, and then drops entries that are uncached or not meant
 * to be cached. has, the load methods, clean, clearNonCacheFiles and setup are synchronized on the
 * model instance, so their registry reads and cache calls do not interleave.
 */
package com.ixrerex.core.cdn

import android.content.res.AssetManager
import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.util.forEach
import java.io.File
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

@PersistWith("CDNFeatureModel")
class CDNFeatureModel : Serializable, StaticModel {

    /**
     * A later JSON object with the same name replaces the earlier entry but keeps its original
     * position.
     */
    internal val entries = LinkedHashMap<String, CDNEncryptedEntry>()
    private val cache = CDNCache()

    var assetManager: AssetManager?
        get() = cache.assetManager
        set(value) { cache.assetManager = value }

    var directory: File
        get() = cache.directory
        set(value) { cache.directory = value }

    var cdnDownloadListener: CDNDownloadListener?
        get() = cache.cdnDownloadListener
        set(value) { cache.cdnDownloadListener = value }

    operator fun get(feature: String) = entries[feature]

    /**
     * Returns false at the first name that is unregistered or not in the cache; an empty argument
     * list returns true.
     */
    @Synchronized
    fun has(vararg feature: String): Boolean {
        feature.forEach {
            entries[it]?.let { entry ->
                if (!cache.has(entry)) {
                    return false
                }
            } ?: return false
        }
        return true
    }

    @Suppress("unused")
    @Synchronized
    fun loadSync(feature: String, timeout: Int = 30000) =
        entries[feature]?.let { cache.loadSync(it, timeout) }

    /**
     * Unknown feature names are ignored, and no listener is called for them.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @Synchronized
    fun load(feature: String, timeout: Int = 30000, listener: CDNDownloadListener? = null) {
        entries[feature]?.let {
            cache.load(it, timeout, listener)
        }
    }

    @Synchronized
    fun clean(feature: String) {
        entries[feature]?.let {
            cache.remove(it)
        }
    }

    /**
     * clear all downloaded files with shouldCache not set to true.
     */
    @Synchronized
    fun clearNonCacheFiles() {
        entries.filterValues { !it.shouldCache }
                .values
                .toList()
                .forEach {
                    cache.remove(it)
                }
    }

    /**
     * Registers the features, deletes directories of unknown features and moves
     * leftover model files into the cache.
     */
    @Synchronized
    fun setup(features: JSONArray) {
        features.forEach<JSONObject> {
            addEntry(this, it)
        }

        val featureDirs = entries.keys.toList()
        // list() returns null when the directory is missing or unreadable, and then nothing is
        // deleted.
        directory.list()?.filterNot { featureDirs.contains(it) }?.forEach {
            File(directory, it).deleteRecursively()
        }

        entries.values.toList().forEach {
            // For name "a" and file "x/y/m.bin", the path is "a/model/m.bin".
            val file = "${it.name}/model/${it.file.substringAfterLast("/")}"
            val modelFile = File(directory, file)
            if (!modelFile.exists()) {
                return@forEach
            }
            cache.store(modelFile, it)
            // Takes the part before the first slash, "a" in the example above, so the whole
            // leftover feature directory is deleted after its model file is stored.
            val subFile = file.indexOf("/").takeIf { index ->
                index != -1
            }?.let { index ->
                file.substring(startIndex = 0, endIndex = index)
            } ?: file
            File(directory, subFile).deleteRecursively()
        }

        // After this pass, the cache keeps only entries it holds whose shouldCache is true.
        entries.values.toList().forEach {
            if (!cache.has(it) || !it.shouldCache) {
                cache.remove(it)
            }
        }
    }

    companion object {

        @JvmStatic
        private fun addEntry(model: CDNFeatureModel, `object`: JSONObject) {
            val name = `object`.getString("name")
            // A missing name, file, key or iv makes getString throw JSONException and stops setup;
            // a missing shouldCache defaults to true.
            model.entries[name] = CDNEncryptedEntry(
                    name,
                    `object`.getString("file"),
                    `object`.getString("key"),
                    `object`.getString("iv"),
                    `object`.optBoolean("shouldCache", true),
                    model.cache
            )
        }

    }
}
