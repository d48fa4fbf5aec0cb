/*
 * Runs the code check that comes before setting or resetting the login password, by email or by
 * phone. The companion starters put flags into the intent, initData reads them, and refreshUi
 * fills the texts and the contact field. Whether the "USER_MODEL" key exists decides if the
 * contact comes from UserManager and is locked. Input listeners copy email, phone and code into
 * fields, and updateSubmitState enables the submit button. Sending goes from onRequestSmsCode to
 * handleCaptchaResult, through an optional CaptchaManager check, to requestVerifyCode. The
 * presenter answers through the ChangePwdRequest callbacks, and onCodeVerified opens
 * SetPwdWithTicketActivity through the launcher registered in initView.
 */
package com.zalnotix.module.user.setting.security.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import mvp.PresenterBinding
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.core.model.CaptchaResultInfo
import com.zalnotix.module.user.BuildConfig
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityForgetPwdBinding
import com.zalnotix.module.user.setting.security.presenter.ForgetPwdPresenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.action.AppUtils
import app.action.CaptchaManager
import app.order.listener.OrderActionListener
import app.popup.VerifyDialogs
import app.security.listeners.EmailVerifyListener
import app.util.KeyValueStore
import ui.keyboard.KeyboardUtils
import com.zalnotix.module.core.web.WebActivity
import app.action.WebUrls
import app.util.SpanTextUtils
import app.util.ToastUtils
import password.BasePresenter
import password.ChangePwdRequest

/**
 * 设置密码、忘记密码时邮箱验证码/手机号验证码输入
 */
