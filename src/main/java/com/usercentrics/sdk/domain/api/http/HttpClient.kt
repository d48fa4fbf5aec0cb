/*
 * Declares the raw transport: POST yields the body text, GET a full HttpResponse, with
 * insertion-ordered headers.
 */
package com.usercentrics.sdk.domain.api.http

internal interface HttpClient {

    fun postRequest(url: String, bodyData: String, headers: LinkedHashMap<String, String>): String

    fun getRequest(url: String, headers: LinkedHashMap<String, String>): HttpResponse

}
