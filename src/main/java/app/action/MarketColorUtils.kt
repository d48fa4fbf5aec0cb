package app.action

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.util2.KeyValueStore
import app.util2.ViewUtils2

/**
 * The user's quotation colours. colorMode 0 shows rises green and falls red, any other mode the
 * reverse; colorType picks the palette (0 classic, 1 vibrant, 2 colour-vision friendly, 3 red and
 * blue). Both are saved by the quotation settings screen.
 */
object MarketColorUtils {
    @JvmField
    var colorMode = 0

    @JvmField
    var colorType = 0

    @JvmStatic
    fun loadColorModeFromPrefs() {
        colorMode = KeyValueStore.getIntValue(0, "record_color_mode", false)
        colorType = KeyValueStore.getIntValue(0, "record_color_type", false)
    }

    /** Colour resource of a rise: the inverse text colour, which is the green palette in mode 0. */
    @JvmStatic
    fun getRisingColorRes(): Int = getInverseTextColor()

    /** Colour resource of a fall: the text colour, which is the red palette in mode 0. */
    @JvmStatic
    fun getFallingColorRes(): Int = getTextColor()

    @JvmStatic
    fun getRisingColor(context: Context): Int = ContextCompat.getColor(context, getRisingColorRes())

    @JvmStatic
    fun getFallingColor(context: Context): Int = ContextCompat.getColor(context, getFallingColorRes())

    @JvmStatic
    fun getTrendColor(context: Context, isRise: Boolean): Int =
        if (isRise) getRisingColor(context) else getFallingColor(context)

    /** Line colour of a rising or falling chart: the icon palette (getInverseIconColor rises in mode 0). */
    @JvmStatic
    fun getAlphaColor(context: Context, isUp: Boolean): Int =
        ContextCompat.getColor(context, if (isUp) getInverseIconColor() else getIconColor())

    /** A negative change takes the falling colour; zero and above the rising one. */
    @JvmStatic
    fun getChangeColor(context: Context, change: Double): Int = getTrendColor(context, change >= 0)

    /**
     * A rounded background in level [kind] of the palette (getLevelColor: 1 solid, 5 light, ...),
     * with [radiusDp] corners; [green] picks the green (P) palette over the red (L) one, so callers
     * pass colorMode == 0 for a buy and colorMode != 0 for a sell.
     */
    @JvmStatic
    fun createCornerBackground(kind: Int, radiusDp: Int, green: Boolean): Drawable =
        createShapeDrawable(color = getLevelColor(kind, green), cornerRadius = ViewUtils2.dpToPx(radiusDp.toFloat()).toFloat())
}
