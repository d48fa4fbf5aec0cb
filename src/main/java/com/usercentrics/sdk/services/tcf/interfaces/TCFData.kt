/*
 * Holds one serializable TCF snapshot: lists of features, purposes, special features, special
 * purposes, stacks and vendors, plus a tcString and a thirdPartyCount.
 */
package com.usercentrics.sdk.services.tcf.interfaces

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TCFData(
    @SerialName("features") val features: List<TCFFeature>,
    @SerialName("purposes") val purposes: List<TCFPurpose>,
    @SerialName("specialFeatures") val specialFeatures: List<TCFSpecialFeature>,
    @SerialName("specialPurposes") val specialPurposes: List<TCFSpecialPurpose>,
    @SerialName("stacks") val stacks: List<TCFStack>,
    @SerialName("vendors") val vendors: List<TCFVendor>,
    @SerialName("tcString") val tcString: String,
    @SerialName("thirdPartyCount") val thirdPartyCount: Int,
)
