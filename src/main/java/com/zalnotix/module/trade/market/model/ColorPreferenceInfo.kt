package com.zalnotix.module.trade.market.model

import com.zalnotix.module.core.constants.PreferenceType

/**
 * 颜色偏好.
 */
data class ColorPreferenceInfo(
        val preferenceType: PreferenceType,
        var isChecked: Boolean
)
