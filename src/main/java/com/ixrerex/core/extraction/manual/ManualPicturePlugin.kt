/*
 * Supplies manual picture extraction: a ManualPictureClient built from the controller's context
 * and scope provider, paired with a JVisionOverlay that has center crop turned on.
 */
package com.ixrerex.core.extraction.manual

import androidx.annotation.Keep
import com.ixrerex.core.Controller
import com.ixrerex.core.MobileContext
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.overlay.JVisionOverlay
import com.ixrerex.core.overlay.Overlay
import com.ixrerex.core.plugins.ExtractionPlugin

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public class ManualPicturePlugin : ExtractionPlugin {
  override fun getVersion(): String = "4.14.0 (1)"
  override fun getExtractionClient(controller: Controller): ExtractionClient =
    ManualPictureClient(controller.context, controller.scopeProvider)

  override fun getOverlay(mobileContext: MobileContext): Overlay =
    JVisionOverlay(mobileContext).apply { useCenterCrop = true }
}
