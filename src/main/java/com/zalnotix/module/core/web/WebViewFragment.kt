/*
 * Hosts a bridge-enabled WebView page inside a fragment. newInstance packs the URL and display
 * flags into arguments. initView reads them, finds the views, configures settings and registers
 * the JavaScript bridge handlers, then either loads the URL or hands it to an external browser.
 * Page-finished events drive a back/forward bar for deposit pages that leave the web host. Photo
 * and liveness flows use activity-result launchers registered in onCreate, file chooser answers go
 * through filePathCallback in onActivityResult, and onDestroy tears down the WebView, the keyboard
 * listener and both launchers.
 */
package com.zalnotix.module.core.web

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zalnotix.easybridge.EasyBridgeWebView
import com.zalnotix.easybridge.ResultCallBack
import com.zalnotix.module.base.ui.fragment.BaseFragment
import com.zalnotix.module.core.R
import com.zalnotix.module.core.constants.DocumentType
import com.zalnotix.module.core.faceliveness.SessionHolder
import com.zalnotix.module.core.faceliveness.WebPermissionResultHandler
import com.zalnotix.module.core.model.PictureParamInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.CaptchaManager
import com.zalnotix.module.core.utils.ShareUtils
import com.zalnotix.module.core.widgets.TitleView
import config.AppConfig
import dialog.LoadingDialog
import app.media.PhotoPickResultCallback
import app.media.PhotoUploader
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Declared open, so it can be subclassed; as the view's Listener it receives the page-start and
 * page-finish callbacks below.
 */
open class WebViewFragment : BaseFragment(), EasyBridgeWebView.Listener {
    /**
     * Injected by route path through the Autowired annotation; onVisible reads userInfo from it,
     * so injection must have run before the page becomes visible, or the lateinit read throws.
     */
    @Autowired(name = "/user/provider")
    lateinit var userProvider: IUserProvider

