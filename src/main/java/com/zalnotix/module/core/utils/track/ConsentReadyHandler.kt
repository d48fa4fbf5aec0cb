/*
 * Reacts to a Usercentrics ready status. When consent still has to be collected, it reports a
 * privacy-setting show event and opens the first banner layer, whose response goes to
 * ConsentTracker.handleConsentClick. Otherwise it hands the stored consents straight to
 * ConsentTracker.submitConsents.
 */
package com.zalnotix.module.core.utils.track

import analytics.EventTracker
import android.content.Context
import com.usercentrics.sdk.BannerSettings
import com.usercentrics.sdk.GeneralStyleSettings
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsReadyStatus

/**
 * 需要收集授权时显示第一层授权弹窗，否则提交已有的授权
 */
internal class ConsentReadyHandler(private val context: Context) :
    (UsercentricsReadyStatus) -> Unit {
    override operator fun invoke(status: UsercentricsReadyStatus) {
        if (status.shouldCollectConsent) {
            EventTracker.trackPrivacySetting("show", "none", ConsentTracker.source)

            val tracker = ConsentTracker
            val banner = UsercentricsBanner(this.context, BannerSettings(GeneralStyleSettings()))
            banner.showFirstLayer(ConsentResponseAdapter(tracker))
        } else {
            ConsentTracker.submitConsents(status.consents)
        }
    }
}
