/*
 * Resolves the UI color palette from customization colors, and general style settings override
 * them field by field when present. Text colors come from a four-step shade set. The overlay color
 * is assembled as a hex string from the base color and the opacity. The string colors are
 * converted to color ints with toColorInt.
 */
package com.usercentrics.sdk.ui.theme

import androidx.annotation.ColorInt
import com.usercentrics.sdk.GeneralStyleSettings
import com.usercentrics.sdk.models.settings.PredefinedUICustomizationColor
import com.usercentrics.sdk.ui.color.ColorShades
import numbers.MathUtils
import units.toColorInt

internal data class UCColorPalette(
    @ColorInt val text100: Int?,
    @ColorInt val text80: Int?,
    @ColorInt val text16: Int?,
    @ColorInt val text2: Int?,
    @ColorInt val layerBackgroundColor: Int?,
    @ColorInt val layerBackgroundSecondaryColor: Int?,
    @ColorInt val selectedTabColor: Int?,
    @ColorInt val linkColor: Int?,
    @ColorInt val overlayColor: Int?,
    @ColorInt val tabsBorderColor: Int) {

  companion object {
    fun createFrom(customizationColor: PredefinedUICustomizationColor, generalStyleSettings: GeneralStyleSettings?): UCColorPalette {
      // A text color from the style settings is an int, so it is masked to its RGB bits and
      // formatted as #RRGGBB before shading; for example, 0xFF336699 becomes #336699. Without one,
      // the customization's own text shades are used.
      val textShadedColor = generalStyleSettings?.textColor?.let {
        ColorShades.createShades(String.format("#%06X", it and 0xffffff))
      } ?: customizationColor.text
      val baseOverlayColor = customizationColor.baseOverlayColor
      val overlayOpacity = customizationColor.overlayOpacity
      // Puts the overlay opacity in front of the base color as a two-digit hex alpha channel
      val overlayColor = if (baseOverlayColor.isBlank()) {
        ""
      } else {
        // Scales opacity to 0–255 and writes it in lowercase hex. For example, 0.4 gives 102,
        // which is "66", and 1.0 gives 255, which is "ff". An opacity of 0.02 gives 5, which is
        // "5", and the next step pads it to "05" so the alpha is always two digits.
        var alpha = java.lang.Long.toHexString(MathUtils.roundToLong(overlayOpacity * 255))
        if (alpha.length == 1) {
          alpha = "0$alpha"
        }
        // A leading # on the base color is dropped so the result has exactly one #; for example,
        // #000000 with alpha 66 gives #66000000.
        if (baseOverlayColor[0] == '#') {
          "#$alpha${baseOverlayColor.substring(1)}"
        } else {
          "#$alpha$baseOverlayColor"
        }
      }
      return UCColorPalette(
          textShadedColor.color100.toColorInt(),
          textShadedColor.color80.toColorInt(),
          textShadedColor.color16.toColorInt(),
          textShadedColor.color2.toColorInt(),
          generalStyleSettings?.layerBackgroundColor ?: customizationColor.layerBackgroundColor.toColorInt(),
          generalStyleSettings?.layerBackgroundSecondaryColor ?: customizationColor.layerBackgroundSecondaryColor.toColorInt(),
          generalStyleSettings?.tabColor ?: customizationColor.tabColor.toColorInt(),
          generalStyleSettings?.linkColor ?: customizationColor.linkColor.toColorInt(),
          overlayColor.toColorInt(),
          generalStyleSettings?.bordersColor ?: customizationColor.tabsBorderColor.toColorInt()!!
      )
    }
  }
}
