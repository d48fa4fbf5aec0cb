/*
 * Pairs a usability flag, false by default, with optional ping results.
 */
package com.zalnotix.module.core.model

data class HostResult(
    var canUse: Boolean = false,
    var list: MutableList<PingNetEntity>? = null
)
