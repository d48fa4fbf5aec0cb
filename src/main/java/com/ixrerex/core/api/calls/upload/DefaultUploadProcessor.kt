/*
 * Turns scan parts into multipart upload content. For each part it builds a JSON descriptor and
 * passes the raw bytes, with multipart headers, to `callback`. File-backed parts are recorded in
 * `parts` and inline data in `dataParts`. Both arrays, `sensorData`, `isUhd` and `metaInfo` build
 * up or are overwritten across calls on the same instance. `callback` must be set before
 * `uploadScanPart` runs, because otherwise the bytes are dropped while the descriptors are still
 * recorded. `addInstallationIds` reads the `sensorData` left by the last part that set it, so it
 * belongs after the uploads.
 */
package com.ixrerex.core.api.calls.upload

import android.content.Context
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.commons.camera.ImageDataHolder
import com.ixrerex.commons.camera.ImageDataInterface
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.FileUtil
import com.ixrerex.core.api.calls.MultipartHeaders
import com.ixrerex.core.api.calls.UploadCallback
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.scan.ByteArrayData
import com.ixrerex.core.data.scan.DataInterface
import com.ixrerex.core.data.scan.FileDataInterface
import com.ixrerex.core.enums.UploadResolution
import com.ixrerex.core.models.DigitalIdScanPartModel
import com.ixrerex.core.models.LivenessScanPartModel
import com.ixrerex.core.models.PhysicalIdScanPartModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.models.UploadSettingsModel
import com.ixrerex.core.persistence.DataManager
import com.ixrerex.core.persistence.SessionStore
import com.ixrerex.core.util.forEach
import com.ixrerex.core.util.deviceUtil
import com.ixrerex.core.util.getOrPut
import com.ixrerex.core.util.putIfNotNullOrBlank
import java.io.Serializable
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

