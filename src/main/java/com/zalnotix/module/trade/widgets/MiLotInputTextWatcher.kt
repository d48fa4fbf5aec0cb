/*
 * Validates each edit of the lot input: it drops minus signs, parses the text, and sets emptyInput
 * when nothing parses or the value breaks the scale or quantity bounds; valid values update the
 * range label, background and listeners.
 */
package com.zalnotix.module.trade.widgets

import android.text.Editable
import app.util.NumberFormatter
import ui.tabs.TextWatcherBase

class MiLotInputTextWatcher(private val inputView: MiLotInputView) : TextWatcherBase() {
    override fun afterTextChanged(editable: Editable?) {
        val view = inputView
        val i = view.lastChangeTime
        view.lastChangeTime = i + 1
        val separator = NumberFormatter.getDecimalSeparator(true)
        var text = if (null == editable) "" else editable.toString()
        text = text.replace("-", "")
        val value = NumberFormatter.parseDecimal(text)
        // Empty text, a lone separator or unparsable text all end here without changing defNumber.
        if (text == separator || text.length == 0 || null == value) {
            view.emptyInput = true
            view.refreshState()
            return
        }
        view.defNumber = value.toPlainString()
        // Invalid when the precision or the allowed range is exceeded
        view.emptyInput = value.scale() > view.scale || value > view.maxQuantity || value < view.minQuantity
        if (view.emptyInput) {
            view.refreshState()
            return
        }
        view.updateRangeLabel(false)
        // lastChangeTime was raised at the start of this method, so the background only refreshes
        // once that count exceeds 1.
        if (view.lastChangeTime > 1) {
            view.updateBackground(view.highlighted)
        }
        view.notifyValueChanged()
    }
}
