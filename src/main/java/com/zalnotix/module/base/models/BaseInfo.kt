/*
 * A generic response holder for a value with cache, success and error data; Gson fills
 * isSuccessful from the JSON key "success".
 */
package com.zalnotix.module.base.models

import com.google.gson.annotations.SerializedName

data class BaseInfo<T>(
    var value: T? = null,
    var isCache: Boolean = false,
    var errCode: Int = 0,
    @SerializedName("success")
    var isSuccessful: Boolean = false,
    var message: String? = "",
    var throwable: Throwable? = null,
) {
    val isLoginTimeOut: Boolean
        get() = errCode == 2

}
