/*
 * Bundles settings, customization and default labels for the GDPR first layer, with left as the
 * default logo alignment shared by all instances.
 */
package com.usercentrics.sdk.v2.banner.service.mapper.gdpr

import com.usercentrics.sdk.models.gdpr.DefaultLabels
import com.usercentrics.sdk.models.settings.PredefinedUICustomization
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import ui.LogoPosition

class GDPRFirstLayerMapper(
    val settings: UsercentricsSettings,
    val customization: PredefinedUICustomization,
    val labels: DefaultLabels,
) {
    companion object {
        val defaultAlignment = LogoPosition.LEFT
    }
}
