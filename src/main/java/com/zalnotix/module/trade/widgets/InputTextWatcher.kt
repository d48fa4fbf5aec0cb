/*
 * Routes text changes by mode. Mode 1 validates a trailing-stop pips entry on
 * MiTrailingStopInputView, and any other mode filters the CountryPickerDialog list by the search
 * text. The trailing-stop path either marks the input as empty and refreshes the range hint, or
 * stores the value and notifies a change.
 */
package com.zalnotix.module.trade.widgets

import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import androidx.core.view.isVisible
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog
import app.util.NumberFormatter
import ui.tabs.TextWatcherBase
import java.util.Locale

/**
 * 输入框内容监听
 */
class InputTextWatcher(val target: KeyEvent.Callback, val mode: Int) :
    TextWatcherBase() {

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            1 -> trailingStopTextChanged(s)//MiTrailingStopInputView.class
            else -> searchTextChanged(s)//CountryPickerDialog.class
        }
    }

    private fun trailingStopTextChanged(s: Editable?) {
        val trailingStopInputView = target as MiTrailingStopInputView
        val sep = NumberFormatter.getDecimalSeparator(true)
        val editStr = s?.toString() ?: ""
        // Minus signs are stripped before parsing, so "-5" is checked as 5.
        val checkStr = editStr.replace("-", "")
        val tempDecimal = NumberFormatter.parseDecimal(checkStr)
        if (checkStr.equals(sep, false) || checkStr.isEmpty() || tempDecimal == null) {
            trailingStopInputView.emptyInput = true
            trailingStopInputView.updateRangeHint()
            return
        }

        trailingStopInputView.inputTemp = tempDecimal.toPlainString()
        // The small-pips note shows while the value is at or below the trailing step, whatever the
        // range check below decides.
        trailingStopInputView.trailingStep?.let { step ->
            trailingStopInputView.binding?.let {
                it.tvSmallPipsDesc.isVisible = tempDecimal <= step
            }
        }
        //检查是否超出有效数值范围
        trailingStopInputView.emptyInput = tempDecimal.scale() > 0 || tempDecimal > trailingStopInputView.maxPips || tempDecimal < trailingStopInputView.minPips
        // Any fraction counts as invalid, so "1.5" or even "1.0" (scale 1) is flagged even when it
        // lies between minPips and maxPips.
        if (trailingStopInputView.emptyInput) {
            trailingStopInputView.updateRangeHint()
        } else {
            trailingStopInputView.notifyValueChanged()
        }
    }

    private fun searchTextChanged(s: Editable?) {
        val txt = s!!.toString()
        val countryPicker = target as CountryPickerDialog

        countryPicker.sideRoot.isVisible = TextUtils.isEmpty(txt)
        countryPicker.clearSearchButton.isVisible = !TextUtils.isEmpty(txt)

        // The visible list is rebuilt on every change. An empty query matches every country,
        // because contains("") is true; it also shows sideRoot and hides the clear button.
        countryPicker.visibleCountries.clear()
        for (country in countryPicker.allCountries) {
            if (country.countryName.lowercase(Locale.getDefault()).contains(txt.lowercase(Locale.getDefault()))
                || country.dialingCode.contains(txt.lowercase(Locale.getDefault()))) {
                countryPicker.visibleCountries.add(country)
            }
        }
        countryPicker.adapter.setNewData(countryPicker.buildItems(countryPicker.visibleCountries, TextUtils.isEmpty(s), !TextUtils.isEmpty(s)))
    }
}
