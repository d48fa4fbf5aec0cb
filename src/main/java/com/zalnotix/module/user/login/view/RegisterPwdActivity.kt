/*
 * Collects a password to finish sign-up by email or by phone, with the mode chosen in initView
 * from which launch extras are present. Each edit in the password input updates the password field
 * and turns the register button on or off. Presenter callbacks drive the rest:
 * showRobotCheckFailed either stops with a toast, runs a captcha through CaptchaManager, or calls
 * registerAccount directly. onRegisterSuccess and onNotificationClosed both lead to
 * navigateAfterRegister, which picks a follow-up dialog or screen from AppState.selectedTabIndex
 * and the account state. From initView until onDestroy, the screen is subscribed on EventBus so
 * that a PageFinishEvent closes it.
 */
package com.zalnotix.module.user.login.view

import ui.keyboard.KeyboardUtils
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import mvp.PresenterBinding
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.constants.RegisterType
import com.zalnotix.module.core.model.CaptchaResultInfo
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityRegisterPwdBinding
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.login.presenter.RegisterPresenter
import com.zalnotix.module.user.widgets.NpsView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import analytics.EventTracker
import app.action.ActivityNavigator
import app.action.CaptchaManager
import app.channel.CountryConfigManager
import app.clicklisteners.RegisterNavigationListener
import app.clicklisteners.RegisterPwdResultHandler
import app.clicklisteners.RegisterPwdTimestampHandler
import app.io.BigDecimalUtils
import app.order.listener.OrderActionListener
import app.order.listener.OrderToggleListener
import app.popup.LoginFlow
import app.popup.VerifyDialogs
import app.popup.OperationCache
import app.security.listeners.ClickDispatcher
import app.trade.login.RegisterBasePresenter
import app.trade.login.RegisterView
import app.ui.callbacks.OpenStreamDialog
import app.util.ActivityStackManager
import app.util.KeyValueStore
import app.util.ToastUtils
import event.PageFinishEvent
import org.greenrobot.eventbus.ThreadMode
import app.notification.NotificationCountManager

/**
 * 类描述 设置密码activity
 */
@PresenterBinding(RegisterPresenter::class)
class RegisterPwdActivity : MvpVBActivity<ActivityRegisterPwdBinding, RegisterView, RegisterBasePresenter>(), RegisterView {
    /**
     * A non-empty email extra puts the screen in email mode; if it is empty, initView reads the
     * phone extras instead.
     */
    private var email = ""
    private var ticket = ""
    private var callingCode = ""
    private var countryCode = ""
    private var phone = ""
    /**
     * Replaced on every input change, even while the input is invalid, so registerAccount always
     * sends the latest text.
     */
    private var password = ""
    private var whatsApp: Boolean = false
    var pendingResult: Pair<Long, String>? = null
    /**
     * Starts as email only as a default; initView always overwrites it from the extras.
     */
    var registerType: RegisterType = RegisterType.REGISTER_EMAIL

    /**
     * Always true, so every PageFinishEvent received closes this screen.
     */
    private val finishOnPageEvent: Boolean = true

    companion object {
        /**
         * Email entry point: it sends no phone extras, and ticket defaults to an empty string.
         */
        fun startActivity(context: Context, email: String, ticket: String = "") {
            context.startActivity(
                Intent(context, RegisterPwdActivity::class.java).putExtra("param_email", email)
                    .putExtra("param_ticket", ticket)
            )
        }

        /**
         * Phone entry point: it sends no email extra, so initView falls into phone mode; the
         * countryCountry argument is stored under param_countryCode.
         */
        fun startActivity(
            context: Context,
            callingCode: String,
            countryCountry: String,
            phone: String,
            ticket: String,
            isWhatsApp: Boolean
        ) {
            context.startActivity(
                Intent(
                    context,
                    RegisterPwdActivity::class.java
                ).putExtra("param_callingCode", callingCode).putExtra("param_countryCode", countryCountry)
                    .putExtra("param_phone", phone).putExtra("param_ticket", ticket)
                    .putExtra("is_whatsApp", isWhatsApp)
            )
        }
    }

