/*
 * Dispatches a header click by kind: kind 0 treats the target as a UCSecondLayerHeader and asks
 * its view model to show details, while any other kind treats it as a TradeContentFragment,
 * reports an event and opens the search screen. Each branch places its action between the two
 * auto-track click calls.
 */
package com.usercentrics.sdk.ui.secondLayer.component.header

import android.view.View
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.core.utils.track.EventReporter
import com.zalnotix.module.trade.search.view.SearchActivity
import com.zalnotix.module.trade.trade.view.TradeContentFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// kind 0 handles clicks on the second-layer header, any other value clicks in the trade content fragment
internal class HeaderClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    when (kind) {
      0 -> {
        // The cast throws ClassCastException if target is not the type that matches kind; the same
        // holds for the fragment cast below.
        val header = target as UCSecondLayerHeader
        FTAutoTrack.trackViewOnClick(v)
        header.viewModel.onShowDetails()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      else -> {
        val fragment = target as TradeContentFragment
        FTAutoTrack.trackViewOnClick(v)
        EventReporter.report("Click_Go_AddAutoSelect_2")
        SearchActivity.startActivity(fragment.context)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
    }
  }
}
