package com.zalnotix.module.core.utils.track

import android.content.Context
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.a0_2
import com.usercentrics.sdk.b0_2
import com.usercentrics.sdk.y_2

/**
 * 需要收集授权时显示第一层授权弹窗，否则提交已有的授权
 */
internal class ConsentReadyHandler(private val context: Context) :
    (UsercentricsReadyStatus) -> Unit {
    override operator fun invoke(status: UsercentricsReadyStatus) {
        // When consent must be collected, the show event is tracked first and responses are routed
        // to ConsentTracker.handleConsentClick; otherwise existing consents are submitted without
        // prompting.
        if (status.shouldCollectConsent) {
            EventTracker.trackPrivacySetting("show", "none", ConsentTracker.source)

            val tracker = ConsentTracker
            val banner = a0_2(
                this.context,
                com.usercentrics.sdk.c_2(com.usercentrics.sdk.j_2(true, 3071), null, 14)
            )
            banner.d = ConsentResponseAdapter(tracker)
            val sdk = y_2.a()
            if_.c_2.c(this.context, b0_2(sdk, banner, null))
        } else {
            ConsentTracker.submitConsents(status.consents)
        }
    }
}
