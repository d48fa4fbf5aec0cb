/*
 * Text view that styles itself from a UCThemeData and renders HTML strings. Each style method sets
 * the typeface, text color, sp size and paint flags from the theme's fonts and color palette. They
 * differ in the size key, the color choice, and whether bold or underline applies. The HTML
 * methods parse in legacy mode, then either strip every link or swap each URLSpan for a span with
 * a configurable underline, sending predefined action links to a callback.
 */
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.ft.sdk.FTAutoTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.usercentrics.sdk.models.settings.PredefinedUIHtmlLinkType
import com.usercentrics.sdk.ui.theme.UCThemeData

open class UCTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object

    /**
     * Uses body size. Color priority is link, then secondary, then primary text, and a null
     * palette color leaves the current color as it is. The link color is set whenever the palette
     * has one, so HTML links shown here get it too. Paint flags are replaced, not added, which
     * clears any underline set earlier by applyHeadlineStyle.
     */
    fun applyTextStyle(
        theme: UCThemeData,
        bold: Boolean = false,
        isLink: Boolean = false,
        isSecondary: Boolean = false
    ) {
        if (bold) {
            setTypeface(theme.fonts.font, Typeface.BOLD)
        } else {
            setTypeface(theme.fonts.font)
        }
        val textColor: Int? = when {
            isLink -> theme.colorPalette.linkColor
            isSecondary -> theme.colorPalette.text80
            else -> theme.colorPalette.text100
        }
        textColor?.let { setTextColor(it) }
        theme.colorPalette.linkColor?.let { setLinkTextColor(it) }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, theme.fonts.sizes.body)
        setPaintFlags(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Uses the same color priority as applyTextStyle, but at the small size with no link color,
     * and underlines the whole text through the paint flag.
     */
    fun applyHeadlineStyle(
        theme: UCThemeData,
        underlined: Boolean = false,
        bold: Boolean = false,
        isSecondary: Boolean = false,
        isLink: Boolean = false
    ) {
        if (bold) {
            setTypeface(theme.fonts.font, Typeface.BOLD)
        } else {
            setTypeface(theme.fonts.font)
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, theme.fonts.sizes.small)
        val textColor: Int? = when {
            isLink -> theme.colorPalette.linkColor
            isSecondary -> theme.colorPalette.text80
            else -> theme.colorPalette.text100
        }
        textColor?.let { setTextColor(it) }
        setPaintFlags(if (underlined) Paint.ANTI_ALIAS_FLAG or Paint.UNDERLINE_TEXT_FLAG else Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Every link in the parsed text gets a new span over the same range. URLs that
     * PredefinedUIHtmlLinkType.from recognizes become LinkClickSpan, which calls
     * predefinedUILinkHandler. Anything else becomes ExternalLinkSpan, which keeps the URL.
     */
    fun setHtmlTextWithLinks(
        htmlText: String,
        underlineLinks: Boolean?,
        predefinedUILinkHandler: (PredefinedUIHtmlLinkType) -> Unit
    ) {
        val html = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The copy gives a Spannable, so spans can be removed and set.
        val spannableText = SpannableString(html)
        // A null setting means links are underlined.
        val shouldUnderline = underlineLinks ?: true
        // Predefined action links go to the handler, all other links stay external
        spannableText.getSpans(0, spannableText.length, URLSpan::class.java).forEach { urlSpan ->
            val linkType = PredefinedUIHtmlLinkType.from(urlSpan.url)
            // The branches list each non-null link type, so a new PredefinedUIHtmlLinkType value
            // must be handled here.
            val newSpan: ClickableSpan = when (linkType) {
                null -> ExternalLinkSpan(urlSpan.url, shouldUnderline)
                PredefinedUIHtmlLinkType.ACCEPT_ALL_LINK, PredefinedUIHtmlLinkType.DENY_ALL_LINK, PredefinedUIHtmlLinkType.SHOW_SECOND_LAYER ->
                    LinkClickSpan(linkType, predefinedUILinkHandler, shouldUnderline)
            }
            // The range is read before removeSpan, because getSpanStart returns -1 once the span
            // is detached.
            val start = spannableText.getSpanStart(urlSpan)
            val end = spannableText.getSpanEnd(urlSpan)
            spannableText.removeSpan(urlSpan)
            spannableText.setSpan(newSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = spannableText
    }

    /**
     * Tiny secondary text in the regular font, with no bold, underline or link color.
     */
    fun applyCaptionTheme(theme: UCThemeData) {
        setTypeface(theme.fonts.font)
        theme.colorPalette.text80?.let { setTextColor(it) }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, theme.fonts.sizes.tiny)
        setPaintFlags(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Bold, title-size text in the primary color.
     */
    fun applyHeaderTheme(theme: UCThemeData) {
        setTypeface(theme.fonts.font, Typeface.BOLD)
        theme.colorPalette.text100?.let { setTextColor(it) }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, theme.fonts.sizes.title)
        setPaintFlags(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Keeps the link text but drops every URLSpan, so links show and behave as plain text.
     */
    fun setHtmlTextWithNoLinks(htmlText: String) {
        val html = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannableText = SpannableString(html)
        spannableText.getSpans(0, spannableText.length, URLSpan::class.java).forEach { urlSpan ->
            spannableText.removeSpan(urlSpan)
        }
        text = spannableText
    }

    /**
     * Span for predefined action links: a click hands the stored link type to the handler and
     * opens no URL.
     */
    class LinkClickSpan(
        private val linkType: PredefinedUIHtmlLinkType,
        private val handler: (PredefinedUIHtmlLinkType) -> Unit,
        private val underlined: Boolean
    ) : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // The click is reported for auto-tracking before and after the handler runs.
            FTAutoTrack.trackViewOnClick(LinkClickSpan::class.java, widget)
            handler(linkType)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        /**
         * The super call applies the link color and the default underline, which the flag then
         * overrides.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underlined
        }
    }

    /**
     * URLSpan's click still opens the URL; only the underline is made configurable.
     */
    class ExternalLinkSpan(url: String, private val underlined: Boolean) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underlined
        }
    }
}
