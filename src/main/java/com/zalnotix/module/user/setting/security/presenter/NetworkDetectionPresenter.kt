/*
 * Runs a staged network diagnosis for the presenter's view and uploads a log file on request.
 * checkNetwork pushes (progress, log text, success) triples out of one Observable.create block
 * through four stages in order: device environment, pings, HTTPS probes, then a ping-based
 * traceroute. The subscriber appends each text to a shared log and reports progress, and only a
 * progress of 100 ends the run, since the block never calls onComplete. The local vars env, api
 * and delay, set by the stages and by the instrument check, are combined in processResult into a
 * pass flag, a query string from generateUrlParam and three DetectionItemInfo rows from
 * generateDetection.
 */
package com.zalnotix.module.user.setting.security.presenter

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.action.ResultAggregator
import app.action.ShellUtil
import app.action.withNewline
import security.SecurityApi
import app.appinfo.RequestHeaders
import com.zalnotix.module.base.BaseApplication
import network.ServiceFactory
import app.config.NetworkConfig
import app.network.UploadApi
import app.util.DateUtils
import app.util.NetworkUtils
import app.util.ToastUtils
import com.github.jalvitra.klinechart.interfaces.BaseInfoHandler
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.utils.UiUtils.subscribeIoObserveMain
import com.zalnotix.module.user.setting.security.model.DetectionItemInfo
import contract.BaseNetworkDetectionPresenter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.net.UnknownHostException
import java.util.Date
import javax.net.ssl.HttpsURLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class NetworkDetectionPresenter : BaseNetworkDetectionPresenter() {

    /**
     * Holds only the subscription made in checkNetwork; once it is disposed in onDetachMvpView,
     * anything added later is disposed at once, so a check started after that delivers nothing.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Progress goes 20 after the environment step, 25 up to 60 during pings, 80 for API results or
     * a failed ping stage, and 100 when the traceroute ends or when there is no network.
     */
    override fun checkNetwork(processCallback: (process: Int) -> Unit) {
        // Starts true and is overwritten only when the instrument request answers; if that answer
        // comes after processResult has run, the earlier value is the one used.
        var instrumentResult = true
        checkInstrumentMixedDataApi { isSuccess ->
            instrumentResult = isSuccess
        }
        mvpView?.updateStatus("checking")
        val content = StringBuilder()
        // env becomes 1 or 4 in the environment stage, api takes whatever status apiCallback
        // receives, and delay is assigned only inside processResult.
        var env = -1
        var api = -1
        var delay = 0
        var startTimestampMills = 0L

        fun processResult() {
            // 总耗时
            val seconds = (System.currentTimeMillis() - startTimestampMills) / 1000

            // Example: a passed instrument check with a 95 s run gives 3, a 40 s run gives 1, and
            // a failed check gives 4 whatever the time; integer division makes 90.9 s count as 90,
            // which still gives 1.
            delay = if (instrumentResult) if (seconds > 90) 3 else 1 else 4
            // 执行完成
            val result = (env + api + delay) == 3
            mvpView?.updateStatus("finish")
            mvpView?.appendLog(content.toString())
            // The pass flag is true when env + api + delay equals 3, e.g. 1 + 1 + 1; the second
            // argument is true here and false on the no-network path.
            mvpView?.showResult(
                result,
                true,
                generateUrlParam(env, api, delay),
                generateDetection(env, api, delay)
            )
        }

        // Without an available network no stage runs: the view goes straight to finish with
        // progress 100, a failed result, an empty query string and rows env 4, api -1, delay -1.
        if (NetworkUtils.isNetworkAvailable()) {
            // Taken only on this path, just before the stages start, so the elapsed time in
            // processResult spans all four stages.
            startTimestampMills = System.currentTimeMillis()
            // A throwable that escapes this block reaches the observer's onError, which still
            // calls processResult with whatever env and api hold at that moment.
            Observable.create { emitter: ObservableEmitter<Triple<Int, String, Boolean>> ->
                // Environment status
                val s = StringBuilder()
                // Set only after every environment line was appended, so an exception midway
                // leaves it false and env becomes 4, while the partial text in s is still emitted.
                var isEnvCollected = false
                try {
                    // Time stamp
                    s.append("Time：${DateUtils.createFormat("yyyy-MM-dd HH:mm:ss").format(Date())}".withNewline())

                    // Device model
                    s.append("Device Mode：${Build.BRAND} ${Build.MODEL}".withNewline())
                    // AndroidVersion
                    s.append("System Version：${Build.VERSION.RELEASE}".withNewline())
                    // App Version
                    s.append("App Version：${RequestHeaders.getHeader("appVersion")}".withNewline())
                    // Carrier
                    val tm = BaseApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    s.append("Carrier：${if (tm != null && !TextUtils.isEmpty(tm.simOperatorName)) tm.simOperatorName else "--"}".withNewline())

                    val vpnMessage = if (NetworkUtils.isVpnConnected()) {
                        "on"
                    } else {
                        "off"
                    }
                    s.append("VPN：$vpnMessage".withNewline())

                    s.append("NetStatus：${NetworkUtils.getNetworkState()}".withNewline())

                    val localDnsAddress = NetworkUtils.getLocalDns()
                    s.append("Local DNS：$localDnsAddress".withNewline())
                    s.append("Remote Domain：${NetworkConfig.getInstance().channel}".withNewline())
                    s.append("DNS Parse Result：(\n${NetworkUtils.getDnsParseResult()})".withNewline())
                    isEnvCollected = true
                } catch (e: Exception) {
                }
                val (envMessage, envSuccess) = Pair(s.toString(), isEnvCollected)
                // env is assigned before the progress-20 emission, so it is already set when later
                // stages report.
                env = if (envSuccess) 1 else 4
                emitter.onNext(Triple(20, envMessage, envSuccess))

                // Ping test
                try {
                    // Loopback comes first; the gateway and default-route addresses are added only
                    // when found, so the list holds six to eight targets and the last ping reports
                    // 50 to 60.
                    val pingList = arrayListOf("127.0.0.1")
                    val gatewayAddress = NetworkUtils.getGatewayAddress() // 网关
                    gatewayAddress?.let { pingList.add(it) }

                    val connectivityManager = BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val linkProperties = connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
                    // Despite its name, dns holds the gateway of the active network's default
                    // route, not a DNS server address.
                    val dns = linkProperties?.let { lp ->
                        lp.routes.firstOrNull { it.isDefaultRoute }?.let {
                            it.gateway.hostAddress
                        }
                    }
                    dns?.let { pingList.add(it) }
                    pingList.add("app.${NetworkConfig.defaultDomain()}")
                    pingList.add("app.backup-host.example")
                    pingList.add("google.com")
                    pingList.add("facebook.com")
                    pingList.add("capital.com")

                    pingList.forEachIndexed { index, address ->
                        val sb = StringBuilder("ping $address\n")
                        val ipAddr = NetworkUtils.getPingOutput(address)
                        if (ipAddr.contains("from")) {
                            val startIndex = ipAddr.indexOf("from ")
                            val endIndex = ipAddr.indexOf(":")
                            sb.append("ping to ip ${ipAddr.substring(startIndex, endIndex)}")
                            sb.append("\n")
                        }
                        sb.append(ipAddr).append("\n")
                        // each pinged address advances the progress by 5 after the environment step
                        emitter.onNext(Triple(20 + (index + 1) * 5, sb.toString(), true))
                    }
                } catch (e: Exception) {
                    // An exception here skips the remaining pings and reports progress 80 with
                    // success false, but the API stage still runs.
                    emitter.onNext(Triple(80, ThrowableMessages.getMessage(e), false))
                }

                // Handed to each ResultAggregator with the shared apiContent, apiResults, index
                // and URL list; every call overwrites api with the status it receives.
                val apiCallback = { msg: String, isSuccess: Boolean, status: Int ->
                    api = status
                    emitter.onNext(Triple(80, msg, isSuccess))
                }

                // API
                val urls = arrayListOf("https://app.${NetworkConfig.defaultDomain()}", "https://app.backup-host.example")
                val apiResults = ArrayList<Any>()
                val apiContent = StringBuilder()
                urls.forEachIndexed { index, baseUrl ->
                    val onResult = ResultAggregator(apiContent, apiResults, index, urls, apiCallback)
                    // The host without its scheme is used for the DNS lookup and for a plain
                    // socket to port 443.
                    val host = baseUrl.replace("https://", "")
                    val pingUrl = baseUrl + "/api/v1/cms/ping"
                    val sb = StringBuilder()
                    try {
                        val startTime = System.nanoTime()
                        val initStart = System.nanoTime()
                        val url = URL(pingUrl)
                        val initEnd = System.nanoTime()
                        val dnsStart = System.nanoTime()
                        InetAddress.getByName(host)
                        val dnsEnd = System.nanoTime()
                        // Taken before the plain socket connect, so the TCP+TLS figure covers that
                        // TCP connect plus the HTTPS connection's own connect.
                        val connectStart = System.nanoTime()
                        Socket().use { it.connect(InetSocketAddress(host, 443)) }
                        val tcpEnd = System.nanoTime()
                        val tlsStart = System.nanoTime()
                        val connection = url.openConnection() as HttpsURLConnection
                        // A failed connect is closed before the exception propagates; reading the
                        // response code below closes the connection in finally.
                        try { connection.connect() } catch (e: Exception) { connection.disconnect(); throw e }
                        val connectEnd = System.nanoTime()
                        val httpStart = System.nanoTime()
                        val responseCode = try { connection.responseCode } finally { connection.disconnect() }
                        val httpEnd = System.nanoTime()
                        val endTime = System.nanoTime()
                        // Integer division of nanoseconds by 1,000,000: 2,999,999 ns is reported
                        // as 2 ms.
                        val nanosPerMs = 1000000L
                        val initCost = (initEnd - initStart) / nanosPerMs
                        val dnsCost = (dnsEnd - dnsStart) / nanosPerMs
                        val connectCost = (connectEnd - connectStart) / nanosPerMs
                        val httpCost = (httpEnd - httpStart) / nanosPerMs
                        val totalCost = (endTime - startTime) / nanosPerMs
                        sb.append("Domain：$pingUrl".withNewline())
                        sb.append("Status：$responseCode".withNewline())
                        sb.append("Total Time Spent：${totalCost}ms".withNewline())
                        sb.append("Initialization：${initCost}ms".withNewline())
                        sb.append("DNS：${dnsCost}ms".withNewline())
                        sb.append("TCP+TLS：${connectCost}ms".withNewline())
                        sb.append("HTTP：${httpCost}ms".withNewline())
                        // Success means a 2xx status; a 301 or 503 still logs its timings but
                        // counts as failed, and the total in ms is passed on as a Float.
                        onResult(sb.toString(), responseCode in 200..299, totalCost.toFloat())
                    } catch (e: IOException) {
                        e.printStackTrace()
                        val errorContent = sb.append("Domain：$pingUrl".withNewline())
                        val error = ThrowableMessages.getCodeAndMessage(e)
                        onResult(errorContent.append("ErrorMsg:${error.first}_${error.second}".withNewline()).toString(), false, 0f)
                    }
                }

                // Its progress of 100 is the only value that makes the subscriber call
                // processResult on the normal path.
                val traceCallback = { msg: String, isSuccess: Boolean ->
                    emitter.onNext(Triple(100, msg, isSuccess))
                }

                // Traceroute
                val traceContent = StringBuilder()
                val su = ShellUtil()
                val domainName = NetworkConfig.getInstance().domain
                // Lines are buffered, and the whole traceroute text is emitted once, when a line
                // arrives with isFinished true, using isReached as the success flag.
                su.observer = ShellUtil.OutputObserver { line, isFinished, isReached ->
                    traceContent.append(line).append("\n")
                    if (isFinished) {
                        traceCallback(traceContent.toString(), isReached)
                    }
                }
                // Each hop sends one ping with the TTL in place of %d; a reply line naming the
                // destination IP marks the route as reached.
                val command = "ping -A -w 3 -W 5 -c 1 -s 60 -t %d $domainName"
                // If resolution fails the header shows * and su.result is not assigned here.
                var ipAddress = "*"
                try {
                    val inetAddress = InetAddress.getByName(domainName)
                    ipAddress = inetAddress.hostAddress
                    su.result = ipAddress
                } catch (e: UnknownHostException) {
                    e.printStackTrace()
                }
                su.observer?.onOutput("traceroute to $domainName ($ipAddress), 30 hops max, 60 byte packets", false, false)

                for (ttl in 1..30) {
                    val traceroute = String.format(command, ttl)
                    // A one-slot array lets the line callback store a value; after the command it
                    // holds the last line read, or null, which is shown as * * *.
                    val routeResult = arrayOfNulls<String>(1)
                    ShellUtil.runCommand(traceroute) { line ->
                        routeResult[0] = line
                        val destination = su.result
                        // The PING header line is skipped so that only reply lines can mark the
                        // destination as reached.
                        if (destination != null && !line.startsWith("PING") && line.contains(destination)) {
                            su.loaded = true
                        }
                        // Every line is read.
                        false
                    }
                    val result = routeResult[0] ?: "* * *"
                    su.observer?.onOutput("$ttl  $result", false, false)
                    // Stops at the first hop that reached the destination, or once the observer
                    // has been cleared.
                    if (su.observer == null || su.loaded || ttl == 30) {
                        break
                    }
                }

                // The closing line with isFinished true fires traceCallback; clearing the observer
                // afterwards keeps it from firing twice.
                su.observer?.let {
                    it.onOutput("* * * finished! * * *\n", true, su.loaded)
                    su.observer = null
                }
            }.compose(rxSchedulerHelper<Triple<Int, String, Boolean>>())
                .subscribe(object : Observer<Triple<Int, String, Boolean>> {
                    // Keeping the subscription lets onDetachMvpView cancel a run that is still in
                    // progress.
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }
                    override fun onNext(triple: Triple<Int, String, Boolean>) {
                        processCallback(triple.first)
                        content.append(triple.second).append("\n")
                        if (triple.first == 100) {
                            processResult()
                        }
                    }

                    // A failure still produces a result so the view leaves the checking state;
                    // stages not reached keep their initial values.
                    override fun onError(e: Throwable) {
                        processResult()
                    }

                    // The source never signals completion; the run ends through progress 100
                    // instead.
                    override fun onComplete() {
                    }
                })
        } else {
            mvpView?.updateStatus("finish")
            processCallback(100)
            mvpView?.showResult(false, false, "", generateDetection(4, -1, -1))
        }
    }

    override fun onDetachMvpView() {
        super.onDetachMvpView()
        compositeDisposable.dispose()
    }

    /**
     * Sends logFile as multipart part "file", typed text/plain, with the email from UserManager as
     * a separate "email" part; the subscription is not stored, so detaching does not cancel it.
     */
    override fun uploadNetworkLog(isNotifyCs: Boolean, logFile: File) {
        mvpView?.showUploadLoading()

        val uid = UserManager.getInstance().getEmail()
        val requestFile = RequestBody.create("text/plain".toMediaTypeOrNull(), logFile)
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", logFile.name, requestFile)
        val map = HashMap<String, RequestBody>()
        val userRequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), uid)
        map["email"] = userRequestBody
        subscribeIoObserveMain(ServiceFactory.INSTANCE.create(UploadApi::class.java)
            .uploadFileWithParams(body, map))
            .subscribe(object : SingleObserver<BaseInfo<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                // A response that reports failure shows its message; only isSuccessful leads to
                // onUploadSuccess with the caller's flag.
                override fun onSuccess(result: BaseInfo<Any>) {
                    mvpView?.run {
                        hideLoading()
                        if (result.isSuccessful) {
                            onUploadSuccess(isNotifyCs)
                        } else {
                            showError(result.message)
                        }
                    }
                }

                // Transport errors hide the loading state and show a toast rather than calling
                // showError.
                override fun onError(e: Throwable) {
                    mvpView?.run {
                        hideLoading()
                        ToastUtils.show(ThrowableMessages.getMessage(e))
                    }
                }
            }
            )
    }

    /**
     * Feeds instrumentResult in checkNetwork: with the USER_MODEL switch off the callback runs at
     * once with true; otherwise it runs later on the main thread, true for any successful
     * response, whatever its content, and false for any error.
     */
    private fun checkInstrumentMixedDataApi(checkResult: (isSuccess: Boolean) -> Unit) {
        if (BaseInfoHandler.isEnabled("USER_MODEL")) {
            ServiceFactory.INSTANCE.create(SecurityApi::class.java)
                .getMixedInstruments("EXECUTED,PENDING")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(result: Any) {
                        checkResult(true)
                    }

                    override fun onError(e: Throwable) {
                        checkResult(false)
                    }
                })
        } else {
            checkResult(true)
        }
    }

    /**
     * Maps each status to 1 when it is exactly 1 and to 2 otherwise, so -1, 3 and 4 all become 2;
     * e.g. env 1, api -1, delay 3 gives inputValue=NETDIAGNO&env=1&api=2&delay=2.
     */
    private fun generateUrlParam(env: Int, api: Int, delay: Int): String {
        fun formatResult(i: Int) = if (i == 1) i else 2

        val env = formatResult(env)
        val api = formatResult(api)
        val delay = formatResult(delay)
        return StringBuilder("inputValue=NETDIAGNO&env=")
            .append(env)
            .append("&api=")
            .append(api)
            .append("&delay=")
            .append(delay)
            .toString()
    }

    /**
     * Unlike generateUrlParam, passes the raw statuses unchanged, in rows keyed 0, 1 and 2 for
     * env, api and delay in that order.
     */
    private fun generateDetection(env: Int, api: Int, delay: Int): List<DetectionItemInfo> {
        val list = ArrayList<DetectionItemInfo>()
        list.add(DetectionItemInfo(0, env)) // 环境状态
        list.add(DetectionItemInfo(1, api)) // API调度状态
        list.add(DetectionItemInfo(2, delay)) // 延时
        return list
    }
}
