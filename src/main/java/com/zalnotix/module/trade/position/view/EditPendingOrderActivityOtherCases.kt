// Pieces of EditPendingOrderActivity from another version, moved here unchanged: overrides of a view contract no presenter calls (StopLossView2's showOrderResult, showMarginInfo, showFeeEstimate, showPriceRange, showPriceLimits, showLossEstimate, showProfitEstimate, showOrderSubmitted, showAvailableBalance, showMarketPrice, showCurrencyAmount, showPriceLimitText, and showAmountInAmountMode/showMaxQuantity/showTakeProfitPrice that no built view declares; their bodies call MiProfitLossView/MiTrailingStopInputView setters that exist nowhere: setLimitInfo, setAmountRange, setPriceRange, setUnitInfo), the order P/L row (the layout has no orderPlView/plTip), the expire-time info dialog (TradeDialogs.showExpireTimeInfo exists nowhere) and the per-field update-result dialog (DialogHelper.showUpdateResultDialog exists nowhere). Left out of the build (README).
package com.zalnotix.module.trade.position.view

import app.action.DialogHelper
import app.channel.CountryConfigManager
import app.dialog.TradeDialogs

    /**
     * Passes the six values, in the same order, to the stop-loss view's setLimitInfo. Nothing
     * happens when tpSlTrailLossBinding or mplStopLoss is null.
     */
    override fun showOrderResult(lots: Int, minAmount: BigDecimal?, maxAmount: BigDecimal?, leverage: BigDecimal?, takeProfitPrice: BigDecimal?, currency: String?) {
        tpSlTrailLossBinding?.mplStopLoss?.setLimitInfo(
                lots,
                minAmount,
                maxAmount,
                leverage,
                takeProfitPrice,
                currency
            )
    }

    override fun showMarginInfo(takeProfitAmount: BigDecimal?, stopLossAmount: BigDecimal?, marginRate: BigDecimal?, amountChanged: Boolean) {
        tpSlTrailLossBinding?.mplStopLoss?.setAmountRange(takeProfitAmount, stopLossAmount, marginRate)
    }

    /**
     * The trailing-stop view gets the values in this order: stop-loss amount, take-profit amount,
     * leverage, spread fee.
     */
    override fun showFeeEstimate(stopLossAmount: BigDecimal?, takeProfitAmount: BigDecimal?, leverage: BigDecimal?, spreadFee: BigDecimal?) {
        tpSlTrailLossBinding?.mtsTrailingStopPips?.setLimits(stopLossAmount, takeProfitAmount, leverage, spreadFee)
    }

    override fun showPriceRange(maxPriceAmount: BigDecimal?, minPriceAmount: BigDecimal?, defaultPriceAmount: BigDecimal?, hideRatio: Boolean) {
        tpSlTrailLossBinding?.mplStopLoss?.setPriceRange(maxPriceAmount, minPriceAmount, defaultPriceAmount)
    }

    /**
     * Unlike the other callbacks here, this one targets the pending price view on the main
     * binding, not the take-profit/stop-loss binding.
     */
    override fun showPriceLimits(stopLossLimit: PriceLimitInfo?, maxProfitLimit: PriceLimitInfo?) {
        binding?.pendingPriceView?.setPriceLimits(stopLossLimit, maxProfitLimit)
    }

    /**
     * The loss estimate and the profit estimate below both go to the take-profit view with the
     * same three arguments. The loss estimate sets its price range, and the profit estimate sets
     * its amount range.
     */
    override fun showLossEstimate(stopLossAmount: BigDecimal?, takeProfitAmount: BigDecimal?, leverage: BigDecimal?) {
        tpSlTrailLossBinding?.mplTakeProfit?.setPriceRange(stopLossAmount, takeProfitAmount, leverage)
    }

    override fun showProfitEstimate(stopLossAmount: BigDecimal?, takeProfitAmount: BigDecimal?, leverage: BigDecimal?) {
        tpSlTrailLossBinding?.mplTakeProfit?.setAmountRange(stopLossAmount, takeProfitAmount, leverage)
    }

    /**
     * Same arguments as showOrderResult, but sent to the take-profit view instead of the stop-loss
     * view.
     */
    override fun showOrderSubmitted(lots: Int, minAmount: BigDecimal?, maxAmount: BigDecimal?, leverage: BigDecimal?, takeProfitPrice: BigDecimal?, currency: String?) {
        tpSlTrailLossBinding?.mplTakeProfit?.setLimitInfo(
            lots, minAmount, maxAmount, leverage, takeProfitPrice, currency
        )
    }

    /**
     * The balance and the market price below fill the take-profit view's amount-mode fields.
     */
    override fun showAvailableBalance(balance: BigDecimal?) {
        tpSlTrailLossBinding?.mplTakeProfit?.setAmountInAmountMode(balance)
    }

    override fun showMarketPrice(price: BigDecimal?) {
        tpSlTrailLossBinding?.mplTakeProfit?.setPriceInAmountMode(price)
    }

    override fun showCurrencyAmount(currency: String?, amount: BigDecimal?) {
        tpSlTrailLossBinding?.mtsTrailingStopPips?.setUnitInfo(currency, amount)
    }

    override fun showAmountInAmountMode(amount: BigDecimal?, refresh: Boolean) {
        tpSlTrailLossBinding?.mplStopLoss?.setAmountInAmountMode(amount)
    }

    /**
     * Prefixes the formatted value with a currency code. The label is used when it is given.
     * Otherwise the balance's currency code is used. For example, with a null label and a balance
     * in EUR, the text is "EUR " followed by the formatted value. With both null, only the number
     * is shown.
     */
    override fun showPriceLimitText(label: String?, value: BigDecimal) {
        val formattedValue = NumberFormatter.formatTwoDecimals(value)
        var currency = label
        if (currency == null) {
            val guaranteedMoney = TradeDataManager.shareManager().balanceInfo
            currency = guaranteedMoney?.currencyCode
        }
        binding?.currencyValueText?.text = if (currency != null) "${currency} $formattedValue" else formattedValue
    }

    /**
     * The maximum quantity goes to the take-profit view's price-mode amount. showTakeProfitPrice
     * below passes only lots, to the stop-loss view.
     */
    override fun showMaxQuantity(quantity: BigDecimal) {
        tpSlTrailLossBinding?.mplTakeProfit?.setAmountInPriceMode(quantity)
    }

    override fun showTakeProfitPrice(lots: BigDecimal?, minLots: BigDecimal?, refresh: Boolean) {
        tpSlTrailLossBinding?.mplStopLoss?.setPriceInAmountMode(lots)
    }

    // initListener:
        if (binding != null) {
            // Tapping the P/L row hides the tip view.
            binding!!.orderPlView.setOnClickListener { view: View? ->
                binding?.profitLossTipView?.visibility = View.GONE
            }
        }

    // initListener, pendingExpireSwitch's right-info click:
                TradeDialogs.showExpireTimeInfo(
                    this
                )

    // showOrderDetails (was bindOrderDetails), inside binding?.apply:
            val profitLossParams = orderPlView
            /**
             * The P/L row is visible only when the toggle info exists and its isOrderPl is true. A
             * null config hides the row.
             */
            val publicConfig = CountryConfigManager.getInstance().toggleInfo
            profitLossParams.visibility = if (publicConfig == null || !publicConfig.isOrderPl) View.GONE else View.VISIBLE
            /**
             * The tip is considered only when the row is visible. It is shown unless the stored
             * "pl_tip_not_show" flag reads true. It is never set GONE here, so otherwise it keeps
             * its current visibility.
             */
            if (profitLossParams.visibility == View.VISIBLE) {
                val tips = plTip
                if (!KeyValueStore.getBooleanOr("pl_tip_not_show", false, true)) {
                    tips.visibility = View.VISIBLE
                }
            }

    // onUpdateOrderSuccess, after orderUpdated = true:
        DialogHelper.showUpdateResultDialog(
            this, takeProfitValue, stopLossValue, trailingStopValue, orderTypeValue, quantityValue, false,
            { dialog: Dialog?, checked: Boolean ->
                dialog?.dismiss()
            })
            { this.finish() }
