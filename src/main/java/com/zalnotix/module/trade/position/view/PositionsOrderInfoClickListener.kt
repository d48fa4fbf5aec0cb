/*
 * Click handler for PositionsOrderInfoFragment, with the type mapping reversed from the positions
 * info listeners. Here type 0 navigates to trade details and any other type shows a tip explaining
 * the pending order price. Analytics trackers wrap every click.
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

class PositionsOrderInfoClickListener(
    private val fragment: PositionsOrderInfoFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(v)
        when (type) {
            0 -> {
                // Navigation needs isDoubleClick to return true and the symbol to be non-empty.
                // Otherwise the click only gets tracked.
                if (AppUtils.isDoubleClick(v)) {
                    if (fragment.symbol?.isNotEmpty() == true) {
                        // When trade details already sits under the top of the stack, finishing
                        // the hosting activity is used instead of launching a second trade details
                        // screen.
                        if (ActivityStackManager.getInstance().isTradeDetailsUnderTop) {
                            fragment.activity?.finish()
                        } else {
                            // The same literal source tags are used as in
                            // PositionsInfoNavListener.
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

            else -> {
                CoreDialogs.showTipTextDialog(
                    fragment.mActivity,
                    fragment.getString(R.string.title_illustrate),
                    fragment.getString(R.string.pending_order_price_desc)
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
