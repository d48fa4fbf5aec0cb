/*
 * Connects the coupon dialog to an OpenPositionActivity: it gives the dialog the activity's coupon
 * list, and when a coupon is picked it stores that coupon's id and award type, then refreshes the
 * coupon section and tip.
 */
package com.zalnotix.module.trade.position.view

import com.zalnotix.module.trade.coupon.CouponInfo
import com.zalnotix.module.trade.coupon.CouponSelectDialog

class CouponSelectListener(private val activity: OpenPositionActivity) : CouponSelectDialog.SelectListener {
    override fun getCoupons(): List<CouponInfo>? {
        return this.activity.coupons
    }

    override fun onCouponSelected(coupon: CouponInfo?) {
        // A null selection sets both id and type to empty strings.
        activity.couponId = coupon?.id ?: ""
        activity.couponType = coupon?.awardType ?: ""
        OpenPositionActivity.refreshCouponSectionFromInput(activity)
        activity.updateCouponTipVisibility()
    }
}
