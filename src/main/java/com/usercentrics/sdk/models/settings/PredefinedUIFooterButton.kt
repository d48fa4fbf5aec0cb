/*
 * Footer entry whose label passes to its parent, plus button type and color customization.
 */
package com.usercentrics.sdk.models.settings

class PredefinedUIFooterButton(
    label: String,
    val type: PredefinedUIButtonType,
    val customization: PredefinedUICustomizationColorButton
) : PredefinedUIFooterEntry(label)
