/*
 * Scan state that carries a tilt state and adds it to the base state's bundle under
 * "scanStateTilt".
 */
package ixrerex.defaultui

import android.os.Bundle
import com.ixrerex.sdk.data.IxrerexTiltState

internal data class TiltCard(val tiltState: IxrerexTiltState) : IdScanStateBase() {
    override fun toBundle(): Bundle {
        return super.toBundle().apply {
            putSerializable("scanStateTilt", tiltState)
        }
    }
}
