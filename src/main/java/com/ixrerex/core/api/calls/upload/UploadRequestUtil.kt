/*
 * Builds part descriptors for liveness frames and single part files and hands each descriptor with
 * its file to a caller-supplied callback, which decides how the bytes are sent. Camera statistics
 * and connection data are serialized into the same descriptors by the two helpers at the end.
 */
package com.ixrerex.core.api.calls.upload

import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.ImageDataHolder
import com.ixrerex.commons.camera.ImageDataInterface
import com.ixrerex.core.camera.CameraConnectionData
import com.ixrerex.core.camera.CameraStatistics
import com.ixrerex.core.data.scan.FileDataInterface
import com.ixrerex.core.enums.UploadResolution
import com.ixrerex.core.extraction.liveness.extraction.LivenessDataModel
import com.ixrerex.core.models.DocumentScanPartModel
import com.ixrerex.core.models.FaceScanPartModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.util.getOrPut
import org.json.JSONArray
import org.json.JSONObject

internal object UploadRequestUtil {
    fun uploadLivenessFrames(
        livenessDataModel: LivenessDataModel,
        uploadPartName: String?,
        usabilityExpected: Boolean,
        uploadCallback: (JSONObject, FileDataInterface) -> Unit
    ) {
        // Null frames means no frame parts; uploadType suffixes are 1-based, e.g. name_1, name_2.
        livenessDataModel.frames?.forEachIndexed { i: Int, fileDataInterface: ImageData ->
            val json = JSONObject()
                .put("multipartName", fileDataInterface.fileName)
                .put("fileType", fileDataInterface.fileType)
                .put("uploadType", uploadPartName + "_" + (i + 1))
                .put("usabilityExpected", usabilityExpected)


            // `order` is 0-based, so the part with suffix _1 has order 0.
            fileDataInterface.getUploadMetadata()?.let { metaDataObj ->
                metaDataObj.put("order", i)
                json.put("fileMetaData", metaDataObj)
            }

            //Add cls and clsm (CallbackLoopStatistics)
            fileDataInterface.cameraDataModel?.apply {
                json.put("cls", cameraStatisticsToJson(this.frame))
                json.put("clsm", cameraStatisticsToJson(this.session))
            }

            //Add camera connection data
            fileDataInterface.cameraConnectionData?.apply {
                addCameraConnection(this, json)
            }
            uploadCallback.invoke(json, fileDataInterface)
        }
        // The blob is sent after all frames, with usability never expected.
        livenessDataModel.blob?.let {
            uploadCallback.invoke(JSONObject()
                .put("multipartName", it.fileName)
                .put("fileType", it.fileType)
                .put("uploadType", uploadPartName + "_BLOB")
                .put("usabilityExpected", false), it)
        }
    }

    /**
     * Picks the given resolution on holders before checking data, then sends one descriptor if
     * data exists; otherwise the callback is not called.
     */
    fun uploadPartFile(
        part: ScanPartModel,
        uploadPartName: String,
        bestResolution: UploadResolution,
        uploadCallback: (JSONObject, FileDataInterface) -> Unit
    ) {
        part.fileData.let {
            if (it is ImageDataHolder) {
                it.chooseResolution(bestResolution)
            }
        }
        if (part.fileData.hasData) {
            val json = JSONObject()
                .put("multipartName", part.fileData.fileName)
                .put("fileType", part.fileData.fileType)
                .put("uploadType", uploadPartName)

            // Face parts carry usability, document parts carry country and docType, and other part
            // types carry neither.
            when (part) {
                is FaceScanPartModel ->
                    json.put("usabilityExpected", part.usability)

                is DocumentScanPartModel -> {
                    json.put("country", part.country)
                    json.put("docType", part.documentType.code)
                }
            }

            //imageDataInterface might be of subclass ImageDataHolder!
            (part.fileData as? ImageDataInterface)?.let {

                //Add cls and clsm (CallbackLoopStatistics)
                it.cameraDataModel?.apply {
                    json.put("cls", cameraStatisticsToJson(this.frame))
                    json.put("clsm", cameraStatisticsToJson(this.session))
                }

                //Add camera connection data
                it.cameraConnectionData?.apply {
                    addCameraConnection(this, json)
                }
            }
            uploadCallback.invoke(json, part.fileData)
        }
    }

    /**
     * Skipped when the JSON's resolution is DEBUG; JSON with no resolution key reads as "" and is
     * included. Merges into any existing riskSignals object.
     */
    fun addCameraConnection(cameraConnectionData: CameraConnectionData, json: JSONObject) {
        // add "riskSignals" to json
        json.takeIf { it.optString("resolution") != UploadResolution.DEBUG.toString() }
            ?.also {
                // add data to "riskSignals"
                val riskSignals = it.getOrPut("riskSignals") { JSONObject() } as JSONObject
                riskSignals.put("cameraStackTrace", JSONArray(cameraConnectionData.data))
            }
    }

    /**
     * Short keys: t time, l label, y sequence flag, and for sequences p count and q duration.
     */
    fun cameraStatisticsToJson(data: CameraStatistics): JSONObject {
        val result = JSONObject()
        result.put("t", data.timestamp)
        data.label?.let {
            result.put("l", it)
        }
        result.put("y", data.sequence)
        if (data.sequence) {
            // For sequences the `t` written above is replaced by the start time.
            result.put("t", data.start_time)
            result.put("p", data.count)
            result.put("q", data.getDuration())
        }
        return result
    }
}
