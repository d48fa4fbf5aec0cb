/*
 * Feeds MiLotInputView's limits to the decimal input filter: the integer-digit cap applies only
 * during a continuous add or reduce, and decimal places follow scale.
 */
package com.zalnotix.module.trade.widgets

import input.filter.DecimalInputFilter

class MiLotInputCounter(private val inputView: MiLotInputView) : DecimalInputFilter() {
    override fun hasIntegerLimit(): Boolean {
        return inputView.continueAddCount || inputView.continueReduceCount
    }

    override fun getMaxIntegerDigits(): Int {
        return inputView.maxIntegerDigits
    }

    override fun getDecimalDigits(): Int {
        return inputView.scale
    }
}
