/*
 * Passes a coupon picked in the selection dialog to the open-position activity, then triggers the
 * activity's coupon refreshes.
 */
package com.zalnotix.module.trade.position.view

import com.zalnotix.module.trade.coupon.Coupon
import com.zalnotix.module.trade.coupon.CouponSelectDialog

class CouponSelectHandler(
    private val activity: OpenPositionActivity
) : CouponSelectDialog.CouponSelectListener {
    override fun onCouponSelected(coupon: Coupon?) {
        // A null coupon clears both fields to empty strings.
        activity.couponId = coupon?.id ?: ""
        activity.couponAwardType = coupon?.awardType ?: ""
        activity.refreshCouponForId()
        activity.refreshCouponTip()
    }
}
