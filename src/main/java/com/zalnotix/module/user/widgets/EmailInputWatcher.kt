/*
 * After each edit, stores the text as the email view's inputEmail, shows the clear button only
 * while there is text, and forwards the text to the input listener.
 */
package com.zalnotix.module.user.widgets

import android.text.Editable
import android.view.View
import ui.tabs.TextWatcherBase

class EmailInputWatcher constructor(private val emailView: EmailInputView) : TextWatcherBase() {
    override fun afterTextChanged(s: Editable?) {
        emailView.clearButton?.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        emailView.inputEmail = s?.toString() ?: ""
        emailView.inputListener?.onTextChanged(s?.toString() ?: "")
    }

}
