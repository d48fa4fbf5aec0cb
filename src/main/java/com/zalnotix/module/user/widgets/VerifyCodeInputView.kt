/*
 * A login input row for a verification code, with a get-code button and a countdown.
 * createContentView inflates the row, wires the text and focus watchers and builds the timer.
 * sendCode shows a toast chosen by verifyType, disables the button, focuses the field with the
 * keyboard and starts the countdown. reset and detaching cancel the timer and run its finish step.
 * The button's enabled state also serves as the "can send" flag.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.zalnotix.module.trade.widgets.InputFocusListener
import com.zalnotix.module.trade.widgets.TextChangeWatcher
import com.zalnotix.module.user.R
import user.input.CodeCountDownTimer
import app.io.BigDecimalUtils
import app.order.listener.OrderActionListener
import app.popup.Validation
import ui.keyboard.KeyboardUtils
import app.util.ToastUtils

class VerifyCodeInputView(context: Context, attributeSet: AttributeSet?) :
    LoginInputRoot(context, attributeSet) {

    var codeEditText: AppCompatEditText? = null
        private set
    var phoneCodeView: TextView? = null
        private set

    @JvmField
    var inputListener: OrderActionListener? = null

    /**
     * 校验类型，0：邮箱验证 、1：手机短信验证*/
    @JvmField
    var verifyType = 1

    var smsCode = ""

    var autoFocus = true

    private var countDownTimer: CodeCountDownTimer? = null

    override fun createContentView(): View? {
        val view: View? =
            LayoutInflater.from(context).inflate(R.layout.layout_verify_code_input, null)
        // If inflation gives null, the fields stay null and the timer is first created in
        // onAttachedToWindow.
        if (view != null) {
            codeEditText = view.findViewById(R.id.etVerifyCode)
            phoneCodeView = view.findViewById(R.id.tvGetPhoneCode)
            BigDecimalUtils.setViewId(phoneCodeView, "onboardVerificationCode")
            codeEditText?.addTextChangedListener(TextChangeWatcher(this, 3))
            codeEditText?.onFocusChangeListener = InputFocusListener(this, 2)
            countDownTimer = CodeCountDownTimer(this)
        }
        return view
    }

    fun setOnGetSmsCodeListener(listener: OnClickListener?) {
        phoneCodeView?.setOnClickListener(listener)
    }

    fun validate(): Boolean {
        // Checks the smsCode field, not the edit text. An empty value fails and shows
        // validate_code_isnull through showHint.
        val result = if (TextUtils.isEmpty(smsCode)) {
            Validation.Result.error(com.zalnotix.module.base.R.string.validate_code_isnull)
        } else {
            Validation.Result()
                .apply { isValid = true }
        }
        showHint(result.messageRes, result.isValid)
        return result.isValid
    }

    fun sendCode() {
        ToastUtils.show(
            context.getString(
                when (verifyType) {
                    // 1 is SMS and 2 is WhatsApp; 0 and every other value fall through to the
                    // email message.
                    1 -> R.string.sms_code_sent
                    2 -> R.string.verification_code_send_whatsapp
                    else -> R.string.check_email
                }
            )
        )
        setGetCodeEnabled(false)
        phoneCodeView?.setTextColor(ContextCompat.getColor(context, R.color.color_T3))
        codeEditText?.apply {
            requestFocus()
            isFocusable = true
            isFocusableInTouchMode = true
            // The keyboard is requested 200 ms after the focus request, not at once.
            postDelayed({ KeyboardUtils.showSoftInput(context, this) }, 200)
        }
        // After a detach the timer is null, so no countdown runs until the view is attached again.
        countDownTimer?.start()
    }

    /**
     * 设置获取验证码可用
     */
    fun setGetCodeEnabled(enabled: Boolean) {
        phoneCodeView?.isEnabled = enabled
    }

    /**
     * Stops a running countdown so the get-code button is usable again; with clearInput the typed
     * code is emptied too.
     */
    fun reset(clearInput: Boolean) {
        // Runs onFinish right after cancel, so the timer's finish handling happens at once instead
        // of when the countdown ends.
        countDownTimer?.run {
            cancel()
            onFinish()
        }
        if (clearInput) codeEditText?.setText("")
    }

    /** While loading (a code request or its captcha is running) the get-code button is disabled. */
    fun setLoading(loading: Boolean) {
        // Shares the enabled flag with setGetCodeEnabled, so setLoading(false) re-enables the
        // button even during a countdown.
        phoneCodeView?.isEnabled = !loading
    }

    /** True while the get-code button is enabled, i.e. no countdown is running. */
    val canSendCode: Boolean
        get() = phoneCodeView?.isEnabled == true

    fun setInputListener(listener: OrderActionListener) {
        inputListener = listener
    }

    /** 1: SMS, 2: WhatsApp, 0: email; the next sendCode() toast follows it. */
    fun setVerifyType(type: Int) {
        verifyType = type
    }

    fun setHint(@StringRes resId: Int) {
        codeEditText?.setHint(resId)
    }

    fun setIsMobileVerify(isMobile: Boolean) {
        // Only chooses between 1 and 0; WhatsApp (2) can only be set through setVerifyType.
        verifyType = if (isMobile) 1 else 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds the timer that onDetachedFromWindow set to null.
        if (countDownTimer == null) {
            countDownTimer = CodeCountDownTimer(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.run {
            cancel()
            onFinish()
        }
        // Dropping the timer makes sendCode skip starting a countdown until the next attach.
        countDownTimer = null
    }

    companion object
}
