/*
 * After each edit, sets the code view's smsCode to the field's text, reading null as empty, and
 * passes that value to the input listener.
 */
package com.zalnotix.module.user.widgets

import android.text.Editable
import ui.tabs.TextWatcherBase

/**
 * 验证码输入框监听
 */
class VerifyCodeTextWatcher constructor(private val codeView: VerifyCodeInputView) : TextWatcherBase() {
    override fun afterTextChanged(s: Editable?) {
        codeView.smsCode = s?.toString() ?: ""
        codeView.inputListener?.onTextChanged(codeView.smsCode)
    }

}
