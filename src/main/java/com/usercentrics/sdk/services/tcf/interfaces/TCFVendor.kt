/*
 * Describes one vendor as a serializable record of read-only properties: its consent state,
 * purposes, features, restrictions, cookie and storage disclosures, and URLs.
 */
package com.usercentrics.sdk.services.tcf.interfaces

import com.usercentrics.tcf.core.model.gvl.DataRetention
import com.usercentrics.tcf.core.model.gvl.VendorUrl
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from serialized input and then take those defaults.
 * cookieRefresh and dataSharedOutsideEU default to false rather than null, so they are null only
 * when null is given explicitly.
 */
@Serializable
data class TCFVendor(
    val consent: Boolean?,
    val features: List<IdAndName>,
    val flexiblePurposes: List<IdAndName>,
    val id: Int,
    val legitimateInterestConsent: Boolean?,
    val legitimateInterestPurposes: List<IdAndName>,
    val name: String,
    val policyUrl: String,
    val purposes: List<IdAndName>,
    val restrictions: List<TCFVendorRestriction>,
    val specialFeatures: List<IdAndName>,
    val specialPurposes: List<IdAndName>,

    val showConsentToggle: Boolean,
    val showLegitimateInterestToggle: Boolean,
    val cookieMaxAgeSeconds: Double? = null,
    val usesNonCookieAccess: Boolean,
    val deviceStorageDisclosureUrl: String? = null,
    val usesCookies: Boolean = false,
    val cookieRefresh: Boolean? = false,
    val dataSharedOutsideEU: Boolean? = false,
    val dataRetention: DataRetention? = null,
    val dataCategories: List<IdAndName>,
    val vendorUrls: List<VendorUrl>
)
