/*
 * Implements the dialog callbacks against the activity's whatsAppMode flag and sms view; a toggle
 * flips the flag, updates hint and type, then requests a code.
 */
package com.zalnotix.module.user.info.verify.view

import com.zalnotix.module.user.R
import com.zalnotix.module.user.utils.UserDialogUtils

/**
 * Switches the verification code channel of [PhoneBindActivity] between SMS and WhatsApp.
 */
class VerifyTypeToggle(val activity: PhoneBindActivity): UserDialogUtils.DialogActions {
    override fun isCountingDown(): Boolean {
        return activity.binding.sms.isCountingDown;
    }

    override fun isSmsMode(): Boolean {
        // SMS mode has no flag of its own; it is the inverse of whatsAppMode.
        return !activity.whatsAppMode;
    }

    override fun toggleVerifyType() {
        activity.whatsAppMode = !activity.whatsAppMode
        val isWhatsApp = activity.whatsAppMode
        activity.binding.sms.setHint(if (isWhatsApp) R.string.hint_whatsapp_code else R.string.login_hint_code)
        // 2: WhatsApp, 1: SMS
        activity.binding.sms.setVerifyType(if (activity.whatsAppMode) 2 else 1)
        // Runs after the hint and type reflect the new mode.
        activity.sendCodeAfterCheck()
    }
}
