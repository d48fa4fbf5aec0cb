/*
 * Builds styled text for TextViews by putting color, style, click and image spans on the first
 * occurrence of a substring, and copies plain text to the clipboard. parseHighlight strips the
 * <hgl> tags and reports the first enclosed text, which buildHighlightText then colors through
 * buildColoredText and applyColorSpan. The apply and set helpers locate the target in a plain
 * String but place the span on a separate builder, so the two must hold the same text for the
 * offsets to line up. A target that is not found leaves the text unstyled rather than failing.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt
import com.zalnotix.module.base.R
import ui.span.CenteredImageSpan

object SpanTextUtils {

    @JvmStatic
    fun copyToClipboard(context: Context, text:String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label, and a success toast follows once it is set.
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
        ToastUtils.show(context.getString(R.string.copy_success))
    }

    @JvmStatic
    fun parseHighlight(text: String): Pair<String, String?> {
        // Every tag is removed but only the first tagged section is reported; 5 is the length of
        // "<hgl>". Example: "Pay <hgl>10</hgl> now" gives ("Pay 10 now", "10"), and a missing
        // closing tag gives a null highlight.
        val start = text.indexOf("<hgl>")
        val cleanText = text
            .replace("<hgl>", "")
            .replace("</hgl>", "")
        val highlight = if (start != -1) {
            val end = text.indexOf("</hgl>", start + 5)
            if (end != -1) {
                text.substring(start + 5, end)
            } else null
        } else null
        return cleanText to highlight
    }

    @JvmStatic
    fun setClickSpan(
        spannable: SpannableStringBuilder,
        base: String,
        target: String,
        onTextStyleUpdate: ((TextPaint) -> Unit)?,
        onClick: (View) -> Unit
    ) {
        // Only the first occurrence gets the click span; EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge out of it.
        val index = base.indexOf(target)
        if (index < 0) return

        val span = LambdaClickableSpan(onClick, onTextStyleUpdate)
        spannable.setSpan(
            span,
            index,
            index + target.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    @JvmStatic
    fun buildHighlightText(
        @ColorInt color: Int,
        text: String
    ): SpannableStringBuilder {
        val (cleanText, highlight) = parseHighlight(text)
        // The highlight is searched again in the clean text, so the span lands on its first
        // occurrence there: "10 of <hgl>10</hgl>" colors the leading 10.
        return if (highlight.isNullOrEmpty()) {
            SpannableStringBuilder(cleanText)
        } else {
            buildColoredText(color, cleanText, highlight)
        }
    }

    @JvmStatic
    fun buildColoredText(@ColorInt color: Int, text: String, target: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        applyColorSpan(spannable, text, target, color)
        return spannable
    }

    @JvmStatic
    fun applyColorSpan(
        spannable: SpannableStringBuilder,
        base: String,
        target: String,
        @ColorInt color: Int
    ) {
        val index = base.indexOf(target)
        if (index < 0) return

        // INCLUSIVE_EXCLUSIVE extends the color to text later inserted at the span's start but not
        // at its end.
        spannable.setSpan(
            ForegroundColorSpan(color),
            index,
            index + target.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    @JvmStatic
    fun colorTwoParts(
        @ColorInt originColor: Int,
        text: String,
        @ColorInt targetColor: Int,
        originTxt: String,
        targetTxt: String
    ): CharSequence {

        // Both parts are found by first occurrence; for text "A or A" with both parts "A", start
        // is 0 and lastIndexOf gives end 5.
        val start = text.indexOf(originTxt)
        var end = text.indexOf(targetTxt)

        // 两段位置相同时，改用 lastIndexOf 重新查找 end
        if (end == start) {
            end = text.lastIndexOf(targetTxt)
        }

        // If either part is missing, the input is returned without any span.
        if (start < 0 || end < 0) return text

        val builder = SpannableString(text)
        builder.setSpan(
            ForegroundColorSpan(originColor),
            start,
            start + originTxt.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(targetColor),
            end,
            end + targetTxt.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    @JvmStatic
    fun colorPart(
        @ColorInt color: Int,
        text: String,
        highlightPart: String
    ): CharSequence {
        val index = text.indexOf(highlightPart)
        if (index < 0) return text

        val builder = SpannableString(text)
        builder.setSpan(
            ForegroundColorSpan(color),
            index,
            index + highlightPart.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    @JvmStatic
    fun insertIcon(
        builder: SpannableStringBuilder,
        icon: Drawable?,
        width: Int?,
        height: Int?,
        isEnd: Boolean,
        iconClickListener: View.OnClickListener?
    ) {
        // A null icon leaves the builder unchanged.
        icon?.let {
            // Two spaces are inserted: the image span covers one of them (the last character when
            // appending, the first when prepending) and the other separates the icon from the
            // text.
            builder.insert(if (isEnd) builder.length else 0, "  ")
            // A null width or height falls back to the drawable's minimum size.
            it.setBounds(
                0,
                0,
                width ?: it.minimumWidth,
                height ?: it.minimumHeight
            )

            // ImageSpan.ALIGN_CENTER exists only from API 29 (Q), so older releases use baseline
            // alignment.
            val span =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                CenteredImageSpan(
                    icon,
                    ImageSpan.ALIGN_CENTER
                )
            } else {
                CenteredImageSpan(
                    icon,
                    ImageSpan.ALIGN_BASELINE
                )
            }

            // 应用span
            builder.setSpan(
                span,
                if(isEnd) builder.length - 1 else 0,
                if (isEnd) builder.length else 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The click span covers the same single character as the image, so taps on the icon
            // reach the listener.
            if (iconClickListener != null) {
                builder.setSpan(
                    ListenerClickableSpan(
                        iconClickListener
                    ),
                    if (isEnd) builder.length - 1 else 0,
                    if (isEnd) builder.length else 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    @JvmStatic
    fun insertIconWithDefaults(
        text: String,
        icon: Drawable?,
        width: Int? = null,
        height: Int? = null,
        isEnd: Boolean = true,
        iconClickListener: View.OnClickListener? = null
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        insertIcon(
            builder,
            icon,
            width ?: null,
            height ?: null,
            isEnd,
            iconClickListener
        )
        return builder
    }

    @JvmStatic
    fun buildStyledText(
        text: String,
        target: String,
        style: StyleSpan
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        applyStyleSpan(builder, text, target, style)
        return builder
    }

    @JvmStatic
    fun applyStyleSpan(
        builder: SpannableStringBuilder,
        text: String,
        target: String,
        style: StyleSpan
    ) {
        val index = text.indexOf(target)
        if (index < 0) return

        // Unlike the color spans, the style span excludes text inserted at either edge.
        builder.setSpan(
            style,
            index,
            index + target.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
