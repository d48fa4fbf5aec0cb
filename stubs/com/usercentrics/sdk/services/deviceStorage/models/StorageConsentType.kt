// Stand-in for the Usercentrics consent SDK's stored form of UsercentricsConsentType.
package com.usercentrics.sdk.services.deviceStorage.models

import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import kotlinx.serialization.Serializable

@Serializable
enum class StorageConsentType {
    EXPLICIT,
    IMPLICIT;

    fun toConsentType(): UsercentricsConsentType = when (this) {
        EXPLICIT -> UsercentricsConsentType.EXPLICIT
        IMPLICIT -> UsercentricsConsentType.IMPLICIT
    }

    companion object {
        fun fromConsentType(type: UsercentricsConsentType): StorageConsentType = when (type) {
            UsercentricsConsentType.EXPLICIT -> EXPLICIT
            UsercentricsConsentType.IMPLICIT -> IMPLICIT
        }
    }
}
