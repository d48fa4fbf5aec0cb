/*
 * Shows and changes the app-lock delay. On start it draws the stored "lock_time" value, marks the
 * lock screen as visited and reports a show event. Tapping the settings row opens LockTimeDialog
 * with a LockTimeSelectListener, which saves the choice and calls back into updateLockTimeView.
 * That makes updateLockTimeView the one place where the time, status text and icon are drawn.
 */
package com.zalnotix.module.user.setting.security.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.biometric.BiometricManager
import analytics.EventTracker
import app.util.KeyValueStore
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityLockSettingsBinding
import com.zalnotix.module.user.dialog.LockTimeDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LockSettingsActivity : BaseVBActivity<ActivityLockSettingsBinding>() {

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, LockSettingsActivity::class.java))
        }

        /**
         * True only when strong biometric authentication can be used now. Any other status, such
         * as no hardware or nothing enrolled, gives false, and LockTimeSelectListener then refuses
         * every delay except TIME_NO.
         */
        fun biometricEnable(activity: Activity): Boolean{
            return BiometricManager.from(activity)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
        }
    }

    override fun initData() {
        // Reads the same "lock_time" key that LockTimeSelectListener writes, so reopening the
        // screen shows the last accepted choice.
        updateLockTimeView(KeyValueStore.getIntValue(LockTimeDialog.TIME_NO, "lock_time", true))
        // Setting this flag hides the dot on the lock row of SecuritySettingActivity on its next
        // resume.
        KeyValueStore.putBoolean("enter_lock_setting", true, false)
        // startTrack
        EventTracker.trackAppLock("app_lock_setting", "show", "", "", "", "")
    }

    override fun initListener() {
        binding.cslSettings.setOnClickListener {
            LockTimeDialog().apply {
                l = LockTimeSelectListener(this@LockSettingsActivity)
            }.show(supportFragmentManager, LockTimeDialog::class.simpleName)
        }
    }

    override fun initView() {

    }

    @SensorsDataInstrumented override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(LockSettingsActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The four known delays get their own label, and any other value reads as no auto-lock, while
     * the status text and icon only check for TIME_NO. For example, TIME_10 gives "10 " plus the
     * minutes string, the enabled status and the locked icon.
     */
    fun updateLockTimeView(data: Int) {
        binding?.apply {
            tvTime.text = when (data) {
                LockTimeDialog.TIME_IMME -> getString(R.string.immediately)
                LockTimeDialog.TIME_5 -> "5 ${getString(R.string.mins)}"
                LockTimeDialog.TIME_10 -> "10 ${getString(R.string.mins)}"
                LockTimeDialog.TIME_30 -> "30 ${getString(R.string.mins)}"
                else -> getString(R.string.no_auto_lock)
            }
            tvStatus.text = if (data == LockTimeDialog.TIME_NO) {
                getString(R.string.app_lock_disable)
            } else {
                getString(R.string.app_lock_enable)
            }
            ivStatus.setImageResource(if (data == LockTimeDialog.TIME_NO) R.drawable.ic_app_lock_settings else R.drawable.ic_app_locked_settings)
        }
    }

}
