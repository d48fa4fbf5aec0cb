/*
 * Runs a login screen that offers email or phone entry, each with a password or a one-time code,
 * plus Facebook and Google sign-in. The loginType field is the central state. initView restores
 * it, together with the entered email or phone, either from the arguments or from values saved at
 * logout. refreshLoginType and updateLoginViews then show the inputs that match it. Input
 * listeners copy typed values into the fields and re-check the login button. A code request goes
 * through handleCaptchaResult, which shows an interrupting toast, opens a captcha check, or calls
 * sendVerifyCode to send the code by email, SMS or WhatsApp through the LoginActivity presenter.
 */
package com.zalnotix.module.user.login.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.RegisterType
import com.zalnotix.module.core.model.CaptchaResultInfo
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.core.widgets.RectTabLayout
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.FrgLoginBinding
import com.zalnotix.module.user.setting.security.view.VerifyEmailMobileActivity
import app.dialog.ClickDispatchListener
import app.dialog.ClickDispatcher
import app.action.CaptchaManager
import app.action.AppUtils
import app.util.KeyValueStore
import app.util.ToastUtils
import app.order.listener.LoginListener
import app.order.listener.OrderActionListener
import app.web.bridge.CallbackDispatcher
import app.io.BigDecimalUtils
import app.countrylist.CountryApi
import app.clicklisteners.LoginSubmitClickListener
import app.clicklisteners.LoginModeClickListener
import app.clicklisteners.MultiViewClickListener
import app.clicklisteners.LoginResultHandler
import app.clicklisteners.LoginGoogleCallback
import app.clicklisteners.LoginTermsClickableSpan
import app.security.listeners.ViewClickListener
import app.popup.VerifyDialogs
import app.channel.CountryConfigManager
import login.FacebookLoginManager
import login.GoogleSignInHelper

/**
 * The lifecycle hooks of BaseVBFragment (initData, initListener, initView, onVisible, onInvisible)
 * supply the behaviour, and every view is reached through the binding property.
 */
class LoginFragment : BaseVBFragment<FrgLoginBinding>() {

    val logTag = "LoginFragment"
    /**
     * When this is true and the phone form is shown, sendVerifyCode asks for the code over
     * WhatsApp instead of SMS; CaptchaCallback.requestCode flips it.
     */
    var isWhatsAppMode = false
    /**
     * Set during restore when the host LoginActivity is in registerMode and not in emailMode; the
     * phone branch of refreshLoginType consumes it once by calling resetCaptchaResult.
     */
    var pendingCaptchaCheck = false
    var hasPendingResult = false
    /**
     * Holds the Google helper from the latest tap so that onActivityResult can pass request 9001
     * back to it; it stays null until the Google icon is tapped.
     */
    var activityResultHandler: GoogleSignInHelper? = null
    /**
     * setRiskTipVisible(true) shows tvUnReceiveCode only while this is true.
     */
    var showRiskTip = false
    var lastInputTimeMillis = 0L
    var loginListener: LoginListener? = null
    /**
     * Default mode is email with a password, used when neither the arguments nor the stored last
     * login type give another.
     */
    var loginType = RegisterType.REGISTER_EMAIL
    /**
     * Dial code read from the arguments or the logout cache; refreshLoginType prefers it over
     * defaultCountryCode when it is not empty.
     */
    var dialingCode = ""
    /**
     * Region code that pairs with the dial code, passed to the phone input together with it.
     */
    var countryCode = ""
    /**
     * Holds the dial code actually shown in the phone input and sent with SMS and WhatsApp code
     * requests.
     */
    var defaultCountryCode = ""
    var phoneNumber = ""
    var email = ""

    companion object {
        /**
         * With no arguments, initView falls back to restoreFromLogoutCache.
         */
        fun instantiate(listener: LoginListener?): LoginFragment {
            val fragment = LoginFragment()
            fragment.loginListener = listener
            return fragment
        }

        /**
         * With a bundle, initView reads the email, phone, loginType and countryCode keys through
         * restoreFromArguments.
         */
        fun instantiate(listener: LoginListener?, bundle: Bundle?): LoginFragment {
            val fragment = LoginFragment()
            fragment.arguments = bundle
            fragment.loginListener = listener
            return fragment
        }

        /**
         * Runs the captcha flow again with a fresh CaptchaResultInfo. refreshLoginType and
         * CaptchaCallback share this one entry point, and JvmStatic makes it callable as a static
         * method from Java.
         */
        @JvmStatic
        fun resetCaptchaResult(fragment: LoginFragment) {
            fragment.handleCaptchaResult(CaptchaResultInfo())
        }
    }

