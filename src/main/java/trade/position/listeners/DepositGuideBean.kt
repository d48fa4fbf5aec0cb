/*
 * Immutable holder for one guide entry: link, isCouponInfo and tip have defaults, while type must
 * always be given.
 */
package trade.position.listeners

import androidx.annotation.DrawableRes

data class DepositGuideBean(
    @DrawableRes val drawableId: Int,
    val title: CharSequence,
    val content: CharSequence,
    val link: String="",
    val isCouponInfo: Boolean=false,
    val tip:CharSequence="",
    val type: String
)
