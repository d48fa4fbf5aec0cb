/*
 * Serializable record of one purpose: its text, nullable consent and legitimate-interest states,
 * which toggles to show, stack membership, and an optional stack id and vendor count.
 */
package com.usercentrics.sdk.services.tcf.interfaces

import kotlinx.serialization.Serializable

@Serializable
data class TCFPurpose(
    val purposeDescription: String,
    val illustrations: List<String>,
    val id: Int,
    val name: String,
    val consent: Boolean?,
    val isPartOfASelectedStack: Boolean,
    val legitimateInterestConsent: Boolean?,
    val showConsentToggle: Boolean,
    val showLegitimateInterestToggle: Boolean,
    val stackId: Int?,
    val numberOfVendors: Int?
)
