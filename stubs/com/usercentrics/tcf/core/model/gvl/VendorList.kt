// Stand-in for the Usercentrics SDK's TCF Global Vendor List and its translated declarations (the IAB GVL JSON
// shape, keyed by id), decoded by the TCF repositories.
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

@Serializable
data class VendorList(
    val lastUpdated: String? = null,
    val gvlSpecificationVersion: Int? = null,
    val vendorListVersion: Int? = null,
    val tcfPolicyVersion: Int? = null,
    val vendors: Map<String, Vendor>? = null,
    val purposes: Map<String, Purpose>? = null,
    val specialPurposes: Map<String, Purpose>? = null,
    val features: Map<String, Feature>? = null,
    val specialFeatures: Map<String, Feature>? = null,
    val stacks: Map<String, Stack>? = null
)

@Serializable
data class Declarations(
    val purposes: Map<String, Purpose>? = null,
    val specialPurposes: Map<String, Purpose>? = null,
    val features: Map<String, Feature>? = null,
    val specialFeatures: Map<String, Feature>? = null,
    val stacks: Map<String, Stack>? = null
)