    override fun showCaptchaDialog() {
    }

    override fun onLoginSuccess() {
        EventTracker.loginUser()
        //登陆成功以后，调用WebSocket的sendLoginMsg连接ws接口，获取长连接消息
        WebSocketManager.getInstance().sendLoginMsg()
        //未读消息数获取
        NotificationCountManager.getInstance().refresh()
        //记录登录次数，用于请求NPS
        NpsView.loginLaunchCount()
        // The popup map may be null, hence the safe call; clearing it drops any cached popups once
        // login succeeds.
        val map = OperationCache.getInstance().popupMap
        map?.clear()
        hideLoading()

        // -1 表示不跳转
        var navigationTarget = -1
        // The target becomes 12 only when a session token exists; otherwise it stays -1 and no
        // navigation happens.
        if (!TextUtils.isEmpty(AppState.sessionToken)) {
            navigationTarget = 12
        }
        if (navigationTarget != -1) {
            ActivityNavigator.navigate(activity, navigationTarget)
        }
        // The isSavedUser flag is keyed by the user's token: false for verified users, who return
        // to the main screen; true for unverified users, who get the open-live dialog instead.
        if (com.google.android.gms.internal.fido.UserManager.getInstance().isIdVerified()) {
            KeyValueStore.putBoolean("isSavedUser" + com.google.android.gms.internal.fido.UserManager.getInstance().getUserInfo().userToken, false, false)
            ActivityStackManager.getInstance().finishActivitiesExceptMain()
        } else {
            KeyValueStore.putBoolean("isSavedUser" + com.google.android.gms.internal.fido.UserManager.getInstance().getUserInfo().userToken, true, false)
            OpenStreamDialog(this, NavigationTarget.GO_TO_OPEN_LIVE).show()
        }
    }

    override fun showVerificationRequired(loading: Boolean) {
        // The same loading flag goes to both the dialog and its listener, together with the
        // constant 1.
        VerifyDialogs.showDuplicateAccountDialog(
            this,
            loading,
            RegisterNavigationListener(loading, 1)
        )
    }

    override fun onRegisterSuccess() {
        hideLoading()
        navigateAfterRegister()
    }

    override fun showRobotCheck(captchaResultInfo: CaptchaResultInfo) {

    }

    override fun showRobotCheckFailed(captchaResultInfo: CaptchaResultInfo) {
        // A positive interrupt toast id takes priority: the button is re-enabled and the toast is
        // shown, with no captcha and no request.
        if (captchaResultInfo.interruptToastId > 0) {
            resetForm()
            ToastUtils.show(getString(captchaResultInfo.interruptToastId))
            return
        }

        // Require robot verification
        if (captchaResultInfo.needRobot) {
            // When a robot check is needed, this flag tells the captcha flow whether this is a
            // phone sign-up. The method returns after starting verification, so the registration
            // is expected to come later from RegisterPwdResultHandler.
            val phoneRegister = registerType == RegisterType.REGISTER_PHONE
            showLoading2()
            CaptchaManager.verifyByType(
                this,
                RegisterPwdResultHandler(this),
                "repeat_verify",
                "SIGNUP",
                captchaResultInfo.switchPlatform,
                phoneRegister,
                captchaResultInfo.countRetryTimes
            )
            return
        }
        // Without an interrupt or a robot check, registration goes ahead with no captcha key,
        // using the verify type currently held by CaptchaManager.
        registerAccount(captchaKey = null, captchaVerifyType = CaptchaManager.getVerifyType())
    }

