// Stand-in for the ixrerex SDK's link span: the linked text in the given colour, underlined; a tap opens the URL in the browser.
package com.ixrerex.core.util

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.view.View
import androidx.annotation.ColorInt

class ClickableSpan(private val url: String, @ColorInt private val color: Int) : android.text.style.ClickableSpan() {
    override fun onClick(widget: View) {
        widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = true
    }
}
