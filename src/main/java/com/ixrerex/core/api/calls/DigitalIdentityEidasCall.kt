/*
 * Defines an API call that sends a fixed JSON body with a redirect URL and shouldAppendToken set
 * to false. It authorizes the request with a bearer token taken from the data model and parses the
 * JSON answer into a DigitalIdentityEidasModel. The URI and headers are computed once in the
 * constructor, so later changes to the model's data or the base URL don't affect them.
 */
package com.ixrerex.core.api.calls

import com.ixrerex.commons.log.Log
import com.ixrerex.commons.obfuscate.StringDeobfuscator
import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.models.DigitalIdentityEidasModel
import com.ixrerex.core.network.ApiCallSettings
import com.ixrerex.core.network.ApiConfig
import com.ixrerex.core.network.BaseApiCall
import org.json.JSONObject

class DigitalIdentityEidasCall(
    apiCallSettings: ApiCallSettings,
    model: ApiCallDataModel<*>
) : BaseApiCall(apiCallSettings, model) {

    private val requestUri: String

    private val requestHeaders: Map<String, String>

    init {
        if (!model.data.containsKey("")) {
            throw IllegalArgumentException("JWT is missing in passed data")
        }

        requestUri = ApiConfig.apiBaseUrl + StringDeobfuscator.deobfuscate(byteArrayOf(), -5200821544876730208L)
        // Copies the base headers in their order, then overrides any existing Content-Type and
        // Authorization values.
        val newHeaders: MutableMap<String, String> = LinkedHashMap(super.getHeaders())
        newHeaders["Content-Type"] = "application/json"
        // If the stored value isn't a String, this cast throws ClassCastException from the
        // constructor.
        newHeaders["Authorization"] = "Bearer " + (apiCallDataModel.data[""] as String)
        requestHeaders = newHeaders
    }

    override fun getHeaders(): Map<String, String> = requestHeaders

    override fun getRequest(): String? {
        val json = JSONObject()
        json.put("redirectUrl", "eidas://ixrerex-digital-identity")
        json.put("shouldAppendToken", false)
        return json.toString()
    }

    override fun getUri(): String = requestUri

    override fun parseResponse(s: String): Any {
        // Malformed JSON is logged and yields a default model, so callers receive a model object
        // even on bad input.
        return try {
            DigitalIdentityEidasModel.fromJson(JSONObject(s))
        } catch (e: Exception) {
            Log.w(TAG, "Exception", e)
            DigitalIdentityEidasModel()
        }
    }

    companion object
}
