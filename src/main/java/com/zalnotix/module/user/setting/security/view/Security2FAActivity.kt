/*
 * Shows and toggles SMS and email two-factor login. initData asks the presenter for the current
 * state, which comes back through showStatus. The switches send changes, and every server answer
 * is drawn by updateStatus with setCheckedNoEvent, so redrawing never fires the switch listeners
 * again. Turning SMS off first goes through Verify2FAActivity using resultLauncher, which onCreate
 * registers and onDestroy unregisters.
 */
package com.zalnotix.module.user.setting.security.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import analytics.EventTracker
import app.util.ToastUtils
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.trade.gpt.SwitchCheckListener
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

    /**
     * Null before onCreate registers it and after onDestroy clears it; launches are skipped while
     * it is null.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    @SensorsDataInstrumented override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(Security2FAActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initData() {
        presenterHelper.presenter?.get2FAStatus()
    }

    override fun initListener() {
        // Turning SMS on goes straight to the presenter; turning it off first verifies the code
        // sent to the phone, and the result callback sends it with its ticket.
        binding?.smsSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                presenterHelper.presenter?.set2FAStatus(1, true, null)
            } else {
                // Keeps the switch from showing off before verification. The no-event call avoids
                // re-entering this listener with isChecked true, which would send set2FAStatus to
                // turn SMS on.
                binding?.smsSwitch?.setCheckedNoEvent(true)
                // Verify2FAActivity.startActivity builds the intent here with type 1 and the
                // masked phone, and the launcher starts it.
                resultLauncher?.launch(Verify2FAActivity.startActivity(this@Security2FAActivity, 1, UserManager.getInstance().getMaskedPhone(), true))
            }
        }
        // The email switch confirms turning on and verifies turning off (SwitchCheckListener 3).
        binding?.emailSwitch?.setOnCheckedChangeListener(SwitchCheckListener(this@Security2FAActivity, 3))
    }

    override fun initView() {
        BigDecimalUtils.setViewId(binding?.smsSwitch, "2FAMessage")
        BigDecimalUtils.setViewId(binding?.emailSwitch, "2FAEmail")
        EventTracker.trackEvent("2FASetting", "show", "none", "none")
    }

    override fun onDestroy() {
        // Unregistering drops the Security2FAResultCallback, which holds this activity.
        resultLauncher?.unregister()
        resultLauncher = null
        super.onDestroy()
    }

    /***
     * 可能的场景：
     * 1。开启或者关闭成功
     */
    override fun showSetStatusSuccess(optType: Int, status: Security2FAStatus) {
        updateStatus(status)
        //triggerEvent
        when (optType) {
            // optType 1 is the SMS switch and 2 the email switch. Any other value only redraws the
            // switches, with no event or toast. The event label is quick_close_on when the new
            // status is on and quick_close_off when it is off.
            1 -> {
                EventTracker.trackEvent(
                    "2FASetting",
                    "open",
                    if (status.enableMobile2Fa) "quick_close_on" else "quick_close_off",
                    "message"
                )
                // The toast follows the status the server returned, not the requested change: if
                // enableMobile2Fa comes back true, the turn-on text is shown.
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
        // A refused change leaves the switches as the server keeps them.
        presenterHelper.presenter?.get2FAStatus()
    }

    /**
     * Unlike showSetStatusError, this does not reload the status, so the switches keep what they
     * showed.
     */
    override fun showError(errorMsg: String?) {
        ToastUtils.show(errorMsg)
    }

    override fun showStatus(status: Security2FAStatus) {
        updateStatus(status)
    }

    /**
     * Used for both loads and changes. The header counts as enabled when either method is on; for
     * example, SMS off and email on still shows the enabled icon and text.
     */
    fun updateStatus(status: Security2FAStatus) {
        binding?.apply {
            val smsOn = status.enableMobile2Fa
            val emailOn = status.enableEmail2Fa
            smsSwitch.setCheckedNoEvent(smsOn)
            emailSwitch.setCheckedNoEvent(emailOn)
            statusIcon.setImageResource(if (smsOn || emailOn) R.drawable.ic_security_large_enable else R.drawable.ic_security_large_disable)
            statusText.setText(if (smsOn || emailOn) R.string.security_2fa_enable else R.string.security_2fa_disable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because result launchers must be registered before the activity
        // is started. initListener only reads the field.
        // A verified switch-off (RESULT_OK with its type and ticket) is sent to the server; a
        // cancelled one leaves the switch on.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), Security2FAResultCallback(this)
        )
    }
}
