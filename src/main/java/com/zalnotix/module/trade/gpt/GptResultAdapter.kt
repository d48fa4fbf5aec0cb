/*
 * Renders each GptSymbolInfo as one item_gpt_result row. It looks up the symbol's mapping and live
 * quotation in the shared TradeDataManager singleton, then fills the name, the price coloured by
 * direction, the percent change and the display alias. After that it shows the item's HTML content
 * and its update time. The header click area and the view-all icon are registered as child-click
 * targets, so the adapter's child-click listener receives taps on them.
 */
package com.zalnotix.module.trade.gpt

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.DateUtils
import app.util.NumberFormatter
import app.util.StringUtils
import com.zalnotix.module.core.model.GptSymbolInfo
import app.action.MarketColorUtils
import com.zalnotix.module.core.widgets.ColorTradeTextView
import com.zalnotix.module.core.widgets.IconLetterView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import java.math.BigDecimal

class GptResultAdapter :
    BaseQuickAdapter<GptSymbolInfo, BaseViewHolder>(R.layout.item_gpt_result) {
    override fun convert(helper: BaseViewHolder, item: GptSymbolInfo?) {
        item?.let {
            val symbol = it.symbol
            // Rows are recycled, so these four fields are blanked first. Otherwise a row whose
            // symbol has no mapping or quotation would keep the previous item's text.
            helper.setText(R.id.tvSymbolName, "")
            helper.setText(R.id.tvPrice, "")
            helper.setText(R.id.tvDailyChangeInPercentage, "")
            helper.setText(R.id.tvSymbol, "")
            // Without a symbol, the icon is not set, and the name, price, change and symbol views
            // stay empty.
            if (!symbol.isNullOrEmpty()) {
                val mapping =
                    TradeDataManager.shareManager().getMapping(symbol)
                // The icon from the mapping may be null when no mapping exists, but the symbol is
                // still passed to loadImage.
                helper.getView<IconLetterView>(R.id.ilvSymbol)
                    .loadImage(mapping?.icon, symbol)
                if (mapping != null) {
                    helper.setText(R.id.tvSymbolName, mapping.name)
                }
                val quotation =
                    TradeDataManager.shareManager().quotations[symbol]
                if (quotation != null) {
                    helper.setText(
                        R.id.tvPrice, NumberFormatter.formatWithDefaults(quotation.currentPrice, false)
                    )
                    val color =
                        if (quotation.dailyChangeInValues.toDouble() >= 0f.toDouble()) {
                            MarketColorUtils.getRisingColor(mContext)
                        } else {
                            MarketColorUtils.getFallingColor(mContext)
                        }
                    helper.setTextColor(R.id.tvPrice, color)
                    // The percentage value is treated as a fraction and scaled by 100 before
                    // display. For example, 0.0235 becomes 2.35.
                    helper.getView<ColorTradeTextView>(R.id.tvDailyChangeInPercentage)
                        .setTradePercentNoBrackets(
                            BigDecimal.valueOf(
                                quotation.dailyChangeInPercentageValue.toDouble() * 100f.toDouble()
                            )
                        )
                }
                // The raw symbol is shown when the mapping is missing or its customAlias is null
                // or empty.
                helper.setText(
                    R.id.tvSymbol,
                    if (mapping?.customAlias.isNullOrEmpty()) {
                        symbol
                    } else {
                        mapping?.customAlias
                    }
                )
            }
            // The content and time are bound for every item, even those without a symbol.
            helper.setText(
                R.id.tvContent,
                StringUtils.fromHtmlCompat(it.data)
            )
            // updateTime is read as Unix seconds, converted, formatted as a date with short time,
            // and inserted into the updated_at template.
            helper.setText(
                R.id.tvTime,
                String.format(
                    mContext.getString(R.string.updated_at),
                    DateUtils.formatDateWithShortTime(mContext, DateUtils.formatUnixSeconds(it.updateTime))
                )
            )
            val position = helper.layoutPosition
            helper.addOnClickListener(R.id.viewHeadClickArea, R.id.ivViewAll)
        }
    }
}
