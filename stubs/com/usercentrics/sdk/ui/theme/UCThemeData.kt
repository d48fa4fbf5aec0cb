// Stand-in for the Usercentrics SDK's banner theme: colour palette, fonts, toggle and button styles.
package com.usercentrics.sdk.ui.theme

import android.graphics.Typeface
import androidx.annotation.ColorInt

data class UCThemeData internal constructor(
    internal val colorPalette: UCColorPalette,
    val fonts: UCFontTheme,
    val toggleTheme: UCToggleTheme?,
    internal val buttonTheme: UCButtonTheme
)

data class UCFontTheme(val font: Typeface, val sizes: UCFontSizes)

/** Text sizes in sp. */
data class UCFontSizes(val title: Float, val body: Float, val small: Float, val tiny: Float)

data class UCToggleTheme(
    @ColorInt val trackDisabled: Int,
    @ColorInt val trackEnabledChecked: Int,
    @ColorInt val trackEnabledNotChecked: Int,
    @ColorInt val thumbDisabled: Int,
    @ColorInt val thumbEnabledChecked: Int,
    @ColorInt val thumbEnabledNotChecked: Int
) {
    companion object {
        val stateDisabledAndNotChecked = intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_checked)
        val stateDisabledAndChecked = intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked)
        val stateEnabledAndChecked = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked)
        val stateEnabledAndNotChecked = intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked)
    }
}
