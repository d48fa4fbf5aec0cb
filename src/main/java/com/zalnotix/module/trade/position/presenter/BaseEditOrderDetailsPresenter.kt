/*
 * Drives the take-profit, stop-loss, trailing-stop, pending-price and margin figures for a screen
 * that places a new order or edits an existing order or position, and pushes every result to the
 * attached view. One of the two details overloads seeds instrument and order data and runs the
 * whole calculation chain once. After that, onCreated lets quote pushes, status or direction
 * changes, leverage, quantity and user input rerun only the affected pieces. Quotes arrive over
 * EventBus, registered in bindSymbol and unregistered in onDetachMvpView, and overwrite the shared
 * buyPrice and sellPrice that most calculations read. For take profit and stop loss, a mode kept
 * per symbol in KeyValueStore (0 price, 1 amount, 2 percent) decides which value is the input and
 * which are derived.
 */
package com.zalnotix.module.trade.position.presenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.text.TextUtils
import androidx.annotation.NonNull
import module.trade.calc.TradeCalculator
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.market.model.PriceLimitInfo
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.model.StatusInfo
import app.picker.CurrencyConverter
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import app.measurement.f0_2
import kotlin.math.max
import kotlin.math.min
import order.OrderDirection
import order.OrderStatus
import app.order.edit.StopLossPresenter
import app.order.edit.StopLossView2
import org.greenrobot.eventbus.ThreadMode
import locator.ServiceLocator2
import app.util.KeyValueStore
import servicelocator.AppUtils

/**
 * Description : Base class for all editing TP / SL / TSL and order details (order & position)
 */
