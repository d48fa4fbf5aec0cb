package com.zalnotix.module.base.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.action.ImageDrawable
import app.dispatch.DispatchRunnable
import ui.span.CenteredImageSpan

/**
 * A text that shows [fullText] cut to [maxLines] lines with [expandDrawable] after an ellipsis, and
 * all of it with [suffixDrawable] after it when expanded ([mIsExpanded]; the caller's click
 * toggles it and calls [refreshText]).
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        /** Collapsed unless the caller expands it. */
        @JvmField
        val DEFAULT_STATE = 0
    }

    /** Lines shown while collapsed. */
    @JvmField
    var maxLines = 2

    @JvmField
    var fullText: CharSequence = ""

    /** Drawn after the cut text (collapsed). */
    @JvmField
    var expandDrawable: ImageDrawable? = null

    /** Drawn after the whole text (expanded). */
    @JvmField
    var suffixDrawable: ImageDrawable? = null

    @JvmField
    var mIsExpanded = DEFAULT_STATE != 0

    fun refreshText() {
        if (!mIsExpanded) {
            // Measured once laid out: the cut depends on the view's width.
            post(DispatchRunnable(14, this, fullText))
            return
        }
        val drawable = suffixDrawable
        if (drawable == null) {
            text = fullText
            return
        }
        val size = lineHeight
        drawable.setBounds(0, 0, maxOf(drawable.intrinsicWidth, size), size)
        val builder = SpannableStringBuilder(fullText).append(" ")
        builder.setSpan(CenteredImageSpan(drawable, 0), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
    }
}
