/*
 * Rebuilds an AnimationState from a saved Bundle by matching its stored state name and, for states
 * that carry data, reading the extra keys saved with it. A null bundle, an unknown name, or a
 * credential mode entry that lacks either value yields null.
 */
package com.ixrerex.defaultui.view.scan.scanstates

import android.os.Bundle
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanMode
import ixrerex.defaultui.AnimationState
import ixrerex.defaultui.BundleHelper
import ixrerex.defaultui.CredentialModeState
import ixrerex.defaultui.IdentityScanState
import ixrerex.defaultui.ProcessingState
import ixrerex.defaultui.ResultState

internal class ScanState {
    companion object {

        /** Restores the scan state stored in the bundle, or null if none can be restored. */
        fun restore(savedInstance: Bundle?): AnimationState? {
            when (savedInstance?.getString("scanStateName")) {
                "M0" -> {
                    val part = savedInstance?.let {
                        BundleHelper.get(
                            it,
                            "scanStateCredentialPart",
                            IxrerexCredentialPart::class.java
                        )
                    }
                    val mode = savedInstance?.let {
                        BundleHelper.get(
                            it,
                            "scanStateScanMode",
                            IxrerexScanMode::class.java
                        )
                    }
                    // Both part and mode must be present. Otherwise control leaves the when and
                    // the method returns null rather than a partial state.
                    if (part != null && mode != null) {
                        return CredentialModeState(part, mode)
                    }
                }

                "J0" -> {
                    // Bundle.getBoolean returns false for a missing key, so a result saved without
                    // the flag restores as not showing success.
                    val showSuccess = savedInstance?.getBoolean("scanStateShowSuccess") ?: false
                    return ResultState(showSuccess)
                }

                "I0" -> {
                    val part = savedInstance?.let {
                        BundleHelper.get(
                            it,
                            "scanStateCredentialPart",
                            IxrerexCredentialPart::class.java
                        )
                    }
                    // Unlike the "M0" case, a missing part does not fail: it defaults to FRONT, so
                    // this name always restores a state.
                    return IdentityScanState(part ?: IxrerexCredentialPart.FRONT)
                }

                "L0" -> {
                    return ProcessingState
                }
            }
            return null
        }
    }
}
