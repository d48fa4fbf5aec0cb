/*
 * Times a GET to the host's ping endpoint, trying once per entry of vm.retryCounts and using that
 * entry as the attempt's timeout in seconds. The first successful response returns at once with
 * its elapsed time. If no attempt succeeds, a net-check event is tracked and the entity from the
 * last completed response is returned, or the initial unsuccessful one if none completed.
 */
package com.zalnotix.app.splash.vm

import analytics.EventTracker
import com.ft.sdk.FTAutoTrack
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.model.PingNetEntity
import java.util.concurrent.TimeUnit
import com.zalnotix.module.core.utils.addCommonHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import app.util.NetworkUtils

class PingHostCoroutine(
    private val partialHost: String,
    private val vm: SplashDataVM
) {
    suspend operator fun invoke(): PingNetEntity {
        val pingPath = "v1/cms/ping"
        val middle = if ("globalProd".lowercase().contains("demo")) "http://demo-app" else "https://app"
        val baseUrl = "https://app.service.example".substringBefore(".", middle) + "." + partialHost
        val v1_url = "$baseUrl/api/$pingPath"

        // Returned as is when every attempt throws: time 0, success false.
        var result = PingNetEntity(baseUrl, partialHost, 0, false)

        var exception: Exception? = null

        vm.retryCounts.forEach { retryCount ->
            val attemptTimeoutMs = TimeUnit.SECONDS.toMillis(retryCount.toLong()).toInt()
            try {
                val start = System.currentTimeMillis()
                // A new client is built per attempt so that connect, read, write and whole-call
                // timeouts all equal this attempt's retryCount seconds.
                var okHttpClient = OkHttpClient.Builder().apply {
                    connectTimeout(retryCount.toLong(), TimeUnit.SECONDS)
                    readTimeout(retryCount.toLong(), TimeUnit.SECONDS)
                    writeTimeout(retryCount.toLong(), TimeUnit.SECONDS)
                    callTimeout(retryCount.toLong(), TimeUnit.SECONDS)
                }.run {
                    FTAutoTrack.trackOkHttpBuilder(this)
                }

                val request = Request.Builder().run {
                    addCommonHeaders(this)

                    method("GET", null)

                    url(v1_url)
                    FTAutoTrack.trackRequestBuilder(this)
                }

                // use closes the response. The elapsed time counts from before the client was
                // built, so it includes setup as well as the network call.
                FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request)).use {
                    val time = System.currentTimeMillis() - start
                    val success = it.isSuccessful
                    result = PingNetEntity(baseUrl, partialHost, time.toInt(), success).apply {
                        checkTimeoutMs = attemptTimeoutMs
                    }
                    // Non-local return from invoke; an unsuccessful response only overwrites
                    // result and the loop moves to the next timeout.
                    if (success) return result
                }
            } catch (ex: Exception) {
                // Only the last thrown exception is kept, and it feeds the event label below.
                exception = ex
                val err = ThrowableMessages.getCodeAndMessage(ex)
                err.second.toString()
            }
        }

        // The label is "disconnect" when no network is available, "block:<message>" when some
        // attempt threw, and plain "block" when every attempt got an unsuccessful response.
        val method = if (NetworkUtils.isNetworkAvailable()) (exception?.let {
            "block:${ThrowableMessages.getCodeAndMessage(it).second}"
        } ?: "block") else "disconnect"
        method.let {
            EventTracker.trackNetCheck(partialHost, "check_host", it)
        }
        return result
    }
}
