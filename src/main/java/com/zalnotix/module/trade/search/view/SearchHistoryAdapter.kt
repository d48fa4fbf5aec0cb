/*
 * Binds each search-history keyword as the text of tvKey in its row, using the list passed in as
 * the data.
 */
package com.zalnotix.module.trade.search.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.trade.R

class SearchHistoryAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvKey, item)
    }
}
