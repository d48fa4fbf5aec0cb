package com.zalnotix.module.user.login.model

/**
 * 账号信息
 */
data class LoginResultInfo(
    var failedTime: Int,
    var mode: String,
    var verAccount: String,
    var enableEmail2Fa: Boolean = false,
    var enableMobile2Fa: Boolean = true,
    var token: String
)
