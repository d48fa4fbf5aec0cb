/*
 * A code-entry widget made of a multi-box code view, a get-code text and a help text. Each typed
 * code reaches smsCode and the OnCodeInputListener through TimerCodeListener. A CountDownCodeTimer
 * is made on attach, then cancelled, finished and dropped on detach. resetGetCodeButton restores
 * the button as a resend action, and clearCodeInputs empties the boxes and refocuses the first.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.WidgetVerifyCodeTimerBinding
import timer.CountDownCodeTimer

class VerifyCodeTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public so TimerCodeListener and callers can reach the inner views; it is inflated with this
     * as root.
     */
    val binding: WidgetVerifyCodeTimerBinding? = WidgetVerifyCodeTimerBinding.bind(View.inflate(context, R.layout.widget_verify_code_timer, this))

    /**
     * 校验类型，0：邮箱验证 、1：手机短信验证*/
    var verifyType = 1

    /**
     * Overwritten on every code change, so it holds the partial input, not only finished codes.
     */
    var smsCode = ""

    var autoFocus = true

    var codeInputListener: OnCodeInputListener? = null

    var countDownTimer: CountDownCodeTimer? = null

    init {
        binding?.run {
            // Routes the code view's changes into this widget through TimerCodeListener.
            codeView.setOnCodeFinishListener(TimerCodeListener(this@VerifyCodeTimerView))
        }
    }


    /**
     * 设置获取验证码可用
     */
    fun setGetCodeEnabled(enabled: Boolean) {
        binding?.getCodeText?.isEnabled = enabled
    }

    fun setOnHelpListener(listener: OnClickListener?) {
        binding?.helpText?.setOnClickListener(listener)
    }

    fun setOnGetSmsCodeListener(listener: OnClickListener?) {
        binding?.getCodeText?.setOnClickListener(listener)
    }

    fun setOnCodeInputListener(listener: OnCodeInputListener?) {
        codeInputListener = listener
    }

    fun setIsMobileVerify(isMobile: Boolean) {
    }

    fun setIsWhatsAppVerify(isMobile: Boolean) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (countDownTimer == null) {
            // Built only when missing, so repeated attaches keep one timer.
            countDownTimer = CountDownCodeTimer(this, COUNT_DOWN_INTERVAL)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling and then calling onFinish ends a running countdown at once when the view
        // leaves the window.
        countDownTimer?.run {
            cancel()
            onFinish()
        }
        countDownTimer = null
    }

    fun resetGetCodeButton() {
        binding?.getCodeText?.apply {
            isEnabled = true
            // Enables the text, shows the resend label and applies color_B1, whatever state the
            // countdown left it in.
            text = context.getString(R.string.resend_code)
            setTextColor(ContextCompat.getColor(context, R.color.color_B1))
        }

    }


    fun clearCodeInputs() {
        binding?.codeView?.let {
            // Walks the boxes from last to first, so focus lands on box 0, with its cursor shown
            // only if showCursor is set. Every child below boxCount must be an EditText, or the
            // cast throws.
            var i: Int = it.boxCount - 1
            while (i >= 0) {
                val editText: EditText = it.getChildAt(i) as EditText
                editText.setText("")
                if (i == 0) {
                    if (it.showCursor) {
                        editText.isCursorVisible = true
                    } else {
                        editText.isCursorVisible = false
                    }
                    editText.requestFocus()
                }
                --i
            }
        }
    }

    fun getFocusEditText(): EditText? {
        // Returns null when the binding is null.
        return binding?.codeView?.getFocusEditText()
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnCodeInputListener {
        fun onCodeInput(code: String)
    }

    companion object {
        private const val COUNT_DOWN_INTERVAL = 60100L
    }
}
