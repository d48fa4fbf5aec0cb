/*
 * Holds one captured camera frame: its raw bytes plus a Metadata record of capture settings such
 * as size, ISO, shutter speed, lens position and color transform. A frame is built either from a
 * ready Metadata or, through the secondary constructor, from loose capture parameters; that path
 * turns a camera2 ColorSpaceTransform into a nine-float array through toFloatArray. Equality and
 * hashing compare array fields by content, so frames holding different arrays with the same values
 * match. deepCopy duplicates the byte buffer and the Size, while clone copies only references.
 */
package com.ixrerex.commons.camera

import android.annotation.SuppressLint
import android.graphics.ImageFormat
import android.hardware.camera2.params.ColorSpaceTransform
import android.util.Rational
import com.ixrerex.core.camera.CameraConnectionData
import java.io.Serializable

data class Frame(
    var byteArray: ByteArray = ByteArray(0),
    var metadata: Metadata,
    var directCameraFrame: Boolean = false
) : Cloneable {

    /**
     * Shallow copy from Object.clone: the result shares byteArray and metadata with this frame, so
     * changing either one shows through both.
     */
    public override fun clone(): Any = super.clone()

    /**
     * Every field has a default, so Metadata() describes a 0 by 0 NV21 frame with zeroed settings
     * and a timestamp in epoch milliseconds taken at construction.
     */
    @Suppress("ArrayInDataClass")
    data class Metadata(
        var size: Size = Size(0, 0),
        var rotation: Int = FRAME_DATA_DEFAULT_ROTATION,
        var iso: Int = FRAME_DATA_DEFAULT_ISO,
        var shutterSpeed: Long = FRAME_DATA_DEFAULT_SHUTTER_SPEED,
        var lensPosition: Float = FRAME_DATA_DEFAULT_LENS_POSITION,
        var colorSpaceTransform: FloatArray? = null,
        var aperture: Float = FRAME_DATA_DEFAULT_APERTURE,
        var orientation: Int = FRAME_DATA_DEFAULT_ORIENTATION,
        var isPortrait: Boolean = FRAME_DATA_DEFAULT_IS_PORTRAIT,
        var imageFormat: Int = FRAME_DATA_DEFAULT_IMAGE_FORMAT,
        var timestamp: Long = System.currentTimeMillis(),
        var isFlashOn: Boolean = false,
        var cameraConnectionData: CameraConnectionData? = null
    ) : Serializable {
        // Only Size gets a fresh instance, because Size is mutable; the colorSpaceTransform array
        // and cameraConnectionData stay shared with the original.
        fun deepCopy(): Metadata = copy().apply { size = Size(size.width, size.height) }

        // trimIndent removes the common indentation but keeps the leading bar on each line.
        override fun toString(): String = """
            | size: $size
            | rotation: $rotation
            | iso: $iso
            | lensPosition: $lensPosition
            | shutterSpeed: $shutterSpeed
            | colorSpaceTransform: $colorSpaceTransform
            | aperture: $aperture
            | orientation: $orientation
            | isPortrait: $isPortrait
            | imageFormat: $imageFormat
            | timestamp: $timestamp
            | isFlashOn: $isFlashOn
            | caneraConnection: $cameraConnectionData
        """.trimIndent()

        // colorSpaceTransform is compared element by element, so two separate arrays with the same
        // nine values count as equal, while null equals only null.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as Metadata

            if (size != other.size) return false
            if (rotation != other.rotation) return false
            if (iso != other.iso) return false
            if (lensPosition != other.lensPosition) return false
            if (shutterSpeed != other.shutterSpeed) return false
            if (colorSpaceTransform != null) {
                if (other.colorSpaceTransform == null) return false
                if (!colorSpaceTransform.contentEquals(other.colorSpaceTransform)) return false
            } else if (other.colorSpaceTransform != null) return false
            if (aperture != other.aperture) return false
            if (orientation != other.orientation) return false
            if (isPortrait != other.isPortrait) return false
            if (imageFormat != other.imageFormat) return false
            if (timestamp != other.timestamp) return false
            if (isFlashOn != other.isFlashOn) return false
            if (cameraConnectionData != other.cameraConnectionData) return false

            return true
        }

        // Folds the fields in with multiplier 31 in the same order as equals, using
        // contentHashCode so arrays with equal content hash alike; a null array or null connection
        // data adds 0.
        override fun hashCode(): Int {
            var result = size.hashCode()
            result = 31 * result + rotation
            result = 31 * result + iso
            result = 31 * result + lensPosition.hashCode()
            result = 31 * result + shutterSpeed.hashCode()
            result = 31 * result + (colorSpaceTransform?.contentHashCode() ?: 0)
            result = 31 * result + aperture.hashCode()
            result = 31 * result + orientation
            result = 31 * result + isPortrait.hashCode()
            result = 31 * result + imageFormat
            result = 31 * result + timestamp.hashCode()
            result = 31 * result + isFlashOn.hashCode()
            result = 31 * result + (cameraConnectionData?.hashCode() ?: 0)
            return result
        }
    }

    // Builds the frame metadata from the individual capture parameters.
    constructor(
        byteArray: ByteArray = ByteArray(0),
        size: Size = Size(0, 0),
        rotation: Int = FRAME_DATA_DEFAULT_ROTATION,
        iso: Int = FRAME_DATA_DEFAULT_ISO,
        lensPosition: Float = FRAME_DATA_DEFAULT_LENS_POSITION,
        shutterSpeed: Long = FRAME_DATA_DEFAULT_SHUTTER_SPEED,
        colorSpaceTransform: ColorSpaceTransform? = null,
        aperture: Float = FRAME_DATA_DEFAULT_APERTURE,
        orientation: Int = FRAME_DATA_DEFAULT_ORIENTATION,
        isPortrait: Boolean = FRAME_DATA_DEFAULT_IS_PORTRAIT,
        imageFormat: Int = FRAME_DATA_DEFAULT_IMAGE_FORMAT,
        timeStamp: Long = System.currentTimeMillis()
    ) : this(
        byteArray = byteArray,
        metadata = Metadata(
            size = size,
            rotation = rotation,
            iso = iso,
            shutterSpeed = shutterSpeed,
            lensPosition = lensPosition,
            colorSpaceTransform = colorSpaceTransform?.run { toFloatArray() },
            aperture = aperture,
            orientation = orientation,
            isPortrait = isPortrait,
            imageFormat = imageFormat,
            timestamp = timeStamp
        ),
        directCameraFrame = false
    )

    /**
     * The result shares no buffer or Size with this frame; directCameraFrame is not passed and so
     * takes its default of false.
     */
    fun deepCopy() = Frame(
        byteArray = byteArray.copyOf(),
        metadata = metadata.deepCopy()
    )

    /**
     * directCameraFrame is not compared, so frames that differ only in that flag are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as com.ixrerex.commons.camera.Frame

        if (!byteArray.contentEquals(other.byteArray)) return false
        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = byteArray.contentHashCode()
        result = 31 * result + metadata.hashCode()
        return result
    }

    /**
     * Prints every byte through contentToString, so a 1000-byte buffer yields 1000 comma-separated
     * numbers.
     */
    override fun toString(): String = "Frame(byteArray=${byteArray.contentToString()}, metadata=$metadata)"
}

