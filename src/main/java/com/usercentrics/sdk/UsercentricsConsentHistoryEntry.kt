/*
 * Serializable record of one consent decision: whether it was granted, its consent type and a
 * timestamp in milliseconds.
 */
package com.usercentrics.sdk

import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import kotlinx.serialization.Serializable

@Serializable
data class UsercentricsConsentHistoryEntry(
    val status: Boolean,
    val type: UsercentricsConsentType,
    val timestampInMillis: Long
)
