/*
 * Connects face-manual extraction to the core plugin system. It supplies a BaseLivenessOverlay for
 * the screen and a FaceManualClient built from the controller's context and scope provider, and
 * reports a fixed version string.
 */
package com.ixrerex.core.extraction.facemanual

import androidx.annotation.Keep
import com.ixrerex.core.Controller
import com.ixrerex.core.MobileContext
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.overlay.BaseLivenessOverlay
import com.ixrerex.core.overlay.Overlay
import com.ixrerex.core.plugins.ExtractionPlugin

@Keep
class FaceManualPlugin : ExtractionPlugin {

    override fun getOverlay(mobileContext: MobileContext): Overlay = BaseLivenessOverlay(mobileContext)

    override fun getExtractionClient(controller: Controller): ExtractionClient =
        FaceManualClient(controller.context, controller.scopeProvider)

    override fun getVersion(): String = "4.14.0 (1)"
}
