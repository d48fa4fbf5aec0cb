/*
 * Passes a coupon chosen in the dialog to the open-position activity by storing its id and award
 * type, then refreshing the coupon state and the order view.
 */
package com.zalnotix.module.trade.position.view

import com.zalnotix.module.trade.coupon.Coupon
import com.zalnotix.module.trade.coupon.CouponSelectDialog

class OpenPositionCouponSelectListener(private val activity: OpenPositionActivity) : CouponSelectDialog.CouponSelectListener {
    override fun onCouponSelected(coupon: Coupon?) {
        // A null coupon clears the selection, leaving both fields as empty strings.
        activity.couponId = coupon?.id ?: ""
        activity.couponAwardType = coupon?.awardType ?: ""
        activity.refreshCouponState()
        activity.refreshOrderView()
    }
}
