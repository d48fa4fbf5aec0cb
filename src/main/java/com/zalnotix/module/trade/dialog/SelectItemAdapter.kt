/*
 * Binds each SelectItemInfo row for BaseQuickAdapter, styling the title and content by the item's
 * enable and isSelected flags. It also sets the tip, the check mark and a divider that the last
 * row omits.
 */
package com.zalnotix.module.trade.dialog

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.dialog.SelectItemInfo
import com.zalnotix.module.trade.R

class SelectItemAdapter(layoutResId: Int, data: MutableList<SelectItemInfo>?) :
    BaseQuickAdapter<SelectItemInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: SelectItemInfo) {
        // Enabled and selected uses color_B1, enabled alone uses color_T1, and a disabled row uses
        // color_T3 whether it is selected or not.
        holder.setTextColor(
            R.id.tvTitle,
            ContextCompat.getColor(
                mContext,
                if (item.enable) {
                    if (item.isSelected) R.color.color_B1 else R.color.color_T1
                } else {
                    R.color.color_T3
                }
            )
        )
        holder.setText(R.id.tvTitle, item.titleId)
        holder.setTextColor(
            R.id.tvContent,
            ContextCompat.getColor(mContext, if (item.enable) R.color.color_T2 else R.color.color_T3)
        )
        holder.setText(R.id.tvContent, item.contentId)
        // The tip's visibility is tied to the disabled state through !item.enable.
        holder.setGone(R.id.tvTip, !item.enable)
        holder.setVisible(R.id.ivSelected, item.isSelected)
        // With 3 items, rows 0 and 1 show the divider and row 2 does not.
        holder.setVisible(R.id.divider, holder.layoutPosition != data.size - 1)
    }
}
