/*
 * Handles clicks on an item's calendar setting control with the same steps as the icon listener.
 * It runs a tracking call, then, if v0_2.p(v) holds, logs an event and has the adapter toggle the
 * calendar entry, then runs a second tracking call.
 */
package com.zalnotix.module.information.economics.view

import android.view.View
import android.widget.ImageView

import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.measurement.v0_2
import analytics.EventTracker
import com.zalnotix.module.information.economics.model.EconomicsInfo
import com.zalnotix.module.information.economics.model.FeatureMultipleItem

class CalendarSettingClickListener(
    private val info: EconomicsInfo,
    private val adapter:FeatureMultiAdapter,
    private val item: FeatureMultipleItem,
    private val icon: ImageView?
):View.OnClickListener {
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(v)
        if(v0_2.p(v)){
            // No event is logged for an item that is already added, but the toggle still runs.
            if(!info.isAdded){
                EventTracker.trackEvent("home_page","calendarSetting",info.id,"none")
            }
            adapter.toggleCalendarEvent(
                info,
                item.fromTab,
                icon!!
            )
        }

        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
