/*
 * Drives a countdown view from a CountDownTimer that ticks every second. Each tick splits the
 * remaining time into days, hours, minutes and seconds and writes two-digit text into the view's
 * binding, if one exists. The view chooses between a days layout and an hours-minutes-seconds
 * layout. The timer's own onFinish does nothing; the view's onFinish hook fires from a tick
 * instead.
 */
package app.ui.callbacks

import android.os.CountDownTimer

import com.zalnotix.module.core.widgets.OpCountDownView
import com.zalnotix.module.core.widgets.OpCountDownView.Companion.formatTwoDigits

private const val SECONDS_PER_DAY = 86400L
private const val SECONDS_PER_HOUR = 3600L
private const val SECONDS_PER_MINUTE = 60L

class OpCountDownTimer(millisInFuture: Long, val view: OpCountDownView) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        view.binding?.let { viewBinding ->
            val middleText = viewBinding.middleText
            val startText = viewBinding.startText
            // Within three days plus two minutes, update the days mode
            if (millisUntilFinished <= 259320000L) {
                // True only above exactly three days: from 72h02m down to 72h the mode is on, and
                // below that it is off. Larger values skip this call.
                view.setDaysMode(
                    millisUntilFinished > 259200000L
                )
            }
            val showDays = view.showDays == true

            val totalSeconds = millisUntilFinished / 1000
            // Integer division turns any remainder under a second into zero, so the hook can fire
            // on a tick with up to 999 ms left.
            if ((totalSeconds <= 0)) {
                view.onFinish?.invoke()
            }

            val day = (totalSeconds / SECONDS_PER_DAY)
            val hour = (totalSeconds % SECONDS_PER_DAY / SECONDS_PER_HOUR)
            val minute = (totalSeconds % SECONDS_PER_HOUR / SECONDS_PER_MINUTE)
            val second = (totalSeconds % SECONDS_PER_MINUTE)
            if (showDays) {
                startText.text = (day).formatTwoDigits(view)
                middleText.text = (hour).formatTwoDigits(view)
            } else {
                // Without the days layout, days fold into hours. Example: 106,205 s is 1 day 5 h
                // 30 m 5 s and shows as 29, 30, 05. Only this mode writes the end text.
                startText.text = (day * 24 + hour).formatTwoDigits(view)
                middleText.text = (minute).formatTwoDigits(view)
                viewBinding.endText.text = (second).formatTwoDigits(view)
            }
        }
    }

    override fun onFinish() {
    }
}
