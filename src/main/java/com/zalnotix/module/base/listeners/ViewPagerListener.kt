/*
 * A base page-change listener that reports each selected ViewPager page index to FTAutoTrack; its
 * scroll callbacks are final no-ops.
 */
package com.zalnotix.module.base.listeners

import androidx.viewpager.widget.ViewPager
import com.ft.sdk.FTAutoTrack

open class ViewPagerListener {
    open class OnPageChangeListener : ViewPager.OnPageChangeListener {
        final override fun onPageScrollStateChanged(state: Int) {
        }

        final override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // javaClass is the runtime subclass, so each subclass is reported under its own class,
            // and it keeps this only if it calls super.
            FTAutoTrack.trackViewPagerChange(javaClass, position)
        }
    }
}
