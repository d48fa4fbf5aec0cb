/*
 * Groups the values for saving consents, namely the consent list plus identifiers, version strings
 * and two flags, into one immutable record.
 */
package com.usercentrics.sdk.v2.consent.data

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses these property names as field keys, so renaming one changes the
 * encoded output; with no defaults, decoding needs every field.
 */
@Serializable
internal data class SaveConsentsDto(
    val action: String,
    val appVersion: String,
    val controllerId: String,
    val language: String,
    val settingsId: String,
    val settingsVersion: String,
    val consentString: String,
    val consentMeta: String,
    val consents: List<ConsentStatusDto>,
    val bundleId: String,
    val sdkVersion: String,
    val userOS: String,
    val xdevice: Boolean,
    val analytics: Boolean,
    val acString: String,
)
