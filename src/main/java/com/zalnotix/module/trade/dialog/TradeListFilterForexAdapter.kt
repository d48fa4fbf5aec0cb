/*
 * Binds each currency row. The row loads a flag image from the app assets, using the first two
 * letters of the currency code as the file name, with a globe placeholder. The label shows the
 * code, or the item's name when the code is empty, which is the case for the "any" row. A selected
 * item gets the highlight text colour and a visible tick.
 */
package com.zalnotix.module.trade.dialog

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.base.BaseApplication
import app.dialog.ForexItem
import com.zalnotix.module.trade.R

class TradeListFilterForexAdapter : BaseQuickAdapter<ForexItem, BaseViewHolder>(R.layout.item_trade_list_sort_forex) {
    override fun convert(holder: BaseViewHolder, item: ForexItem) {
        val code = item.currencyCode
        var flagCode = code
        // For example, "USDJPY" loads "US.webp", while a code of two letters or fewer is used
        // whole.
        if (code.length > 2) {
            flagCode = flagCode.substring(0, 2)
        }
        // An empty code asks for "countryIcon/.webp", and the globe placeholder stays when no such
        // asset loads.
        Glide.with(BaseApplication.instance)
            .load("file:///android_asset/countryIcon/$flagCode.webp")
            .placeholder(R.drawable.svg_ic_globe)
            .into(holder.getView<ImageView>(R.id.ivFlag))

        holder.setText(R.id.tvName, if (code.isEmpty()) item.name else code)
        holder.setTextColor(
            R.id.tvName,
            ContextCompat.getColor(mContext, if (item.isSelected) R.color.ct_text_highlight else R.color.ct_text_h1)
        )
        holder.setVisible(R.id.ivSelect, item.isSelected)
    }
}
