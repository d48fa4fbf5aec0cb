/*
 * Binds TecIndicatorInfo items into TecIndicatorItemView rows. Tapping a row opens the instrument
 * page for the item's symbol and period. A partial bind that carries "payload_operation" only
 * redraws the operation label, using the item's current value.
 */
package com.zalnotix.app.opportunity

import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.app.opportunity.model.TecIndicatorInfo
import com.zalnotix.mobile.R
import com.zalnotix.module.core.provider.ITradeProvider
import locator.ServiceLocator2

class TecIndicatorEntryAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_indicator_entry) {

    private val payloadKey = "payload_operation"

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast throws ClassCastException for any item that is not a TecIndicatorInfo.
        val info = item as TecIndicatorInfo
        val view = holder.getView<TecIndicatorItemView>(R.id.itemView)
        view.setData(info)
        view.setOnClickListener(null)
        view.setOnClickListener {
            // Taps that AppUtils.isWithinInterval(300L) reports are ignored, so fast repeated taps
            // do not open the page again and again.
            if (AppUtils.isWithinInterval(300L)) return@setOnClickListener
            (ServiceLocator2.getInstance().tradeProvider)?.openInstrumentPage(
                mContext, info.symbol, info.period
            )
        }
    }

    override fun convertPayloads(holder: BaseViewHolder, item: Any, payloads: MutableList<Any>) {
        val info = item as TecIndicatorInfo
        for (payload in payloads) {
            if (payload == payloadKey) {
                holder.getView<TecIndicatorItemView>(R.id.itemView).setOperationLabel(info.operationLabel)
            }
        }
    }
}
