/*
 * Holds one consent history entry in a serializable form for device storage, and converts it to
 * and from the legacy history entry. fromConsentHistory maps the action and type through their
 * storage enum converters and copies status, language and timestamp unchanged, while
 * toConsentHistory does the reverse.
 */
package com.usercentrics.sdk.services.deviceStorage.models

import com.usercentrics.sdk.models.settings.LegacyConsentHistoryEntry
import kotlinx.serialization.Serializable

@Serializable
internal data class StorageConsentHistory(
    val action: StorageConsentAction,
    val status: Boolean,
    val type: StorageConsentType,
    val language: String,
    val timestampInMillis: Long
) {

    companion object {
        fun fromConsentHistory(consentHistory: LegacyConsentHistoryEntry): StorageConsentHistory {
            return StorageConsentHistory(
                action = StorageConsentAction.fromConsentAction(consentHistory.action),
                status = consentHistory.status,
                type = StorageConsentType.fromConsentType(consentHistory.type),
                language = consentHistory.language,
                timestampInMillis = consentHistory.timestampInMillis
            )
        }
    }

    /**
     * Rebuilds the legacy entry field by field, so only action and type go through converters back
     * to their legacy forms.
     */
    fun toConsentHistory(): LegacyConsentHistoryEntry {
        return LegacyConsentHistoryEntry(
            action = action.toConsentAction(),
            status = status,
            type = type.toConsentType(),
            language = language,
            timestampInMillis = timestampInMillis
        )
    }
}
