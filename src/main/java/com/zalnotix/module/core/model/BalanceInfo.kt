/*
 * Holds one account's balance figures as BigDecimal fields, overwritten in bulk by setWsBalance
 * from an AccountBalance message. The derived values come from balance, profitOrLoss, credit and
 * margin, not from the stored equity or availableBalance fields.
 */
package com.zalnotix.module.core.model

import app.order.AccountBalance
import java.math.BigDecimal
import java.math.RoundingMode

data class BalanceInfo(
        var status: String,
        var name: String,
        var currencyCode: String = "",
        var profitOrLoss: BigDecimal = BigDecimal(0),
        var equity: BigDecimal = BigDecimal(0),
        private var availableBalance: BigDecimal = BigDecimal(0),
        var margin: BigDecimal = BigDecimal(0),
        var maintenanceMargin: BigDecimal = BigDecimal(0),
        var marginRatio: BigDecimal = BigDecimal(0),
        var availableCashout: BigDecimal = BigDecimal(0),
        var bonus: BigDecimal = BigDecimal(0),
        var balance: BigDecimal = BigDecimal(0),
        var rebate: BigDecimal = BigDecimal(0),
        var overnightFunding: BigDecimal = BigDecimal(0),
        var level: Int = 0,
        var accountId: Long = 0,
        var credit: BigDecimal = BigDecimal(0)
){
    /**
     * Leaves name empty and every figure at its default.
     */
    constructor(status: String) : this(status, ""){}

    /**
     * The empty string fills currencyCode by position, so accountId must be passed by name.
     */
    constructor(status: String, name: String, accountId: Long) : this(status, name, "", accountId = accountId){}

    fun getAvailableBalanceValue(): BigDecimal {
        // Example: balance 100, profitOrLoss 5.555, credit 10, margin 20 gives 95.555, which
        // HALF_DOWN rounds to 95.55 because the dropped part is exactly half.
        return this.balance.add(this.profitOrLoss).add(this.credit).subtract(this.margin).setScale(2, RoundingMode.HALF_DOWN)
    }

    /** The same value as [getAvailableBalanceValue], for the callers that read it as a property. */
    val availableBalanceValue: BigDecimal
        /**
         * Without this name the property getter would also compile to getAvailableBalanceValue()
         * and clash with the function above on the JVM.
         */
        @JvmName("availableBalanceValue") get() = getAvailableBalanceValue()

    fun getEquityValue(): BigDecimal {
        return this.balance.add(this.profitOrLoss).add(this.credit).setScale(2, RoundingMode.HALF_DOWN)
    }

    fun getMarginLevel(): BigDecimal? {
        // compareTo treats 0 and 0.00 alike, unlike equals. A zero margin returns null instead of
        // throwing ArithmeticException on the division.
        return if (this.margin.compareTo(BigDecimal(0)) == 0) {
            return null
        } else {
            // Example: equity 110.56 over margin 20 gives 5.52800.
            return getEquityValue().divide(margin, 5, RoundingMode.HALF_UP)
        }
    }

    fun setWsBalance(balanceProto: AccountBalance) {
        availableBalance = BigDecimal(balanceProto.availableBalance)
        availableCashout = BigDecimal(balanceProto.availableCashout)
        balance = BigDecimal(balanceProto.balance)
        credit = BigDecimal(balanceProto.credit)
        currencyCode = balanceProto.currencyCode
        equity = BigDecimal(balanceProto.equity)
        maintenanceMargin = BigDecimal(balanceProto.maintenanceMargin)
        margin = BigDecimal(balanceProto.margin)
        marginRatio = BigDecimal(balanceProto.marginRatio)
        // Must be assigned before profitOrLoss below, which adds it.
        overnightFunding = BigDecimal(balanceProto.overnightFunding)
        // Reported profit/loss includes the overnight funding
        profitOrLoss = BigDecimal(balanceProto.profitLoss) + overnightFunding
    }
}
