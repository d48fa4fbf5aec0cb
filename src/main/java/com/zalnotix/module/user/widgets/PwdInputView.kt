/*
 * A password field for login, registration and password setting. createContentView inflates the
 * layout, attaches a TextChangeWatcher and lets a checkbox toggle visibility through
 * PasswordVisibilityListener. On each focus change it shows pwdCheckView only while focused with
 * showPwdCheck on, and passes the focus state to focusListener. showPwdCheck, read from the XML
 * attribute in init, decides how isInputValid judges the input: either by the check tip's three
 * flags or by its own rules applied to inputPwd.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatEditText
import com.zalnotix.module.base.R as BaseR
import com.zalnotix.module.trade.widgets.TextChangeWatcher
import com.zalnotix.module.user.R
import app.order.listener.OrderActionListener
import app.order.listener.OrderToggleListener
import app.popup.Validation
import user.input.PasswordVisibilityListener
import com.zalnotix.module.base.BaseApplication
import java.util.regex.Pattern

class PwdInputView(context: Context, attributeSet: AttributeSet) : LoginInputRoot(context, attributeSet) {
    val attributeSet: AttributeSet

    @JvmField
    var passwordEditText: AppCompatEditText? = null

    internal var inputListener: OrderActionListener? = null
    private var focusListener: OrderToggleListener? = null

    var inputPwd: String = ""

    //是否显示密码校验tip（用于注册 以及 设置密码界面，未校验通过时 “下一步”按钮需不可点击状态）
    var showPwdCheck: Boolean = false

    init {
        this.attributeSet = attributeSet
        inputPwd = ""
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PwdInputView)
        // Defaults to false when the attribute is missing.
        showPwdCheck = typedArray.getBoolean(R.styleable.PwdInputView_showPwdCheck, false)
        typedArray.recycle()

        val showPwdTip: Boolean = showPwdCheck
        // Sets the tip's starting visibility from the attribute. After that, the focus listener
        // shows it only while the field has focus and showPwdCheck is on.
        if (pwdCheckView != null) {
            pwdCheckView!!.visibility = if (showPwdTip) VISIBLE else GONE
        }
    }

    override fun createContentView(): View? {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_pwd_input, null)

        if (rootView != null) {
            passwordEditText = rootView.findViewById(R.id.etPwdInput)
            val cbPwd = rootView.findViewById<CheckBox>(R.id.cbPwd)

            if (BaseApplication.instance.isTestMode == true) {
                passwordEditText?.setText("1234567q")
            }

            passwordEditText?.addTextChangedListener(TextChangeWatcher(this, 2))

            passwordEditText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                pwdCheckView?.setVisibility(
                    if (hasFocus && showPwdCheck) VISIBLE
                    else GONE
                )
                if (focusListener != null) {
                    focusListener!!.onToggleChanged(hasFocus)
                }
            }

            cbPwd?.setOnCheckedChangeListener(PasswordVisibilityListener(this))
        }

        return rootView
    }

    fun setInputListener(inputListener: OrderActionListener) {
        this.inputListener = inputListener
    }

    fun setLocalFocusListener(listener: OrderToggleListener) {
        focusListener = listener
    }

    /**
     * In check mode the result comes only from the tip's flags, and no hint is shown. Otherwise
     * inputPwd must have 8 to 20 characters and must not consist only of ASCII letters or only of
     * digits, and the hint is shown either way. Example: "abcdefgh" gets login_msg_tip, "abc1234"
     * gets the length error, "abc12345" passes, and "abc!@#$%" passes here even though the check
     * tip would fail it for lacking a digit.
     */
    fun isInputValid(): Boolean {
        if (showPwdCheck) {
            val checkTipView: PwdCheckTipView? = pwdCheckView
            return checkTipView != null &&
                    (checkTipView.lengthValid && checkTipView.letterValid && checkTipView.numberValid)
        }
        val validationResult: Validation.Result
        val password = inputPwd
        if (password.length < 8 || password.length > 20) {
            validationResult = Validation.Result.error(BaseR.string.sign_length_failed_text)
        } else {
            val letterPattern = Pattern.compile("^[a-zA-Z]+$")
            val numberPattern = Pattern.compile("^[0-9]+$")
            val allLatters = letterPattern.matcher(password).matches()
            val allNumbers = numberPattern.matcher(password).matches()

            if (allLatters || allNumbers) {
                validationResult = Validation.Result.error(BaseR.string.login_msg_tip)
            } else {
                validationResult = Validation.Result()
                validationResult.isValid = true
            }
        }

        showHint(validationResult.messageRes, validationResult.isValid)
        return validationResult.isValid
    }

    fun clearInputFocus() {
        passwordEditText?.clearFocus()
    }

    fun setInputHint(hint: String?) {
        passwordEditText?.hint = hint
    }
}