@PresenterBinding(ForgetPwdPresenter::class)
class VerifyEmailMobileActivity : MvpVBActivity<ActivityForgetPwdBinding, ChangePwdRequest, BasePresenter>(), 
    ChangePwdRequest {

    /**
     * Chooses the email or the phone path in every method; initData sets it to true when the
     * "reset_email_pwd" extra is missing, and onTypeToggle flips it.
     */
    var isEmailMode: Boolean = false
    /**
     * Changed only by VerifyTypeToggle.requestCode; in phone mode it makes requestVerifyCode use
     * WhatsApp instead of SMS and lets onRequestSmsCode skip the robot check.
     */
    var isWhatsAppMode: Boolean = false
    var isSetPwd: Boolean = false       //是否是设置登录密码

    /**
     * Forwarded to SetPwdWithTicketActivity; when true it also makes refreshUi use the reset title
     * and button text.
     */
    var isForgetPwd = false
    var isBindNew = false

    /**
     * Current contact and code values, written by refreshUi and the input listeners and read by
     * updateSubmitState and the presenter calls.
     */
    var countryName = ""
    var callingCode = ""
    var phoneNumber = ""
    var email = ""
    var smsCode = ""

    /**
     * Defaults to -1 and is only forwarded to SetPwdWithTicketActivity.
     */
    var bindType = -1
    companion object {

        /*@param is2SetPwd true    设置登录密码，false    修改登录密码，默认false*/
        fun startActivity(context: Context, isEmail: Boolean, is2SetPwd: Boolean = false , bindType: Int = -1, isForgetPwd: Boolean = false, isBindNew: Boolean = false){
            // The extra keys here must match those read in initData; this starter puts no contact
            // extras, so refreshUi gets an empty email or phone unless the "USER_MODEL" key
            // exists.
            context.startActivity(Intent(context, VerifyEmailMobileActivity::class.java)
                .putExtra("reset_email_pwd", isEmail)
                .putExtra("param_set_pwd", is2SetPwd)
                .putExtra("param_2_bind",bindType)
                .putExtra("param_forget_pwd",isForgetPwd)
                .putExtra("param_bindnew",isBindNew))
        }

        /**
         * Only the email and the mode are put, so the other flags take the initData defaults
         * (false, -1, false).
         */
        fun startActivity(context: Context,isEmail: Boolean,email: String) {
            context.startActivity(Intent(context, VerifyEmailMobileActivity::class.java)
                .putExtra("param_email", email)
                .putExtra("reset_email_pwd",isEmail))
        }

        /*@param is2SetPwd true    设置登录密码，false    修改登录密码，默认false*/
        fun startActivity(context: Context, isEmail: Boolean, callingCode: String, phoneNumber: String, is2SetPwd: Boolean = false , bindType: Int = -1, isForgetPwd: Boolean = false) {
            // No "param_bindnew" extra is put, so isBindNew stays false.
            context.startActivity(Intent(context, VerifyEmailMobileActivity::class.java)
                .putExtra("param_callingCode", callingCode)
                .putExtra("param_phone", phoneNumber)
                .putExtra("reset_email_pwd",isEmail)
                .putExtra("param_set_pwd", is2SetPwd)
                .putExtra("param_2_bind",bindType)
                .putExtra("param_forget_pwd",isForgetPwd))
        }
    }

    override fun initData() {
        isEmailMode = intent.getBooleanExtra("reset_email_pwd",true)
        isSetPwd = intent.getBooleanExtra("param_set_pwd", false)
        bindType = intent.getIntExtra("param_2_bind",-1)
        isForgetPwd = intent.getBooleanExtra("param_forget_pwd",false)
        isBindNew = intent.getBooleanExtra("param_bindnew", false)
        // The same refreshUi also runs after each onTypeToggle.
        refreshUi()
    }

    override fun onPasswordChanged() {
    }

    /*3个参数分别是 statusBar的颜色，navigationBar的颜色，与状态栏相反的view的模式，默认亮模式*/
    override fun getImmersiveParam(): Triple<Int, Int, Boolean> = Triple(
        R.color.color_W8,
        R.color.color_W8,
        true
    )

    /**刷新UI*/
    fun refreshUi() {
        // The forget-password flow always takes the reset_password title and the real_alert_no
        // button text, whatever KeyValueStore.containsKey returns.
        var hasChangePwdFlag = false
        if (!isForgetPwd) {
            hasChangePwdFlag = KeyValueStore.containsKey("USER_MODEL")
        }
        if (hasChangePwdFlag) {
            binding.tvForgetPwdDesc.text = if (isEmailMode) getString(R.string.verify_email) else getString(R.string.verify_phone)
        } else {
            binding.tvForgetPwdDesc.text = getString(R.string.reset_password)
        }
        // The top hint depends only on the mode, not on the stored key.
        binding.tvVerifyTopDesc.text = if(isEmailMode) getString(R.string.set_pwd_verify_email)else getString(R.string.set_pwd_verify_phone) //设置密码的提示
        val askText = getString(R.string.ask_change_reset_pwd)
        binding.tvVerifyTopDesc2.text = SpanTextUtils.buildHighlightText(
            ContextCompat.getColor(this, R.color.ct_text_warn), askText
        )
        // The second hint is hidden only when setting a password.
        binding.tvVerifyTopDesc2.setVisibility(if (isSetPwd) View.GONE else View.VISIBLE)
        // Same condition as hasChangePwdFlag above, so the button text always goes with the title.
        if (!isForgetPwd && KeyValueStore.containsKey("USER_MODEL")) {
            binding.btnRegister.text = getString(R.string.third_register_success)
        } else {
            binding.btnRegister.text = getString(R.string.real_alert_no)
        }
        binding.tvNotReceive.text = if (isEmailMode) getString(R.string.not_receive_email) else  getString(R.string.not_receive_sms)

        // Unlike the title check above, this ignores isForgetPwd. When true, contact values come
        // from UserManager.getInstance() and may be locked. Otherwise they come from intent extras and the switch
        // link is shown.
        val hasChangePwd = KeyValueStore.containsKey("USER_MODEL")
        val buttonText = if (hasChangePwd) getString(R.string.cannot_verify_method) else  getString(R.string.contract_online_customer_service)
        binding.tvBottomBtn1.text = buttonText
        val noChangePwd = !hasChangePwd
        binding.tvBottomSwitch.setVisibility(if (noChangePwd) View.VISIBLE else View.GONE)
        binding.tvBottomSwitch.text = if (isEmailMode) {
            getString(R.string.switch_phone_code_verify)
        } else {
            getString(R.string.switch_email_code_verify)
        }
        // Example: phone mode without the key, started from VerifyPwdActivity with an empty code
        // and number, takes the getPhoneForInput pair, while the number stays empty and editable.
        if (isEmailMode) {
            binding.eivEmailView.setVisibility(View.VISIBLE)
            binding.pivGetPhone.setVisibility(View.GONE)
            email = if (hasChangePwd) { UserManager.getInstance().getEmail() } else { intent.getStringExtra("param_email") ?: "" }
            binding.eivEmailView.setEmail(email)
            // The email field is locked only when a stored, non-empty email was loaded.
            if (hasChangePwd && email.length > 0) {
                binding.eivEmailView.disableEditing()
            }
        } else {
            binding.eivEmailView.setVisibility(View.GONE)
            binding.pivGetPhone.setVisibility(View.VISIBLE)
            callingCode = if(hasChangePwd){ UserManager.getInstance().getUserInfo().countryCallingCode } else { intent.getStringExtra("param_callingCode") ?: "" }
            phoneNumber = if(hasChangePwd){ UserManager.getInstance().getUserInfo().mobileNumber } else { intent.getStringExtra("param_phone") ?: "" }
            // An empty calling code falls back to the UserManager.getInstance().getPhoneForInput() pair, with first as the code and
            // second as the country name. This replaces the name looked up here.
            countryName = AppUtils.getCountryCodeFor(callingCode)
            if (callingCode.isEmpty()) {
                callingCode = UserManager.getInstance().getPhoneForInput().first
                countryName = UserManager.getInstance().getPhoneForInput().second
            }

            binding.pivGetPhone.setCountryAndPhone(countryName, callingCode, phoneNumber)
            // Both stored values must be non-empty before the country selector and number are
            // locked; the arrow is hidden along with it.
            if (hasChangePwd && callingCode.isNotEmpty() && phoneNumber.isNotEmpty()) {
                // 锁定区号与手机号输入
                val phoneView = binding.pivGetPhone
                phoneView.countrySelector?.isEnabled = false
                phoneView.phoneEditText?.isFocusable = false
                phoneView.phoneEditText?.isFocusableInTouchMode = false
                phoneView.countrySelector?.arrowView?.visibility = View.GONE
            }
        }
        // Tells the code view whether the code goes to a phone (true) or an email.
        binding.civSmsCode.setIsMobileVerify(!isEmailMode)
    }

    override fun initListener() {
        // Tapping the background clears focus from every input and hides the keyboard.
        binding.registerContentLayout.setOnClickListener { hideKeyboard(it) }
        binding.tvBottomSwitch.setOnClickListener { onTypeToggle() }
        binding.tvBottomBtn1.setOnClickListener { onCannotVerifyMethod()}
        // The email view reports through onOrderSelected, while the phone view below uses
        // onOrderUpdated; each leaves the other callback empty.
        binding.eivEmailView.setInputListener(object : OrderActionListener {
            /**验证邮箱*/
            override fun onOrderSelected(email: String?) {
                this@VerifyEmailMobileActivity.email = email ?: ""
                this@VerifyEmailMobileActivity.updateSubmitState()
            }

            override fun onOrderUpdated(emailId: String?, price: String, qty: String) {}
        })
        binding.pivGetPhone.setInputListener(object : OrderActionListener {
            override fun onOrderSelected(value: String?) {
            }

            override fun onOrderUpdated(country: String?, code: String, phone: String) {
                this@VerifyEmailMobileActivity.countryName = country ?: ""
                this@VerifyEmailMobileActivity.callingCode = code
                this@VerifyEmailMobileActivity.phoneNumber = phone
                this@VerifyEmailMobileActivity.updateSubmitState()
            }

        })
        binding.civSmsCode.setInputListener(object : OrderActionListener {
            /**验证验证码*/
            override fun onOrderSelected(smsCode: String?) {
                this@VerifyEmailMobileActivity.smsCode = smsCode ?: ""
                this@VerifyEmailMobileActivity.updateSubmitState()
            }

            override fun onOrderUpdated(emailId: String?, price: String, qty: String) {}
        })
        // The get-code button goes through onRequestSmsCode so that the robot check can run before
        // sending.
        binding.civSmsCode.setOnGetSmsCodeListener { onRequestSmsCode() }
        binding.btnRegister.setOnClickListener { onCheckVerifyCode() }
        binding.tvNotReceive.setOnClickListener { onClickReceiveNotification() }
    }

    override fun initView() {
        // The result itself is ignored; coming back from the set-password screen only re-enables
        // the submit button.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            binding.btnRegister.isEnabled = true
        }
    }

    /**
     * 无法使用改验证方式
     */
    private fun onCannotVerifyMethod() {
        // With the key, a dialog offers online chat (confirm) or the other method
        // (verifyOtherType); without it, chat opens directly.
        if (KeyValueStore.containsKey("USER_MODEL")) {
            VerifyDialogs.showCannotVerifyDialog(this, VerifyCheckListener(this))
            return
        }
        WebActivity.startActivity(this, WebUrls.getOnlineChatUrl(), false)
    }

    /**
     * 没收到短信/邮件的点击后继续使用该方式
     */
    private fun onClickReceiveNotification() {
        // A resend skips the robot check and calls requestVerifyCode with an empty captcha code,
        // and only while civSmsCode.canSendCode is true.
        if (!isEmailMode && isWhatsAppMode) {
            showError(getString(R.string.type_code_unUse))
        } else {
            if (binding.civSmsCode.canSendCode) {
                requestVerifyCode("", CaptchaManager.getVerifyType())
            }
        }
    }

    /**
     * 邮箱/短信验证方式切换
     */
    private fun onTypeToggle() {
        // When the key exists, tvBottomSwitch is hidden, so this toggle is then reached through
        // VerifyCheckListener.verifyOtherType.
        if (!KeyValueStore.containsKey("USER_MODEL")) {
            ToastUtils.show(getString(R.string.type_change_unUse))
            return
        }
        // refreshUi reloads the contact values for the new mode.
        isEmailMode = !isEmailMode
        refreshUi()
        // The SMS/WhatsApp channel dialog is offered only in debug builds and only when switching
        // to phone.
        if (!isEmailMode && BuildConfig.DEBUG) {
            VerifyDialogs.showNoReceiveCodeDialog(this, !isWhatsAppMode, VerifyTypeToggle(this))
        }
        // A code is requested at once for the new mode if the send button allows it.
        if (binding.civSmsCode.canSendCode) {
            onRequestSmsCode()
        }
    }

    /**
     * Email goes first, then SMS, and WhatsApp only when isWhatsAppMode is true; in this class
     * geetestSecCode is passed as "".
     */
    fun requestVerifyCode(geetestSecCode: String, verifyType: String) {
        if (isEmailMode) {
            presenterHelper.presenter.getEmailCode(email, geetestSecCode, verifyType)
        } else if (!isWhatsAppMode) {
            // 调用获取手机号验证码方法
            presenterHelper.presenter.getMobileSmsCode(callingCode, phoneNumber, geetestSecCode, verifyType)
        } else {
            // 调用获取WhatsApp验证码方法
            presenterHelper.presenter.getWhatsAppCode(callingCode, phoneNumber, geetestSecCode, verifyType)
        }
    }

    /**
     * 检查是否满足提交按钮可点击条件
     */

    fun updateSubmitState() {
        // The country name is not checked. Example: phone mode with callingCode "86", a number and
        // an empty code gives disabled.
        val enableBtn: Boolean
        if (isEmailMode) {
            enableBtn = email.isNotEmpty() && smsCode.isNotEmpty()
            binding.btnRegister.isEnabled = enableBtn
        } else {
            enableBtn = callingCode.isNotEmpty() && phoneNumber.isNotEmpty() && smsCode.isNotEmpty()
            binding.btnRegister.isEnabled = enableBtn
        }
    }

    private fun onCheckVerifyCode() {
        when {
            else -> {
                // Loading shows before the presenter call; its answer comes back through
                // onCodeVerified, onVerifyCodeError or showError.
                showLoading2()
                if (isEmailMode) presenterHelper.presenter.checkEmailCode(email, smsCode)
                else presenterHelper.presenter.checkMobileSmsCode(callingCode, phoneNumber, smsCode)
                // Stays disabled until onVerifyCodeError, showError or onCodeVerified re-enables it,
                // which blocks duplicate checks.
                binding.btnRegister.isEnabled = false
            }
        }
    }

    /**
     * 请求发送验证码；
     */
    private fun onRequestSmsCode() {
        // Only the SMS channel asks for the robot check (needRobot = true); email and WhatsApp go
        // straight to sending.
        when {
            isEmailMode -> handleCaptchaResult(CaptchaResultInfo())

            !isEmailMode && isWhatsAppMode -> {
                handleCaptchaResult(CaptchaResultInfo())
            }

            else -> {
                handleCaptchaResult(CaptchaResultInfo(needRobot = true))
            }
        }
    }

    /**
     * 人机验证结果回调
     */
    override fun showRobotCheck(info: CaptchaResultInfo) {
        // The presenter feeds captcha results back here, so they take the same branches as a local
        // request.
        handleCaptchaResult(info)
    }

    /**
     * 处理验证码结果
     */
    fun handleCaptchaResult(info: CaptchaResultInfo) {
        when {
            // An interrupt is checked first, so it wins over needRobot. onSendCodeFailed here
            // re-enables the send button so the user can retry.
            info.interruptToastId > 0 -> {
                onSendCodeFailed()
                ToastUtils.show(getString(info.interruptToastId))
            }
            // EmailVerifyListener receives the outcome of the robot check; action and scene are
            // fixed to the reset flow.
            info.needRobot -> {
                // 开启人机验证
                showLoading2()
                CaptchaManager.verifyByType(context = this, listener = EmailVerifyListener(this), action = "reset_verify", sceneId =  "RESET_PASSWORD",
                    switchPlatform = info.switchPlatform, isMobile = !isEmailMode, countRetryTimes = info.countRetryTimes)
            }
            else -> {
                // 发送验证码
                binding.civSmsCode.setGetCodeEnabled(false)
                // The send button was disabled just above and is enabled again by onSendCodeFailed
                // if sending fails.
                requestVerifyCode("", CaptchaManager.getVerifyType())
            }
        }
    }

    /**
     * 短信验证码发送成功后，没有收到邮件/短信提示
     */
    override fun onSendCodeSuccess() {
        // After a successful send, the code view starts its sent state and the not-received link
        // is shown.
        binding.civSmsCode.sendCode()
        binding.tvNotReceive.visibility = View.VISIBLE
    }

    /**
     * 短信/邮件验证码错误
     */
    override fun onVerifyCodeError() {
        // Re-enables the submit button that onCheckVerifyCode disabled, and asks for the code
        // again.
        binding.btnRegister.isEnabled = true
        binding.civSmsCode.showHint(R.string.code_error_reinput, false)
    }

    /**
     * 验证码渠道切换，短信验证码和WhatsApp验证码；
     */
    class VerifyTypeToggle(val activity: VerifyEmailMobileActivity) : VerifyDialogs.CodeRequestCallback {

        /**
         * Flips the channel, sets hint and type (2 for WhatsApp, 1 for SMS), then sends with a
         * default CaptchaResultInfo.
         */
        override fun requestCode() {
            activity.isWhatsAppMode = !activity.isWhatsAppMode
            activity.binding.civSmsCode.setHint(
                if (activity.isWhatsAppMode) R.string.hint_whatsapp_code else R.string.login_hint_code
            )
            activity.binding.civSmsCode.setVerifyType(if (activity.isWhatsAppMode) 2 else 1)
            // 执行第一种验证方式获取验证码流程
            activity.handleCaptchaResult(CaptchaResultInfo())
        }

        /**
         * Returns true while isWhatsAppMode is false.
         */
        override fun isWhatsappChannel(): Boolean = !activity.isWhatsAppMode

        /**
         * The dialog may request a code only while the code view allows sending.
         */
        override fun canRequestCode(): Boolean = activity.binding.civSmsCode.canSendCode
    }

    /**
     * 验证方式验证框确定 去 自定义客服，
     */
    class VerifyCheckListener(val activity: VerifyEmailMobileActivity) : VerifyDialogs.VerifyCheckCallback {

        /**
         * Confirm opens the online chat page.
         */
        override fun confirm() {
            WebActivity.startActivity(activity, WebUrls.getOnlineChatUrl(), false)
        }

        /**
         * Leads into onTypeToggle, which here passes its key check because this dialog is shown
         * only when the key exists.
         */
        override fun verifyOtherType() {
            activity.onTypeToggle()
        }

        override fun isEmailMode(): Boolean {
            return activity.isEmailMode
        }
    }

    /**验证成功后跳转设置密码 界面*/
    override fun onCodeVerified(ticket: String) {
        // The ticket from the presenter, isForgetPwd, isBindNew, bindType and isSetPwd are passed
        // to the set-password screen; launch does nothing while activityLauncher is null.
        binding.btnRegister.isEnabled = true
        val intent =
            SetPwdWithTicketActivity.getIntent(this, ticket, isForgetPwd, isBindNew = isBindNew, bindType,isSetPwd)
        activityLauncher?.launch(intent)
    }

    /**
     * Unlike showCodeError, this one re-enables the submit button.
     */
    override fun showError(errorMsg:String) {
        ToastUtils.show(errorMsg)
        binding.btnRegister.isEnabled = true
    }
    override fun showCodeError(message: String?) {
        ToastUtils.show(message)
    }

    /**
     * Lets the user ask for a new code after a failed or stopped send.
     */
    override fun onSendCodeFailed() {
        binding.civSmsCode.setGetCodeEnabled(true)
    }

    /**
     * Focus is cleared from all three inputs before the soft keyboard is hidden.
     */
    fun hideKeyboard(v: View) {
        binding.eivEmailView.clearInputFocus()
        binding.pivGetPhone.clearInputFocus()
        binding.civSmsCode.codeEditText?.clearFocus()
        KeyboardUtils.hideSoftInput(v)
    }

    /**
     * Set in initView; null before that.
     */
    var activityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Only reports the click to the two analytics trackers.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(VerifyEmailMobileActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Resets CaptchaManager once the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        CaptchaManager.reset()
    }
}
