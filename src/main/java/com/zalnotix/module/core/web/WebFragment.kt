/*
 * Hosts a bridged WebView page in a fragment. Arguments written by newInstance set the URL and
 * display flags; beforeWebViewInit applies them to the title bar and to the WebView's cache and
 * cookie settings, and initView then either opens the URL in an outside app or loads it.
 * registerHandlers binds each JavaScript call name to a native handler object, many of which
 * receive this fragment. The file chooser started by the chrome client shares filePathCallback,
 * pendingRequestCode and cameraPhotoFile with onCameraPermission and onActivityResult, which send
 * the picked file back to the page. onCreate registers camera and liveness launchers under the
 * URL, and onDestroy unregisters them under the same key.
 */
package com.zalnotix.module.core.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebSettings
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zalnotix.easybridge.EasyBridgeWebChromeClient
import com.zalnotix.easybridge.EasyBridgeWebView
import com.zalnotix.easybridge.EasyBridgeWebViewClient
import com.zalnotix.easybridge.ResultCallBack
import com.zalnotix.module.core.R
import com.zalnotix.module.core.constants.DocumentType2
import com.zalnotix.module.core.databinding.FrgWebviewBinding
import com.zalnotix.module.core.faceliveness.FaceLiveManager
import com.zalnotix.module.core.faceliveness.IxrerexManager
import com.zalnotix.module.core.faceliveness.LiveLaunchHandler
import com.zalnotix.module.core.faceliveness.LivenessListener
import com.zalnotix.module.core.model.PictureParamInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.widgets.TitleView
import com.zalnotix.module.trade.gpt.presenter.FunctionDispatcher
import com.zalnotix.module.trade.position.presenter.PresenterCallbackFunction2
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import app.action.CaptchaManager
import app.web.bridge.TradeBridgeFunction
import app.web.bridge.WebAppActionHandler
import app.web.bridge.WebBridgeFunction
import app.web.bridge.WebCallbackFunction
import app.web.bridge.WebDownloadListener
import app.web.bridge.WebFragmentAction
import app.web.bridge.WebFragmentActionHandler
import app.web.bridge.WebFragmentCallbackFunction
import app.web.bridge.WebNavigationHandler
import app.web.bridge.WebSessionHandler
import app.web.bridge.WebTitleAccountHandler
import callback.dispatch.CallbackDispatcher
import app.camera.upload.CameraUploader
import app.util.AppUtils
import app.config.NetworkConfig
import capture.UploaderResultCallback
import app.util.KeyValueStore
import app.util.KeyboardVisibilityListener
import ui.keyboard.KeyboardUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Date
import locator.ServiceLocator2
import app.action.DialogHelper
import app.util.ToastUtils
import app.util.DateUtils
import com.tbruyelle.rxpermissions2.Permission
import androidx.core.content.FileProvider
import android.os.Environment

import org.json.JSONException
import org.json.JSONObject

class WebFragment : BaseWebFragment<FrgWebviewBinding>() {
    /**
     * Read from the "URL" argument in onCreate. It keys this fragment's liveness launcher and is
     * handed to LiveLaunchHandler; initialUrl is the one that gets loaded.
     */
    var url = "" // 初始加载的Url
    @JvmField var initialUrl = "" // 初始加载的Url
    var showTitle = true // 是否显示标题
    var showCustomerService = false
    var cacheEnabled = false
    var showProgress = true // 是否显示进度条
    var openInExternalBrowser = false // 用浏览器打开还是webview 加载
    @JvmField var initPicker = false
    /**
     * The handler callback for the liveness result; when it is null, a finished scan is not
     * reported to the page.
     */
    @JvmField var pictureCallback: ResultCallBack? = null
    /**
     * Set by the chrome client's onShowCustomView and cleared again by onHideCustomView.
     */
    var fullscreenContainer: FrameLayout? = null // 全屏的布局
    var customView: View? = null // 自定义的视图
    /**
     * Computed on each page load by onPageLoaded and read by the keyboard listener, so the bar
     * reappears after the keyboard closes only if the current page wants it.
     */
    var navBarVisible = false // 是否显示导航条
    var reloadPending = false
    /**
     * The page's pending file-input callback, stored by the chrome client. Each answer path calls
     * it once and then nulls it, so a later result cannot reach an old request.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * -1 means no chooser option was picked, which lets the dialog's dismiss listener answer null;
     * 0, 1 and 2 record the chosen option.
     */
    var pendingRequestCode = -1
    /**
     * The temp file that the camera app writes into; onActivityResult checks that it exists before
     * reporting it.
     */
    var cameraPhotoFile: File? = null

