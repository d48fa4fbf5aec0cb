/*
 * Handles taps on the position order screen by action type: 0 leads to trade details for the
 * fragment's symbol, and any other value shows an explanatory tip dialog about the pending order
 * price. Both branches report the click to FTAutoTrack before acting and to
 * SensorsDataAutoTrackHelper afterwards.
 */
package com.zalnotix.module.trade.position.view

import android.view.View
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.measurement.v0_2
import app.util.ActivityStackManager
import com.zalnotix.module.core.utils.DialogHelper
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PositionOrderClickListener(val fragment: PositionsOrderInfoFragment, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                FTAutoTrack.trackViewOnClick(v)
                if (v0_2.p(v)) {
                    val symbol = fragment.symbol
                    // With a null or empty symbol the tap does nothing beyond the two tracking
                    // calls.
                    if (!symbol.isNullOrEmpty()) {
                        // When a trade details screen is already in the activity stack, this
                        // activity is finished instead of launching another one.
                        if (ActivityStackManager.getInstance().isTradeDetailsInStack()) {
                            fragment.activity?.finish()
                        } else {
                            TradeDetailsActivity.launch(fragment.mContext, fragment.symbol, "order", "order_detail_page")
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                FTAutoTrack.trackViewOnClick(v)
                // The dialog is shown over fragment.mActivity, with its title and message taken
                // from string resources.
                DialogHelper.showTipDialog(
                    fragment.mActivity,
                    fragment.getString(R.string.title_illustrate),
                    fragment.getString(R.string.pending_order_price_desc)
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
