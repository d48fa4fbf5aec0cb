/*
 * Maps the global MarketColorUtils.colorMode and colorType to color resource IDs for backgrounds,
 * icons, text and levels, and builds GradientDrawable shapes. With colorMode 0 the plain getters
 * take the L family and the inverse ones take P; any other mode swaps them. colorType 1 to 3
 * choose variants, and any other value picks a default. The color getters return resource IDs,
 * which createGradientDrawable and createShapeDrawable resolve through a context, whereas
 * createBorderedDrawable expects already resolved color ints.
 */
package app.action

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.zalnotix.module.base.BaseApplication
import app.util.ActivityStackManager
import app.util.ViewUtils.dimenToPixelSize
import com.zalnotix.module.core.R

/**
 * Example: colorMode 0 and colorType 2 give color_L1_2; with colorType 9 the fallback is
 * ct_bg_red.
 */
fun getBackgroundColor(): Int {
    return if (MarketColorUtils.colorMode == 0) {
        when (MarketColorUtils.colorType) {
            1 -> R.color.color_L1_1
            2 -> R.color.color_L1_2
            3 -> R.color.color_L1
            else -> R.color.ct_bg_red
        }
    } else {
        when (MarketColorUtils.colorType) {
            1 -> R.color.color_P1_1
            2 -> R.color.color_P1_2
            3 -> R.color.color_P1_3
            else -> R.color.ct_bg_green
        }
    }
}

/**
 * Mirror of getBackgroundColor: for the same state it returns the other family, e.g. colorMode 0
 * and colorType 2 give color_P1_2.
 */
fun getInverseBackgroundColor(): Int {
    return if (MarketColorUtils.colorMode == 0) {
        when (MarketColorUtils.colorType) {
            1 -> R.color.color_P1_1
            2 -> R.color.color_P1_2
            3 -> R.color.color_P1_3
            else -> R.color.ct_bg_green
        }
    } else {
        when (MarketColorUtils.colorType) {
            1 -> R.color.color_L1_1
            2 -> R.color.color_L1_2
            3 -> R.color.color_L1
            else -> R.color.ct_bg_red
        }
    }
}

/**
 * colorType 1 uses dedicated icon colors; in mode 0, type 3 and unknown types both give color_L1.
 */
fun getIconColor(): Int {
    return if (MarketColorUtils.colorMode == 0) {
        when (MarketColorUtils.colorType) {
            1 -> R.color.ct_icon_red
            2 -> R.color.color_L1_2
            3 -> R.color.color_L1
            else -> R.color.color_L1
        }
    } else {
        when (MarketColorUtils.colorType) {
            1 -> R.color.ct_icon_green
            2 -> R.color.color_P1_2
            3 -> R.color.color_P1_3
            else -> R.color.color_P1
        }
    }
}

fun getInverseIconColor(): Int {
    return if (MarketColorUtils.colorMode == 0) {
        when (MarketColorUtils.colorType) {
            1 -> R.color.ct_icon_green
            2 -> R.color.color_P1_2
            3 -> R.color.color_P1_3
            else -> R.color.color_P1
        }
    } else {
        when (MarketColorUtils.colorType) {
            1 -> R.color.ct_icon_red
            2 -> R.color.color_L1_2
            3 -> R.color.color_L1
            else -> R.color.color_L1
        }
    }
}

/**
 * Same mapping as getIconColor, but colorType 1 uses the text-specific colors.
 */
fun getTextColor(): Int {
    return if (MarketColorUtils.colorMode == 0) {
        when (MarketColorUtils.colorType) {
            1 -> R.color.ct_text_red;2 -> R.color.color_L1_2; 3 -> R.color.color_L1; else -> R.color.color_L1
        }
    } else {
        when (MarketColorUtils.colorType) {
            1 -> R.color.ct_text_green;2 -> R.color.color_P1_2; 3 -> R.color.color_P1_3; else -> R.color.color_P1
        }
    }
}

fun getInverseTextColor(): Int {
    return if (MarketColorUtils.colorMode == 0) {
        when (MarketColorUtils.colorType) {
            1 -> R.color.ct_text_green;2 -> R.color.color_P1_2; 3 -> R.color.color_P1_3; else -> R.color.color_P1
        }
    } else {
        when (MarketColorUtils.colorType) {
            1 -> R.color.ct_text_red; 2 -> R.color.color_L1_2; 3 -> R.color.color_L1; else -> R.color.color_L1
        }
    }
}

/**
 * Chooses a family by cM and direction: rising gives P colors and falling gives L colors. cM 2, 4,
 * 5 and 7 have their own levels, and any other value, 1 included, uses level 1. colorMode is not
 * read here. Example: cM 5, falling, colorType 2 gives color_L5_2; cM 3, rising, colorType 3 gives
 * color_P1_3.
 */
