/*
 * Holds optional branding values (logo, border radii, overlay opacity, font, color), decoded with
 * kotlinx.serialization.
 */
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when keys are absent; only logoAltTag is non-nullable.
 */
@Serializable
internal data class UsercentricsCustomization(
    val logoUrl: String? = null,
    val borderRadiusLayer: Int? = null,
    val borderRadiusButton: Int? = null,
    val overlayOpacity: Float? = null,
    val font: CustomizationFont? = null,
    val color: CustomizationColor? = null,
    val logoAltTag: String = "",
)
