/*
 * Reads JSON into objects through one shared Gson instance, either a single object from a String
 * or stream or a List of a given element class. Each parse runs as a block passed to ignoreErrorTo
 * with null, so the nullable result is what callers get back.
 */
package com.zalnotix.easybridge.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

object GsonUtils {
    private var gson: Gson = Gson()

    fun <T> fromJson2ListIgnoreException(gsonString: String, classOfT: Class<T>): List<T>? {
        return ignoreErrorTo(null) {
            // TypeToken.getParameterized builds the runtime type List<classOfT>, so Gson creates
            // elements of classOfT rather than generic maps.
            gson.fromJson<List<T>>(
                gsonString,
                TypeToken.getParameterized(List::class.java, classOfT).type
            )
        }
    }

    @JvmStatic
    fun <T> fromJsonIgnoreException(
        json: String,
        classOfT: Class<T>
    ): T? {
        return ignoreErrorTo(null) {
            gson.fromJson(json, classOfT)
        }
    }

    @JvmStatic
    fun <T> fromJsonIgnoreException(
        json: InputStream,
        typeOfT: Class<T>
    ): T? {

        // The readers live outside the block so they can still be passed to closeQuietly after it
        // returns, even if parsing stops partway.
        var reader: InputStreamReader? = null
        var bufferedReader: BufferedReader? = null
        val result = ignoreErrorTo(null) {
            reader = InputStreamReader(json)
            bufferedReader = BufferedReader(reader)
            gson.fromJson<T>(bufferedReader, typeOfT)
        }
        closeQuietly(reader)
        closeQuietly(bufferedReader)
        return result
    }

}
