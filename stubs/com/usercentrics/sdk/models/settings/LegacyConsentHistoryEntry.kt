// Stand-in for the Usercentrics consent SDK's one entry of a service's consent history.
package com.usercentrics.sdk.models.settings

import kotlinx.serialization.Serializable

@Serializable
data class LegacyConsentHistoryEntry(
    val action: UsercentricsConsentAction,
    val status: Boolean,
    val type: UsercentricsConsentType,
    val language: String,
    val timestampInMillis: Long,
)
