// Stand-in for the Usercentrics consent SDK's colours of the customization ("#RRGGBB" strings; overlay opacity 0..1).
package com.usercentrics.sdk.models.settings

import com.usercentrics.sdk.ui.color.UsercentricsShadedColor

data class PredefinedUICustomizationColor(
    val text: UsercentricsShadedColor,
    val acceptAllButton: PredefinedUICustomizationColorButton,
    val denyAllButton: PredefinedUICustomizationColorButton,
    val manageButton: PredefinedUICustomizationColorButton,
    val saveButton: PredefinedUICustomizationColorButton,
    val okButton: PredefinedUICustomizationColorButton,
    val baseOverlayColor: String,
    val overlayOpacity: Double,
    val layerBackgroundColor: String,
    val layerBackgroundSecondaryColor: String,
    val tabColor: String,
    val linkColor: String,
    val tabsBorderColor: String,
)
