/*
 * Serializable wrapper around an ordered list of ConsentsBufferEntry records.
 */
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ConsentsBuffer(
    val entries: List<ConsentsBufferEntry>
)
