/*
 * Gives registration defaults: USD, email registration, and Vietnam with calling code 84. Each
 * field is a var, so every default can be replaced.
 */
package com.zalnotix.module.core.config.model

import com.zalnotix.module.core.constants.RegisterType

data class RegisterDefaultInfo(
    var baseCurrency: String = "USD",
    var registerMethod: RegisterType = RegisterType.REGISTER_EMAIL,
    var callingCode: String = "84",
    var nationalCode: String = "VN",
    var nationalName: String = "Vietnam",
)
