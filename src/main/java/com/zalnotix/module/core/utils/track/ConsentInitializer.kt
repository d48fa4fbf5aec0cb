package com.zalnotix.module.core.utils.track

import android.content.Context
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.a0_2
import com.usercentrics.sdk.c0_2
import com.usercentrics.sdk.u_2
import com.usercentrics.sdk.y_2

/**
 * 显示第二层授权弹窗
 */
class ConsentInitializer(private val context: Context) :
    (UsercentricsReadyStatus) -> Unit {
    override operator fun invoke(status: UsercentricsReadyStatus) {
        val settings = com.usercentrics.sdk.c_2(
            com.usercentrics.sdk.j_2(true, 3071),
            u_2(true, 1),
            10
        )
        val banner = a0_2(this.context, settings)
        // Responses go through ConsentResponseCallback to ConsentTracker.handleConsentClick;
        // status is never read, so every status behaves the same.
        banner.d = ConsentResponseCallback(ConsentTracker)
        val sdk = y_2.a()
        if_.c_2.c(this.context, c0_2(sdk, banner))
    }
}