    @JvmField
    @Autowired(name = "/user/provider")
    var userProvider: IUserProvider? = null
    /**
     * Set in beforeWebViewInit when the URL contains the deposit channel path; it gates both
     * onVisible and the native navigation bar.
     */
    var depositChannelPage = false
    /**
     * Acts only on deposit pages, meaning the flag is set or the URL contains "online-deposit-",
     * and only once the user's phone is bound. It then asks the page to close its phone tip. When
     * userProvider was not injected, nothing happens.
     */
    override fun onVisible() {
        userProvider?.apply {
            if (!(depositChannelPage || initialUrl.contains("online-deposit-"))) {
                return
            }
            val userInfo = this.userInfo
            if (userInfo.isPhoneBound()) {
                evaluateJs("javascript:closeTelTip()")
            }
        }
    }

    // The uploader whose camera launcher onCreate registers; takePictureOfType goes through it.
    val cameraUploader = CameraUploader()
    /**
     * Kept so that onDestroy can remove the same listener from the content view's observer.
     */
    var globalLayoutListener: KeyboardVisibilityListener? = null
    var permissionRequester: RxPermissions? = null
    /**
     * Activity result launchers must be registered before the fragment is started, so both are
     * registered here. They are registered only for a non-empty URL, and onDestroy applies the
     * same check before unregistering.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString("URL", "") ?: ""
        if (!TextUtils.isEmpty(url)) {
            cameraUploader.cameraLauncher =
                registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    UploaderResultCallback(cameraUploader, this)
                )

            FaceLiveManager.getInstance()
            val ixrerexManager = IxrerexManager.getInstance()
            // Keyed by url. If a second fragment uses the same URL, its launcher replaces this
            // entry in the map, and onDestroy removes whatever is stored under that key.
            ixrerexManager.launchers[url] = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                CallbackDispatcher(ixrerexManager, 19)
            )
        }
    }

    /**
     * Any exception from the script call is swallowed, and nothing runs when there is no web view.
     */
    fun evaluateJs(js: String) {
        try {
            val webView = getWebView()
            webView?.evaluateJavascript(js)
        } catch (e: Exception) {
        }
    }

    /**
     * Null unless the host is a WebActivity, so title changes from this fragment and its clients
     * have no effect in any other host.
     */
    val titleView: TitleView? get() = if (activity != null && activity is WebActivity) (activity as WebActivity).titleView else null

