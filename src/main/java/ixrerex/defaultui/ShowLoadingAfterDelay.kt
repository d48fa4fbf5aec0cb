package ixrerex.defaultui

import com.ixrerex.defaultui.IxrerexActivity
import com.ixrerex.defaultui.c_2
import com.ixrerex.sdk.enums.IxrerexScanMode
import kotlinx.coroutines.delay

suspend fun IxrerexActivity.showLoadingAfterDelay(delayMillis: Long) {
    delay(delayMillis)
    // Loading shows for every mode except FACE_JALLELOR, where it is skipped during the face retry
    // state.
    if (ixrerexViewModel.e()?.scanMode != IxrerexScanMode.FACE_JALLELOR) {
        loadingView?.show(c_2(this))
    } else if (ixrerexViewModel.h.value != UiState.FACE_RETRY) {
        loadingView?.show(c_2(this))
    }
}
