/*
 * Passes each code change from the code view to the timer view: it stores the code in smsCode and
 * notifies the input listener, with null turned into an empty string.
 */
package com.zalnotix.module.user.widgets

class TimerCodeListener(private val timerView: VerifyCodeTimerView) : VerificationCodeView.OnCodeFinishListener {
    override fun onCodeChanged(view: VerificationCodeView?, code: String?) {
        (code ?: "").apply {
            timerView.smsCode = this
            timerView.codeInputListener?.onCodeInput(this)
        }
    }
}
