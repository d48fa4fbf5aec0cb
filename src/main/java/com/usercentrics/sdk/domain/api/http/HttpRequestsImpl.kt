/*
 * Wraps an HttpClient so each request gets a User-Agent header built from device info. The
 * blocking methods refuse the main thread, merge headers and delegate to the client. The async
 * methods dispatch those blocking calls and route the result or failure to the callbacks.
 */
package com.usercentrics.sdk.domain.api.http

import android.os.Looper
import com.usercentrics.sdk.ui.userAgent.UserAgentProvider
import com.usercentrics.sdk.v2.async.dispatcher.Dispatcher
import com.usercentrics.sdk.v2.consent.api.SaveSuccessCallback
import com.usercentrics.sdk.v2.consent.service.ConsentErrorCallback

internal class HttpRequestsImpl(
    private val httpClient: HttpClient,
    private val userAgentProvider: UserAgentProvider,
    private val disptacher: Dispatcher
) : HttpRequests {

    override fun getRequest(url: String, headers: Map<String, String>?): HttpResponse {
        // The async variants call this method inside the dispatched block, so this check runs
        // there too: a blocking request must not run on the main thread.
        check(Looper.myLooper() != Looper.getMainLooper())
        val headersBuilder = buildHeaders(headers)
        return httpClient.getRequest(url, headersBuilder)
    }

    override fun postRequest(url: String, bodyData: String, headers: Map<String, String>?): String {
        check(Looper.myLooper() != Looper.getMainLooper())
        val headersBuilder = buildHeaders(headers)
        return httpClient.postRequest(url, bodyData, headersBuilder)
    }

    override fun getRequestAsync(
        url: String,
        onSuccess: (HttpResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Null headers mean async GETs send only the generated User-Agent.
        val deferred = disptacher.dispatch { getRequest(url, null) }
        deferred.onSuccess { onSuccess(it) }
        deferred.onFailure { onError(it) }
    }

    override fun postConsentRequest(
        url: String,
        bodyData: String,
        headers: Map<String, String>?,
        onSuccess: SaveSuccessCallback,
        onError: ConsentErrorCallback
    ) {
        val deferred = disptacher.dispatch { postRequest(url, bodyData, headers) }
        deferred.onSuccess { onSuccess(it) }
        deferred.onFailure { onError(it) }
    }

    private fun buildHeaders(headers: Map<String, String>?): LinkedHashMap<String, String> {
        val userAgentInfo = userAgentProvider.getUserAgentInfo()
        // For example, model A1, OS Android 14, browser W 1, engine E 2 and mobile give
        // "Mobile/A1/Android/14/W/1/E/2/M"; when not mobile, the empty last element leaves a
        // trailing "/".
        val userAgent = listOf(
            "Mobile",
            userAgentInfo.model,
            userAgentInfo.osName,
            userAgentInfo.osVersion,
            userAgentInfo.browserName,
            userAgentInfo.browserVersion,
            userAgentInfo.engine,
            userAgentInfo.engineVersion,
            if (userAgentInfo.isMobile) "M" else ""
        ).joinToString("/")
        // User-Agent is inserted first, so it leads the map; a caller header with the same key
        // replaces its value but keeps that first position.
        val mapBuilder = linkedMapOf("User-Agent" to userAgent)
        headers?.forEach {
            mapBuilder[it.key] = it.value
        }
        return mapBuilder
    }
}
