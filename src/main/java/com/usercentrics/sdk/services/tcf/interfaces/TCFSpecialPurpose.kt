/*
 * Serializable record of one special purpose: id, name, description and illustration texts.
 */
package com.usercentrics.sdk.services.tcf.interfaces

import kotlinx.serialization.Serializable

@Serializable
data class TCFSpecialPurpose(
    val purposeDescription: String,
    val illustrations: List<String>,
    val id: Int,
    val name: String
)
