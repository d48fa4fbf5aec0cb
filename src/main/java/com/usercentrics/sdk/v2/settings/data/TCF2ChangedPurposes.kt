/*
 * Carries three lists of integer purpose ids, decoded with kotlinx serialization.
 */
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

/**
 * Absent fields decode to empty lists.
 */
@Serializable
internal data class TCF2ChangedPurposes(
    val purposes: List<Int> = listOf(),
    val legIntPurposes: List<Int> = listOf(),
    val notAllowedPurposes: List<Int> = listOf()
)
