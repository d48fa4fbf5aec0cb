/*
 * Builds a serializable snapshot of a consent decision. create copies language, variant and
 * version from UsercentricsSettings and adds the given controller id to form the settings block.
 * It pairs the action and type into the consent block, maps each LegacyService to one service
 * entry, and stamps the result in seconds.
 */
package com.usercentrics.sdk.v2.consent.data

import com.usercentrics.sdk.core.time.DateTime
import com.usercentrics.sdk.models.settings.LegacyService
import com.usercentrics.sdk.models.settings.UsercentricsConsentAction
import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields serialize under their property names, except timestampInSeconds, which is written under
 * the key timestamp.
 */
@Serializable
internal data class DataTransferObject(
        val applicationVersion: String,
        val consent: DataTransferObjectConsent,
        val settings: DataTransferObjectSettings,
        val services: List<DataTransferObjectService>,
        @SerialName("timestamp") val timestampInSeconds: Long
) {

    companion object {
        /**
         * The timestamp is timestampInMillis if given, otherwise DateTime().timestamp(). Either
         * value is integer-divided by 1000, so 1700000000999 becomes 1700000000.
         */
        fun create(
            settings: UsercentricsSettings,
            controllerId: String,
            services: List<LegacyService>,
            consentAction: UsercentricsConsentAction,
            consentType: UsercentricsConsentType,
            timestampInMillis: Long? = null
        ): DataTransferObject {

            return DataTransferObject(
                applicationVersion = "2.13.2",
                settings = DataTransferObjectSettings(
                    language = settings.language,
                    controllerId = controllerId,
                    variantId = settings.variantId,
                    versionId = settings.versionId
                ),
                consent = DataTransferObjectConsent(
                    action = consentAction,
                    type = consentType
                ),
                services = services.map {
                    // Services keep the input list's order and count, and an empty list yields an
                    // empty services array.
                    DataTransferObjectService(
                        id = it.id,
                        name = it.name,
                        status = it.consent.status,
                        version = it.version,
                        processorId = it.processorId
                    )
                },
                timestampInSeconds = (timestampInMillis ?: DateTime().timestamp()) / 1000
            )
        }
    }
}
