/*
 * Drives a sign-up screen where the user registers by email or phone, gets a one-time code by SMS,
 * WhatsApp or email, enters it, and then goes on to a password screen or, for some phone sign-ups,
 * registers straight away with a captcha ticket. initView picks the default registration type and
 * tab order from the country configuration and builds two transition scenes, which the tabs swap.
 * The register button validates the input and then either resumes a running countdown or starts a
 * captcha-gated code request. The presenter answers through the RegisterView callbacks, which show
 * the code page, store the returned token and finish sign-up in proceedAfterRegister. The send
 * time of each phone code is kept in the country configuration's extras map, and the useWhatsapp
 * flag decides which code page, timer and presenter request are used.
 */
package com.zalnotix.module.user.login.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.TransitionManager
import app.action.ActivityNavigator
import app.action.CaptchaManager
import app.clicklisteners.RegisterNavigationListener
import app.dispatch.StartupCallback
import app.io.BigDecimalUtils
import app.order.listener.OrderActionListener
import app.order.listener.OrderToggleListener
import app.order.listener.SupportListener
import app.popup.LoginFlow
import app.popup.VerifyDialogs
import app.trade.login.RegisterBasePresenter
import app.trade.login.RegisterView
import app.channel.CountryConfigManager
import app.ui.callbacks.OpenStreamDialog
import app.util.ActivityStackManager
import app.util.ViewUtils
import app.util.SpanTextUtils
import app.util.StringUtils
import app.util.ToastUtils
import analytics.EventTracker
import mvp.PresenterBinding
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.constants.RegisterType
import com.zalnotix.module.core.model.CaptchaResultInfo
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.widgets.RectTabLayout
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityCommonRegisterBinding
import com.zalnotix.module.user.databinding.LayoutPhoneRegisterCodeBinding
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.login.presenter.RegisterPresenter
import com.zalnotix.module.user.widgets.EmailInputView
import com.zalnotix.module.user.widgets.PhoneInputView
import com.zalnotix.module.user.widgets.VerifyCodeTimerView
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import event.PageFinishEvent
import timer.CountDownCodeTimer
import kotlin.Triple
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@PresenterBinding(RegisterPresenter::class)
class ManualRegisterActivity :
    MvpVBActivity<ActivityCommonRegisterBinding, RegisterView, RegisterBasePresenter>(),
    RegisterView, ScreenAutoTracker {

    /**
     * Updated with the current time on every phone input change, from phoneInputListener.
     */
    var lastPhoneInputTime = 0L

    /**
     * True when the default country's entry in realCountries has isCaptchaNeed set, matched
     * case-insensitively in initView; startCodeCountdown reads it to choose the code-page wording.
     */
    var needCaptcha = false
    /**
     * Chooses the code channel for phone sign-up: setCodeLoading, focusInputDelayed,
     * requestVerifyCode, registerPhoneByTicket and startCodeCountdown all read it, and the two
     * help-dialog callbacks set it before they ask for a new code.
     */
    var useWhatsapp = false

    /**
     * True only when phone registration is both allowed and the default; it puts the phone tab
     * first and makes the phone scene the one shown at start.
     */
    private var showPhoneScene = false

    private val finishOnPageEvent = true

    /**
     * Both scenes share binding.containerView as their root, so TransitionManager.go replaces one
     * form with the other inside the same container.
     */
    private var emailScene : Scene? = null
    private var phoneScene : Scene? = null
    private var boundsTransition : ChangeBounds? = null
    /**
     * Created in initView by inflating the scene layouts; until then the ?. calls made on these
     * inputs do nothing.
     */
    var emailInput : EmailInputView? = null
    var phoneInput : PhoneInputView? = null

    private var supportsMobile = false
    private var registerType : RegisterType = RegisterType.REGISTER_EMAIL
    private var nationalCode = ""
    var callingCode = ""
    var phoneNumber = ""
    private var verifyCode = ""
    /**
     * Key of the send-time entry in the country configuration's extras; for example calling code
     * "65" and number "81234567" give "65_81234567".
     */
    private val phoneKey : String get() = callingCode + "_" + phoneNumber
    private val isPhoneRegister : Boolean get() = registerType == RegisterType.REGISTER_PHONE
    private var screenName : String = "phone_email_register"

    /**
     * Email form listener: the register button is enabled only while the typed email is non-empty.
     */
    private val emailInputListener = object : OrderActionListener {
        override fun onOrderSelected(value: String?) {
            val canNext = value.orEmpty().isNotEmpty()
            binding.registerButton.isEnabled = canNext
        }

        override fun onOrderUpdated(payload: String?, event: String, orderId: String) {

        }
    }

    /**
     * Phone form listener: each change copies the country, calling code and number into the
     * activity fields that later requests read.
     */
    private val phoneInputListener = object : OrderActionListener {
        override fun onOrderSelected(value: String?) {

        }

        override fun onOrderUpdated(countryCode: String?, callingCode: String, phone: String) {
            nationalCode = countryCode.orEmpty()
            this@ManualRegisterActivity.callingCode = callingCode.orEmpty()
            this@ManualRegisterActivity.phoneNumber = phone.orEmpty()
            // An empty calling code or empty number keeps the register button disabled.
            binding.registerButton.isEnabled = callingCode.orEmpty().isNotEmpty() && phone.orEmpty().isNotEmpty()
            lastPhoneInputTime = System.currentTimeMillis()
        }
    }

    /**
     * Runs when the phone input reports whether the chosen country supports phone sign-up.
     */
    private val registerInputCallback = object : SupportListener {
        override fun onSupportChanged(supported: Boolean) {
            // 根据国家支持情况更新提示语，并启用/禁用获取验证码
            phoneInput?.showHint(R.string.disable_phone_register, supported)
            val b = binding
            // 短信与 WhatsApp 的获取验证码入口一并启用/禁用
            b.verifyCodeBinding.smsCodeTimer.setGetCodeEnabled(supported)
            b.whatsAppCodeBinding.smsCodeTimer.setGetCodeEnabled(supported)
            // 不支持手机注册时清空已输入的手机号
            if (!supported) {
                phoneInput?.phoneEditText?.setText("")
                // The forbidden-phone warning is tracked together with the national code that was
                // just rejected.
                EventTracker.trackActionEvent(
                    48,
                    "phoneSignPage",
                    "forbiddenPhoneWarn",
                    nationalCode,
                    "none",
                    null,
                    null
                )
            }
        }
    }

    /**
     * Tracks an input event only when the email field gains focus; losing focus tracks nothing.
     */
    private class EmailFocusListener : OrderToggleListener {
        override fun onToggleChanged(hasFocus: Boolean) {
            if (hasFocus) {
                EventTracker.trackActionEvent(
                    48,
                    "none",
                    "none",
                    "input",
                    "none",
                    null,
                    null
                )
            }
        }
    }

    /**
     * Handles the captcha result for registering a phone number with the stored code. A positive
     * interruptToastId stops the flow and re-enables the register button. needRobot runs a captcha
     * first and calls registerPhoneByTicket only if it succeeds. Otherwise registration goes ahead
     * at once with an empty ticket.
     */
    override fun showRobotCheckFailed(info: CaptchaResultInfo) {
        if (info.interruptToastId > 0) {
            resetForm()
            ToastUtils.show(getString(info.interruptToastId))
            return
        }
        if (info.needRobot) {
            showLoading2()
            val verifyAction = "repeat_verify"
            val recordAction = "SIGNUP"
            // The loading shown above is dismissed in the callback whether or not the captcha
            // succeeds; a failed captcha leaves the user on the current page with nothing sent.
            CaptchaManager.verifyByType(this, object : CaptchaManager.CaptchaCallback {
                override fun onCaptchaResult(ticket: String, platform: String, isSuccess: Boolean, isShowToast: Boolean) {
                    dismissLoading()
                    if (isSuccess) {
                        presenterHelper.get().registerPhoneByTicket(
                            callingCode, phoneNumber, verifyCode,
                            ticket, null, useWhatsapp, platform, nationalCode
                        )
                    }
                }
            }, verifyAction, recordAction, info.switchPlatform, true, info.countRetryTimes)
            return
        }
        // The value returned by getVerifyType is passed in the platform argument, the same place
        // the captcha callback passes its platform.
        val ticket = CaptchaManager.getVerifyType()
        presenterHelper.get().registerPhoneByTicket(
            callingCode, phoneNumber, verifyCode,
            "", null, useWhatsapp, ticket, nationalCode
        )
    }

    /**
     * Presenter request to run the captcha before a code is sent; verifyCaptcha decides between an
     * interrupt, a captcha and a direct request.
     */
    override fun showRobotCheck(callback: CaptchaResultInfo) {
        verifyCaptcha(callback)
    }

    override fun onLoginSuccess() {
        dismissLoading()
        proceedAfterRegister()
    }

    override fun onRegisterSuccess() {
        proceedAfterRegister()
    }

    /**
     * Re-enables the get-code button of the current channel, because setCodeLoading(true) enables
     * it.
     */
    override fun resetCodeButton() {
        setCodeLoading(true)
    }

    /**
     * Called after the presenter has sent a code. For phone sign-up the send time is stored under
     * phoneKey so resumeCountdownOrRequest can continue the 60-second countdown later. Then the
     * code page for the current channel is shown with a fresh 60-second timer, and its input is
     * focused.
     */
    override fun onCodeSent() {
        val b = binding
        if (b == null) {
            return
        }
        if (isPhoneRegister) {
            CountryConfigManager.getInstance().extras[phoneKey] = System.currentTimeMillis()
        }
        startCodeCountdown(60, true, useWhatsapp)
        focusInputDelayed()
    }

    override fun onNotificationClosed() {

    }

    /**
     * Called when the presenter accepts the entered code; the token is kept as verifyCode for the
     * next step.
     */
    override fun onTicketReceived(token: String) {
        binding.registerButton.isEnabled = true
        verifyCode = token
        if (isPhoneRegister) {
            // Once the code is accepted the send-time entry is dropped, so a later register tap
            // starts a new request and does not resume the old countdown.
            CountryConfigManager.getInstance().extras.remove(phoneKey)
            if (CountryConfigManager.isSoutheastAsia(nationalCode)) {
                // For these countries no password page is opened: showRobotCheckFailed registers
                // through registerPhoneByTicket with the stored code.
                showRobotCheckFailed(CaptchaResultInfo())
            } else {
                // The code pages are hidden before the password screen opens, so coming back shows
                // the input form.
                binding.verifyCodeBinding.root.visibility = View.GONE
                binding.whatsAppCodeBinding.root.visibility = View.GONE
                RegisterPwdActivity.startActivity(
                    this, callingCode, nationalCode,
                    phoneNumber, verifyCode, useWhatsapp
                )
            }
        } else {
            // Email sign-up always goes on to the password page with the email and the accepted
            // token.
            val email = emailInput?.inputEmail.orEmpty()
            RegisterPwdActivity.startActivity(this, email, verifyCode)
        }
    }

    /**
     * A rejected code re-enables the register button and shows the re-input message.
     */
    override fun showCaptchaDialog() {
        binding.registerButton.isEnabled = true
        ToastUtils.show(getString(R.string.code_error_reinput))
    }

    override fun getImmersiveParam(): Triple<Int?, Int, Boolean> {
        return Triple(R.color.color_W8, R.color.color_W8, true)
    }

    /**
     * Fills the phone form with the stored country, calling code and number and locks the number.
     * Country lock, hint and focusability of the number field then all follow whether the input's
     * current country supports phone sign-up, so the field takes focus only for a supported
     * country.
     */
    override fun initData() {
        phoneInput?.let {
            it.setCountryAndPhone(nationalCode, callingCode, phoneNumber)
            it.isPhoneLocked = true
        }
        phoneInput?.let {
            val realCountryInfo = CountryConfigManager.getInstance().findRealCountryByCode(it.countryCode)
            val isEnable = realCountryInfo != null && realCountryInfo.isSupportMobile
            it.isCountryLocked = isEnable
            it.showHint(R.string.disable_phone_register, isEnable)
            it.phoneEditText?.isFocusable = it.isCountryLocked
            it.phoneEditText?.isFocusableInTouchMode = it.isCountryLocked
        }
    }

    /**
     * Wires both code pages, the tabs, the form inputs and the register button. Each code page has
     * its own timer view; code input and get-code taps from either page go through the same
     * presenter and captcha paths.
     */
    override fun initListener() {
        val b = binding
        val waBinding = b.whatsAppCodeBinding
        val normalBinding = b.verifyCodeBinding
        val normalTimer = normalBinding.smsCodeTimer
        val waTimer = waBinding.smsCodeTimer
        // 短信验证码页可切换到 WhatsApp，WhatsApp 验证码页可切换回短信
        normalTimer.setOnHelpListener { _ ->
            VerifyDialogs.showNoReceiveCodeDialog(this, false, WhatsappVerifyCallback(b, this))
        }
        waTimer.setOnHelpListener { _ ->
            VerifyDialogs.showNoReceiveCodeDialog(this, true, SmsVerifyCallback(b, this))
        }
        // Codes typed on the SMS page are checked by SMS or email, depending on the registration
        // type at the time of input.
        normalTimer.setOnCodeInputListener(object : VerifyCodeTimerView.OnCodeInputListener {
            override fun onCodeInput(code: String) {
                val helper = presenterHelper
                if (isPhoneRegister) {
                    helper.get().checkSmsCode(callingCode, phoneNumber, code)
                } else {
                    val email = emailInput?.inputEmail.orEmpty()
                    helper.get().checkEmailCode(email, code)
                }
            }
        })
        // The WhatsApp page is checked through checkSmsCode with the stored calling code and
        // number.
        waTimer.setOnCodeInputListener(object : VerifyCodeTimerView.OnCodeInputListener {
            override fun onCodeInput(code: String) {
                val helper = presenterHelper
                helper.get().checkSmsCode(callingCode, phoneNumber, code)
            }
        })
        // Asking for a code again from either page goes through verifyCaptcha in retryCaptcha, so
        // a repeat request passes the same interrupt and captcha checks as the first one.
        normalTimer.setOnGetSmsCodeListener { _ ->
            retryCaptcha(this)
        }

        waTimer.setOnGetSmsCodeListener { _ ->
            retryCaptcha(this)
        }
        // A tap on the background hides the keyboard for the focused view and then clears its
        // focus; nothing happens when no view has focus.
        binding.rootLayout.setOnClickListener {
            val focused = currentFocus
            if (focused != null) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(focused.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                focused.clearFocus()
            }
        }
        binding.registerTypeTabs.setOnTabSelectListener {
                position ->
            // 手机号标签在前时第 0 项为手机注册，否则第 0 项为邮箱注册
            val selectPhone = (position == 0) == showPhoneScene
            registerType = if (selectPhone) RegisterType.REGISTER_PHONE else RegisterType.REGISTER_EMAIL
            TransitionManager.go(
                (if (selectPhone) phoneScene else emailScene)!!,
                boundsTransition
            )
        }
        // The listeners attach only if initView has already created the inputs; otherwise the ?.
        // calls skip them.
        emailInput?.setInputListener(emailInputListener)
        emailInput?.setLocalFocusListener(EmailFocusListener())
        phoneInput?.setInputListener(phoneInputListener)
        phoneInput?.setOnSupportListener(registerInputCallback)
        // The button starts the whole code flow after validation; see actionWhenInputValid.
        binding.registerButton.setOnClickListener { _ ->
            actionWhenInputValid()
        }
    }

    /**
     * Only re-enables the register button; the typed input is left as it is.
     */
    override fun resetForm() {
        binding.registerButton.isEnabled = true
    }

    /**
     * Registers for EventBus (unregistered in onDestroy), reads the default national and calling
     * codes, and decides from them whether phone sign-up is offered and whether it is the default.
     * It then orders and shows the tabs, sets the container margin, inflates both forms into
     * scenes, shows the default scene and attaches tracking ids to the tabs, the register button
     * and the get-code text.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        val defaultNc = CountryConfigManager.getInstance().registerDefaultInfo.nationalCode
        val defaultCc = CountryConfigManager.getInstance().registerDefaultInfo.callingCode
        nationalCode = defaultNc
        val defaultCountry = CountryConfigManager.getInstance().findRealCountryByCode(defaultNc)
        callingCode = defaultCc
        val isTrialAccount = StartupCallback.isAnalyticsEnabled()
        // 判断国家是否支持手机注册
        var countrySupportsPhone = false
        // When isTrialAccount is true, countrySupportsPhone stays false, so supportsMobile is
        // false and neither the tabs nor the top margin appear.
        if (isTrialAccount == false) {
            val country = CountryConfigManager.getInstance().findRealCountryByCode(nationalCode)
            countrySupportsPhone = country != null && country.isSupportMobile == true
        }
        this.supportsMobile = countrySupportsPhone
        // Phone becomes the default only when the default country exists, is not marked emailFirst
        // and supports phone sign-up; every other case falls back to email.
        this.registerType = when {
            isTrialAccount -> RegisterType.REGISTER_EMAIL
            defaultCountry != null && !defaultCountry.emailFirst && this.supportsMobile -> RegisterType.REGISTER_PHONE
            else -> RegisterType.REGISTER_EMAIL
        }
        // Given the rule above, this is true exactly when phone registration was chosen as the
        // default.
        this.showPhoneScene = !isTrialAccount && this.supportsMobile && isPhoneRegister
        val needCaptchaCheck = CountryConfigManager.getInstance().realCountries
            ?.firstOrNull { it.countryCode.equals(nationalCode, ignoreCase = true) }
            ?.isCaptchaNeed ?: false
        this.needCaptcha = needCaptchaCheck
        val tabs = listOf(
            RectTabLayout.TabItem(getString(R.string.tab_phone), 0),
            RectTabLayout.TabItem(getString(R.string.tab_email), 0)
        )
        // 邮箱优先时邮箱标签排在前面
        binding.registerTypeTabs.tabList = if (!showPhoneScene) tabs.reversed() else tabs
        // Tab 0 is selected, and after the reordering above it matches the scene shown at start.
        binding.registerTypeTabs.selectTab(0)
        binding.registerTypeTabs.visibility =
            if (isTrialAccount) View.GONE else if (supportsMobile) View.VISIBLE else View.GONE
        val rootLl = binding.containerView
        val rootParams = rootLl.layoutParams as RelativeLayout.LayoutParams
        // The 20dp top margin is used only in the case where the tabs are visible (not trial and
        // phone supported); otherwise it is 0dp.
        rootParams.topMargin =
            if (isTrialAccount) ViewUtils.dimenToPixelSize(R.dimen.base0dp)
            else ViewUtils.dimenToPixelSize(if (supportsMobile) R.dimen.base20dp else R.dimen.base0dp)
        rootLl.setLayoutParams(rootParams)
        val emailRegisterView = LayoutInflater.from(this).inflate(R.layout.layout_email_register1, null)
        val phoneRegisterView = LayoutInflater.from(this).inflate(R.layout.layout_phone_register1, null)
        emailInput = emailRegisterView.findViewById(R.id.eivEmailView)
        phoneInput = phoneRegisterView.findViewById(R.id.pivGetPhone)
        emailScene = Scene(binding.containerView, emailRegisterView)
        phoneScene = Scene(binding.containerView, phoneRegisterView)
        // A zero-length ChangeBounds makes every scene switch instant.
        boundsTransition = ChangeBounds().apply { setDuration(0) }
        TransitionManager.go((if (showPhoneScene) phoneScene else emailScene)!!, boundsTransition)
        val tabLayout = binding.registerTypeTabs
        // The tab layout's tracking id is set after a 300 ms delay; the button and get-code ids
        // below are set at once.
        tabLayout.postDelayed({
            BigDecimalUtils.setViewId(tabLayout, "onboardRegisterPhone")
        }, 300L)

        BigDecimalUtils.setViewId(binding.registerButton, "onboardRegisterSafe")
        // The get-code tracking id starts from the default registration type; startCodeCountdown
        // sets it again when a code page is shown.
        val codeInputScene = if (showPhoneScene) "onboardVerificationCode" else "onboardVerificationCodeEmail"
        binding.verifyCodeBinding.smsCodeTimer.binding?.let {
            BigDecimalUtils.setViewId(it.getCodeText, codeInputScene)
        }
    }

    /**
     * Checks the form of the current registration type: email runs the email input's validate,
     * phone runs validatePhone, and any other type passes. A null input counts as invalid because
     * the comparison against true fails.
     */
    fun isInputValid(): Boolean {
        val b = binding
        if (b == null) {
            return false
        }
        when(registerType) {
            RegisterType.REGISTER_EMAIL -> return emailInput?.validate() == true
            RegisterType.REGISTER_PHONE -> if (phoneInput?.validatePhone() != true) {
                return false
            }
            else -> {}
        }
        return true
    }

    /**
     * Entry point for every code request: the first tap, a repeat get-code tap and a channel
     * switch all come here through retryCaptcha. A successful captcha, or no captcha needed, leads
     * to requestVerifyCode with the ticket and platform.
     */
    private fun verifyCaptcha(info: CaptchaResultInfo) {
        // A positive toast id stops the code request. The get-code button goes through
        // setCodeLoading(true), and the register button is enabled again.
        if (info.interruptToastId > 0) {
            setCodeLoading(true)
            resetForm()
            ToastUtils.show(getString(info.interruptToastId))
            return
        }
        if (info.needRobot) {
            // The loading shown here is dismissed in the callback on success and on failure alike.
            showLoading2()
            CaptchaManager.verifyByType(
                this,
                object : CaptchaManager.CaptchaCallback {
                    override fun onCaptchaResult(ticket: String, platform: String, isSuccess: Boolean, isShowToast: Boolean) {
                        dismissLoading()
                        if (isSuccess) requestVerifyCode(this@ManualRegisterActivity, ticket, platform)
                    }
                },
                "register_verify",
                "REGISTER",
                info.switchPlatform,
                isPhoneRegister,
                info.countRetryTimes
            )
            return
        }
        // With no captcha needed, the get-code button is disabled and the code is requested at
        // once with an empty ticket.
        setCodeLoading(false)
        requestVerifyCode(this, "", CaptchaManager.getVerifyType())
    }

    /**
     * Finishes sign-up for both login and register callbacks: it records the login, runs tracking
     * and login-flow hooks, then chooses what to show next from AppState.selectedTabIndex.
     */
    private fun proceedAfterRegister() {
        EventTracker.loginUser()
        com.google.android.gms.internal.fido.UserManager.saveLoginTime()
        LoginFlow.onLoginSuccess()
        AnalyticsTracker.trackFinishSignUp()
        val tabIndex = AppState.selectedTabIndex
        // The expression reduces to tabIndex != 1. For example, -1 or 0 gives true and 1 gives
        // false; the index is then reset to -1 for later runs.
        val sessionBlocked = !(tabIndex != -1 && tabIndex != 0 && tabIndex == 1)
        AppState.isLoginPending = sessionBlocked
        AppState.selectedTabIndex = -1
        if (sessionBlocked) {
            // On the pending path, phone sign-up always shows the dialog. Email sign-up shows it
            // when an email is already bound; otherwise it shows a done-text dialog or opens the
            // email-binding screen, depending on the isAustralia check.
            if (isPhoneRegister) {
                LoginFlow.saveSavedUserFlag()
                OpenStreamDialog(this, NavigationTarget.GO_TO_OPEN_LIVE).show()
            } else {
                LoginFlow.saveSavedUserFlag()
                if (com.google.android.gms.internal.fido.UserManager.getInstance().isEmailBound()) {
                    OpenStreamDialog(this, NavigationTarget.GO_TO_OPEN_LIVE).show()
                    return
                }
                if (CountryConfigManager.isAustralia()) {
                    OpenStreamDialog(
                        this,
                        NavigationTarget.GO_TO_OPEN_LIVE,
                        "showDoneTxt=true"
                    ).show()
                } else {
                    val email = com.google.android.gms.internal.fido.UserManager.getInstance().getEmail()
                    EmailBindActivity.startActivity(
                        this,
                        true,
                        false,
                        email.isNullOrEmpty(),
                        false,
                        false,
                        ""
                    )
                }
            }
        } else {
            // With a session token present the app navigates to target 12; without one nothing is
            // opened. In both cases every activity but the main one is finished.
            val navTarget = if (!TextUtils.isEmpty(AppState.sessionToken)) {
                12
            } else {
                -1
            }
            if (navTarget != -1) {
                ActivityNavigator.navigate(this, navTarget)
            }
            ActivityStackManager.getInstance().finishActivitiesExceptMain()
        }

    }

    /**
     * screenName is set before trackViewScreen because getScreenUrl returns it; any exception from
     * the analytics SDK is ignored.
     */
    private fun trackScreen(name: String) {
        screenName = name
        try {
            SensorsDataAPI.sharedInstance().trackViewScreen(this)
        } catch (e: Exception) {
        }
    }

    override fun getScreenUrl(): String {
        return screenName
    }

    override fun getTrackProperties(): JSONObject? {
        return JSONObject()
    }

    /**
     * Shows the duplicate-account dialog and passes the invite flag to its navigation listener.
     */
    override fun showVerificationRequired(isInvited : Boolean) {
        VerifyDialogs.showDuplicateAccountDialog(this, isInvited, RegisterNavigationListener(isInvited, 0))
    }

    /**
     * Despite the name, this enables (true) or disables (false) the get-code button, and only on
     * the page of the current channel.
     */
    fun setCodeLoading(show: Boolean) {
        val b = binding
        if (b == null) {
            return
        }
        if (useWhatsapp) {
            b.whatsAppCodeBinding.smsCodeTimer.setGetCodeEnabled(show)
        } else {
            b.verifyCodeBinding.smsCodeTimer.setGetCodeEnabled(show)
        }
    }

    /**
     * Shows the code page for the chosen channel and hides the other one, with wording and
     * verifyType set for SMS (1), WhatsApp (2) or email (0). With reset false only the pages
     * change. With reset true both inputs are cleared, both running timers are stopped, and a new
     * countdown of the given seconds starts on the shown page.
     */
    private fun startCodeCountdown(seconds: Int, reset: Boolean, isWhatsapp: Boolean) {
        val b = binding
        if (b == null) {
            return
        }
        val waBinding = b.whatsAppCodeBinding
        val normalBinding = b.verifyCodeBinding
        // first 为要隐藏的验证码页，second 为要显示的验证码页
        val bindings: Pair<LayoutPhoneRegisterCodeBinding, LayoutPhoneRegisterCodeBinding>
        if (isWhatsapp) {
            trackScreen("whatsapp_otp_verify")
            waBinding.titleText.text = getString(R.string.verify_phone)
            val isRtl = UiUtils.isRtlView(waBinding.titleText)
            val formattedPhone = StringUtils.formatSignedPair(callingCode, phoneNumber, isRtl)
            val phoneWithPrefix = "WhatsApp $formattedPhone"
            val template = getString(R.string.input_code_desc)
            val fullText = String.format(template, phoneWithPrefix)
            val colored = SpanTextUtils.colorPart(
                getColor(R.color.color_B1),
                fullText,
                phoneWithPrefix
            )
            waBinding.descText.text = colored
            // verifyType 2 later picks the WhatsApp sent-toast below.
            waBinding.smsCodeTimer.verifyType = 2
            bindings = Pair(normalBinding, waBinding)
        } else {
            // The code page words the way the code is sent (phone or email); only a phone
            // sign-up without captcha takes the phone wording below.
            if (needCaptcha || !isPhoneRegister) {
                val isPhone = isPhoneRegister
                val verifyType = if (isPhone) 1 else 0
                if (isPhone) {
                    trackScreen("phone_otp_verify")
                    normalBinding.titleText.text = getString(R.string.verify_phone)
                    val isRtl = UiUtils.isRtlView(normalBinding.titleText)
                    val formattedPhone = StringUtils.formatSignedPair(callingCode, phoneNumber, isRtl)
                    val phoneWithPrefix = getString(R.string.code_type_phone) + " " + formattedPhone
                    val template = getString(R.string.input_code_desc)
                    val fullText = String.format(template, phoneWithPrefix)
                    val colored = SpanTextUtils.colorPart(
                        getColor(R.color.color_B1),
                        fullText,
                        phoneWithPrefix
                    )
                    normalBinding.descText.text = colored
                } else {
                    trackScreen("email_otp_verify")
                    normalBinding.titleText.text = getString(R.string.verify_email)
                    // The description shows only the masked email, and that part is colored.
                    val maskedEmail = com.google.android.gms.internal.fido.UserManager.maskEmail(emailInput?.inputEmail)
                    val emailTip = String.format(getString(R.string.scan_email_code_tip), maskedEmail)
                    val colored = SpanTextUtils.colorPart(
                        getColor(R.color.color_B1),
                        emailTip,
                        maskedEmail
                    )
                    normalBinding.descText.text = colored
                }
                val trackingScene = if (verifyType == 0) "onboardVerificationCodeEmail" else "onboardVerificationCode"
                normalBinding.smsCodeTimer.binding?.let {
                    BigDecimalUtils.setViewId(
                        it.getCodeText,
                        trackingScene
                    )
                }
                normalBinding.smsCodeTimer.verifyType = verifyType
            } else {
                trackScreen("phone_otp_verify")
                normalBinding.titleText.text = getString(R.string.verify_phone)
                val isRtl = UiUtils.isRtlView(normalBinding.titleText)
                val formattedPhone = StringUtils.formatSignedPair(callingCode, phoneNumber, isRtl)
                val phoneWithPrefix = getString(R.string.code_type_phone) + " " + formattedPhone
                val template = getString(R.string.input_code_desc)
                val fullText = String.format(template, phoneWithPrefix)
                val colored = SpanTextUtils.colorPart(
                    getColor(R.color.color_B1),
                    fullText,
                    phoneWithPrefix
                )
                normalBinding.descText.text = colored
                normalBinding.smsCodeTimer.binding?.let {
                    BigDecimalUtils.setViewId(
                        it.getCodeText,
                        "onboardVerificationCode"
                    )
                }
                normalBinding.smsCodeTimer.verifyType = 1
            }
            // On the SMS or email path the WhatsApp page is the one hidden.
            bindings = Pair(waBinding, normalBinding)
        }
        val (hiddenBinding, shownBinding) = bindings
        val hiddenTimerView = hiddenBinding.smsCodeTimer
        val shownTimerView = shownBinding.smsCodeTimer
        hiddenBinding.root.visibility = View.GONE
        shownBinding.root.visibility = View.VISIBLE
        if (reset) {
            hiddenTimerView.clearCodeInputs()
            shownTimerView.clearCodeInputs()
            // Both timers are cancelled and then finished by hand, so each timer view's
            // end-of-countdown handling runs before its button is reset.
            val hiddenTimer = hiddenTimerView.countDownTimer
            if (hiddenTimer != null) {
                hiddenTimer.cancel()
                hiddenTimer.onFinish()
            }
            hiddenTimerView.resetGetCodeButton()
            val shownTimer = shownTimerView.countDownTimer
            if (shownTimer != null) {
                shownTimer.cancel()
                shownTimer.onFinish()
            }
            shownTimerView.resetGetCodeButton()
            // The sent toast appears only for a full 60-second countdown; a countdown resumed from
            // resumeCountdownOrRequest is shorter and shows no toast.
            if (seconds == 60) {
                val ctx = shownTimerView.context
                val templateResId = when (shownTimerView.verifyType) {
                    1 -> R.string.sms_code_sent
                    2 -> R.string.verification_code_send_whatsapp
                    else -> R.string.check_email
                }
                ToastUtils.show(ctx.getString(templateResId))
            }
            shownTimerView.setGetCodeEnabled(false)
            shownTimerView.binding?.getCodeText?.setTextColor(
                ContextCompat.getColor(
                    shownTimerView.context,
                    R.color.color_T3
                )
            )
            // The extra 100 ms keeps the countdown from ending early, for example 60 seconds gives
            // 60100 ms. The timer is stored on the view so the next reset can cancel it.
            val codeTimer = CountDownCodeTimer(shownTimerView, seconds * 1000L + 100L)
            shownTimerView.countDownTimer = codeTimer
            codeTimer.start()
        }
    }

    /**
     * Focuses the code input of the current channel after 500 ms. Focusability is switched on
     * first, because Android refuses requestFocus on a view that cannot take focus.
     */
    private fun focusInputDelayed() {
        val b = binding
        if (b == null) {
            return
        }
        val inputView = if (useWhatsapp) {
            b.whatsAppCodeBinding.smsCodeTimer.getFocusEditText()
        } else {
            b.verifyCodeBinding.smsCodeTimer.getFocusEditText()
        }
        inputView?.postDelayed({
            inputView.setFocusable(true)
            inputView.setFocusableInTouchMode(true)
            inputView.requestFocus()
        }, 500L)
    }

    /**
     * The register button stays disabled while a request runs; resetForm, showError,
     * showCaptchaDialog and onTicketReceived enable it again.
     */
    private fun actionWhenInputValid() {
        if (isInputValid()) {
            binding.registerButton.isEnabled = false
            resumeCountdownOrRequest(this)
            return
        }
        binding.registerButton.isEnabled = true
    }

    /**
     * Back first closes whichever code page is open, one per press; only when neither page is
     * visible does the activity handle back itself. The screen name is reset to the form in every
     * case.
     */
    override fun onBackPressed() {
        trackScreen("phone_email_register")
        val normalLayout = binding.verifyCodeBinding
        if (normalLayout.root.visibility == View.VISIBLE) {
            normalLayout.root.visibility = View.GONE
            return
        }
        val waLayout = binding.whatsAppCodeBinding
        if (waLayout.root.visibility == View.VISIBLE) {
            waLayout.root.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    /**
     * Delivered on the main thread; since finishOnPageEvent is always true, each event finishes
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageFinishEvent(event: PageFinishEvent?) {
        if (finishOnPageEvent) {
            finish()
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Unregistering matches the EventBus registration made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        CaptchaManager.reset()
    }

    /**
     * Unlike showErrorMessage, this also re-enables the register button.
     */
    override fun showError(msg: String?) {
        ToastUtils.show(msg)
        binding.registerButton.setEnabled(true)
    }

    override fun showErrorMessage(msg: String?) {
        ToastUtils.show(msg)
    }
    /**
     * Help-dialog callback from the SMS page that switches sign-up to WhatsApp.
     */
    class WhatsappVerifyCallback(
        private val binding: ActivityCommonRegisterBinding,
        private val activity: ManualRegisterActivity
    ) :
        VerifyDialogs.CodeRequestCallback {
        override fun canRequestCode(): Boolean {
            // Whether the dialog may ask for a code follows the SMS page timer's autoFocus flag.
            return binding.verifyCodeBinding.smsCodeTimer.autoFocus
        }

        override fun requestCode() {
            // useWhatsapp is set first because both startCodeCountdown and the request path read
            // it. The page is switched without resetting timers; the real 60-second reset comes
            // from onCodeSent once the code is sent.
            activity.useWhatsapp = true
            // 先显示验证码输入界面，再发起验证
            activity.startCodeCountdown(60, false, true)
            ManualRegisterActivity.retryCaptcha(activity)
        }

        override fun isWhatsappChannel(): Boolean = true
    }
    /**
     * Help-dialog callback from the WhatsApp page that switches sign-up back to SMS; it mirrors
     * WhatsappVerifyCallback with the pages reversed.
     */
    class SmsVerifyCallback(
        private val binding: ActivityCommonRegisterBinding,
        private val activity: ManualRegisterActivity
    ) :
        VerifyDialogs.CodeRequestCallback {
        override fun canRequestCode(): Boolean {
            return binding.whatsAppCodeBinding.smsCodeTimer.autoFocus
        }

        override fun requestCode() {
            activity.useWhatsapp = false
            // 先显示验证码输入界面，再发起验证
            activity.startCodeCountdown(60, false, false)
            ManualRegisterActivity.retryCaptcha(activity)
        }

        override fun isWhatsappChannel(): Boolean = false


    }
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, ManualRegisterActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Every repeat request passes an empty CaptchaResultInfo into verifyCaptcha.
         */
        fun retryCaptcha(activity: ManualRegisterActivity) {
            activity.verifyCaptcha(CaptchaResultInfo())
        }

        // 根据注册方式和通道请求验证码
        fun requestVerifyCode(activity: ManualRegisterActivity, ticket: String, curveName: String) {
            // Chooses the presenter call: phone with WhatsApp, phone with SMS, or email using the
            // current email input (empty if there is none).
            if (activity.isPhoneRegister) {
                if (activity.useWhatsapp) {
                    activity.presenterHelper.get().getWhatsVerifyCode(activity.callingCode, activity.phoneNumber, ticket, curveName)
                } else {
                    activity.presenterHelper.get().getSmsVerifyCode(activity.callingCode, activity.phoneNumber, ticket, curveName)
                }
            } else {
                val email = activity.emailInput?.inputEmail.orEmpty()
                activity.presenterHelper.get().getEmailVerifyCode(email, ticket, curveName)
            }
        }

        // 该号码60秒内已发过验证码则继续倒计时，否则重新发起验证
        fun resumeCountdownOrRequest(activity: ManualRegisterActivity) {
            val extras = CountryConfigManager.getInstance().extras
            val key = activity.phoneKey
            // Only phone sign-up with a stored send time gives a start time; in every other case
            // it is 0, so the elapsed time is huge and a new request is made.
            val startMs = if (activity.isPhoneRegister && extras.containsKey(key)) (extras[key] as Long?) ?: 0L else 0L
            val elapsedSec = (System.currentTimeMillis() - startMs) / 1000
            // For example, a code sent 15 seconds ago gives a 45-second countdown with no new
            // request. At exactly 60 seconds the countdown is 0 seconds long, and under one second
            // elapsed falls through to a new request.
            if (elapsedSec <= 60L && elapsedSec > 0L) {
                activity.startCodeCountdown(60 - elapsedSec.toInt(), true, activity.useWhatsapp)
                activity.focusInputDelayed()
                return
            }
            retryCaptcha(activity)
        }
    }

}
