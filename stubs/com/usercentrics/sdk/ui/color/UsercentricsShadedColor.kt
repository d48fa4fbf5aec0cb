// Stand-in for the Usercentrics consent SDK's a colour ("#RRGGBB") with its lighter shades (share of the colour: 100%, 80%, 16%, 2%).
package com.usercentrics.sdk.ui.color

data class UsercentricsShadedColor(
    val color100: String,
    val color80: String,
    val color16: String,
    val color2: String,
)
