/*
 * Screen-side contract that the order form presenter drives: clearing the form and showing
 * strategy details, take-profit and stop-loss amounts, and an operation impression.
 */
package order.form

import mvp.BaseView
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.model.info.StrategyDetailsInfo
import com.zalnotix.module.trade.market.model.QuotationInfo
import java.math.BigDecimal

interface OrderFormView : BaseView {
    fun clearOrderForm()
    /**
     * Every show argument is nullable, so implementations must handle a missing value.
     */
    fun showStrategyDetails(strategyDetailsInfo: StrategyDetailsInfo?, quotationInfo: QuotationInfo?)
    fun showTakeProfitAmount(amount: BigDecimal?)
    fun showStopLossAmount(amount: BigDecimal?, isFromEdit: Boolean)
    fun showOperationImpression(impressions: OperationImpressionInfo?)

}
