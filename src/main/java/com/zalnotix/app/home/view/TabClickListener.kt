/*
 * Handles a tab tap: switches the owner's ViewPager to this tab's position, tells the owner's
 * title click listener, and reports the click to two trackers.
 */
package com.zalnotix.app.home.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ft.sdk.FTAutoTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TabClickListener(
    private val owner: TitleNavigatorAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        FTAutoTrack.trackViewOnClick(view)
        val viewPager: ViewPager = owner.viewPager
        viewPager.currentItem = position

        // Runs after the page switch, so the listener sees the new page; skipped when no listener
        // is set.
        owner.onItemTitleClickListener?.onItemTitleClick(position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
