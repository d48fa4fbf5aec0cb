package com.zalnotix.module.core.model

import com.zalnotix.module.core.constants.VerificationValidity

/**
 * 验证状态模型
 */
class VerificationStatus(
    /** 验证类型标识 */
    var type: String = "",
    /** 当前验证状态 */
    var status: VerificationValidity = VerificationValidity.UNVERIFIED,
    /** 验证状态码 */
    var verifyCode: String = "",
    /** 验证提示文案 */
    var verifyMessage: String = ""
) {
    /** 当前验证是否已通过 */
    val isVerifyPass: Boolean
        get() = status == VerificationValidity.VALID
}