    var titleView: TitleView? = null
    var shareDialog: Dialog? = null
    var saveDialog: Dialog? = null
    var permissionDialog: Dialog? = null
    /**
     * Kept as a field so the same instance added to the content view's tree observer in
     * initListener can be removed again in onDestroy.
     */
    var layoutListener: KeyboardLayoutListener? = null
    var webView: EasyBridgeWebView? = null
    var progressBar: ProgressBar? = null//顶部进度条
    var navigationBar: RelativeLayout? = null
    var goBackButton: ImageView? = null
    var goForwardButton: ImageView? = null
    var refreshButton: ImageView? = null
    var fullScreenContainer: FrameLayout? = null
    var customView: View? = null
    var url: String? = null
    /**
     * Captured in initView; startFaceLiveness dereferences it with !!, so that flow needs initView
     * to have run first.
     */
    private var activity: FragmentActivity? = null
    var titleEnabled: Boolean = true//页面支持标题
    var progressEnabled: Boolean = false//页面支持进度显示
    /**
     * Set in initView when the URL contains the deposit path; it switches on the navigation bar
     * logic in onPageFinished and the phone-bind check in onVisible.
     */
    var isDepositPage: Boolean = false//是否是出入金页面
    var showNavigation: Boolean = false
    var currentPhotoPath: String? = null
    /**
     * Pending answer for a page file chooser; onActivityResult delivers one value to it and then
     * nulls it, so a later result finds it null and sends nothing.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var cameraImageFile: File? = null
    var loadFinished: Boolean = false

    /**
     * The bar is shown only on deposit pages whose URL no longer contains the web host; any
     * exception on the way, such as a null view, hides the bar instead.
     */
    override fun onPageFinished(url: String) {
        try {
            if (isDepositPage && !url.contains(AppConfig.getInstance().webHost)) {
                showNavigation = true
                navigationBar!!.visibility = View.VISIBLE
                //设置下一页，上一页的可点击状态
                val webBackForwardList: WebBackForwardList = webView!!.copyBackForwardList()
                // The history list's own current index.
                var currentIndex = 0
                // The loop leaves currentIndex equal to the list's own currentIndex when that lies
                // within 0 until size, and 0 otherwise.
                for (i in 0 until webBackForwardList.size) {
                    if (i == webBackForwardList.currentIndex) {
                        currentIndex = i
                        break
                    }
                }
                //最后一页
                val lastPage = currentIndex == webBackForwardList.size - 1
                // Back is clickable only when a previous entry exists and is itself off the web
                // host; e.g. history [host page, bank page] at index 1 finds the host page behind
                // it, so back is disabled.
                var webHistoryItem = webBackForwardList.getItemAtIndex(currentIndex - 1)
                var clickable = webHistoryItem != null && !webHistoryItem.url.contains(AppConfig.getInstance().webHost)
                // Both branches set back the same way; forward is enabled only when the current
                // entry is not the last, e.g. size 3 at index 1 enables it and index 2 disables
                // it.
                if (lastPage) {
                    goBackButton!!.isClickable = clickable
                    goBackButton!!.setImageResource(if (clickable) R.drawable.icon_back else R.drawable.icon_back_disable)
                    goForwardButton!!.isClickable = false
                    goForwardButton!!.setImageResource(R.drawable.icon_forward_disenable)
                } else {
                    goBackButton!!.isClickable = clickable
                    goBackButton!!.setImageResource(if (clickable) R.drawable.icon_back else R.drawable.icon_back_disable)
                    goForwardButton!!.isClickable = true
                    goForwardButton!!.setImageResource(R.drawable.icon_forward)
                }
            } else {
                showNavigation = false
                navigationBar!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            showNavigation = false
            navigationBar!!.visibility = View.GONE
        }
    }

    /**
     * No work is done when a page starts.
     */
    override fun onPageStarted(p0: String?, p1: Bitmap?) {
    }


    /*拍照*/
    var pendingRequestCode = -1
    var pendingCapture = false
    /**
     * Assigned from string resources in initView, so reading either before initView throws.
     */
    lateinit var saveSucceedMessage: String
    lateinit var saveFailedMessage: String
    var showTitle: Boolean = false
    var showCustomerService: Boolean = false



    /*拍照*/
    var pictureHelper: PhotoUploader? = null

    /**
     * Created in onCreate together with its result launcher; startFaceLiveness returns at once
     * while it is null.
     */
    var faceLivenessHelper: SessionHolder? = null
    /**
     * On deposit pages, or URLs containing the online deposit marker, tells the page to close its
     * phone prompt once the user has a bound phone; url is read only when isDepositPage is false,
     * and userInfo must be non-null.
     */
    override fun onVisible() {
        if (isDepositPage || url!!.contains("online-deposit-")) {
            if (userProvider.userInfo!!.isPhoneBind()) {
                evaluateJs("javascript:closeTelTip()")
            }
        }

    }

    /**
     * Maps the page's type string onto a DocumentType, keeping TYPE_DEFAULT for empty or unlisted
     * values; matching is case-sensitive, so "Passport" gives TYPE_PASSPORT while "passport" stays
     * default.
     */
    fun takePicture(info: PictureParamInfo) {
        var documentType = DocumentType.TYPE_DEFAULT
        val type = info.type
        if (!TextUtils.isEmpty(type)) {
            when (type) {
                "IdCard" -> documentType = DocumentType.TYPE_ID
                "Selfie" -> documentType = DocumentType.TYPE_SELFIE
                "PhilhealthCard" -> documentType = DocumentType.TYPE_HEALTH
                "ProofofAddress" -> documentType = DocumentType.TYPE_PA
                "TinCard" -> documentType = DocumentType.TYPE_TIN
                "DrivingLicence" -> documentType = DocumentType.TYPE_DL
                "NewIdCard" -> documentType = DocumentType.TYPE_ID_NEW
                "Passport" -> documentType = DocumentType.TYPE_PASSPORT
                "HoldingCard" -> documentType = DocumentType.TYPE_HOLDING
                "PhlpostCard" -> documentType = DocumentType.TYPE_POST
            }
        }
        // A new PictureResultCallback is attached before each launch so the result comes back to
        // this fragment; nothing is launched while pictureHelper is null.
        pictureHelper?.let {
            it.callback = PictureResultCallback(this)
            it.launch(this, documentType, info)
        }
    }

    /**
     * Platform strings containing "zalo" go straight to ShareUtils with no permission request, and
     * only the exact values "zalo" and "zalo_message" share; every other platform, null or empty
     * included, goes through the permission request below.
     */
    fun share(platform: String?, content: String?, title: String?, link: String?, isImage: Boolean) {
        if (!TextUtils.isEmpty(platform) && platform?.contains("zalo") == true) {
            if (TextUtils.equals("zalo", platform)) {
                ShareUtils.shareToZalo(getActivity(), isImage, content, title, link)
            } else if (TextUtils.equals("zalo_message", platform)) {
                ShareUtils.shareToZaloMessage(getActivity(), isImage, content, title, link)
            }
        } else {
            // Other channels need media/storage permission first
            val permissions = ie.j_2(this)
            // Android 13 (TIRAMISU) and later request the media read permissions; older releases
            // request the external storage pair. The outcome goes to SharePermissionConsumer
            // together with every share argument.
            val observable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.c("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
            } else {
                permissions.c("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
            }
            observable?.subscribe(SharePermissionConsumer(this, content, platform, title, link, isImage))
        }
    }

    /**
     * Without a FragmentActivity host the callback is told to hide loading and receives empty
     * strings with a false result instead of starting the check.
     */
    fun startFaceLiveness(info: PictureParamInfo) {
        val helper = faceLivenessHelper ?: return
        helper.callback = FaceLivenessCallback(this)
        val host: Activity = activity!!
        if (host !is FragmentActivity) {
            helper.callback?.hideLoading()
            helper.callback?.onResult("", "", false)
        } else {
            // Camera permission is requested before the liveness check starts
            val permissionHandler = WebPermissionResultHandler(helper, info, host)
            // The grant flag is handed to WebPermissionResultHandler, which also holds the helper,
            // the page info and the host activity.
            ie.j_2(host).c("android.permission.CAMERA")
                .subscribeOn(kh.a_2.b)
                .observeOn(ch.a_2.a())
                .subscribe { granted -> permissionHandler.invoke(granted) }
        }
    }

    /**
     * Creates an empty JPEG named JPEG_yyyyMMdd_HHmmss_ plus random digits in the app's external
     * pictures directory; if that directory is null, createTempFile uses the default temporary
     * directory, and it throws IOException when the file cannot be created.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir: File? = getActivity()!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName /* prefix */, ".jpg" /* suffix */, storageDir /* directory */)
    }

