/*
 * Binds or re-verifies a phone number with a code sent by SMS or WhatsApp. Input listeners keep
 * the calling code, number and code in fields and enable submit only when all three are set.
 * Asking for a code goes through `handleCaptcha`, which may run a robot check before the presenter
 * is called. The presenter reports back through `onSmsSent`, `onCodeError`, `onCaptchaResult` and
 * `onPhoneVerified`. A successful verify saves the number on the local user and moves on to a
 * screen chosen by the routing flags.
 */
package com.zalnotix.module.user.info.verify.view

import app.action.CaptchaManager
import analytics.EventTracker
import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.constants.VerificationValidity
import com.zalnotix.module.core.model.CaptchaResultInfo
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityPhoneBindBinding
import com.zalnotix.module.user.dialog.ViewClickDispatcher2
import com.zalnotix.module.user.info.verify.presenter.VerifyPhonePresenter
import com.zalnotix.module.user.setting.security.view.SetPwdWithTicketActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.io.BigDecimalUtils
import contract.PhoneBindPresenter
import contract.PhoneBindView
import app.ui.callbacks.OpenStreamDialog
import app.order.listener.OrderActionListener
import app.order.listener.SupportListener
import mvp.PresenterBinding
import app.popup.LoginFlow
import app.popup.VerifyDialogs
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.Triple
import app.util.ActivityStackManager
import app.util.KeyValueStore
import app.util.ToastUtils

@Route(path = "/user/phoneBindActivity")
@PresenterBinding(VerifyPhonePresenter::class)
class PhoneBindActivity : MvpVBActivity<ActivityPhoneBindBinding, PhoneBindView, PhoneBindPresenter>(), PhoneBindView {
    /**
     * Seeded from `UserManager.getPhoneForInput()` in `initData`, then replaced by the phone input
     * listener.
     */
    private var countryCallingCode: String = ""
    private var countryCode: String = ""

    private var mobileNumber: String = ""
    /**
     * Filled by the code input listener; while empty, submit stays disabled.
     */
    private var verifyCode: String = ""
    /**
     * Read straight from the intent in `initData`, because the injector does not handle this
     * extra.
     */
    private var nextStep: String = ""

    @JvmField
    @Autowired(name = "is2OpenLive")
    var is2OpenLive: Boolean = false

    //验证通过之后是否跳转到设置密码页面
    @JvmField
    @Autowired(name = "is2SetPwd")
    var is2SetPwd: Boolean = false

    /**
     * When true, the number field starts blank and country selection is forced on.
     */
    @JvmField
    @Autowired(name = "isBindNew")
    var isBindNew: Boolean = false

    companion object {
        @JvmOverloads
        fun startActivity(context: Context,
                          is2OpenLive: Boolean = false,
                          is2SetPwd: Boolean = false,
                          isBindNew: Boolean = false,
                          nextStep: String = "") {
            ARouter.getInstance().build("/user/phoneBindActivity")
                    .withBoolean("is2OpenLive", is2OpenLive)
                    .withBoolean("is2SetPwd", is2SetPwd)
                    .withBoolean("isBindNew", isBindNew)
                    .withString("nextStep", nextStep)
                    .navigation(context)
        }
    }


    override fun getImmersiveParam(): Triple<Int, Int, Boolean> = Triple(R.color.color_W8, R.color.color_W8, true)

    /**
     * A captcha result from the presenter takes the same path as tapping "get code".
     */
    override fun onCaptchaResult(resultInfo: CaptchaResultInfo) {
        handleCaptcha(resultInfo)
    }

