// Stand-in for the ixrerex SDK's font-scale helper: a title follows the system font scale up to 1.3 times its size, so large settings don't push the screen out of its layout.
package ixrerex.defaultui

import android.util.TypedValue
import android.widget.TextView

private const val MAX_FONT_SCALE = 1.3f

fun TextView.updateFontScale() {
    val scale = resources.configuration.fontScale
    if (scale > MAX_FONT_SCALE) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize / scale * MAX_FONT_SCALE)
    }
}
