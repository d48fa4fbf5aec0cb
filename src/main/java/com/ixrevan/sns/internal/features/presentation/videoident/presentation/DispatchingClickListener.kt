/*
 * Selects one of three click actions by an integer kind, with two untyped constructor arguments
 * carrying that action's data. onClick casts them in the matching branch and runs the action
 * between two click-tracking calls. Kind 7 passes a bottom sheet to an optional callback, 14 may
 * log an event and then opens a web page, and 16 reports a watchlist item's position to the
 * adapter's listener.
 */
package com.ixrevan.sns.internal.features.presentation.videoident.presentation

import analytics.EventTracker
import app.config.NetworkConfig
import android.app.Activity
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.fragment.SimpleBottomSheetDialog
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.trade.search.model.WatchlistInfo
import com.zalnotix.module.trade.search.view.WatchlistAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Click listener that routes each click by kind. The meaning of first and second depends on kind,
 * and each branch casts them, so a mismatched pair throws ClassCastException when clicked. Other
 * kinds do nothing.
 */
class DispatchingClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {

            /* ─ 7 ─
             *   first  = ((SimpleBottomSheetDialog)->Unit)? 回调
             *   second = SimpleBottomSheetDialog
             */
            7 -> {
                // At runtime only the function shape is checked, so a lambda that takes another
                // type fails when it is invoked, not here.
                val callback = first as ((SimpleBottomSheetDialog) -> Unit)?
                val sheetDialog = second as SimpleBottomSheetDialog
                // The casts run before this call, so a mismatched pair throws before either
                // tracker records the click.
                FTAutoTrack.trackViewOnClick(v)
                // A null callback skips the call, but both tracking calls still run.
                callback?.invoke(sheetDialog)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            /* ─ 14 ─
             *   first  = String
             *   second = Activity
             */
            14 -> {
                val countryCode = first as String
                val act = second as Activity
                FTAutoTrack.trackViewOnClick(v)
                // An empty code such as "" skips the analytics event, yet the page below still
                // opens.
                if (countryCode.isNotEmpty()) {
                    EventTracker.trackEvent(
                        "complete_tax_info", "click", "", "complete_tax_info", countryCode)
                }
                // The URL is the channel from the NetworkConfig singleton followed by a fixed
                // path.
                WebActivity.startActivity(
                    act,
                    "${NetworkConfig.getInstance().channel}/mobile/open/account/cysec-tin"
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            /* ─ 16 ─
             *   first  = WatchlistAdapter
             *   second = WatchlistInfo
             */
            16 -> {
                val adapter = first as WatchlistAdapter
                val item = second as WatchlistInfo
                FTAutoTrack.trackViewOnClick(v)
                val pos = adapter.indexOfSymbol(item.symbol)
                // A result of -1 means the symbol is absent, so no listener is told; a null
                // listener also skips the call.
                if (pos != -1) adapter.dataChangedListener?.onPositionChanged(pos)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
