package app.action

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import app.util.KeyValueStore
import app.util.ViewUtils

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

    /**
     * Flash of a quote row whose price fell: the fall palette's icon colour, strongest at the leading
     * edge and fading out (the stops of the tree's trend fills, MiTrendView). isNight is the theme the
     * callers pass; the palette colours already follow it.
     */
    @JvmStatic
    fun createLeadingGradient(isNight: Boolean): Drawable =
        createGradientDrawable(getIconColor(), listOf(0.3f, 0.0001f), GradientDrawable.Orientation.LEFT_RIGHT)

    /** Flash of a quote row whose price rose: the rise palette's icon colour, strongest at the trailing edge. */
    @JvmStatic
    fun createTrailingGradient(isNight: Boolean): Drawable =
        createGradientDrawable(getInverseIconColor(), listOf(0.3f, 0.0001f), GradientDrawable.Orientation.RIGHT_LEFT)

    /** The up or down trend arrow in the rising or falling colour. */
    @JvmStatic
    fun getArrowDrawable(context: Context, isUp: Boolean): Drawable? =
        ContextCompat.getDrawable(context, if (isUp) com.zalnotix.mobile.R.drawable.ic_arrow_up else com.zalnotix.mobile.R.drawable.ic_arrow_down)
            ?.mutate()?.apply { setTint(getTrendColor(context, isUp)) }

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
        createShapeDrawable(color = getLevelColor(kind, green), cornerRadius = ViewUtils.dpToPx(radiusDp.toFloat()).toFloat())

    /** Background of a direction label in the rise palette (getInverseBackgroundColor, as a rise's text is getInverseTextColor). */
    @JvmStatic
    val risingBackground: Drawable
        get() = createShapeDrawable(color = getInverseBackgroundColor(), cornerRadius = ViewUtils.dpToPx(4f).toFloat())

    /** Background of a direction label in the fall palette (getBackgroundColor, as a fall's text is getTextColor). */
    @JvmStatic
    val fallingBackground: Drawable
        get() = createShapeDrawable(color = getBackgroundColor(), cornerRadius = ViewUtils.dpToPx(4f).toFloat())

    /** Direction mark of a BUY order (an order row's ivDirection): solid, in the buy palette. */
    @JvmStatic
    val defaultBorder: Drawable
        get() = createCornerBackground(1, 2, colorMode == 0)

    /** Direction mark of a SELL order (an order row's ivDirection): solid, in the sell palette. */
    @JvmStatic
    val neutralBackground: Drawable
        get() = createCornerBackground(1, 2, colorMode != 0)
}
