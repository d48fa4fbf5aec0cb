/*
 * Shows the result screen after a phone number or email has been bound, and routes the user
 * onward. ARouter injects the routing extras into companion fields, `initView` reads them to set
 * the title, the bound value and the change button, and `initData` may start a countdown. For an
 * email in the open-live flow, that countdown ends by moving to the next step on its own. Back
 * navigation goes to a security settings page when one is in the stack, otherwise it goes back as
 * usual.
 */
package com.zalnotix.module.user.info.verify.view

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityEmailPhoneBoundBinding
import com.zalnotix.module.user.dialog.ViewClickDispatcher3
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.io.BigDecimalUtils
import app.popup.LoginFlow
import app.popup.VerifyRouter
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.Triple
import app.util.ActivityStackManager
import app.util.SpanTextUtils

@Route(path = "/user/emailPhoneBoundActivity")
class EmailPhoneBoundActivity : BaseVBActivity<ActivityEmailPhoneBoundBinding>() {

    /**
     * Value of the bind kind that marks a phone; any other kind, including null, is shown as an
     * email.
     */
    private val bindType = "phone"

    /**
     * Set once in `initView` from the injected kind, and read by the timer, the title, the button
     * text and `refreshBindText`.
     */
    var isPhone = false
    /**
     * Created only in the open-live email case, and cancelled in `onDestroy`.
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * These routed values live in the companion, so every instance shares them and keeps them
     * until the next injection overwrites them.
     */
    companion object {
        @JvmField
        @Autowired(name = "mBindKind")
        var bindKind: String? = ""

        @JvmField
        @Autowired(name = "bindContent")
        var bindContent: String? = ""

        @JvmField
        @Autowired(name = "showChangeBtn")
        var showChangeBtn: Boolean = false

        @JvmField
        @Autowired(name = "is2OpenLive")
        var is2OpenLive: Boolean = false

        fun startActivity(
            context: Context,
            bindKind: String,
            bindContent: String,
            showBtn: Boolean = false,
            is2OpenLive: Boolean = false
        ) {
            ARouter.getInstance().build("/user/emailPhoneBoundActivity")
                .withString("mBindKind", bindKind)
                .withString("bindContent", bindContent)
                .withBoolean("showChangeBtn", showBtn)
                .withBoolean("is2OpenLive", is2OpenLive)
                .navigation(context)
        }
    }

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> = Triple(R.color.color_W8, R.color.color_W8, true)

    override fun initView() {
        // Must run before the flags below are read, or they keep the values from the last
        // injection.
        ARouter.getInstance().inject(this)

        isPhone = bindKind == bindType

        binding.tvBindTitle.text = getString(if (isPhone) R.string.phone_bind_success else R.string.email_bind_success)

        refreshBindText(false)

        // `is2OpenLive` is checked first, so in the open-live flow the button reads as a "next"
        // step even for a phone.
        binding.tvChangeBtn.text = getString(
            when {
                is2OpenLive -> R.string.verify_success_next
                isPhone -> R.string.bound_change_phone
                else -> R.string.bound_change_email
            }
        )

        // Hidden unless the caller asked for the change button or this is the open-live flow.
        binding.tvChangeBtn.visibility = if (showChangeBtn || is2OpenLive) View.VISIBLE else View.GONE

        binding.emailPhoneTitle.setLeftClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
        // Only an email bind in the open-live flow gets the countdown; a phone bind waits for the
        // user to tap.
        if (is2OpenLive) {
            if (!isPhone) {
                binding.tvTimeTick.visibility = View.VISIBLE
                // 倒计时结束后自动进入下一步
                countdownTimer = object : CountDownTimer(3100, 1000) {
                    // The step is chosen again from the shared flags: the open-live guide, then
                    // the verify prompt when the change button was requested, else the same back
                    // handling as the title bar.
                    override fun onFinish() {
                        if (is2OpenLive) {
                            LoginFlow.showOpenLiveGuide(this@EmailPhoneBoundActivity)
                        } else if (showChangeBtn) {
                            VerifyRouter.showVerifyPrompt(this@EmailPhoneBoundActivity, !isPhone, if (isPhone) 3 else 4)
                        } else {
                            onBackPressed()
                        }

                        if (!isPhone && is2OpenLive) {
                            BigDecimalUtils.setViewId(binding.tvChangeBtn, "auto")
                        }
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Skips the update once the activity is finishing, so no text is set on a
                        // closing screen.
                        if (!isFinishing) {
                            val timeSec = millisUntilFinished / 1000
                            binding.tvTimeTick.text =
                                try {
                                    // Colours the digits inside the formatted countdown string; if
                                    // building the span throws, the label is set to empty text.
                                    SpanTextUtils.buildColoredText(
                                        ContextCompat.getColor(this@EmailPhoneBoundActivity, R.color.ct_text_highlight),
                                        getString(R.string.verify_success_countdown, timeSec),
                                        timeSec.toString()
                                    )
                                } catch (e: java.lang.Exception) {
                                    ""
                                }
                        }
                    }
                }

                countdownTimer?.start()
            }
        }
    }

    override fun initListener() {
        // Taps on the change button are handled by `ViewClickDispatcher3`, given this activity and
        // 23.
        binding.tvChangeBtn.setOnClickListener(ViewClickDispatcher3(this@EmailPhoneBoundActivity, 23))
        // Checked shows the raw value passed by the caller; unchecked goes back to the
        // `UserManager` text.
        binding.cbAccount.setOnCheckedChangeListener { _, isChecked ->
            refreshBindText(isChecked)
        }
    }

    /**
     * Only reports the click to two analytics trackers, with no other effect.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(EmailPhoneBoundActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * When the checkbox is checked, the bindContent extra is shown as passed in. Otherwise the
     * text comes from UserManager, with separate phone and email forms.
     */
    private fun refreshBindText(showContent: Boolean) {
        binding.tvNumber.text = if (showContent) {
            bindContent
        } else if (isPhone) {
            UserManager.getInstance().getMaskedPhone()
        } else {
            UserManager.maskEmail(UserManager.getInstance().getEmail())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending `onFinish` from opening the next screen for an activity that
        // is already destroyed.
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override fun onBackPressed() {

        // If a `SecuritySettingActivity` is in the stack, every activity but it and `MainActivity`
        // is finished, which returns the user there; otherwise the default back behaviour runs.
        when (ActivityStackManager.getInstance().findActivityByName("SecuritySettingActivity")) {
            null -> super.onBackPressed()
            else -> ActivityStackManager.getInstance().finishActivitiesExcept(arrayListOf("MainActivity", "SecuritySettingActivity"))
        }

    }
}
