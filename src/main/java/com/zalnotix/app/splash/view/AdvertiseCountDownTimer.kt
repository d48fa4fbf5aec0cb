/*
 * Counts down about three seconds on the ad screen, showing whole seconds left on the skip label
 * and closing the activity at the end.
 */
package com.zalnotix.app.splash.view

import android.os.CountDownTimer
import com.zalnotix.app.databinding.ActivityAdvertiseBinding
import com.zalnotix.mobile.R

class AdvertiseCountDownTimer(private val activity: AdvertiseActivity) : CountDownTimer(3100L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val sec = millisUntilFinished / 1000
        // Integer division: 2100 ms left shows "2s", and under 1000 ms left finishes early.
        if (sec <= 0) onFinish() else (activity.binding as ActivityAdvertiseBinding).tvSkip.text = activity.getString(R.string.txt_skip) + " " + sec + "s"
    }

    override fun onFinish() {
        activity.finish()
    }
}
