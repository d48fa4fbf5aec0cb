package com.zalnotix.module.user.login.model

/**
 * 第三方账号信息
 */
class ThirdInfo(
    var mode: String? = null,
    var isNew: Boolean = false,
    var name: String? = null,
    var email: String? = null,
    var verAccount: String,
    var enableEmail2Fa: Boolean = false,
    var enableMobile2Fa: Boolean = true,
    var token: String
)
