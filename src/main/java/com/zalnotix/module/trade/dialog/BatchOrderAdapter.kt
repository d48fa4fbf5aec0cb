/*
 * Binds each OrderDetailsInfo row of the batch order list: a direction icon, quantity in lots,
 * leverage, profit/loss, opening and current price, and take-profit, stop-loss and trailing-stop
 * values, each with a colon-suffixed label. Items arrive as Any? and are cast back to
 * OrderDetailsInfo, so every item in the list must be of that type.
 */
package com.zalnotix.module.trade.dialog

import app.action.MarketColorUtils
import app.util.NumberFormatter
import app.util.StringUtils
import order.OrderDirection
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.widgets.ColorPlTextView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo

class BatchOrderAdapter(list: ArrayList<OrderDetailsInfo>?) :
    BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_batch_tpsl_order_list, list) {

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // The adapter's element type is Any?, so this cast relies on every item added being an
        // OrderDetailsInfo.
        val order = item as OrderDetailsInfo

        // Only BUY picks the first drawable; SELL and any other direction get the second.
        val directionIcon = if (order.orderInfo.type == OrderDirection.BUY) {
            MarketColorUtils.defaultBorder
        } else {
            MarketColorUtils.neutralBackground
        }
        holder.setImageDrawable(R.id.ivDirection, directionIcon)

        // Joins the quantity string and the localized lots word with one space, e.g. "0.5"
        // followed by a space and the lots string.
        holder.setText(R.id.tvQuantity, String.format("%s %s", order.orderInfo.quantityStr, mContext.getString(R.string.lots)))
        // A leverage of 100 renders as "100X".
        holder.setText(R.id.tvLeverage, "${order.orderInfo.leverage}X")
        holder.getView<ColorPlTextView>(R.id.tvPl).setNumberWithoutCurrencyCode(order.currentNpl)
        holder.setText(R.id.tvOpeningPrice, NumberFormatter.formatWithDefaults(order.orderInfo.openPriceBigDecimal, false))
        holder.setText(R.id.tvCurrentPrice, NumberFormatter.formatWithDefaults(order.infoPrice, false))

        holder.setText(R.id.tvTpLabel, StringUtils.appendColon(mContext, mContext.getString(R.string.entry_take_profit_hint)))
        holder.setText(R.id.tvTp, order.orderInfo.takeProfitPriceString)

        holder.setText(R.id.tvSlLabel, StringUtils.appendColon(mContext, mContext.getString(R.string.entry_stop_loss_hint)))
        holder.setText(R.id.tvSl, order.orderInfo.stopLossPriceString)

        holder.setText(R.id.tvTrailingSlLabel, StringUtils.appendColon(mContext, mContext.getString(R.string.hint_trailIng_stop_loss)))
        holder.setText(R.id.tvTrailingSl, order.orderInfo.trailingStopLossPriceString)

        // Mirrors the arrow image when the layout is right-to-left, as decided by UiUtils.
        UiUtils.mirrorViewIfRtl(holder.getView(R.id.ivArrow))
    }
}
