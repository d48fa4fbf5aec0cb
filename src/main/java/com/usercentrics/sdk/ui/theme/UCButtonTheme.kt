/*
 * Groups the customizations of five buttons. createFrom builds each one from the matching button
 * entry of PredefinedUICustomizationColor through UCButtonCustomization.createFrom, so all button
 * color conversion goes through that one method.
 */
package com.usercentrics.sdk.ui.theme

import com.usercentrics.sdk.models.settings.PredefinedUICustomizationColor

internal data class UCButtonTheme(
    val acceptAll: UCButtonCustomization,
    val denyAll: UCButtonCustomization,
    val manage: UCButtonCustomization,
    val save: UCButtonCustomization,
    val ok: UCButtonCustomization) {

  companion object {
    fun createFrom(customization: PredefinedUICustomizationColor): UCButtonTheme {
      return UCButtonTheme(
          UCButtonCustomization.createFrom(customization.acceptAllButton),
          UCButtonCustomization.createFrom(customization.denyAllButton),
          UCButtonCustomization.createFrom(customization.manageButton),
          UCButtonCustomization.createFrom(customization.saveButton),
          UCButtonCustomization.createFrom(customization.okButton)
      )
    }
  }
}
