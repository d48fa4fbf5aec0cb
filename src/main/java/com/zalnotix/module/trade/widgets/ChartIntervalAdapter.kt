/*
 * Binds each chart interval row in the popup's list, showing the item's text resource and coloring
 * it color_B1 when it equals the popup's current event, otherwise color_T1.
 */
package com.zalnotix.module.trade.widgets

import androidx.core.content.ContextCompat
import chart.ChartEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.trade.R

class ChartIntervalAdapter(
    private val popup: TimeTypePopupWindow,
    layoutResId: Int,
    data: List<ChartEvent>
) : BaseQuickAdapter<ChartEvent, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ChartEvent) {
        // The color is only chosen when a row is bound, so rows show a new currentEvent only after
        // they are rebound.
        if (this.popup.currentEvent == item) {
            helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_B1))
        } else {
            helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_T1))
        }
        helper.setText(R.id.tv_text, item.resId)
    }
}
