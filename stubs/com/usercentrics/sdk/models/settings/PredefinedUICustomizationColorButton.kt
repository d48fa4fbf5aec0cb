// Stand-in for the Usercentrics consent SDK's button colours ("#RRGGBB") and corner radius from the customization.
package com.usercentrics.sdk.models.settings

data class PredefinedUICustomizationColorButton(
    val text: String,
    val background: String,
    val cornerRadius: Int,
)
