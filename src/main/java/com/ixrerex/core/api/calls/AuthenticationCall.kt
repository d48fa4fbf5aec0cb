/*
 * Defines an API call that sends an empty request to a fixed path under ApiConfig.apiBaseUrl and
 * turns the plain-text answer into an AuthenticationModel.
 */
package com.ixrerex.core.api.calls

import com.ixrerex.commons.obfuscate.StringDeobfuscator
import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.models.AuthenticationModel
import com.ixrerex.core.network.ApiCallSettings
import com.ixrerex.core.network.ApiConfig
import com.ixrerex.core.network.BaseApiCall

class AuthenticationCall(
    apiCallSettings: ApiCallSettings,
    apiCallDataModel: ApiCallDataModel<*>
) : BaseApiCall(apiCallSettings, apiCallDataModel) {

    @Throws(Exception::class)
    override fun getRequest(): String = ""
    /**
     * The path is decoded again each time getUri runs, and the result is appended to the base URL
     * read at that moment.
     */
    override fun getUri(): String =
        ApiConfig.apiBaseUrl + StringDeobfuscator.deobfuscate(byteArrayOf(), -3282894363905964772L)

    /**
     * Any exception from fromString propagates to the caller.
     */
    override fun parseResponse(plainTextAnswer: String): AuthenticationModel =
        AuthenticationModel.fromString(plainTextAnswer)

}
