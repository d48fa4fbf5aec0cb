/*
 * Rewrites every outgoing call with the stored session and device headers and, where needed, a
 * different host, runs it with per-request or configured timeouts, then reads the JSON body's
 * errCode to rewrite the body and react to session errors. Tokens found in response headers are
 * saved by persistResponseTokens after every proceed, so buildRequest picks them up on the next
 * attempt. The RequestHeaders store, KeyValueStore and one shared scheduler thread are the state
 * all calls share. Error 10006 drops the session token and resends once, 10008 and 10009 log the
 * user out, and 10010 signs in again under a lock before resending. OkHttp bodies can be read only
 * once, so each path that returns the first response wraps the already read text in a new body.
 */
package app.net

import android.text.TextUtils
import app.action.RequestHeaders2
import app.appinfo.RequestHeaders
import com.zalnotix.module.base.BaseApplication
import app.channel.CountryConfigManager
import app.config.NetworkConfig
import app.picker.PickerCache
import app.util.AppUtils
import app.util.KeyValueStore
import app.util.NetworkUtils
import app.camera.upload.FavouriteWatchlist
import events.NotificationUpdateEvent
import org.greenrobot.eventbus.EventBus
import locator.ServiceLocator2
import analytics.EventTracker
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.model.SystemError
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.core.utils.LocalPushUtils
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import event.LogoutEvent
import event.TimeoutWrapper
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class SessionInterceptor : Interceptor {

    /**
     * Error codes (besides 0, 200, 20005, 10007 and 10046) whose body keeps its "value" field.
     */
    @JvmField
    var ignoredErrorCodes: List<Int>? = emptyList()

    /**
     * Gets its result in three stages: send the rebuilt request with its timeouts, read and
     * rewrite the body by errCode, then pick a reply by errCode. Example: HTTP 200 with
     * {"errCode":10010} goes to reauthenticate, while HTTP 401 keeps errCode 0 and comes back with
     * its body as it was.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val innerChain = chain
        // buildRequest, not chain.request(), is what gets sent, so stored headers and host rules
        // apply before the timeouts are chosen.
        val request = buildRequest(innerChain)
        val url = request.url.toString()
        var future: Future<*>? = null
        val timeoutFlag = AtomicBoolean(false)

        val response = try {
            // Starts from the client's own timeouts; the global config or per-request headers then
            // override them.
            var callTimeout = innerChain.connectTimeoutMillis()
            var readTimeout = innerChain.readTimeoutMillis()
            var writeTimeout = innerChain.writeTimeoutMillis()
            val connectHeader = request.headers["CONNECT_TIMEOUT"]
            val readHeader = request.headers["READ_TIMEOUT"]
            val writeHeader = request.headers["WRITE_TIMEOUT"]
            // With retryEnabled, all three timeouts take timeoutMillis, so 5000 gives 5000 ms
            // each, and a watchdog on the shared scheduler cancels the whole call at that moment.
            // The timeout headers are then ignored.
            if (NetworkConfig.getInstance().retryEnabled) {
                callTimeout = NetworkConfig.getInstance().timeoutMillis
                readTimeout = callTimeout
                writeTimeout = callTimeout
                request.url.redact()
                // The watchdog covers only proceed, which returns once headers arrive; finally
                // cancels it before the body is read.
                future = timeoutExecutor2.schedule(
                    Runnable {
                        // The flag is set before the cancel, so the failure is read as a timeout.
                        timeoutFlag.set(true)
                        innerChain.call().cancel()
                    },
                    callTimeout.toLong(),
                    TimeUnit.MILLISECONDS
                )
            } else {
                // Without retryEnabled, a non-empty header wins; READ_TIMEOUT: 15000 sets a 15 s
                // read timeout. A non-numeric value throws NumberFormatException inside the try,
                // so it is tracked and rethrown like a network failure.
                if (!TextUtils.isEmpty(connectHeader)) callTimeout = connectHeader!!.toInt()
                if (!TextUtils.isEmpty(readHeader)) readTimeout = readHeader!!.toInt()
                if (!TextUtils.isEmpty(writeHeader)) writeTimeout = writeHeader!!.toInt()
            }
            // withConnectTimeout and its siblings return a new chain, so these settings apply only
            // to this proceed, not to the resends below, which use innerChain.
            innerChain.withConnectTimeout(callTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(request)
        } catch (e: Exception) {
            // A set flag means the watchdog cancelled the call. The cancellation error is then
            // replaced by a SocketTimeoutException that keeps it as cause and is also posted on
            // the EventBus.
            if (timeoutFlag.get()) {
                val timeoutException = SocketTimeoutException(
                    "Startup request timeout after ${NetworkConfig.getInstance().timeoutMillis}ms: ${request.url.redact()}"
                )
                timeoutException.initCause(e)
                request.url.redact()
                NetworkConfig.getInstance().connected = true
                EventBus.getDefault().post(TimeoutWrapper(request.url.redact(), NetworkConfig.getInstance().timeoutMillis, timeoutException))
                throw timeoutException
            }
            // Failures of CMS event calls are not reported as load failures; all others are
            // tracked with the code and message ThrowableMessages derives.
            if (!url.contains("/api/v3/cms/event")) {
                val errorPair = ThrowableMessages.getCodeAndMessage(e)
                // For an unknown host on the customer details call, the reported URL gets the
                // value of NetworkUtils.getNetworkState() appended after ",network:".
                val errorUrl = if (e is UnknownHostException && url.contains("customers/details/more")) {
                    "$url,network:${NetworkUtils.getNetworkState()}"
                } else {
                    url
                }
                EventTracker.trackAppLoadFail(errorPair.first as Int, errorUrl, errorPair.second as String)
            }
            // The original exception is rethrown, so callers still see the real failure type.
            throw e
        } finally {
            // Stops a watchdog that has not fired yet, so a call that finished in time is not
            // cancelled later; false means a watchdog already running is not interrupted.
            if (future != null) future.cancel(false)
        }

        // Tokens are saved before the body is examined, so error responses can still update the
        // session and remember-me tokens.
        persistResponseTokens(response)
        // string() consumes and closes the body; from here on bodyText is the only copy.
        var bodyText = response.body!!.string()

        // Extract errCode from JSON body
        var errCode = 0
        val httpCode = response.code
        // Only 2xx responses with a body are scanned. Any other status, a non-JSON body or an
        // errCode of 0 leaves errCode at 0, so the response falls through to the default branch.
        if (httpCode >= 200 && httpCode < 300 && bodyText.isNotEmpty()) {
            try {
                val json = JSONObject(bodyText)
                if (json.has("errCode") && json.getInt("errCode") != 0) {
                    errCode = json.getInt("errCode")
                }
            } catch (e: JSONException) {
                errCode = 0
            }
        }

        // Track certain auth-related errors
        if (errCode == 10006 || errCode == 10008 || errCode == 10009 || errCode == 10010 || errCode == 10021) {
            // These five session codes are reported with the request URL, as
            // {"code":10008,"url":"..."}, before any branch acts on them.
            val trackJson = JsonObject()
            val gsonErrCode: Int = errCode
            trackJson.add("code", JsonPrimitive(gsonErrCode))
            trackJson.addProperty("url", url)
            AnalyticsTracker.trackException(trackJson.toString())
        }

        // Drop the "value" field for most error codes
        if (errCode != 0 && errCode != 200 && errCode != 20005 && errCode != 10007) {
            // Every errCode except 0, 200, 20005, 10007, 10046 and those in ignoredErrorCodes
            // loses its value field, so {"errCode":10001,"msg":"x","value":{}} becomes
            // {"errCode":10001,"msg":"x"}. The session codes 10006, 10008, 10009 and 10010 lose it
            // too unless listed.
            if (!ignoredErrorCodes!!.contains(errCode)) {
                if (errCode != 10046) {
                    val parsed = JsonParser.parseString(bodyText)
                    val jsonObj = parsed.asJsonObject
                    val valueElement = jsonObj.remove("value")
                    bodyText = jsonObj.toString()
                }
            }
        }

        // For errCode 10007, wrap the value field as failedTime
        if (errCode == 10007) {
            // The substring test is only a quick check. The rewrite moves the old value under
            // failedTime, so {"errCode":10007,"value":1700} becomes
            // {"errCode":10007,"value":{"failedTime":1700}}, and a parse error leaves bodyText as
            // it was.
            if (bodyText.contains("value")) {
                try {
                    val parsed = JsonParser.parseString(bodyText)
                    val jsonObj = parsed.asJsonObject
                    val valueElement = jsonObj.get("value")
                    val removed = jsonObj.remove("value")
                    val wrapper = JsonObject()
                    wrapper.add("failedTime", valueElement)
                    jsonObj.add("value", wrapper)
                    bodyText = jsonObj.toString()
                } catch (e: Exception) {
                    // ignore parse error
                }
            }
        }

        // Build a summary of POST form params
        if (request.method == "POST") {
            val params = StringBuilder()
            val postBody = request.body
            if (postBody is FormBody) {
                for (i in 0 until postBody.size) {
                    params.append(postBody.encodedName(i)).append("=")
                        .append(postBody.encodedValue(i)).append(",")
                }
                if (params.isNotEmpty()) {
                    params.deleteCharAt(params.length - 1)
                }
            }
        }

        // Handle specific error codes
        when (errCode) {
            // The session token is cleared from the header cache and KeyValueStore, then the
            // request is rebuilt from the original and resent once. Its reply gets no errCode
            // check, so a second 10006 reaches the caller.
            10006 -> {
                // Remove session token and retry
                val headerCache = RequestHeaders.headerCache
                headerCache.remove("Session-Token")
                KeyValueStore.removeKey("Session-Token")
                val retryResponse = innerChain.proceed(buildRequest(innerChain))
                persistResponseTokens(retryResponse)
                return retryResponse.newBuilder().apply {
                    body(ResponseBody.create(retryResponse.body!!.contentType(), retryResponse.body!!.string()))
                }.build()
            }
            // Only the user provider's logout runs here, not the broader teardown in logoutUser
            // that 10009 triggers.
            10008 -> {
                // Log out user
                val provider = ServiceLocator2.getInstance().userProvider
                provider.logout()
                return response.newBuilder().apply {
                    body(ResponseBody.create(response.body!!.contentType(), bodyText))
                }.build()
            }
            10009 -> {
                // Full logout
                logoutUser()
                return response.newBuilder().apply {
                    body(ResponseBody.create(response.body!!.contentType(), bodyText))
                }.build()
            }
            // The Session-Token the failed request carried, or an empty string, lets
            // reauthenticate tell whether another call has already renewed the session.
            10010 -> {
                // Re-authenticate
                val sessionToken = request.headers["Session-Token"] ?: ""
                // The lock serializes re-sign-in across concurrent calls. Example: calls A and B
                // both fail with token T1; A signs in and stores T2, then B enters, sees that T2
                // differs from T1 and only resends.
                return synchronized(this) {
                    reauthenticate(innerChain, response, bodyText, sessionToken)
                }
            }
            // The parsed error is stored only when it has a value. The body goes back unchanged,
            // as 20005 is exempt from the value removal above.
            20005 -> {
                // Store system error
                val systemError = Gson().fromJson(bodyText, SystemError::class.java)
                if (systemError.value != null) {
                    CountryConfigManager.getInstance().systemError = systemError
                }
                return response.newBuilder().apply {
                    body(ResponseBody.create(response.body!!.contentType(), bodyText))
                }.build()
            }
            // The local push with flag 1 fires only when AppState.isGuideShown and
            // AppUtils.isWithinInterval(3000L) are both false. The request's mode header, compared
            // ignoring case, sets the demo flag.
            10000 -> {
                // Push interceptor notification unless throttled
                if (!AppState.isGuideShown && !AppUtils.isWithinInterval(3000L)) {
                    val isDemoMode = "demo".equals(request.headers["mode"], ignoreCase = true)
                    LocalPushUtils.pushInterceptorReceiver(BaseApplication.instance, 1, isDemoMode)
                }
                return response.newBuilder().apply {
                    body(ResponseBody.create(response.body!!.contentType(), bodyText))
                }.build()
            }
            else -> {
                // All other codes, 0 included, return the possibly rewritten bodyText under the
                // original status and headers.
                return response.newBuilder().apply {
                    body(ResponseBody.create(response.body!!.contentType(), bodyText))
                }.build()
            }
        }
    }

    /**
     * Returns a resend of the original request, the sign-in response when sign-in fails, or the
     * original response for CMS event calls. intercept calls it under the instance lock, so only
     * one caller at a time clears the token and signs in. The new tokens reach buildRequest
     * through persistResponseTokens on the sign-in response.
     */
    @Throws(IOException::class)
    fun reauthenticate(
        innerChain: Interceptor.Chain,
        originalResponse: Response,
        bodyText: String,
        oldToken: String
    ): Response {
        // If a different token already exists, just retry the original request
        if (oldToken.isNotEmpty()) {
            val headerCache = RequestHeaders.headerCache
            val currentToken = RequestHeaders.getHeader("Session-Token")
            // A current token that differs, ignoring case, means another call has already signed
            // in, so the request is only resent. An empty oldToken skips this check and always
            // leads to a new sign-in.
            if (!oldToken.equals(currentToken, ignoreCase = true)) {
                val retryResponse = innerChain.proceed(buildRequest(innerChain))
                persistResponseTokens(retryResponse)
                return retryResponse
            }
        }

        // Clear old session token and re-sign in
        val headerCache = RequestHeaders.headerCache
        // The old session token is removed from both stores before sign-in and stays removed even
        // if sign-in fails; the Remember-Me-Token is not touched.
        headerCache.remove("Session-Token")
        KeyValueStore.removeKey("Session-Token")

        // Sign-in goes through a client built here rather than through innerChain. It is an
        // empty-form POST to the current channel's signin path, with the common headers.
        val client = FTAutoTrack.trackOkHttpBuilder(OkHttpClient.Builder())
        val emptyForm = FormBody.Builder().build()
        val signInBuilder = Request.Builder().apply {
            RequestHeaders2.addCommonHeaders(this)
            method("POST", emptyForm)
            url("${NetworkConfig.getInstance().channel}/api/v1/customers/signin")
        }

        val newRequest: Request = FTAutoTrack.trackRequestBuilder(signInBuilder)
        val signInResponse = FirebasePerfOkHttpClient.execute(client.newCall(newRequest))

        // A non-2xx sign-in is returned in place of the original response, its body read and
        // re-wrapped so the caller can still read it.
        if (!signInResponse.isSuccessful) {
            return signInResponse.newBuilder().apply {
                body(
                    ResponseBody.create(
                        signInResponse.body!!.contentType(),
                        signInResponse.body!!.string()
                    )
                )
            }.build()
        }

        val resBody = signInResponse.body!!.string()
        // A JSON body with success false becomes the result, and errCode 10009 also runs
        // logoutUser. A body that lacks success or errCode, or is not JSON, throws here; the
        // exception is swallowed and the flow goes on as if sign-in had succeeded.
        try {
            val json = JSONObject(resBody)
            val success = json.getBoolean("success")
            val errCode = json.getInt("errCode")
            if (!success) {
                if (errCode == 10009) {
                    logoutUser()
                }
                return signInResponse.newBuilder().apply {
                    body(ResponseBody.create(signInResponse.body!!.contentType(), resBody))
                }.build()
            }
        } catch (e: Exception) {
            // Continue with retry if json parsing fails
        }

        // The sign-in URL contains /customers/signin, so its new Session-Token is stored even
        // while a remember-me token exists.
        persistResponseTokens(signInResponse)

        val originalUrl = innerChain.request().url.toString()
        // CMS event calls are not resent; they get the original 10010 response with its already
        // read body text.
        if (originalUrl.contains("/api/v3/cms/event")) {
            // CMS event calls return the original response instead of being retried
            return originalResponse.newBuilder().apply {
                body(ResponseBody.create(originalResponse.body!!.contentType(), bodyText))
            }.build()
        }

        // Retry original request with new tokens
        val retryResponse = innerChain.proceed(buildRequest(innerChain))
        // The resend's tokens are stored too. Its body is returned unread and without an errCode
        // check, so a repeat 10010 reaches the caller.
        persistResponseTokens(retryResponse)
        return retryResponse
    }

    @Synchronized
    fun logoutUser() {
        UserManager.getInstance().javaClass
        if (KeyValueStore.containsKey("USER_MODEL")) {
            val provider = ServiceLocator2.getInstance().userProvider
            provider.logout()
            BaseApplication.instance.cancelNotifications()
            EventBus.getDefault().post(LogoutEvent())
            FavouriteWatchlist.getInstance().clear()
            // The cached session source is disposed only if it is still live, then cleared so a
            // later use cannot pick up the old one.
            val disposable = PickerCache.cachedSessionSource
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
            PickerCache.cachedSessionSource = null
            TradeDataManager.shareManager().clearOrders()
            EventBus.getDefault().post(NotificationUpdateEvent())
            WebSocketManager.getInstance().sendLogoutMsg()
            LocalPushUtils.pushInterceptorReceiver(BaseApplication.instance, 0)
        }
    }

    companion object {
        /**
         * One scheduler thread, shared by every instance, runs the timeout watchdogs; each one
         * only sets a flag and cancels a call.
         */
        @JvmField
        val timeoutExecutor2: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

        /**
         * Starts from a copy of the original headers, then set replaces each stored header, so
         * stored values win over those the caller added. Values from resolveHeader are set only
         * when non-null, and sign only when non-empty; values from getHeader are always set. The
         * URL then goes through the first matching host rule, and each branch passes the body
         * through decodeFormBody and FTAutoTrack.
         */
        @JvmStatic
        fun buildRequest(innerChain: Interceptor.Chain): Request {
            val originalRequest = innerChain.request()
            val headers = originalRequest.headers
            val headerBuilder = Headers.Builder()
            for (i in 0 until headers.size) {
                headerBuilder.add(headers.name(i), headers.value(i))
            }

            val headerCache = RequestHeaders.headerCache
            val sessionToken = RequestHeaders.resolveHeader("Session-Token")
            if (sessionToken != null) {
                headerBuilder.set("Session-Token", sessionToken)
            }
            headerBuilder.set("locale", RequestHeaders.getHeader("locale"))
            headerBuilder.set("systemVersion", RequestHeaders.getHeader("systemVersion"))
            headerBuilder.set("channel", RequestHeaders.getHeader("channel"))

            val rememberMeToken = RequestHeaders.resolveHeader("Remember-Me-Token")
            if (rememberMeToken != null) {
                headerBuilder.set("Remember-Me-Token", rememberMeToken)
            }
            val deviceUUID = RequestHeaders.resolveHeader("deviceUUID")
            if (deviceUUID != null) {
                headerBuilder.set("deviceUUID", deviceUUID)
            }
            val deviceId = RequestHeaders.resolveHeader("deviceId")
            if (deviceId != null) {
                headerBuilder.set("deviceId", deviceId)
            }
            val deviceToken = RequestHeaders.resolveHeader("deviceToken")
            if (deviceToken != null) {
                headerBuilder.set("deviceToken", deviceToken)
            }

            val sign = RequestHeaders.resolveHeader("sign")
            if (!sign.isNullOrEmpty()) {
                headerBuilder.set("sign", sign)
            }

            val appVersion = RequestHeaders.resolveHeader("appVersion")
            if (appVersion != null) {
                headerBuilder.set("appVersion", appVersion)
            }

            // When lite is supported, a missing or empty stored appMode defaults to "lite".
            if (RequestHeaders.isLiteSupported()) {
                var appMode = RequestHeaders.resolveHeader("appMode")
                if (appMode.isNullOrEmpty()) appMode = "lite"
                headerBuilder.set("appMode", appMode)
            }

            // The mode header is added only while a USER_MODEL entry exists.
            val showDemo = app.util.KeyValueStore.containsKey("USER_MODEL")
            if (showDemo) {
                headerBuilder.set("mode", RequestHeaders.getHeader("mode"))
            }

            headerBuilder.set("system", RequestHeaders.getHeader("system"))
            headerBuilder.set("appIdentifier", RequestHeaders.getHeader("appIdentifier"))
            headerBuilder.set("deviceName", RequestHeaders.getHeader("deviceName"))

            val newHeaders = headerBuilder.build()
            val url = originalRequest.url
            val body = originalRequest.body
            val method = originalRequest.method
            // With its port, when the host has one (a server on this machine), so the host swap keeps the path.
            val baseUrl = url.resolve("/")!!.toString().removeSuffix("/")
            val urlStr = url.toString()

            // Upload paths are checked first and go to the resource host, so they never take the
            // channel swap below.
            if (!TextUtils.isEmpty(urlStr) && (urlStr.contains("/api/op/resource/v1/stuff/upload") || urlStr.contains("/api/op/resource/v1/file/upload"))) {
                val newUrl = urlStr.replace(baseUrl, if ("globalProd".lowercase(Locale.ROOT).contains("demo")) "https://demo-resource.files.example" else "https://resource.files.example")
                val requestBuilder = originalRequest.newBuilder()
                requestBuilder.url(newUrl)
                requestBuilder.headers(newHeaders)
                requestBuilder.method(method, decodeFormBody(body))
                return FTAutoTrack.trackRequestBuilder(requestBuilder)
            } else if (!TextUtils.isEmpty(urlStr) && urlStr.contains("/customize/url")) {
                // Paths containing /customize/url go to a fixed host, also ahead of the channel
                // rule.
                val newUrl = urlStr.replace(baseUrl, "https://links.example")
                val requestBuilder = originalRequest.newBuilder()
                requestBuilder.url(newUrl)
                requestBuilder.headers(newHeaders)
                requestBuilder.method(method, decodeFormBody(body))
                return FTAutoTrack.trackRequestBuilder(requestBuilder)
            } else if (!TextUtils.isEmpty(urlStr) && !NetworkConfig.getInstance().channel.equals(baseUrl, ignoreCase = true)) {
                val newUrl = urlStr.replace(baseUrl, NetworkConfig.getInstance().channel)
                val requestBuilder = originalRequest.newBuilder()
                requestBuilder.url(newUrl)
                requestBuilder.headers(newHeaders)
                requestBuilder.method(method, decodeFormBody(body))
                return FTAutoTrack.trackRequestBuilder(requestBuilder)
            } else {
                // Already on the channel: only the headers and the re-encoded form body change.
                val requestBuilder = originalRequest.newBuilder()
                requestBuilder.headers(newHeaders)
                requestBuilder.method(method, decodeFormBody(body))
                return FTAutoTrack.trackRequestBuilder(requestBuilder)
            }
        }

        /**
         * Rebuilds a FormBody from its decoded names and values, which FormBody.Builder.add
         * encodes again, so every field ends up with the builder's encoding whatever it was built
         * with. Any other body type, and null, is returned as it is; a form with no fields becomes
         * an empty FormBody.
         */
        @JvmStatic
        fun decodeFormBody(body: RequestBody?): RequestBody? {
            var newBody = body
            if (body is FormBody) {
                val count = body.size
                val formBuilder = FormBody.Builder()
                if (count > 0) {
                    for (i in 0 until count) {
                        // name()/value() percent-decode with '+' as space
                        val name = body.name(i)
                        val value = body.value(i)
                        formBuilder.add(name, value)
                    }
                }
                newBody = formBuilder.build()
            }
            return newBody
        }

        /**
         * Records the server's Date header, null when missing, and copies new tokens into
         * RequestHeaders for the next buildRequest. A Session-Token is stored only when it is
         * non-empty, differs from the one resolved now, and either no remember-me token is stored
         * or the URL is a sign-in. The websocket login message goes out whenever the token
         * differs, even when it is not stored. The remember-me check uses the value from before
         * this response's Remember-Me-Token is saved below.
         */
        @JvmStatic
        fun persistResponseTokens(response: Response) {
            val url = response.request.url.toString()
            val headers = response.headers
            CountryConfigManager.getInstance().dateHeader = headers["Date"]

            val sessionToken = headers["Session-Token"]
            val rememberMeToken = RequestHeaders.getHeader("Remember-Me-Token")

            if (sessionToken != null && sessionToken.isNotEmpty() && sessionToken != RequestHeaders.resolveHeader("Session-Token")) {
                var shouldTrack = true
                if (!TextUtils.isEmpty(rememberMeToken) && !url.contains("/customers/signin")) {
                    shouldTrack = false
                }
                if (shouldTrack) {
                    RequestHeaders.putHeader("Session-Token", sessionToken)
                    val exceptionJson = JsonObject()
                    // The tracked event holds a SHA-256 fingerprint of the token, not the token
                    // itself.
                    exceptionJson.addProperty("mark_token", "a1128763-${tokenFingerprint(sessionToken)}")
                    exceptionJson.addProperty("device_uuid", RequestHeaders.getHeader("deviceUUID"))
                    exceptionJson.addProperty("url", url)
                    AnalyticsTracker.trackException(exceptionJson.toString())
                }
                WebSocketManager.getInstance().sendLoginMsg()
            }

            val newRememberMeToken = headers["Remember-Me-Token"]
            // A non-empty Remember-Me-Token is stored whenever present, whatever happened to the
            // session token.
            if (newRememberMeToken != null && newRememberMeToken.isNotEmpty()) {
                RequestHeaders.putHeader("Remember-Me-Token", newRememberMeToken)
            }
        }

        /**
         * Hex-encodes the SHA-256 of the token's UTF-8 bytes: 32 bytes give 64 lowercase
         * characters, as %02x prints each byte as two digits, negative ones included, so -1
         * becomes ff.
         */
        private fun tokenFingerprint(token: String): String {
            val digest = MessageDigest.getInstance("SHA-256").digest(token.toByteArray(Charsets.UTF_8))
            return digest.joinToString("") { "%02x".format(it) }
        }
    }
}
