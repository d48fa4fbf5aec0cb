package timer

import android.os.CountDownTimer
import com.zalnotix.module.user.widgets.VerifyCodeTimerView

/**
 * The get-code countdown of a VerifyCodeTimerView: ticks each second with the seconds left on the
 * get-code text, and when it ends the button turns back into "resend".
 */
class CountDownCodeTimer(val view: VerifyCodeTimerView, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        view.autoFocus = true
        view.resetGetCodeButton()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds, rounded down; a tick under one second finishes early, so 0s never shows.
        val second = millisUntilFinished / 1000
        if (second <= 0) {
            onFinish()
            return
        }
        view.autoFocus = false
        view.binding?.getCodeText?.text = "${second}s"
    }
}
