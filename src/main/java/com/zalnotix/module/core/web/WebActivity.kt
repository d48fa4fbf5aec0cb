/*
 * Opens an H5 page in a WebViewFragment and runs the Ixrerex KYC scan for pages that ask for it.
 * initData takes the "URL" extra and rewrites it: host replacement, an optional test-mode scheme
 * and authority swap, a deposit-source query, common parameters, an https upgrade and a timestamp.
 * It then derives the title and tracking flags and commits the fragment; an empty or invalid URL
 * finishes the activity instead. onCreate registers the result launcher that
 * startIxrerexVerification relies on. Scan results go back to the page through "setPicture" or are
 * submitted with submitKyc. On success, UploadCallback clears AppState and closes the page.
 */
package com.zalnotix.module.core.web

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalnotix.module.base.BaseApplication
import com.ft.sdk.FTAutoTrack
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixrerex.core.util.isNotNullOrEmpty
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.ui.activity.BaseActivity
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.model.PictureParamInfo
import com.zalnotix.module.core.widgets.TitleView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.config.NetworkConfig
import app.appinfo.RequestHeaders
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.kyc.IxrerexResultHandler
import app.kyc.IxrerexScanTask
import network.ServiceFactory
import com.tbruyelle.rxpermissions2.RxPermissions
import app.network.UploadApi
import com.gyf.immersionbar.ImmersionBar
import app.util.ActivityStackManager
import app.util.ToastUtils
import analytics.EventTracker
import app.action.WebUrls
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

/**
 * 使用WebView加载h5页面
 */
class WebActivity : BaseActivity() {

    /** Receives the outcome of an Ixrerex scan started from this page. */
    interface Callback {
        /**
         * Carries the ids and success flag reported by the scan; the implementation below decides
         * whether they go to the page or to the upload.
         */
        fun onResult(accountId: String?, scanId: String?, success: Boolean)
        /**
         * Used here just to hide the fragment's loading indicator.
         */
        fun onDismiss()
    }

    /**
     * Stays null if the URL was rejected or fragment creation threw, so onBackPressed and
     * onActivityResult check it first.
     */
    private var webViewFragment: WebViewFragment? = null
    /**
     * Set in initView; initData styles it only when it is not null.
     */
    var titleView: TitleView? = null
    /**
     * The final URL handed to the fragment, timestamp included; it stays empty until initData
     * accepts a URL, and finish, onBackPressed and uploadIxrerexResult all read it.
     */
    var currentUrl = ""
    /**
     * Set in initView; finish subtracts it to get the seconds spent on a news or calendar page.
     */
    private var startTime = 0L
    /**
     * Starts from the SHOW_TITLE extra and can be overridden by the URL's needTitle query.
     */
    private var showTitle = false
    private var isPaymentPage = false
    /**
     * These three flags are set from the final URL and are read only by finish for page-time
     * tracking.
     */
    var isNewsDetail = false
    var isNewsRoute = false
    var isEconomicDetail = false

    /**
     * Created and given its launcher in onCreate; onDestroy unregisters that launcher.
     */
    private var ixrerexState: IxrerexResultHandler? = null

    override fun initListener() {
    }

    override fun enableKeyboard(): Boolean {
        return true
    }

    override fun getLayout(): Int {
        return R.layout.web_activity
    }

