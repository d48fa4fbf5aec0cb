/*
 * Vendor details for a purpose card; value defaults to an empty string.
 */
package com.usercentrics.sdk.models.settings

data class PredefinedUIPurposeVendorDetails(
    val title: String,
    val value: String = ""
)
