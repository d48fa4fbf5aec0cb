/*
 * Carries extra choices made while opening an account, as a Serializable data class, and resolves
 * nationality with a caller-supplied fallback when none was chosen.
 */
package com.zalnotix.module.user.login.model

import java.io.Serializable

/**
 * 开户时的一些额外信息
 */
data class OpenLiveCountryInfo(
    var nationalityCode: String = "", //所选择的国籍
    var baseCurrencyCode: String = "", //所选择的基础货币代码
    var secondNationalityCode: String = "",//第二国籍
    var inviteCode: String = "", //开户时使用的邀请码
    var agreeReceiveNotification: Boolean = true //是否同意接受通知
) : Serializable {

    fun getNationalCode(code: String): String {
        // An empty nationalityCode, the default, returns the argument: with "" and code "AB", the
        // result is "AB".
        return if (nationalityCode.isEmpty()) {
            code
        } else {
            nationalityCode
        }
    }
}
