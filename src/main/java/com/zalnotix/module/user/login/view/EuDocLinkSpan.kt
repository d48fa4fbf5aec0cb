/*
 * Makes a stretch of text tappable so that it opens a fixed document page in WebActivity, drawn
 * without an underline and in a resource color.
 */
package com.zalnotix.module.user.login.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R

class EuDocLinkSpan(private val activity: SelectOpenLiveActivity) : ClickableSpan() {
    override fun onClick(textView: View) {
        WebActivity.startActivity(activity, "https://www.broker.example/about-us/euOtherDoc", true)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call applies the default link color and underline first, so the two lines after
        // it must follow it to override both.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = activity.resources.getColor(R.color.color_B1)
    }
}
