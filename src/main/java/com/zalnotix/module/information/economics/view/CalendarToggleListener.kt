/*
 * Handles clicks on the calendar toggle with the same flow as the setting listener. Only when
 * AppUtils.isDoubleClick returns true does it log calendarSetting for items not yet added. It then
 * asks the adapter to toggle the calendar for this item, tab and icon.
 */
package com.zalnotix.module.information.economics.view

import android.view.View
import android.widget.ImageView
import app.util.AppUtils
import analytics.EventTracker
import com.zalnotix.module.information.economics.model.EconomicsInfo
import com.zalnotix.module.information.economics.model.FeatureMultipleItem

class CalendarToggleListener(
    private val info: EconomicsInfo,
    private val adapter: FeatureMultiAdapter,
    private val item: FeatureMultipleItem,
    private val icon: ImageView?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (AppUtils.isDoubleClick(v) == true) {
            // The event is only logged while info.isAdded is false, so the click is recorded
            // before the toggle changes that state.
            if(!info.isAdded) {
                EventTracker.trackEvent("home_page", "calendarSetting", info.id, "none", "none")
            }
            val fromTab = item.fromTab

            adapter.toggleCalendar(info, fromTab, icon!!)
        }
    }
}
