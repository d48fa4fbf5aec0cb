/*
 * Holds the TCF 2 labels and the display and consent flags as one immutable value decoded with
 * kotlinx.serialization. The leading string labels have no defaults, so they must be present in
 * the input. Every later property has a default that fills in when its key is absent.
 * hasVisibleLayerToggles is derived from the two layer hide flags, and the companion supplies the
 * publisher country code default.
 */
package com.usercentrics.sdk.v2.settings.data

import enums.FirstLayerMobileVariant
import enums.TCF2Scope
import kotlinx.serialization.Serializable

/**
 * The generated serializer covers only primary constructor properties. hasVisibleLayerToggles has
 * no backing field, so it is recomputed on each read and never encoded. Example: if
 * firstLayerHideToggles and secondLayerHideToggles are both true, it is false; if either is false,
 * it is true. Nullable properties default to null, so a missing key and an explicit null decode
 * the same way.
 */
@Serializable
internal data class TCF2Settings(
    val firstLayerTitle: String,
    val secondLayerTitle: String,
    val tabsPurposeLabel: String,
    val tabsVendorsLabel: String,
    val labelsFeatures: String,
    val labelsIabVendors: String,
    val labelsNonIabPurposes: String,
    val labelsNonIabVendors: String,
    val labelsPurposes: String,
    val vendorFeatures: String,
    val vendorLegitimateInterestPurposes: String,
    val vendorPurpose: String,
    val vendorSpecialFeatures: String,
    val vendorSpecialPurposes: String,
    val togglesConsentToggleLabel: String,
    val togglesLegIntToggleLabel: String,
    val buttonsAcceptAllLabel: String,
    val buttonsDenyAllLabel: String,
    val buttonsSaveLabel: String,
    val linksManageSettingsLabel: String,
    val linksVendorListLinkLabel: String,
    val togglesSpecialFeaturesToggleOn: String,
    val togglesSpecialFeaturesToggleOff: String,
    val firstLayerMobileVariant: FirstLayerMobileVariant? = null,
    val firstLayerHideToggles: Boolean = false,
    val secondLayerHideToggles: Boolean = false,
    val hideLegitimateInterestToggles: Boolean = false,
    val categoriesOfDataLabel: String = "",
    val dataRetentionPeriodLabel: String = "",
    val legitimateInterestLabel: String = "",
    val version: String = "",
    val examplesLabel: String = "",
    val cmpId: Int = 5,
    val cmpVersion: Int = 3,
    val showDataSharedOutsideEUText: Boolean = false,
    val dataSharedOutsideEUText: String? = null,
    val vendorIdsOutsideEUList: List<Int> = emptyList(),
    val firstLayerHideButtonDeny: Boolean? = true,
    val secondLayerHideButtonDeny: Boolean = true,
    val publisherCountryCode: String = DEFAULT_PUBLISHER_COUNTRY_CODE,
    val purposeOneTreatment: Boolean = false,
    val selectedVendorIds: List<Int> = listOf(),
    val gdprApplies: Boolean = true,
    val selectedStacks: List<Int> = listOf(),
    val scope: TCF2Scope = TCF2Scope.SERVICE,
    val disabledSpecialFeatures: List<Int> = listOf(),
    val firstLayerShowDescriptions: Boolean = false,
    val hideNonIabOnFirstLayer: Boolean = false,
    val resurfacePeriodEnded: Boolean = false,
    val resurfacePurposeChanged: Boolean = false,
    val resurfaceVendorAdded: Boolean = false,
    val firstLayerDescription: String? = null,
    val firstLayerAdditionalInfo: String? = null,
    val secondLayerDescription: String? = null,
    val appLayerNoteResurface: String? = null,
    val firstLayerNoteResurface: String? = null,
    val changedPurposes: TCF2ChangedPurposes? = null,

    /**
     * Enable Consent Mode data collection
     *
     * The default is false, so no Consent Mode data collection
     */
    val acmV2Enabled: Boolean = false,
    /**
     * Selected ad technology provider IDs
     */
    val selectedATPIds: List<Int> = emptyList()
) {
    /**
     * return True if at least one of the layer toggles is visible
     */
    val hasVisibleLayerToggles: Boolean get() = !firstLayerHideToggles || !secondLayerHideToggles

    // Keeps the default outside the constructor so that code outside the class can refer to it.
    companion object {
        /**
         * This constant is the default for publisherCountryCode, so decoded settings without that
         * key carry it. Being const, it is inlined wherever it is used.
         */
        const val DEFAULT_PUBLISHER_COUNTRY_CODE = "DE"
    }
}
