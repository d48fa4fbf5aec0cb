/*
 * Turns an optional consent string object into a serializable record of a timestamp plus one row
 * per disclosed vendor. Each row mixes an integer id with lists of ids, so its elements go through
 * AnySerializer, and the timestamp is written under the key "timestamp".
 */
package com.usercentrics.sdk.v2.consent.data

import com.usercentrics.sdk.services.deviceStorage.models.StorageVendor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.AnySerializer

@Serializable
internal data class ConsentStringObjectDto(
    @SerialName("timestamp") val timestampInMillis: Long,
    val vendors: List<List<@Serializable(with = AnySerializer::class) Any>>
) {
    companion object {
        fun create(
            timestampInMillis: Long,
            consentStringObject: ConsentStringObject?
        ): ConsentStringObjectDto? {
            // A missing object gives no DTO at all, not one with an empty vendor list.
            if (consentStringObject == null) {
                return null
            }

            // Each entry: vendor id, legitimate interest purposes, consent purposes, special purposes
            val vendors = consentStringObject.tcfVendorsDisclosedMap.map { entry: Map.Entry<Int, StorageVendor> ->
                listOf(
                    entry.key,
                    entry.value.legitimateInterestPurposeIds,
                    entry.value.consentPurposeIds,
                    entry.value.specialPurposeIds
                )
            }

            return ConsentStringObjectDto(timestampInMillis, vendors)
        }
    }
}
