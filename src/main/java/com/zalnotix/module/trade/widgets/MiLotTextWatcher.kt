/*
 * After each edit, this parses the lot input with minus signs removed, marks the view as
 * pending-empty when the text is blank, unparsable or out of range, and pushes the plain-string
 * value to the view.
 */
package com.zalnotix.module.trade.widgets

import android.text.Editable
import app.util.NumberFormatter
import ui.tabs.TextWatcherBase

class MiLotTextWatcher(val inputView: MiLotInputMiniView) : TextWatcherBase() {
    override fun afterTextChanged(s: Editable?) {
        var text = inputView.getInputText()
        text = text.replace("-", "")
        val newAmountBigDecimal = NumberFormatter.parseDecimal(text)
        val matchesSeparator = text.equals(NumberFormatter.getDecimalSeparator(true), false)

        var inputStr = ""
        // A lone decimal separator, empty text or an unparsable value clears the value to an empty
        // string.
        if (matchesSeparator || text.isEmpty() || newAmountBigDecimal == null) {
            inputView.isEmptyInputPending = true
        } else {
            // The text is valid only with at most lotScale decimals and within min and max; for
            // example, with lot scale 2, 0.125 stays pending, yet its text is still passed on.
            inputView.isEmptyInputPending = !(newAmountBigDecimal.scale() <= inputView.lotScale &&
                    newAmountBigDecimal <= inputView.maxTradingQuantity &&
                    newAmountBigDecimal >= inputView.minTradingQuantity)
            inputStr = newAmountBigDecimal.toPlainString()
        }

        inputView.currentValue = inputStr
        inputView.notifyNumberChanged(inputStr)
    }
}
