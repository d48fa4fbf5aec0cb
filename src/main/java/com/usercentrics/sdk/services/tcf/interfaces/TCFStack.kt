/*
 * Serializable stack record that refers to its purposes and special features only through lists of
 * integer ids.
 */
package com.usercentrics.sdk.services.tcf.interfaces

import kotlinx.serialization.Serializable

@Serializable
data class TCFStack(
    val description: String,
    val id: Int,
    val name: String,

    val purposeIds: List<Int>,
    val specialFeatureIds: List<Int>
)
