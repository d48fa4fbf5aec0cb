// Stand-in for the ixrerex SDK's plugin interfaces: a versioned plugin, and one that brings an extraction client and its overlay.
package com.ixrerex.core.plugins

import com.ixrerex.core.Controller
import com.ixrerex.core.MobileContext
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.overlay.Overlay

interface Plugin {
    fun getVersion(): String
}

interface ExtractionPlugin : Plugin {
    fun getExtractionClient(controller: Controller): ExtractionClient
    fun getOverlay(mobileContext: MobileContext): Overlay
    fun isApplicableFor(controller: Controller, scanPartModel: ScanPartModel): Boolean = true
    fun isPreloaded(controller: Controller): Boolean = false
    fun isUsable(controller: Controller): Boolean = true
    fun preload(controller: Controller) {}
    fun unload() {}
}
