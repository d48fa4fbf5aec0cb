package com.ixrerex.core.api.calls

import com.ixrerex.commons.log.Log
import com.ixrerex.commons.obfuscate.StringDeobfuscator
import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.models.JallelorTokenModel
import com.ixrerex.core.network.ApiCallSettings
import com.ixrerex.core.network.ApiConfig
import com.ixrerex.core.network.BaseApiCall
import org.json.JSONObject

/**
 * ApiCall used to receive an Jallelor token.
 */
class JallelorTokenCall(
    apiCallSettings: ApiCallSettings,
    apiCallDataModel: ApiCallDataModel<*>
) : BaseApiCall(apiCallSettings, apiCallDataModel) {

    /**
     * Create and return the request String (plain-text)
     *
     * @return request (String)
     */
    @Throws(Exception::class)
    override fun getRequest(): String = ""

    /**
     * Return the URI path for the specific call
     *
     * @return URI (String)
     */
    override fun getUri(): String =
        ApiConfig.apiBaseUrl + StringDeobfuscator.deobfuscate(byteArrayOf(), -2944676074839603816L)

    /**
     * Parse response string, via JallelorTokenModel, and store it into DataManager.
     *
     * @param plainTextAnswer (String)
     * @return JallelorTokenModel object
     */
    override fun parseResponse(plainTextAnswer: String): JallelorTokenModel? {
        if (plainTextAnswer.isEmpty()) return null

        var result: JallelorTokenModel? = null
        try {
            result = JallelorTokenModel.fromJson(JSONObject(plainTextAnswer))
            apiCallSettings.dataManager.put(JallelorTokenModel::class.java, result)
        } catch (e: Exception) {
            Log.w(TAG, "Exception", e)
            return null
        }
        return result
    }

}
