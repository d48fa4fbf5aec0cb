/*
 * Stateless BigDecimal formulas for trading screens: floating profit and loss, the price that
 * yields a given profit, margin, maximum order volume, percent change and display helpers.
 * normalizedProfitLoss is the core, and the order wrappers and calcPositionZone call it.
 * calcPriceForProfitLoss inverts it. Both use activeVolume, which picks contractSize×price unless
 * the status is EXECUTED, and both pass amounts through CurrencyConverter.convert. Missing inputs
 * mostly collapse to zero or null rather than throwing.
 */
package module.trade.calc

import app.picker.CurrencyConverter
import servicelocator.AppUtils
import order.OrderStatus
import app.util.NumberFormatter
import com.zalnotix.module.core.model.BalanceInfo
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 交易金额计算：盈亏、反推价格、保证金、最大可下单量等 BigDecimal 算式。
 */
object TradeCalculator {

    // ==================== 内部核心 ====================

    /** 非已成交状态时按 [contractSize]*[price] 计算有效存续量，已成交时取 [volume]。 */
    private fun activeVolume(
        status: OrderStatus?, volume: BigDecimal?,
        contractSize: BigDecimal?, price: BigDecimal?
    ): BigDecimal? = if (status != OrderStatus.EXECUTED) contractSize?.multiply(price) else volume

    /**
     * 浮动盈亏：按 [isLong] 取 (基准价, 参考价) 差额 × 有效存续量，
     * 汇率转换到账户币种；非委托状态下再加 [futureFee]（隔夜资金费）。
     */
    fun normalizedProfitLoss(
        status: OrderStatus?, volume: BigDecimal?, futureFee: BigDecimal?,
        basePrice: BigDecimal?, referencePrice: BigDecimal?, isLong: Boolean,
        contractSize: BigDecimal?, price: BigDecimal?,
        currencyFrom: String?, currencyTo: String?
    ): BigDecimal {
        // Any missing price, size or currency means the result is zero. volume and futureFee are
        // checked later because only some statuses use them.
        if (basePrice == null || referencePrice == null || contractSize == null || price == null ||
            currencyFrom == null || currencyTo == null) return BigDecimal.ZERO
        // For null or PENDING status the volume is contractSize×price, for example 1000×1 = 1000.
        // Only EXECUTED orders use the stored volume.
        val volume2 = activeVolume(status, volume, contractSize, price)
        if (volume2 == null || volume2.compareTo(BigDecimal.ZERO) == 0) return BigDecimal.ZERO
        // A long position gains when the reference price rises. Long with base 1.2000 and
        // reference 1.2050 gives +0.0050, and ×1000 that is 5.0000 before conversion.
        val originPriceDiff = if (isLong) referencePrice.subtract(basePrice) else basePrice.subtract(referencePrice)
        // For null or PENDING status the converted difference is returned without fees. Any other
        // status also adds futureFee.
        return if (status == null || status == OrderStatus.PENDING) {
            CurrencyConverter.convert(currencyFrom, currencyTo, originPriceDiff.multiply(volume2), basePrice.scale())
        } else {
            // For a non-pending status with no fee, the whole result is zero, not just the fee
            // part.
            if (futureFee == null) return BigDecimal.ZERO
            CurrencyConverter.convert(currencyFrom, currencyTo, originPriceDiff.multiply(volume2), basePrice.scale())
                .add(futureFee)
        }
    }

    /**
     * 由盈亏金额 [profitLoss] 反推对应价格（[normalizedProfitLoss] 的逆运算），
     * 结果精度与 [basePrice] 相同。
     */
    fun calcPriceForProfitLoss(
        status: OrderStatus?, volume: BigDecimal?, futureFee: BigDecimal?,
        basePrice: BigDecimal?, profitLoss: BigDecimal?, isLong: Boolean,
        contractSize: BigDecimal?, price: BigDecimal?,
        currencyFrom: String?, currencyTo: String?
    ): BigDecimal {
        // This early exit uses scale 2, while the later zero results use basePrice's scale.
        if (basePrice == null || profitLoss == null || contractSize == null || price == null ||
            currencyFrom == null || currencyTo == null) return BigDecimal("0").setScale(2, RoundingMode.HALF_UP)
        val scale = basePrice.scale()
        val volume2 = activeVolume(status, volume, contractSize, price)
        if (volume2 == null || volume2.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal("0").setScale(scale, RoundingMode.HALF_UP)
        }
        // 非委托状态下先扣除隔夜资金费
        val netProfitLoss = if (status == null || status == OrderStatus.PENDING) {
            profitLoss
        } else if (futureFee == null) {
            null
        } else {
            profitLoss.subtract(futureFee)
        }
        if (netProfitLoss == null) return BigDecimal("0").setScale(scale, RoundingMode.HALF_UP)
        val converted = CurrencyConverter.convert(currencyTo, currencyFrom, netProfitLoss, basePrice.scale())
        // The net amount is divided by the active volume to get the per-unit price move. For
        // example, 5 / 1000 = 0.005.
        val priceDiff = AppUtils.divideScale10(converted, volume2)
        // The move is applied in the direction of the position. Short with base 1.2000 and move
        // 0.005 gives 1.1950, rounded to basePrice's scale of 4.
        return (if (isLong) basePrice.add(priceDiff) else basePrice.subtract(priceDiff))
            .setScale(scale, RoundingMode.HALF_UP)
    }