/**
 * Defaults shared by the Metadata fields and the secondary constructor; NV21 is the YUV format
 * constant from ImageFormat.
 */
const val FRAME_DATA_DEFAULT_SIZE_WIDTH = 0
const val FRAME_DATA_DEFAULT_SIZE_HEIGHT = 0
const val FRAME_DATA_DEFAULT_ROTATION = 0
const val FRAME_DATA_DEFAULT_ISO = 0
const val FRAME_DATA_DEFAULT_LENS_POSITION: Float = 0.0f
const val FRAME_DATA_DEFAULT_SHUTTER_SPEED = 0L
const val FRAME_DATA_DEFAULT_APERTURE = 0.0f
const val FRAME_DATA_DEFAULT_ORIENTATION = 0
const val FRAME_DATA_DEFAULT_IS_PORTRAIT = false
const val FRAME_DATA_DEFAULT_IMAGE_FORMAT = ImageFormat.NV21

/**
 * copyElements fills the nine ZERO placeholders with the 3x3 matrix in row-major order, then each
 * Rational becomes a float, so 1/2 becomes 0.5f.
 */
@SuppressLint("NewApi")
fun ColorSpaceTransform.toFloatArray(): FloatArray {
    val result = FloatArray(9)
    val tmp = Array(9) { Rational.ZERO }
    copyElements(tmp, 0)
    tmp.forEachIndexed { index, rational -> result[index] = rational.toFloat() }
    return result
}
