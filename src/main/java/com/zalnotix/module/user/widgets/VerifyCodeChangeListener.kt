/*
 * Passes code changes to the timer view: each code is stored as smsCode, with null read as empty,
 * and then forwarded to the listener. Completion does nothing.
 */
package com.zalnotix.module.user.widgets

import android.view.View

class VerifyCodeChangeListener(private val timerView: VerifyCodeTimerView) :
    VerificationCodeView.OnCodeChangeListener {
    override fun onCodeFinish() {

    }

    override fun onCodeChanged(v: View?, code: String?) {
        val inputCode = code ?: ""
        timerView.smsCode = inputCode
        timerView.codeInputListener?.onCodeInput(inputCode)
    }

}
