/*
 * Binds category names into the rows of a TradeCategoryPop. The row whose adapter position equals
 * the owner's selectedIndex gets the B1 text colour and the b7 background, and every other row
 * gets T1 and w3. Because the selection is read from the owner each time, the owner's
 * selectedIndex must be updated and the rows rebound for a new highlight to appear.
 */
package com.zalnotix.module.trade.dialog

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.trade.R

class TradeCategoryAdapter(
    val owner: TradeCategoryPop,
    layoutId: Int,
    data: List<String>?
): BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // With the owner's default selectedIndex of -1, no bound row at a valid position is
        // highlighted.
        val position = holder.adapterPosition
        if (owner.selectedIndex == position) {
            holder.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_B1))
            holder.setBackgroundRes(R.id.tv_text, R.drawable.shape_b7_corner6)
        } else {
            holder.setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, R.color.color_T1))
            holder.setBackgroundRes(R.id.tv_text, R.drawable.shape_w3_corner6)
        }
        holder.setText(R.id.tv_text, item)
    }
}
