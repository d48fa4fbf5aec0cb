package com.zalnotix.module.trade.widgets

import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import androidx.core.view.isVisible
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog
import order.OrderPriceType
import app.util2.NumberFormatter
import ui.tabs.TextWatcherBase
import java.util.Locale

/**
 * 输入框内容监听
 */
class InputTextWatcher(val target: KeyEvent.Callback, val mode: Int) :
    TextWatcherBase() {

    /**
     * The mode picks the handler, and the target must be the view type that mode casts to, or a
     * ClassCastException is thrown.
     */
    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> amountTextChanged(s)//MiPriceInputView.class
            1 -> trailingStopTextChanged(s)//MiTrailingStopInputView.class
            else -> searchTextChanged(s)//CountryPickerDialog.class
        }
    }

    private fun amountTextChanged(s: Editable?) {
        val priceInputView = target as MiPriceInputView
        // Minus signs are removed before parsing, so a negative entry is checked as its absolute
        // value.
        val inputTemp = MiPriceInputView.readInputText(priceInputView).replace("-", "")
        // While input is restricted, the edit is rolled back to the last accepted inputTemp and no
        // validation runs.
        if (priceInputView.inputRestricted) {
            priceInputView.showFluctuationsHint()
            //恢复旧值
            if (inputTemp != priceInputView.inputTemp) {
                MiPriceInputView.setInputValue(priceInputView, priceInputView.inputTemp)
            }
            return
        }
        val sep = NumberFormatter.getDecimalSeparator2(true)
        val tempDecimal = NumberFormatter.parseDecimal(inputTemp)

        // Empty or unparseable text only flags an error, so inputTemp keeps the last accepted
        // value.
        if (inputTemp.equals(sep, false) || inputTemp.isEmpty() || tempDecimal == null) {
            priceInputView.inError = true
            priceInputView.refreshState()
            priceInputView.notifyListener()
            return
        }
        priceInputView.inputTemp = tempDecimal.toPlainString()
        // With scale 2, "1.234" (scale 3) is an error and "1.20" (scale 2) passes.
        priceInputView.inError = tempDecimal.scale() > priceInputView.scale //判断小数位数是否超出最大精度
        if (priceInputView.inError) {
            //超出可输入的精度
            priceInputView.inError = true
        } else {
            val priceType = priceInputView.getPriceType(tempDecimal)
            // In single-range mode the price must match the already fixed priceType. Otherwise the
            // detected type replaces priceType and only NONE is an error.
            priceInputView.inError = if (priceInputView.singleRange) {
                !(priceType != OrderPriceType.NONE && priceType == priceInputView.priceType)
            } else {
                priceInputView.priceType = priceType
                priceType == OrderPriceType.NONE
            }
        }
        priceInputView.refreshState()
        priceInputView.notifyListener()
    }

    private fun trailingStopTextChanged(s: Editable?) {
        val trailingStopInputView = target as MiTrailingStopInputView
        val sep = NumberFormatter.getDecimalSeparator2(true)
        val editStr = s?.toString() ?: ""
        val checkStr = editStr.replace("-", "")
        val tempDecimal = NumberFormatter.parseDecimal(checkStr)
        // Invalid text sets emptyInput and refreshes the hint without notifying a value change.
        if (checkStr.equals(sep, false) || checkStr.isEmpty() || tempDecimal == null) {
            trailingStopInputView.emptyInput = true
            trailingStopInputView.updateRangeHint()
            return
        }

        trailingStopInputView.inputTemp = tempDecimal.toPlainString()
        trailingStopInputView.trailingStep?.let { step ->
            trailingStopInputView.binding?.let {
                // The hint shows while the value is at or below trailingStep.
                it.tvSmallPipsDesc.isVisible = tempDecimal <= step
            }
        }
        //检查是否超出有效数值范围
        trailingStopInputView.emptyInput = tempDecimal.scale() > 0 || tempDecimal > trailingStopInputView.maxPips || tempDecimal < trailingStopInputView.minPips
        if (trailingStopInputView.emptyInput) {
            trailingStopInputView.updateRangeHint()
        } else {
            MiTrailingStopInputView.notifyValueChanged(trailingStopInputView)
        }
    }

    private fun searchTextChanged(s: Editable?) {
        val txt = s!!.toString()
        val countryPicker = target as CountryPickerDialog

        countryPicker.hintView.isVisible = TextUtils.isEmpty(txt)
        countryPicker.clearSearchButton.isVisible = !TextUtils.isEmpty(txt)

        // The list is rebuilt on every change. Names are matched ignoring case in the default
        // locale, and dialing codes against the lowercased text.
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
