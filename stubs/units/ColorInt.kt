// Stand-in for the Usercentrics consent SDK's colour-string conversion (imported as units.toColorInt).
package units

import android.graphics.Color

/** "#RRGGBB" or "#AARRGGBB" as a colour int; null when blank or unreadable. */
fun String?.toColorInt(): Int? {
    if (isNullOrBlank()) return null
    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        null
    }
}
