/*
 * Serializable data pairing a settings id with a noShow flag; it holds no logic.
 */
package com.usercentrics.sdk.v2.ruleset.data

import kotlinx.serialization.Serializable

@Serializable
data class DefaultGeoRule(
    val settingsId: String,
    val noShow: Boolean
)
