/*
 * List adapter for the interval choices of a TimeTypePopupWindow. Each ChartEvent row shows its
 * string resource, is highlighted when it is the owner's current event, may take a shared
 * background and hides its divider when it is last.
 */
package com.zalnotix.module.trade.widgets

import androidx.core.content.ContextCompat
import chart.ChartEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.trade.R

class PopChartMoreIntervalsSetrv1(
    private val owner: TimeTypePopupWindow,
    private val backgroundResId: Int,
    layoutResId: Int,
    data: List<ChartEvent>
) : BaseQuickAdapter<ChartEvent, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ChartEvent) {
        // Identity check: only the exact object in owner.currentEvent is highlighted, not an equal
        // copy.
        if (owner.currentEvent === item) {
            helper.setTextColor(
                R.id.tv_text, ContextCompat.getColor(
                    mContext, R.color.ct_text_highlight
                )
            )
        } else {
            helper.setTextColor(
                R.id.tv_text, ContextCompat.getColor(
                    mContext, R.color.ct_text_h1
                )
            )
        }
        helper.setText(R.id.tv_text, item.resId)

        // A backgroundResId of 0 or less keeps the row layout's own background.
        if (backgroundResId > 0) {
            helper.setBackgroundRes(R.id.tv_text, backgroundResId)
        }
        // The divider is hidden on the last item
        val newAdapter = helper.adapterPosition == owner.items.lastIndex
        helper.setVisible(R.id.divider_line, !newAdapter)
    }
}
