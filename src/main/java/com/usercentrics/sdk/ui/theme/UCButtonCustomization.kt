/*
 * Holds one button's resolved colors and corner radius. createFrom converts the setting's text and
 * background color strings with toColorInt, which leaves them nullable, and copies the radius
 * unchanged.
 */
package com.usercentrics.sdk.ui.theme

import androidx.annotation.ColorInt
import com.usercentrics.sdk.models.settings.PredefinedUICustomizationColorButton
import units.toColorInt

internal data class UCButtonCustomization(
    @ColorInt val text: Int?,
    @ColorInt val background: Int?,
    val cornerRadius: Int) {

  companion object {
    fun createFrom(customization: PredefinedUICustomizationColorButton): UCButtonCustomization {
      return UCButtonCustomization(
          customization.text.toColorInt(),
          customization.background.toColorInt(),
          customization.cornerRadius
      )
    }
  }
}
