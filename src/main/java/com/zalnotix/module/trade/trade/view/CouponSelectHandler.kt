/*
 * Connects the coupon dialog to the trading fragment, exposing the fragment's coupon list and
 * storing the chosen coupon's id and award type before refreshing.
 */
package com.zalnotix.module.trade.trade.view

import com.zalnotix.module.trade.coupon.CouponInfo
import com.zalnotix.module.trade.coupon.CouponSelectDialog

class CouponSelectHandler(
    val fragment: TradingPortraitFragment,
) : CouponSelectDialog.SelectListener {

    override val coupons: List<CouponInfo>?
        get() = fragment.couponList

    override fun onCouponSelected(coupon: CouponInfo?) {
        // A null coupon clears both fields to empty strings, so the refresh below receives false.
        fragment.selectedCouponId = coupon?.id ?: ""
        fragment.selectedCouponAwardType = coupon?.awardType ?: ""
        fragment.refreshCoupons(fragment.selectedCouponId.isNotEmpty())
    }
}
