// Stand-in for the Usercentrics consent SDK's dp-to-pixel helper (imported as units.DimensionConverter).
package units

import android.content.Context
import android.util.TypedValue

object DimensionConverter {
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
