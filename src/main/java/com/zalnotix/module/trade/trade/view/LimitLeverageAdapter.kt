/*
 * Binds a list of strings to rows of the given layout, writing each string into the row's
 * tvContent text view.
 */
package com.zalnotix.module.trade.trade.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.trade.R

class LimitLeverageAdapter(layoutResId: Int, data: MutableList<String>?)
    : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvContent, item)
    }
}
