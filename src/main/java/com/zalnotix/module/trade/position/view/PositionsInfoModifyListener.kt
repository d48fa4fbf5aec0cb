/*
 * Click handler for PositionsInfoFragment, where the constructor's type picks the action. Type 0
 * shows a tip dialog explaining the executed order price. Any other type starts stop-loss editing.
 * Both analytics trackers run on every click, one before the action and one after it.
 */
package com.zalnotix.module.trade.position.view

import android.view.View
import app.util.AppUtils
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.core.utils.CoreDialogs
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.trade.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PositionsInfoModifyListener(
    private val fragment: PositionsInfoFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(v)
        when (type) {
            0 -> CoreDialogs.showTipTextDialog(
                fragment.mActivity,
                fragment.getString(R.string.title_illustrate),
                fragment.getString(R.string.excuted_order_price_desc)
            )

            else -> {
                // The modify event is tracked and handleStopLossClick(true) is called only when
                // AppUtils.isDoubleClick(v) returns true.
                if (AppUtils.isDoubleClick(v)) {
                    AnalyticsTracker.trackSimpleEvent("Btn_OrderDetail_Modify")
                    fragment.handleStopLossClick(true)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
