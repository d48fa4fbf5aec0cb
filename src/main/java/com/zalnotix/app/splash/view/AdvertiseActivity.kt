/*
 * Full-screen splash advert showing an operation impression's image. initData reads the info from
 * the "param_info" extra that startActivity puts in, logs the impression to both trackers, loads
 * the image and starts an AdvertiseCountDownTimer built with this activity. Tapping the image
 * cancels the timer, routes to the link, logs the click and finishes. onDestroy cancels and clears
 * the timer whichever way the screen closes.
 */
package com.zalnotix.app.splash.view

import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.view.View
import com.zalnotix.module.base.BaseApplication
import com.zalnotix.module.core.manager.PageRouteManager2
import listeners.DispatchingClickListener
import com.bumptech.glide.Glide
import com.ft.sdk.FTAutoTrack
import com.zalnotix.app.databinding.ActivityAdvertiseBinding
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.mobile.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.io.Serializable

class AdvertiseActivity : BaseVBActivity<ActivityAdvertiseBinding>() {
    /**
     * Created only when impression info is present; onDestroy cancels it and sets it back to null.
     */
    var countDownTimer: AdvertiseCountDownTimer? = null
    var impressionInfo: OperationImpressionInfo? = null

    override fun getImmersiveParam(): Triple<Int?, Int?, Boolean> = Triple(null, R.color.color_W8, false)

    override fun initData() {
        // as? gives null when the extra is missing or of another type; then nothing is tracked or
        // loaded and no timer starts.
        impressionInfo = intent.getSerializableExtra("param_info") as? OperationImpressionInfo
        // The local copy lets Kotlin smart-cast the mutable property to non-null.
        val impressionInfo: OperationImpressionInfo? = this.impressionInfo
        if (impressionInfo != null) {
            AnalyticsTracker.trackShow(impressionInfo.event)
            EventTracker.trackAdvertiseImpression("splash", "splash", impressionInfo.event)
            Glide.with(BaseApplication.instance).load(impressionInfo.image).into(binding.ivAdvertising)

            countDownTimer = AdvertiseCountDownTimer(this)
            countDownTimer?.start()
        }
    }

    override fun initListener() {
        // Skip taps are handed to DispatchingClickListener with this activity and 5.
        binding.tvSkip.setOnClickListener(DispatchingClickListener( this ,5))
        // The advert's tap opens its link (as an operation pop's does) and closes the advert.
        binding.ivAdvertising.setOnClickListener {
            val info = impressionInfo ?: return@setOnClickListener
            countDownTimer?.cancel()
            // A null result logs no click but still finishes; otherwise pair.second picks "app" or
            // "link" as the click's type.
            val pair = PageRouteManager2.instance.navigateWithSource(this, info.link, "", "")
            if (pair != null) {
                EventTracker.trackAdvertiseClick(0, "splash", "splash", if (pair.second) "app" else "link", info.link, info.event, "open")
            }
            finish()
        }
    }

    override fun initView() {

    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(AdvertiseActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the timer, which holds this activity, from running on after the screen
        // is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }
    companion object {

        fun startActivity(context: Context, info: OperationImpressionInfo) {
            // Casting to Serializable selects the putExtra(String, Serializable) overload, and the
            // key must match the one initData reads with getSerializableExtra.
            context.startActivity(Intent(context, AdvertiseActivity::class.java).putExtra("param_info", info as Serializable))
        }
    }
}
