/*
 * Groups a required transfer object with two optional consent strings for kotlinx serialization.
 */
package com.usercentrics.sdk.v2.consent.data

import kotlinx.serialization.Serializable

/**
 * Both nullable fields default to null, so callers may leave them out.
 */
@Serializable
internal data class SaveConsentsData(
    val dataTransferObject: DataTransferObject,
    val consentStringObject: ConsentStringObject? = null,
    val acString: String? = null,
)
