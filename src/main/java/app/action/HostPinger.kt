/*
 * Finds a reachable API host and switches the app to it. fetchHostInfo downloads a host JSON,
 * HostInfoMapper pings each host through buildPingTarget and pingHost, and one reachable result
 * goes to saveAvailableHost, which stores it and updates NetworkConfig and the WebSocket URL.
 * startHostCheck instead pings only the saved host, or the NetworkConfig sessionId when none is
 * saved, and saves the entry it gets back. The network work runs on the io scheduler, and results
 * arrive on the main thread.
 */
package app.action

import analytics.EventTracker
import android.text.TextUtils
import com.zalnotix.module.base.BaseApplication
import app.config.NetworkConfig
import app.util.KeyValueStore
import app.util.NetworkUtils
import app.util.RequestThrottle
import io.reactivex.schedulers.Schedulers
import com.ft.sdk.FTAutoTrack
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.model.PingNetEntity
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.app.splash.vm.SortKeyComparator
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers

object HostPinger {

    // 超时阈值（秒）
    val retryTimeouts = intArrayOf(3, 5, 10)

    /**
     * 发送请求
     */
    @JvmStatic
    fun pingHost(entity: PingNetEntity, url: String, mNetWork: String): PingNetEntity {
        // Tries the ping URL with 3, 5 and then 10 second limits, each on a new client, and
        // returns the first successful entity at once. If every try fails, result is the last
        // entity built from a real response, or the passed-in failure entity if every try threw.
        var exeption: Exception? = null
        var result = entity
        for (retryTimeout in retryTimeouts) {
            val seconds = retryTimeout.toLong()
            // timeout is the try's limit in milliseconds, so 5 seconds gives 5000; it is stored as
            // checkTimeoutMs, which saveAvailableHost uses to choose a request timeout.
            val timeout = TimeUnit.SECONDS.toMillis(seconds).toInt()
            try {
                val startTime = System.currentTimeMillis()
                val clientBuilder = OkHttpClient.Builder()
                // All four OkHttp timeouts share the try's limit, so a slow host fails this try
                // and the loop moves on to the longer one.
                clientBuilder.callTimeout(seconds, TimeUnit.SECONDS)
                clientBuilder.connectTimeout(seconds, TimeUnit.SECONDS)
                clientBuilder.readTimeout(seconds, TimeUnit.SECONDS)
                clientBuilder.writeTimeout(seconds, TimeUnit.SECONDS)
                val client = FTAutoTrack.trackOkHttpBuilder(clientBuilder)
                val builder = Request.Builder()
                RequestHeaders2.addCommonHeaders(builder)
                builder.method("GET", null)
                builder.url(url + "/api/v1/cms/ping")
                val response = FirebasePerfOkHttpClient.execute(client.newCall(FTAutoTrack.trackRequestBuilder(builder)))
                val isSuccess: Boolean
                val entity: PingNetEntity
                try {
                    val endTime = System.currentTimeMillis()
                    isSuccess = response.isSuccessful
                    // Latency runs from before the client is built until the response headers
                    // arrive.
                    entity = PingNetEntity(url, mNetWork, (endTime - startTime).toInt(), isSuccess)
                    entity.checkTimeoutMs = timeout
                } catch (e: Throwable) {
                    response.close()
                    throw e
                }
                try {
                    response.close()
                    // A 2xx reply returns at once; any other reply becomes result and the loop
                    // goes to the next, longer timeout.
                    if (isSuccess) return entity
                    result = entity
                    continue
                } catch (e: Exception) {
                    exeption = e
                    result = entity
                }
            } catch (e: Exception) {
                exeption = e
            }
            exeption?.run {
                val errorMessage = ThrowableMessages.getCodeAndMessage(this).second
                errorMessage.toString()
            }
        }
        var reason: String? = null
        // With a network present the reason is "block", with the last exception's message added
        // when a try threw; with no network it is "disconnect".
        if (NetworkUtils.isNetworkAvailable()) {
            exeption?.run {
                reason = "block:${ThrowableMessages.getCodeAndMessage(this).second.toString()}"
            }
            if (reason == null) reason = "block"
        } else {
            reason = "disconnect"
        }
        EventTracker.trackDataReview(mNetWork, "check_host", reason)
        return result
    }

    /**
     * 构建探测目标地址和默认失败实体
     */
    @JvmStatic
    fun buildPingTarget(host: String): Pair<String, PingNetEntity> {
        val baseUrl = if (BaseApplication.instance.isTestMode) "http://demo-app" else "https://app"
        val url = baseUrl + "." + host
        val result = PingNetEntity(url, host, 0, false)
        return Pair(url, result)
    }

