package com.zalnotix.module.user.mine.model

/**
 * url and sensorViewId may be null, and both flags default to false.
 */
data class MineManagerInfo(
    val iconId: Int,
    val titleId: Int,
    val url: String?,
    val sensorViewId: String?,
    val isCardManage: Boolean = false,
    val showNativeTitle: Boolean = false
)
