/*
 * Blends a base hex color toward white at fixed strengths to produce the base and three tints.
 */
package com.usercentrics.sdk.ui.color

import kotlin.math.floor

object ColorShades {
    private val WHITE = Color(255, 255, 255)

    fun createShades(baseHexColor: String): UsercentricsShadedColor {
        val color = Color.fromHex(baseHexColor)
        return UsercentricsShadedColor(
            color100 = color.toHexString(),
            color80 = blendWithWhite(color, 0.8),
            color16 = blendWithWhite(color, 0.16),
            color2 = blendWithWhite(color, 0.02)
        )
    }

    private fun blendWithWhite(color: Color, s: Double): String {
        // This reduces to s: the base color's share, with white taking 1 - s.
        val mapAlpha = (s * 2 - 1 + 1) / 2.0
        val inverseMapAlpha = 1 - mapAlpha

        // Example, s = 0.16 and channel 100: 100 * 0.16 + 255 * 0.84 = 230.2, floored to 230.
        val r = floor(color.red * mapAlpha + WHITE.red * inverseMapAlpha)
        val b = floor(color.blue * mapAlpha + WHITE.blue * inverseMapAlpha)
        val g = floor(color.green * mapAlpha + WHITE.green * inverseMapAlpha)

        return Color(r.toInt(), g.toInt(), b.toInt()).toHexString()
    }
}
