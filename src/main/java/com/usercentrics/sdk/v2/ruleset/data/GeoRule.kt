/*
 * Serializable data pairing a settings id with a list of location strings.
 */
package com.usercentrics.sdk.v2.ruleset.data

import kotlinx.serialization.Serializable

@Serializable
data class GeoRule(
    val settingsId: String,
    val locations: List<String>
)
