package com.zalnotix.module.core.constants

import com.zalnotix.module.core.R

/**
 * The rise/fall colour palettes of the quotation settings. The ordinal is what is stored as
 * MarketColorUtils.colorType ("record_color_type"), so the order must not change.
 */
enum class PreferenceType(val resId: Int) {
    CLASSIC(R.string.classic_colors),
    VIBRANT(R.string.vibrant_colors),
    VISION_DISORDER(R.string.color_vision_disorder),
    RED_BLUE(R.string.red_blue_colors)
}
