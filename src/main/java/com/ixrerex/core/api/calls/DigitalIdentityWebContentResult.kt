/*
 * Pairs a request URL with the HTML content returned for it.
 */
package com.ixrerex.core.api.calls

data class DigitalIdentityWebContentResult(
    val requestUrl: String,
    val html: String
)
