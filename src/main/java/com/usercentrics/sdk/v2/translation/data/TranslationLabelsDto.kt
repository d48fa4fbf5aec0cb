/*
 * Serializable DTO that maps six upper-case translation label keys from JSON onto Kotlin
 * properties. Every field is a non-null String with no default, so each key must be present for
 * decoding to succeed.
 */
package com.usercentrics.sdk.v2.translation.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TranslationLabelsDto(
    @SerialName("COOKIE_REFRESH") val cookieRefresh: String,
    @SerialName("COOKIE_STORAGE") val cookieStorage: String,
    @SerialName("CNIL_DENY_LINK_TEXT") val cnilDenyLinkText: String,
    @SerialName("VENDORS_OUTSIDE_EU") val vendorsOutsideEU: String,
    @SerialName("DETAILS") val details: String,
    @SerialName("CID_TITLE") val controllerIdTitle: String
)