    // ==================== 委托/成交盈亏 ====================

    /** 委托单当前浮动盈亏（非四舍五入）。 */
    fun calcOrderProfitLoss(
        order: OrderInfo?,
        basePrice: BigDecimal?, referencePrice: BigDecimal?, isLong: Boolean,
        contractSize: BigDecimal?, price: BigDecimal?,
        currencyFrom: String?, currencyTo: String?
    ): BigDecimal =
        normalizedProfitLoss(
            order?.status, order?.volume, order?.overnightFunding,
            basePrice, referencePrice, isLong, contractSize, price, currencyFrom, currencyTo
        )

    /** 委托单浮动盈亏，四舍五入到 2 位。 */
    fun calcRoundedOrderProfitLoss(
        order: OrderInfo?,
        basePrice: BigDecimal?, referencePrice: BigDecimal?, isLong: Boolean,
        contractSize: BigDecimal?, price: BigDecimal?,
        currencyFrom: String?, currencyTo: String?
    ): BigDecimal =
        calcOrderProfitLoss(order, basePrice, referencePrice, isLong, contractSize, price, currencyFrom, currencyTo)
            .setScale(2, RoundingMode.HALF_UP)

    /** 委托区间：返回 (currentProfit 相对位置, 上界, 下界)，0=中间，+1=高于上界，-1=低于下界。 */
    fun calcOrderPositionZone(
        order: OrderInfo?,
        basePrice: BigDecimal?, referencePrice: BigDecimal?,
        stopPrice: BigDecimal?, gainPrice: BigDecimal?, isLong: Boolean,
        contractSize: BigDecimal?, price: BigDecimal?,
        currencyFrom: String?, currencyTo: String?
    ): Triple<Int, BigDecimal, BigDecimal>? =
        calcPositionZone(
            order?.status, order?.volume, order?.overnightFunding,
            basePrice, referencePrice, stopPrice, gainPrice, isLong,
            contractSize, price, currencyFrom, currencyTo
        )

    /** 当前可用余额的 40% 乘杠杆后最多可下单量。 */
    fun calcMaxOrderVolume(
        balance: BalanceInfo?, leverage: Int, contractSize: BigDecimal?,
        price: BigDecimal?, scale: Int, currencyFrom: String?, currencyTo: String?
    ): BigDecimal? {
        // A null balance or a null available value yields null, so callers cannot tell it apart
        // from missing instrument data.
        val availableFund = balance?.getAvailableBalanceValue() ?: return null
        if (contractSize == null || price == null || currencyFrom == null || currencyTo == null) return null
        val price2 = CurrencyConverter.convert(currencyFrom, currencyTo, price, price.scale())
        // Example: available 1000 × 0.4 × leverage 10 = 4000. Dividing by contractSize 100000 ×
        // converted price 1.1 = 110000 gives 0.036…, which DOWN rounding at scale 2 turns into
        // 0.03, so the result never rounds up past the fund.
        return AppUtils.divideWithScale(
            availableFund.multiply(BigDecimal("0.4")).multiply(BigDecimal(leverage)),
            contractSize.multiply(price2),
            scale, RoundingMode.DOWN
        )
    }

    // ==================== 保证金 / 区间 ====================

