/*
 * Holds one tradable instrument's configuration and derives trading values from it on demand, such
 * as leverage choices, price and lot precision, the active freeze leverage and formula flags. The
 * leverage members all start from the reciprocal of the leverage ratio and the comma-separated
 * leverageData list. instrumentLeverage also reads per-symbol leverages that are saved under the
 * current user's id. assembleCompanyEvents and getMinFreezeLeveragePair change the stored event
 * and freeze lists in place, so later reads see the filled-in fields and the sorted order.
 */
package com.zalnotix.module.trade.trade.model

import android.text.TextUtils
import android.util.Pair
import app.util.DateUtils
import app.util.KeyValueStore
import locator.ServiceLocator2
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import java.io.Serializable
import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode

/**
 * lotSize, leverage, spread, the pip fields, maxPriceMarginRate and the three list fields have no
 * defaults, so every construction must pass them.
 */
data class InstrumentInfo(
    var symbol: String = "", //非空	symbol name
    var name: String = "", //非空	cn symbol name
    var description:String = "", //cn symbol desc
    var type: String = "", //非空 symbol type
    var status: String = "", //非空	symbol status
    var effectiveDatetime: String = "", //非空	市场状态改变时间
    var currentTradingSession: TradingSession = TradingSession(),//非空	当前交易场次
    var nextTradingSession: TradingSession = TradingSession(),//非空	下一个交易场次
    var currencyCode:String = "", //非空	币种
    var currencySymbol:String = "", //非空	币种符号
    var stepPrice: BigDecimal = BigDecimal(0), //非空	step
    var stepLot: BigDecimal = BigDecimal("0.01"), //非空 lot step
    var pipPosition:Int = 0, //非空	小数位数
    var lotSize: BigDecimal, //非空	每手数量
    var minTradingQuantity: BigDecimal = BigDecimal(0.01), //非空	最小交易数量
    var maxTradingQuantity: BigDecimal = BigDecimal(1000), //非空	最大作仓位
    var defaultTradingQuantity: BigDecimal = BigDecimal(0.01), //非空	默认交易数量
    var leverage: BigDecimal, //非空	保证金比例 trade.leverage
    var freezeLeverages: MutableList<FreezeLeverageInfo>?, //冻结杠杆
    var dynamicLeverages: List<DynamicLeverageInfo>?, //空	动态杠杆
    var isDynamicSpread: Boolean = false, //非空	是否是动态点差
    var spread: BigDecimal, //非空	固定点差
    var overnightFundingBuy: BigDecimal = BigDecimal(0), //非空	隔夜费买
    var overnightFundingSell: BigDecimal = BigDecimal(0), //非空	隔夜费卖
    var overnightFundingTime: String = "", //空	隔夜费时间
    var threeDayOvernightFundingTime:Int = 0, //空	三倍隔夜费时间
    var maintenanceMargin: Double = 0.0, //非空	维持保证金（%）
    var defaultTakeProfitPercentage: BigDecimal, //非空	默认止盈预设百分比（%）
    var defaultStopLossPercentage: Double = 0.0, //非空	默认止损预设百分比（%）
    var defaultClientPricePercentage: Double = 0.0, //非空	默认客价预设百分比（%）
    var decimalPlace:Int = 0,//非空	预设价格最大小数点位
    var defaultPendingPips: BigDecimal?,//pip	空挂单时的默认值点
    var defaultTakeProfitOrStopLossPips: BigDecimal,//非空	非挂单时的默认值点
    var defaultTrailingStopLossPips: BigDecimal,//非空	默认trailing stop value(点)
    var unit:String = "",
    var leverageRatio: String = "",
    var maxInstrumentTradingQuantity:Int = 0,
    var maxPriceMarginRate: BigDecimal,
    var marginCurrencyCode:String = "",//保证金计算币种
    var marginCalculationRule:String = "",//保证金计算方式
    var companyEvents: List<CompanyEventInfo>?,//公司事件
    var leverageData: String? = null,//可调杠杆数，逗号分隔
    var formula: String? = null,//计算公式，为空时使用 marginCalculationRule
    var overnightFundingFormula:String? = null//隔夜费计算方式
): Serializable {

    data class TradingSession(var startDateTime: String = "",var endDateTime: String = ""): Serializable


    /**
     * 处理公司事件时间和单位
     * @param [occurPeriod] 计算日期
     * @return 公司事件
     */
    fun assembleCompanyEvents(occurPeriod: Int, stockName: String): List<CompanyEventInfo> {
        // Fills in each event's display fields in place and reuses the same objects.
        companyEvents?.forEach {
            // Events with codes 9, 10 and 11 show the instrument symbol instead of the stockName
            // the caller supplies.
            val valid = it.event != 9 && it.event != 10 && it.event != 11
            it.occurPeriod = occurPeriod
            it.stockName = if (valid) stockName else symbol
            // For indices the per-dividend value is scaled by lot size, so "0.5" with lotSize 10
            // becomes "5.0". Other types keep the raw text.
            it.finalPerDividend = when {
                (type.equals("indices", ignoreCase = true) && it.perDividend.isNotEmpty()) -> BigDecimal(it.perDividend).multiply(lotSize).toPlainString()
                else -> it.perDividend
            }
            // An event without its own currency uses the instrument's currency.
            it.perCurrencyCode = (it.currency ?: currencyCode)
        }

        // A null event list gives a new empty list, not null.
        return companyEvents ?: mutableListOf()
    }

    /**
     * 拼接单位 无则为空字符串
     */
    fun formatUnit() = if (TextUtils.isEmpty(unit)) "" else " $unit"

    /**
     * getCustomStepPrice 自定义止损价格
     */
    val customStepPrice: BigDecimal
        get() {
        // Gives 10^-decimalPlace times the trailing pips, so decimalPlace 2 and 50 pips give 0.01
        // × 50 = 0.50.
        return BigDecimal(10).pow(-decimalPlace, MathContext(decimalPlace)).multiply(defaultTrailingStopLossPips)
    }

    // Turns the margin ratio into a whole leverage: 0.05 gives 20, and 0.03 gives 33.33, which
    // rounds to 33.
    val instrumentDefaultLeverage: Int
        get() = (BigDecimal(1).divide(leverage,0, RoundingMode.HALF_UP)).toInt()

    fun getInstrumentFormula(): String {
        // Falls back to marginCalculationRule when formula is null or empty.
        return if (!formula.isNullOrEmpty()) {
            formula!!
        } else marginCalculationRule
    }

    /**
     * 优先使用用户为该品种保存的杠杆，否则使用默认杠杆，默认杠杆不可用时取最大可调杠杆
     */
    val instrumentLeverage: Int
        get() {
        val default = BigDecimal(1).divide(leverage,0, RoundingMode.HALF_UP).toInt()
        TradeDataManager.shareManager()
        val uid = (ServiceLocator2.getInstance().userProvider).getUserId()
        // Saved leverages are stored per user under "symbol_leverages" plus the uid and are looked
        // up by symbol.
        val symbolLeverageMap = KeyValueStore.getObject("symbol_leverages$uid", mutableMapOf<String, Int>()) as MutableMap<String?,Int?>?
        val sLeverage = symbolLeverageMap?.get(symbol)
        // The checks run in this order: with no leverageData the default wins, then a saved value
        // that is still in the list, then the largest listed value if the default is not offered.
        // Example: data "10,50,100" and ratio 0.05 give a default of 20, which is not listed, so
        // the result is 100.
        if (leverageData == null) {
            return default
        }
        if(sLeverage!=null && leverageData!!.split(",").contains(sLeverage.toString())){
            return sLeverage
        }
        if(leverageData?.split(",")?.contains(default.toString()) != true) {
            // An entry that is not an integer makes toInt throw NumberFormatException.
            val data = leverageData!!.split(",").map { it.toInt() }
            return data.sortedWith(reverseOrder())[0]
        }
        return default
    }

    /**
     * 获取实际的挂单点数
     * @return BigDecimal?
     */
    val instrumentPendingPip: BigDecimal?
        get() {
        // The pending-order pips fall back to the take-profit/stop-loss pips when they are not
        // set.
        return defaultPendingPips ?: defaultTakeProfitOrStopLossPips
    }

    /**
     * @param descending Boolean
     * @return List<Int>
     */
    fun getLeverageList(descending: Boolean = true): List<Int> {
        val default = BigDecimal(1).divide(leverage,0, RoundingMode.HALF_UP).toInt()
        // Without leverageData the only choice is the default leverage. Otherwise the listed
        // values are returned in the order asked for.
        return if (leverageData != null) {
            val data = leverageData!!.split(",").map { it.toInt() }
            if (descending) data.sortedWith(reverseOrder()) else data.sorted()
        } else {
            listOf(default)
        }
    }

    val lotScale: Int
        get() {
        val step = stepLot ?: return 2
        // The scale of stepLot after stripping trailing zeros: 0.010 gives 2. Negative scales are
        // raised to 0, so 10 (1E+1) gives 0, and a zero step also gives 0.
        return if (step.signum() == 0) {
            BigDecimal(BigInteger.ZERO, 0)
        } else {
            step.stripTrailingZeros()
        }.scale().coerceAtLeast(0)
    }

    val maxLeverage: Int
        get() {
        // getLeverageList sorts in descending order by default, so the first element is the
        // largest leverage.
        return getLeverageList()[0]
    }

    /**
     * 当前生效的冻结杠杆及其时间段
     * @return Pair<Int, String>?
     */
    fun getMinFreezeLeveragePair(): Pair<Int, String>? {
        // This local shadows the leverage property. -1 marks that no active freeze was found.
        var leverage = -1
        var timeStr = ""
        freezeLeverages?.apply {
            // Sorts the stored list itself by leverage, then by start time, so the first window
            // that contains now is the lowest active freeze leverage.
            sortWith(Comparator { first, second ->
                val result = first.leverage.compareTo(second.leverage)
                if (result == 0) {
                    val firstStart = DateUtils.parseIsoToMillis(first.startDateTime)
                    val secondStart = DateUtils.parseIsoToMillis(second.startDateTime)
                    firstStart.compareTo(secondStart)
                } else {
                    result
                }
            })
            for (item in this) {
                val startDate = DateUtils.parseIsoToMillis(item.startDateTime)
                val endDate = DateUtils.parseIsoToMillis(item.endDateTime)
                val now = System.currentTimeMillis()
                // Both ends of the window count as inside it.
                if (startDate <= now && now <= endDate) {
                    leverage = item.leverage
                    val startText =
                        DateUtils.formatIsoTime(item.startDateTime, DateUtils.TimePattern.LONG)
                    val endText =
                        DateUtils.formatIsoTime(item.endDateTime, DateUtils.TimePattern.LONG)
                    timeStr = "$startText - $endText"
                    break
                }
            }
        } ?: return null
        // Returns null when no window is active or when the matched leverage is not positive.
        if (leverage > 0 && timeStr.isNotEmpty()) {
            return Pair(leverage, timeStr)
        }
        return null
    }

    fun isPartOvernight(): Boolean {
        // A null formula gives false, and the match ignores case.
        return overnightFundingFormula.equals("CHARGED_FROM_BORROWED_PART", ignoreCase = true)
    }

    fun isRealTimeFormula(): Boolean {
        val formula = getInstrumentFormula()
        return if (formula.isNotEmpty()) {
            // Unlike isPartOvernight, these names must match exactly, case included.
            formula == "CFD_REALTIME" || formula == "FOREX_REALTIME"
        } else false
    }
}