    /**
     * The button is disabled before the request to block repeat submits; resetForm turns
     * it back on. A registerType other than email or phone sends nothing but still leaves the
     * button disabled.
     */
    fun registerAccount(captchaKey: String?, captchaVerifyType: String?) {
        binding.registerButton.isEnabled = false
        if (registerType == RegisterType.REGISTER_EMAIL) {
            // orEmpty turns a null verify type into an empty string, because the presenter takes a
            // non-null value there.
            presenterHelper.presenter.register(email, password, ticket, captchaKey, captchaVerifyType.orEmpty())
        } else if (registerType == RegisterType.REGISTER_PHONE) {
            // Phone registration also sends the calling code, the WhatsApp flag from the launch
            // extra, and the country code.
            presenterHelper.presenter.registerPhoneByTicket(
                callingCode, phone, ticket, password, captchaKey, whatsApp,
                captchaVerifyType.orEmpty(), countryCode
            )
        }
    }

    override fun showErrorMessage(message: String?) {
        ToastUtils.show(message)
    }

    override fun onTicketReceived(loginParam: String) {

    }

    override fun resetCodeButton() {

    }

    override fun onCodeSent() {
    }

    override fun onNotificationClosed() {
        // Closing the notification takes the same post-registration path as a successful register.
        navigateAfterRegister()
    }

