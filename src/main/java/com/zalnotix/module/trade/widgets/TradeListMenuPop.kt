/*
 * Popup for trade list settings that, each time it is shown, records a click on the anchor view
 * and a "setting_tradelist" show event tagged with the mapped source.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.view.View
import analytics.EventTracker
import com.ft.sdk.FTAutoTrack
import razerdp.basepopup.BasePopupWindow

class TradeListMenuPop(context: Context?) : BasePopupWindow(context) {

    /**
     * Must be assigned before showPopupWindow, which reads it; reading an unset lateinit throws.
     */
    lateinit var source: String

    override fun showPopupWindow(v: View?) {
        FTAutoTrack.trackViewOnClick(TradeListMenuPop::class.java, v)
        super.showPopupWindow(v)
        EventTracker.trackEvent("setting_tradelist", "show", label = "", source = app.measurement.f0_2.toTrackingTabName(source))
    }

}
