/*
 * Edit text that applies the FontUtils typeface in its bold or regular variant, chosen by the
 * editBold XML attribute or later setBold calls. A null typeface from FontUtils leaves the current
 * one.
 */
package com.zalnotix.module.base.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.zalnotix.module.base.R
import com.zalnotix.module.base.utils.FontUtils

open class MonospacedEditText : AppCompatEditText {
    @JvmField
    var bold = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.MonospacedEditText).apply {
                bold = getBoolean(R.styleable.MonospacedEditText_editBold, false)
                recycle()
            }
        }

        FontUtils.getAlbertSansTypeface(this.context, bold)?.let {
            typeface = it
        }
    }

    fun setBold(useBold: Boolean) {
        // Skips the font lookup and redraw when the weight is unchanged. Because bold is a public
        // field, assigning it directly bypasses this and changes no typeface.
        if (this.bold == useBold) return
        this.bold = useBold
        FontUtils.getAlbertSansTypeface(context, this.bold)?.let {
            typeface = it
        }
        postInvalidate()
    }
}
