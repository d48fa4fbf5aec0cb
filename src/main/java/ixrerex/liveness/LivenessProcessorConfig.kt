/*
 * Holds a liveness processor's inputs: context, settings, orientation, asset buffer, scan mode,
 * optional nonce and a hardware latency that defaults to 4.
 */
package ixrerex.liveness

import com.ixrerex.core.MobileContext
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.models.LivenessSettingsModel
import java.nio.ByteBuffer

data class LivenessProcessorConfig(
    val context: MobileContext,
    val livenessSettingsModel: LivenessSettingsModel,
    val portraitMode: Boolean,
    val assets: ByteBuffer,
    val scanMode: ScanMode,
    val nonce: String?,
    val hardwareLatency: Int = 4
)
