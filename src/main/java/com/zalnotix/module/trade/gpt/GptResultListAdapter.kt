/*
 * Binds GPT symbol results into list rows. Each row is first cleared, then filled from the trade
 * manager's symbol mapping and cached quotation, which gives the icon, name, price, colour,
 * percent change and alias. It then sets the HTML content and the update time, and registers the
 * header area and the view-all button as child click targets.
 */
package com.zalnotix.module.trade.gpt

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.core.model.GptSymbolInfo
import com.zalnotix.module.core.widgets.ColorTradeTextView
import com.zalnotix.module.core.widgets.IconLetterView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import app.action.MarketColorUtils
import app.util.DateUtils
import app.util.NumberFormatter
import app.util.StringUtils
import java.math.BigDecimal

class GptResultListAdapter : BaseQuickAdapter<GptSymbolInfo, BaseViewHolder>(
    R.layout.item_gpt_result
) {

    override fun convert(holder: BaseViewHolder, item: GptSymbolInfo?) {
        item?: return
        val symbol = item.symbol
        // Holders are recycled, so these fields are cleared first. Otherwise a row with an empty
        // symbol, or a missing mapping or quotation, would keep the previous item's text.
        holder.setText(R.id.tvSymbolName, "")
        holder.setText(R.id.tvPrice, "")
        holder.setText(R.id.tvDailyChangeInPercentage, "")
        holder.setText(R.id.tvSymbol, "")
        // For a null or empty symbol, the symbol-related fields stay blank.
        if (!symbol.isNullOrEmpty()) {
            val mapping = TradeDataManager.shareManager().getMapping(symbol)

            holder.getView<IconLetterView>(R.id.ilvSymbol).loadImage(mapping?.icon, symbol)
            if (mapping != null) {
                holder.setText(R.id.tvSymbolName, mapping.safeName)
            }

            val quotationInfo = TradeDataManager.shareManager().quotations[item.symbol]
            if (quotationInfo != null) {
                holder.setText(R.id.tvPrice, NumberFormatter.formatWithDefaults(quotationInfo.currentPrice, false))
                holder.setTextColor(
                    R.id.tvPrice,
                    if (quotationInfo.dailyChangeInValues.toDouble() >= 0.0) {
                        MarketColorUtils.getRisingColor(mContext)
                    } else {
                        MarketColorUtils.getFallingColor(mContext)
                    }
                )

                holder.getView<ColorTradeTextView>(R.id.tvDailyChangeInPercentage)
                    .setTradePercentNoBrackets(
                        BigDecimal.valueOf(
                            quotationInfo.dailyChangeInPercentageValue.toDouble() * 100
                        )
                    )
            }

            val name = mapping?.customAlias
            // The alias is preferred; a null or empty alias, including a missing mapping, falls
            // back to the raw symbol.
            holder.setText(R.id.tvSymbol, if (name.isNullOrEmpty()) symbol else name)
        }

        holder.setText(R.id.tvContent, StringUtils.fromHtmlCompat(item.data))

        holder.setText(
            R.id.tvTime,
            String.format(
                mContext.getString(R.string.updated_at),
                DateUtils.formatDateWithShortTime(mContext, DateUtils.formatUnixSeconds(item.updateTime))
            )
        )

        // Taps on these two views reach the adapter's child click listener, which is set by
        // whoever owns the adapter.
        holder.addOnClickListener(R.id.viewHeadClickArea, R.id.ivViewAll)
    }
}
