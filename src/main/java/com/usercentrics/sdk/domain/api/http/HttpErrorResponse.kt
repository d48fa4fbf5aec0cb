/*
 * Serializable error body whose message falls back to an empty default when the field is missing.
 */
package com.usercentrics.sdk.domain.api.http

import kotlinx.serialization.Serializable

@Serializable
internal data class HttpErrorResponse(
    val message: String? = ""
)
