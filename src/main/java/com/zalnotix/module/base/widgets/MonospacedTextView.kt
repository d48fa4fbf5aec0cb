/*
 * Text view that applies the FontUtils typeface at construction, bold when the useBold XML
 * attribute is set, and switches weight through setUseMiddleBold.
 */
package com.zalnotix.module.base.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zalnotix.module.base.R
import com.zalnotix.module.base.utils.FontUtils

open class MonospacedTextView : AppCompatTextView {
    var useBold = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.MonospacedTextView).apply {
                useBold = getBoolean(R.styleable.MonospacedTextView_useBold, false)
                recycle()
            }
        }

        FontUtils.getAlbertSansTypeface(this.context, useBold)?.let { this@MonospacedTextView.typeface = it }
    }

    fun setUseMiddleBold(useBold: Boolean) {
        // Returns early when the weight already matches. Writing useBold directly changes only the
        // flag, so a later setUseMiddleBold with that same value then does nothing.
        if (this.useBold == useBold) return
        this.useBold = useBold
        FontUtils.getAlbertSansTypeface(context, this.useBold)?.let { this@MonospacedTextView.typeface = it }
        postInvalidate()
    }
}
