/*
 * Renders each price alert row. A direction badge is styled for BUY or SELL. The row then shows
 * either a rounded target price with a once or daily frequency, or, for monitor alerts, a
 * description of the monitored change with its own frequency wording. Each row also registers the
 * delete icon for child clicks and hides the divider on the last row.
 */
package com.zalnotix.module.trade.alert.view

import android.widget.TextView
import app.action.MarketColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.alert.model.PriceAlertInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import java.math.RoundingMode
import app.util.NumberFormatter

class AlertListAdapter : BaseQuickAdapter<Any?, BaseViewHolder?>(R.layout.item_alert_list, null) {
    override fun convert(helper: BaseViewHolder?, item: Any?) {
        // Every item must be a PriceAlertInfo; any other type makes this cast throw.
        val alertInfo = item as PriceAlertInfo
        val tvDirection = helper!!.getView<TextView>(R.id.tvAlertDirection)
        val type = alertInfo.type
        if (type == "BUY") {
            tvDirection.text = mContext.getString(R.string.buy_price)
            tvDirection.setTextColor(MarketColorUtils.getRisingColor(mContext))
            // Buy passes colorMode == 0 and sell passes colorMode != 0, so the two sides always
            // get opposite background flags.
            tvDirection.background = MarketColorUtils.createCornerBackground(5, 4, MarketColorUtils.colorMode == 0)
        } else if (type == "SELL") {
            tvDirection.text = mContext.getString(R.string.sell_price)
            tvDirection.setTextColor(MarketColorUtils.getFallingColor(mContext))
            tvDirection.background = MarketColorUtils.createCornerBackground(5, 4, MarketColorUtils.colorMode != 0)
        }
        // Plain price alerts show the target value rounded HALF_UP to the instrument's decimal
        // places, with a fallback scale of 2 when the instrument is unknown.
        if (!alertInfo.isMonitor) {
            val instrumentInfo = TradeDataManager.shareManager().getInstrumentInfo(alertInfo.instrumentSymbol)
            if (instrumentInfo != null) {
                val tradePrice = NumberFormatter.formatRounded(
                    alertInfo.value,
                    instrumentInfo.decimalPlace,
                    RoundingMode.HALF_UP,
                    false,
                )
                helper.setText(R.id.tvAlertCondition, tradePrice)
            } else {
                val tradePrice = NumberFormatter.formatWithScale(alertInfo.value, false, 2)
                helper.setText(R.id.tvAlertCondition, tradePrice)
            }
            var frequency = ""
            val rate = alertInfo.rate
            // Any rate other than ONCE or DAILY leaves the frequency text empty.
            if ("ONCE" == rate) {
                frequency = mContext.getString(R.string.alert_only_once)
            } else if ("DAILY" == rate) {
                frequency = mContext.getString(R.string.alert_once_a_day)
            }
            helper.setText(R.id.tvAlertFrequency, frequency)
        } else {
            // The trigger is matched case-insensitively, and any other trigger, including null,
            // shows the 48-hour change text.
            val resId = if ("RAPID_UPWARD_DOWNWARD".equals(alertInfo.trigger, ignoreCase = true)) {
                R.string.monitor_quick_change
            } else {
                R.string.monitor_48h_change
            }
            helper.setText(R.id.tvAlertCondition, resId)
            var frequency = ""
            val rate = alertInfo.rate
            // Monitor alerts use KEEP and DAILY, unlike the ONCE and DAILY of price alerts. Any
            // other value shows empty text.
            if ("KEEP" == rate) {
                frequency = mContext.getString(R.string.frequency_continued)
            } else if ("DAILY" == rate) {
                frequency = mContext.getString(R.string.max_once_a_day)
            }
            helper.setText(R.id.tvAlertFrequency, frequency)
        }
        // Taps on the delete icon reach the adapter's child-click listener rather than the row
        // click.
        helper.addOnClickListener(R.id.ivDelete)
        // Hide the divider below the last item
        helper.setVisible(R.id.divider, helper.layoutPosition != data.size - 1)
    }
}
