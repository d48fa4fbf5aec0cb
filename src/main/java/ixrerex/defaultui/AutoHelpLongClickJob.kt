/*
 * Waits ten seconds, then long-presses the help button unless scanning has reached the scan view
 * or a bottom sheet is open.
 */
package ixrerex.defaultui

import android.view.View
import com.ixrerex.defaultui.view.IDScanFragment
import com.ixrerex.sdk.enums.IxrerexScanStep
import kotlinx.coroutines.delay

private suspend fun autoHelpLongClick(idScanFragment: IDScanFragment) {
    delay(10000)
    if (idScanFragment.ixrerexViewModel.scanStep.value != IxrerexScanStep.SCAN_VIEW && idScanFragment.bottomSheet == null) {
        idScanFragment.helpButton?.performLongClick()
    }
}
