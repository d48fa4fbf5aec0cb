/*
 * Runs the two-factor verification screen by swapping a code-entry scene and a reset scene inside
 * one container. It reads the account and flow flags from the launching intent and asks the
 * presenter to send a code by SMS, WhatsApp or email. Results come back through the Verify2FAView
 * callbacks, which re-enable the get-code control on failure, and a captcha round runs first when
 * showRobotVerify is called. On success the ticket goes back to the caller as the activity result.
 * initData needs the scenes that initView builds, because codeScene is lateinit.
 */
package com.zalnotix.module.user.setting.security.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import mvp.PresenterBinding
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.R as BaseR
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.model.CaptchaResultInfo
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityVerify2FaBinding
import com.zalnotix.module.user.databinding.Layout2faResetBinding
import com.zalnotix.module.user.databinding.Layout2faVerifyCodeBinding
import com.zalnotix.module.user.setting.security.presenter.Verify2FAPresenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.ixrevan.sns.internal.features.presentation.intro.ScreenClickDispatcher
import app.dialog.ClickDispatchListener
import app.dialog.ClickDispatcher
import app.action.CaptchaManager
import analytics.EventTracker
import app.util.ToastUtils
import app.security.listeners.ViewClickListener
import app.io.BigDecimalUtils
import contract.BaseVerify2FAPresenter
import contract.Verify2FAView

/**
 * 验证2FA Activity
 */
@PresenterBinding(Verify2FAPresenter::class)
class Verify2FAActivity : MvpVBActivity<ActivityVerify2FaBinding, Verify2FAView, BaseVerify2FAPresenter>(),Verify2FAView{

