// Stand-in for the Usercentrics consent SDK's colours the app sets over the customization (colour ints; null keeps the customization's).
package com.usercentrics.sdk

data class GeneralStyleSettings(
    val textColor: Int? = null,
    val layerBackgroundColor: Int? = null,
    val layerBackgroundSecondaryColor: Int? = null,
    val tabColor: Int? = null,
    val linkColor: Int? = null,
    val bordersColor: Int? = null,
)
