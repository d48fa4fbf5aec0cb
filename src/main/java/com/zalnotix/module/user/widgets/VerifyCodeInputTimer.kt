/*
 * A 60,100 ms countdown that ticks every second and shows the remaining seconds on the get-code
 * button. At the end it sets mobileVerify back to true and restores the button's enabled state,
 * label and color.
 */
package com.zalnotix.module.user.widgets

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.zalnotix.module.user.R

class VerifyCodeInputTimer constructor(private val codeView: VerifyCodeInputView) : CountDownTimer(60100, 1000) {

    override fun onFinish() {
        codeView.mobileVerify = true
        codeView.getCodeView?.run {
            isEnabled = true
            text = context.getString(R.string.login_hint_get_code)
            setTextColor(ContextCompat.getColor(context, R.color.color_T1))
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val second: Long = millisUntilFinished / 1000
        // The integer division floors the value. For example, 59,600 ms shows 59s, while a tick
        // with under 1000 ms left gives 0 and restores the button immediately.
        if (second <= 0) {
            onFinish()
        } else {
            codeView.mobileVerify = false
            codeView.getCodeView?.text = "${second}s"
        }
    }

}
