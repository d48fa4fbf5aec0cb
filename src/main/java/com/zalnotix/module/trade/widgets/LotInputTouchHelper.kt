/*
 * Feeds a decimal input filter with limits read from the lot input view at each call, so changes
 * to the view's settings apply at once.
 */
package com.zalnotix.module.trade.widgets

import input.filter.DecimalInputFilter

class LotInputTouchHelper(val inputView: MiLotInputMiniView) : DecimalInputFilter() {

    override fun hasIntegerLimit(): Boolean {
        // The integer digit cap applies only while continuous add or reduce is on.
        return inputView.continueAddCount || inputView.continueReduceCount
    }

    override fun getMaxIntegerDigits(): Int {
        return inputView.integerDigits
    }

    override fun getDecimalDigits(): Int {
        return inputView.lotScale
    }
}
