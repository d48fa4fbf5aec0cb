/*
 * Inflates a checkbox beside a text label and exposes checked state, text, and callbacks for check
 * changes and link clicks. A flag separates changes made in code from user taps, so only taps on
 * the box or the label reach onCheckedChanged.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.helper.PresentationHelper
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.internal.core.common.TextLinkHelper

/**
 * A custom checkbox with clickable text with links
 */
public class SNSCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * True only while isChecked is being set in code; the check listener skips the callback during
     * that window.
     */
    private var isUpdating: Boolean = false

    public var onCheckedChanged: ((Boolean) -> Unit)? = null
        set(value) {
            // A listener is installed even when value is null; in that case it does nothing.
            checkBox.setOnCheckedChangeListener { _, b ->
                if (!isUpdating) {
                    value?.invoke(b)
                }
            }
            field = value
        }

    public var onLinkClicked: ((String) -> Unit)? = null
        set(value) {
            TextLinkHelper.handleLinkClicks(textView, value)
            field = value
        }

    private val checkBox: CheckBox
    private val textView: TextView

    public var isChecked: Boolean
        get() = checkBox.isChecked
        set(value) {
            // Set around the write so that setting isChecked in code does not report back through
            // onCheckedChanged.
            isUpdating = true
            checkBox.isChecked = value
            isUpdating = false
        }

    public var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.sns_layout_checkbox, this, true)

        checkBox = findViewById(R.id.sns_checkbox)
        textView = findViewById(R.id.sns_checkbox_text)

        textView.setOnClickListener { textView -> onTextViewClicked(textView) }
        PresentationHelper.resolveColor(SNSColorElement.CONTENT_WEAK)

        checkBox.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sns_margin_small)
    }

    /**
     * Tapping the label toggles the box, and because isUpdating is false this does fire
     * onCheckedChanged.
     */
    private fun onTextViewClicked(view: View) {
        checkBox.toggle()
    }
}
