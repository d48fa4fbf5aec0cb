/*
 * Inflates a login-button layout and sets its main icon from the loginImg XML attribute when one
 * is given. The raw attribute set is kept so callers can read it later; the text and small icon
 * are left for callers to fill.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalnotix.module.user.R

class ThirdLoginView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    private val attributes = attributeSet
    var loginText: TextView?
    var loginIcon: ImageView?
    var littleIcon: ImageView?

    init {
        // Attaches the layout to this view before the child lookups below.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_third_view, this, true)
        loginText = findViewById(R.id.tvLogin)
        loginIcon = findViewById(R.id.ivLogin)
        littleIcon = findViewById(R.id.ivLittleIcon)
        val obtainStyledAttributes =
            getContext().obtainStyledAttributes(attributeSet, R.styleable.ThirdLoginView)
        // Without the attribute, the icon keeps whatever the layout sets.
        obtainStyledAttributes.getDrawable(R.styleable.ThirdLoginView_loginImg)?.let {
            loginIcon?.setImageDrawable(it)
        }
        // Releases the styled attribute array once the drawable has been read.
        obtainStyledAttributes.recycle()
    }

    fun getAttributeSet() = attributes
}
