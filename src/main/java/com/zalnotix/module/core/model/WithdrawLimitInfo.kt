package com.zalnotix.module.core.model

import java.math.BigDecimal

/**
 * 提现限额信息模型
 */
data class WithdrawLimitInfo(
    /** 最小提现金额 */
    var withdrawMinimum: BigDecimal,
    /** 证件认证状态：0未认证 1已认证 2认证中 -1认证失败 */
    var idNumberVerifyStatus: Int,
    /** 地址认证状态：0未认证 1已认证 2认证中 -1认证失败 */
    var addressVerifyStatus: Int
) {
    /** 证件认证是否成功 */
    val isIdVerified: Boolean
        get() = idNumberVerifyStatus == 1

    /** 证件认证是否待审核 */
    val isIdPending: Boolean
        get() = idNumberVerifyStatus == 2

    /** 证件认证是否失败 */
    val isIdFailed: Boolean
        get() = idNumberVerifyStatus == -1

    /** 证件是否未认证 */
    val isIdUnVerify: Boolean
        get() = idNumberVerifyStatus == 0

    /** 地址认证是否成功 */
    val isAddressVerified: Boolean
        get() = addressVerifyStatus == 1

    /** 地址认证是否待审核 */
    val isAddressPending: Boolean
        get() = addressVerifyStatus == 2

    /** 地址认证是否失败 */
    val isAddressFailed: Boolean
        get() = addressVerifyStatus == -1

    /** 地址是否未认证 */
    val isAddressUnVerify: Boolean
        get() = addressVerifyStatus == 0
}
