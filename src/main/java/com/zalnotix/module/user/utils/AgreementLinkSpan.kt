/*
 * A clickable text span that, when tapped, opens the URL from WebUrls.getOnlineChatUrl in
 * WebActivity and then dismisses the dialog it was built with. Its text is drawn in color_B1 with
 * no underline.
 */
package com.zalnotix.module.user.utils

import android.app.Dialog
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.action.WebUrls
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R

class AgreementLinkSpan(private val activity: FragmentActivity, private val dialog: Dialog) :
    ClickableSpan() {
    override fun onClick(textView: View) {
        // The `!!` throws if getOnlineChatUrl returns null, so neither the page nor the dismissal
        // happens then.
        val url = WebUrls.getOnlineChatUrl()!!
        WebActivity.startActivity(activity, url)
        dialog.dismiss()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This is set after the super call, which would otherwise keep the default link underline.
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(activity, R.color.color_B1)
    }
}
