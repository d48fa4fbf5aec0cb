// Stand-in for the ixrerex SDK's backend calls: a call POSTs its request to its uri and hands the parsed answer to its subscribers.
package com.ixrerex.core.network

import com.ixrerex.core.model.Subscriber
import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.persistence.DataManager
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

/** Where the backend is; a placeholder host until the app sets one. */
object ApiConfig {
    @JvmStatic
    var apiBaseUrl: String = "https://api.ixrerex.example/"
}

open class ApiCallSettings(val dataManager: DataManager, val timeoutMs: Int = 30000)

abstract class ApiCall(val apiCallDataModel: ApiCallDataModel<*>) : Callable<Any?> {
    private val subscribers = CopyOnWriteArrayList<Subscriber<Any>>()

    fun add(subscriber: Subscriber<Any>) {
        subscribers += subscriber
    }

    protected fun publishResult(result: Any) = subscribers.forEach { it.onResult(result) }

    protected fun publishError(error: Throwable) = subscribers.forEach { it.onError(error) }
}

abstract class BaseApiCall(protected val apiCallSettings: ApiCallSettings, apiCallDataModel: ApiCallDataModel<*>) :
    ApiCall(apiCallDataModel) {
    protected val TAG: String = javaClass.simpleName

    /** The body to send; null for a GET. */
    @Throws(Exception::class)
    abstract fun getRequest(): String?

    abstract fun getUri(): String

    abstract fun parseResponse(plainTextAnswer: String): Any?

    open fun getHeaders(): Map<String, String> = mapOf("Accept" to "application/json")

    override fun call(): Any? = try {
        val body = getRequest()
        val connection = URL(getUri()).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = apiCallSettings.timeoutMs
            connection.readTimeout = apiCallSettings.timeoutMs
            getHeaders().forEach { (k, v) -> connection.setRequestProperty(k, v) }
            if (body != null) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code for ${getUri()}")
            val answer = connection.inputStream.bufferedReader().use { it.readText() }
            parseResponse(answer)?.also { publishResult(it) }
                ?: throw IOException("No result in the answer of ${getUri()}")
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        publishError(e)
        null
    }
}
