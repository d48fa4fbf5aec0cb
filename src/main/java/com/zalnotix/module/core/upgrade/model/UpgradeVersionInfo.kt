package com.zalnotix.module.core.upgrade.model

import com.zalnotix.easybridge.manager.model.PackageInfo

/**
 * App升级版本信息.
 */
data class UpgradeVersionInfo(
    val appId: String,
    val appType: String,
    val downloadUrl: String,
    val id: Int,
    val isForceUpdate: Boolean,
    val openAccountVersion: String,
    val sourceId: String,
    val version: String,
    val isH5OpenAccount: List<String>?,
    val h5: List<PackageInfo>?
)