    /**
     * Reports leaving the page under the email or phone page name, depending on loginType; the
     * social types report nothing. onVisible reports the same names with true.
     */
    override fun onInvisible() {
        when (loginType) {
            RegisterType.REGISTER_EMAIL,
            RegisterType.REGISTER_EMAIL_CODE -> AnalyticsTracker.trackPageVisit("Page_LoginMail", false)
            RegisterType.REGISTER_PHONE,
            RegisterType.REGISTER_PHONE_CODE -> AnalyticsTracker.trackPageVisit("Page_LoginPhoneNum", false)
            else -> Unit
        }
    }

    override fun onVisible() {
        when (loginType) {
            RegisterType.REGISTER_EMAIL,
            RegisterType.REGISTER_EMAIL_CODE -> AnalyticsTracker.trackPageVisit("Page_LoginMail", true)
            RegisterType.REGISTER_PHONE,
            RegisterType.REGISTER_PHONE_CODE -> AnalyticsTracker.trackPageVisit("Page_LoginPhoneNum", true)
            else -> Unit
        }
    }

    override fun initData() {
        // Data setup here only starts the country list preload.
        CountryApi.preloadCountryList()
    }

    /**
     * Each input reports back here so the fields hold the latest values, and the login button is
     * re-checked on every edit.
     */
    override fun initListener() {
        binding.llLoginRoot.setOnClickListener(LoginSubmitClickListener(this, 0))
        if (binding != null) {
            binding.dtlRegisterType.setOnTabSelectListener(CallbackDispatcher(this, 12))
        }
        binding.tvSwitchLoginMethod.setOnClickListener(LoginModeClickListener(this, 0))

        // The phone input reports through onOrderUpdated. A null region becomes an empty
        // countryCode, and the dial code goes into defaultCountryCode. updateSubmitButton reads
        // the views, not these fields, so calling it before they are written does not change its
        // result.
        binding.pivGetPhone.setInputListener(object : OrderActionListener {
            override fun onOrderSelected(orderId: String?) {}
            override fun onOrderUpdated(countryCode: String?, dialCode: String, phoneNumber: String) {
                lastInputTimeMillis = System.currentTimeMillis()
                updateSubmitButton()
                this@LoginFragment.phoneNumber = phoneNumber
                this@LoginFragment.countryCode = countryCode ?: ""
                defaultCountryCode = dialCode
            }
        })

        // The password, email code and phone code inputs only re-check the button; their values
        // are read from the views when needed.
        binding.pivPwdView.setInputListener(object : OrderActionListener {
            override fun onOrderSelected(orderId: String?) = updateSubmitButton()
            override fun onOrderUpdated(countryCode: String?, dialCode: String, phoneNumber: String) {}
        })

        binding.emailLLRoot.rootInputView.setInputListener(object : OrderActionListener {
            override fun onOrderSelected(orderId: String?) = updateSubmitButton()
            override fun onOrderUpdated(countryCode: String?, dialCode: String, phoneNumber: String) {}
        })

        binding.phoneLLRoot.codeInput.setInputListener(object : OrderActionListener {
            override fun onOrderSelected(orderId: String?) = updateSubmitButton()
            override fun onOrderUpdated(countryCode: String?, dialCode: String, phoneNumber: String) {}
        })

        binding.emailLLRoot.rootInputView.setOnGetSmsCodeListener(ViewClickListener(this, 5))
        binding.phoneLLRoot.codeInput.setOnGetSmsCodeListener(ClickDispatcher(this, 23))

        // The email input passes its text as orderId, and null is stored as an empty string.
        binding.eivEmailView.setInputListener(object : OrderActionListener {
            override fun onOrderSelected(orderId: String?) {
                email = orderId ?: ""
                updateSubmitButton()
            }
            override fun onOrderUpdated(countryCode: String?, dialCode: String, phoneNumber: String) {}
        })

        binding.ivLoginFb.setOnClickListener(ClickDispatchListener(this, 12))
        binding.ivLoginGoogle.setOnClickListener {
            // Google sign-in: its result (request 9001) reaches onActivityResult, which hands it to
            // this helper, and the helper gives the account to LoginGoogleCallback.
            val helper = GoogleSignInHelper()
            helper.listener = LoginGoogleCallback(this)
            activityResultHandler = helper
            startActivityForResult(helper.client.signInIntent, 9001)
        }
        binding.btnLogin.setOnClickListener(LoginSubmitClickListener(this, 1))
        binding.tvForgottenPwd.setOnClickListener(MultiViewClickListener(this, 1))
        binding.tvUnReceiveCode.setOnClickListener(LoginModeClickListener(this, 1))
    }

