/*
 * Sends a rotate/show analytics event for the deposit banner page that becomes selected, but only
 * when that page's item is a DepositGuideBean flagged as coupon info; its link is used as the
 * content name.
 */
package com.zalnotix.module.trade.position.view

import androidx.viewpager2.widget.ViewPager2
import analytics.EventTracker
import com.zalnotix.module.trade.databinding.WidgetPositionDepositViewBinding
import trade.position.listeners.DepositGuideBean

class DepositGuidePageChangeCallback(
    private val binding: WidgetPositionDepositViewBinding
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Any exception thrown here, such as an index outside the banner data, is swallowed so
        // paging keeps working.
        try{
            (binding.depositBanner.data[position] as? DepositGuideBean)?.let {
                if (it.isCouponInfo) {
                    EventTracker.trackPositionPageCard(
                        action = "rotate",
                        behaviorType = "show",
                        button = "none",
                        contentName = it.link
                    )
                }
            }

        }catch (e:Exception){

        }
    }
}
