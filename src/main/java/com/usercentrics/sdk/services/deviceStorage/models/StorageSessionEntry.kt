/*
 * Serializable record that pairs a settings id with a Long timestamp.
 */
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable

@Serializable
data class StorageSessionEntry(
    val settingsId: String,
    val timestamp: Long
)
