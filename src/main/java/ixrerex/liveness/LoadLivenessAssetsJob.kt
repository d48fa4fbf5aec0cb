/*
 * Decides how the liveness processor gets its CDN liveness assets. The checks run in order. A
 * cancelled scope does nothing. A missing asset switches the scan part to manual face mode with
 * liveness off, then sets up extraction and overlay and finishes. An absent "livenessAssets" key
 * starts a download. Fallback mode finishes without loading. Otherwise the asset loads within the
 * settings' init timeout.
 */
package ixrerex.liveness

import com.ixrerex.core.cdn.CDNFeatureModel
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.models.LivenessScanPartModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.loadLivenessAssetsJob(processor: LivenessProcessor, finish: suspend () -> Unit) {
    val cdnFeatureModel = processor.controller.dataManager.get(CDNFeatureModel::class.java)
    val livenessAsset = cdnFeatureModel.get("livenessAssets")

    when {
        !isActive -> {
            //cancelled, do nothing
        }
        // This is checked before has(), so it wins whenever get returns null.
        livenessAsset == null -> {
            (processor.scanPartModel as LivenessScanPartModel).mode = ScanMode.FACE_MANUAL
            (processor.scanPartModel as LivenessScanPartModel).livenessEnabled = false
            processor.initExtractionAndOverlay()
            finish()
        }
        !cdnFeatureModel.has("livenessAssets") -> {
            processor.downloadAssets(cdnFeatureModel, finish)
        }
        (processor.scanPartModel as LivenessScanPartModel).isFallbackEnabled -> {
            finish()
        }
        else -> {
            try {
                livenessAsset.load(
                    processor.controller.context,
                    processor.livenessSettingsModel.modelInitTimeoutInMs
                )
                finish()
            } catch (e: Exception) {
                // A failed load falls back to a download, which is handed finish instead of finish
                // being called here.
                processor.downloadAssets(cdnFeatureModel, finish)
            }
        }
    }
}
