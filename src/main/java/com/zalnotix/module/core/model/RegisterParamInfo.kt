/*
 * Serializable registration parameters: a type and an optional invite code.
 */
package com.zalnotix.module.core.model

import java.io.Serializable

data class RegisterParamInfo(
    var registerType: String,
    var inviteCode: String?
) : Serializable {
}
