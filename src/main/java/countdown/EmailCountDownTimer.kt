package countdown

import android.os.CountDownTimer
import com.zalnotix.module.user.info.verify.view.EmailBindActivity

/**
 * The resend-email countdown of EmailBindActivity: for 60 seconds the resend text is disabled and
 * shows the seconds left, then it is enabled again with its own label.
 */
class EmailCountDownTimer(private val activity: EmailBindActivity) : CountDownTimer(60 * 1000L + 100, 1000) {
    private val label: CharSequence = activity.binding.tvResentEmail.text

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds, rounded down; a tick under one second finishes early, so 0s never shows.
        val second = millisUntilFinished / 1000
        if (second <= 0) {
            onFinish()
            return
        }
        activity.binding.tvResentEmail.isEnabled = false
        activity.binding.tvResentEmail.text = "${second}s"
    }

    override fun onFinish() {
        activity.binding.tvResentEmail.isEnabled = true
        activity.binding.tvResentEmail.text = label
    }
}
