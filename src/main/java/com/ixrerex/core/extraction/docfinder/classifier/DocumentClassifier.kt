/*
 * Runs a multi-head classification model on a bitmap and reports, for each labelled output head,
 * the best label, its confidence and whether it beats a per-head threshold. The init block matches
 * the interpreter's output tensors to signature output names, then loads each head's label list
 * and a JSON threshold file from the model metadata. It also allocates one 1×N float buffer per
 * label list in classificationResultMap, keyed by position. recognizeMultiHeadOutput fills
 * imgData, runs inference into those buffers, and builds one result entry per labelsMap key,
 * locating each head's buffer by that key's position among the labelsMap keys.
 */
package com.ixrerex.core.extraction.docfinder.classifier

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.ixrerex.commons.log.Log
import java.nio.ByteBuffer
import kotlin.math.min
import org.json.JSONObject
import org.tensorflow.lite.Tensor
import org.tensorflow.lite.support.metadata.MetadataExtractor

@Keep
@Suppress("deprecation")
internal class DocumentClassifier(
    tfliteModel: ByteBuffer,
    numThreads: Int,
    inputImageSizeX: Int = IMAGE_SIZE_X,
    inputImageSizeY: Int = IMAGE_SIZE_Y
): Classifier(tfliteModel, numThreads, inputImageSizeX, inputImageSizeY) {
    companion object {
        const val IMAGE_SIZE_X = 224
        const val IMAGE_SIZE_Y = 224

        const val KEY_SIDE = "classifier"
        const val KEY_COUNTRY = "country"
        const val KEY_TYPE = "idtype"

        /**
         * Returned whenever a head's output buffer cannot be found or has the wrong form.
         */
        private val CONFIDENCE_VALUE_FALLBACK = FloatArray(0)
    }

    /**
     * Keyed by output index, and each value is a one-row Array<FloatArray> that
     * runForMultipleInputsOutputs fills in place.
     */
    private var classificationResultMap: MutableMap<Int, Any> = mutableMapOf()

    override fun getCurrentModelType(): ModelType = ModelType.CLASSIFICATION

    private fun getHighestConfidenceLabelFor(key: String): String {
        val outputMap = getOutputMapFor(key)

        // The first index holding the maximum wins, so [0.1, 0.7, 0.7] gives index 1 and the
        // second label.
        val bestMatchElementIndex = outputMap.indexOfFirst { it == getHighestConfidenceValueFor(key) }
        return when {
            bestMatchElementIndex >= 0 -> labelsMap[key]?.get(bestMatchElementIndex) ?: "-"
            else -> "-"
        }
    }

    private fun getHighestConfidenceValueFor(key: String): Float = getOutputMapFor(key).maxOf { it }

    private fun getOutputMapFor(key: String): FloatArray {
        // This relies on mutableMapOf keeping insertion order, so the nth key lines up with the
        // nth buffer allocated in init.
        val labelsIndex = labelsMap.keys.indexOf(key)
        return when {
            labelsIndex < 0 -> CONFIDENCE_VALUE_FALLBACK
            classificationResultMap.size <= labelsIndex -> CONFIDENCE_VALUE_FALLBACK
            classificationResultMap[labelsIndex] !is Array<*>
                    || (classificationResultMap[labelsIndex] as Array<*>).isEmpty() -> CONFIDENCE_VALUE_FALLBACK

            else -> (classificationResultMap[labelsIndex] as Array<FloatArray>)[0]
        }
    }

    private fun getResultEntries(): List<DocumentClassifierResult.Entry> = labelsMap.keys.map {
        DocumentClassifierResult.Entry(
            key = it,
            label = getHighestConfidenceLabelFor(it),
            confidence = getHighestConfidenceValueFor(it),
            aboveThreshold = isConfidenceValueAboveThresholdFor(it)
        )
    }

    private fun isConfidenceValueAboveThresholdFor(key: String): Boolean =
        getHighestConfidenceValueFor(key) > (thresholdMap[key] ?: 0f)

    fun recognizeMultiHeadOutput(bitmap: Bitmap): DocumentClassifierResult {
        convertBitmapToByteBuffer(bitmap)
        val classificationStartTime = System.currentTimeMillis()

        runInference()

        Log.v("DocumentClassifier", "Running inference took ${System.currentTimeMillis() - classificationStartTime}ms")
        return DocumentClassifierResult(getResultEntries())
    }

    /**
     * These are initialised before init runs because Kotlin applies property initialisers and init
     * blocks in source order; moving them below init would break it.
     */
    private val labelsMap = mutableMapOf<String, Array<String>>()
    private val thresholdMap = mutableMapOf<String, Float>()

    override fun runInference() {
        try {
            tflite?.runForMultipleInputsOutputs(arrayOf(imgData), classificationResultMap)
            labelsMap.keys.forEach {
                Log.w("DocumentClassifier", "$it: ${getHighestConfidenceLabelFor(it)}; conf: ${getHighestConfidenceValueFor(it)}")
            }
        } catch (e: IllegalArgumentException) {
            Log.w("DocumentClassifier", "Error on running inference", e)
        }
    }

    init {
        // With no interpreter the names are empty, which leaves every map empty.
        val modelOutputNames: Array<String> = tflite?.getSignatureOutputs("serving_default") ?: emptyArray()
        val modelOutputTensorList = modelOutputNames.map { tflite?.getOutputTensorFromSignature(it, "serving_default") }
        val modelOutputNamesAndTensorArrays = buildList {
            for (i in 0 until min(modelOutputTensorList.size, modelOutputNames.size)) {
                add(modelOutputNames[i] to modelOutputTensorList[i])
            }
        }
        // Puts names into the interpreter's output-index order by matching tensor names; outputs
        // whose name matches no signature output are dropped.
        val outputTensors = List<Tensor?>(tflite?.outputTensorCount ?: 0) { tflite?.getOutputTensor(it) }
        val outputNames = outputTensors.mapNotNull { outputTensor ->
            modelOutputNamesAndTensorArrays.firstOrNull { outputTensor?.name() == it.second?.name() }?.first
        }

        val metadataExtractor = MetadataExtractor(tfliteModel)
        if (metadataExtractor.hasMetadata()) {
            outputNames.forEach {
                // The first associated file whose name starts with the output name is taken; its
                // text is trimmed and split on runs of line breaks, which drops blank lines.
                val nameOfAssociatedLabelsFile = metadataExtractor.associatedFileNames.firstOrNull { fileName -> fileName.startsWith(it) }
                if (!nameOfAssociatedLabelsFile.isNullOrEmpty()) {
                    val inputStream = metadataExtractor.getAssociatedFile(nameOfAssociatedLabelsFile)
                    labelsMap[it] = inputStream.readBytes().toString(Charsets.UTF_8)
                        .trim()
                        .split("[\r\n]+".toRegex())
                        .toTypedArray()
                }
            }
            val nameOfAssociatedThresholdsFile = metadataExtractor.associatedFileNames.firstOrNull { it.startsWith("threshold") }
            val thresholdsMapJSON =
                if (!nameOfAssociatedThresholdsFile.isNullOrEmpty()) {
                    val inputStream = metadataExtractor.getAssociatedFile(nameOfAssociatedThresholdsFile)
                    inputStream.readBytes().toString(Charsets.UTF_8)
                } else {
                    ""
                }
            val jsonObject = JSONObject(thresholdsMapJSON)
            // Each label key's threshold is read from the "sdk" object as "<key>_op_threshold".
            val sdkJsonObject = (jsonObject.get("sdk") as? JSONObject) ?: JSONObject()
            labelsMap.keys.forEach {
                thresholdMap[it] = (sdkJsonObject.get("${it}_op_threshold") as Double?)?.toFloat() ?: 0f
            }
        } else {
            Log.d("DocumentClassifier", "Extractor doesn't have metadata")
        }

        // Each buffer's length is the label count, so the nth label list gets output slot n sized
        // to its number of lines.
        labelsMap.values.forEachIndexed { index, elements ->
            classificationResultMap[index] = arrayOf(FloatArray(elements.size))
        }
    }
}
