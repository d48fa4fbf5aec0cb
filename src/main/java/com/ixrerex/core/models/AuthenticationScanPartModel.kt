/*
 * A liveness scan part that is complete once livenessData has a non-null isPassed, whatever its
 * value; null livenessData counts as incomplete.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.data.ScanMode

@PersistWith("AuthenticationScanPartModel")
class AuthenticationScanPartModel(mode: ScanMode, isFallbackEnabled: Boolean) :
    LivenessScanPartModel(mode, isFallbackEnabled) {

    override val isComplete: Boolean
        get() = livenessData?.isPassed != null
}
