/*
 * Runs the corner-detection model on a bitmap and returns its eight raw outputs, one Recognition
 * per index, labelled "0" to "7". recognizeImage converts the bitmap into imgData, runs inference
 * into the shared 1×8 cornerScores buffer, and then copies the scores out. The log format reads
 * these as x/y pairs for the top-left, top-right, bottom-right and bottom-left corners. Calls are
 * synchronized because imgData and cornerScores are reused on every call.
 */
package com.ixrerex.core.extraction.docfinder.classifier

import android.graphics.Bitmap
import com.ixrerex.commons.log.Log
import java.nio.ByteBuffer
import java.util.Locale

internal class CornerDetectionClassifier(
    tfliteModel: ByteBuffer,
    numThreads: Int,
    inputImageSizeX: Int = IMAGE_SIZE_X,
    inputImageSizeY: Int = IMAGE_SIZE_Y
): Classifier(tfliteModel, numThreads, inputImageSizeX, inputImageSizeY) {
    companion object {
        const val IMAGE_SIZE_X = 224
        const val IMAGE_SIZE_Y = 224
    }

    /**
     * Shape [1][8] matches the model's single output row, and the buffer is written in place by
     * each inference.
     */
    private val cornerScores: Array<FloatArray> = Array(1) { FloatArray(8) }

    override fun getCurrentModelType(): ModelType = ModelType.CORNER_DETECTION

    @Synchronized
    fun recognizeImage(bitmap: Bitmap): List<Recognition> {
        val result: MutableList<Recognition> = ArrayList()
        // When the classifier is inactive, an empty list is returned and the model is not touched.
        if (isActive()) {
            // Preprocess the image data from 0-255 int to normalized float based
            // on the provided parameters.
            convertBitmapToByteBuffer(bitmap)
            val inferenceStart = System.currentTimeMillis()

            runInference()

            Log.v(
                "CornerDetectionClassifier",
                "Running inference took " + (System.currentTimeMillis() - inferenceStart) + "ms"
            )
            for (i in 0..7) {
                result.add(Recognition(i.toString(), null, cornerScores[0][i]))
            }
        }

        return result
    }

    override fun runInference() {
        try {
            // With no interpreter the call is skipped and cornerScores keeps its earlier contents.
            tflite?.run(imgData, cornerScores)

            Log.v(
                "CornerDetectionClassifier",
                String.format(
                    Locale.US,
                    "TL(%f, %f), TR(%f, %f), BR(%f, %f), BL(%f, %f)",
                    cornerScores[0][0], cornerScores[0][1],
                    cornerScores[0][2], cornerScores[0][3],
                    cornerScores[0][4], cornerScores[0][5],
                    cornerScores[0][6], cornerScores[0][7]
                )
            )
        } catch (e: IllegalArgumentException) {
            Log.w("CornerDetectionClassifier", "Error on running inference", e)
        }
    }
}
