/*
 * Bundles a backend URL with its aleKeyId and alePublicKey values.
 */
package com.ixrerex.core.network

data class BackendSettings(
    val url: String,
    val aleKeyId: String,
    val alePublicKey: String
)
