/*
 * Holds an account status code and decides from its text whether the account is normal.
 */
package com.zalnotix.module.trade.agreement.model

data class AccountCheckInfo(
    val statusCode: String
) {
    fun isNormal(): Boolean {
        // 用户服务没返回或者跟normal开头的字符串则认为账号正常
        return if (statusCode.isNullOrEmpty()){
            true
        }else{
            // Case is ignored, so "normalUser" counts as normal.
            statusCode.startsWith("Normal",true)
        }
    }
}
