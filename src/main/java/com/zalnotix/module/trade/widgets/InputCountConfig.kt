/*
 * Supplies decimal input limits for two hosts chosen by mode. Mode 0 casts the target to
 * MiProfitLossView, allows six integer digits, uses its current scale, and applies the integer
 * limit only during continuous add or reduce. Any other mode casts to DemoFundsDialog, reads its
 * digit counts and never applies the integer limit.
 */
package com.zalnotix.module.trade.widgets

import com.zalnotix.module.user.funds.DemoFundsDialog
import input.filter.DecimalInputFilter

/**
 * 输入框操作过滤配置
 */
class InputCountConfig(val target: Any, val mode: Int) : DecimalInputFilter() {

    override fun hasIntegerLimit(): Boolean {
        return when (mode) {
            0 -> {//止盈止损
                target as MiProfitLossView
                target.continueAddCount || target.continueReduceCount
            }
            else -> {//模拟资金
                false
            }
        }
    }

    override fun getMaxIntegerDigits(): Int {
        return when (mode) {
            0 -> 6  //最多存在6位整数
            else -> (target as DemoFundsDialog).maxIntegerDigits
        }
    }

    override fun getDecimalDigits(): Int {
        return when (mode) {
            0 -> (target as MiProfitLossView).currentScale()
            else -> (target as DemoFundsDialog).decimalScale
        }
    }
}
