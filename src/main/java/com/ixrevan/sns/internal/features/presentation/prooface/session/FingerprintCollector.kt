/*
 * Builds one flat string map describing the device when the fingerprint feature flag is on, and
 * returns null when it is off. Fingerprinter output goes in first, then the device, system,
 * hardware and camera info maps, each turned into strings, then an is_emulator entry.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.core.common.toStringMap
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.fingerprint.Fingerprinter
import com.ixrevan.sns.internal.fingerprint.collect
import com.ixrevan.sns.internal.log.AppLogger
import com.ixrevan.sns.internal.util.camera.XposedVirtualCameraChecker

class FingerprintCollector(
    private val fingerprinter: Fingerprinter,
    private val commonRepository: CommonRepository,
    private val cameraHelper: XposedVirtualCameraChecker
) {

    suspend fun collectFingerprint(): Map<String, String>? {
        return if (FeatureFlags.fingerprint().isEnabled()) {
            AppLogger.d("Fingerprinter", "Fingerprint is enabled, collecting...")
            // Each later putAll or assignment overwrites a key already present, so on a duplicate
            // key the later source wins, with is_emulator set last of all.
            val fp = LinkedHashMap(fingerprinter.collect())
            fp.putAll(commonRepository.deviceInfo().value().toStringMap())
            fp.putAll(commonRepository.systemInfo().value().toStringMap())
            fp.putAll(commonRepository.hardwareInfo().value().toStringMap())
            fp.putAll(cameraHelper.cameraInfo().value().toStringMap())
            fp["is_emulator"] = commonRepository.isEmulator().toString()

            AppLogger.d("Fingerprinter", "Fingerprint size: ${fp.size}")
            fp
        } else {
            AppLogger.d("Fingerprinter", "Fingerprint is disabled")
            null
        }
    }
}
