/*
 * Holds whether email and mobile two-factor checks are on; both default to off.
 */
package com.zalnotix.module.user.setting.security.model

data class Security2FAStatus(
    var enableEmail2Fa: Boolean = false,
    var enableMobile2Fa: Boolean = false
)
