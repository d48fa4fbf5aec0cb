/*
 * A card that shows whether the user's email or phone is bound. It shows a kind icon, a status
 * icon, and either a masked value or a prompt string. setVerifyKind only stores the kind, and
 * refresh asks UserManager for the binding state and redraws every part. So callers set the kind
 * first, then call refresh once and again whenever the binding may have changed.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.WidgetAccountVerifyViewBinding
import app.util.ViewUtils

class AccountVerifyView : RelativeLayout {
    /**
     * False means the phone kind, which is what the card shows until setVerifyKind(true) is
     * called.
     */
    private var emailKind: Boolean = false
    private val binding = WidgetAccountVerifyViewBinding.bind(View.inflate(context, R.layout.widget_account_verify_view, this))

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setPaddingRelative(
            ViewUtils.dimenToPixelSize(R.dimen.base16dp),
            ViewUtils.dimenToPixelSize(R.dimen.base12dp),
            ViewUtils.dimenToPixelSize(R.dimen.base16dp),
            ViewUtils.dimenToPixelSize(R.dimen.base12dp)
        )
        setBackgroundResource(R.drawable.shape_w2_corner10)
        UiUtils.mirrorViewIfRtl(binding?.ivArrow)
    }

    fun setVerifyKind(isEmail: Boolean) {
        this.emailKind = isEmail
    }

    fun refresh() {
        // This one flag drives the status icon, the text and its colour together.
        val verified = if (emailKind) UserManager.getInstance().isEmailBound() else UserManager.getInstance().isPhoneBound()

        binding?.run {
            val content = tvContent
            // The kind icon depends only on emailKind, not on whether the value is bound.
            ivVerify.setImageResource(if (emailKind) R.drawable.ic_verify_email else R.drawable.ic_verify_phone)
            ivVerifyStatus.setImageResource(if (verified) R.drawable.ic_success else R.drawable.ic_warn)
            // When verified, the text comes from UserManager instead of a prompt string resource, and the
            // colour switches to T2.
            content.text = if (emailKind) {
                // For example, an unbound email shows the verify_email prompt in colour T1, and a
                // bound one shows the result of maskEmail in colour T2.
                if (verified) UserManager.maskEmail(UserManager.getInstance().getEmail()) else context.getString(R.string.verify_email)
            } else {
                if (verified) UserManager.getInstance().getMaskedPhone() else context.getString(R.string.verify_phone)
            }
            content.setTextColor(ContextCompat.getColor(context, if (verified) R.color.color_T2 else R.color.color_T1))
        }
    }
}
