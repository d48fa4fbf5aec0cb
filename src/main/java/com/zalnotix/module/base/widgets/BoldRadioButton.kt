/*
 * Radio button that uses the bold FontUtils typeface while checked and its construction-time
 * typeface otherwise. Nothing changes until refreshTypeface is called, so callers run it after
 * toggling.
 */
package com.zalnotix.module.base.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.zalnotix.module.base.utils.FontUtils

class BoldRadioButton : AppCompatRadioButton {
    var normalTypeface: Typeface? = null
    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, android.R.attr.radioButtonStyle)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        normalTypeface = this.typeface
    }

    fun refreshTypeface() {
        typeface = if (isChecked) {
            FontUtils.getAlbertSansTypeface(context, true)
        } else {
            // Without a captured typeface, the regular variant is fetched once and cached for
            // later unchecked refreshes.
            if (normalTypeface == null) {
                normalTypeface = FontUtils.getAlbertSansTypeface(context, false)
            }
            normalTypeface
        }
    }
}
