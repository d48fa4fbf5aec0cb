/*
 * Holds the inputs for the TCF second layer and builds the consent and legitimate-interest
 * switches for a single holder. Toggle labels come from the tcf2 settings. Whether each switch
 * appears, and its on or off state, come from the holder.
 */
package com.usercentrics.sdk.v2.banner.service.mapper.tcf

import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.models.settings.LegacyService
import com.usercentrics.sdk.models.settings.PredefinedUICustomization
import com.usercentrics.sdk.models.settings.PredefinedUISwitchSettingsUI
import com.usercentrics.sdk.models.settings.TCFHolder
import com.usercentrics.sdk.models.tcf.TCFLabels
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import mapper.SecondLayerMapper

class TCFSecondLayerMapper(
    val customization: PredefinedUICustomization,
    val labels: TCFLabels,
    val tcfData: TCFData,
    val settings: UsercentricsSettings,
    val translations: LegalBasisLocalization,
    val controllerId: String,
    val categories: List<UsercentricsCategory>,
    val services: List<LegacyService>,
    val adTechProviders: List<AdTechProvider>
) : SecondLayerMapper(settings) {

    /**
     * Toggles show on the second layer unless secondLayerHideToggles is set. Like the next line,
     * this throws at construction if tcf2 is null.
     */
    val hasConsentToggle: Boolean = !settings.tcf2!!.secondLayerHideToggles
    val hideLegitimateInterestToggles: Boolean = settings.tcf2!!.hideLegitimateInterestToggles

    /**
     * Returns a new list on each call: the consent switch first and the legitimate-interest switch
     * second, each added only when the holder asks for it. A holder that shows neither gets an
     * empty list, and neither switch is ever locked.
     */
    fun buildSwitchSettings(holder: TCFHolder): ArrayList<PredefinedUISwitchSettingsUI> {
        val list = arrayListOf<PredefinedUISwitchSettingsUI>()

        if (holder.showConsentToggle) {
            list.add(
                PredefinedUISwitchSettingsUI(
                    id = "consent",
                    label = settings.tcf2!!.togglesConsentToggleLabel,
                    isLocked = false,
                    status = holder.consentValue
                )
            )
        }

        if (holder.showLegitimateInterestToggle) {
            list.add(
                PredefinedUISwitchSettingsUI(
                    id = "legitimateInterest",
                    label = settings.tcf2!!.togglesLegIntToggleLabel,
                    isLocked = false,
                    status = holder.legitimateInterestValue
                )
            )
        }

        return list
    }
}
