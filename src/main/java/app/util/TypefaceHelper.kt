/*
 * Switches a TextView between Typeface.DEFAULT and Typeface.DEFAULT_BOLD, replacing any custom
 * typeface, and holds a shared string-keyed typeface map.
 */
package app.util

import android.graphics.Typeface
import android.widget.TextView

object TypefaceHelper {

    @JvmField
    val typefaceCache = HashMap<String, Typeface>()

    @JvmStatic
    fun setBoldTypeface(view: TextView, isBold: Boolean) {
        view.apply {
            val typeface =  if (isBold) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
            setTypeface(typeface)
        }
    }
}
