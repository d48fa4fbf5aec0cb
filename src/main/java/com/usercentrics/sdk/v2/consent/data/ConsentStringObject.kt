/*
 * Serializable consent string paired with its disclosed TCF vendors by id, which default to an
 * empty map.
 */
package com.usercentrics.sdk.v2.consent.data

import com.usercentrics.sdk.services.deviceStorage.models.StorageVendor
import kotlinx.serialization.Serializable

@Serializable
internal data class ConsentStringObject(
    val string: String,
    val tcfVendorsDisclosedMap: Map<Int, StorageVendor> = emptyMap()
)
