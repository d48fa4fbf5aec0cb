/*
 * Binds each one-dollar recommendation row: name, logo, live price, percent change with trend
 * colour, a period label and a tag text. It also fills a trade button whose text is the cheapest
 * order amount, worked out from the instrument data in TradeDataManager and shown in the user's
 * currency. The button opens a buy position through openPosition. A tap on the row opens
 * TradeDetailsActivity. Both clicks report a "OneDollarRecommendClick" event through
 * trackRecommendClick, with a click_type that tells them apart.
 */
package com.zalnotix.app.home.adapter

import analytics.EventTracker
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.callbacks.ActionDispatcher
import app.channel.CountryConfigManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ft.sdk.FTAutoTrack
import app.util.KeyValueStore
import com.zalnotix.app.widgets.QuotationTextView
import com.zalnotix.mobile.R
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.constants.CurrencySymbol
import com.zalnotix.module.core.model.OneDollarRecommendInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.widgets.IconLetterView
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.action.MarketColorUtils
import servicelocator.AppUtils
import order.OrderDirection
import org.json.JSONObject
import locator.ServiceLocator2
import app.picker.CurrencyConverter
import app.picker.TradeActions.openPosition
import app.util.SpanTextUtils
import java.math.BigDecimal
import java.math.RoundingMode

class OneDollarTradeAdapter : BaseQuickAdapter<OneDollarRecommendInfo, BaseViewHolder>(R.layout.item_one_dollar_trade) {

    override fun convert(holder: BaseViewHolder, info: OneDollarRecommendInfo?) {
        info?.let {
            val symbol = it.symbol
            holder.setText(R.id.tvSymbol, it.name)

            val ilvLogo = holder.getView<IconLetterView>(R.id.ilvLogo)
            val tvTradeBtn = holder.getView<BoldTextView>(R.id.tvTradeBtn)
            ilvLogo.loadImage(it.icon, symbol)

            val price = it.price
            // Without instrument data for the symbol, both strings stay empty, and the visibility
            // rule below hides the trade button.
            val quotation = TradeDataManager.shareManager().instrumentInfos.get(symbol)
            val (symbolStr, priceStr) = if (quotation == null) {
                "" to ""
            } else {
                // When the "USER_MODEL" flag is set, the currency is the user's region, with "USD"
                // if that is empty. Otherwise it is the country config's currency code.
                val currency = if (KeyValueStore.getBoolean("USER_MODEL")) ServiceLocator2.getInstance().userProvider.getRegion().ifEmpty { "USD" } else CountryConfigManager.getInstance().currencyCode
                val currencySymbol = CurrencySymbol.valueOf(currency).getSymbol() ?: ""
                val minQuantity = quotation.minTradingQuantity
                val leverage = quotation.maxLeverage
                val contractSize = quotation.lotSize
                val instCurrency = quotation.currencyCode

                // Minimum amount is minTradingQuantity / maxLeverage × lotSize × price. For
                // example, 0.01 / 100 × 100000 × 1.1 gives 11 in the instrument's currency.
                var amount: BigDecimal? = AppUtils.divideScale10(minQuantity, BigDecimal(leverage)).multiply(contractSize).multiply(price)
                // Converts from the instrument's currency to the display currency and keeps the
                // amount's current scale. A null result leaves the amount string empty.
                amount = CurrencyConverter.convert(instCurrency, currency, amount!!, amount.scale())

                // Rounds half up to two places, so 11.005 shows as "11.01".
                currencySymbol to (amount?.setScale(2, RoundingMode.HALF_UP)?.toPlainString() ?: "")
            }

            // An empty currency symbol also hides the button, even when an amount was found.
            tvTradeBtn.visibility =
                if (symbolStr.isNotEmpty() && priceStr.isNotEmpty()) View.VISIBLE else View.GONE
            // The text is set even while the button is hidden. Only the combined
            // symbol-plus-amount part inside the trade_from format is made bold.
            tvTradeBtn.setText(SpanTextUtils.buildStyledText(String.format(mContext.getString(R.string.trade_from), symbolStr + priceStr), symbolStr + priceStr, StyleSpan(Typeface.BOLD)))

            val tvSymbolPrice = holder.getView<QuotationTextView>(R.id.tvSymbolPrice)
            tvSymbolPrice.setInfo(it.symbol, ActionDispatcher(tvSymbolPrice, 23))
            // toPlainString keeps prices like 0.00001 out of exponent notation.
            tvSymbolPrice.text = it.price.toPlainString()

            val tvSymbolPercent = holder.getView<AppCompatTextView>(R.id.tvSymbolPercent)
            // Only strictly positive changes get a "+" prefix. Negative values already print their
            // own "-", so 1.234 becomes "+1.23%" and -0.5 becomes "-0.50%".
            val isTrend = it.changePercent > BigDecimal.ZERO
            val change = it.changePercent.setScale(2, RoundingMode.HALF_UP)
            val percentStr = if (isTrend) "+$change%" else "$change%"

            // compareTo ignores scale, so 0.00 counts as zero here, where equals would not.
            val isHidePercent = it.changePercent.compareTo(BigDecimal.ZERO) == 0
            tvSymbolPercent.visibility = if (isHidePercent) View.GONE else View.VISIBLE
            tvSymbolPercent.text = percentStr

            // The same trend colour is used for the percent text and for the period label.
            val color = MarketColorUtils.getTrendColor(mContext, isTrend)
            tvSymbolPercent.setTextColor(color)
            holder.setText(R.id.tvPercentYTD, it.getPeriodStr(mContext))
            holder.setTextColor(R.id.tvPercentYTD, color)

            holder.getView<AppCompatTextView>(R.id.tvBottomDesc).text = it.tag.text

            // The listener captures this row's info and symbol.
            tvTradeBtn.setOnClickListener { view -> onBuyClick(it, symbol, view) }
        }

        // This is set even when info is null, in which case the details screen gets an empty symbol.
        holder.itemView.setOnClickListener { view -> openTradeDetails(info, view) }
    }