    override fun initView() {
        // The close icon is shown unless the host is a LoginActivity whose closeDisabled is true.
        binding.titleView.setLeftIcon(
            activity == null || activity !is LoginActivity ||
                !(activity as LoginActivity).closeDisabled
        )
        // Tab order fixes the index mapping used elsewhere: 0 is phone and 1 is email, as in the
        // selectTab calls and the selectTabIndex checks.
        binding.dtlRegisterType.tabList = (
            listOf(
                RectTabLayout.TabItem(getString(R.string.tab_phone), 0),
                RectTabLayout.TabItem(getString(R.string.tab_email), 0)
            )
        )
        when (arguments) {
            null -> restoreFromLogoutCache()
            else -> restoreFromArguments(requireArguments())
        }

        val textView = binding.btnChangeCreate
        // In a right-to-left layout the joining mark is the Arabic question mark; otherwise it is
        // the ASCII one, each followed by a space.
        val text = getString(R.string.not_have_an_account) +
            (if (UiUtils.isRtlView(binding.btnChangeCreate)) "\u061f " else "? ") +
            getString(R.string.register_account)
        val highlighted = getString(R.string.register_account)
        val span = SpannableString(text)
        // indexOf finds the first place the register text appears, and the clickable span covers
        // only that part. The register text is always appended, so it is present.
        val index = text.indexOf(highlighted)
        span.setSpan(LoginTermsClickableSpan(this), index, index + highlighted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = span
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // avoids a coloured press background.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT

        // The email code input gets verify type 0, while CaptchaCallback switches the phone code
        // input between 1 and 2.
        binding?.emailLLRoot?.rootInputView?.setVerifyType(0)
        if (binding != null) {
            val chipGroup = binding.dtlRegisterType
            chipGroup.setTabTitles("loginPhone")
        }

        BigDecimalUtils.setViewId(binding.btnLogin, "loginSafe")
        BigDecimalUtils.setViewId(binding.tvForgottenPwd, "loginForgetPassword")
        BigDecimalUtils.setViewId(binding.btnChangeCreate, "loginRegister")
        BigDecimalUtils.setViewId(binding.tvSwitchLoginMethod, "loginVerificationCode")
    }

    /**
     * Falls back to the logout cache when both email and phone are empty. A phone value wins over
     * an email value. A loginType of "code" picks the code mode, and any other value, or none,
     * picks password. Example: phone "912345" with loginType "code" gives REGISTER_PHONE_CODE and
     * tab 0.
     */
    fun restoreFromArguments(arguments: Bundle) {
        val emailInput = arguments.getString("email", "")
        val phoneInput = arguments.getString("phone", "")
        if (phoneInput.isEmpty() && emailInput.isEmpty()) {
            restoreFromLogoutCache()
            return
        }

        // If the fragment is not attached to an activity, pendingCaptchaCheck keeps its previous
        // value.
        if (activity != null) {
            pendingCaptchaCheck = activity is LoginActivity &&
                !(activity as LoginActivity).emailMode && (activity as LoginActivity).registerMode
        }
        val loginTypeParam = arguments.getString("loginType", "password")
        if (phoneInput.isNotEmpty()) {
            loginType = if (loginTypeParam == "code") RegisterType.REGISTER_PHONE_CODE else RegisterType.REGISTER_PHONE
            defaultCountryCode = UserManager.getInstance().getPhoneForInput().first
            countryCode = arguments.getString("countryCode", "")
            // Empty when no country matches countryCode, which makes refreshLoginType keep
            // defaultCountryCode.
            dialingCode = CountryConfigManager.getInstance().findRealCountryByCode(countryCode)?.dialingCode ?: ""
            phoneNumber = phoneInput
        } else {
            loginType = if (loginTypeParam == "code") RegisterType.REGISTER_EMAIL_CODE else RegisterType.REGISTER_EMAIL
            email = emailInput
        }

        // The tab is selected before refreshLoginType because its social branches read
        // selectTabIndex.
        binding.dtlRegisterType.selectTab(if (loginType.isPhoneKind()) 0 else 1)
        refreshLoginType()
    }

    fun restoreFromLogoutCache() {
        if (activity != null) {
            pendingCaptchaCheck = activity is LoginActivity &&
                !(activity as LoginActivity).emailMode && (activity as LoginActivity).registerMode
        }

        // With no login stored yet (a new user), the default type stays.
        loginType = UserManager.getLastLoginType() ?: loginType
        defaultCountryCode = UserManager.getInstance().getPhoneForInput().first
        countryCode = UserManager.getInstance().getPhoneForInput().second
        // The logout phone is stored as dial code and number joined by a hyphen. "84-912345678"
        // gives dialingCode "84" and phoneNumber "912345678". A value with no hyphen is ignored,
        // and any parts after the second are dropped.
        val phoneInput = KeyValueStore.getString("LOGOUT_PHONE", "")
        if (phoneInput.isNotBlank() && phoneInput.contains("-")) {
            val parts = phoneInput.split("-")
            dialingCode = parts[0]
            phoneNumber = parts[1]
        }

        email = KeyValueStore.getString("LOGOUT_EMAIL", "")
        // Same order as in restoreFromArguments: select the tab first, then refresh.
        binding.dtlRegisterType.selectTab(if (loginType.isPhoneKind()) 0 else 1)
        refreshLoginType()
    }

    /**
     * Applies loginType to the screen. The email and phone types switch the form, the
     * forgotten-password link and the switch-method label; the social types instead point the
     * bubble at their icon.
     */
    fun refreshLoginType() {
        if (binding == null) return

        when (loginType) {
            RegisterType.REGISTER_EMAIL,
            RegisterType.REGISTER_EMAIL_CODE -> {
                switchInputMode(true)
                binding.tvForgottenPwd.visibility = if (loginType == RegisterType.REGISTER_EMAIL) View.VISIBLE else View.GONE
                // A blank email is shown as empty, so stored whitespace never reaches the input.
                binding.eivEmailView.setEmail(if (email.isBlank()) "" else email)
                updateLoginViews()
                binding.tvSwitchLoginMethod.setText(
                    getString(if (loginType == RegisterType.REGISTER_EMAIL) R.string.otp_login else R.string.pwd_login)
                )
            }

            RegisterType.REGISTER_PHONE,
            RegisterType.REGISTER_PHONE_CODE -> {
                switchInputMode(false)
                binding.tvForgottenPwd.visibility = if (loginType == RegisterType.REGISTER_PHONE) View.VISIBLE else View.GONE
                binding.tvSwitchLoginMethod.setText(
                    getString(if (loginType == RegisterType.REGISTER_PHONE) R.string.code_login else R.string.pwd_login)
                )
                updateLoginViews()
                // The dial code comes from dialingCode if set, else from the current
                // defaultCountryCode. The region is looked up from it, with "VN" as the fallback.
                // Example: dialingCode "" and defaultCountryCode "84" keep "84", and countryCode
                // comes from the lookup of "84".
                var code = dialingCode
                if (code.isEmpty()) code = defaultCountryCode
                defaultCountryCode = code
                countryCode = AppUtils.getCountryCodeFor(defaultCountryCode).ifEmpty { "VN" }
                binding.pivGetPhone.setCountryAndPhone(countryCode, defaultCountryCode, phoneNumber)
                // The flag is cleared before the call, so the automatic captcha run happens only
                // once per restore.
                if (pendingCaptchaCheck) {
                    pendingCaptchaCheck = false
                    resetCaptchaResult(this)
                }
            }

            // For social types the switch label follows the selected tab: tab 1 shows the
            // email-code text, and otherwise the phone-code text.
            RegisterType.REGISTER_FACEBOOK -> {
                showSocialLoginIcon(RegisterType.REGISTER_FACEBOOK)
                binding.tvSwitchLoginMethod.setText(
                    getString(if (binding.dtlRegisterType.selectTabIndex == 1) R.string.otp_login else R.string.code_login)
                )
            }

            RegisterType.REGISTER_GOOGLE -> {
                showSocialLoginIcon(RegisterType.REGISTER_GOOGLE)
                binding.tvSwitchLoginMethod.setText(
                    getString(if (binding.dtlRegisterType.selectTabIndex == 1) R.string.otp_login else R.string.code_login)
                )
            }
        }
    }

    /**
     * Sets each form's visibility from loginType. Only REGISTER_PHONE_CODE asks for the risk tip,
     * and the social types leave the views as they are.
     */
    fun updateLoginViews() {
        if (binding == null) return

        val txtForget = binding.tvForgottenPwd
        val pLLRoot = binding.phoneLLRoot
        val eLLRoot = binding.emailLLRoot
        val pivPwdView = binding.pivPwdView
        val pivGetPhone = binding.pivGetPhone
        val eivEmailView = binding.eivEmailView

        when (loginType) {
            RegisterType.REGISTER_EMAIL -> {
                eivEmailView.visibility = View.VISIBLE
                pivGetPhone.visibility = View.GONE
                pivPwdView.visibility = View.VISIBLE
                eLLRoot.rootInputView.visibility = View.GONE
                pLLRoot.codeInput.visibility = View.GONE
                txtForget.visibility = View.VISIBLE
                setRiskTipVisible(false)
            }

            RegisterType.REGISTER_EMAIL_CODE -> {
                eivEmailView.visibility = View.VISIBLE
                pivGetPhone.visibility = View.GONE
                pivPwdView.visibility = View.GONE
                eLLRoot.rootInputView.visibility = View.VISIBLE
                pLLRoot.codeInput.visibility = View.GONE
                txtForget.visibility = View.GONE
                setRiskTipVisible(false)
            }

            RegisterType.REGISTER_PHONE -> {
                eivEmailView.visibility = View.GONE
                pivGetPhone.visibility = View.VISIBLE
                pivPwdView.visibility = View.VISIBLE
                eLLRoot.rootInputView.visibility = View.GONE
                pLLRoot.codeInput.visibility = View.GONE
                txtForget.visibility = View.VISIBLE
                setRiskTipVisible(false)
            }

            RegisterType.REGISTER_PHONE_CODE -> {
                eivEmailView.visibility = View.GONE
                pivGetPhone.visibility = View.VISIBLE
                pivPwdView.visibility = View.GONE
                eLLRoot.rootInputView.visibility = View.GONE
                pLLRoot.codeInput.visibility = View.VISIBLE
                txtForget.visibility = View.GONE
                setRiskTipVisible(true)
            }

            else -> Unit
        }
    }

    /**
     * Toggles only the email and phone entry views; the code, password and link views are set by
     * updateLoginViews.
     */
    fun switchInputMode(email: Boolean) {
        binding.eivEmailView.visibility = if (email) View.VISIBLE else View.GONE
        binding.pivGetPhone.visibility = if (email) View.GONE else View.VISIBLE
    }

    /**
     * Checks in a fixed order. A positive interruptToastId stops the loading, clears the code
     * input and shows that message. needRobot opens a captcha check. Otherwise the code is sent at
     * once with an empty validate value.
     */
    fun handleCaptchaResult(info: CaptchaResultInfo) {
        if (info.interruptToastId > 0) {
            val context = context
            if (context != null && context is LoginActivity) {
                context.dismissLoading()
            }
            resetVerifyCodeView()
            ToastUtils.show(getString(info.interruptToastId))
            return
        }
        if (info.needRobot) {
            val context = context
            if (context != null) {
                val resultHandler = LoginResultHandler(this, context)
                // Tells the captcha whether the phone form is the one shown.
                val phoneVisible = binding.pivGetPhone.visibility == View.VISIBLE
                CaptchaManager.verifyByType(
                    context, resultHandler, "login_verify", "SIGNIN",
                    info.switchPlatform, phoneVisible, info.countRetryTimes
                )
            }
            return
        }
        sendVerifyCode("", CaptchaManager.getVerifyType())
    }

    /**
     * Enables the login button only when the shown form has both an identifier and a secret.
     */
    fun updateSubmitButton() {
        if (binding == null) return

        val eLLRoot = binding.emailLLRoot
        val pLLRoot = binding.phoneLLRoot
        val pivGetPhone = binding.pivGetPhone
        val eivEmailView = binding.eivEmailView
        val pivPwdView = binding.pivPwdView
        val btnLogin = binding.btnLogin

        // Social login types fall back to whichever input form is currently shown
        val actualLoginType = when (loginType) {
            RegisterType.REGISTER_FACEBOOK,
            RegisterType.REGISTER_GOOGLE -> {
                // Example: email view shown and password view hidden resolves to
                // REGISTER_EMAIL_CODE.
                if (eivEmailView.visibility == View.VISIBLE) {
                    if (pivPwdView.visibility == View.VISIBLE) RegisterType.REGISTER_EMAIL else RegisterType.REGISTER_EMAIL_CODE
                } else if (pivPwdView.visibility == View.VISIBLE) {
                    RegisterType.REGISTER_PHONE
                } else {
                    RegisterType.REGISTER_PHONE_CODE
                }
            }

            else -> loginType
        }

        // Example: in REGISTER_PHONE, a complete phone number with an empty password leaves the
        // button disabled.
        when (actualLoginType) {
            RegisterType.REGISTER_EMAIL -> {
                btnLogin.isEnabled = eivEmailView.hasInput() && pivPwdView.inputPwd.isNotEmpty()
            }

            RegisterType.REGISTER_EMAIL_CODE -> {
                btnLogin.isEnabled = eivEmailView.hasInput() && eLLRoot.rootInputView.smsCode.isNotEmpty()
            }

            RegisterType.REGISTER_PHONE -> {
                btnLogin.isEnabled = pivGetPhone.isInputComplete && pivPwdView.inputPwd.isNotEmpty()
            }

            RegisterType.REGISTER_PHONE_CODE -> {
                btnLogin.isEnabled = pivGetPhone.isInputComplete && pLLRoot.codeInput.smsCode.isNotEmpty()
            }

            else -> Unit
        }
    }

    /**
     * Hiding always applies, but showing needs showRiskTip as well.
     */
    fun setRiskTipVisible(visible: Boolean) {
        if (visible) {
            if (showRiskTip && binding != null) {
                binding.tvUnReceiveCode.visibility = View.VISIBLE
            }
        } else if (binding != null) {
            binding.tvUnReceiveCode.visibility = View.GONE
        }
    }

    /**
     * Moves the bubble above the tapped social icon by tying its start, end and bottom to that
     * icon. Assigning layoutParams again makes the layout apply the new constraints. Types other
     * than the two social ones do nothing.
     */
    fun showSocialLoginIcon(registerType: RegisterType) {
        val anchorViewId: Int? = when (registerType) {
            RegisterType.REGISTER_FACEBOOK -> R.id.ivLoginFb
            RegisterType.REGISTER_GOOGLE -> R.id.ivLoginGoogle
            else -> null
        }

        if (anchorViewId == null || binding == null) return

        val verifyLayout = binding.llLoginBubble
        verifyLayout.visibility = View.VISIBLE
        val lp = verifyLayout.layoutParams as ConstraintLayout.LayoutParams
        lp.startToStart = anchorViewId
        lp.endToEnd = anchorViewId
        lp.bottomToTop = anchorViewId
        verifyLayout.layoutParams = lp
    }

    /**
     * The channel comes from what is shown. A visible email view sends by email; otherwise
     * isWhatsAppMode picks SMS or WhatsApp. The listener is used as a LoginActivity to reach its
     * presenter, and with no listener nothing is sent.
     */
    fun sendVerifyCode(validate: String, verifyType: String) {
        if (binding == null) return

        if (binding.eivEmailView.visibility == View.VISIBLE) {
            if (loginListener != null) {
                (loginListener as LoginActivity).presenterHelper.get().getEmailSmsVerifyCode(
                    email, validate, verifyType
                )
            }
        } else if (!isWhatsAppMode) {
            if (loginListener != null) {
                (loginListener as LoginActivity).presenterHelper.get().getSmsVerifyCode(
                    defaultCountryCode, phoneNumber, validate, verifyType
                )
            }
        } else if (loginListener != null) {
            (loginListener as LoginActivity).presenterHelper.get().getWhatsAppVerifyCode(
                defaultCountryCode, phoneNumber, validate, verifyType
            )
        }
    }

    /**
     * Goes by visibility. A shown email view opens verification for the email; both phone modes
     * open it for defaultCountryCode and phoneNumber. Nothing starts without a context.
     */
    fun openVerifyEmailMobile() {
        val registerType = when {
            binding.eivEmailView.visibility == View.VISIBLE -> RegisterType.REGISTER_EMAIL
            binding.pivPwdView.visibility == View.VISIBLE -> RegisterType.REGISTER_PHONE
            else -> RegisterType.REGISTER_PHONE_CODE
        }

        if (registerType == RegisterType.REGISTER_EMAIL) {
            val context = context
            if (context != null) {
                VerifyEmailMobileActivity.startActivity(context, true, email)
            }
            return
        }

        val context = context
        if (context != null) {
            VerifyEmailMobileActivity.startActivity(context, false, defaultCountryCode, phoneNumber)
        }
    }

    /**
     * Request 9001 goes only to the Google helper. Any other result goes to the Facebook callback
     * manager when one exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9001) {
            activityResultHandler!!.handleSignInResult(data)
            return
        }
        FacebookLoginManager.getInstance().callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Removes the Facebook callback stored under logTag and resets CaptchaManager when the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        FacebookLoginManager.getInstance().removeCallback(logTag)
        CaptchaManager.reset()
    }

    /**
     * Resets the code input of whichever form is shown; handleCaptchaResult calls it when a
     * request is interrupted.
     */
    fun resetVerifyCodeView() {
        if (binding == null) return

        if (binding.eivEmailView.visibility == View.VISIBLE) {
            binding.emailLLRoot.rootInputView.reset(true)
            return
        }
        binding.phoneLLRoot.codeInput.reset(true)
    }

    /**
     * Bridges VerifyDialogs to the fragment. canRequestCode follows the phone code input's
     * autoFocus, and requestCode switches the delivery channel and starts a new code request.
     */
    class CaptchaCallback(val fragment: LoginFragment) : VerifyDialogs.CodeRequestCallback {
        override fun canRequestCode(): Boolean {
            return fragment.binding.phoneLLRoot.codeInput.autoFocus
        }

        override fun requestCode() {
            // The mode is flipped before the input is updated, so the verify type and hint match
            // the new channel, and the restarted flow sends through it. Example: false becomes
            // true, which gives type 2, the WhatsApp hint and getWhatsAppVerifyCode.
            fragment.isWhatsAppMode = !fragment.isWhatsAppMode
            if (fragment.binding != null &&
                fragment.binding.phoneLLRoot != null &&
                fragment.binding.phoneLLRoot.codeInput != null
            ) {
                fragment.binding.phoneLLRoot.codeInput.setVerifyType(
                    if (fragment.isWhatsAppMode) {
                        2
                    } else {
                        1
                    }
                )
                fragment.binding.phoneLLRoot.codeInput.setHint(
                    if (fragment.isWhatsAppMode) {
                        R.string.hint_whatsapp_code
                    } else {
                        R.string.login_hint_code
                    }
                )
            }
            resetCaptchaResult(fragment)
        }

        override fun isWhatsappChannel(): Boolean {
            return !fragment.isWhatsAppMode
        }
    }

}
