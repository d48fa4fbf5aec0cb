/*
 * Serializable stored settings whose fields all default to empty values, with getters derived from
 * its services.
 */
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable

@Serializable
internal data class StorageSettings(
    val controllerId: String = "",
    val id: String = "",
    val language: String = "",
    val services: List<StorageService> = listOf(),
    val version: String = ""
) {
    /**
     * Takes the largest non-null service timestamp, or null when there are no services or none has
     * a timestamp.
     */
    val gdprServiceLastInteractionTimestamp: Long? get() =
        services.mapNotNull { it.getLastInteractionTimestamp() }.maxOrNull()

    /**
     * Worked the same way: the timestamps null, 5 and 9 give 9.
     */
    val tcfServiceLastInteractionTimestamp: Long? get() =
        services.mapNotNull { it.getLastInteractionTimestamp() }.maxOrNull()
}
