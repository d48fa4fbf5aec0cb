/*
 * Decimal input limits for MiPriceInputView, using the view's scale and applying the integer limit
 * only during continuous add or reduce.
 */
package com.zalnotix.module.trade.widgets

import input.filter.DecimalInputFilter

/**
 * 输入框操作过滤配置
 */
class PriceInputConfig(val view: MiPriceInputView) : DecimalInputFilter() {
    override fun hasIntegerLimit() = view.continueAddCount || view.continueReduceCount
    override fun getMaxIntegerDigits() = 6  //最多存在6位整数
    override fun getDecimalDigits() = view.scale
}
