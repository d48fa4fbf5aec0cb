/*
 * Shows a dialog that cannot be cancelled, telling the user that email sending is limited. Inside
 * the message, the customer-service phrase is bold and clickable and opens online chat. initView
 * sizes and centres the window. show rebuilds the message text each time the dialog appears.
 * dismiss logs a close event every time the dialog goes away, by either path.
 */
package com.zalnotix.module.user.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.action.WebUrls
import app.util.ViewUtils
import analytics.EventTracker
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R
import base.BaseDialog

/**
 * 邮箱发送限制弹窗
 *
 */
class EmailRestrictedDialog(context: Context) : BaseDialog(context) {

    override fun getLayout(): Int {
        return R.layout.dialog_email_restricted
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.apply {
            // The width is five sixths of the shorter screen side, so it stays the same in
            // portrait and landscape. For example, a short side of 1080 px gives 900 px.
            val width = ViewUtils.getScreenShortSide() * 5 / 6
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.width = width
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // This pushes the edited attributes back to the window, so the new width and
            // wrap-content height take effect.
            onWindowAttributesChanged(params)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        // Back and outside touches are disabled, so this button and the contact link are the only
        // ways to close the dialog.
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
    }

    fun setL(listener: DialogCallback) {
    }

    override fun show() {
        super.show()
        val contactStr = context.getString(R.string.email_send_limited_message_cs)
        // The template takes the contact phrase as its argument, so the phrase's position is found
        // by searching the formatted text.
        val contentStr = context.getString(R.string.email_send_limited_message, contactStr)
        val spannableStr = SpannableString(contentStr)
        val startIndex = contentStr.indexOf(contactStr)
        // If a translation does not contain the phrase, the span styling and link setup below are
        // skipped.
        if (startIndex < 0) {
            return
        }
        // The bold style and the click span cover the same range. The exclusive flags keep text
        // inserted at either edge outside the spans.
        spannableStr.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + contactStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStr.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                WebActivity.startActivity(context, WebUrls.getOnlineChatUrl())
                EventTracker.trackEvent("verify_email_limit", "contact_cs", extra = "")
                // This dismiss also fires the close event, so one tap logs both contact_cs and
                // close.
                dismiss()
            }

            override fun updateDrawState(paint: TextPaint) {
                super.updateDrawState(paint)
                // This removes the default link underline and uses color_B1 instead of the link
                // colour.
                paint.isUnderlineText = false
                paint.color = ContextCompat.getColor(context, R.color.color_B1)
            }
        }, startIndex, startIndex + contactStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val content: TextView = findViewById<BoldTextView>(R.id.tvContent)
        content.text = spannableStr
        // Without LinkMovementMethod the ClickableSpan gets no taps. The transparent highlight
        // hides the pressed background.
        content.movementMethod = LinkMovementMethod.getInstance()
        content.highlightColor = Color.TRANSPARENT
    }

    override fun dismiss() {
        super.dismiss()
        EventTracker.trackEvent("verify_email_limit", "close", extra = "")
    }

    interface DialogCallback {
    }
}
