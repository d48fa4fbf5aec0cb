/*
 * Card content that pairs simple example content with vendor details.
 */
package com.usercentrics.sdk.models.settings

data class PredefinedUIPurposeCardContent(
    val examples: PredefinedUISimpleCardContent,
    val vendors: PredefinedUIPurposeVendorDetails
) : PredefinedUICardContent()
