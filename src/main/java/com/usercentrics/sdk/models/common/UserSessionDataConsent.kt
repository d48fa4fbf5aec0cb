/*
 * Serializable record of one boolean consent status for a template, with its millisecond
 * timestamp.
 */
package com.usercentrics.sdk.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The timestamp field is encoded under the key timestamp.
 */
@Serializable
internal data class UserSessionDataConsent(
    val status: Boolean,
    val templateId: String,
    @SerialName("timestamp") val timestampInMillis: Long
)
