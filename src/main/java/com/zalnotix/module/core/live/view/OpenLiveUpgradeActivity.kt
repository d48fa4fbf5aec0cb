/*
 * Shows an upgrade screen opened through startActivity, which passes a url extra. initData stores
 * that extra in the companion url, and tapping the upgrade view closes the screen. Clicks routed
 * to onClick are only forwarded to two auto-track helpers.
 */
package com.zalnotix.module.core.live.view

import android.content.Context
import android.content.Intent
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.core.databinding.ActivityOpenLiveUpdateBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OpenLiveUpgradeActivity :
    BaseVBActivity<ActivityOpenLiveUpdateBinding>() {
    override fun initData() {
        val intent = getIntent()
        val data = intent?.getStringExtra("url")
        // A missing extra becomes an empty string. The value is stored in a companion field shared
        // by every instance.
        url = data ?: ""
    }

    override fun initView() {
    }

    override fun initListener() {
        binding?.tvUpgrade?.setOnClickListener { finish() }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(OpenLiveUpgradeActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {
        @JvmField
        var url = ""//更新的URL地址

        /**
         * 打开页面
         * @param activity      上下文
         */
        fun startActivity(activity: Context, url: String?) {
            val intent = Intent(activity, OpenLiveUpgradeActivity::class.java)
            // A null url is passed unchanged, and initData then stores an empty string.
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }
    }
}
