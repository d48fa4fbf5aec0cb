/*
 * Receives the settings, customization and opt-out visibility flag for the CCPA first layer, with
 * left as the default logo alignment.
 */
package com.usercentrics.sdk.v2.banner.service.mapper.ccpa

import com.usercentrics.sdk.models.settings.PredefinedUICustomization
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import ui.LogoPosition

class CCPAFirstLayerMapper(
    settings: UsercentricsSettings,
    val customization: PredefinedUICustomization,
    val shouldShowOptOut: Boolean,
) {
    companion object {
        val defaultAlignment = LogoPosition.LEFT
    }
}
