/*
 * Holds one margin-call alert level with its selection flag, and maps the level to a pair of title
 * and description strings.
 */
package com.zalnotix.module.user.message.notifications.model

import android.content.Context
import com.zalnotix.module.user.R
import kotlin.Pair

data class MarginCallItemInfo(var degree: Int = 0, var isSelected: Boolean = false) {

    fun getDegreePair(context: Context): Pair<String, String> {
        // Degree 1 maps to the medium strings and 2 to the height strings, while 0, the default,
        // or any other value falls back to the low strings.
        return when (degree) {
            1 -> Pair(
                context.getString(R.string.setting_money_medium),
                context.getString(R.string.setting_money_medium_desc)
            )
            2 -> Pair(
                context.getString(R.string.setting_money_height),
                context.getString(R.string.setting_money_height_desc)
            )
            else -> Pair(
                context.getString(R.string.setting_money_low),
                context.getString(R.string.setting_money_low_desc)
            )
        }
    }

    /**
     * Only degree 2 counts as recommended.
     */
    fun isRecommendDegree() = degree == 2

}
