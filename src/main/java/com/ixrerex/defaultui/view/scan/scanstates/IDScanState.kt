/*
 * Rebuilds an AnimationState from a saved Bundle. It first defers to AnimationState.restore, and
 * only when that yields null does it read the stored state name to choose among four further
 * states. An unmatched or missing name returns null.
 */
package com.ixrerex.defaultui.view.scan.scanstates

import android.os.Bundle
import com.ixrerex.sdk.data.IxrerexTiltState
import ixrerex.defaultui.AnimationState
import ixrerex.defaultui.BundleHelper
import ixrerex.defaultui.FetchFavoriteBlock
import ixrerex.defaultui.OrderItemClickListener
import ixrerex.defaultui.ScanDoneState
import ixrerex.defaultui.TiltCard

internal class IDScanState {
    companion object {

        /** Restores the scan state stored in the bundle, or null if none can be restored. */
        fun restore(savedInstance: Bundle?): AnimationState? {
            val state = AnimationState.restore(savedInstance)
            if (state != null) {
                return state
            } else {
                // Each single-letter name maps to exactly one state. Any other value, or a null
                // bundle, skips every branch and reaches the final null return.
                when (savedInstance?.getString("scanStateName")) {
                    "w" -> {
                        val tilt = savedInstance?.let {
                            BundleHelper.get(it, "scanStateTilt", IxrerexTiltState::class.java)
                        }
                        // If BundleHelper yields no tilt value, the method returns null instead of
                        // a TiltCard, so the "w" name alone is not enough to restore.
                        return tilt?.let { TiltCard(it) }
                    }

                    "v" -> {
                        return ScanDoneState
                    }

                    "u" -> {
                        return FetchFavoriteBlock
                    }

                    "t" -> {
                        return OrderItemClickListener
                    }
                }
            }

            return null
        }
    }
}
