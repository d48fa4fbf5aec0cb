// Stand-in for the ID-verification SDK's (com.ixrevan.sns) request for a fresh access token; null or empty means none.
package com.ixrevan.sns.core.data.listener

fun interface TokenExpirationHandler {
    fun onTokenExpired(): String?
}
