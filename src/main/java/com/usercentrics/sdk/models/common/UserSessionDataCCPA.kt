/*
 * Serializable record of a CCPA string and the time it was stored, in milliseconds.
 */
package com.usercentrics.sdk.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The millisecond timestamp is encoded under the key timestamp.
 */
@Serializable
internal data class UserSessionDataCCPA(
    val ccpaString: String,
    @SerialName("timestamp") val timestampInMillis: Long
)
