package com.zalnotix.module.user.mine.model

/**
 * Both fields are nullable and mutable.
 */
data class AccountCloseInfo(
    var status: String?,
    var expiredTime: String?
)
