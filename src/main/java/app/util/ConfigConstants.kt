package app.util

import ci.AppConfig
import ei.ThemeResources

/**
 * DEFAULT_VALUE is a JVM static field, readable from Java without a companion.
 */
object ConfigConstants {
    @JvmField
    val DEFAULT_VALUE = 0

    init {
        // Referenced so that their classes get initialized.
        AppConfig.PING_INTERVAL_SECONDS.javaClass
        val chartRedColorA: Int? = ThemeResources.ThemeColors.CHART_RED_COLOR_A
    }
}
