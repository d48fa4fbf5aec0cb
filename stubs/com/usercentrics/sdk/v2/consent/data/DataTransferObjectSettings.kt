// Stand-in for the Usercentrics SDK's com.usercentrics.sdk.v2.consent.data.DataTransferObjectSettings (the settings part of a consent record).
package com.usercentrics.sdk.v2.consent.data

import kotlinx.serialization.Serializable

@Serializable
internal data class DataTransferObjectSettings(
    val language: String,
    val controllerId: String,
    val variantId: String?,
    val versionId: String
)
