/*
 * Holds one deposit guide entry: an image resource, a title, content, a link and a coupon-info
 * flag.
 */
package com.zalnotix.module.trade.position.view

import androidx.annotation.DrawableRes

data class DepositGuideBean(
    @DrawableRes
    val drawableId: Int,
    val title: CharSequence,
    val content: CharSequence,
    val link: String,
    val isCouponInfo: Boolean
) {
    /**
     * Builds a plain entry with an empty link and isCouponInfo false.
     */
    constructor(drawableId: Int, title: CharSequence, content: String) : this(
        drawableId,
        title,
        content,
        "",
        false
    )
}
