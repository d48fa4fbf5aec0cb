package com.zalnotix.module.core.constants

/**
 * The rise/fall colour palettes of the quotation settings. The ordinal is what is stored as
 * MarketColorUtils.colorType ("record_color_type"), so the order must not change.
 */
enum class PreferenceType {
    CLASSIC,
    VIBRANT,
    VISION_DISORDER,
    RED_BLUE
}
