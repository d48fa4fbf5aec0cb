/*
 * A dismissible card that inflates its layout into itself in the constructor, then applies a
 * stroked rounded background and equal 12dp padding on every side. Clicking the close icon reports
 * the click to both analytics trackers and hides the card. The companion object supplies a static
 * helper that bolds and colors the first match of a substring inside a SpannableStringBuilder,
 * changing the builder in place.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetEstimatedPlViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.util.ViewUtils

class EstimatedPLView : ConstraintLayout {

    var label: String = ""

    val binding: WidgetEstimatedPlViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this as the root attaches the layout directly to this view, and bind then
        // wraps that root.
        binding = WidgetEstimatedPlViewBinding.bind(
            inflate(
                context,
                R.layout.widget_estimated_pl_view,
                this
            )
        )
        setBackgroundResource(R.drawable.shape_line_split3_stroke_corner12)
        val base12dp = ViewUtils.dimenToPixelSize(R.dimen.base12dp)
        setPadding(base12dp, base12dp, base12dp, base12dp)
        binding.apply {
            ivClose.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                // GONE takes the card out of layout so its siblings reclaim the space, and nothing
                // in this class shows it again.
                this@EstimatedPLView.visibility = View.GONE
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Makes the first occurrence of [substring] bold and colored. */
        @JvmStatic
        fun highlightSubstring(
            text: SpannableStringBuilder,
            substring: String,
            @ColorInt color: Int
        ) {
            val content = text.toString()

            // The match is case-sensitive and starts from index 0, so "Loss 12" with "12" gives
            // start 5 and spans over 5..7. An empty substring matches at 0 and gives zero-length
            // spans.
            val start = content.indexOf(substring, 0, false)

            if (start >= 0) {
                text.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + substring.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the match take the color,
                // while the EXCLUSIVE_EXCLUSIVE bold span does not grow.
                text.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    start + substring.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

        }

    }

}
