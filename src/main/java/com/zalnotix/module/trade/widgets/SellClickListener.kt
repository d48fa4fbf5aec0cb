/*
 * Switches a BuySellTabView to the sell direction on click. It notifies the listener first, then
 * stores the direction and updates the buttons. A status of 4 blocks the switch and shows a toast
 * instead.
 */
package com.zalnotix.module.trade.widgets

import android.view.View
import com.zalnotix.module.trade.R
import app.util.AppUtils
import order.OrderDirection
import app.util.ToastUtils

class SellClickListener(val tabView: BuySellTabView) : View.OnClickListener {
    override fun onClick(v: View) {
        if (AppUtils.isDoubleClick(v)) {
            if (tabView.status == 4) {
                ToastUtils.show(tabView.context.getString(R.string.msg_trade_onlybuy))
                return
            }
            tabView.buySellListener?.onDirectionChanged(OrderDirection.SELL)
            tabView.direction = OrderDirection.SELL
            tabView.setBuySellBtn(false)
        }
    }
}
