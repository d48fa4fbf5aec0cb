package com.zalnotix.module.user.setting.security.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import analytics.EventTracker
import app.util2.ToastUtils
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.Activity2faBinding
import com.zalnotix.module.user.setting.security.model.Security2FAStatus
import com.zalnotix.module.user.setting.security.presenter.Security2FAPresenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import mvp.PresenterBinding
import contract.BaseSecurity2FAPresenter
import contract.Security2FAView
import app.io.BigDecimalUtils

@PresenterBinding(Security2FAPresenter::class)
class Security2FAActivity : MvpVBActivity<Activity2faBinding, Security2FAView,
     BaseSecurity2FAPresenter>(), Security2FAView {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, Security2FAActivity::class.java))
        }
    }

    var resultLauncher: ActivityResultLauncher<Intent>? = null

    @SensorsDataInstrumented override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(Security2FAActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initData() {
        presenterHelper.presenter?.get2FAStatus()
    }

    override fun initListener() {
        // The SMS switch goes straight to the presenter. The email switch instead opens trade
        // password verification.
        binding?.smsSwitch?.setOnCheckedChangeListener { _, isChecked ->
            presenterHelper.presenter?.set2FAStatus(1, isChecked, null)
        }
        // isChecked is ignored here. The result callback refetches the real status and
        // updateStatus resets the switch from it.
        binding?.emailSwitch?.setOnCheckedChangeListener { _, isChecked ->
            resultLauncher?.launch(Intent(this@Security2FAActivity, VerifyPwdActivity::class.java))
        }
    }

    override fun initView() {
        BigDecimalUtils.setViewId(binding?.smsSwitch, "2FAMessage")
        BigDecimalUtils.setViewId(binding?.emailSwitch, "2FAEmail")
        EventTracker.trackEvent("2FASetting", "show", "none", "none")
    }

    override fun onDestroy() {
        resultLauncher?.unregister()
        resultLauncher = null
        super.onDestroy()
    }

    /***
     * 可能的场景：
     * 1。开启或者关闭成功
     */
    override fun showSetStatusSuccess(optType: Int, status: Security2FAStatus) {
        // optType 1 reports the mobile flag and 2 the email flag. Any other value only refreshes
        // the switches, with no event or toast.
        updateStatus(status)
        //triggerEvent
        when (optType) {
            1 -> {
                EventTracker.trackEvent(
                    "2FASetting",
                    "open",
                    if (status.enableMobile2Fa) "quick_close_on" else "quick_close_off",
                    "message"
                )
                ToastUtils.show(if (status.enableMobile2Fa) getString(R.string.turn_on_sms_success) else getString(R.string.turn_off_sms_success))
            }
            2 -> {
                EventTracker.trackEvent(
                    "2FASetting",
                    "open",
                    if (status.enableEmail2Fa) "quick_close_on" else "quick_close_off",
                    "email"
                )
                ToastUtils.show(if (status.enableEmail2Fa) getString(R.string.turn_on_email_success) else getString(R.string.turn_off_email_success))
            }
        }
    }

    override fun showSetStatusError(errorMsg: String?) {
        ToastUtils.show(errorMsg)
    }

    override fun showError(errorMsg: String?) {
        ToastUtils.show(errorMsg)
    }

    override fun showStatus(status: Security2FAStatus) {
        updateStatus(status)
    }

    fun updateStatus(status: Security2FAStatus) {
        binding?.apply {
            val smsOn = status.enableMobile2Fa
            val emailOn = status.enableEmail2Fa
            // These updates must not fire the checked-change listeners. Otherwise each refresh
            // would call the presenter or open verification again.
            smsSwitch.setCheckedNoEvent(smsOn)
            emailSwitch.setCheckedNoEvent(emailOn)
            // The icon and text show 2FA enabled when either SMS or email is on.
            statusIcon.setImageResource(if (smsOn || emailOn) R.drawable.ic_security_large_enable else R.drawable.ic_security_large_disable)
            statusText.setText(if (smsOn || emailOn) R.string.security_2fa_enable else R.string.security_2fa_disable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because result launchers must be registered before the activity
        // is started. initListener only reads the field.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Refetches on any result, including cancel, so the email switch returns to the server
            // value when verification is abandoned.
            presenterHelper.presenter?.get2FAStatus()
        }
    }
}
