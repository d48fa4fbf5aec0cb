/*
 * Builds the TCF first-layer card section from vendor and stack holders. Vendors that belong to a
 * selected stack are left out of the card list. Instead they appear as dependent sub-toggles
 * inside their stack's holder, which buildStackHolder creates. Flags from tcf2 decide whether the
 * vendor list is hidden, whether legitimate-interest toggles are hidden and whether cards carry
 * descriptions. tcf2 must be non-null, or construction throws.
 */
package com.usercentrics.sdk.v2.banner.service.mapper.tcf

import com.usercentrics.sdk.FeatureSwitch
import com.usercentrics.sdk.UsercentricsMaps
import com.usercentrics.sdk.models.settings.LegacyService
import com.usercentrics.sdk.models.settings.PredefinedUICardUI
import com.usercentrics.sdk.models.settings.PredefinedUICardUISection
import com.usercentrics.sdk.models.settings.PredefinedUICustomization
import com.usercentrics.sdk.models.settings.PredefinedUIDependantSwitchSettings
import com.usercentrics.sdk.models.settings.PredefinedUISimpleCardContent
import com.usercentrics.sdk.models.settings.PredefinedUISwitchSettingsUI
import com.usercentrics.sdk.models.settings.TCFHolder
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import ui.LogoPosition

class TCFFirstLayerMapper(
    val settings: UsercentricsSettings,
    val tcfData: TCFData,
    val customization: PredefinedUICustomization,
    val categories: List<UsercentricsCategory>,
    val services: List<LegacyService>
) {

    /**
     * True when first-layer toggles are shown. The !! throws a NullPointerException during
     * construction if tcf2 is null.
     */
    val hidesVendorList: Boolean = !settings.tcf2!!.firstLayerHideToggles
    val hideLegitimateInterestToggles: Boolean = settings.tcf2!!.hideLegitimateInterestToggles
    /**
     * Mapped from tcfData on first access and then reused. buildSection takes its own stacks
     * parameter and does not read this property.
     */
    val stacks by lazy { UsercentricsMaps.mapStacks(tcfData) }

    fun buildSection(
        header: String?,
        stacks: ArrayList<TCFHolder>,
        vendors: ArrayList<TCFHolder>
    ): PredefinedUICardUISection {
        // Vendors come before stacks in the card order. Example: vendors [A, B] and stacks [S],
        // where only B reports being part of a selected stack, give the cards [A, S].
        return PredefinedUICardUISection(
            header = header,
            cards = vendors.plus(stacks)
                .filter { !it.isPartOfASelectedStack() }
                .map {
                    // Checked for each card. When firstLayerShowDescriptions is false, the card
                    // has no content.
                    val cardContent = if (settings.tcf2!!.firstLayerShowDescriptions) {
                        PredefinedUISimpleCardContent(description = it.contentDescription)
                    } else null
                    PredefinedUICardUI(it, cardContent)
                }
        )
    }

    fun buildStackHolder(
        stack: FeatureSwitch?,
        stackIdentifiers: List<Int>,
        vendors: ArrayList<TCFHolder>
    ): TCFHolder {
        // A vendor joins only if it is flagged as part of a selected stack and its tcfId is among
        // stackIdentifiers. An empty identifier list gives no sub-toggles.
        val stackVendors: List<TCFHolder> = vendors.filter { vendor ->
            vendor.isPartOfASelectedStack() && stackIdentifiers.contains(vendor.tcfId)
        }

        // Each sub-toggle is tied to the vendor's id, and its switch is built from the vendor
        // holder itself.
        val subToggles = stackVendors.map { vendor ->
            PredefinedUIDependantSwitchSettings(
                dependentToggleId = vendor.id,
                switchUISettings = PredefinedUISwitchSettingsUI(vendor)
            )
        }
        return TCFHolder(stack, hidesVendorList, subToggles)
    }

    companion object {
        val defaultAlignment = LogoPosition.LEFT
    }
}
