/*
 * Keeps one ImageData per upload resolution and routes every MediaRecord property through the
 * entry for the current resolution, so reads and writes follow whichever resolution is selected.
 * At construction the resolution is set by preferring UHD and falling back to FHD.
 */
package com.ixrerex.commons.camera

import java.io.Serializable
import ixrerex.core.UploadResolution

class ImageDataStore : MediaRecord, Serializable {

    var resolution: UploadResolution

    fun selectResolution(): UploadResolution {
        var result = UploadResolution.UHD

        // getImageData inserts an empty entry on a miss, so after this check the map always holds
        // a UHD entry, even when FHD is chosen.
        if (!getImageData(result).hasPath) {
            result = UploadResolution.FHD
            // Looking it up also creates the entry for the fallback resolution
            getImageData(result).hasPath
        }

        return result
    }

    fun getImageData(uploadResolution: UploadResolution): ImageData {
        return imageDataMap.getOrPut(uploadResolution) { ImageData() }
    }

    /**
     * Clears each stored entry but leaves the entries in the map and the selected resolution
     * unchanged.
     */
    override fun clear() {
        imageDataMap.values.forEach { mediaRecord ->
            mediaRecord.clear()
        }
    }

    /**
     * Writes go to the current resolution's entry and create it if absent; changing resolution
     * later makes every property read a different entry.
     */
    override var path: String
        get() = getImageData(resolution).path
        set(value) {
            getImageData(resolution).path = value
        }

    override val fileName
        get() = getImageData(resolution).fileName

    override var fileType: String
        get() = getImageData(resolution).fileType
        set(value) {
            getImageData(resolution).fileType = value
        }

    override var mimeType: String
        get() = getImageData(resolution).mimeType
        set(value) {
            getImageData(resolution).mimeType = value
        }

    override val hasPath: Boolean
        get() = getImageData(resolution).hasPath

    override var timestamp: Long?
        get() = getImageData(resolution).timestamp
        set(value) {
            getImageData(resolution).timestamp = value
        }

    /**
     * Must stay above the init block, because initializers run in source order and
     * selectResolution reads this map during init.
     */
    val imageDataMap = mutableMapOf<UploadResolution, ImageData>()

    init {
        this.resolution = selectResolution()
    }
}