    override fun onPhoneVerified() {
        // 将当前的国际区号和手机号更新到本地 UserInfo，并将手机验证状态置为有效
        val userManager = UserManager.getInstance()
        val userInfo = userManager.getUserInfo()
        userInfo.countryCallingCode = countryCallingCode
        userInfo.mobileNumber = mobileNumber
        // Only the first entry whose type matches "MOBILE_PHONE" (ignoring case) is set valid; if
        // there is none, the statuses stay as they were.
        if (userInfo.verificationStatus.isNotEmpty()) {
            userInfo.verificationStatus.firstOrNull { it.type.equals("MOBILE_PHONE", true) }
                ?.status = VerificationValidity.VALID
        }
        userManager.saveUserInfo(userInfo)
        // Stored as code and number joined by a dash, so calling code 44 and number 123 give
        // "44-123"; a non-empty value later stops `initData` from forcing country selection.
        KeyValueStore.putString("LOGOUT_PHONE", "$countryCallingCode-$mobileNumber")

        // Order matters: open-live wins, then set-password, then `nextStep`. Only the set-password
        // and fallback branches finish this screen themselves.
        if (is2OpenLive) {
            LoginFlow.showOpenLiveGuide(this)
            return
        }

        if (is2SetPwd) {
            SetPwdWithTicketActivity.startActivity(this, "", false, -1, true)
            finish()
            return
        }

        if ("bind_only_phone".equals(nextStep, true)) {
            EventTracker.trackBindSuccess("phone", "phone")

            // The previous activity is found before finishing, so the deposit dialog can be shown
            // on it if it is still alive.
            val beforeActivity = ActivityStackManager.getInstance().findActivityBeforeName("PhoneBindActivity")
            finish()
            if (ActivityStackManager.isActivityAlive(beforeActivity)) {
                OpenStreamDialog(beforeActivity, NavigationTarget.GO_TO_DEPOSIT).show()
            }
        } else if ("bind_email_phone".equals(nextStep, true)) {
            EventTracker.trackBindSuccess("email_phone", "phone")

            val beforeActivity = ActivityStackManager.getInstance().findActivityBeforeName("PhoneBindActivity")
            finish()
            if (ActivityStackManager.isActivityAlive(beforeActivity)) {
                OpenStreamDialog(beforeActivity, NavigationTarget.GO_TO_DEPOSIT).show()
            }
        } else {
            // The fallback shows the result screen with the number formatted as "+44 123" for
            // calling code 44 and number 123.
            EmailPhoneBoundActivity.startActivity(this, "phone", "+$countryCallingCode $mobileNumber")
            finish()
        }
    }

    /**
     * Shows the "not received" link, sets the hint and verify type for the current channel, then
     * calls `sendCode` on the code input.
     */
    override fun onSmsSent() {
        binding.tvNotReceive.visibility = View.VISIBLE
        updateCodeHint()
        binding.civSmsCode.sendCode()
    }

    override fun onCodeError() {
        binding.civSmsCode.showHint(R.string.code_error_reinput, false)
    }

    override fun initView() {
        // Must come first, because the lines below read the injected flags.
        ARouter.getInstance().inject(this)

        binding.tvVerifyLater.visibility = if (is2OpenLive) View.VISIBLE else View.GONE

        binding.tvPhoneDesc.text = getString(if (isBindNew) R.string.verify_new_phone else R.string.verify_phone)

        BigDecimalUtils.setViewId(binding.tvSubmitPhoneBind, "verifyConfirm")
        BigDecimalUtils.setViewId(binding.tvNotReceive, "noMailReceived")
        BigDecimalUtils.setViewId(binding.tvVerifyLater, "verifyLater")
    }

