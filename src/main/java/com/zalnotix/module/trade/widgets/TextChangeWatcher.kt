/*
 * Copies edited text into one of three input hosts and informs that host. The code and password
 * paths store the raw text and pass it to the host's inputListener; the password path also
 * refreshes pwdCheckView when showPwdCheck is set. The demo-funds path parses the amount and
 * decides the warning flag. It then stores the amount, refreshes the range tip and enables the
 * commit button only when there is no warning.
 */
package com.zalnotix.module.trade.widgets

import android.text.Editable
import com.zalnotix.module.user.funds.DemoFundsDialog
import com.zalnotix.module.user.widgets.PwdInputView
import com.zalnotix.module.user.widgets.VerifyCodeInputView
import app.util.NumberFormatter
import ui.tabs.TextWatcherBase
import java.math.RoundingMode

class TextChangeWatcher(val target: Any, val mode: Int) :
    TextWatcherBase() {
    /**
     * Mode 1 expects DemoFundsDialog, 2 PwdInputView, and any other mode VerifyCodeInputView.
     */
    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            1 -> demoDepositTextChanged(s)
            2 -> pwdInputChanged(s)
            else -> smsCodeInputChanged(s)
        }
    }

    private fun smsCodeInputChanged(s: Editable?) {
        target as VerifyCodeInputView
        target.smsCode = s?.toString() ?: ""
        target.inputListener?.onOrderSelected(target.smsCode)
    }

    private fun pwdInputChanged(s: Editable?) {
        target as PwdInputView
        target.inputPwd = s?.toString() ?: ""
        if (target.showPwdCheck) {
            target.pwdCheckView?.updateInfo(target.inputPwd)
        }
        target.inputListener?.onOrderSelected(target.inputPwd)
    }

    private fun demoDepositTextChanged(s: Editable?) {
        target as DemoFundsDialog
        val scale = target.decimalScale
        val sep = NumberFormatter.getDecimalSeparator(true)
        val editStr = s?.toString() ?: ""
        val checkStr = editStr.replace("-", "")
        val tempDecimal = NumberFormatter.parseDecimal(checkStr)
        var editAmount = ""
        // Invalid text sets warning and leaves amountInput as "".
        if (checkStr.equals(sep, false) || checkStr.isEmpty()
            || tempDecimal == null
        ) {
            target.warning = true
        } else {
            // Too many decimals is checked first. With scale 2, "12.345" has scale 3 and is
            // flagged whatever the limits are.
            target.warning = if (tempDecimal.scale() > scale) {
                true
            } else if (target.operationType == 0) { //余额达到上限时不可输入
                // With operationType 0, a balance already at or above 100000 flags every entry.
                // For example, a balance of 100000.00 makes even an amount inside
                // minAmount..maxAmount invalid.
                val maxDeposit = "100000".toBigDecimal().setScale(scale, RoundingMode.HALF_DOWN)
                if (target.balance >= maxDeposit) {
                    true
                } else {
                    tempDecimal < target.minAmount || tempDecimal > target.maxAmount
                }
            } else if (target.operationType == 1) { //可用余额需大于0
                // With operationType 1, an available balance of zero or less flags every entry.
                val compare = "0".toBigDecimal().setScale(scale, RoundingMode.HALF_DOWN)
                if (target.availableBalance <= compare) {
                    true
                } else {
                    tempDecimal < target.minAmount || tempDecimal > target.maxAmount
                }
            } else {
                // Other operation types check only the min and max bounds, and both bounds are
                // themselves accepted.
                tempDecimal < target.minAmount || tempDecimal > target.maxAmount
            }
            // amountInput is kept even when warning is set; only the commit button is disabled.
            editAmount = tempDecimal.toPlainString()
        }
        target.amountInput = editAmount
        target.updateRangeTip()
        target.viewBinding?.commitText?.isEnabled = !target.warning
    }
}