open class BaseEditOrderDetailsPresenter<V : StopLossView2?> :
    StopLossPresenter<V>() {
    /**
     * Limit price entered for a pending order. The price getter and calculationMargin use it as
     * the opening price only while the status is PENDING.
     */
    private var orderPrice: BigDecimal? = null
    /**
     * For a pending order, calPrice sets one side to orderPrice and derives the other from the
     * live spread. Otherwise these hold the quotes copied in details. They feed tempBuyPrice and
     * tempSellPrice.
     */
    private var orderBuyPrice: BigDecimal? = null
    private var orderSellPrice: BigDecimal? = null
    /**
     * Last quotation received for this symbol in pushSymbol, forwarded to the view by
     * updateCurrentBuySellPrice. It stays null until the first push arrives.
     */
    private var mQuotationInfo: QuotationInfo? = null

    /**
     * Live market quotes, set by bindPrice and replaced by every pushSymbol for this symbol.
     */
    private var buyPrice: BigDecimal? = null
    private var sellPrice: BigDecimal? = null
    /**
     * Reference prices for the TP/SL ranges and defaults, chosen by calPrice: the pending-order
     * prices for a pending order, the live quotes otherwise. caTP and caSL dereference them with
     * !!, so calPrice must run first.
     */
    private var tempBuyPrice: BigDecimal? = null
    private var tempSellPrice: BigDecimal? = null
    /**
     * Stop-loss price, percent and amount are kept in step: whichever one the user enters, the SL
     * calculators derive the other two from it.
     */
    private var stopPrice: BigDecimal? = null
    private var stopPercent: BigDecimal? = null
    private var stopAmount: BigDecimal? = null
    /**
     * Take-profit counterpart of the stop trio above, kept in step by the TP calculators in the
     * same way.
     */
    private var takeAmount: BigDecimal? = null
    private var takePercent: BigDecimal? = null
    private var takePrice: BigDecimal? = null
    /**
     * Trade size in lots. It is multiplied by the instrument lotSize for margin and for the
     * not-yet-executed trailing-stop value.
     */
    private var quantity: BigDecimal? = null
    /**
     * Trailing-stop distance in pips. calculateTslValue converts it to a price distance together
     * with 10 raised to the price scale.
     */
    private var trailingStopLossPips: BigDecimal? = null

    /**
     * Decimal places used to round displayed prices. It comes from the instrument decimalPlace in
     * details and is then overwritten by each pushed quote's buy-price scale.
     */
    private var scale = 0
    /**
     * Used as the margin rate: setCurrentLeverage stores 1 / leverage, so a leverage of 50 becomes
     * 0.02.
     */
    private var mLeverage: BigDecimal? = null
    /**
     * Offset that calOrder adds to or subtracts from the market price directly when it builds the
     * order-price limits.
     */
    private var defaultPendingPips: BigDecimal? = null
    /**
     * Last-resort spread in getSpread, used when there are no live prices and no cached quotation.
     */
    private var defaultTakeProfitOrStopLossPips: BigDecimal? = null
    /**
     * Fraction of a price that sets the far bound of the order-price, TP and SL ranges. For
     * example, 0.1 with a price of 100 gives a bound of 90 or 110.
     */
    private var maxPriceMarginRate: BigDecimal? = null

    // to determine whether we need to init some default value
    private var onCreated = false

    // corresponding plus type
    // 0 - price 1 - amount 2 - percent
    private var mTpPlTypeSelect = 0
    /**
     * Stop-loss mode, encoded the same way as the TP mode. bindSymbol restores it per symbol.
     */
    private var mSlPlTypeSelect = 0

    // belows are the init states of views
    private var openTp = false
    /**
     * Whether each section is switched on. The calculators return early while their section is
     * off. In the order overload of details, a section starts on only when the order already holds
     * that value.
     */
    private var openSp = false
    private var openTsl = false
    /**
     * Starts true, so calDefaultPendingPrice shows a suggested pending price until switchBuyLimit
     * turns this off.
     */
    private var openLimit = true
    /**
     * True while the trailing-stop pips equal the order's stored value. In that case
     * calculateTslValue works from the order's trailingStopLossPrice instead of the pips.
     */
    protected var isOrderTrailingStopLossPips = false
    /**
     * Region from the user provider, set in bindSymbol. It is passed to every profit/loss, margin
     * and view call. calculationMargin requires it to be non-null, so bindSymbol must run before
     * details.
     */
    private var userCode: String? = null
    /**
     * Symbols related to this one, loaded in bindSymbol. A push for any of them reruns margin and
     * profit/loss while leaving buyPrice and sellPrice untouched.
     */
    private var symbols: HashSet<String>? = null

    fun getQuantity(): BigDecimal? {
        return quantity
    }

    fun getSlPlTypeSelect(): Int {
        return mSlPlTypeSelect
    }

    /**
     * Persists the mode under "sl_" plus the symbol, so the next bindSymbol for the same symbol
     * restores it.
     */
    fun setSlPlTypeSelect(mSlPlTypeSelect: Int) {
        this.mSlPlTypeSelect = mSlPlTypeSelect
        KeyValueStore.putInt(mSlPlTypeSelect, "sl_" + getSymbol(), false)
    }

    fun getTpPlTypeSelect(): Int {
        return mTpPlTypeSelect
    }

    /**
     * Persists the mode under "tp_" plus the symbol, which bindSymbol reads back with 0 (price
     * mode) as the fallback.
     */
    fun setTpPlTypeSelect(mTpPlTypeSelect: Int) {
        this.mTpPlTypeSelect = mTpPlTypeSelect
        KeyValueStore.putInt(mTpPlTypeSelect, "tp_" + getSymbol(), false)
    }

    /**
     * extract some common details
     *
     * @param details instrument
     */
    override fun details(details: InstrumentInfo?) {
        // Order of steps matters. Prices are copied before the range builders run. calOrder,
        // calPrice, caTP, caSL, calQuantity and caTsl seed the ranges, defaults and quantity that
        // the calculate methods then read. Any exception, such as null details or a missing price,
        // is reported as "NPE Error", and onCreated stays false, so incremental updates remain
        // off.
        try {
            putCurrentPrice()
            orderBuyPrice = buyPrice
            orderSellPrice = sellPrice

            // other instrument details
            scale = details!!.decimalPlace
            mLeverage = details.leverage
            defaultPendingPips = details.instrumentPendingPip
            defaultTakeProfitOrStopLossPips = details.defaultTakeProfitOrStopLossPips
            maxPriceMarginRate = details.maxPriceMarginRate

            // Passing true lets calOrder run even though onCreated is still false at this point.
            calOrder(true)
            calDefaultPendingPrice()
            // Must precede caTP and caSL, which read tempBuyPrice and tempSellPrice.
            calPrice(true)
            // take profit,stopl loss
            caTP(true)
            caSL(true)
            // For a new order this sets quantity to the instrument's default trading quantity,
            // which the margin and amount calculations below need.
            calQuantity()
            caTsl()

            calculationMargin()
            calculateTP()
            calculateSL()
            calculateTslValue()
            // Set only after the whole chain has succeeded. It gates every incremental
            // recalculation elsewhere.
            onCreated = true
        } catch (e: Exception) {
            if (getMvpView() != null) {
                getMvpView()!!.showError("NPE Error")
            }
        }
    }

    /**
     * extract some common details
     *
     * @param details instrument
     */
    override fun details(orderInfo: OrderInfo?, details: InstrumentInfo?) {
        // Edit path for an existing order. Leverage comes from the order rather than the
        // instrument, and orderPrice is taken only when the order is pending. The same calculation
        // chain as the new-order overload follows, and errors are handled the same way.
        try {
            maxPriceMarginRate = details!!.maxPriceMarginRate
            mLeverage = orderInfo!!.leverage
            scale = details.decimalPlace
            // Runs while onCreated is still false, so it only refreshes the default pending price.
            // It must come before the pending check on the next line, which reads the status it
            // binds.
            bindOrderStatus(orderInfo.status)
            if (getOrderInfo() != null && currentIsPendingOrder()) {
                orderPrice = getOrderInfo()?.orderPrice
            }
            // Each section starts open only when the order already has that value, e.g. an order
            // without a stop-loss price keeps the SL section closed.
            openTp = orderInfo.takeProfitPrice != null
            openSp = orderInfo.stopLossPrice != null
            openTsl = orderInfo.trailingStopLossPips != null
            orderBuyPrice = buyPrice
            orderSellPrice = sellPrice
            putCurrentPrice()
            // calQuantity below replaces this with the same quantity, with trailing zeros
            // stripped.
            quantity = orderInfo.quantity
            // other instrument details
            defaultPendingPips = details.instrumentPendingPip
            defaultTakeProfitOrStopLossPips = details.defaultTakeProfitOrStopLossPips
            calOrder(true)
            calPrice(true)
            // take profit,stopl loss
            caTP(true)
            caSL(true)
            calQuantity()
            caTsl()
            calculationMargin()
            calculateTP()
            calculateSL()
            calculateTslValue()
            onCreated = true
        } catch (e: Exception) {
            if (getMvpView() != null) {
                getMvpView()!!.showError("NPE Error")
            }
        }
    }

    /**
     * Registers this presenter with EventBus only once, because EventBus rejects a second
     * registration of the same subscriber. It also loads related symbols and the region, then
     * restores both TP/SL modes for the symbol, defaulting to 0 (price).
     */
    override fun bindSymbol(symbol: String?) {
        super.bindSymbol(symbol)
        symbols = TradeDataManager.shareManager().getRelatedSymbols(symbol)
        userCode = (ServiceLocator2.getInstance().userProvider).getRegion()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mTpPlTypeSelect = KeyValueStore.getIntValue(
            0,
            "tp_" + getSymbol(), false
        )
        mSlPlTypeSelect = KeyValueStore.getIntValue(
            0,
            "sl_" + getSymbol(), false
        )
    }

    /**
     * Only stores the quotes. details later copies them into orderBuyPrice and orderSellPrice.
     */
    override fun bindPrice(buyPrice: BigDecimal?, sellPrice: BigDecimal?) {
        super.bindPrice(buyPrice, sellPrice)
        this.buyPrice = buyPrice
        this.sellPrice = sellPrice
    }

    /**
     * After creation, a status change refreshes prices and order limits and, for each open
     * section, the range and derived values. caTP(false) and caSL(false) keep the user's TP/SL
     * values. The default pending price is refreshed in every case.
     */
    override fun bindOrderStatus(orderStatus: OrderStatus?) {
        super.bindOrderStatus(orderStatus)
        if (onCreated) {
            updateCurrentBuySellPrice()
            putCurrentPrice()
            calPrice(true)
            calOrder(true)
            if (openTp) {
                caTP(false)
                calculateTP()
            }
            if (openSp) {
                caSL(false)
                calculateSL()
            }
            if (openTsl) {
                calculateTslValue()
            }
            calculationMargin()
        }
        calDefaultPendingPrice()
    }

    /**
     * Builds the allowed order-price range as a low and a high PriceLimitInfo, each from the
     * scale, two prices and the tick. Example for BUY with buyPrice 100, pending pips 0.5 and rate
     * 0.1: low is built from 99.5 and 90, high from 110 and 100.5. Only BUY or SELL directions
     * send limits.
     */
    private fun calOrder(calPrice: Boolean) {
        // Incremental callers pass false, so they do nothing until details has finished.
        if (!onCreated && !calPrice) {
            return
        }
        val quantityLow: PriceLimitInfo
        val quantityHigh: PriceLimitInfo
        val tickPrice = getInstrumentInfo().customStepPrice
        if (currentIsBuyOrder()) {
            quantityLow = PriceLimitInfo(
                scale,
                buyPrice!!.subtract(defaultPendingPips),
                buyPrice!!.subtract(buyPrice!!.multiply(maxPriceMarginRate)),
                tickPrice
            )
            quantityHigh = PriceLimitInfo(
                scale,
                buyPrice!!.add(buyPrice!!.multiply(maxPriceMarginRate)),
                buyPrice!!.add(defaultPendingPips),
                tickPrice
            )
            if (getMvpView() != null) {
                getMvpView()!!.setOrderPriceLimits(quantityLow, quantityHigh)
            }
        } else if (orderDirection === OrderDirection.SELL) {
            // For SELL with sellPrice 100, pips 0.5 and rate 0.1, low is built from 110 and 100.5
            // and high from 99.5 and 90.
            quantityLow = PriceLimitInfo(
                scale,
                sellPrice!!.add(sellPrice!!.multiply(maxPriceMarginRate)),
                sellPrice!!.add(defaultPendingPips),
                tickPrice
            )
            quantityHigh = PriceLimitInfo(
                scale,
                sellPrice!!.subtract(defaultPendingPips),
                sellPrice!!.subtract(sellPrice!!.multiply(maxPriceMarginRate)),
                tickPrice
            )
            if (getMvpView() != null) {
                getMvpView()!!.setOrderPriceLimits(quantityLow, quantityHigh)
            }
        }
    }

    /**
     * Reads the status kept by the base presenter, which bindOrderStatus updates.
     */
    private fun currentIsPendingOrder(): Boolean {
        return orderStatus === OrderStatus.PENDING
    }

    /**
     * Suggests a pending price four spreads away from the market: below the buy quote for BUY,
     * above the sell quote otherwise. Example: buy 1.2050, sell 1.2040 gives spread 0.0010, times
     * 4 is 0.0040, so the buy suggestion is 1.2010, rounded HALF_UP to scale. It falls back to the
     * cached quotation when no live price is bound, and shows nothing if neither exists.
     */
    private fun calDefaultPendingPrice() {
        if (!openLimit || getMvpView() == null) {
            return
        }
        val tradeDataManager = TradeDataManager.Companion
        val instrumentInfo = tradeDataManager.shareManager().getInstrumentInfo(getSymbol())
        // Fills the pips from the cached instrument when details has not run yet, e.g. when
        // bindOrderStatus is called first.
        if (defaultPendingPips == null && instrumentInfo != null) {
            defaultPendingPips = instrumentInfo.instrumentPendingPip
        }
        val quotationInfo = tradeDataManager.shareManager().quotations[getSymbol()]
        val spread = getSpread(quotationInfo)
        val newSpread = spread!!.multiply(BigDecimal.valueOf(4))
        if (currentIsBuyOrder()) {
            var tL = buyPrice
            if (tL == null) {
                if (!TextUtils.isEmpty(getSymbol()) && quotationInfo != null) {
                    tL = quotationInfo.buyPrice
                }
            }
            tL?.let {
                val buyLimitPrice = it.subtract(newSpread).setScale(scale, RoundingMode.HALF_UP)
                getMvpView()?.showDefaultPendingPrice(buyLimitPrice)
            }
        } else {
            var sL = sellPrice
            if (sL == null) {
                if (!TextUtils.isEmpty(getSymbol()) && quotationInfo != null) {
                    sL = quotationInfo.sellPrice
                }
            }
            sL?.let {
                val sellLimitPrice = it.add(newSpread).setScale(scale, RoundingMode.HALF_UP)
                getMvpView()?.showDefaultPendingPrice(sellLimitPrice)
            }
        }
    }

    /**
     * For a pending order, orderPrice becomes the entry on the order's side and the other side
     * keeps the live spread. Example: buy 1.2050, sell 1.2040, BUY pending at 1.2000 gives
     * orderSellPrice 1.1990. A SELL pending at 1.2100 gives orderBuyPrice 1.2110. If orderPrice or
     * either quote is null, the opposite side keeps its previous value.
     */
    private fun calPrice(isInitial: Boolean) {
        if (currentIsPendingOrder()) {
            if (currentIsBuyOrder()) {
                orderBuyPrice = orderPrice
                orderBuyPrice?.let { orderBP ->
                    buyPrice?.let { bP ->
                        sellPrice?.let { sP ->
                            orderSellPrice = orderBP.subtract(bP.subtract(sP))
                        }
                    }
                }
            } else {
                orderSellPrice = orderPrice
                orderSellPrice?.let { orderSP ->
                    buyPrice?.let { bP ->
                        sellPrice?.let { sP ->
                            orderBuyPrice = orderSP.add(bP.subtract(sP))
                        }
                    }
                }
            }
        }
        // Ranges and defaults follow the pending-order prices for pending orders and the live
        // quotes for everything else.
        if (currentIsPendingOrder()) {
            tempBuyPrice = orderBuyPrice
            tempSellPrice = orderSellPrice
        } else {
            tempBuyPrice = buyPrice
            tempSellPrice = sellPrice
        }
    }

    /**
     * Mode 1 (amount) derives the price from stopAmount, mode 2 (percent) derives price and amount
     * from stopPercent, and any other mode derives the amount from stopPrice.
     */
    private fun calculateSL() {
        if (mSlPlTypeSelect == 1) {
            calculateSLPrice(false)
        } else if (mSlPlTypeSelect == 2) {
            calculateSLPriceValue(false)
        } else {
            calculateSLValue(false)
        }
    }

    /**
     * Same dispatch as calculateSL, applied to the take-profit fields.
     */
    private fun calculateTP() {
        if (mTpPlTypeSelect == 1) {
            calculateTPPrice()
        } else if (mTpPlTypeSelect == 2) {
            calculateTPPriceValue()
        } else {
            calculateTPValue()
        }
    }

    /**
     * calculate the take profit
     * percentage of amounts
     */
    private fun calculateTPPercentValue() {
        // Derives percent and amount from takePrice against the base price. The percent keeps its
        // previous value when the calculator returns null. The view is told only when both amount
        // and percent are present.
        if (!openTp || getMvpView() == null) {
            return
        }
        if (takePrice != null) {
            val percent = TradeCalculator.calcPercentChange(takePrice, price)
            if (percent != null) {
                takePercent = percent
            }
            takeAmount = TradeCalculator.calcOrderProfitLoss(
                getOrderInfo(), price, takePrice,
                currentIsBuyOrder(), quantity, getInstrumentInfo().lotSize,
                getInstrumentInfo().currencyCode, userCode
            )
            if (takeAmount != null && takePercent != null) {
                getMvpView()!!.onTakeProfitPercentCalculated(takePrice!!, takeAmount!!, takePercent!!)
            }
        }
    }

    private fun currentIsBuyOrder(): Boolean {
        return orderDirection === OrderDirection.BUY
    }

    /**
     * Sets quantity from the instrument default for a new order or from the order when editing. A
     * zero is replaced by a plain 0 with scale 0, and other values lose trailing zeros, e.g. 1.500
     * becomes 1.5.
     */
    private fun calQuantity() {
        // instrument details
        val instrumentInfo = getInstrumentInfo()
        if (getMvpView() != null) {
            val lotMinStepScale = instrumentInfo.lotScale
            val maxValue = instrumentInfo.maxTradingQuantity.let {
                if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros()
            }
            val minValue = instrumentInfo.minTradingQuantity.let {
                if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros()
            }
            val stepValue = instrumentInfo.stepLot.let {
                if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros()
            }
        }
        // No order bound means a new order is being placed.
        if (getOrderInfo() == null) {
            // this is used for first placing the order
            instrumentInfo.defaultTradingQuantity.toPlainString()
            // Set to 0 if the value is 0
            val defaultQuantity =
                if (instrumentInfo.defaultTradingQuantity.signum() == 0) BigDecimal(
                    BigInteger.ZERO, 0
                ) else instrumentInfo.defaultTradingQuantity.stripTrailingZeros()
            quantity = defaultQuantity
        } else {
            val purchasedQuantity =
                if (getOrderInfo()!!.quantity.signum() == 0) BigDecimal(
                    BigInteger.ZERO,
                    0
                ) else getOrderInfo()!!.quantity.stripTrailingZeros()
            quantity = purchasedQuantity
        }
        if (getMvpView() != null) {
            quantity!!.toPlainString()
        }
    }

    /**
     * Inverts profit/loss: finds the price at which takeAmount would be realised. When editing,
     * the order's status, volume and overnight funding go in; for a new order they are null. The
     * view is called even when the result is null.
     */
    private fun calculateTPPrice() {
        if (!openTp || getMvpView() == null) {
            return
        }
        takePrice = TradeCalculator.calcPriceForProfitLoss(
            if (getOrderInfo() == null) null else getOrderInfo()!!.status,
            if (getOrderInfo() == null) null else getOrderInfo()!!.volume,
            if (getOrderInfo() == null) null else getOrderInfo()!!.overnightFunding, price, takeAmount,
            currentIsBuyOrder(), quantity, getInstrumentInfo().lotSize,
            getInstrumentInfo().currencyCode, userCode
        )
        getMvpView()!!.onTakeProfitPriceCalculated(takePrice)
    }

    /**
     * takePrice = price × (1 + percent/100), with percent/100 rounded HALF_UP to 4 places.
     * Example: 2.5% at price 200 gives 1.0250 × 200 = 205.0000. Because of the rounding, 0.125%
     * becomes 0.0013, not 0.00125. The formula is the same for BUY and SELL.
     */
    private fun calculateTPPriceValue() {
        if (!openTp || getMvpView() == null) {
            return
        }
        if (takePercent != null) {
            takePrice =
                takePercent!!.divide(
                    BigDecimal("100"),
                    4, RoundingMode.HALF_UP
                ).add(
                    BigDecimal("1.00")
                ).multiply(price)
            takeAmount = TradeCalculator.calcOrderProfitLoss(
                getOrderInfo(), price, takePrice,
                currentIsBuyOrder(), quantity, getInstrumentInfo().lotSize,
                getInstrumentInfo().currencyCode, userCode
            )
            if (takeAmount != null) {
                getMvpView()!!.onTakeProfitPriceByPercentCalculated(takePrice!!, takeAmount!!, takePercent)
            }
        }
    }

    /**
     * Recomputes the amount from takePrice. Only modes 1 and 0 display it; in mode 2 the amount is
     * updated but not shown.
     */
    private fun calculateTPValue() {
        if (!openTp || getMvpView() == null) {
            return
        }
        takeAmount = TradeCalculator.calcOrderProfitLoss(
            getOrderInfo(), price, takePrice,
            currentIsBuyOrder(), quantity, getInstrumentInfo().lotSize,
            getInstrumentInfo().currencyCode, userCode
        )
        if (takeAmount != null) {
            if (mTpPlTypeSelect == 1) {
                getMvpView()!!.showTakeProfitAmountInAmountMode(takeAmount!!)
            } else if (mTpPlTypeSelect == 0) {
                getMvpView()!!.showTakeProfitAmountInPriceMode(takeAmount!!)
            }
        }
    }

    /**
     * calculate the stop loss
     * percentage of amounts
     */
    private fun calculateSLPercentValue(isPercentage: Boolean) {
        // Derives stopPercent and stopAmount from stopPrice and passes isPercentage through to the
        // view. The percent keeps its old value when the calculator returns null.
        if (!openSp || getMvpView() == null) {
            return
        }
        if (stopPrice != null) {
            val percent = TradeCalculator.calcPercentChange(stopPrice, price)
            if (percent != null) {
                stopPercent = percent
            }
            stopAmount = TradeCalculator.calcOrderProfitLoss(
                getOrderInfo(), price, stopPrice,
                currentIsBuyOrder(), quantity,
                getInstrumentInfo().lotSize, getInstrumentInfo().currencyCode,
                userCode
            )
            if (stopAmount != null && stopPercent != null) {
                getMvpView()!!.onStopLossPercentCalculated(
                    stopPrice!!,
                    stopAmount!!,
                    stopPercent!!,
                    isPercentage
                )
            }
        }
    }

    /**
     * Finds the price at which stopAmount would be realised, using the order's status, volume and
     * funding when editing and nulls for a new order.
     */
    private fun calculateSLPrice(isPercentage: Boolean) {
        if (!openSp || getMvpView() == null) {
            return
        }
        stopPrice = TradeCalculator.calcPriceForProfitLoss(
            if (getOrderInfo() == null) null else getOrderInfo()!!.status,
            if (getOrderInfo() == null) null else getOrderInfo()!!.volume,
            if (getOrderInfo() == null) null else getOrderInfo()!!.overnightFunding, price,
            stopAmount, currentIsBuyOrder(),
            quantity, getInstrumentInfo().lotSize,
            getInstrumentInfo().currencyCode, userCode
        )
        getMvpView()!!.onStopLossPriceCalculated(stopPrice, stopAmount, isPercentage)
    }

    /**
     * Same formula as the take-profit percent: -1.5% at price 80 gives (−0.0150 + 1) × 80 =
     * 78.8000, then the amount is derived from that price.
     */
    private fun calculateSLPriceValue(isPercentage: Boolean) {
        if (!openSp || getMvpView() == null) {
            return
        }
        if (stopPercent != null) {
            stopPrice = stopPercent!!.divide(
                BigDecimal("100"), 4,
                RoundingMode.HALF_UP
            ).add(BigDecimal("1.00")).multiply(price)
            stopAmount = TradeCalculator.calcOrderProfitLoss(
                getOrderInfo(), price, stopPrice,
                currentIsBuyOrder(), quantity,
                getInstrumentInfo().lotSize, getInstrumentInfo().currencyCode,
                userCode
            )
            if (stopAmount != null) {
                getMvpView()!!.onStopLossPriceByPercentCalculated(
                    stopPrice!!,
                    stopAmount!!, stopPercent, isPercentage
                )
            }
        }
    }

    /**
     * Derives stopAmount from stopPrice and shows it only in modes 1 and 0.
     */
    private fun calculateSLValue(isPercentage: Boolean) {
        if (!openSp || getMvpView() == null) {
            return
        }
        stopAmount = TradeCalculator.calcOrderProfitLoss(
            getOrderInfo(), price, stopPrice,
            currentIsBuyOrder(), quantity,
            getInstrumentInfo().lotSize, getInstrumentInfo().currencyCode,
            userCode
        )
        if (stopAmount != null) {
            if (mSlPlTypeSelect == 1) {
                getMvpView()!!.showStopLossAmountInAmountMode(stopAmount!!, isPercentage)
            } else if (mSlPlTypeSelect == 0) {
                getMvpView()!!.showStopLossAmountInPriceMode(stopAmount!!, isPercentage)
            }
        }
    }

    /**
     * Turning the section on after creation refreshes the temp prices and resets take profit to
     * the order's value or the default. Turning it off only stops further calculation and keeps
     * the values.
     */
    override fun switchTp(isOpen: Boolean) {
        openTp = isOpen
        if (openTp) {
            if (onCreated) {
                calPrice(false)
                caTP(true)
                calculateTP()
            }
        }
    }

    /**
     * When editing, the flag becomes true only if a previous value exists and the new input equals
     * the order's pips by compareTo, so 20 matches 20.0. For a new order the flag is left as it
     * was.
     */
    override fun setTrailingStopLoss(assumedInputValue: BigDecimal?) {
        if (null != getOrderInfo()) {
            if (trailingStopLossPips == null) {
                isOrderTrailingStopLossPips = false
            } else {
                isOrderTrailingStopLossPips = (null != getOrderInfo()!!.trailingStopLossPips
                        && assumedInputValue!!.compareTo(getOrderInfo()!!.trailingStopLossPips) == 0)
            }
        }
        trailingStopLossPips = assumedInputValue
        if (onCreated) {
            calculateTslValue()
        }
    }

    /**
     * Stop-loss range. For BUY, low = tempSell × (1 − rate) and high = tempBuy − 2 spreads. For
     * SELL, low = tempSell + 2 spreads and high = tempBuy × (1 + rate). Example BUY with 100/99.9,
     * spread 0.1, rate 0.1: low 89.91, high 99.8, default 99.6. The view receives high before low.
     */
    private fun caSL(isInitial: Boolean) {
        if (!openSp) {
            return
        }
        val quotationInfo = TradeDataManager.shareManager().quotations[getSymbol()]
        val spread = getSpread(quotationInfo)
        // Spread is the live quote difference when both quotes are present, otherwise the
        // quotation's dynamic spread, otherwise the default pips.
        val newSpread4 = spread!!.multiply(BigDecimal.valueOf(4))
        val newSpread2 = spread.multiply(BigDecimal.valueOf(2))
        val stopLossPriceLow: BigDecimal
        val stopLossPriceHigh: BigDecimal
        stopLossPriceLow = if (currentIsBuyOrder()) {
            tempSellPrice!!.subtract(tempSellPrice!!.multiply(maxPriceMarginRate))
        } else {
            tempSellPrice!!.add(newSpread2)
        }
        stopLossPriceHigh = if (currentIsBuyOrder()) {
            tempBuyPrice!!.subtract(newSpread2)
        } else {
            tempBuyPrice!!.add(tempBuyPrice!!.multiply(maxPriceMarginRate))
        }
        if (getMvpView() != null) {
            getMvpView()!!.setStopLossPriceRange(
                scale,
                stopLossPriceHigh,
                stopLossPriceLow,
                price, getInstrumentInfo().customStepPrice, userCode
            )
        }
        // isInitial resets stopPrice to the order's stop loss or to four spreads beyond the
        // reference price, and shows it in the current mode. Passing false only moves the range
        // and keeps the user's value.
        if (isInitial) {
            stopPrice = if (null != getOrderInfo() && getOrderInfo()!!.stopLossPrice != null) {
                getOrderInfo()!!.stopLossPrice
            } else if (currentIsBuyOrder()) {
                tempBuyPrice!!.subtract(newSpread4)
            } else {
                tempSellPrice!!.add(newSpread4)
            }
            val percent = TradeCalculator.calcPercentChange(stopPrice, price)
            if (percent != null) {
                stopPercent = percent
            }
            stopAmount = TradeCalculator.calcOrderProfitLoss(
                getOrderInfo(), price, stopPrice,
                currentIsBuyOrder(), quantity,
                getInstrumentInfo().lotSize, getInstrumentInfo().currencyCode,
                userCode
            )
            if (getMvpView() != null) {
                if (mSlPlTypeSelect == 1) {
                    if (stopAmount != null) {
                        getMvpView()!!.showStopLossValue(stopAmount!!, 1)
                    }
                } else if (mSlPlTypeSelect == 2) {
                    if (stopPercent != null) {
                        getMvpView()!!.showStopLossValue(stopPercent!!, 2)
                    }
                } else {
                    if (stopPrice != null) {
                        getMvpView()!!.showStopLossValue(
                            stopPrice!!.setScale(
                                scale,
                                RoundingMode.HALF_UP
                            ), 0
                        )
                    }
                }
            }
        }
    }

    /**
     * Take-profit range. For BUY, low = tempBuy + 2 spreads and high = tempSell × (1 + rate). For
     * SELL, low = tempBuy × (1 − rate) and high = tempSell − 2 spreads. Example BUY with 100/99.9,
     * spread 0.1, rate 0.1: low 100.2, high 109.89.
     */
    private fun caTP(isInitial: Boolean) {
        if (!openTp) {
            return
        }
        val quotationInfo = TradeDataManager.shareManager().quotations[getSymbol()]
        val spread = getSpread(quotationInfo)
        val newSpread4 = spread!!.multiply(BigDecimal.valueOf(4))
        val newSpread2 = spread.multiply(BigDecimal.valueOf(2))
        val takeProfitPriceLow: BigDecimal
        val takeProfitPriceHigh: BigDecimal
        // low
        if (currentIsBuyOrder()) {
            takeProfitPriceLow = tempBuyPrice!!.add(newSpread2)
        } else {
            takeProfitPriceLow = tempBuyPrice!!.subtract(tempBuyPrice!!.multiply(maxPriceMarginRate))
        }
        // high
        if (currentIsBuyOrder()) {
            takeProfitPriceHigh = tempSellPrice!!.add(tempSellPrice!!.multiply(maxPriceMarginRate))
        } else {
            takeProfitPriceHigh = tempSellPrice!!.subtract(spread.multiply(BigDecimal.valueOf(2)))
        }
        if (getMvpView() != null) {
            getMvpView()!!.setTakeProfitPriceRange(
                scale,
                takeProfitPriceHigh,
                takeProfitPriceLow,
                price, getInstrumentInfo().customStepPrice, userCode
            )
        }
        // Default is the order's take profit, else tempBuy + 4 spreads for BUY (100.4 in the
        // example above) or tempSell − 4 spreads for SELL. Percent and amount follow, and the
        // value shown matches the mode, with price mode rounded to scale.
        if (isInitial) {
            takePrice = if (null != getOrderInfo() && getOrderInfo()!!.takeProfitPrice != null) {
                getOrderInfo()!!.takeProfitPrice
            } else if (currentIsBuyOrder()) {
                tempBuyPrice!!.add(newSpread4)
            } else {
                tempSellPrice!!.subtract(newSpread4)
            }
            val currentPrice = price
            val percent = TradeCalculator.calcPercentChange(takePrice, currentPrice)
            if (percent != null) {
                takePercent = percent
            }
            takeAmount = TradeCalculator.calcOrderProfitLoss(
                getOrderInfo(), currentPrice, takePrice,
                currentIsBuyOrder(), quantity, getInstrumentInfo().lotSize,
                getInstrumentInfo().currencyCode, userCode
            )
            if (getMvpView() != null) {
                if (mTpPlTypeSelect == 1) {
                    if (takeAmount != null) {
                        getMvpView()!!.showTakeProfitValue(takeAmount!!, 1)
                    }
                } else if (mTpPlTypeSelect == 2) {
                    if (takePercent != null) {
                        getMvpView()!!.showTakeProfitValue(takePercent!!, 2)
                    }
                } else {
                    if (takePrice != null) {
                        getMvpView()!!.showTakeProfitValue(
                            takePrice!!.setScale(
                                scale,
                                RoundingMode.HALF_UP
                            ),
                            0
                        )
                    }
                }
            }
        }
    }

    /**
     * Estimates the profit/loss if the trailing stop triggers, in three cases: an executed order
     * with user-entered pips, an executed order still on its stored pips, or an order not yet
     * executed. The result goes to the view with the region.
     */
    private fun calculateTslValue() {
        if (!openTsl) {
            return
        }
        val finalTrailingStopLossValue: BigDecimal?
        val orderInfo = getOrderInfo()
        if (null != orderInfo && orderInfo.status == OrderStatus.EXECUTED) { // Executed Order
            val sellPrice = this.sellPrice
            val buyPrice = this.buyPrice
            val trailingStopLossPips = this.trailingStopLossPips
            val instrumentInfo = getInstrumentInfo()
            // Profit now: the closing quote minus opening price for BUY, or opening minus buy
            // quote for SELL, times volume, truncated to 2 places. Example: BUY opened 1.1000,
            // sell now 1.1050, volume 1000 gives 5.00. The pip threshold times volume is
            // subtracted, then the result is converted and overnight funding added.
            if (!isOrderTrailingStopLossPips) { // trailing stop loss pips not taken from the order
                val pointDiff: BigDecimal = if (orderInfo.type === OrderDirection.BUY) {
                    sellPrice!!.subtract(orderInfo.openingPrice)
                } else {
                    orderInfo.openingPrice.subtract(buyPrice)
                }
                val profit =
                    pointDiff.multiply(orderInfo.volume).setScale(2, RoundingMode.DOWN)
                // Scale for the pip conversion comes from the order's current buy price, falling
                // back to the live sell quote when that scale is 0.
                val scale = if (orderInfo.currentBuyPrice.scale() != 0) {
                    orderInfo.currentBuyPrice.scale()
                } else {
                    sellPrice!!.scale()
                }
                val pipThreshold = AppUtils.divideScale10(
                    trailingStopLossPips!!,
                    BigDecimal(Math.pow(10.0, scale.toDouble()))
                )
                finalTrailingStopLossValue = CurrencyConverter.convert(
                    instrumentInfo.currencyCode,
                    (ServiceLocator2.getInstance().userProvider).getRegion(),
                    profit.subtract(
                        pipThreshold.multiply(
                            orderInfo.volume
                        )
                    ),
                    scale
                ).add(orderInfo.overnightFunding)
            } else {
                // Uses the stored trailing-stop price. Example: BUY opened 1.1000, stop 1.0980,
                // volume 1000 gives invested 1100.00 and remaining 1098.0000, so a profit of
                // −2.0000 before conversion and funding. With no stored price the value is 0.00.
                val investedBalance =
                    orderInfo.openingPrice.multiply(orderInfo.volume).setScale(2, RoundingMode.DOWN)
                val trailingStopLossPrice = orderInfo.trailingStopLossPrice
                if (trailingStopLossPrice == null) {
                    finalTrailingStopLossValue =
                        BigDecimal("0").setScale(2, RoundingMode.HALF_UP)
                } else {
                    val remainingBalance =
                        trailingStopLossPrice.multiply(orderInfo.volume)
                    val profit: BigDecimal
                    profit = if (orderInfo.type === OrderDirection.BUY) {
                        remainingBalance.subtract(investedBalance)
                    } else {
                        investedBalance.subtract(remainingBalance)
                    }
                    finalTrailingStopLossValue = CurrencyConverter.convert(
                        instrumentInfo.currencyCode,
                        (ServiceLocator2.getInstance().userProvider).getRegion(),
                        profit,
                        orderInfo.openingPrice.scale()
                    ).add(orderInfo.overnightFunding)
                }
            }
        } else { // Order not executed yet
            // Not executed: sell minus buy, negative whenever the buy quote exceeds the sell quote
            // (1.2040 − 1.2050 = −0.0010), minus the pip threshold, times quantity and lotSize.
            // The pip scale comes from the buy quote.
            val sellPrice = this.sellPrice
            val buyPrice = this.buyPrice
            val tradingQuantity = quantity
            val trailingStopLossPips = this.trailingStopLossPips
            val instrumentInfo = getInstrumentInfo()
            val spread = sellPrice!!.subtract(buyPrice)
            val pipThreshold = AppUtils.divideScale10(
                trailingStopLossPips!!,
                BigDecimal(Math.pow(10.0, buyPrice!!.scale().toDouble()))
            )
            val trailingStopLossValue = spread.subtract(pipThreshold).multiply(tradingQuantity)
                .multiply(instrumentInfo.lotSize)
            finalTrailingStopLossValue = CurrencyConverter.convert(
                instrumentInfo.currencyCode,
                (ServiceLocator2.getInstance().userProvider).getRegion(),
                trailingStopLossValue,
                spread.scale()
            )
        }
        // The view is updated even when the value is null.
        if (getMvpView() != null) {
            getMvpView()!!.showTrailingStopLossValue(userCode, finalTrailingStopLossValue)
        }
    }

    /**
     * calculate the required margin for a new or pending order
     */
    private fun calculationMargin() {
        // Only new orders and pending orders get a margin; executed positions are skipped. Opening
        // price is orderPrice when pending, else the order-side quote; closing price is the
        // opposite quote. Volume is quantity × lotSize, e.g. 0.5 × 100000 = 50000. Region, prices,
        // quantity and leverage must all be non-null.
        val isPending = currentIsPendingOrder()
        if (getOrderInfo() == null || isPending) {
            if (getInstrumentInfo() != null) {
                val openPrice = if (isPending) orderPrice else if (currentIsBuyOrder()) buyPrice else sellPrice
                val closePrice = if (currentIsBuyOrder()) sellPrice else buyPrice
                val margin = TradeCalculator.calcMargin(
                    userCode!!,
                    openPrice!!,
                    closePrice!!,
                    getInstrumentInfo(),
                    quantity!!.multiply(getInstrumentInfo().lotSize),
                    mLeverage!!, isPending
                )
                if (getMvpView() != null) {
                    getMvpView()!!.showMargin(userCode, margin)
                }
            }
        }
    }

    override fun setCurrentLeverage(leverage: Int) {
        // Converts leverage to a rate through the double's text: 100 gives "0.01" and 3 gives
        // "0.3333333333333333".
        mLeverage = BigDecimal("" + 1 / leverage.toDouble())
        if (onCreated) {
            calculationMargin()
        }
    }

    /**
     * Only a pending order recomputes. Ranges move with the new price, while the TP/SL values stay
     * and their derived figures follow.
     */
    override fun setOrderPrice(orderPrice: BigDecimal?) {
        this.orderPrice = orderPrice
        if (onCreated) {
            if (currentIsPendingOrder()) {
                calPrice(false)
                caTP(false)
                caSL(false)
                calculationMargin()
                calculateTP()
                calculateSL()
            }
        }
    }

    /**
     * Ranges do not depend on quantity, so only derived figures rerun. In amount mode the fixed
     * amount moves the TP/SL price; in price mode the amount changes.
     */
    override fun setQuantity(amountData: BigDecimal?) {
        quantity = amountData
        if (onCreated) {
            calculationMargin()
            calculateTP()
            calculateSL()
            calculateTslValue()
        }
    }

    /**
     * Delivered on the main thread. A quote for this symbol replaces prices and scale and runs the
     * full refresh. A quote for a related symbol only reruns margin and profit/loss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushSymbol(priceMessage: QuotationInfo) {
        if (priceMessage.symbol == getSymbol()) {
            // Scale follows the quote's precision, e.g. 1.23450 gives 5.
            scale = priceMessage.buyPrice.scale()
            buyPrice = priceMessage.buyPrice
            sellPrice = priceMessage.sellPrice
            mQuotationInfo = priceMessage
            calculateOpenEditPositionInfo()
        } else {
            // symbols is loaded in bindSymbol, which must have run before any push arrives.
            if (onCreated && symbols!!.contains(priceMessage.symbol)) {
                calculationMargin()
                calculateTP()
                calculateSL()
                calculateTslValue()
            }
        }
    }

    /**
     * Full refresh after a price push. The false flags move ranges without resetting the user's
     * TP/SL values, and closed sections are skipped by the callees' own early returns.
     */
    private fun calculateOpenEditPositionInfo() {
        // calculate all initial data
        if (onCreated) {
            updateCurrentBuySellPrice()
            putCurrentPrice()
            calPrice(false)
            calOrder(false)
            caTP(false)
            caSL(false)
            calculationMargin()
            calculateTP()
            calculateSL()
            calculateTslValue()
        }
    }

    /**
     * Turning SL on after creation resets the stop loss to the order's value or the default, then
     * derives the other fields.
     */
    override fun switchSl(isOpen: Boolean) {
        openSp = isOpen
        if (openSp) {
            if (onCreated) {
                calPrice(false)
                caSL(true)
                calculateSL()
            }
        }
    }

    /**
     * Turning TSL on after creation resets the pips to the order's value or the default before
     * computing the value.
     */
    override fun switchStl(isOpen: Boolean) {
        openTsl = isOpen
        if (openTsl) {
            if (onCreated) {
                caTsl()
                calculateTslValue()
            }
        }
    }

    /**
     * Default pips are max(instrument default, 3 × spread in pips), capped at 50000, with toInt
     * dropping fractions. Example: spread 0.0010 gives 10 pips, 3 × 10 = 30, and a default of 20
     * yields 30. An order's own pips take precedence and set the flag. The range sent to the view
     * is 50000, default, 1 and spread in pips.
     */
    private fun caTsl() {
        if (!openTsl) {
            return
        }
        val defaultTrailingStopLossPips: BigDecimal? = getInstrumentInfo().defaultTrailingStopLossPips
        // Max Offset TSLPips
        val overfullValueOf50k = BigDecimal(50000)
        val quotationInfo = TradeDataManager.shareManager().quotations[getSymbol()]
        val spread = getSpread(quotationInfo)
        // Moving the point right by the spread's own scale gives its count of smallest units, e.g.
        // 0.00015 becomes 15.
        val movePointRight = spread!!.movePointRight(spread.scale())
        val is3TimesLarger = movePointRight.multiply(BigDecimal(3))
        if (null != getOrderInfo() && getOrderInfo()!!.trailingStopLossPips != null) {
            trailingStopLossPips = getOrderInfo()!!.trailingStopLossPips
            isOrderTrailingStopLossPips = true
        } else {
            trailingStopLossPips =
                BigDecimal(
                    min(
                        max(
                            defaultTrailingStopLossPips!!.toInt(),
                            is3TimesLarger.toInt()
                        ), 50000
                    )
                )
            isOrderTrailingStopLossPips = false
        }
        if (getMvpView() != null) {
            getMvpView()!!.setTrailingStopLossRange(
                overfullValueOf50k,
                defaultTrailingStopLossPips,
                BigDecimal.ONE,
                movePointRight
            )
            getMvpView()!!.showTrailingStopLossPips(trailingStopLossPips!!)
        }
    }

    /**
     * Absolute difference of the live quotes, e.g. 1.2050 and 1.2040 give 0.0010. Without both
     * quotes it uses the quotation's dynamic spread, then the default pips, and is null if none
     * exist.
     */
    private fun getSpread(quotationInfo: QuotationInfo?): BigDecimal? {
        return if (buyPrice != null && sellPrice != null) {
            buyPrice!!.subtract(sellPrice!!).abs()
        } else {
            if (quotationInfo == null) defaultTakeProfitOrStopLossPips else quotationInfo.dynamicSpread
        }
    }

    /**
     * price the order is based on: opening price once executed, otherwise the order or market price
     */
    private val price: BigDecimal?
        get() {
            if (getOrderInfo() != null && getOrderInfo()!!.status == OrderStatus.EXECUTED) {
                return getOrderInfo()!!.openingPrice
            }
            // A pending order returns orderPrice even when it is still null. A non-BUY direction
            // falls through to sellPrice.
            if (currentIsPendingOrder()) {
                return orderPrice
            }
            if (currentIsBuyOrder()) {
                return buyPrice
            }
            return sellPrice
        }

    /**
     * put current prices into view
     */
    private fun putCurrentPrice() {
        // An executed position shows the quote it would close at (sell for BUY, buy for SELL); a
        // new or pending order shows the quote it would open at.
        if (getMvpView() == null) {
            return
        }
        val currentPrice = if (getOrderInfo() != null && getOrderInfo()!!.status == OrderStatus.EXECUTED) {
            if (currentIsBuyOrder()) sellPrice else buyPrice
        } else {
            if (currentIsBuyOrder()) buyPrice else sellPrice
        }
        getMvpView()!!.showCurrentPrice(currentPrice)
    }

    /**
     * Only status updates for this symbol reach the view, as the code from f0_2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushStatusInfo(statusInfo: StatusInfo) {
        if (statusInfo.symbol == getSymbol()) {
            val statusCode = f0_2.getStatusCode(statusInfo)
            if (getMvpView() != null) {
                getMvpView()!!.updateTradeStatus(statusCode)
            }
        }
    }

    override fun onDetachMvpView() {
        // Unregistered before the base detach; a later bindSymbol registers again.
        EventBus.getDefault().unregister(this)
        super.onDetachMvpView()
    }

    /**
     * push the latest quotation to the view
     */
    private fun updateCurrentBuySellPrice() {
        if (getMvpView() != null) {
            // Sends null until the first quote for this symbol has been pushed.
            getMvpView()!!.updateQuotation(mQuotationInfo)
        }
    }

    /**
     * After creation, switching direction resets TP and SL to defaults (true flags), because the
     * old values lie on the other side of the price. Ranges, limits, margin and the pending
     * suggestion are refreshed too.
     */
    fun updateOrderDirection(newOrderDirection: OrderDirection?) {
        super.bindOrderDirection(newOrderDirection)
        if (onCreated) { // calculate all initial data
            updateCurrentBuySellPrice()
            putCurrentPrice()
            calPrice(true)
            calOrder(true)
            if (openTp) {
                caTP(true)
                calculateTP()
            }
            if (openSp) {
                caSL(true)
                calculateSL()
            }
            if (openTsl) {
                calculateTslValue()
            }
            calculationMargin()
        }
        calDefaultPendingPrice()
    }

    /**
     * Turning the limit section on after creation shows the suggested pending price again.
     */
    override fun switchBuyLimit(isOpen: Boolean) {
        openLimit = isOpen
        if (openLimit) {
            if (onCreated) {
                calDefaultPendingPrice()
            }
        }
    }

    /**
     * Each input handler stores the mode and the entered value, then recalculates only after
     * creation. Before creation, caTP and caSL in details overwrite the stored value with their
     * defaults.
     */
    override fun calStopLossPriceByAmount(
        @NonNull stopLossAmount: BigDecimal,
        plusType: Int, isPercentage: Boolean
    ) {
        mSlPlTypeSelect = plusType
        stopAmount = stopLossAmount
        if (onCreated) {
            calculateSLPrice(isPercentage)
        }
    }

    /**
     * Price entered in a stop-loss mode: the amount is derived and shown for modes 0 and 1.
     */
    override fun calStopLossAmountByPrice(
        @NonNull stopLoseProcess: BigDecimal,
        plusType: Int, isPercentage: Boolean
    ) {
        mSlPlTypeSelect = plusType
        stopPrice = stopLoseProcess
        if (onCreated) {
            calculateSLValue(isPercentage)
        }
    }

    /**
     * Price entered while in percent mode: both the percent and the amount are derived.
     */
    override fun calStopLossPercentAmountByPrice(
        @NonNull stopLoseProcess: BigDecimal,
        plusType: Int, isPercentage: Boolean
    ) {
        mSlPlTypeSelect = plusType
        stopPrice = stopLoseProcess
        if (onCreated) {
            calculateSLPercentValue(isPercentage)
        }
    }

    /**
     * Percent entered: the price comes from price × (1 + percent/100), then the amount.
     */
    override fun calStopLossPriceAmountByPercent(
        @NonNull stopLoseProcess: BigDecimal,
        plusType: Int, isPercentage: Boolean
    ) {
        mSlPlTypeSelect = plusType
        stopPercent = stopLoseProcess
        if (onCreated) {
            calculateSLPriceValue(isPercentage)
        }
    }

    /**
     * Amount entered: the take-profit price is solved from it.
     */
    override fun calTakeProfitPriceByAmount(
        @NonNull takeProfitAmount: BigDecimal,
        plusType: Int
    ) {
        mTpPlTypeSelect = plusType
        takeAmount = takeProfitAmount
        if (onCreated) {
            calculateTPPrice()
        }
    }

    /**
     * Price entered: the take-profit amount is derived and shown for modes 0 and 1.
     */
    override fun calTakeProfitAmountByPrice(
        @NonNull takeProfitProcess: BigDecimal,
        plusType: Int
    ) {
        mTpPlTypeSelect = plusType
        takePrice = takeProfitProcess
        if (onCreated) {
            calculateTPValue()
        }
    }

    /**
     * Price entered while in percent mode: take-profit percent and amount are derived.
     */
    override fun calTakeProfitPercentAmountByPrice(
        @NonNull takeProfitProcess: BigDecimal,
        plusType: Int
    ) {
        mTpPlTypeSelect = plusType
        takePrice = takeProfitProcess
        if (onCreated) {
            calculateTPPercentValue()
        }
    }

    /**
     * Percent entered: the take-profit price and amount follow from the percent formula.
     */
    override fun calTakeProfitPriceAmountByPercent(
        @NonNull takeProfitProcess: BigDecimal,
        plusType: Int
    ) {
        mTpPlTypeSelect = plusType
        takePercent = takeProfitProcess
        if (onCreated) {
            calculateTPPriceValue()
        }
    }
}