open class DefaultUploadProcessor(
        protected val dataManager: DataManager,
        protected val sessionStore: SessionStore) : UploadProcessor {

    /**
     * Reassigned on every physical part, so it reflects only the most recently uploaded physical
     * part.
     */
    open var isUhd: Boolean = false
    var callback: UploadCallback? = null
    /**
     * One descriptor per file sent through uploadFileData; the descriptor is added even if reading
     * the file then fails.
     */
    val parts = JSONArray()
    /**
     * Descriptors for inline payloads, whose `multipartName` is the generated "dataN" name used in
     * the headers.
     */
    val dataParts = JSONArray()
    /**
     * Replaced, not merged, by each physical part that has data and by FACE_MANUAL liveness parts.
     */
    var sensorData = HashMap<String, Any>()
    private val metaInfo = MetaInfo()

    /**
     * Keys are overwritten for each image, so only the last image's camera and resolutions remain.
     */
    private fun addCameraMetadata(imageDataInterface: ImageDataInterface) {
        metaInfo.put("camera", imageDataInterface.cameraPosition?.name?.lowercase(Locale.ROOT))
        metaInfo.put("actualResolution", dataManager.get<UploadSettingsModel>().uploadImageResolution.toString())
        metaInfo.put("requestedResolution", dataManager.get<UploadSettingsModel>().requestedImageResolution.toString())
    }

    private fun uploadPhysicalPart(uploadPartName: String?, scanPartModel: PhysicalIdScanPartModel, fileDataInterface: FileDataInterface,
                                   isMain: Boolean) {

        // Only UHD when settings request UHD and the holder has UHD data; see
        // getBestImageResolution.
        val bestResolution = getBestImageResolution(fileDataInterface)

        isUhd = bestResolution == UploadResolution.UHD

        // Switches the holder to the resolution reported in the descriptor before hasData and the
        // file fields are read.
        if (fileDataInterface is ImageDataHolder) {
            fileDataInterface.chooseResolution(bestResolution)
        }

        // With no data the file part is skipped, but for main parts the document data JSON below
        // is still sent.
        if(fileDataInterface.hasData) {
            // add the part to the json, this is standard
            uploadFileWithJson(JSONObject()
                .put("multipartName", fileDataInterface.fileName)
                .put("fileType", fileDataInterface.fileType)
                .put("uploadType", uploadPartName)
                .put("country", scanPartModel.documentData?.issuingCountry.takeIf { it.isNullOrEmpty().not() }
                    ?: scanPartModel.selectionModel.country.isoCode)
                .put("idType", scanPartModel.selectionModel.physicalDocumentType.idType.name)
                .put("resolution", bestResolution.toString())
                .let {
                    // Example: with usability on, a classifier part whose image is missing or not
                    // usabilityExpected gets false, while a main part gets true.
                    when {
                        isMain ->
                            // set the usability expected according to the user setting
                            it.put("usabilityExpected", scanPartModel.usability)
                        else ->
                            // usability is only expected if the classifier image expects it as well
                            it.put("usabilityExpected",
                                scanPartModel.imageForClassifier(uploadPartName)?.usabilityExpected == true && scanPartModel.usability)
                    }
                }.also { part ->
                    val imageDataInterface = (fileDataInterface as? ImageDataInterface)
                    // Image metadata is attached as JSON under `fileMetaData`.
                    imageDataInterface?.metadata?.apply {
                        part.put("fileMetaData", this.asJson())
                    }

                    //Add cls and clsm (CallbackLoopStatistics)
                    imageDataInterface?.cameraDataModel?.apply {
                        // `cls` holds the frame statistics and `clsm` the session statistics.
                        part.put("cls", UploadRequestUtil.cameraStatisticsToJson(this.frame))
                        part.put("clsm", UploadRequestUtil.cameraStatisticsToJson(this.session))
                    }

                    //Add camera connection data
                    imageDataInterface?.cameraConnectionData?.apply {
                        // Stored under riskSignals; since this descriptor already has
                        // `resolution`, DEBUG parts get nothing here.
                        UploadRequestUtil.addCameraConnection(this, part)
                    }
                }, fileDataInterface)
        }

        // add main document data file, as well as document type / idType etc.

        if (isMain) {
            // add main doc data file
            JSONObject()
                    .apply {
                        val documentData = scanPartModel.documentData
                        // fillRequest runs first, so the idType and documentVariant put next
                        // overwrite any same keys it wrote.
                        documentData?.fillRequest(this, scanPartModel)
                        put("idType", scanPartModel.selectionModel.physicalDocumentType.idType.name)
                        put("documentVariant", scanPartModel.selectionModel.variant.variant.name)
                        // Falls back to the selected country when the extracted issuing country is
                        // null or empty.
                        putIfNotNullOrBlank("issuingCountry", documentData?.issuingCountry.takeIf { it.isNullOrEmpty().not() }
                                ?: scanPartModel.selectionModel.country.isoCode)
                    }
                    .run { toString() }
                    .also { jsonToSend ->
                        val tempName = "data" + dataParts.length()
                        // Header length is the UTF-8 byte count, which can exceed the string
                        // length for non-ASCII text.
                        notifyCallback(MultipartHeaders.create(tempName, jsonToSend.toByteArray(Charsets.UTF_8).size, "application/json; charset=UTF-8"),
                                jsonToSend, -1)
                        dataParts.put(JSONObject()
                                .put("multipartName", tempName)
                                .put("uploadType", uploadPartName))
                    }
        }
    }

    /**
     * First picks the richest available variant: UHD, then FHD, then DEBUG, defaulting to FHD for
     * non-holders or empty holders. It then maps that variant against the requested setting.
     * Example: setting FHD with UHD data gives UHD≠FHD, so FHD is returned; setting UHD with UHD
     * data returns UHD.
     */
    private fun getBestImageResolution(fileData: FileDataInterface): UploadResolution {

        @Suppress("SimplifyBooleanWithConstants")
        val bestResolution: UploadResolution = fileData.let { fileDataInterface ->
            if (fileDataInterface !is ImageDataHolder) {
                return@let UploadResolution.FHD
            }

            when (true) {
                fileDataInterface.getImageData(UploadResolution.UHD).hasData ->
                    UploadResolution.UHD
                fileDataInterface.getImageData(UploadResolution.FHD).hasData ->
                    UploadResolution.FHD
                fileDataInterface.getImageData(UploadResolution.DEBUG).hasData ->
                    UploadResolution.DEBUG
                else ->
                    UploadResolution.FHD
            }
        }

        // The first branch wins on equality, so a DEBUG setting with DEBUG data returns DEBUG
        // through it.
        return when(bestResolution) {
            dataManager.get<UploadSettingsModel>().uploadImageResolution ->
                //ideal case: the requested resolution is available, upload it
                bestResolution
            UploadResolution.DEBUG ->
                //debug data is available: upload it
                UploadResolution.DEBUG
            UploadResolution.UHD ->
                //UHD is available but was not requested: send it as FHD
                UploadResolution.FHD
            else -> UploadResolution.FHD
        }
    }

    /**
     * Without a callback the payload is silently dropped.
     */
    protected fun notifyCallback(headers: Array<String?>, content: Serializable, length: Int) {
        callback?.invoke(headers, content, length)
    }

    /**
     * Dispatches by model type; other types, including null, upload nothing.
     */
    open fun uploadScanPart(uploadPartName: String, scanPartModel: ScanPartModel?) {
        when (scanPartModel) {
            is PhysicalIdScanPartModel -> {
                // Any other name is treated as a classifier image looked up by that name.
                val isMain = listOf("FRONTSIDE", "BACKSIDE", "FACE").contains(uploadPartName)
                val fileData: DataInterface<*>?
                if (isMain) {
                    fileData = scanPartModel.fileData
                } else {
                    fileData = scanPartModel.scanResultForClassifier(uploadPartName)?.data
                }

                // Null data uploads nothing and leaves sensorData untouched.
                if (fileData != null) {
                    sensorData = scanPartModel.sensorData
                    if (fileData is FileDataInterface) {
                        uploadPhysicalPart(uploadPartName, scanPartModel, fileData, isMain)
                    } else {
                        // Gzip payloads get a suffix, e.g. "data2_gzip"; non-file data that is not
                        // ByteArrayData is not sent.
                        val tempName = "data" + dataParts.length() + if (fileData.mimeType == "application/x-gzip-compressed") "_gzip" else ""
                        if (fileData is ByteArrayData) {
                            val data = fileData.data
                            notifyCallback(MultipartHeaders.create(tempName, data.size, fileData.mimeType), data, -1)
                            dataParts.put(JSONObject()
                                    .put("multipartName", tempName)
                                    .put("uploadType", uploadPartName))
                        }
                    }
                }
            }
            is DigitalIdScanPartModel -> {
                // Only file-mode digital IDs with data are sent; first() requires at least one
                // entry in parts, otherwise it throws.
                scanPartModel.fileData.takeIf { fileData -> fileData.hasData && scanPartModel.mode == ScanMode.FILE }?.let { fileData ->
                    uploadFileWithJson(JSONObject()
                        .put("uploadType", uploadPartName)
                        .put("multipartName", fileData.fileName)
                        .put("type", scanPartModel.documentType.title)
                        .put("country", scanPartModel.country.isoCode)
                        .put("fileType", scanPartModel.parts.first().options.fileType)
                        .put("docType", scanPartModel.parts.first().options.idType)
                        .put("usabilityExpected", scanPartModel.usability), fileData)
                }
                Unit
            }
            is LivenessScanPartModel -> {
                // Among liveness modes, only manual face capture supplies sensor data.
                if (scanPartModel.mode == ScanMode.FACE_MANUAL) {
                    sensorData = scanPartModel.sensorData
                }

                // Routing helper uploads through uploadFileWithJson adds camera metadata and reads
                // the file exactly as for physical parts.
                val uploadCallback = this::uploadFileWithJson
                // The two liveness modes upload frames plus an optional blob; every other mode
                // uploads the part file at FHD.
                if (listOf(ScanMode.IXREREX_LIVENESS, ScanMode.IXREREX_PREMIUM).contains(scanPartModel.mode)) {
                    scanPartModel.livenessData?.let { livenessData ->
                        UploadRequestUtil.uploadLivenessFrames(livenessData, uploadPartName, scanPartModel.usability, uploadCallback)
                        Unit
                    }
                } else {
                    UploadRequestUtil.uploadPartFile(scanPartModel, uploadPartName, UploadResolution.FHD, uploadCallback)
                    Unit
                }
            }
            else ->
                // do nothing
                Unit
        }
    }

    /**
     * Records the descriptor first, then reads the file with the session key and passes the bytes
     * to the callback; failures are logged and rethrown.
     */
    private fun uploadFileData(json: JSONObject, fileDataInterface: FileDataInterface) {
        parts.put(json)
        try {
            val buffer = FileUtil.readFile(fileDataInterface.data, sessionStore.sessionKey)
            notifyCallback(MultipartHeaders.create(fileDataInterface.fileName, buffer.size,
                fileDataInterface.mimeType), buffer, -1)
        } catch (ex: Exception) {
            Log.e("DefaultUploadProcessor", "Error adding file data", ex)
            throw ex
        }
    }

    /**
     * Adds the installation ID, and any sensor data, to each descriptor's riskSignals, merging
     * into an existing object. An empty array returns before the ID is looked up; sessionStore
     * must also be a Context or the cast throws.
     */
    fun addInstallationIds(parts: JSONArray) {
        if (parts.length() == 0) {
            return
        }
        val installationId = deviceUtil.installationId(sessionStore as Context)
        parts.forEach<JSONObject> { jsonObject ->
            // debug parts get no risk signals
            if (jsonObject.optString("resolution") == UploadResolution.DEBUG.toString()) {
                return@forEach
            }
            jsonObject.getOrPut("riskSignals") { JSONObject() }.apply {
                put("installationId", installationId)
                if (sensorData.isNotEmpty()) {
                    // Sensor data is written only when present, as a JSON object built from the
                    // map.
                    put("sensorData", JSONObject(sensorData))
                }
            }
        }
    }

    /**
     * Camera metadata is recorded only for image data; all file data then goes through
     * uploadFileData.
     */
    private fun uploadFileWithJson(json: JSONObject, fileDataInterface: FileDataInterface) {
        if (fileDataInterface is ImageDataInterface) {
            addCameraMetadata(fileDataInterface)
        }
        uploadFileData(json, fileDataInterface)
    }
}
