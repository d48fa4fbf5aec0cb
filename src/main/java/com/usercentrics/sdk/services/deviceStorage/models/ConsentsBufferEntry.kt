/*
 * Serializable record that pairs a SaveConsentsData payload with a Long timestamp named in
 * seconds.
 */
package com.usercentrics.sdk.services.deviceStorage.models

import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import kotlinx.serialization.Serializable

@Serializable
internal data class ConsentsBufferEntry(
    val timestampInSeconds: Long,
    val consents: SaveConsentsData
)
