// Stand-in for the Usercentrics consent SDK's answer to a GET request.
package com.usercentrics.sdk.domain.api.http

data class HttpResponse(val statusCode: Int, val body: String)
