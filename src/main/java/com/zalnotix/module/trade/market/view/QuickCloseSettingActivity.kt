/*
 * Shows a screen built from ActQuickCloseSettingsBinding and passes its qvQuickClose view a flag
 * that startActivity stores as the "is_from_sets" extra; clicks only reach the two analytics
 * trackers.
 */
package com.zalnotix.module.trade.market.view

import android.content.Context
import android.content.Intent
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.trade.databinding.ActQuickCloseSettingsBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class QuickCloseSettingActivity : BaseVBActivity<ActQuickCloseSettingsBinding>() {
    override fun initView() {
        // A missing extra reads as false, matching the default of fromSetPage; a null binding
        // skips the call.
        binding?.qvQuickClose?.setElementSize(intent.getBooleanExtra("is_from_sets", false))
    }

    override fun initListener() {

    }

    override fun initData() {

    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(QuickCloseSettingActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {
        /**
         * Generates a Java overload without fromSetPage, which then defaults to false.
         */
        @JvmOverloads
        fun startActivity(context: Context, fromSetPage: Boolean = false) {
            start(context, Intent(context, QuickCloseSettingActivity::class.java)
                .putExtra("is_from_sets", fromSetPage))
        }
    }
}
