// Stand-in for the Usercentrics SDK's settings colour block (hex colour strings; a missing one is null).
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
internal data class CustomizationColor(
    val primary: String? = null,
    val text: String? = null,
    val linkFont: String? = null,
    val layerBackground: String? = null,
    val overlay: String? = null,
    val acceptBtnText: String? = null,
    val acceptBtnBackground: String? = null,
    val denyBtnText: String? = null,
    val denyBtnBackground: String? = null,
    val saveBtnText: String? = null,
    val saveBtnBackground: String? = null,
    val moreBtnText: String? = null,
    val moreBtnBackground: String? = null,
    val okBtnText: String? = null,
    val okBtnBackground: String? = null,
    val toggleActiveBackground: String? = null,
    val toggleActiveIcon: String? = null,
    val toggleInactiveBackground: String? = null,
    val toggleInactiveIcon: String? = null,
    val toggleDisabledBackground: String? = null,
    val toggleDisabledIcon: String? = null,
    val secondLayerTab: String? = null,
    val tabsBorderColor: String? = null
)