    companion object{
        @JvmStatic
        fun startActivity(context: Context, type: Int, verifyAccount: String, token2Fa: String, email: String = ""):Intent{
            val intent = Intent(context, Verify2FAActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("verifyAccount", verifyAccount)
            intent.putExtra("token2Fa", token2Fa)
            intent.putExtra("email", email)
            return intent
        }


        @JvmOverloads
        @JvmStatic
        fun startActivity(context: Context, type: Int, verifyAccount: String, isFrom2FA:Boolean = false):Intent{
            val intent = Intent(context, Verify2FAActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("verifyAccount", verifyAccount)
            intent.putExtra("isFrom2FA", isFrom2FA)
            return intent
        }
    }

    /**
     * When the type extra is missing this stays -1, and sendVerifyCode then matches neither branch
     * and sends nothing.
     */
    var modifyType = -1 //1：手机号，2：邮箱
    var verifyAccount = ""
    var token2Fa = ""
    var email = ""
    var isFrom2FA = false
    /**
     * Zero duration makes TransitionManager.go switch scenes instantly.
     */
    val transition: Transition = ChangeBounds().setDuration(0L)
    lateinit var codeScene: Scene
    lateinit var resetScene: Scene
    /**
     * Null until initView inflates it; ChannelSwitchListener also reads it.
     */
    var codeBinding: Layout2faVerifyCodeBinding? = null
    var resetBinding: Layout2faResetBinding? = null

    /**
     * Flipped by ChannelSwitchListener; in the phone branch false sends SMS and true sends
     * WhatsApp.
     */
    var isWhatsApp = false
    var countryCode = ""

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
        return Triple(BaseR.color.color_W8, BaseR.color.color_W8, true)
    }

    override fun initData() {
        modifyType = intent?.getIntExtra("type", -1) ?: -1
        token2Fa = intent?.getStringExtra("token2Fa") ?: ""
        email = intent?.getStringExtra("email") ?: ""
        isFrom2FA = intent?.getBooleanExtra("isFrom2FA", false) ?: false
        // Phone numbers without a leading plus get one, so "86 138..." becomes "+86 138...", while
        // emails and numbers already starting with "+" are kept as they are.
        val account = intent?.getStringExtra("verifyAccount")?.let {
            if(!it.contains("@") && !it.startsWith("+")) "+$it" else it
        } ?: ""

        if(account.contains("+") && !account.contains("@")){
            // This takes the text between "+" and the first space, so "+86 138..." gives "86". With
            // no space after the code, countryCode stays empty. verifyAccount stays empty for
            // accounts without "+" and for emails.
            val spaceIndex = account.indexOf(" ")
            countryCode = if (spaceIndex > 0) account.substring(1, spaceIndex) else ""
            verifyAccount = account
        }
        // The description shows the normalized account wrapped for right-to-left layouts, emails
        // included, even though verifyAccount is only set for phones.
        codeBinding?.tvSendDesc?.text = String.format(getString(BaseR.string.sent_code_desc), UiUtils.wrapRtlText(account))

        // The code scene is entered first, then the first code is requested with an empty ticket
        // and the captcha verify type as randStr.
        TransitionManager.go(codeScene, transition)
        sendVerifyCode("", CaptchaManager.getVerifyType())
    }

    override fun initListener() {
        // Every click source goes through a dispatcher holding this activity and an integer;
        // tvService and btnReset share dispatcher 28.
        codeBinding?.tvHelp?.setOnClickListener(ViewClickListener(this, 1))
        codeBinding?.civVerifyCode?.setOnGetSmsCodeListener(ClickDispatcher(this, 20))
        codeBinding?.btnSubmit?.setOnClickListener(ClickDispatchListener(this, 10))
        codeBinding?.tvService?.setOnClickListener(ScreenClickDispatcher(this, 28))
        codeBinding?.tvNowayVerify?.setOnClickListener(app.security.listeners.ClickDispatcher(this, 3))
        resetBinding?.btnReset?.setOnClickListener(ScreenClickDispatcher(this, 28))
    }

    override fun initView() {
        binding?.titleView?.setTitle(BaseR.string.title_2fa)
        // Inflated without a parent because each Scene attaches its root to viewContainer when it
        // is entered.
        codeBinding = Layout2faVerifyCodeBinding.inflate(LayoutInflater.from(this), null, false)
        resetBinding = Layout2faResetBinding.inflate(LayoutInflater.from(this), null, false)
        codeScene = Scene(binding!!.viewContainer, codeBinding!!.root)
        resetScene = Scene(binding!!.viewContainer, resetBinding!!.root)
        // Get-code starts disabled and is re-enabled only by a failed send, a wrong code, a
        // captcha interrupt or a failed captcha.
        codeBinding?.civVerifyCode?.setGetCodeEnabled(false)
        BigDecimalUtils.setViewId(codeBinding?.btnSubmit, "submit")
        BigDecimalUtils.setViewId(codeBinding?.tvService, "resultCustomerService")
        BigDecimalUtils.setViewId(codeBinding?.tvNowayVerify, "noVerify")
        codeBinding?.civVerifyCode?.phoneCodeView?.let { BigDecimalUtils.setViewId(it, "reacquire") }
        BigDecimalUtils.setViewId(resetBinding?.btnReset, "reset")

        EventTracker.trackActionEvent(48, "2FA", "show", "none", "none", null, null)

    }

    /**
     * 执行高防验证
     */
    override fun showRobotVerify(info: CaptchaResultInfo) {
        // A positive interruptToastId means no captcha is shown: get-code is re-enabled and the
        // message is toasted instead.
        if (info.interruptToastId > 0) {
            codeBinding?.civVerifyCode?.setGetCodeEnabled(true)
            ToastUtils.show(getString(info.interruptToastId))
            return
        }

        showLoading2()
        val captchaScene = if(isFrom2FA) "CLOSE_2FA" else "VERIFY_2FA"

        CaptchaManager.verifyByType(this,object : CaptchaManager.CaptchaCallback {
            override fun onCaptchaResult(ticket: String, randStr: String, success: Boolean, showError: Boolean) {
                dismissLoading()
                // A successful captcha keeps get-code disabled while the new send runs; a failure
                // re-enables it, and the ticket then carries the error text to show.
                codeBinding?.civVerifyCode?.setGetCodeEnabled(!success)
                if (success) {
                    sendVerifyCode(ticket, randStr)
                } else if (showError) {
                    ToastUtils.show(ticket)
                }
            }
        }, "2fa_verify",captchaScene,info.switchPlatform, modifyType == 1, info.countRetryTimes)
    }

    /**
     * Routes by modifyType and flags: for example modifyType 1 with isWhatsApp false and isFrom2FA
     * false calls sendVerificationCode(1, token2Fa, ticket, randStr, countryCode); isFrom2FA true
     * drops token2Fa, and email sends pass null as the country code.
     */
    fun sendVerifyCode(ticket: String, randStr: String) {
        if(modifyType == 1){ //手机验证码
            // The input view gets 1 for SMS and 2 for WhatsApp here, and 0 for email below.
            codeBinding?.civVerifyCode?.verifyType =  if(!isWhatsApp) 1 else 2
            resetBinding?.tvResetType?.setText(BaseR.string.security_2fa_sms)
            if(!isWhatsApp){
                if (isFrom2FA){
                    presenterHelper.presenter?.sendVerificationCode(modifyType, ticket, randStr, countryCode)
                }else{
                    presenterHelper.presenter?.sendVerificationCode(modifyType, token2Fa, ticket, randStr, countryCode)
                }
            }else if(isFrom2FA){
                presenterHelper.presenter?.sendVerifyCodeWhatsApp(ticket, randStr, countryCode)
            }else{
                presenterHelper.presenter?.sendVerifyCodeWhatsApp(token2Fa, ticket, randStr, countryCode)
            }

        }else if(modifyType == 2){ //邮箱验证码
            codeBinding?.civVerifyCode?.verifyType =  0
            resetBinding?.tvResetType?.setText(BaseR.string.security_2fa_email)
            if (isFrom2FA){
                presenterHelper.presenter?.sendVerificationCode(modifyType, ticket, randStr, null)
            }else{
                presenterHelper.presenter?.sendVerificationCode(modifyType, token2Fa, ticket, randStr, null)
            }
        }
    }

    override fun onSendCodeSuccess() {
        // The help link appears only after a send succeeds, then the input's sendCode is called.
        codeBinding?.tvHelp?.visibility = View.VISIBLE
        codeBinding?.civVerifyCode?.sendCode()
    }

    override fun onVerifyError() {
        // A wrong code shows the re-enter hint and allows requesting a new code.
        codeBinding?.civVerifyCode?.showHint(R.string.code_error_reinput, false)
        codeBinding?.civVerifyCode?.setGetCodeEnabled(true)
    }

    override fun showSendCodeError(message: String?) {
        ToastUtils.show(message)
        codeBinding?.civVerifyCode?.setGetCodeEnabled(true)
    }

    /**
     * 将验证票据返回给调用方并关闭页面
     */
    override fun onVerifySuccess(ticket: String?) {
        // In the isFrom2FA flow a non-empty ticket is returned with modifyType; a null or empty
        // ticket finishes without setting a result.
        if (isFrom2FA){
            if (!ticket.isNullOrEmpty()) {
                val intent = Intent().apply {
                    putExtra("modifyType", modifyType)
                    putExtra("ticket", ticket)
                }
                setResult(RESULT_OK, intent)
            }
            finish()
            return
        }

        // The token flow returns a result only when both the ticket and token2Fa are non-empty,
        // adding the token and email.
        if (ticket.isNullOrEmpty().not() && token2Fa.length > 0) {
            val intent = Intent().apply {
                putExtra("ticket", ticket)
                putExtra("token", token2Fa)
                putExtra("email", email)
            }
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    override fun onBackPressed() {
        // Only in the isFrom2FA flow does back from the reset scene return to the code scene with
        // the 2FA title instead of closing.
        if (isFrom2FA && Scene.getCurrentScene(binding!!.viewContainer) == resetScene){
            binding?.titleView?.setTitle(BaseR.string.title_2fa)
            TransitionManager.go(codeScene, transition)
        }else{
            super.onBackPressed()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Clicks here are only reported to the two analytics trackers.
        FTAutoTrack.trackViewOnClick(Verify2FAActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        // Captcha state is reset before the activity is torn down.
        CaptchaManager.reset()
        super.onDestroy()
    }
}
