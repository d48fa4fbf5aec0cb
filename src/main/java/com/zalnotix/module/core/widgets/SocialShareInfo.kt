/*
 * Holds one share platform's icon drawable, display name and numeric type used for click routing.
 */
package com.zalnotix.module.core.widgets

import androidx.annotation.DrawableRes

/**
 * 社交分享平台信息
 *
 */
class SocialShareInfo constructor(
    @DrawableRes val iconRes: Int,
    val name: String,
    val type: Int
) {
    companion object
}