    /**
     * 接受其他页面传来的参数信息
     */
    override fun beforeWebViewInit() {
        if (arguments != null) {
            val bundle = requireArguments()
            // The two-argument getString returns "" when the key is missing or holds null, so a
            // null URL passed to newInstance ends up as an empty string.
            initialUrl = bundle.getString("URL", "")
            showTitle = bundle.getBoolean("SHOW_TITLE")
            showCustomerService = bundle.getBoolean("SHOW_CUSTOMER_SERVICE")
            cacheEnabled = bundle.getBoolean("CACHE")
            showProgress = bundle.getBoolean("SHOW_PROGRESS")
            openInExternalBrowser = bundle.getBoolean("ACTION")
            bundle.getBoolean("INIT_PICKER")
        }
        if (!TextUtils.isEmpty(initialUrl)) {
            if (initialUrl.contains("/h5/payment/deposit/channel")) {
                depositChannelPage = true
            }
        }
        if (!showTitle) {
            titleView?.visibility = View.GONE
        }

        // The customer service icon appears only when the title bar itself is shown.
        if (showTitle && showCustomerService) {
            titleView?.chatIcon?.setVisibility(View.VISIBLE)
        }

        if (showProgress) {
            binding!!.progressBar.visibility = View.GONE
        }

        getWebView()?.apply {
            val settings = this.settings
            // The HTTP cache is used only when caching was requested and the fragment is attached;
            // every other case bypasses the cache.
            if (cacheEnabled && activity != null) {
                settings.cacheMode = WebSettings.LOAD_DEFAULT
            } else {
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
            }
        }

        try {
            val cookieManager = CookieManager.getInstance()
            // Failures are only logged, so the page still loads without third-party cookies.
            cookieManager.setAcceptThirdPartyCookies(getWebView(), true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Without a web view the host activity is closed.
        if (getWebView() == null) {
            activity?.finish()
        }
    }

    override fun configureWebView(webView: EasyBridgeWebView) {
        // Downloads started by the page go to WebDownloadListener instead of the WebView.
        webView.setDownloadListener(WebDownloadListener(this))
    }

    override fun registerHandlers() {
        // The base class registers its handlers first, then this page's handlers are added by call
        // name; the names must match the ones the page's JavaScript calls.
        super.registerHandlers()

        registerJsHandler("openNativePage", FunctionDispatcher(1))
        registerJsHandler("openSystemBrowser", WebNavigationHandler(this, 0)) //打开系统浏览器
        registerJsHandler("executeH5Native", WebFragmentAction(this, 1))
        registerJsHandler("getHeader", TradeBridgeFunction(0))
        // The marketing consent that the page stored through its consent call.
        registerJsHandler("getConsents") { _: Any?, callBack: Any? ->
            (callBack as ResultCallBack).onResult(JSONObject().put("marketing", KeyValueStore.getBooleanOr("consent", false, true)).toString())
        }
        registerJsHandler("setSession", FunctionDispatcher(2))
        registerJsHandler("subscribeCalendar", WebBridgeFunction(0))
        registerJsHandler("getBaseHost", WebCallbackFunction(1))
        registerJsHandler("sendError", WebSessionHandler(this, 2))
        registerJsHandler("sendTrackingEvent", TradeBridgeFunction(1))
        registerJsHandler("setCustomerServiceCode", PresenterCallbackFunction2(2))
        registerJsHandler("getCustomerDetail", WebFragmentCallbackFunction(this, 3))
        registerJsHandler("setCustomerDetail", WebAppActionHandler(this, 2))
        registerJsHandler("getUserStatus", WebFragmentAction(this, 2))
        registerJsHandler("isPushOpen", WebFragmentCallbackFunction(this, 4))
        registerJsHandler("didAgreeTranslateDisclaimer", WebBridgeFunction(1))
        registerJsHandler("mtLogout", WebFragmentActionHandler(this, 3))
        registerJsHandler("reportSubscribed", PresenterCallbackFunction2(3))
        registerJsHandler("APPVersionUpdate", WebAppActionHandler(this, 3))
        registerJsHandler("changeRoot", WebFragmentCallbackFunction(this, 0))
        registerJsHandler("canGoBack", WebFragmentActionHandler(this, 0))
        registerJsHandler("backToNative", WebSessionHandler(this, 0))  //返回到前一个native页面
        registerJsHandler(
            "backToNativeFunds",
            WebAppActionHandler(this, 0)
        )
        registerJsHandler("changeTitle", WebTitleAccountHandler(this, 0))
        registerJsHandler(
            "changeSecureTitle",
            WebFragmentAction(this, 0)
        )
        registerJsHandler("realMoneyCountryHide", WebFragmentCallbackFunction(this, 1))
        registerJsHandler("closePage", WebNavigationHandler(this, 1))
        registerJsHandler("syncAccountMode", WebFragmentActionHandler(this, 1))
        registerJsHandler("changeAppMode", WebAppActionHandler(this, 1))
        registerJsHandler("switchAccount", WebTitleAccountHandler(this, 1))
        registerJsHandler("takePicture", WebFragmentCallbackFunction(this, 2))
        registerJsHandler("setStatusBarColor", WebNavigationHandler(this, 2))
        registerJsHandler("socialShare", WebFragmentActionHandler(this, 2))
        registerJsHandler("collectConsent", WebSessionHandler(this, 1))
    }

    fun takePictureOfType(pictureParamInfo: PictureParamInfo) {
        // The match is exact and case-sensitive: "IdCard" gives TYPE_ID, while "idcard" or any
        // unknown string falls to TYPE_DEFAULT.
        val documentType = when (pictureParamInfo.type) {
            "IdCard" -> DocumentType2.TYPE_ID
            "Selfie" -> DocumentType2.TYPE_SELFIE
            "PhilhealthCard" -> DocumentType2.TYPE_HEALTH
            "ProofofAddress" -> DocumentType2.TYPE_PA
            "TinCard" -> DocumentType2.TYPE_TIN
            "DrivingLicence" -> DocumentType2.TYPE_DL
            "NewIdCard" -> DocumentType2.TYPE_ID_NEW
            "Passport" -> DocumentType2.TYPE_PASSPORT
            "HoldingCard" -> DocumentType2.TYPE_HOLDING
            "PhlpostCard" -> DocumentType2.TYPE_POST
            else -> DocumentType2.TYPE_DEFAULT
        }

        // The uploader launches the camera through the cameraLauncher that onCreate registered,
        // and onCreate sets that launcher only when the URL was non-empty.
        cameraUploader.requestCameraPermission(this, documentType, pictureParamInfo)
    }

    fun startFaceLiveness(pictureParamInfo: PictureParamInfo) {
        // Does nothing when the fragment is detached.
        activity?.let {
            val ref = FaceLiveManager.getInstance()
            // The listener is installed on a shared singleton and replaces any previous one;
            // onDestroy clears it.
            ref.livenessListener = object : LivenessListener {
                override fun onLivenessResult(
                    accountId: String,
                    scanId: String,
                    success: Boolean,
                ) {
                    if (pictureCallback != null) {
                        try {
                            // Sent to the page in the form
                            // {"accountId":"a","scanId":"s","success":true}.
                            val jsonObject = JSONObject()
                            jsonObject.put("accountId", accountId)
                            jsonObject.put("scanId", scanId)
                            jsonObject.put("success", success)
                            val jsonResult = jsonObject.toString()
                            getWebView()?.callHandler("setPicture", jsonResult, pictureCallback)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun dismissDialog() {
                    // Closes the base class's loading dialog when the liveness flow asks for it.
                    if (loadingDialog3 != null && loadingDialog3?.isShowing == true) {
                        loadingDialog3?.dismiss()
                    }
                }
            }
            val cur = FaceLiveManager.getInstance()
            // The permission request runs off the main thread, and each emitted Permission is
            // observed on the main thread, where LiveLaunchHandler starts the scan.
            RxPermissions(it).requestEach(
                Manifest.permission.CAMERA
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { permission -> LiveLaunchHandler(cur, url, pictureParamInfo, it).invoke(permission) }
        }
    }

    /**
     * The native back/forward bar is shown only on a deposit page whose loaded URL is outside the
     * configured domain and whose history list is available. Every other case hides it, including
     * any exception.
     */
    override fun onPageLoaded(url: String?) {
        try {
            if (depositChannelPage) {
                //判断前进后退
                if (url != null && !url.contains(NetworkConfig.getInstance().domain)) {
                    val copyBackForwardList: WebBackForwardList? = getWebView()?.copyBackForwardList()
                    if (copyBackForwardList != null) {
                        // 当前页面在历史记录中的位置，找不到时按 0 处理
                        var currentIndex = 0
                        for (i in 0 until copyBackForwardList.size) {
                            if (i == copyBackForwardList.currentIndex) {
                                currentIndex = i
                                break
                            }
                        }
                        val canGoForward = currentIndex != copyBackForwardList.size - 1
                        // Back is enabled only when a previous entry exists and its URL is also
                        // outside the configured domain.
                        val historyItemBack = copyBackForwardList.getItemAtIndex(currentIndex - 1)
                        val backUrl = historyItemBack?.url
                        val canGoBack =
                            backUrl != null && !backUrl.contains(NetworkConfig.getInstance().domain)

                        binding!!.ivGoForward.isClickable = canGoForward
                        binding!!.ivGoForward.setImageResource(if (canGoForward) R.drawable.icon_forward else R.drawable.icon_forward_disenable)
                        binding!!.ivGoBack.isClickable = canGoBack
                        binding!!.ivGoBack.setImageResource(if (canGoBack) R.drawable.icon_back else R.drawable.icon_back_disable)
                    }
                    navBarVisible = copyBackForwardList != null
                } else {
                    navBarVisible = false
                }
            } else {
                navBarVisible = false
            }
        } catch (e: Exception) {
            navBarVisible = false
        }
        // Applied after every page load, so the bar follows the page that is currently shown.
        binding!!.rlNavigationBar.visibility = if (navBarVisible) View.VISIBLE else View.GONE
    }

    override fun createWebChromeClient(): EasyBridgeWebChromeClient {
        return WebFragmentChromeClient(this, getWebView())
    }

    override fun createWebViewClient(): EasyBridgeWebViewClient {
        return FragmentWebViewClient(this, getWebView())
    }

    /**
     * Null once the view binding has been released.
     */
    override fun getWebView(): EasyBridgeWebView? = binding?.webView

    override fun initView() {
        // Set before super.initView so the view is transparent before anything is drawn.
        getWebView()?.setBackgroundColor(Color.TRANSPARENT) // 防空白
        super.initView()

        if (openInExternalBrowser) {
            // In this mode the URL is handed to a viewing app and the host activity finishes; the
            // WebView never loads it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(initialUrl)))
            activity?.finish()
            titleView?.titleView?.visibility = View.GONE
        } else {
            System.currentTimeMillis()
            getWebView()?.let {
                JSHookAop.loadUrl(it, initialUrl)
                it.loadUrl(initialUrl)
            }
        }
    }

    override fun initListener() {
        activity?.let {
            // The navigation bar gives way to the keyboard, and comes back only if the page shows it.
            val listener = KeyboardVisibilityListener({ _, isOpen ->
                binding?.rlNavigationBar?.visibility = if (!isOpen && navBarVisible) View.VISIBLE else View.GONE
            }, it)
            globalLayoutListener = listener
            val decorView = it.window.findViewById<View>(android.R.id.content)
            decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

        // Back through the page history, gated like forward and refresh.
        binding!!.ivGoBack.setOnClickListener { v ->
            if (AppUtils.isDoubleClick(v)) {
                // The goBack, goForward and reload calls all run only when AppUtils.isDoubleClick
                // returns true for the tapped view.
                getWebView()?.goBack()
            }
        }

        binding!!.ivGoForward.setOnClickListener { v ->
            if (AppUtils.isDoubleClick(v)) {
                getWebView()?.goForward()
            }
        }

        binding!!.ivRefresh.setOnClickListener { v ->
            if (AppUtils.isDoubleClick(v)) {
                getWebView()?.reload()
            }
        }
    }

    /**
     * The camera permission's answer for the file chooser: granted opens the camera, whose photo
     * comes back to onActivityResult under request code 6.
     */
    fun onCameraPermission(permRes: Permission) {
        if (permRes.granted) {
            // Records the camera choice, matching the value the chooser set.
            pendingRequestCode = 0
            val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
            val ctx = activity
            // When no app can handle the capture intent, the method returns without answering
            // filePathCallback.
            if (ctx != null && cameraIntent.resolveActivity(ctx.packageManager) != null) {
                // This first authority stays in use only if creating the temp file or reaching the
                // service locator throws; otherwise the second one is used. Either authority must
                // match a FileProvider declared in the manifest, or getUriForFile throws.
                var provider = "com.zalnotix.stock.fileProvider"
                try {
                    val host = activity
                    // Creates a file named "JPEG_" plus the yyyyMMdd_HHmmss time, an underscore
                    // and a random suffix, ending in ".jpg", in the app's external Pictures
                    // folder. With no host activity the file is null and no camera is started.
                    cameraPhotoFile = if (host != null) File.createTempFile(
                        "JPEG_" + DateUtils.createFormat("yyyyMMdd_HHmmss").format(Date()) + "_",
                        ".jpg",
                        host.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    ) else null
                    // the app's own authority is used only once the app provider is available
                    ServiceLocator2.getInstance().appProvider
                    provider = "com.zalnotix.mobile.fileProvider"
                } catch (ex: Exception) {
                }
                val photo = cameraPhotoFile
                if (photo != null) {
                    val apkURI = FileProvider.getUriForFile(ctx, provider, photo)
                    // The content URI goes in the camera's output extra, so the full-size photo is
                    // written to cameraPhotoFile; request code 6 then brings control back to
                    // onActivityResult.
                    cameraIntent.putExtra("output", apkURI)
                    startActivityForResult(cameraIntent, 6)
                }
            }
        } else if (permRes.shouldShowRequestPermissionRationale) {
            ToastUtils.show(getString(com.zalnotix.module.core.R.string.tip_permission_camera))
        } else {
            if ("android.permission.CAMERA" == permRes.name) {
                activity?.let { DialogHelper.showCameraApplyDialog(it) }
            } else {
                ToastUtils.show(getString(com.zalnotix.module.core.R.string.tip_permission_camera))
            }
        }
    }

    /**
     * @param requestCode The request code originally supplied to startActivityForResult(),
     * allowing you to identify who this result came from.
     * @param resultCode The integer result code returned by the child activity through its setResult().
     * @param data An Intent, which can return result data to the caller (various data can be attached to Intent "extras").
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Codes 0 and 2 come from the gallery and document pickers, and 6 comes from the camera. A
        // cancelled pick or a missing Intent delivers null, which ends the page's file request
        // with nothing chosen.
        when (requestCode) {
            0, 2 -> if (filePathCallback != null && filePathCallback != null) {
                val imageUri: Uri? = if (data == null || resultCode != Activity.RESULT_OK) {
                    null
                } else {
                    data.data ?: Uri.parse("")
                }
                // The page receives a one-element array, or null when nothing was picked.
                val uris = imageUri?.let { arrayOf(it) }
                filePathCallback?.onReceiveValue(uris)
                filePathCallback = null
            }

            6 -> {
                if (resultCode == Activity.RESULT_OK && cameraPhotoFile != null && cameraPhotoFile!!.exists()) {
                    cameraPhotoFile!!.absolutePath
                    val photoUri = Uri.fromFile(cameraPhotoFile!!)
                    filePathCallback?.onReceiveValue(arrayOf(photoUri))
                } else {
                    filePathCallback?.onReceiveValue(null)
                }

                filePathCallback = null
            }
        }
    }

    /**
     * Undoes the registrations made in onCreate and initListener. The launcher cleanup uses the
     * same non-empty URL check, so it runs only when onCreate registered something. CaptchaManager
     * is reset on every destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.apply {
            globalLayoutListener?.let {
                val decorView = window.findViewById<View>(android.R.id.content)
                decorView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            }
        }

        if (!TextUtils.isEmpty(url)) {
            val cur = FaceLiveManager.getInstance()
            val launchers = IxrerexManager.getInstance().launchers
            launchers[url]?.unregister()
            launchers[url] = null
            launchers.remove(url)
            cur.livenessListener = null
        }

        CaptchaManager.reset()
    }

    companion object {
        @JvmField
        val DEFAULT_CODE = 0

        /**
         * The bundle keys here must match the ones read in onCreate and beforeWebViewInit.
         * "ACTION" becomes openInExternalBrowser.
         */
        fun newInstance(
            url: String?,
            showTitle: Boolean,
            showCustomerService: Boolean,
            cache: Boolean,
            action: Boolean,
            showProcess: Boolean,
            initPicker: Boolean,
        ): WebFragment {
            val fragment = WebFragment()
            val bundle = Bundle()
            bundle.putString("URL", url)
            bundle.putBoolean("SHOW_TITLE", showTitle)
            bundle.putBoolean("SHOW_CUSTOMER_SERVICE", showCustomerService)
            bundle.putBoolean("CACHE", cache)
            bundle.putBoolean("SHOW_PROGRESS", showProcess)
            bundle.putBoolean("ACTION", action)
            bundle.putBoolean("INIT_PICKER", initPicker)
            fragment.arguments = bundle
            return fragment
        }
    }

    /** Where the face-liveness managers report an Ixrerex scan's outcome. */
    interface WebFragmentCallback {
        fun onIxrerexResult(accountId: String?, scanId: String?, success: Boolean)
    }
}
