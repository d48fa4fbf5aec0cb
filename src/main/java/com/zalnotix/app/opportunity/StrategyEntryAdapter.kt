/*
 * Binds StrategyInfo items into StrategyItemView rows and opens the item's trade record when a row
 * is tapped. A full bind passes the whole item to the row's setData. A partial bind that carries
 * the "payload_operation" payload only redraws the operation label and leaves the rest of the row
 * as it was drawn.
 */
package com.zalnotix.app.opportunity

import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.app.opportunity.model.StrategyInfo
import com.zalnotix.mobile.R
import com.zalnotix.module.core.provider.ITradeProvider
import locator.ServiceLocator2

class StrategyEntryAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_strategy_entry) {

    /**
     * convertPayloads compares each payload with this value using equals, and ignores any payload
     * that does not match.
     */
    private val payloadKey = "payload_operation"

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast throws ClassCastException if the adapter's list holds anything other than
        // StrategyInfo.
        val info = item as StrategyInfo
        val view = holder.getView<StrategyItemView>(R.id.itemView)
        view.setData(info)
        view.setOnClickListener(null)
        // Each bind installs a fresh listener that captures this item, so a recycled row opens the
        // record of the item it now shows.
        view.setOnClickListener {
            // Clicks that AppUtils.isWithinInterval(300L) reports are dropped, so a quick double tap
            // opens the trade record at most once.
            if (AppUtils.isWithinInterval(300L)) return@setOnClickListener
            (ServiceLocator2.getInstance().tradeProvider)?.openTradeRecord(
                mContext, info.symbol, info.id.toLong(), "opportunity"
            )
        }
    }

    override fun convertPayloads(holder: BaseViewHolder, item: Any, payloads: MutableList<Any>) {
        val info = item as StrategyInfo
        for (payload in payloads) {
            if (payload == payloadKey) {
                holder.getView<StrategyItemView>(R.id.itemView).setOperationLabel(info.operationLabel)
            }
        }
    }
}
