// Stand-in for the ixrerex SDK's backend call descriptions and answer models.
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.network.ApiCall
import org.json.JSONObject

/** Which call to make ([call] has a (ApiCallSettings, ApiCallDataModel) constructor) and its input; [T] is the answer's type. */
class ApiCallDataModel<T>(val call: Class<out ApiCall>, val data: Map<String, Any?> = emptyMap())

@PersistWith("AuthenticationModel")
data class AuthenticationModel(val token: String = "") : StaticModel {
    companion object {
        @JvmStatic
        fun fromString(text: String) = AuthenticationModel(JSONObject(text).optString("token"))
    }
}

@PersistWith("JallelorTokenModel")
data class JallelorTokenModel(val token: String = "") : StaticModel {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = JallelorTokenModel(json.optString("token"))
    }
}

@PersistWith("JallelorValidateModel")
data class JallelorValidateModel(val valid: Boolean = false, val answer: String = "") : StaticModel {
    companion object {
        @JvmStatic
        fun fromString(text: String) = JallelorValidateModel(JSONObject(text).optBoolean("valid"), text)
    }
}

@PersistWith("DigitalIdentityEidasModel")
data class DigitalIdentityEidasModel(val url: String = "") : StaticModel {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = DigitalIdentityEidasModel(json.optString("url"))
    }
}
