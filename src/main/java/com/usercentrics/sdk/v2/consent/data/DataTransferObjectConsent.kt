/*
 * Holds the consent action and type that DataTransferObject.create nests under its consent field.
 */
package com.usercentrics.sdk.v2.consent.data

import com.usercentrics.sdk.models.settings.UsercentricsConsentAction
import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import kotlinx.serialization.Serializable

@Serializable
internal data class DataTransferObjectConsent(
        val action: UsercentricsConsentAction,
        val type: UsercentricsConsentType
)
