/*
 * Serializable record of one service's stored consent state: its consent history entries, its id,
 * processor id and current status.
 */
package com.usercentrics.sdk.services.deviceStorage.models

import kotlinx.serialization.Serializable

@Serializable
internal data class StorageService(
    val history: List<StorageConsentHistory>,
    val id: String,
    val processorId: String,
    val status: Boolean
) {

    /**
     * @return the latest timestamp (in milliseconds) of a *relevant* [StorageConsentHistory] entry
     */
    fun getLastInteractionTimestamp(): Long? {
        return history
            .filter {
                // An entry counts if its type is not IMPLICIT, or if its action is NON_EU_REGION.
                // If no entry qualifies, including when the history is empty, the result is null.
                it.action == StorageConsentAction.NON_EU_REGION || it.type != StorageConsentType.IMPLICIT
            }
            .maxOfOrNull { it.timestampInMillis }
    }
}
