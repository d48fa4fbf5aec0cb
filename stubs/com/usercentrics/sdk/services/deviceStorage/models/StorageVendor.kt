// Stand-in for the Usercentrics consent SDK's stored purposes of a disclosed TCF vendor.
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable

@Serializable
data class StorageVendor(
    val legitimateInterestPurposeIds: List<Int> = emptyList(),
    val consentPurposeIds: List<Int> = emptyList(),
    val specialPurposeIds: List<Int> = emptyList(),
)
