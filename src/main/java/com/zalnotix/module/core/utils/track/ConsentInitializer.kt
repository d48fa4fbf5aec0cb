/*
 * When Usercentrics reports ready, builds a banner with default style settings for the held
 * context and opens its second layer. The user's response goes through ConsentResponseCallback to
 * ConsentTracker.handleConsentClick. The status value itself is not read.
 */
package com.zalnotix.module.core.utils.track

import android.content.Context
import com.usercentrics.sdk.BannerSettings
import com.usercentrics.sdk.GeneralStyleSettings
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsReadyStatus

/**
 * 显示第二层授权弹窗
 */
class ConsentInitializer(private val context: Context) :
    (UsercentricsReadyStatus) -> Unit {
    override operator fun invoke(status: UsercentricsReadyStatus) {
        val settings = BannerSettings(GeneralStyleSettings())
        val banner = UsercentricsBanner(this.context, settings)
        banner.showSecondLayer(ConsentResponseCallback(ConsentTracker))
    }
}
