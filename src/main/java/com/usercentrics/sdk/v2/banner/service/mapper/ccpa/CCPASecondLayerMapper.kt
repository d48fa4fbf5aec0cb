/*
 * Holds the inputs for the CCPA second layer: customization, controller ID, categories, services,
 * an enabled flag and legal-basis translations.
 */
package com.usercentrics.sdk.v2.banner.service.mapper.ccpa

import com.usercentrics.sdk.models.settings.LegacyService
import com.usercentrics.sdk.models.settings.PredefinedUICustomization
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import mapper.SecondLayerMapper
import ui.LogoPosition

/**
 * Settings go both to a public property and to the SecondLayerMapper superclass constructor.
 */
class CCPASecondLayerMapper(
    val settings: UsercentricsSettings,
    val customization: PredefinedUICustomization,
    val controllerId: String,
    val categories: List<UsercentricsCategory>,
    val services: List<LegacyService>,
    val isEnabled: Boolean,
    val translations: LegalBasisLocalization,
) : SecondLayerMapper(settings) {

    companion object {
        /**
         * Kept in the companion object, so every instance shares this one left alignment value.
         */
        val defaultAlignment = LogoPosition.LEFT
    }
}
