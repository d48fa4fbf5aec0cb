/*
 * Turns CameraX ImageProxy frames into byte arrays. For NV21 the Y plane is copied first, row by
 * row when rows carry padding. The VU tail is then filled in one bulk copy when the U and V
 * buffers view the same memory with V first, or sample by sample otherwise. The single-plane path
 * copies the first plane whole.
 */
package com.ixrerex.camerax.utils

import androidx.camera.core.ImageProxy
import com.ixrerex.core.util.ReflectionUtil
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.experimental.inv

// Native address of a direct buffer, or -1 if it cannot be read
internal fun getDirectBufferAddress(buffer: ByteBuffer): Long {
    try {
        if (buffer.isDirect) {
            return (ReflectionUtil.getMember(Buffer::class.java, "address", buffer, true) as Number).toLong()
        }
    } catch (t: Exception) {
        // ignored
    }
    return -1
}

internal fun ImageProxy.getNv21Bytes(): ByteArray {
    val ySize = width * height
    val uvWidth = width / 2
    val uvHeight = height / 2
    // Example: 640x480 gives ySize 307200 and vuSize 153600, one V and one U byte per 2x2 block.
    val vuSize = height * width / 4 * 2
    val nv21 = ByteArray(ySize + vuSize)

    val yBuffer = planes[0].buffer
    val uBuffer = planes[1].buffer
    val vBuffer = planes[2].buffer

    var dstPos = 0

    val yRowStride = planes[0].rowStride
    if (yRowStride == width) {
        yBuffer.get(nv21, dstPos, ySize)
        dstPos += ySize
    } else {
        // Starts one stride before zero so the first pass reads row 0; each pass skips the row
        // padding and copies only width bytes.
        var srcPos = -yRowStride.toLong()
        while (dstPos < ySize) {
            srcPos += yRowStride
            yBuffer.position(srcPos.toInt())
            yBuffer.get(nv21, dstPos, width)
            dstPos += width
        }
    }

    val vRowStride = planes[2].rowStride
    val vPixelStride = planes[2].pixelStride
    if (vPixelStride == 2 && vRowStride == width) {
        // Check whether the V and U planes share one interleaved buffer, V first
        val addressFirst = getDirectBufferAddress(uBuffer)
        val addressSecond = getDirectBufferAddress(vBuffer)
        val isCbCr = if (addressFirst != -1L && addressSecond != -1L) {
            addressFirst == addressSecond + 1
        } else if (!vBuffer.isReadOnly) { // ReadOnlyBufferException would be thrown on .put().
            // Without addresses, flip V's second byte and see whether U's first byte changes with
            // it, then put the old value back.
            val savedValueByte = vBuffer.get(1)
            val valueByte = savedValueByte.inv()
            try {
                vBuffer.put(1, valueByte)
                val isCbCrCheck = uBuffer.get(0) == valueByte
                vBuffer.put(1, savedValueByte)
                isCbCrCheck
            } catch (e: Exception) {
                false  // buffer is not mutable
            }
        } else {
            false
        }
        if (isCbCr) {
            vBuffer.position(0)
            uBuffer.position(0)
            // The first V byte comes from the V buffer and the rest, U onward, from the U buffer,
            // which already holds the NV21 order.
            vBuffer.get(nv21, ySize, 1)
            uBuffer.get(nv21, ySize + 1, uBuffer.remaining())
        } else {
            for (row in 0 until uvHeight) {
                for (col in 0 until uvWidth) {
                    // Uses the V plane's strides for both planes: row 1, column 2 with row stride
                    // 640 and pixel stride 2 reads index 644.
                    val pos = row * vRowStride + col * vPixelStride
                    nv21[dstPos++] = vBuffer.get(pos)
                    nv21[dstPos++] = uBuffer.get(pos)
                }
            }
        }
    } else {
        for (row in 0 until uvHeight) {
            for (col in 0 until uvWidth) {
                val pos = row * vRowStride + col * vPixelStride
                nv21[dstPos++] = vBuffer.get(pos)
                nv21[dstPos++] = uBuffer.get(pos)
            }
        }
    }

    return nv21
}

internal fun ImageProxy.getSinglePlaneByteArray(): ByteArray {
    val buffer = planes.getOrNull(0)?.buffer
    buffer?.rewind()
    return buffer?.let {
        // Copies the full capacity after the rewind; with no planes the result is empty.
        val byteArray = ByteArray(it.capacity())
        it.get(byteArray)
        return byteArray
    } ?: ByteArray(0)
}
