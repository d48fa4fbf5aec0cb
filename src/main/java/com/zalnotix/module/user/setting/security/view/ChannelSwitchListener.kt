/*
 * Implements the code-request callback for Verify2FAActivity. It flips the activity's WhatsApp
 * flag and updates the code-input hint and the sent-to text. It then asks the activity to send a
 * fresh code with an empty ticket.
 */
package com.zalnotix.module.user.setting.security.view

import com.zalnotix.module.base.R
import app.popup.VerifyDialogs
import app.action.CaptchaManager

class ChannelSwitchListener(private val activity: Verify2FAActivity) : VerifyDialogs.CodeRequestCallback {
    override fun canRequestCode() = activity.codeBinding?.civVerifyCode?.autoFocus ?: true

    override fun requestCode() {
        // Captured before the toggle, so it equals the new isWhatsApp value used for the hint.
        val switchToWhatsApp = !activity.isWhatsApp
        activity.codeBinding?.apply {
            activity.isWhatsApp = !activity.isWhatsApp
            civVerifyCode.setHint(
                if (switchToWhatsApp) R.string.hint_whatsapp_code else R.string.login_hint_code
            )

            tvSendDesc.text = String.format(
                activity.getString(R.string.sent_code_desc),
                if (activity.isWhatsApp) "WhatsApp ${activity.verifyAccount}" else activity.verifyAccount
            )
        }

        activity.sendVerifyCode("", CaptchaManager.getVerifyType())
    }

    override fun isWhatsappChannel() = !this.activity.isWhatsApp
}
