/*
 * Counts down from the given total in one-second ticks and writes the remaining seconds to the
 * send-code label. At the end it marks the countdown finished and asks the view to show the resend
 * button.
 */
package com.zalnotix.module.user.widgets

import android.os.CountDownTimer

/**
 * 倒计时
 */
class VerifyCodeTimer constructor(private val timerView: VerifyCodeTimerView, total: Long) : CountDownTimer(total, 1000) {

    override fun onFinish() {
        timerView.countdownFinished = true
        timerView.showResendButton()
    }

    override fun onTick(millisUntilFinished: Long) {
        val second: Long = millisUntilFinished / 1000
        // The division floors the value. For example, 5,400 ms shows 5s, and a tick with under
        // 1000 ms left finishes immediately.
        if (second <= 0) {
            onFinish()
        } else {
            timerView.countdownFinished = false
            timerView.binding?.tvSendCode?.text = "${second}s"
        }
    }
}
