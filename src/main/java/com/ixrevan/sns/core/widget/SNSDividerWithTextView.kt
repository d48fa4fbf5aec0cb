/*
 * Inflates a view-bound layout with a horizontal line and a label inside a ConstraintLayout, and
 * shows the label only when text is given.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrevan.sns.core.presentation.helper.PresentationHelper
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.core.theme.SNSMetricElement
import com.ixrevan.sns.databinding.SNSDividerWithTextViewBinding

/**
 * A custom view that renders a horizontal line with optional text label
 */
public class SNSDividerWithTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is attached to this view during construction, so the label exists before any
     * setText call.
     */
    private val binding = SNSDividerWithTextViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        PresentationHelper.resolveColor(SNSColorElement.CONTENT_WEAK)
        PresentationHelper.resolveMetric(SNSMetricElement.LIST_SEPARATOR_HEIGHT)
    }

    public fun setText(text: CharSequence?) {
        binding.label.apply {
            // Null or empty text hides the label with GONE, so it takes no space next to the line.
            visibility = if (text.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            setText(text)
        }
    }
}
