/*
 * Declares the request API: blocking GET and POST with optional headers, an async GET reporting
 * through lambdas, and an async consent POST reporting through the consent save and error callback
 * types.
 */
package com.usercentrics.sdk.domain.api.http

import com.usercentrics.sdk.v2.consent.api.SaveSuccessCallback
import com.usercentrics.sdk.v2.consent.service.ConsentErrorCallback

interface HttpRequests {
    fun getRequest(url: String, headers: Map<String, String>?): HttpResponse

    fun postRequest(url: String, bodyData: String, headers: Map<String, String>?): String

    fun getRequestAsync(
        url: String,
        onSuccess: (HttpResponse) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun postConsentRequest(
        url: String,
        bodyData: String,
        headers: Map<String, String>?,
        onSuccess: SaveSuccessCallback,
        onError: ConsentErrorCallback
    )
}
