/*
 * Connects a corner-finding extraction step to the controller: it builds a DocFinderClient from
 * the controller's context, scope provider and DocfinderSettingsModel, and supplies a
 * DocFinderOverlay. preload fetches the corner model through CDNFeatureModel using the CDN
 * timeout, and fetches the classifier model only when analytics is enabled. isPreloaded needs both
 * models to be present, while isUsable needs only the corner model plus the docFinderEnabled flag.
 * Analytics events record a missing corner model and any model that resolves to an asset file.
 */
package com.ixrerex.core.extraction.docfinder

import androidx.annotation.Keep
import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.core.Controller
import com.ixrerex.core.MobileContext
import com.ixrerex.core.cdn.CDNFeatureModel
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient
import com.ixrerex.core.extraction.docfinder.overlay.DocFinderOverlay
import com.ixrerex.core.models.DocfinderSettingsModel
import com.ixrerex.core.models.ExtractionModeModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.models.SettingsModel
import com.ixrerex.core.models.TimeoutModel
import com.ixrerex.core.overlay.Overlay
import com.ixrerex.core.plugins.ExtractionPlugin

@Keep
internal class DocFinderPlugin: ExtractionPlugin {
    companion object {
        /**
         * These keys must match across preload, isPreloaded and isUsable, because all three look
         * the models up in CDNFeatureModel by these strings.
         */
        const val CORNER_DETECTION_MODEL = "docfinderModel"
        const val CLASSIFIER_MODEL = "classifierOnDeviceV2"
    }

    private val version = "4.14.0 (1)"

    override fun getVersion() = version

    override fun getExtractionClient(controller: Controller): ExtractionClient {
        return DocFinderClient(
            context = controller.context,
            scopeProvider = controller.scopeProvider,
            settingsModel = controller.dataManager.get(DocfinderSettingsModel::class.java)
        )
    }

    override fun getOverlay(context: MobileContext): Overlay {
        return DocFinderOverlay(context)
    }

    /**
     * Adds no rule of its own, so the result is the ExtractionPlugin default.
     */
    override fun isApplicableFor(controller: Controller, scanPartModel: ScanPartModel): Boolean {
        return super.isApplicableFor(controller, scanPartModel)
    }

    /**
     * Both models are required here, so with analytics disabled (preload then skips the
     * classifier) this can stay false even while isUsable returns true.
     */
    override fun isPreloaded(controller: Controller): Boolean =
        controller.dataManager.get(CDNFeatureModel::class.java).has(CORNER_DETECTION_MODEL, CLASSIFIER_MODEL)

    override fun isUsable(controller: Controller): Boolean {
        val cdnModelIsAvailable = controller.dataManager.get(CDNFeatureModel::class.java).has(CORNER_DETECTION_MODEL)
        // The event is added on every call that finds the model missing, not only the first one.
        if (!cdnModelIsAvailable) {
            Analytics.add(MobileEvents.misc("docFinderModelNotAvailable"))
        }
        // The && short-circuits, so the extraction-mode flag is only read when the model is
        // available.
        return cdnModelIsAvailable && controller.dataManager.get(ExtractionModeModel::class.java).docFinderEnabled
    }

    override fun preload(controller: Controller) {
        super.preload(controller)

        val timeoutModel = controller.dataManager.get(TimeoutModel::class.java)
        val cdnFeatureModel = controller.dataManager.get(CDNFeatureModel::class.java)

        cdnFeatureModel.load(
            CORNER_DETECTION_MODEL,
            timeoutModel.cdn
        )

        val docFinderCdnEntry = cdnFeatureModel.get(CORNER_DETECTION_MODEL)
        // A null entry produces no event; the event fires only for an entry backed by an asset
        // file.
        if (docFinderCdnEntry != null && docFinderCdnEntry.isAssetFile) {
            Analytics.add(MobileEvents.misc("docFinderInBundle"))
        }

        val appSettingsModel = controller.dataManager.get(SettingsModel::class.java)
        // The classifier's presence therefore depends on the app's analytics setting.
        if (appSettingsModel.isAnalyticsEnabled) {
            cdnFeatureModel.load(
                CLASSIFIER_MODEL,
                timeoutModel.cdn
            )
            val documentClassifierEntry = cdnFeatureModel.get(CLASSIFIER_MODEL)
            if (documentClassifierEntry != null && documentClassifierEntry.isAssetFile) {
                Analytics.add(MobileEvents.misc("classifierOnDeviceInBundle"))
            }
        }
    }

    override fun unload() {
        super.unload()
    }
}
