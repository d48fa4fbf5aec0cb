/*
 * Draws the news category tabs and builds the two fixed entries that lead the list. convert styles
 * each tab's text colour and background from item.isChecked, so checking an item and rebinding it
 * switches its look.
 */
package com.zalnotix.module.information.news.view

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.information.R
import com.zalnotix.module.information.news.model.NewCategoryInfo

class NewsCategoryAdapter : BaseQuickAdapter<NewCategoryInfo, BaseViewHolder>(R.layout.item_news_category, null) {

    override fun convert(helper: BaseViewHolder, item: NewCategoryInfo) {
        val tv = helper.getView<TextView>(R.id.tvCategory)
        tv.text = item.name
        tv.setTextColor(ContextCompat.getColor(mContext, if (item.isChecked) R.color.color_T1 else R.color.color_T2))
        helper.setBackgroundRes(R.id.tvCategory, if (item.isChecked) R.drawable.bg_st_rg_checked else R.drawable.bg_st_rg_check)
    }

    companion object {
        fun initializeData(context: Context): MutableList<NewCategoryInfo> {
            val list = ArrayList<NewCategoryInfo>()
            // Id -1 makes NewsPresenter send no topicId, and id 0 makes it load news for favourite
            // symbols; both entries start unchecked.
            list.add(NewCategoryInfo(-1, context.getString(R.string.strategy_all), false))
            list.add(NewCategoryInfo(0, context.getString(R.string.main_my_favourite), false))
            return list
        }
    }
}