    /**
     * Opens a buy position for the recommended instrument.
     *
     * @param info the recommendation
     * @param symbol the instrument symbol
     * @param view the clicked view
     */
    private fun onBuyClick(info: OneDollarRecommendInfo, symbol: String, view: View) {
        FTAutoTrack.trackViewOnClick(view)
        // The position opens only when AppUtils.isDoubleClick returns true. Both tracking
        // calls fire either way.
        if (app.util.AppUtils.isDoubleClick(view)) {
            trackRecommendClick(info, false)
            (ServiceLocator2.getInstance().userProvider)?.also {
                // The current status code for the symbol is passed along to openPosition.
                val quotationStatus = TradeDataManager.shareManager().getStatusCode(symbol)
                openPosition(mContext, it, symbol, OrderDirection.BUY, quotationStatus, "one_dollar")
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * opens the trade details.
     *
     * @param info the info
     * @param view the view
     */
    private fun openTradeDetails(info: OneDollarRecommendInfo?, view : View) {
        FTAutoTrack.trackViewOnClick(view)
        // true marks this as a details click, so click_type is "symbol_detail".
        trackRecommendClick(info, true)
        // A null info launches the details screen with an empty symbol.
        TradeDetailsActivity.launch(mContext, info?.symbol.orEmpty(), "one_dollar", "home")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Tracks a click on a one-dollar recommendation.
     * @param info the recommendation
     * @param isGoDetail whether the click opens the trade details
     */
    private fun trackRecommendClick(info: OneDollarRecommendInfo?, isGoDetail : Boolean){
        // No event is sent for a null info.
        info?.let {
            val instrumentSymbol = it.symbol
            // instrument_type comes from the quotations map and may be null if the symbol is not
            // there.
            val instrumentType = TradeDataManager.shareManager().quotations.get(it.symbol)?.type
            val symbolLabel1 = it.getPeriodEventStr()
            val symbolLabel2 = it.tag.id ?: ""
            val clickType = if (isGoDetail) {
                "symbol_detail"
            } else {
                "trade"
            }
            // Maps the account name to the next step reported in the event. Any name not listed
            // falls to "deposit".
            val jumpType = when (ServiceLocator2.getInstance().userProvider.getAccountName()) {
                "TOURIST" -> "register"
                "REGISTER",
                "INFORMATION",
                "ASSESSMENT",
                "AUTHENTICATION" -> "open_account"
                "DEPOSITED" -> "open_trade"
                else -> "deposit"
            }
            // Any exception from building the JSON or sending the event is dropped, so the click
            // still goes ahead.
            try {
                val jsonObject = JSONObject().apply {
                    put("instrument_symbol", EventTracker.none(instrumentSymbol))
                    put("instrument_type", EventTracker.none(instrumentType))
                    put("symbol_label_1", EventTracker.none(symbolLabel1))
                    put("symbol_label_2", EventTracker.none(symbolLabel2))
                    put("click_type", EventTracker.none(clickType))
                    put("jump_type", EventTracker.none(jumpType))
                }
                EventTracker.sendEvent("OneDollarRecommendClick", jsonObject)
            } catch (_: Exception) {
                // Tracking failures are ignored.
            }
        }
    }
}
