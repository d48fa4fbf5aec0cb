/*
 * Renders each leverage value as a text cell. The cell's background and text colour depend on two
 * things read from the owning leverage view at bind time: the instrument's minimum freeze
 * leverage, and whether the view's selected index equals the cell's layout position.
 */
package com.zalnotix.module.trade.widgets

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.trade.R

class LeverageAdapter(
    private val leverageView: ZalnotixLeverageView, layoutResId: Int, data: MutableList<Int>
) : BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        val instrument = leverageView.instrumentInfo
        // This is null when there is no instrument or no pair, and then no cell gets the freeze
        // style.
        val minLev = instrument?.getMinFreezeLeveragePair()?.first

        val isSelected = (holder.layoutPosition == leverageView.selectedIndex)
        // The freeze style wins over selection: with minLev 50, item 50 gets T4 even when
        // selected, while item 25 falls through to the selected or normal style.
        val background = if (minLev != null && item >= minLev) {
            R.drawable.shape_t4_corner4
        } else {
            if (isSelected) R.drawable.shape_b6_corner4
            else R.drawable.shape_w3_corner4
        }
        holder.setBackgroundRes(R.id.tv_text, background)

        val textColor = if (minLev != null && item >= minLev) {
            R.color.color_T3
        } else {
            if (isSelected) R.color.color_B1
            else R.color.color_T1
        }
        holder.setTextColor(
            R.id.tv_text, ContextCompat.getColor(
                mContext, textColor
            )
        )
        holder.setText(R.id.tv_text, "${item}X")
    }
}
