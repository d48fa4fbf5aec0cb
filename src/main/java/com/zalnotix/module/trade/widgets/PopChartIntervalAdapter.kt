/*
 * Fills each list row's tv_text with its ChartEvent's resId string, colored color_B1 when it
 * equals the owning TimeTypePopupWindow's currentEvent and color_T1 otherwise.
 */
package com.zalnotix.module.trade.widgets

import androidx.core.content.ContextCompat
import chart.ChartEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.trade.R

class PopChartIntervalAdapter(
    val owner: TimeTypePopupWindow, layoutResId: Int, data: List<ChartEvent>
) : BaseQuickAdapter<ChartEvent, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ChartEvent) {
        // currentEvent is read only while a row binds, so a changed selection recolors rows only
        // after they are bound again.
        if(owner.currentEvent == item){
            helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_B1))
        }else{
            helper.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_T1))
        }
        helper.setText(R.id.tv_text, item.resId)
    }
}