    /** 保证金：按品种公式选取价格，乘以数量与保证金比例，转换到账户币种（2 位）。 */
    fun calcMargin(
        accountCurrency: String,
        price: BigDecimal, referencePrice: BigDecimal,
        instrument: InstrumentInfo,
        volume: BigDecimal, marginRate: BigDecimal,
        isLong: Boolean
    ): BigDecimal {
        // The margin currency is the default conversion source; only FOREX_REALTIME switches to
        // the instrument's quote currency.
        var quoteCurrency: String? = instrument.marginCurrencyCode
        var tmpValue = BigDecimal(1)

        // FOREX keeps a factor of 1, so margin is volume×rate. CFD uses price. The realtime
        // formulas use price for long and referencePrice for short. Unknown formulas fall back to
        // 1.
        when (instrument.getInstrumentFormula()) {
            "FOREX" -> {}
            "CFD" -> tmpValue = price
            "FOREX_REALTIME" -> {
                quoteCurrency = instrument.currencyCode
                tmpValue = if (isLong) price else referencePrice
            }
            "CFD_REALTIME" -> tmpValue = if (isLong) price else referencePrice

            else -> tmpValue = BigDecimal(1)
        }
        // Example for CFD: price 100 × volume 2 × rate 0.05 = 10, which is converted and then
        // rounded to 2 places.
        tmpValue = tmpValue.multiply(volume).multiply(marginRate)
        return CurrencyConverter.convert(quoteCurrency, accountCurrency, tmpValue, tmpValue.scale()).setScale(2, RoundingMode.HALF_UP)
    }

    /** 区间：返回 (currentProfit 相对位置, 上界, 下界)，0=中间，+1=高于上界，-1=低于下界。 */
    fun calcPositionZone(
        status: OrderStatus?,
        volume: BigDecimal?,
        futureFee: BigDecimal?,
        basePrice: BigDecimal?,
        referencePrice: BigDecimal?,
        stopPrice: BigDecimal?,
        gainPrice: BigDecimal?,
        isLong: Boolean,
        contractSize: BigDecimal?,
        price: BigDecimal?,
        currencyFrom: String?,
        currencyTo: String?,
    ): Triple<Int, BigDecimal, BigDecimal>? {
        // Reference, stop and gain prices may each be null. That leg's profit then becomes zero
        // inside normalizedProfitLoss instead of failing.
        if (basePrice == null || contractSize == null || price == null || currencyFrom == null || currencyTo == null) return null
        val currentProfit = normalizedProfitLoss(
            status, volume, futureFee, basePrice, referencePrice, isLong, contractSize, price, currencyFrom, currencyTo
        ).setScale(2, RoundingMode.HALF_UP)
        val stopProfit = normalizedProfitLoss(
            status, volume, futureFee, basePrice, stopPrice, isLong, contractSize, price, currencyFrom, currencyTo
        ).setScale(2, RoundingMode.HALF_UP)
        val gainProfit = normalizedProfitLoss(
            status, volume, futureFee, basePrice, gainPrice, isLong, contractSize, price, currencyFrom, currencyTo
        ).setScale(2, RoundingMode.HALF_UP)
        // Long positions always take (stop, gain). Short positions take the same order only when
        // stop profit is at least gain profit, and otherwise swap them.
        val (min, max) = if (isLong || stopProfit >= gainProfit) {
            stopProfit to gainProfit
        } else {
            gainProfit to stopProfit
        }
        // The branches run in order. With min -10 and max 20, a current profit of 5 is already
        // below max and yields -1, and 0 needs a value equal to max and not above min.
        return when {
            currentProfit < max -> Triple(-1, min, max)
            currentProfit > min -> Triple(1, min, max)
            else -> Triple(0, min, max)
        }
    }

    // ==================== 价格/数量格式化与通用算式 ====================

    /** 价格涨跌百分比（相对 base 价，2 位）。 */
    fun calcPercentChange(latestPrice: BigDecimal?, basePrice: BigDecimal?): BigDecimal? {
        // 分母小于等于 0 时返回 null（避免除零/负价）。
        if (latestPrice == null || basePrice == null || basePrice <= BigDecimal("0")) return null

        // The difference is scaled by 100 before dividing. Latest 105 and base 100 give 500 / 100
        // = 5.00.
        return AppUtils.divideWithScale(
            latestPrice.subtract(basePrice).multiply(BigDecimal("100")), basePrice, 2, RoundingMode.HALF_UP
        )
    }

    /**
     * The volume here is in lots and is multiplied by instrument.lotSize before calcMargin. The
     * margin, already at 2 places, is then formatted as text.
     */
    fun formatMargin(
        accountCurrency: String,
        price: BigDecimal, referencePrice: BigDecimal,
        instrument: InstrumentInfo, volume: BigDecimal,
        marginRate: BigDecimal,
        isLong: Boolean
    ): String {
        return NumberFormatter.formatTwoDecimals(
            calcMargin(accountCurrency, price, referencePrice, instrument, volume.multiply(instrument.lotSize), marginRate, isLong)
        )
    }

    /** 动态构建数字格式模式，整数位固定 "999999"，小数部分按 precision 追加 "9"。 */
    fun buildNumberPattern(precision: Int): String =
        if (precision > 0) "999999" + "." + "9".repeat(precision) else "999999"

}