    @JvmStatic
    fun refreshHostList() {
        // When authHelper or its fetch is null, the elvis runs fetchHostInfo directly; otherwise
        // the task's listeners run it.
        BaseApplication.authHelper?.fetch()?.
        addOnCompleteListener { fetchHostInfo() }?.
        addOnFailureListener { fetchHostInfo() }
            ?: fetchHostInfo()
    }

    /**
     * host地址配置 接口
     */
    @JvmStatic
    fun fetchHostInfo() {
        // The host list is the same host.json the splash screen loads.
        Single.create<String> { emitter ->
            val request = Request.Builder().get().url("https://app.hostconfig.example/host.json").build()
            // The call blocks, which the io scheduler below allows; use closes the response, and a
            // non-2xx reply or a missing body becomes an empty string, which onSuccess ignores.
            val response = OkHttpClient().newCall(request).execute()
            val body = response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
            emitter.onSuccess(body)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(t: String) {
                    if (!TextUtils.isEmpty(t)) {
                        // The JSON text goes in as HostInfoMapper's position argument, which
                        // subscribe parses as HostInfo; subscribe never reads the second argument.
                        Single.create(HostInfoMapper(t,0))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : SingleObserver<Pair<Boolean, ArrayList<PingNetEntity?>>> {
                                override fun onSubscribe(d: Disposable) {}

                                // The reachable host with the shortest ping is kept.
                                override fun onSuccess(t: Pair<Boolean, ArrayList<PingNetEntity?>>) {
                                    // Nothing is saved when no host answered; filterNotNull drops
                                    // null entries before sorting.
                                    if (t.first) {
                                        t.second.filterNotNull().sortedWith(SortKeyComparator(0)).firstOrNull()
                                            ?.let { saveAvailableHost(it) }
                                    }
                                }

                                // Errors are dropped here and below, so a failed download or parse
                                // leaves the current host in place.
                                override fun onError(e: Throwable) {}
                            })
                    }
                }

                override fun onError(e: Throwable) {}
            })
    }

    /**
     * 检测一条可用的host
     */
    @JvmStatic
    fun  pingHostEntry(host: String, action: Function1<PingNetEntity, Unit>){
        // The placeholder from buildPingTarget is what action receives if the Single errors, so
        // action runs once on either path, on the main thread.
        val pingTarget = buildPingTarget(host)
        val url = pingTarget.first
        val pingEntity = pingTarget.second
        Single.create(SingleOnSubscribe<PingNetEntity> { emitter ->
            emitter.onSuccess(pingHost(pingEntity, url, host))
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :SingleObserver<Any>{
                override fun onError(e: Throwable) {
                    action.invoke(pingEntity)
                }
                override fun onSubscribe(d: Disposable) {
                }
                override fun onSuccess(t: Any) {
                    action.invoke(t as PingNetEntity)
                }
            })
    }

    /**
     * 启动 “更换host”
     */
    @JvmStatic
    fun startHostCheck() {
        // Skipped in test mode and whenever RequestThrottle reports the "start_HostLinkCheckUtil"
        // key as throttled for 5000 ms.
        if (!BaseApplication.instance.isTestMode &&
            !RequestThrottle.isThrottled(5000L, "start_HostLinkCheckUtil")
        ) {
            val lastHost = KeyValueStore.getString("available_host","")
            if (lastHost.isNotEmpty()) {
                pingHostEntry(lastHost){saveAvailableHost(it)}
            } else {
                pingHostEntry(NetworkConfig.getInstance().sessionId){saveAvailableHost(it)}
            }
        }
    }


    /**
     * 保存一条可用的host
     */
    @JvmStatic
    fun saveAvailableHost(pingResult: PingNetEntity) {
        // The host is written under "available_host", the key startHostCheck reads back. A check
        // done within the 3 or 5 second try gives a 5000 ms request timeout, and one needing the
        // 10 second try gives 10000.
        pingResult.let {
            KeyValueStore.putString("available_host", it.ip)
            NetworkConfig.getInstance().timeoutMillis =
                if (it.checkTimeoutMs < 10000) 5000 else 10000
            NetworkConfig.getInstance().updateDomain(it.url, it.ip)
            val wsHost = "wss://app.${it.ip}/ws-v2"
            WebSocketManager.getInstance().setWsUrl(wsHost)
        }
    }
}
