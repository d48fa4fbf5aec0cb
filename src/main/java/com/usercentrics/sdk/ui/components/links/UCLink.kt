/*
 * Shows a single clickable, centred link row. The init block inflates the link layout into the
 * view, and bind then sets the label and the click action. applyTheme styles the inflated text
 * view as a link.
 */
package com.usercentrics.sdk.ui.components.links

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.theme.UCThemeData

internal class UCLink @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = DEFAULT_STYLE
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    /**
     * The lookup is lazy so it runs on first use, after init has inflated the layout that contains
     * this id.
     */
    private val ucLinkText by lazy { findViewById<UCTextView>(R.id.ucLinkText) }

    init {
        LayoutInflater.from(context).inflate(R.layout.uc_link, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Replaces only the top and bottom padding with the dimension value and keeps the existing
        // left and right padding.
        resources.getDimension(R.dimen.ucLinkVerticalPadding)
            .toInt()
            .let { setPadding(paddingLeft, it, paddingRight, it) }
    }

    private fun setLinkText(text: String) {
        ucLinkText.text = text
    }

    /**
     * Calling bind again overwrites the text and the click listener, so the view can be rebound to
     * another item.
     */
    fun bind(model: LinkItem) {
        setLinkText(model.label)
        setOnClickListener { model.callback() }
    }

    fun applyTheme(theme: UCThemeData) {
        ucLinkText.applyTextStyle(theme, isLink = true)
    }
}
