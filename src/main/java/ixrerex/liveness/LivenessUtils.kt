/*
 * Stateless helpers for the liveness flow. One maps a LivenessProcessorConfig to a premium or
 * standard configuration object. Two others write ByteBuffer payloads from a DaClient2 event into
 * files in the data directory, using the context's session key, and wrap them as image or file
 * records. The last turns frame metadata and a light reading into string pairs, keeping only the
 * values that are present.
 */
package ixrerex.liveness

import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.FileUtil
import com.ixrerex.core.MobileContext
import com.ixrerex.core.camera.CameraConnectionData
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.scan.FileData
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.sensors.LIGHT_SENSOR_DEFAULT_VALUE
import com.ixrerex.liveness.DaClient2
import com.ixrerex.liveness.PhotinusConfigurations
import com.ixrerex.liveness.PoseCheckConfigurations
import com.ixrerex.liveness.PremiumLivenessConfigurations
import com.ixrerex.liveness.StandardLivenessConfigurations
import com.ixrerex.liveness.image.LivenessImageData
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

internal object LivenessUtils {

    /**
     * Builds premium settings only when the scan mode is IXREREX_PREMIUM and a nonce is present.
     * Every other case gets standard settings. The near/far and face width values come from the
     * portrait or landscape block, chosen by portraitMode.
     */
    fun buildConfigurations(config: LivenessProcessorConfig) =
        with(config) {
            // The else branch yields null, and a premium mode with a null nonce also yields null
            // through ?.let. Both cases fall through to the elvis below and get standard settings.
            when (scanMode) {
                ScanMode.IXREREX_PREMIUM -> {
                    this.nonce?.let { nonce ->
                        this.livenessSettingsModel.let {
                            // Every field except photinusConfigurations is built exactly as in the
                            // standard branch below, so an edit to one branch must be copied to
                            // the other.
                            PremiumLivenessConfigurations(
                                delayBetweenDistanceInMs = it.delayBetweenDistanceInMs.toInt(),
                                requiredDistanceMovementRatio = it.requiredDistanceMovementRatio.toFloat(),
                                nearFarCutOffPoint = (if (portraitMode) it.portrait else it.landscape).normalizedNearFarCutOffPoint.toFloat(),
                                initialFaceWidthRatioMin = (if (portraitMode) it.portrait else it.landscape).initialFaceWidthRatioMin.toFloat(),
                                initialFaceWidthRatioMax = (if (portraitMode) it.portrait else it.landscape).initialFaceWidthRatioMax.toFloat(),
                                poseCheckConfigurations = PoseCheckConfigurations(
                                    minPitch = it.minimumPitch,
                                    maxPitch = it.maximumPitch,
                                    minYaw = it.minimumYaw,
                                    maxYaw = it.maximumYaw,
                                    maxCenterDelta = it.maxFaceCenterDifference.toFloat()
                                ),
                                photinusConfigurations = PhotinusConfigurations(
                                    nonce = nonce,
                                    hardwareLatency = it.hardwareLatency
                                )
                            )
                        }
                    }
                }
                else -> null
            } ?: this.livenessSettingsModel.let {
                // Delay and distance values are narrowed with toInt/toFloat, while pitch and yaw
                // bounds are passed through unconverted.
                StandardLivenessConfigurations(
                    delayBetweenDistanceInMs = it.delayBetweenDistanceInMs.toInt(),
                    requiredDistanceMovementRatio = it.requiredDistanceMovementRatio.toFloat(),
                    nearFarCutOffPoint = (if (portraitMode) it.portrait else it.landscape).normalizedNearFarCutOffPoint.toFloat(),
                    initialFaceWidthRatioMin = (if (portraitMode) it.portrait else it.landscape).initialFaceWidthRatioMin.toFloat(),
                    initialFaceWidthRatioMax = (if (portraitMode) it.portrait else it.landscape).initialFaceWidthRatioMax.toFloat(),
                    poseCheckConfigurations = PoseCheckConfigurations(
                        minPitch = it.minimumPitch,
                        maxPitch = it.maximumPitch,
                        minYaw = it.minimumYaw,
                        maxYaw = it.maximumYaw,
                        maxCenterDelta = it.maxFaceCenterDifference.toFloat()
                    )
                )
            }
        }

