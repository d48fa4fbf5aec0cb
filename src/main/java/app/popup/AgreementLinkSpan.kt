/*
 * Makes a tappable text span that logs a customer-service click, opens the online chat URL in
 * WebActivity and then dismisses the owning dialog, and it draws as coloured text with no
 * underline.
 */
package app.popup

import android.app.Activity
import android.app.Dialog
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import analytics.EventTracker
import app.action.WebUrls
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R

/**
 * 未收到邮件/短信提示中的客服链接
 *
 * 点击后跳转到在线客服页面。
 */
class AgreementLinkSpan(
    private val activity: Activity,
    private val dialog: Dialog,
    private val isPhoneMode: Boolean
) : ClickableSpan() {

    /**
     * The event labels follow isPhoneMode: true logs noPhoneReceived with verifyPhone, and false
     * logs noEmailReceived with verifyEmail.
     */
    override fun onClick(view: View) {
        // 埋点：客服链接点击
        EventTracker.trackEvent(
            if (isPhoneMode) "noPhoneReceived" else "noEmailReceived",
            "customerService",
            "link",
            "customerService",
            if (isPhoneMode) "verifyPhone" else "verifyEmail"
        )

        val onlineChatUrl = WebUrls.getOnlineChatUrl()
        WebActivity.startActivity(activity, onlineChatUrl)
        dialog.dismiss()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super must run first because ClickableSpan sets the link colour and underline itself,
        // and the next two lines then override both.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(activity, R.color.color_B1)
    }
}
