/*
 * Explains what to do when an email or SMS code does not arrive, in a bottom sheet whose texts
 * depend on isEmail, canSwitch and fromEmailBinding. initData picks the title, button labels and
 * body. It then bolds the customer-service phrase in the body and makes it a link that opens the
 * online chat, logs events and dismisses. When fromEmailBinding is true the negative button
 * becomes the only button, and dismiss logs a close event for that flow.
 */
package com.zalnotix.module.user.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import analytics.EventTracker
import com.zalnotix.module.base.ui.fragment.BaseBottomSheetDialogFragment
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.DialogUnreceiveEmailSmsBinding
import app.action.WebUrls
import app.util.ViewUtils
import com.zalnotix.module.base.R as BaseR

/**
 * The values are kept in the arguments and the activity is the host's (the one passed in is not
 * kept), so the fragment manager can re-create the dialog through the no-argument constructor after
 * a rotation or a process restore.
 */
class SwitchVerifyDialog() : BaseBottomSheetDialogFragment<DialogUnreceiveEmailSmsBinding>() {

    constructor(
        activity: FragmentActivity,
        isEmail: Boolean,
        canSwitch: Boolean,
        fromEmailBinding: Boolean?
    ) : this() {
        // bundleOf stores a null fromEmailBinding as a null entry, which the getter below reads
        // back as null.
        arguments = bundleOf("isEmail" to isEmail, "canSwitch" to canSwitch, "fromEmailBinding" to fromEmailBinding)
    }

    /**
     * Each getter reads the arguments on every access. requireArguments throws if the dialog was
     * built without them, and getBoolean gives false for a missing key.
     */
    val isEmail: Boolean get() = requireArguments().getBoolean("isEmail")
    private val canSwitch: Boolean get() = requireArguments().getBoolean("canSwitch")
    /**
     * Null when the key is missing or stored as null, which initData treats differently from false
     * when it picks the email text.
     */
    val fromEmailBinding: Boolean? get() = requireArguments().get("fromEmailBinding") as Boolean?

    companion object {
        const val DEFAULT_FLAG = 0
        // fromEmailBinding defaults to false, so callers that omit it get the canSwitch-dependent
        // email text.
        fun getInstance(
            activity: FragmentActivity,
            isEmail: Boolean,
            canSwitch: Boolean,
            fromEmailBinding: Boolean? = false
        ) = SwitchVerifyDialog(activity, isEmail, canSwitch, fromEmailBinding)
    }

    override fun initData() {
        val activity = requireActivity()
        viewBinding?.let {
            val tvContent = it.tvContent
            val btnPositive = it.btnPositive
            val btnNegative = it.btnNegative
            val tvTitle = it.tvTitle

            tvTitle.text = activity.getString(
                if (isEmail) R.string.not_receive_email_title else R.string.not_receive_sms_title
            )
            // The positive button offers the other channel: the email case labels it with
            // verify_phone and the SMS case with verify_email.
            btnPositive.text = activity.getString(
                if (isEmail) R.string.verify_phone else R.string.verify_email
            )
            btnPositive.visibility = if (canSwitch) View.VISIBLE else View.GONE

            // With no switch option the negative button is the only one shown, so it takes the b1
            // background and T0 text colour.
            if (!canSwitch) {
                btnNegative.setBackgroundResource(R.drawable.shape_b1_corner10)
                btnNegative.setTextColor(ContextCompat.getColor(activity, R.color.color_T0))
            }

            val customerService = activity.getString(R.string.dormant_verify_content_cs)
            // Only canSwitch with fromEmailBinding exactly false picks not_receive_email_content.
            // A null or true flag falls to the other text, for example canSwitch true with a null
            // flag.
            val contentEmail = if (canSwitch && fromEmailBinding == false) {
                activity.getString(R.string.not_receive_email_content)
            } else {
                activity.getString(R.string.not_receive_email_content1)
            }
            val contentSms = if (canSwitch) {
                activity.getString(R.string.not_receive_sms_content)
            } else {
                activity.getString(R.string.not_receive_sms_content1)
            }
            // The chosen template receives the customer-service phrase as its argument, and
            // indexOf then finds the phrase so the spans can be placed on it.
            val text = String.format(
                if (isEmail) contentEmail else contentSms,
                customerService
            )
            val span = SpannableString(text)
            val index = text.indexOf(customerService)

            // When the phrase is not found, neither the body text nor the email-binding button
            // changes below are applied, and tvContent keeps its layout text.
            if (index >= 0) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val url = WebUrls.getOnlineChatUrl()
                        WebActivity.startActivity(activity, url)
                        EventTracker.trackEvent(
                            if (isEmail) "noMailReceived" else "noPhoneReceived",
                            "customerService",
                            "link",
                            url
                        )
                        // In the email-binding flow a tap logs contact_cs here, and the dismiss
                        // override then logs close as well.
                        if (fromEmailBinding == true) {
                            EventTracker.trackEvent("verify_email_notreceived", "contact_cs", content = "")
                        }
                        dismiss()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        // Uses the fragment's host activity. It throws if the fragment is
                        // detached.
                        ds.color = ContextCompat.getColor(getActivity()!!, R.color.color_B1)
                    }
                }
                // The bold and click spans cover the same range, from the phrase start to start
                // plus its length with the end exclusive: a phrase at index 12 with length 16
                // covers characters 12 to 27.
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + customerService.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                span.setSpan(
                    clickableSpan,
                    index,
                    index + customerService.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvContent.text = span
                tvContent.movementMethod = LinkMovementMethod.getInstance()
                tvContent.highlightColor = Color.TRANSPARENT

                // Runs after the canSwitch styling, so in the email-binding flow its background,
                // text, margin and hidden positive button replace the earlier choices.
                if (fromEmailBinding == true) {
                    btnNegative.text = activity.getString(BaseR.string.email_ok_btn)
                    btnNegative.setBackgroundResource(BaseR.drawable.shape_b1_corner10)
                    btnNegative.setTextColor(ViewUtils.resolveColor(BaseR.color.ct_text_anti))
                    val layoutParam = (btnNegative.layoutParams as ConstraintLayout.LayoutParams)
                    layoutParam.topMargin = ViewUtils.dimenToPixelSize(BaseR.dimen.base94dp)
                    btnNegative.layoutParams = layoutParam
                    btnPositive.visibility = View.GONE
                }
            }
        }
    }

    override fun initView() {
        // no-op
    }

    override fun initListener() {
        viewBinding?.let {
            it.btnPositive.setOnClickListener(ViewClickDispatcher3(this, 0))
            it.btnNegative.setOnClickListener(ViewClickDispatcher(this, 1))
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Logged after super.dismiss(), so every dismissal in the email-binding flow counts as a
        // close.
        if (fromEmailBinding == true) {
            EventTracker.trackEvent("verify_email_notreceived", "close", content = "")
        }
    }
}
