/*
 * Holds one vendor's entry as a serializable value, with its purposes and features given as lists
 * of integer IDs.
 */
package com.usercentrics.tcf.core.model.gvl

import kotlinx.serialization.Serializable

/**
 * Under default decoding settings, input must include every property without a default, even the
 * nullable dataRetention and urls; specialFeatures is the only property that can be reassigned
 * after construction.
 */
@Serializable
data class Vendor(
    val purposes: List<Int>,
    val legIntPurposes: List<Int>,
    val flexiblePurposes: List<Int>,
    val specialPurposes: List<Int>,
    val features: List<Int>,
    var specialFeatures: List<Int>,
    val policyUrl: String = "",
    val deletedDate: String? = null,
    val overflow: Overflow? = null,
    val cookieMaxAgeSeconds: Double? = null,
    val usesNonCookieAccess: Boolean,
    val deviceStorageDisclosureUrl: String? = null,
    val usesCookies: Boolean = false,
    val cookieRefresh: Boolean? = false,
    val id: Int,
    val name: String,
    val dataRetention: GvlDataRetention?,
    val urls: List<VendorUrl>?,
    val dataDeclaration: List<Int>? = null,
)
