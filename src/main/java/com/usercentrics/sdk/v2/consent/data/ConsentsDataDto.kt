/*
 * Serializable consent payload. Settings version, timestamp (written as "timestamp") and statuses
 * are required, while action and the three string fields default to null.
 */
package com.usercentrics.sdk.v2.consent.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConsentsDataDto(
    val action: String? = null,
    val settingsVersion: String,
    @SerialName("timestamp") val timestampInMillis: Long,
    val consentString: String? = null,
    val consentMeta: String? = null,
    val consents: List<ConsentStatusDto>,
    val acString: String? = null
)
