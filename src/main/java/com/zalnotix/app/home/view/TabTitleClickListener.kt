/*
 * Handles a click on one tab title. It reports the click to two trackers, one before and one after
 * the work. It pages the adapter's ViewPager to the fixed position, then notifies the adapter's
 * listener.
 */
package com.zalnotix.app.home.view

import android.view.View
import com.ft.sdk.FTAutoTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TabTitleClickListener constructor(
    private val adapter: MarketTabAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(v)
        this.adapter.viewPager.setCurrentItem(this.position)
        // The listener is read at click time, so one set after the view was built still applies.
        val listener = this.adapter.listener
        if (listener != null) {
            listener.onItemTitleClick(this.position)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
