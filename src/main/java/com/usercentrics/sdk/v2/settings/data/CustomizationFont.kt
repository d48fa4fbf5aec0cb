/*
 * Serializable font settings; a family or size missing from the input defaults to null.
 */
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

@Serializable
data class CustomizationFont(
    val family: String? = null,
    val size: Int? = null,
)