    /**
     * Returns the colour twice plus whether the page has no title, for example showTitle on a
     * payment page gives FFF1F3F6 and false. It reads showTitle as it stands when called, so the
     * result depends on whether initData has run yet.
     */
    override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
        val color: Int = if (showTitle) {
            if (isPaymentPage) R.color.color_FFF1F3F6 else R.color.color_W8
        } else {
            R.color.color_W1
        }
        return Triple(color, color, !showTitle)
    }

    override fun initData() {
        val url = intent.getStringExtra("URL")
        var fullUrl: String? = null

        // If this check fails, fullUrl stays null and the else branch at the end finishes the
        // activity.
        if (!url.isNullOrEmpty() && URLUtil.isValidUrl(url)) {
            val finalUrl = WebUrls.replaceHost(url)
            val uri = Uri.parse(finalUrl)
            val tokenUrl = NetworkConfig.getInstance().accessToken
            var replaceUrl: String? = finalUrl
            if (BaseApplication.instance
                    .isTestMode && !tokenUrl.isNullOrEmpty()
            ) {
                val tokenUri = Uri.parse(tokenUrl)
                replaceUrl = uri.scheme?.let {
                    replaceUrl!!.replace(it, tokenUri.scheme ?: "", false)
                }
                replaceUrl = uri.authority?.let {
                    replaceUrl!!.replace(it, tokenUri.authority ?: "", false)
                }
            }
            // A pending push message id is attached once as depositfrom, lowercased, and then
            // cleared so later deposit pages do not reuse it.
            if (replaceUrl!!.contains("/h5/payment/deposit/channel")) {
                val pushId = AppState.pushMessageId
                if (!pushId.isNullOrEmpty()) {
                    replaceUrl = WebUrls.appendQuery(
                        replaceUrl!!,
                        "depositfrom=${pushId.lowercase(Locale.ROOT)}"
                    )
                    AppState.pushMessageId = ""
                }
            }
            // The common parameters are built from uri, the host-replaced URL parsed before any
            // test-mode swap.
            replaceUrl = RequestHeaders.appendCommonParams(uri, replaceUrl!!)
            // Every "http:" occurrence becomes "https:" unless the URL contains a 192.168 LAN
            // address written as http.
            if (!replaceUrl!!.contains("http://192.168")) {
                replaceUrl = replaceUrl?.replace("http:", "https:", false)
            }
            EventTracker.trackDataReviewSimple(replaceUrl!!, "open_web")
            // 追加时间戳，避免命中缓存
            if (replaceUrl!!.contains("html")) {
                // e.g. ".../index.html" gets "?1700000000000" while ".../index.html?a=1" gets
                // "&1700000000000"; the URLs without "html" below choose the separator by whether
                // a "?" is present.
                fullUrl = if (replaceUrl!!.endsWith(".html")) {
                    replaceUrl + "?" + System.currentTimeMillis()
                } else {
                    replaceUrl + "&" + System.currentTimeMillis()
                }
            } else {
                fullUrl = if (replaceUrl!!.contains("?")) {
                    replaceUrl + "&" + System.currentTimeMillis()
                } else {
                    replaceUrl + "?" + System.currentTimeMillis()
                }
            }
        }
        showTitle = intent.getBooleanExtra("SHOW_TITLE", false)
        if (fullUrl != null) {
            isPaymentPage = fullUrl.contains("/h5/payment")
            if (fullUrl.contains("operation/crumbs/html/guide/index.html")) {
                ImmersionBar.with(this).statusBarColorInt(
                    ContextCompat.getColor(
                        this, R.color.color_FFF6F8FA
                    )
                ).init()
            }
            // needTitle is inverted: needTitle=false shows the native title and needTitle=true
            // hides it; when the text matches but no such query key exists, the default true hides
            // it.
            if (fullUrl.contains("needTitle")) {
                val uri = Uri.parse(fullUrl)
                showTitle = !uri.getBooleanQueryParameter("needTitle", true)
            }
            isNewsDetail = fullUrl.contains("news2-detail/index.html")
            isNewsRoute = fullUrl.contains("news-detail?route")
            isEconomicDetail = fullUrl.contains("/h5/assist/economic2-detail/index.html")
            // Payment pages with a native title get a light title bar and a different back icon,
            // matching the colour from getImmersiveParam.
            if (showTitle && isPaymentPage) {
                titleView?.let {
                    it.titleBar.setBackgroundColor(
                        ContextCompat.getColor(
                            it.context, R.color.color_FFF1F3F6
                        )
                    )
                    it.titleView.setTextColor(
                        ContextCompat.getColor(
                            it.context, R.color.color_00000000
                        )
                    )
                    it.backIcon.setImageResource(R.drawable.icon_title_back_web)
                }
            }
            currentUrl = fullUrl
            if (showTitle && isPaymentPage) {
                setImmersiveUI(true)
            } else {
                setImmersiveUI()
            }
            // Any exception while building or committing the fragment is logged to Crashlytics and
            // not rethrown, so the page can stay blank with webViewFragment null or uncommitted.
            try {
                val showCustomerService =
                    intent.getBooleanExtra("SHOW_CUSTOMER_SERVICE", false)
                val cache = intent.getBooleanExtra("CACHE", false)
                val needAction = intent.getBooleanExtra("ACTION", false)
                val showProgress = intent.getBooleanExtra("SHOW_PROGRESS", false)
                // INIT_PICKER is written by the intent builders but not read here.
                webViewFragment = WebViewFragment.newInstance(
                    fullUrl,
                    showTitle,
                    showCustomerService,
                    cache,
                    needAction,
                    showProgress
                )
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.webViewLty, webViewFragment!!)
                transaction.commit()
            } catch (e: java.lang.Exception) {
                FirebaseCrashlytics.getInstance().log("WebActivity:${e.message ?: ""}")
            }
            // Retries a KYC upload from values left in AppState. It runs 1.5 s after setup, and
            // uploadIxrerexResult returns at once unless currentUrl is an account page.
            Handler().postDelayed({
                uploadIxrerexResult(AppState.tradingPairInfo?.first, AppState.tradingPairInfo?.second, AppState.isAgreed, true)
            }, 1500)
        } else {
            finish()
        }
    }

    /**
     * startTime is taken here, so the time finish reports covers view setup as well as page
     * loading.
     */
    override fun initView() {
        titleView = findViewById(R.id.titleView)
        startTime = System.currentTimeMillis()
    }

    /**
     * Does nothing if ixrerexState is null. Each call replaces the callback on the shared handler,
     * so only the most recent call's pictureParam decides where a result goes.
     */
    fun startIxrerexVerification(pictureParam: PictureParamInfo) {
        ixrerexState?.let { state ->
            state.callback = object : Callback {
                override fun onResult(accountId: String?, scanId: String?, success: Boolean) {
                    // If a ixrerexPurpose is set, the scan result is handed back to the page through
                    // the "setPicture" bridge handler. Otherwise it is uploaded directly.
                    if (!pictureParam.ixrerexPurpose.isNullOrEmpty()) {
                        // When the page registered no faceCallback, the result is dropped.
                        if (webViewFragment!!.faceCallback != null) {
                            try {
                                val jsonObject = JSONObject()
                                jsonObject.put("accountId", accountId)
                                jsonObject.put("scanId", scanId)
                                jsonObject.put("success", success)
                                webViewFragment!!.webView!!.callHandler(
                                    "setPicture",
                                    jsonObject.toString(),
                                    webViewFragment!!.faceCallback
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    } else if (!accountId.isNullOrEmpty() && !scanId.isNullOrEmpty()) {
                        // The scan id goes into the first parameter, sent as applicantId; both ids
                        // must be non-empty to reach here.
                        uploadIxrerexResult(
                            scanId,
                            accountId,
                            pictureParam.useIdAddress,
                            false
                        )
                    }
                }

                override fun onDismiss() {
                    webViewFragment!!.dismissLoading()
                }
            }

            val task = IxrerexScanTask(state, pictureParam, this)

            // The camera permission is requested first and the granted flag is passed to the task
            // on the main thread.
            RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { task.invoke(it) }
        }
    }

    /**
     * Submits KYC data over the network, but returns at once unless currentUrl is an account page.
     * For the init retry the values come from AppState.tradingPairInfo, with first as applicantId
     * and second as accountId, plus AppState.isAgreed. A null useIdAddress leaves that key out of
     * the request.
     */
    private fun uploadIxrerexResult(
        scandId: String?,
        accountId: String?,
        useIdAddress: Boolean?,
        fromInit: Boolean
    ) {
        if (!WebUrls.isAccountUrl(currentUrl)) {
            return
        }
        val trackParam = if (fromInit) "upload from init" else "upload from ixrerex call back"
        EventTracker.trackIxrerexScan("start_upload", trackParam, "")
        ActivityStackManager.isActivityAlive(this)
        val params = HashMap<String, Any?>()
        params["applicantId"] = scandId
        params["accountId"] = accountId
        if (useIdAddress != null) {
            params["useIdAddress"] = useIdAddress
        }
        params["channel"] = "ixrerex"
        val observable = ServiceFactory.INSTANCE.create(
            UploadApi::class.java
        )
            .submitKyc(params)
        // UploadCallback tracks the outcome; on success it finishes this activity.
        UiUtils.subscribeIoObserveMain(observable)
            .subscribe(UploadCallback(trackParam, this))
    }

    /**
     * Only request code 991 is forwarded to the fragment; other codes stop at the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (webViewFragment != null) {
            if (requestCode == 991) {
                webViewFragment!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Without a fragment, back closes the activity; on account pages back is ignored entirely;
     * otherwise the fragment first tries to step back in web history, and the activity closes when
     * it cannot.
     */
    override fun onBackPressed() {
        if (webViewFragment == null) {
            super.onBackPressed()
        } else if (!TextUtils.isEmpty(currentUrl) && WebUrls.isAccountUrl(
                currentUrl
            )
        ) {
            // 账户相关页面不处理返回
        } else if (!webViewFragment!!.goBackWebView()) {
            super.onBackPressed()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(WebActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun finish() {
        currentUrl.isNotNullOrEmpty { }
        if (currentUrl.length > 0) {
            // Page time is reported before closing, in whole seconds by integer division, e.g.
            // 12,900 ms gives 12.
            if (isNewsDetail || isNewsRoute || isEconomicDetail) {
                val uri = Uri.parse(currentUrl)
                // News and economic detail pages are identified by their "id" query and news
                // routes by "route", with empty text when missing.
                val detailId =
                    if (isNewsDetail || isEconomicDetail) uri.getQueryParameter("id") ?: "" else uri.getQueryParameter(
                        "route"
                    ) ?: ""
                val endTime = System.currentTimeMillis()
                EventTracker.trackNewsDetailPage(
                    if (isNewsDetail || isNewsRoute) "news" else if (isEconomicDetail) "calendar" else "none",
                    "",
                    "",
                    detailId,
                    (endTime - startTime) / 1000
                )
                // For economic pages the id is put on this activity's own intent and returned with
                // result code 999 before super.finish, so the caller can read it.
                if (isEconomicDetail) {
                    val resultIntent = intent
                    resultIntent.putExtra("id", detailId)
                    setResult(999, intent)
                }
            }
        }
        super.finish()
    }

    /**
     * registerForActivityResult has to run before the activity is started, so the launcher is
     * created here rather than when a scan begins.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val state = IxrerexResultHandler()
        state.launcher = registerForActivityResult(
                StartActivityForResult()
        ) { result -> state.handleIxrerexResult(result) }
        ixrerexState = state
    }

    /**
     * Releases the launcher and drops the reference so no result is delivered after destruction;
     * the event is tracked either way.
     */
    override fun onDestroy() {
        ixrerexState?.let { state ->
            state.launcher?.let { it.unregister() }
            state.launcher = null
            EventTracker.trackDataReviewSimple(
                "ixrerex_unregister",
                "cancel"
            )
        }
        super.onDestroy()
    }

    /**
     * Receives the submitKyc response for the upload started in uploadIxrerexResult.
     */
    private class UploadCallback(private val trackingTag: String, activity: WebActivity) :
        SingleObserver<BaseInfo<String>> {

        private val activity: WebActivity = activity

        override fun onSubscribe(d: Disposable) {}

        /**
         * Clears the AppState values so the delayed init retry does not submit them again, then
         * closes the page after 800 ms.
         */
        override fun onSuccess(t: BaseInfo<String>) {
            EventTracker.trackIxrerexScan("upload_success", trackingTag, "")
            AppState.tradingPairInfo = null
            AppState.isAgreed = null
            Handler().postDelayed({
                activity.finish()
            }, 800)
        }

        /**
         * Only tracks the failure message; the page stays open and AppState keeps its values.
         */
        override fun onError(e: Throwable) {
            ActivityStackManager.isActivityAlive(activity)
            EventTracker.trackIxrerexScan(
                "upload_failed",
                trackingTag,
                ThrowableMessages.getMessage(e)
            )
        }
    }

    /**
     * The builders fill, in order: showTitle, showCustomerService, cache, action, showProcess,
     * initPicker.
     */
    companion object {

        /**
         * Returns null when the fragment is not attached to an activity.
         */
        fun getIntent(fragment: Fragment, url: String): Intent? {
            val activity = fragment.activity
            return if (activity == null) null else getIntent(
                activity, url, false, false, false, false, false,
                false
            )
        }

        /**
         * Live pages turn on cache, showProcess and initPicker.
         */
        fun getOpenLiveIntent(context: Context, url: String): Intent {
            return getIntent(
                context, url, false, false, true, false, true,
                true
            )
        }

        /**
         * Unlike the Context overload, this one shows the native title, and it does nothing when
         * the fragment is detached.
         */
        fun startActivity(context: Fragment, url: String) {
            val activity = context.activity
            if (activity != null) {
                startActivity(
                    activity, url, true, false, false, false, false, false
                )
            }
        }

        fun startOpenLiveActivity(context: Context, url: String) {
            startActivity(
                context, url, false, false, true, false,
                true, true
            )
        }

        fun startActivity(context: Context, url: String) {
            startActivity(
                context, url, false, false, false, false, false, false
            )
        }

        fun getIntent(context: Context, url: String): Intent {
            return getIntent(
                context, url, false, false, false, false,
                false, false
            )
        }

        fun startActivity(context: Context, url: String, showTitle: Boolean) {
            startActivity(
                context, url, showTitle, false, false, false, false, false
            )
        }

        /**
         * Builds the same extras as startActivity but skips its document-URL redirect, stack
         * tracking and NEW_TASK flag.
         */
        fun getIntent(
            context: Context,
            url: String, showTitle: Boolean, showCustomerService: Boolean, cache: Boolean,
            action: Boolean, showProcess: Boolean, initPicker: Boolean
        ): Intent {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra("SHOW_TITLE", showTitle)
            intent.putExtra("SHOW_CUSTOMER_SERVICE", showCustomerService)
            intent.putExtra("CACHE", cache)
            intent.putExtra("ACTION", action)
            intent.putExtra("SHOW_PROGRESS", showProcess)
            intent.putExtra("INIT_PICKER", initPicker)
            return intent
        }

        fun startActivity(
            context: Context,
            url: String,
            showTitle: Boolean,
            showCustomerService: Boolean,
            cache: Boolean,
            action: Boolean,
            showProcess: Boolean,
            initPicker: Boolean,
            intentFlag: Int = -1
        ) {
            // Document URLs open in an external viewer, after host replacement, instead of in this
            // activity; an Exception, such as no app handling the link, shows a toast.
            if (WebUrls.isDocumentUrl(url)) {
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(WebUrls.replaceHost(url))
                        )
                    )
                    return
                } catch (e: java.lang.Exception) {
                    ToastUtils.show("No application open the link")
                    return
                }
            }
            // 记录打开来源的调用栈，便于追踪
            val stackTag: String = try {
                val sb = StringBuilder()
                // Builds a trail of calling frames whose text contains "zalnotix". Each frame is
                // cut from its first uppercase letter up to "(". For example
                // "com.zalnotix.a.Foo.bar(Foo.kt:10)" becomes "->Foo.bar". If "(" comes before that
                // letter, substring throws and the tag falls back to "none".
                val pattern = Pattern.compile("[A-Z]")
                // The captured stack starts with this method, so the tag begins with its own
                // frame, e.g. "->WebActivity$Companion.startActivity", followed by the overloads
                // and callers in the zalnotix package.
                val stackTraceElements = Throwable().stackTrace
                for (stack in stackTraceElements) {
                    val frameText = stack.toString()
                    if (frameText.contains("zalnotix")) {
                        val matcher = pattern.matcher(frameText)
                        if (matcher.find()) {
                            val start = matcher.start()
                            val end = frameText.indexOf("(")
                            sb.append("->")
                            sb.append(frameText.substring(start, end))
                        } else {
                            sb.append("->")
                            sb.append(frameText)
                        }
                    }
                }
                sb.toString()
            } catch (e: java.lang.Exception) {
                "none"
            }
            EventTracker.trackDataReviewSimple("printStack", stackTag)
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra("SHOW_TITLE", showTitle)
            intent.putExtra(
                "SHOW_CUSTOMER_SERVICE", showCustomerService
            )
            intent.putExtra("CACHE", cache)
            intent.putExtra("ACTION", action)
            intent.putExtra("SHOW_PROGRESS", showProcess)
            // NEW_TASK lets this start from a non-activity Context such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("INIT_PICKER", initPicker)
            context.startActivity(intent)
        }
    }
}
