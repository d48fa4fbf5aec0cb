/*
 * Declares the callbacks a banner uses to apply a consent decision, switch tabs, and restore
 * second-layer state.
 */
package com.usercentrics.sdk.ui.banner

import com.usercentrics.sdk.UsercentricsConsentUserResponse

interface BannerCallbacks {

    fun applyDecision(
        decision: UsercentricsConsentUserResponse?
    )

    fun selectTab(subdomainUrl: String?)

    fun restoreState(secondLayerState: SecondLayerInitialState)
}
