/*
 * Click handler for PositionsInfoFragment. Type 0 shows an untitled tip dialog describing position
 * moves. Any other type leads to trade details for the fragment's symbol. Analytics trackers fire
 * before and after the action on every click.
 */
package com.zalnotix.module.trade.position.view

import android.view.View
import app.util.AppUtils
import com.ft.sdk.FTAutoTrack
import app.util.ActivityStackManager
import com.zalnotix.module.core.utils.CoreDialogs
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PositionsInfoNavListener(private val fragment: PositionsInfoFragment, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(v)
        when (type) {
            0 -> CoreDialogs.showTipTextDialog(
                fragment.mActivity,
                "",
                fragment.getString(R.string.position_move_open_des)
            )

            else -> {
                // Navigation needs both the isDoubleClick guard and a non-empty symbol. A null or
                // empty symbol makes the click do nothing beyond tracking.
                if (AppUtils.isDoubleClick(v) && fragment.symbol?.isNotEmpty() == true) {
                    // When the stack manager reports trade details under the top, the hosting
                    // activity is finished instead of launching another trade details screen.
                    if (ActivityStackManager.getInstance().isTradeDetailsUnderTop) {
                        fragment.activity?.finish()
                    } else {
                        TradeDetailsActivity.launch(
                            fragment.mContext,
                            fragment.symbol,
                            "order",
                            "order_detail_page"
                        )
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
