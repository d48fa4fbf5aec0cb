/*
 * Shows three password rules and switches each rule's icon between matched and default whenever
 * updateInfo is called. The three public flags keep the latest results for
 * PwdInputView.isInputValid.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnotix.module.user.R
import java.util.regex.Pattern

/**
 * 登录设置密码的密码校验（新注册用户密码强度提醒）
 */
class PwdCheckTipView(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet) {

    private var lengthTip: TextView? = null
    private var letterTip: TextView? = null
    private var numberTip: TextView? = null

    /**
     * updateInfo sets these flags as the password is typed. PwdInputView needs all three true when
     * the check tip is shown.
     */
    var lengthValid: Boolean = false
    var letterValid: Boolean = false
    var numberValid: Boolean = false

    /**
     * Accepts 8 to 20 characters of any kind, though "." does not match line terminators.
     */
    val lengthPattern: Pattern = Pattern.compile("^.{8,20}$")
    /**
     * This rule and the next each ask only for at least one ASCII letter or one digit anywhere:
     * "abc12345" passes all three rules, while "abcdefgh" fails the digit rule.
     */
    val letterPattern: Pattern = Pattern.compile("^.*[a-zA-Z]+.*$")
    val digitPattern: Pattern = Pattern.compile("^.*[0-9]+.*$")

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pwd_check_tip, this)
        lengthTip = findViewById(R.id.tvLength)
        letterTip = findViewById(R.id.tvLetter)
        numberTip = findViewById(R.id.tvNum)
    }

    /** Checks the typed password against each rule and marks each tip matched or not. */
    fun updateInfo(pwd: String) {
        lengthValid = lengthPattern.matcher(pwd).matches()
        updateTipIcon(lengthTip, lengthValid)
        letterValid = letterPattern.matcher(pwd).matches()
        updateTipIcon(letterTip, letterValid)
        numberValid = digitPattern.matcher(pwd).matches()
        updateTipIcon(numberTip, numberValid)
    }

    fun updateTipIcon(tv: TextView?, valid: Boolean) {
        if (tv == null) return
        val drawable = context.getDrawable(if (valid) R.drawable.ic_pwd_matched else R.drawable.ic_pwd_default)
        // setCompoundDrawablesRelative draws with the drawable's current bounds, so they must be
        // set first or the icon has no size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv.setCompoundDrawablesRelative(drawable, null, null, null)
    }
}
