/*
 * Sends an analytics show event each time the deposit banner pager selects a page whose item is a
 * coupon-info guide card.
 */
package com.zalnotix.module.trade.position.view

import androidx.viewpager2.widget.ViewPager2
import analytics.EventTracker
import com.zalnotix.module.trade.databinding.FrgMainPositionsBinding

internal class DepositPageListener(private val binding: FrgMainPositionsBinding) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        try {
            // Items that are not DepositGuideBean cast to null and are skipped; exceptions from
            // the lookup or tracking are caught and ignored.
            val bean = binding.depositBanner.data[position] as? DepositGuideBean
            if (bean?.isCouponInfo == true) {
                EventTracker.trackPositionPageCard("rotate", "show", "none", bean.link)
            }
        } catch (e: Exception) {
        }
    }
}
