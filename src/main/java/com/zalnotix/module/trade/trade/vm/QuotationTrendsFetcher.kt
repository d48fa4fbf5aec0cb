/*
 * Builds a category page of instrument rows by requesting quotations, trends and trade status for
 * a comma-separated symbol string in parallel. Statuses and quotations are written into the shared
 * TradeDataManager first. That cache is then read back for ordering, placeholders and
 * active-mapping checks. Each active symbol yields one quotation row and, for logged-in users, buy
 * and sell rows when the manager can build them. The page succeeds only when both quotations and
 * trends succeed; a failed status request does not affect the result.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.TradeApi2
import app.appinfo.TrendApi
import locator.ServiceLocator2
import order.OrderDirection
import network.ServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

/**
 * fallbackSymbols matters only when sortWithSymbols is true: those symbols get a zero-valued
 * quotation if the manager has none cached.
 */
class QuotationTrendsFetcher(
    private val sortWithSymbols: Boolean,
    private val symbols: String,
    private val fallbackSymbols: Set<String>,
    private val model: TradeContentViewModel,
) {

    /**
     * Declared on CoroutineScope so the three async requests run as children of the caller's
     * scope; an exception from any of them is rethrown at its await.
     */
    suspend fun CoroutineScope.fetch(): BaseInfo<CategoryPageItem> {
        val amVar = BaseInfo<CategoryPageItem>()
        // Quotations, trends and trade status are requested in parallel
        val deferredQuotations = async(start = CoroutineStart.DEFAULT) {
            ServiceFactory.INSTANCE.create(TradeApi2::class.java)
                .getQuotations(symbols)
        }
        val deferredTrend = async(start = CoroutineStart.DEFAULT) {
            ServiceFactory.INSTANCE.create(TrendApi::class.java)
                .getTrend(symbols, false)
        }
        val deferredStatus = async(start = CoroutineStart.DEFAULT) {
            ServiceFactory.INSTANCE.create(TradeApi2::class.java)
                .getInstrumentStatus(symbols)
        }

        val quotationResponse = deferredQuotations.await()
        val trendResponse = deferredTrend.await()
        val statusResponse = deferredStatus.await()

        // Statuses are cached even when quotations or trends fail.
        if (statusResponse.isSuccessful) {
            val statusList = statusResponse.value ?: emptyList()
            statusList.forEach {
                TradeDataManager.shareManager().putStatus(it)
            }
        }

        if (quotationResponse.isSuccessful && trendResponse.isSuccessful) {
            var quotations = quotationResponse.value
            quotations?.forEach {
                // Quotations must be cached here before sorting, because the sort step reads them
                // back from the manager's map.
                TradeDataManager.shareManager().putQuotation(it, true)
            }
            amVar.isSuccessful = true
            if (sortWithSymbols) {
                val defaultZero = DefaultValues.ZERO
                // Example: "EURUSD, ,GOLD" gives [EURUSD, GOLD]. This order, not the server's,
                // decides row order. A symbol cached by an earlier call is used even if this
                // response omitted it. Symbols with no cached quotation that are not in
                // fallbackSymbols are dropped.
                val symbolsList = symbols.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                quotations = symbolsList.mapNotNull { symbol ->
                    TradeDataManager.shareManager().quotations[symbol] ?: if (symbol in fallbackSymbols) {
                        QuotationInfo(
                            symbol = symbol,
                            sellPrice = defaultZero,
                            buyPrice = defaultZero,
                            dailyChangeInPercentage = defaultZero,
                            dailyChangeInValue = defaultZero,
                            dailyHigh = defaultZero,
                            dailyLow = defaultZero,
                            lastClose = defaultZero,
                            open = defaultZero,
                        )
                    } else null
                }

            }

            val trendItems = trendResponse.value
            val categoryPageItem = CategoryPageItem(0)

            // Without sorting, quotations is the raw response list and may be null.
            if (quotations != null && quotations.isNotEmpty()) {
                for (quotation in quotations) {
                  // Symbols with no active mapping are skipped entirely, including their buy and
                  // sell rows.
                  if (TradeDataManager.shareManager().getActiveMappings()[quotation.symbol] == null) {
                        continue
                    }
                    categoryPageItem.symbolList.add(
                        CategoriesMultipleItem.toItem(quotation, trendItems)
                    )
                    // Buy and sell rows directly follow their quotation row; a null from
                    // buildCategoryItem adds nothing.
                    if ((ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
                        val buyItem = TradeDataManager.shareManager().buildCategoryItem(quotation.symbol, OrderDirection.BUY)
                        if (buyItem != null) {
                            categoryPageItem.symbolList.add(buyItem)
                        }
                        val sellItem = TradeDataManager.shareManager().buildCategoryItem(quotation.symbol, OrderDirection.SELL)
                        if (sellItem != null) {
                            categoryPageItem.symbolList.add(sellItem)
                        }
                    }
                }
            }

            // A page with no rows is still successful when no quotation passes the filters.
            amVar.value = categoryPageItem
            return amVar
        } else {
            var errorInfo = BaseInfo<CategoryPageItem>()
            errorInfo.isSuccessful = false
            if (!quotationResponse.isSuccessful) {
                errorInfo.message = quotationResponse.message
                errorInfo.errCode = quotationResponse.errCode
            }
            // When both requests fail, the trend error is assigned last, so it replaces the
            // quotation error.
            if (!trendResponse.isSuccessful) {
                errorInfo.message = trendResponse.message
                errorInfo.errCode = trendResponse.errCode
            }
            return errorInfo
        }
    }
}
