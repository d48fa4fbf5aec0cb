package com.zalnotix.module.core.upgrade.model

/**
 * APP升级信息数据.
 */
data class UpgradeInfo(
    val title: String?,
    val version: String?,
    val content: String?,
    val isForceUpdate: Boolean,
    val updatedPercent: String?,
    val downloadUrl: String?
)
