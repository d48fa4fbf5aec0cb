// Stand-in for the ixrerex SDK's TensorFlow Lite classifier base: loads a CDN model into an interpreter and feeds it scaled bitmaps.
package com.ixrerex.core.extraction.docfinder.classifier

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import com.ixrerex.core.cdn.CDNDecryptException
import com.ixrerex.core.cdn.CDNEncryptedEntry
import java.io.Closeable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.tensorflow.lite.Interpreter

abstract class Classifier(
    protected val tfliteModel: ByteBuffer,
    numThreads: Int,
    private val inputImageSizeX: Int,
    private val inputImageSizeY: Int
) : Closeable {
    enum class Device { CPU, GPU, NNAPI }

    enum class ModelType { CORNER_DETECTION, CLASSIFICATION }

    data class Recognition(val id: String, val title: String?, val confidence: Float)

    protected var tflite: Interpreter? = Interpreter(tfliteModel, Interpreter.Options().setNumThreads(numThreads))

    /** The model input: RGB floats in 0..1, row by row. */
    protected val imgData: ByteBuffer =
        ByteBuffer.allocateDirect(4 * 3 * inputImageSizeX * inputImageSizeY).order(ByteOrder.nativeOrder())

    private val active = AtomicBoolean(true)

    fun isActive(): Boolean = active.get() && tflite != null

    abstract fun getCurrentModelType(): ModelType

    abstract fun runInference()

    protected fun convertBitmapToByteBuffer(bitmap: Bitmap) {
        val scaled = Bitmap.createScaledBitmap(bitmap, inputImageSizeX, inputImageSizeY, true)
        val pixels = IntArray(inputImageSizeX * inputImageSizeY)
        scaled.getPixels(pixels, 0, inputImageSizeX, 0, 0, inputImageSizeX, inputImageSizeY)
        if (scaled != bitmap) scaled.recycle()
        imgData.rewind()
        for (p in pixels) {
            imgData.putFloat(((p shr 16) and 0xFF) / 255f)
            imgData.putFloat(((p shr 8) and 0xFF) / 255f)
            imgData.putFloat((p and 0xFF) / 255f)
        }
    }

    /** Stops further inference; a running one finishes. */
    fun cancel() {
        active.set(false)
    }

    override fun close() {
        cancel()
        tflite?.close()
        tflite = null
    }

    companion object {
        /**
         * The classifier for the model of [entry]: its file from the CDN cache or the app assets, decrypted with
         * the entry's key and IV (AES/CBC, both Base64). The corner model gives a corner detector, any other a
         * document classifier.
         */
        @JvmStatic
        fun create(context: Context, entry: CDNEncryptedEntry, numThreads: Int, timeout: Long): Classifier {
            val cache = entry.cache
            val encrypted = cache.fileFor(entry).takeIf { it.exists() }?.readBytes()
                ?: (cache.assetManager ?: context.assets).open(entry.file).use { it.readBytes() }
            val model = try {
                Cipher.getInstance("AES/CBC/PKCS5Padding").run {
                    init(
                        Cipher.DECRYPT_MODE,
                        SecretKeySpec(Base64.decode(entry.key, Base64.DEFAULT), "AES"),
                        IvParameterSpec(Base64.decode(entry.iv, Base64.DEFAULT))
                    )
                    doFinal(encrypted)
                }
            } catch (e: Exception) {
                throw CDNDecryptException("Could not decrypt ${entry.name}", e)
            }
            val buffer = ByteBuffer.allocateDirect(model.size).order(ByteOrder.nativeOrder()).put(model).apply { rewind() }
            return if (entry.name == "docfinderModel") CornerDetectionClassifier(buffer, numThreads)
            else DocumentClassifier(buffer, numThreads)
        }
    }
}