    override fun initData() {
        // `getPhoneForInput()` is read as a triple of calling code, country code and number.
        countryCallingCode = UserManager.getInstance().getPhoneForInput().first
        countryCode = UserManager.getInstance().getPhoneForInput().second
        nextStep = intent?.getStringExtra("nextStep") ?: ""

        mobileNumber = UserManager.getInstance().getPhoneForInput().third
        binding.pivGetPhone.setCountryAndPhone(countryCode, countryCallingCode, if (isBindNew) "" else mobileNumber)
        binding?.let {
            it.tvPhoneTopDesc.visibility = if (nextStep.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // Country selection is enabled when no "LOGOUT_PHONE" value has been saved, or when
        // binding a new number.
        if (KeyValueStore.getString("LOGOUT_PHONE").isEmpty() || isBindNew) {
            binding.pivGetPhone.setSelectCountry(true)
        }
    }

    override fun initListener() {
        binding.pivGetPhone.setInputListener(object : OrderActionListener {
            override fun onOrderUpdated(countryCode: String?, callingCode: String, number: String) {
                this@PhoneBindActivity.countryCode = countryCode ?: ""
                this@PhoneBindActivity.countryCallingCode = callingCode
                this@PhoneBindActivity.mobileNumber = number

                // The same enable rule is repeated in the code listener, so either input can turn
                // submit on or off.
                binding.tvSubmitPhoneBind.isEnabled = countryCallingCode.isNotEmpty() && mobileNumber.isNotEmpty() && verifyCode.isNotEmpty()
            }

            override fun onOrderSelected(param: String?) {
            }
        })

        // The support listener is only set in the open-live flow. When enable is true, the hint
        // text is blanked after showHint.
        if (is2OpenLive) {
            // The hint is shown with the `enable` flag, and getting a code is allowed only while
            // it is true.
            binding.pivGetPhone.setOnSupportListener(object : SupportListener {
                override fun onSupportChanged(enable: Boolean) {
                    binding.pivGetPhone.showHint(R.string.disable_phone_register, enable)
                    binding.civSmsCode.setGetCodeEnabled(enable)

                    if (enable) {
                        binding.pivGetPhone.hintView?.text = ""
                    }
                }

            })

        }

        binding.civSmsCode.setInputListener(object : OrderActionListener {
            override fun onOrderUpdated(countryCode: String?, callingCode: String, number: String) {
            }

            override fun onOrderSelected(param: String?) {
                this@PhoneBindActivity.verifyCode = param ?: ""

                binding.tvSubmitPhoneBind.isEnabled = countryCallingCode.isNotEmpty() && mobileNumber.isNotEmpty() && verifyCode.isNotEmpty()
            }
        })

        // A default `CaptchaResultInfo` is passed, so its fields decide whether a robot check
        // runs.
        binding.civSmsCode.setOnGetSmsCodeListener {
            handleCaptcha(CaptchaResultInfo())
        }

        binding.tvSubmitPhoneBind.setOnClickListener {
            // Sends whatever the three fields hold at tap time.
            presenterHelper.getPresenter().verifyPhone(countryCallingCode, mobileNumber, verifyCode)
        }

        binding.tvNotReceive.setOnClickListener(ViewClickDispatcher2(this, 24))

        // In the open-live flow this opens the guide; otherwise it just closes the screen.
        binding.tvVerifyLater.setOnClickListener {
            if (is2OpenLive) {
                LoginFlow.showOpenLiveGuide(this)
            } else {
                finish()
            }
        }
    }

    // 验证码类型：2 为 WhatsApp，1 为短信
    private fun updateCodeHint() {
        binding.civSmsCode.setHint(if (isWhatsApp) R.string.hint_whatsapp_code else R.string.login_hint_code)
        binding.civSmsCode.setVerifyType(if (isWhatsApp) 2 else 1)
    }

    override fun loadPause() {
        AnalyticsTracker.trackPageVisit("Page_VerifyPhoneNum", false)
    }

    override fun loadResume() {
        super.loadResume()
        AnalyticsTracker.trackPageVisit("Page_VerifyPhoneNum", true)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(PhoneBindActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * A positive `interruptToastId` shows that message and stops. Otherwise, if `needRobot` is
     * set, a loading view covers the check. A successful check requests the code with the returned
     * id and code, and a failure with `immediateCall` shows the returned id as a toast.
     */
    private fun handleCaptcha(resultInfo: CaptchaResultInfo) {
        if (resultInfo.interruptToastId > 0) {
            ToastUtils.show(getString(resultInfo.interruptToastId))
            return
        }

        if (resultInfo.needRobot) {
            showLoading2()
            CaptchaManager.verifyByType(
                this,
                object : CaptchaManager.CaptchaCallback {
                    override fun onCaptchaResult(id: String, code: String, success: Boolean, immediateCall: Boolean) {
                        dismissLoading()
                        if (success) {
                            requestSmsCode(id, code)
                        } else if (immediateCall) {
                            ToastUtils.show(id)
                        }
                    }
                },
                "safety_verify",
                "VERIFY_MOBILE_PHONE",
                resultInfo.switchPlatform,
                true,
                resultInfo.countRetryTimes
            )
        } else {
            // Without a robot check, the id is empty and CaptchaManager.getVerifyType() is sent as the
            // code.
            requestSmsCode(id = "", code = CaptchaManager.getVerifyType())
        }
    }

    /**
     * The channel flag picks the presenter call; both send the same number, id and code.
     */
    private fun requestSmsCode(id: String?, code: String?) {
        if (!isWhatsApp) {
            presenterHelper.getPresenter().getPhoneSMSCode(countryCallingCode, mobileNumber, id, code)
        } else {
            presenterHelper.getPresenter().getWhatsAppCode(countryCallingCode, mobileNumber, id, code)
        }
    }

    override fun onDestroy() {
        // The captcha state is reset before the base teardown runs.
        CaptchaManager.reset()
        super.onDestroy()
    }

    /**
     * False means SMS; it is changed only by `WhatsAppToggle.requestCode`.
     */
    var isWhatsApp = false

    /**
     * Callback for `VerifyDialogs` that switches the code channel: `isWhatsappChannel` reports
     * true while SMS is active, and sending is allowed only when the code input allows it.
     */
    class WhatsAppToggle(private val activity: PhoneBindActivity) : VerifyDialogs.CodeRequestCallback {

        override fun isWhatsappChannel(): Boolean {
            return !activity.isWhatsApp
        }

        override fun canRequestCode(): Boolean {
            return activity.binding.civSmsCode.canSendCode
        }

        /**
         * The channel flips first, so the hint and the code request that follow both use the new
         * channel.
         */
        override fun requestCode() {
            // Toggle the whatsapp state
            activity.isWhatsApp = !activity.isWhatsApp
            activity.updateCodeHint()
            activity.handleCaptcha(CaptchaResultInfo())
        }
    }
}
