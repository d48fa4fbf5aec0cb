/*
 * Serializable record of one feature: id, name, description and illustration strings.
 */
package com.usercentrics.sdk.services.tcf.interfaces

import kotlinx.serialization.Serializable

@Serializable
data class TCFFeature(
    val purposeDescription: String,
    val illustrations: List<String>,
    val id: Int,
    val name: String
)
