/*
 * Handles clicks on an item's calendar icon. When v0_2.p(v) passes, it logs a calendarSetting
 * event if the item is not yet added, then asks the adapter to toggle the item's calendar entry.
 */
package com.zalnotix.module.information.economics.view

import android.view.View
import android.widget.ImageView

import com.google.android.gms.internal.measurement.v0_2
import analytics.EventTracker
import com.zalnotix.module.information.economics.model.EconomicsInfo
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CalendarIconClickListener(
    private val info: EconomicsInfo,
    private val adapter:FeatureMultiAdapter,
    private val item: FeatureMultipleItem,
    private val icon: ImageView?
): View.OnClickListener {
    override fun onClick(v: View) {
        // The two tracking calls run on every click, whether or not the v0_2.p check passes.
        com.ft.sdk.FTAutoTrack.trackViewOnClick(v)

        if(v0_2.p(v)){
            if(!info.isAdded){
                EventTracker.trackEvent("home_page","calendarSetting",info.id,"none")
            }
            this.adapter.toggleCalendarEvent(info,item.fromTab,icon!!)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
