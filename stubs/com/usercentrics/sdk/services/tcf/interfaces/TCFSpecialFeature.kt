// Stand-in for the Usercentrics SDK's TCF special feature (consent-only, so no legitimate-interest fields).
package com.usercentrics.sdk.services.tcf.interfaces

import kotlinx.serialization.Serializable

@Serializable
data class TCFSpecialFeature(
    val purposeDescription: String,
    val illustrations: List<String>,
    val id: Int,
    val name: String,
    val consent: Boolean?,
    val isPartOfASelectedStack: Boolean,
    val stackId: Int?,
    val showConsentToggle: Boolean
)
