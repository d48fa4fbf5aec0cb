package app.picker

import com.zalnotix.module.trade.trade.manager.TradeDataManager
import servicelocator.AppUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Converts an amount between currencies with the latest quotations (TradeDataManager.quotations):
 * through the pair of the two currencies (EURUSD: EUR -> USD multiplies, USD -> EUR divides), else
 * through USD. The rate is the pair's mid price; with no quotation for a needed pair the result is 0.
 */
object CurrencyConverter {

    @JvmStatic
    fun convert(fromCurrency: String?, toCurrency: String?, amount: BigDecimal, scale: Int): BigDecimal {
        if (fromCurrency.isNullOrEmpty() || toCurrency.isNullOrEmpty() || fromCurrency.equals(toCurrency, true)) {
            return amount
        }
        val direct = rate(fromCurrency, toCurrency)
        if (direct != null) return amount.multiply(direct).setScale(scale, RoundingMode.HALF_UP)
        // No pair of the two: through USD
        val toUsd = if (fromCurrency.equals("USD", true)) BigDecimal.ONE else rate(fromCurrency, "USD")
        val fromUsd = if (toCurrency.equals("USD", true)) BigDecimal.ONE else rate("USD", toCurrency)
        if (toUsd == null || fromUsd == null) return BigDecimal.ZERO.setScale(scale)
        return amount.multiply(toUsd).multiply(fromUsd).setScale(scale, RoundingMode.HALF_UP)
    }

    /** How many units of [to] one unit of [from] buys, or null when there is no quoted pair. */
    private fun rate(from: String, to: String): BigDecimal? {
        val symbol = AppUtils.resolveSymbolPair(from, to) ?: return null
        val quotation = TradeDataManager.shareManager().quotations[symbol] ?: return null
        val mid = quotation.sellPrice.add(quotation.buyPrice).divide(BigDecimal(2))
        if (mid.signum() == 0) return null
        // The pair reads BASEQUOTE: its price is QUOTE per one BASE.
        return if (symbol.startsWith(from, true)) mid else BigDecimal.ONE.divide(mid, 10, RoundingMode.HALF_UP)
    }
}
