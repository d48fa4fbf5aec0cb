/*
 * After each edit, stores the text as the phone view's phoneNumber, toggles the clear button from
 * that stored value, and reports the country code, calling code and number together to the input
 * listener.
 */
package com.zalnotix.module.user.widgets

import android.text.Editable
import android.view.View
import ui.tabs.TextWatcherBase

class PhoneInputWatcher constructor(private val phoneView: PhoneInputView) : TextWatcherBase() {

    override fun afterTextChanged(s: Editable?) {
        phoneView.phoneNumber = s?.toString() ?: ""
        phoneView.clearButton?.visibility = if (phoneView.phoneNumber.isEmpty()) View.GONE else View.VISIBLE
        phoneView.inputListener?.onPhoneChanged(phoneView.countryCode, phoneView.callingCode, phoneView.phoneNumber)
    }

}
