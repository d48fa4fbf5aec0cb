/*
 * Serializable record holding a TC string, an AC string and the integer IDs of disclosed vendors.
 */
package com.usercentrics.sdk.models.common

import kotlinx.serialization.Serializable

@Serializable
internal data class UserSessionDataTCF(
    val tcString: String,
    val vendorsDisclosed: List<Int>,
    val acString: String
)