fun getLevelColor(cM: Int, isRise: Boolean): Int {
    // Only cM 4 returns here; every other value continues to the second when.
    when (cM) {
        4 -> {
            if (isRise) {
                return when (MarketColorUtils.colorType) {
                    1 -> R.color.color_P4_1
                    2 -> R.color.color_P4_2
                    3 -> R.color.color_P4_3
                    else -> R.color.color_P4
                }
            } else {
                return when (MarketColorUtils.colorType) {
                    1 -> R.color.color_L4_1
                    2 -> R.color.color_L4_2
                    // For falling colors, colorType 3 and unknown types share the base level
                    // color.
                    3 -> R.color.color_L4
                    else -> R.color.color_L4
                }
            }
        }
        else -> {}
    }
    return when (cM) {
        5 -> {
            if (isRise) {
                return when (MarketColorUtils.colorType) {
                    1 -> R.color.color_P5_1
                    2 -> R.color.color_P5_2
                    3 -> R.color.color_P5_3
                    else -> R.color.color_P5
                }
            } else {
                return when (MarketColorUtils.colorType) {
                    1 -> R.color.color_L5_1
                    2 -> R.color.color_L5_2
                    3 -> R.color.color_L5
                    else -> R.color.color_L5
                }
            }
        }
        7 -> {
            if (isRise) {
                return when (MarketColorUtils.colorType) {
                    1 -> R.color.color_P7_1
                    2 -> R.color.color_P7_2
                    3 -> R.color.color_P7_3
                    else -> R.color.color_P7
                }
            } else {
                return when (MarketColorUtils.colorType) {
                    1 -> R.color.color_L7_1
                    2 -> R.color.color_L7_2
                    3 -> R.color.color_L7
                    else -> R.color.color_L7
                }
            }
        }
        2 -> {
            if (isRise) {
                return when (MarketColorUtils.colorType) {
                    1 -> R.color.color_P2_1
                    2 -> R.color.color_P2_2
                    3 -> R.color.color_P2_3
                    else -> R.color.color_P2
                }
            } else {
                return when (MarketColorUtils.colorType) {
                    1 -> R.color.color_L2_1
                    2 -> R.color.color_L2_2
                    3 -> R.color.color_L2
                    else -> R.color.color_L2
                }
            }
        }
        else -> {
            if (isRise) {
                when (MarketColorUtils.colorType) {
                    1 -> R.color.color_P1_1
                    2 -> R.color.color_P1_2
                    3 -> R.color.color_P1_3
                    else -> R.color.color_P1
                }
            } else {
                when (MarketColorUtils.colorType) {
                    1 -> R.color.color_L1_1
                    2 -> R.color.color_L1_2
                    3 -> R.color.color_L1
                    else -> R.color.color_L1
                }
            }
        }
    }
}

/**
 * Resolves color, a resource ID, against the top activity or, if there is none, the application.
 * It then applies each alpha fraction in order to form the gradient stops. Example: alphas [1,
 * 0.5, 0] on 0xFF112233 give 0xFF112233, 0x7F112233 and 0x00112233 along direction.
 */
fun createGradientDrawable(color: Int, alpha: List<Number>, direction: GradientDrawable.Orientation): GradientDrawable {
    val context = ActivityStackManager.getInstance().topActivity ?: BaseApplication.instance
    val baseColor = ContextCompat.getColor(context, color)
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        with(alpha) {
            map { baseColor.withAlpha(it.toFloat()) }
        }.toIntArray().also { setColors(it) }
        orientation = direction
        cornerRadius = 0f
    }
}

/**
 * Replaces the top byte with alpha times 255, truncated and clamped to 0..255, and keeps RGB.
 * Example: 1.2 gives 306, which clamps to 255; -0.1 gives -25, which clamps to 0.
 */
fun Int.withAlpha(alpha: Float): Int {
    val alphaValue = (alpha * 255).toInt().coerceIn(0, 255)
    return (this and 0x00FFFFFF) or (alphaValue shl 24)
}

/**
 * color is a resource ID resolved as in createGradientDrawable. cornerRadius applies to all four
 * corners, and size, when given, sets the intrinsic width and height.
 */
fun createShapeDrawable(
    shape: Int = GradientDrawable.RECTANGLE,
    color: Int,
    cornerRadius: Float = 0f, // 统一圆角（px）
    size: Pair<Int, Int>? = null // width 和 height，单位 px
): GradientDrawable {
    val stroke = dimenToPixelSize(R.dimen.base1dp)
    val context = ActivityStackManager.getInstance().topActivity ?: BaseApplication.instance
    return GradientDrawable().apply {
        this.shape = shape // 设置形状，例如 GradientDrawable.RECTANGLE 或 GradientDrawable.OVAL
        this.setColor(ContextCompat.getColor(context, color))
        // The eight values are x and y radii for each corner: top-left, top-right, bottom-right,
        // then bottom-left.
        this.cornerRadii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        )
        if (size != null) {
            setSize(size.first, size.second)
        }
    }
}

/**
 * Both colors are color ints, not resource IDs. The border is drawn only when borderColor and
 * borderWidth are both non-null, so the default call draws no border; the 1dp default width is
 * computed on each call.
 */
fun createBorderedDrawable(
    @ColorInt backgroundColor: Int,
    @ColorInt borderColor: Int? = null,
    borderWidth: Int? = dimenToPixelSize(R.dimen.base1dp),
    cornerRadius: Float
): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(backgroundColor)
        if (borderWidth != null && borderColor != null) {
            setStroke(borderWidth, borderColor)
        }
        this.cornerRadius = cornerRadius
    }
}
