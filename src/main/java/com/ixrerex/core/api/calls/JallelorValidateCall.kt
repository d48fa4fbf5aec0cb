package com.ixrerex.core.api.calls

import com.ixrerex.commons.log.Log
import com.ixrerex.commons.obfuscate.StringDeobfuscator
import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.models.JallelorTokenModel
import com.ixrerex.core.models.JallelorValidateModel
import com.ixrerex.core.network.ApiCallSettings
import com.ixrerex.core.network.ApiConfig
import com.ixrerex.core.network.BaseApiCall
import org.json.JSONObject

/**
 * ApiCall that sends the stored Jallelor token for validation.
 */
class JallelorValidateCall(
    apiCallSettings: ApiCallSettings,
    apiCallDataModel: ApiCallDataModel<*>
) : BaseApiCall(apiCallSettings, apiCallDataModel) {

    /**
     * Create and return the request String (plain-text)
     *
     * @return request (String)
     */
    @Throws(Exception::class)
    override fun getRequest(): String {
        // Try to retrieve params used for communication with backend.
        if (!apiCallSettings.dataManager.has(JallelorTokenModel::class.java)) {
            throw IllegalStateException("jallelorTokenModel not available!")
        }
        val jallelorTokenModel = apiCallSettings.dataManager.get(
            JallelorTokenModel::class.java
        )

        // Create json with requestParams to be passed as request.
        val request = JSONObject()

        request.put("token", jallelorTokenModel.token)

        return request.toString()
    }

    /**
     * Return the URI path for the specific call
     *
     * @return URI (String)
     */
    override fun getUri(): String =
        ApiConfig.apiBaseUrl + StringDeobfuscator.deobfuscate(byteArrayOf(), -115293174980108824L)

    /**
     * Parse response string, via JallelorValidateModel, and store it into DataManager.
     *
     * @param plainTextAnswer (String)
     * @return JallelorValidateModel object
     */
    override fun parseResponse(plainTextAnswer: String): JallelorValidateModel? {
        if (plainTextAnswer.isEmpty()) return null

        var result: JallelorValidateModel? = null
        try {
            result = JallelorValidateModel.fromString(plainTextAnswer)
            apiCallSettings.dataManager.put(JallelorValidateModel::class.java, result)
        } catch (e: Exception) {
            Log.w(TAG, "Exception", e)
            return null
        }
        return result
    }

}