    /**
     * Saves every attribute whose name is liveness_ followed only by digits, in
     * LivenessFileComparator order. An entry is kept only if its value is a ByteBuffer and a
     * string "<name>_type" attribute exists; anything else is skipped silently. The result is an
     * empty array when nothing qualifies.
     */
    fun extractImages(
        event: DaClient2.Event,
        context: MobileContext,
        map: ConcurrentHashMap<Long, CameraConnectionData>?): Array<ImageData> {

        val result = mutableListOf<ImageData>()
        // Attribute name of the best selfie. When it is absent, no image gets marked as best.
        val bestPhotoKey = (event["best_image"] as? String)
        // The regex keeps "liveness_3" but drops companion keys such as "liveness_3_type" and
        // "liveness_blob".
        event.attributes
            .filter { "^liveness_[0-9]+$".toRegex().matches(it.first) }
            .sortedWith(LivenessFileComparator())
            .forEach { (name, value) ->
                (event[name + "_type"] as? String)?.let { mimeType ->
                    (value as? ByteBuffer)?.let { buffer ->
                        try {
                            Log.v("Adding $name")
                            // A missing timestamp falls back to the current time. A non-numeric
                            // one throws inside the try, so only this image is dropped.
                            val timestamp = (event[name + "_timestamp"] as? String)?.toLong() ?: System.currentTimeMillis()
                            // For example, name "liveness_3" with timestamp 1700 gives
                            // "tmp_1700_3", because removePrefix leaves "_3".
                            val processedName = "tmp_${timestamp}${name.removePrefix("liveness")}"
                            val file = File(Environment.getDataDirectory(context), processedName)
                            FileUtil.saveToFile(buffer, file, context.sessionKey)
                            result.add(LivenessImageData().apply {
                                data = file.absolutePath
                                setMimeType(mimeType)
                                // Mime types other than webp and jpeg keep their mime type but get
                                // an empty fileType.
                                fileType = when {
                                    mimeType == "image/webp" -> "WEBP"
                                    mimeType == "image/jpeg" -> "JPEG"
                                    else -> ""
                                }
                                // For example, if best_image is "liveness_2", only the image from
                                // that attribute is flagged.
                                isBestSelfie = name == bestPhotoKey
                                this.timestamp = timestamp
                                // Camera data is looked up by the exact timestamp. A null map or a
                                // missing key leaves the field null.
                                cameraConnectionData = map?.get(timestamp)
                            })
                        } catch (e: Exception) {
                            // A failure on one image is logged and skipped, and the remaining
                            // images are still processed.
                            Log.printStackTrace(e)
                        }
                    }
                }
            }
        return result.toTypedArray()
    }

    /**
     * Writes the liveness_blob ByteBuffer to a file named after the current time and returns its
     * record. It returns null when the attribute is missing or is not a ByteBuffer. Unlike
     * extractImages, save errors are not caught here and reach the caller.
     */
    fun extractBlobFile(event: DaClient2.Event, context: MobileContext): FileData? {
        val timestamp = System.currentTimeMillis()
        return ((event["liveness_blob"]) as? ByteBuffer)?.let {
            // With no _N suffix, "tmp_1700" cannot collide with an image file, whose name always
            // ends in an underscore and digits.
            val name = "tmp_$timestamp"
            val file = File(Environment.getDataDirectory(context), name)
            FileUtil.saveToFile(it, file, context.sessionKey)
            FileData().apply {
                data = file.absolutePath
                mimeType = "application/octet-stream"
                fileType = "DAT"
                this.timestamp = timestamp
            }
        }
    }

    /**
     * Zero values and the default lux count as unavailable and are omitted, so the array may be
     * empty.
     */
    fun metadataPairs(m: Frame.Metadata, lux: Float): Array<Pair<String, String>> {
        val result = mutableListOf<Pair<String, String>>()
        if (m.iso != 0) {
            result += Pair("iso", m.iso.toString())
        }
        if (m.shutterSpeed != 0L) {
            // Dividing by 1e9 turns a nanosecond count into seconds; for example, 20000000 becomes
            // "0.02".
            result += Pair("exposure_time", (m.shutterSpeed/1000000000f).toString())
        }
        if (m.aperture != 0f) {
            result += Pair("f_number", m.aperture.toString())
        }
        // A lux exactly equal to the first LIGHT_SENSOR_DEFAULT_VALUE entry is treated as no
        // reading.
        if (lux != LIGHT_SENSOR_DEFAULT_VALUE[0]) {
            result += Pair("lux", lux.toString())
        }
        return result.toTypedArray()
    }
}
