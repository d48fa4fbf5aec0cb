/*
 * Carries a download's HTTP status, reported content length and body stream.
 */
package com.ixrerex.core.network

import java.io.InputStream

data class DownloadResponse(
    val code: Int,
    val length: Int,
    val stream: InputStream
)
