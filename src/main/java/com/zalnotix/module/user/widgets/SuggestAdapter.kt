/*
 * Binds each SuggestBean to a chip: the text, bold weight, color and background follow isSelect,
 * and a face icon follows the owner NpsView's current rating, read through its binding.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.user.R

class SuggestAdapter(private val context: Context, private val owner: NpsView, layoutResId: Int, data: MutableList<NpsView.SuggestBean>?) : BaseQuickAdapter<NpsView.SuggestBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: NpsView.SuggestBean) {
        val boldTextView = helper.getView<BoldTextView>(R.id.tvKey)
        val ivFace = helper.getView<ImageView>(R.id.ivFace)
        boldTextView.text = item.text
        boldTextView.setNeedBold(item.isSelect)
        val textColor: Int = if (item.isSelect) R.color.color_B1 else R.color.color_T1
        boldTextView.setTextColor(ContextCompat.getColor(context, textColor))
        helper.setBackgroundRes(R.id.llItem, if (item.isSelect) R.drawable.shape_b6_corner4 else R.drawable.shape_w3_corner4)
        owner.binding.apply {
            // The face shows only on a selected chip once the rating is at least 1, and unselected
            // chips stop at the return. A rating of 9 or more picks the likely icon, and a rating
            // from 1 up to below 9 picks the unlikely one, so 9 gives likely and 5 gives unlikely.
            ivFace.visibility = if (item.isSelect && scoreBar.getRating() >= 1f) View.VISIBLE else View.GONE
            if (item.isSelect.not()) return
            when  {
                scoreBar.getRating() >= 9f -> ivFace.setImageResource(R.drawable.ic_likely_blue)
                scoreBar.getRating() >= 1f -> ivFace.setImageResource(R.drawable.ic_unlikely_blue)
            }
        }
    }
}
