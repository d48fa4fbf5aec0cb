package com.zalnotix.module.core.utils.track

/**
 * Function object so a String callback can set AdjustTracker.network directly.
 */
internal object NetworkSetter : (String) -> Unit {
    override operator fun invoke(s: String) {
        AdjustTracker.network = s
    }
}