    var resultCallBack: ResultCallBack? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Dismisses only a dialog that is showing, so calling it with none open has no effect.
     */
    fun dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    override fun getLayout(): Int {
        return R.layout.frg_webview
    }

    override fun initData() {

    }

    /**
     * Runs script in the current page and does nothing while webView is null; any exception is
     * swallowed, so callers get no failure signal.
     */
    fun evaluateJs(js: String) {
        try {
            webView?.let {
                it.evaluateJavascript(js)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * The button listeners attach only if the buttons have already been found in initView;
     * otherwise the ?. calls do nothing.
     */
    override fun initListener() {
        if (getActivity() != null) {
            val rootView = getActivity()!!.window.findViewById<View>(android.R.id.content)
            layoutListener = KeyboardLayoutListener(this)
            rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
        goBackButton?.setOnClickListener {
            webView?.goBack()
        }

        goForwardButton?.setOnClickListener {
            webView?.goForward()
        }

        refreshButton?.setOnClickListener { webView?.reload() }
    }

    /**
     * Reads arguments, binds views and settings, registers bridge handlers, then loads or hands
     * off the URL; the steps run in that order, so handlers exist before the first page load.
     */
    override fun initView() {
        activity = getActivity()
        // showTitle defaults to true, but when arguments exist getBoolean returns false for a
        // missing key, so it stays true only without arguments or with SHOW_TITLE set.
        showTitle = true

        var customerService = false
        var cache = false
        var showProgress = true
        var openOuterBrowser = false
        arguments?.let {
            url = it.getString("URL")
            showTitle = it.getBoolean("SHOW_TITLE")
            customerService = it.getBoolean("SHOW_CUSTOMER_SERVICE")
            cache = it.getBoolean("CACHE")
            showProgress = it.getBoolean("SHOW_PROGRESS")
            openOuterBrowser = it.getBoolean("ACTION")
            val initImagePicker = it.getBoolean("INIT_PICKER")
        }

        // Deposit mode is chosen by URL path alone; any URL containing /h5/payment/deposit/ sets
        // it, and nothing here resets it.
        if (!TextUtils.isEmpty(url) && url?.contains("/h5/payment/deposit/") == true) {
            isDepositPage = true
        }
        if (getActivity() != null) {
            // The title bar belongs to the host activity's layout, so it is looked up there rather
            // than in rootView.
            titleView = getActivity()!!.findViewById(R.id.titleView)
        }
        webView = rootView.findViewById(R.id.webView)
        navigationBar = rootView.findViewById(R.id.rlNavigationBar)
        goBackButton = rootView.findViewById(R.id.ivGoBack)
        goForwardButton = rootView.findViewById(R.id.ivGoForward)
        refreshButton = rootView.findViewById(R.id.ivRefresh)
        progressBar = rootView.findViewById(R.id.progressBar)
        loadingDialog = LoadingDialog(context)
        saveSucceedMessage = getString(R.string.save_image_succeed)
        saveFailedMessage = getString(R.string.save_image_failed)
        titleView?.run {
            if (!showTitle) {
                visibility = View.GONE
            }
        }
        titleView?.run {
            if (showTitle && customerService) {
                titleView?.chatIcon?.visibility = View.VISIBLE
            }
        }
        progressBar?.run {
            if (showProgress) {
                visibility = View.GONE
            }
        }
        // CACHE true lets the view use normal HTTP caching; false makes every load skip the cache.
        webView?.apply { if (cache) settings.cacheMode = WebSettings.LOAD_DEFAULT else settings.cacheMode = WebSettings.LOAD_NO_CACHE }
        try {
            // Third-party cookies are accepted for this view; a failure here is ignored and the
            // page still loads.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        } catch (e: Exception) {
        }

        if (webView == null) {
            webView = rootView.findViewById(R.id.webView)
        }
        // With no WebView in the layout the host activity is finished.
        if (webView == null && getActivity() != null) {
            getActivity()?.finish()
        }

        try {
            // setWebContentsDebuggingEnabled is process-wide, so turning it off here affects every
            // WebView in the app.
            WebView.setWebContentsDebuggingEnabled(false)
        } catch (e: Exception) {
        }

        webView?.apply {
            with(settings) {
                //support zoom
                setSupportZoom(true)
                textZoom = 100
                // A wide viewport with overview mode lays the page out at its viewport meta width
                // and zooms out to fit the screen width.
                useWideViewPort = true
                loadWithOverviewMode = true

                //modify ua
                userAgentString += " Exampleapp"
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            }
            //set listener
            setListener(this@WebViewFragment)
            //webview下载监听
            setDownloadListener(WebDownloadListener(this@WebViewFragment))
        }

        webView?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            //前端JS 对应的原生桥方法
            registerHandler(TakePictureHandler(this@WebViewFragment, this))
            registerHandler(BackToNativeHandler(this@WebViewFragment, this))
            registerHandler(GetHeaderHandler(this@WebViewFragment, this))
            registerHandler(CollectConsentHandler(this@WebViewFragment, this))
            // Handlers given a literal string are built from that name and the view; the rest
            // receive this fragment as well as the view.
            registerHandler(UserConsentHandler("getConsents", this))
            registerHandler(IsOnBridgeHandler("isProxyOn", this))
            registerHandler(ShowCaptchaHandler(this@WebViewFragment, this))
            registerHandler(SessionTokenHandler("setSession", this))
            registerHandler(SendErrorHandler(this@WebViewFragment, this))
            registerHandler(CanGoBackHandler(this@WebViewFragment, this))
            registerHandler(LogoutHandler(this@WebViewFragment, this))
            registerHandler(ReportSubscribedHandler("reportSubscribed", this))
            registerHandler(SetCustomerServiceCodeHandler("setCustomerServiceCode", this))
            registerHandler(SyncDataBridgeHandler("syncData", this))
            registerHandler(BackToNativeFundsHandler(this@WebViewFragment, this))
            registerHandler(ChangeTitleHandler(this@WebViewFragment, this))
            registerHandler(ChangeSecureTitleHandler(this@WebViewFragment, this))
            registerHandler(RealMoneyCountryHideHandler(this@WebViewFragment, this))
            registerHandler(TrackingEventHandler("sendTrackingEvent", this))
            registerHandler(ExecuteH5NativeHandler(this@WebViewFragment, this))
            registerHandler(OpenH5DetailHandler(this@WebViewFragment, this))
            registerHandler(UseJsBackHandler(this@WebViewFragment, this))
            registerHandler(SubscribeCalendarHandler("subscribeCalendar", this))
            registerHandler(OpenNativePageHandler(this@WebViewFragment, this))
            //跳转到系统浏览器
            registerHandler(OpenSystemBrowserHandler(this@WebViewFragment, this))
            registerHandler(HostInfoHandler("getBaseHost", this))
            //WebView 分享
            registerHandler(SocialShareHandler(this@WebViewFragment, this))
            //切换根视图
            registerHandler(ChangeRootHandler(this@WebViewFragment, this))
            //WebView get customer detail
            registerHandler(GetCustomerDetailHandler(this@WebViewFragment, this))
            registerHandler(SetCustomerDetailHandler(this@WebViewFragment, this))
            registerHandler(PushStatusHandler("isPushOpen", this))
            //WebView get verify status
            registerHandler(GetVerificationStatusHandler(this@WebViewFragment, this))
            registerHandler(ClosePageHandler(this@WebViewFragment, this))
            registerHandler(SyncAccountModeHandler(this@WebViewFragment, this))
            //账号类型更改
            registerHandler(ChangeAppModeHandler(this@WebViewFragment, this))
            registerHandler(SwitchAccountHandler(this@WebViewFragment, this))
            registerHandler(SetStatusBarColorHandler(this@WebViewFragment, this))
            registerHandler(AppVersionUpdateHandler(this@WebViewFragment, this))
            registerHandler(DidAgreeTranslateHandler("didAgreeTranslateDisclaimer", this))
            // The chrome and view clients are assigned last, after the listener and all handlers,
            // and both hold a reference to this fragment.
            webChromeClient = WebChromeClientImpl(this@WebViewFragment, this)
            webViewClient = WebViewClientImpl(this@WebViewFragment, this)
        }

        // With ACTION set, the URL goes to the system's ACTION_VIEW handler and the host activity
        // is finished instead of loading the page here.
        if (openOuterBrowser) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            getActivity()!!.finish()
            titleView?.titleName?.visibility = View.GONE
        } else {
            webView?.loadUrl(url)
        }
    }

    /**
     * Launchers are registered here because registerForActivityResult must be called before the
     * fragment is started; each helper keeps its own launcher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("URL", "")


        /*Image Picker*/
        pictureHelper = PhotoUploader()
        // Pick results go to PhotoPickResultCallback, which receives the same helper and this
        // fragment.
        pictureHelper?.pickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PhotoPickResultCallback(pictureHelper!!, this)
        )

        /*Face Liveness*/
        val livenessHelper = SessionHolder()
        faceLivenessHelper = livenessHelper
        // Liveness results go straight to the holder's handleResult.
        livenessHelper.launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> livenessHelper.handleResult(result) }
    }

    /**
     * Answers the page file chooser for the chooser/album codes and the camera code; any other
     * request code is ignored and leaves filePathCallback pending.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // file chooser / album
            0, 2 -> {
                if (filePathCallback == null) {
                    return
                }
                // A cancelled pick or empty data answers null, which the chooser takes as cancelled.
                val url: Uri? = if (data != null && resultCode == Activity.RESULT_OK) data.data else null
                filePathCallback?.let {
                    it.onReceiveValue(url?.let { u -> arrayOf(u) })
                    filePathCallback = null
                }
            }


            // camera
            6 -> {
                // A cancelled capture or a missing camera file answers null, which the chooser
                // takes as cancelled.
                if (resultCode != Activity.RESULT_OK || cameraImageFile == null || cameraImageFile?.exists() == false) {
                    filePathCallback?.let {
                        it.onReceiveValue(null)
                        filePathCallback = null
                    }
                } else {
                    // Uri.fromFile gives a file URI for the captured image, sent as a one-element
                    // array.
                    val uri: Uri = Uri.fromFile(cameraImageFile)
                    filePathCallback?.let {
                        it.onReceiveValue(arrayOf(uri))
                        filePathCallback = null
                    }
                }
            }

        }
    }

    /**
     * The WebView is released step by step: stop loading, blank the page, disable JavaScript, drop
     * history and memory, then destroy it and null the field, so later evaluateJs calls do
     * nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView?.let {
            it.stopLoading()
            it.loadUrl("about:blank")
            it.settings.javaScriptEnabled = false
            it.clearHistory()
            it.freeMemory()
            it.clearView()
            it.removeAllViews()
            it.destroy()
            webView = null
        }
        if (getActivity() != null) {
            val rootView = getActivity()!!.window.findViewById<View>(android.R.id.content)
            // The same listener instance added in initListener is removed, so the observer keeps
            // no reference to this fragment.
            if (layoutListener != null) {
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        }
        pictureHelper?.let {
            it.loadingDialog?.dismiss()
            it.loadingDialog = null
            it.callback = null
            // pickerLauncher!! expects the launcher registered in onCreate; unregistering releases
            // its registry entry.
            it.pickerLauncher!!.unregister()
            it.pickerLauncher = null
        }
        faceLivenessHelper?.let {
            it.launcher?.unregister()
            it.launcher = null
        }
        // Captcha state is released under the runtime class's simple name, so a subclass releases
        // under its own name.
        CaptchaManager.releaseCaptcha(this::class.java.simpleName)
    }

    companion object {
        /**
         * Stores every value under the keys initView reads, and action maps to ACTION, which makes
         * initView open the URL externally; a fragment created without this has no arguments, so
         * initView keeps its defaults.
         */
        @JvmStatic
        fun newInstance(
            url: String?,
            showTitle: Boolean,
            showCustomerService: Boolean,
            cache: Boolean,
            action: Boolean,
            showProgress: Boolean,
            initPicker: Boolean
        ): WebViewFragment {
            val bundle = Bundle()
            bundle.putString("URL", url)
            bundle.putBoolean("SHOW_TITLE", showTitle)
            bundle.putBoolean("SHOW_CUSTOMER_SERVICE", showCustomerService)
            bundle.putBoolean("CACHE", cache)
            bundle.putBoolean("SHOW_PROGRESS", showProgress)
            bundle.putBoolean("ACTION", action)
            bundle.putBoolean("INIT_PICKER", initPicker)
            val fragment = WebViewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
