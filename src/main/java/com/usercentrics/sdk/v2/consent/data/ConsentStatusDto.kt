/*
 * Serializable per-service consent entry sent in the save request; version defaults to empty.
 */
package com.usercentrics.sdk.v2.consent.data

import kotlinx.serialization.Serializable

@Serializable
data class ConsentStatusDto(
    val consentStatus: Boolean,
    val consentTemplateId: String,
    val consentTemplateVersion: String = ""
)
