/*
 * Shows the quotation header for one instrument: current price, currency code, daily change amount
 * and percentage, last close, open, low and high. setChangeInfo fills every field from one
 * QuotationInfo and reads the currency code from TradeDataManager's instrument infos.
 * setPriceColor colours the open, low and high prices against the last close, while the current
 * price and the change fields are coloured by the sign of the daily change.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.action.MarketColorUtils
import app.util.NumberFormatter
import app.util.ViewUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetSymbolQuotationHeadBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import java.math.BigDecimal

class InstrumentTopHeadView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    init {
        orientation = HORIZONTAL
        setPaddingRelative(0, ViewUtils.dimenToPixelSize(R.dimen.base8dp),0, ViewUtils.dimenToPixelSize(R.dimen.base16dp))
    }

    private val binding = WidgetSymbolQuotationHeadBinding.bind(inflate(context, R.layout.widget_symbol_quotation_head, this))

    /**
     * BigDecimal.compareTo ignores scale, so 1.50 against 1.5 counts as equal and gets the neutral
     * T1 colour; a lower price uses the falling colour and a higher one the rising colour.
     */
    fun setPriceColor(textView: TextView, currentPrice: BigDecimal, lastClosePrice: BigDecimal) {
        textView.setTextColor(
            when (currentPrice.compareTo(lastClosePrice)) {
                -1 -> MarketColorUtils.getFallingColor(context)
                0 -> ContextCompat.getColor(context, com.zalnotix.module.core.R.color.color_T1)
                1 -> MarketColorUtils.getRisingColor(context)
                else -> ContextCompat.getColor(context, com.zalnotix.module.core.R.color.color_T1)
            }
        )
    }

    fun setChangeInfo(quotationInfo: QuotationInfo) {
        binding.apply {
            tvCurrentPrice.text = NumberFormatter.formatWithDefaults(quotationInfo.currentPrice,false)
            tvCurrentPrice.setTextColor(
                if (quotationInfo.dailyChangeInValues.toDouble() >= 0) {
                    MarketColorUtils.getRisingColor(context)
                } else {
                    MarketColorUtils.getFallingColor(context)
                }
            )
            val instrumentInfo = TradeDataManager.shareManager().instrumentInfos[quotationInfo.symbol]
            val code = instrumentInfo?.currencyCode ?: ""
            // An unknown instrument or an empty currency code leaves tvCurrent's previous text in
            // place.
            if (code.isNotEmpty()) {
                tvCurrent.text = code
            }

            // Values of zero or more get a "+" prefix, so zero shows as "+" followed by the
            // formatted zero; negative values are shown exactly as the formatter returns them.
            tvDailyAmount.text = String.format(if (quotationInfo.dailyChangeInValues.toDouble() >= 0) "+%s" else "%s", NumberFormatter.formatWithDefaults(quotationInfo.dailyChangeInValues, false))
            tvDailyAmount.setTextColor(MarketColorUtils.getChangeColor(context,quotationInfo.dailyChangeInValues.toDouble()))

            val dailyChangeInPercentageValue = quotationInfo.dailyChangeInPercentageValue
            // The value is a fraction scaled by 100, so 0.0123 becomes 1.23 before formatting and
            // is shown with a "%" suffix.
            tvDailyPercent.text = String.format(if ((dailyChangeInPercentageValue.toDouble() * 100) >= 0) "+%s%%" else "%s%%", NumberFormatter.createDecimalFormat(false, 2).format(dailyChangeInPercentageValue.toDouble() * 100))
            // The percentage is coloured by the absolute change amount, not by the percentage
            // value itself.
            tvDailyPercent.setTextColor(MarketColorUtils.getChangeColor(context,quotationInfo.dailyChangeInValues.toDouble()))

            tvLastClose.text = NumberFormatter.formatWithDefaults(quotationInfo.lastClosePrice,false)

            quotationInfo.openPrice.let {
                // An open price of zero counts as not available, and the previous open text and
                // colour are left unchanged.
                if (it.compareTo(BigDecimal(0)) != 0) {
                    tvDailyOpen.text = NumberFormatter.formatWithDefaults(it,false)
                    setPriceColor(tvDailyOpen, it, quotationInfo.lastClosePrice)
                }
            }

            tvDailyLow.text = NumberFormatter.formatWithDefaults(quotationInfo.dailyLowPrice,false)
            // Low and high are coloured against the last close with the same rule as the open
            // price.
            setPriceColor(tvDailyLow, quotationInfo.dailyLowPrice, quotationInfo.lastClosePrice)

            tvDailyHigh.text = NumberFormatter.formatWithDefaults(quotationInfo.dailyHighPrice,false)
            setPriceColor(tvDailyHigh, quotationInfo.dailyHighPrice, quotationInfo.lastClosePrice)
        }
    }
}