    override fun resetForm() {
        // Called after failures and interrupts, so the user can submit again.
        binding.registerButton.isEnabled = true
    }

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
        return Triple(R.color.color_W8, R.color.color_W8, true)
    }

    override fun onClick(v: View) {
    }


    /**
     * Records the login, then either shows a follow-up dialog or screen (pending case) or
     * navigates and clears the activity stack.
     */
    fun navigateAfterRegister() {
        EventTracker.loginUser()
        com.google.android.gms.internal.fido.UserManager.saveLoginTime()
        LoginFlow.onLoginSuccess()
        AnalyticsTracker.trackFinishSignUp()

        val tabIndex = AppState.selectedTabIndex
        // A tab index of 1 gives false; every other value, including -1 and 0, gives true. For
        // example, index 3 gives a pending login.
        val isLoginPending = when (tabIndex) {
            -1, 0 -> true
            1 -> false
            else -> true
        }
        AppState.isLoginPending = isLoginPending
        // The index is reset to -1 after being read, so the next registration or login starts from
        // the default.
        AppState.selectedTabIndex = -1

        if (isLoginPending) {
            // Phone sign-ups skip the email checks below and always get the open-live dialog.
            if (registerType == RegisterType.REGISTER_PHONE) {
                LoginFlow.saveSavedUserFlag()
                OpenStreamDialog(this, NavigationTarget.GO_TO_OPEN_LIVE).show()
            } else {
                LoginFlow.saveSavedUserFlag()
                // The checks run in order: a bound email shows the dialog; a register country of
                // "AU" (any case) shows it with "showDoneTxt=true"; the mobile or EU app with a
                // European register country shows the plain dialog; anything else opens
                // EmailBindActivity. Its last flag is true when the stored email is null or empty.
                when {
                    com.google.android.gms.internal.fido.UserManager.getInstance().isEmailBound() -> OpenStreamDialog(
                        this,
                        NavigationTarget.GO_TO_OPEN_LIVE
                    ).show()

                    "AU".equals(com.google.android.gms.internal.fido.UserManager.getInstance().getRegisterCountryCode(), ignoreCase = true) -> OpenStreamDialog(
                        this,
                        NavigationTarget.GO_TO_OPEN_LIVE,
                        "showDoneTxt=true"
                    ).show()

                    else -> if ((CountryConfigManager.isZalnotixMobileApp()
                            || CountryConfigManager.isEuApp())
                        && CountryConfigManager.isEuropeanCountry(com.google.android.gms.internal.fido.UserManager.getInstance().getRegisterCountryCode())
                    ) {
                        OpenStreamDialog(this, NavigationTarget.GO_TO_OPEN_LIVE).show()
                    } else {
                        val email = com.google.android.gms.internal.fido.UserManager.getInstance().getEmail()
                        EmailBindActivity.startActivity(
                            this,
                            true,
                            false,
                            email.isNullOrEmpty()
                        )
                    }
                }

            }
            // Returning here keeps the activity stack intact while the follow-up dialog or screen
            // is showing.
            return
        }

        // -1 表示不跳转
        var navigationTarget = -1
        // Uses the same target rule as onLoginSuccess: 12 with a session token, -1 (no navigation)
        // without one.
        if (!TextUtils.isEmpty(AppState.sessionToken)) {
            navigationTarget = 12
        }
        if (navigationTarget != -1) {
            ActivityNavigator.navigate(activity, navigationTarget)
        }
        // Reached only when the login is not pending; it closes every activity except the main
        // one.
        ActivityStackManager.getInstance().finishActivitiesExceptMain()
    }

    override fun initData() {
        // Phone mode starts no captcha in advance.
        if (registerType == RegisterType.REGISTER_PHONE) {
            return
        }
        val handler = RegisterPwdTimestampHandler(this)
        val scene = "SIGNUP"
        val captchaType = "email"
        val businessId = "repeat_verify"
        val verifyType = CaptchaManager.captchaConfig.currentVerifyType()

        // Only the "google" and "google_hcaptcha" types report a start event and begin
        // verification early, with RegisterPwdTimestampHandler receiving the result.
        if (verifyType == "google" || verifyType == "google_hcaptcha") {
            CaptchaManager.reportEvent(
                businessId,
                captchaType,
                "success",
                "success",
                "google",
                "start",
                true
            )
            CaptchaManager.startVerify(
                this,
                scene,
                businessId,
                captchaType,
                handler
            )
        } else {
            getString(com.zalnotix.module.base.R.string.load_failed_retry)
        }
    }

    override fun initListener() {
        // A tap outside the inputs closes the keyboard.
        binding.container.setOnClickListener { KeyboardUtils.hideKeyboard(this@RegisterPwdActivity) }
        // The input reports its text through onOrderSelected; a null text is stored as an empty
        // string.
        binding.pwdInputView.setInputListener(object : OrderActionListener {
            override fun onOrderSelected(tag: String?) {
                password = tag ?: ""
                // The button follows the input's own validity check, so an invalid password cannot
                // be submitted from here.
                binding.registerButton.isEnabled = binding.pwdInputView.isInputValid()
            }

            override fun onOrderUpdated(price: String?, orderPrice: String, title: String) {}
        })
        // Listens to the show-password toggle, not to focus changes.
        binding.pwdInputView.setLocalFocusListener(PasswordFocusListener())
        // Register taps go through ClickDispatcher with code 8.
        binding.registerButton.setOnClickListener(ClickDispatcher(this, 8))
    }

    override fun initView() {
        // Must be balanced by the unregister in onDestroy, or EventBus keeps holding a reference
        // to this activity.
        EventBus.getDefault().register(this)
        email = intent.getStringExtra("param_email") ?: ""
        ticket = intent.getStringExtra("param_ticket") ?: ""
        // A missing extra gives false, so WhatsApp is off unless the phone entry point set it.
        whatsApp = intent?.getBooleanExtra("is_whatsApp", false) ?: false
        BigDecimalUtils.setViewId(binding.registerButton, "password_confirm")

        if (email.isNotEmpty()) {
            registerType = RegisterType.REGISTER_EMAIL
        } else {
            registerType = RegisterType.REGISTER_PHONE

            callingCode = intent.getStringExtra("param_callingCode") ?: ""
            countryCode = intent.getStringExtra("param_countryCode") ?: ""
            phone = intent.getStringExtra("param_phone") ?: ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
        // Clears the captcha state so the next screen does not reuse this one's verification.
        CaptchaManager.reset()
    }

    /**
     * Delivered on the main thread because finish touches the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageFinishEvent(event: PageFinishEvent?) {
        if (finishOnPageEvent) {
            finish()
        }
    }

    /**
     * Sends a tracking event only when the password is made visible; hiding it sends nothing.
     */
    private class PasswordFocusListener : OrderToggleListener {
        override fun onToggleChanged(isEyeVisible: Boolean) {
            if (isEyeVisible) {
                EventTracker.trackActionEvent(48, "none", "none", "input", "none", null, null)
            }
        }
    }
}
