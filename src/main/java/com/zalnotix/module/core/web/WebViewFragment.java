/*
 * Shows a web page in a fragment and connects it to native features. newInstance packs the URL and
 * flags into arguments; initView reads them, configures the EasyBridgeWebView, registers the
 * JavaScript bridge handlers and the chrome and page clients, then calls loadPage, which either
 * hands the URL to another app or loads it in place. Public fields are shared with those handlers
 * and helpers, which receive the fragment itself. onCreate registers the camera-upload and Ixrerex
 * result launchers that onDestroy unregisters, and onActivityResult routes chooser, camera and
 * Google Pay results back to the page. Deposit pages add a native back/forward bar, a chat icon
 * and keyboard hooks.
 */
package com.zalnotix.module.core.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import app.util.KeyValueStore;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.FileProvider;
import com.tbruyelle.rxpermissions2.Permission;
import app.util.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import com.zalnotix.module.base.ui.fragment.BaseFragment;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.constants.DocumentType2;
import com.zalnotix.module.core.faceliveness.SumSubManager;
import com.zalnotix.module.core.model.PictureParamInfo;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.widgets.TitleView;
import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import app.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import analytics.EventTracker;
import com.zalnotix.module.base.BaseApplication;
import capture.UploaderResultCallback;
import app.config.NetworkConfig;
import dialog.LoadingDialog;
import app.action.CaptchaManager;
import app.action.GooglePayHelper;
import app.action.SocialShareHelper;
import app.action.WebUrls;
import app.kyc.IxrerexResultHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.appinfo.RequestHeaders;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.schedulers.Schedulers;
import locator.ServiceLocator2;
import app.camera.upload.CameraUploader;
import app.util.ActivityStackManager;
import app.util.DateUtils;
import ui.keyboard.KeyboardUtils;
import app.util.KeyboardVisibilityListener;
import app.foryou.ForYouResultHandler;

import app.web.bridge.AppStateBridgeHandler;
import app.web.bridge.CalendarSubscribeHandler;
import app.web.bridge.ConsentBridgeHandler;
import app.web.bridge.CustomerServiceBridgeHandler;
import app.web.bridge.GoogleCaptchaBridgeHandler;
import app.web.bridge.GooglePayHandler;
import app.web.bridge.GptDisclaimerHandler;
import app.web.bridge.ImageSaverBridge;
import app.web.bridge.NavigationBridgeHandler;
import app.web.bridge.PushStatusHandler;
import app.web.bridge.SessionBridgeHandler;
import app.web.bridge.ShareImageListener;
import app.web.bridge.TitleBridgeHandler;
import bridge.TrackingBridgeHandler;
import app.web.bridge.UploadCallback;
import app.web.bridge.WebDataBridgeHandler;
import app.web.bridge.WebFragmentBridgeHandler;
import app.web.bridge.WebViewBridgeHandler;
import app.web.bridge.WebViewChromeClient;
import app.web.bridge.WebViewDownloadListener;
import app.web.bridge.WebViewHolder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * web内容展示页
 */
public class WebViewFragment extends BaseFragment implements EasyBridgeWebView.Listener {

    /**
     * Handle returned by KeyboardUtils.registerListener in initListener; onDestroy passes it back
     * to unregister, and skips that while it is still null.
     */
    public KeyboardVisibilityListener pageHandle;

    /**
     * Taken from SHOW_TITLE and stays true when the fragment has no arguments; when false, the
     * WebActivity title bar is hidden unless the fragment sits in a dialog.
     */
    public boolean showTitle;

    /**
     * Page address from the URL argument after WebUrls.replaceHost; substrings of it pick forum,
     * quick-payment, deposit and zephyr handling, and loadPage opens it.
     */
    public String url = null;

    public String cachedUrl;

    public EasyBridgeWebView webView;

    /**
     * Camera upload helper built in onCreate together with its result launcher;
     * startPictureCapture does nothing while it is null, and onDestroy detaches its listener and
     * launcher.
     */
    public CameraUploader pictureVerifier = null;

    /**
     * Temporary JPEG the camera app writes into, created in onCameraPermission and read when
     * request code 6 returns.
     */
    public File cameraImageFile;

    /**
     * Filled by the ARouter syringe from the "/user/provider" route; onVisible and the zephyr
     * header build in loadPage read it.
     */
    @Autowired(name = "/user/provider")
    public IUserProvider userProvider;

    /**
     * Pending answer for a WebView file chooser; onActivityResult answers it once, with URIs or
     * null, and then clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * True when the parent fragment is a DialogFragment; the title bar is then kept even if
     * showTitle is false.
     */
    public boolean isInDialogFragment;

    public Dialog rationaleDialog, tipDialog, permissionDialog;
    public IxrerexResultHandler idCardVerifier = null;
    public TitleView titleBar;

    public FragmentActivity hostActivity;

    /**
     * Receives the Google Pay result that onActivityResult gets for request code 991.
     */
    public ResultCallBack idCardCallback;
    public ResultCallBack faceCallback;
    /**
     * While non-null, onKeyboardHeightChanged also reports each keyboard change to the page
     * through the keyboardChanged handler.
     */
    public ResultCallBack sumSubCallback;
    /**
     * Last keyboard height passed to onKeyboardHeightChanged, starting at 0; a call carrying the
     * same height is ignored.
     */
    public int retryCount = 0;
    /**
     * Set when the URL contains "forum"; onActivityResult then returns every picked file instead
     * of a single one.
     */
    public boolean isForumPage;

    /**
     * Native history controls in the navigation bar: initListener wires their clicks, and
     * onPageFinished sets their icons and clickability.
     */
    public ImageView goBackButton, goForwardButton, refreshButton;
    public RelativeLayout navigationBar;

    /**
     * goBackWebView steps back in history only while this is true.
     */
    public boolean shouldLoadPage = true;
    public boolean isSwitchingPage = false;
    /**
     * Records whether onPageFinished showed the navigation bar, so the bar can come back after the
     * keyboard hides.
     */
    public boolean isNavigationShown;

    /**
     * Set in initView for URLs containing "/h5/payment/deposit/" or "/funding"; it turns on the
     * chat icon, the navigation bar logic, the keyboard JavaScript calls and the closeTelTip call
     * in onVisible.
     */
    public boolean isDepositPage = false;

    public boolean isMultiFileChooser = false;

    public ProgressBar progressBar;
    public FrameLayout placeholderLayout;
    public View customView = null;
    public boolean cameraIsOpened;

    /**
     * Set to 0 when onCameraPermission receives a granted camera permission.
     */
    public int pendingRequestId = -1;

    public boolean isCameraOpened = false;

    public boolean isReloading = false;

    /**
     * Loading dialog created in initView; showLoading and dismissLoading toggle it, for example
     * around the share image download.
     */
    public LoadingDialog saveProgressDialog;
    // Whether the last image save succeeded (ImageSaveTarget sets it, SaveImageResultObserver reads it).
    public boolean isLoadingVisible;
    /**
     * Toast texts for the image-save result, loaded once in initView from string resources.
     */
    public String saveSucceedMessage;
    public String saveFailedMessage;

    /**
     * Builds the fragment with its settings stored in arguments, which initView reads back.
     * dropCache is stored under "CACHE" and openExternally under "ACTION". For example,
     * newInstance(u, true, false, false, true, true) makes initView hand u to an external app
     * instead of loading it.
     */
    public static WebViewFragment newInstance(String url, boolean showTitle, boolean addCustomerServicePage, boolean dropCache, boolean openExternally, boolean progressBar) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putBoolean("SHOW_TITLE", showTitle);
        bundle.putBoolean("SHOW_CUSTOMER_SERVICE", addCustomerServicePage);
        bundle.putBoolean("CACHE", dropCache);
        bundle.putBoolean("SHOW_PROGRESS", progressBar);
        bundle.putBoolean("ACTION", openExternally);
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public final int getLayout() {
        return R.layout.frg_webview;
    }

    /**
     * Runs once the root view exists: it reads arguments, sets up the title bar, WebView settings,
     * cookies and bridge handlers, then loads the page. Without arguments, the defaults are title
     * shown, no chat icon, progress flag true and in-place loading.
     */
    @Override
    public final void initView() {
        // Kept for onCameraPermission, which shows the camera settings dialog on it.
        hostActivity = getActivity();
        showTitle = true;
        boolean addCustomerServicePage = false;
        boolean progressBar = true;
        boolean openExternally = false;
        boolean quickPayment = false;

        if (getArguments() != null) {
            url = getArguments().getString("URL");
            isForumPage = url != null && url.contains("forum");
            showTitle = getArguments().getBoolean("SHOW_TITLE");
            addCustomerServicePage = getArguments().getBoolean("SHOW_CUSTOMER_SERVICE");
            getArguments().getBoolean("CACHE");
            progressBar = getArguments().getBoolean("SHOW_PROGRESS");
            openExternally = getArguments().getBoolean("ACTION");
            // Pages under "/quick-payment" get the cached request headers written as cookies
            // further down.
            quickPayment = url.contains("/quick-payment");
        }
        isInDialogFragment = getParentFragment() != null && getParentFragment() instanceof DialogFragment;

        if (!TextUtils.isEmpty(this.url)) {
            // Host rewriting comes first, so the deposit checks below and every later use of url
            // see the rewritten address.
            this.url = WebUrls.replaceHost(this.url);
            // Deposit pages force the chat icon on: a URL containing "/funding" sets both flags,
            // and the icon then shows whenever the title does.
            if (!TextUtils.isEmpty(this.url) && (this.url.contains("/h5/payment/deposit/") || this.url.contains("/funding"))) {
                isDepositPage = true;
                addCustomerServicePage = true;
            }
        }

        // The title bar belongs to WebActivity; under any other host titleBar stays null and the
        // title handling below is skipped.
        if (getActivity() != null && getActivity() instanceof WebActivity) {
            titleBar = getActivity().findViewById(R.id.titleView);
        }

        webView = rootView.findViewById(R.id.webView);
        navigationBar = rootView.findViewById(R.id.rlNavigationBar);
        goBackButton = rootView.findViewById(R.id.ivGoBack);
        goForwardButton = rootView.findViewById(R.id.ivGoForward);
        refreshButton = rootView.findViewById(R.id.ivRefresh);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.saveProgressDialog = new LoadingDialog(getContext());
        this.saveSucceedMessage = getString(R.string.save_image_succeed);
        this.saveFailedMessage = getString(R.string.save_image_failed);

        boolean showTitleTemp = this.showTitle;

        if (titleBar != null && !showTitleTemp && !isInDialogFragment) {
            titleBar.setVisibility(View.GONE);
        }
        if (titleBar != null && showTitleTemp && addCustomerServicePage) {
            // The deposit variant gets a black chat icon and its own view id; other pages only
            // make the icon visible here.
            titleBar.chatIcon.setVisibility(View.VISIBLE);
            if (isDepositPage) {
                titleBar.chatIcon.setImageResource(R.drawable.icon_talk_black);
                titleBar.setCustomerServiceViewId("depositLiveChat");
                TitleView depositTitleBar = titleBar;
                // Only once the page has set its customer-service code (setCustomerServiceCode).
                if (!TextUtils.isEmpty(KeyValueStore.getString("cs_bind_code", ""))) {
                    // Opens a new WebActivity on the online chat URL with "inputValue=payment"
                    // appended; the two tracking calls wrap the action.
                    View chatIcon = depositTitleBar.chatIcon;
                    if (chatIcon != null) {
                        chatIcon.setOnClickListener(v -> {
                            FTAutoTrack.trackViewOnClick(v);
                            WebActivity.Companion.startActivity(depositTitleBar.getContext(),
                                    WebUrls.appendQuery(WebUrls.getOnlineChatUrl(), "inputValue=payment"), false);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                }
            }
        }
        if (this.progressBar != null && progressBar) this.progressBar.setVisibility(View.GONE);

        if (webView != null) {
            // Standard HTTP cache rules apply: cached content is used while valid, and otherwise
            // the content is fetched.
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        // Any exception while allowing third-party cookies is swallowed, so setup continues.
        try {
            // Allow third party cookies
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } catch (Exception e) {
            // ignore exception
        }

        // A second lookup; if the view is still missing, closePage(false) closes the host, yet
        // setup runs on and the later blocks skip the WebView through their null checks.
        if (webView == null) {
            webView = rootView.findViewById(R.id.webView);
        }

        if (webView == null) {
            closePage(false);
        }

        try {
            // This switch is static and applies to every WebView in the process, not only this
            // one.
            WebView.setWebContentsDebuggingEnabled(false);
        } catch (Exception e) {
            // ignore exception
        }

        if (webView != null) {
            // 设置WebView属性
            webView.getSettings().setSupportZoom(true);//是否可以缩放
            // A fixed 100% text zoom keeps page text at its designed size, whatever the system
            // font setting.
            webView.getSettings().setTextZoom(100);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);//缩放到屏幕大小
            // Pages see the default user agent followed by " Zalnotix".
            webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " Zalnotix");
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.setListener(this);
            webView.setDownloadListener(new WebViewDownloadListener(WebViewFragment.this));
            // Page JavaScript can call the ImageSaverBridge methods through the global Android
            // object.
            webView.addJavascriptInterface(new ImageSaverBridge(this), "Android");
        }

        // For quick payment, all existing cookies are removed and each cached request header
        // becomes a cookie on the page host; a header Token=abc gives the cookie "token=abc;
        // Path=/". Any exception, such as a malformed URL, skips the rest of this setup.
        if (quickPayment) {
            try {
                String currentUrl = url;
                Map<String, String> headers = RequestHeaders.headerCache;

                // 根据 url 获取 domain
                String domain = "https://" + new URL(currentUrl).getHost();

                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // This removes every cookie in the app's WebView cookie store, not only those of
                // this host.
                cookieManager.removeAllCookies(null);

                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    String cookie = "" + key.toLowerCase(Locale.US) + "=" + value + ";" + " Path=/";
                    cookieManager.setCookie(domain, cookie);
                }
                // Writes the cookies to persistent storage before the page load further down.
                cookieManager.flush();

            } catch (Exception e) {
                // ignore exception
            }
        }

        if (webView != null) {
            webView.setBackgroundColor(Color.TRANSPARENT);

            // 注册代理方法，用于 js 调用原生方法
            webView.registerHandler(new WebViewBridgeHandler(this, webView, 4));
            webView.registerHandler(new WebDataBridgeHandler(this, webView, 4));
            webView.registerHandler(new ConsentBridgeHandler("collectConsent", webView));
            webView.registerHandler(new AppStateBridgeHandler("getConsents", webView, 3));
            webView.registerHandler(new CustomerServiceBridgeHandler("isProxyOn", webView, 0));
            webView.registerHandler(new GoogleCaptchaBridgeHandler(this, webView));
            webView.registerHandler(new AppStateBridgeHandler("setSession", webView, 0));
            webView.registerHandler(new TitleBridgeHandler(this, webView, 0));
            webView.registerHandler(new NavigationBridgeHandler(this, webView, 0));
            webView.registerHandler(new WebViewBridgeHandler(this, webView, 1));
            webView.registerHandler(new WebDataBridgeHandler(this, webView, 0));
            webView.registerHandler(new ReportSubscribedHandler("reportSubscribed", webView));
            webView.registerHandler(new CustomerServiceBridgeHandler("setCustomerServiceCode", webView, 1));
            webView.registerHandler(new WebFragmentBridgeHandler(this, webView, 0));
            webView.registerHandler(new SessionBridgeHandler(this, webView, 0));
            webView.registerHandler(new TitleBridgeHandler(this, webView, 1));
            webView.registerHandler(new NavigationBridgeHandler(this, webView, 1));
            webView.registerHandler(new WebViewBridgeHandler(this, webView, 2));
            webView.registerHandler(new TrackingBridgeHandler("sendTrackingEvent", webView));
            webView.registerHandler(new SessionBridgeHandler(this, webView, 3));
            webView.registerHandler(new WebFragmentBridgeHandler(this, webView, 1));
            webView.registerHandler(new SessionBridgeHandler(this, webView, 1));
            webView.registerHandler(new CalendarSubscribeHandler("subscribeCalendar", webView));
            webView.registerHandler(new GooglePayHandler(this, webView));
            webView.registerHandler(new WebDataBridgeHandler(this, webView, 1));
            webView.registerHandler(new SessionBridgeHandler(this, webView, 4));
            webView.registerHandler(new WebFragmentBridgeHandler(this, webView, 2));
            webView.registerHandler(new OpenSheetBridgeHandler(this, webView));
            webView.registerHandler(new AppStateBridgeHandler("getBaseHost", webView, 1));
            webView.registerHandler(new TitleBridgeHandler(this, webView, 2));
            webView.registerHandler(new NavigationBridgeHandler(this, webView, 2));
            webView.registerHandler(new WebViewBridgeHandler(this, webView, 0));
            webView.registerHandler(new WebDataBridgeHandler(this, webView, 2));
            webView.registerHandler(new WebFragmentBridgeHandler(this, webView, 4));
            webView.registerHandler(new SessionBridgeHandler(this, webView, 2));
            webView.registerHandler(new PushStatusHandler("isPushOpen", webView));
            webView.registerHandler(new UserStatusBridgeHandler(this, webView));
            webView.registerHandler(new ClosePageBridgeHandler(this, webView));
            webView.registerHandler(new NavigationBridgeHandler(this, webView, 3));
            webView.registerHandler(new WebViewBridgeHandler(this, webView, 3));
            webView.registerHandler(new WebDataBridgeHandler(this, webView, 3));
            webView.registerHandler(new WebFragmentBridgeHandler(this, webView, 3));
            webView.registerHandler(new AppStateBridgeHandler("didAgreeTranslateDisclaimer", webView, 2));
            webView.registerHandler(new NavigationBridgeHandler(this, webView, 4));
            webView.registerHandler(new GptDisclaimerHandler("readOrWriteGPTDisclaimerFlag", webView));

            webView.setWebChromeClient(new WebViewChromeClient(WebViewFragment.this, webView));
            webView.setWebViewClient(new WebViewClientImpl(WebViewFragment.this, webView));
        }

        // 加载网页
        loadPage(openExternally);

    }


    /**
     * Maps the page's document type to a DocumentType2 and starts the camera upload flow. Matching
     * is exact and case-sensitive, so "idcard", an empty type or any unknown name falls back to
     * TYPE_DEFAULT. Nothing happens when pictureVerifier is null.
     */
    public static void startPictureCapture(WebViewFragment webViewFragment, PictureParamInfo param) {
        DocumentType2 filePart = DocumentType2.TYPE_DEFAULT;
        String type = param.getType();
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "IdCard":
                    filePart = DocumentType2.TYPE_ID;
                    break;
                case "Passport":
                    filePart = DocumentType2.TYPE_PASSPORT;
                    break;
                case "DrivingLicence":
                    filePart = DocumentType2.TYPE_DL;
                    break;
                case "Selfie":
                    filePart = DocumentType2.TYPE_SELFIE;
                    break;
                case "PhilhealthCard":
                    filePart = DocumentType2.TYPE_HEALTH;
                    break;
                case "HoldingCard":
                    filePart = DocumentType2.TYPE_HOLDING;
                    break;
                case "TinCard":
                    filePart = DocumentType2.TYPE_TIN;
                    break;
                case "PhlpostCard":
                    filePart = DocumentType2.TYPE_POST;
                    break;
                case "ProofofAddress":
                    filePart = DocumentType2.TYPE_PA;
                    break;
                case "NewIdCard":
                    filePart = DocumentType2.TYPE_ID_NEW;
                    break;
                default:
                    break;
            }
        }
        // The listener is set first, so it is in place when the permission request starts the
        // flow.
        if (webViewFragment.pictureVerifier == null) return;
        webViewFragment.pictureVerifier.listener = new UploadCallback(webViewFragment);
        webViewFragment.pictureVerifier.requestCameraPermission(webViewFragment, filePart, param);
    }

    /**
     * Shares to Zalo and then fetches the share image. Only "zalo" (feed) and "zalo_message" reach
     * SocialShareHelper; other types skip that step, but the image is still loaded. Glide loads
     * shareImage at its original size and passes it to ShareImageListener. get() blocks the
     * calling thread until the load ends, and any exception from it dismisses the loading dialog.
     */
    public static void shareToZalo(WebViewFragment webViewFragment, String shareType, String shareImage, String shareTitle, String shareContent, boolean shareCustomEnabled) {
        if (!TextUtils.isEmpty(shareType) && shareType.contains("zalo")) {
            if (TextUtils.equals("zalo", shareType)) {
                SocialShareHelper.shareFeedToZalo(webViewFragment.getActivity(), shareCustomEnabled, shareImage, shareTitle, shareContent);
            } else if (TextUtils.equals("zalo_message", shareType)) {
                SocialShareHelper.shareMessageToZalo(webViewFragment.getActivity(), shareImage, shareTitle, shareContent, shareCustomEnabled);
            }
        }

        try {
            webViewFragment.showLoading();

            Glide.with(BaseApplication.instance)
                    .asBitmap()
                    .load(shareImage)
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                    .listener(new ShareImageListener(webViewFragment, shareType, shareTitle, shareContent, shareCustomEnabled))
                    .submit()
                    .get();
        } catch (Exception e) {
            webViewFragment.dismissLoading();
        }
    }

    /**
     * Prepares the shared SumSubManager instance with a holder for this fragment plus the page's
     * access token and applicant id, turning null values into empty strings, then asks for CAMERA.
     * Each permission answer arrives on the main thread and goes to ForYouResultHandler with the
     * constant 1. A dead activity stops everything at the first check; if getActivity then returns
     * null, the manager reports false.
     */
    public static void startSumSubVerification(WebViewFragment webViewFragment, PictureParamInfo param) {
        if (!ActivityStackManager.isActivityAlive(webViewFragment.getActivity())) return;
        SumSubManager sumSubManager = SumSubManager.Companion.getInstance();
        sumSubManager.fragmentHolder = new WebViewHolder(webViewFragment);
        FragmentActivity activity = webViewFragment.getActivity();
        String accessToken = param.getAccessToken();
        sumSubManager.accessToken = accessToken == null ? "" : accessToken;
        String applicantId = param.getApplicantId();
        sumSubManager.applicantId = applicantId != null ? applicantId : "";
        if (activity != null) {
            RxPermissions permissionRequester = new RxPermissions(activity);
            permissionRequester.requestEach(android.Manifest.permission.CAMERA)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ForYouResultHandler(sumSubManager, 1, param, activity)::invoke);
        } else {
            sumSubManager.reportResult(false);
        }
    }

    /**
     * On deposit pages, or URLs containing "online-deposit-", tells the page to run closeTelTip()
     * once the user's phone is bound. It needs url and userProvider, which initView and the
     * ARouter injection set.
     */
    @Override
    public final void onVisible() {
        if (isDepositPage || url.contains("online-deposit-")) {
            if (userProvider.getUserInfo().isPhoneBound()) {
                runJavascript("javascript:closeTelTip()");
            }
        }
    }

    /**
     * Closes whatever hosts this fragment: a parent DialogFragment is dismissed and delayClose is
     * ignored; otherwise the activity finishes now or 500 ms later. The delayed task checks
     * getActivity again, because the fragment may be detached by then.
     */
    public final void closePage(boolean delayClose) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DialogFragment) {
            ((DialogFragment) parentFragment).dismiss();
        } else {
            if (getActivity() == null) return;
            if (delayClose) {
                new Handler().postDelayed(() -> {
                    if (getActivity() != null) getActivity().finish();
                }, 500);
            } else {
                if (getActivity() != null) getActivity().finish();
            }
        }
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory, named JPEG_ plus a
     * yyyyMMdd_HHmmss timestamp, an underscore and the random part that File.createTempFile adds;
     * an I/O failure is thrown to the caller.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = DateUtils.createFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        imageFile.getAbsolutePath();
        return imageFile;
    }

    /** The file chooser's camera-permission answer (app.dialog.MultiActionListener kind 4's body). */
    public final void onCameraPermission(Permission result) {
        // Granted: launch the camera app so it writes into a new temporary file, using request
        // code 6 so onActivityResult hands the picture to filePathCallback.
        if (result.granted) {
            pendingRequestId = 0;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            FragmentActivity activity = getActivity();
            // Nothing starts when no app can handle the capture intent.
            if (activity != null && intent.resolveActivity(activity.getPackageManager()) != null) {
                String authority = "com.zalnotix.stock.fileProvider";
                try {
                    cameraImageFile = createImageFile();
                    // without a registered app provider the stock authority is kept
                    Object appProvider = ServiceLocator2.getInstance().appProvider;
                    // The authority switches only when the file creation and the locator lookup
                    // above do not throw; an exception keeps the stock authority.
                    authority = "com.zalnotix.mobile.fileProvider";
                } catch (Exception e) {
                }
                File imageFile = cameraImageFile;
                // When createImageFile failed, a file from an earlier attempt is reused; with
                // none, the camera is not launched.
                if (imageFile != null) {
                    intent.putExtra("output", FileProvider.getUriForFile(activity, authority, imageFile));
                    startActivityForResult(intent, 6);
                }
            }
        } else if (result.shouldShowRequestPermissionRationale) {
            ToastUtils.show(getString(R.string.tip_permission_camera));
        } else if ("android.permission.CAMERA".equals(result.name)) {
            if (hostActivity != null) app.action.DialogHelper.showCameraApplyDialog(hostActivity);
        } else {
            ToastUtils.show(getString(R.string.tip_permission_camera));
        }
    }

    /**
     * Dismisses only while the fragment is added, its activity is alive and its view is attached
     * to a window, so no dismiss is attempted on a torn-down window.
     */
    public final void dismissLoading() {
        if (isAdded() && ActivityStackManager.isActivityAlive(getActivity()) && getView() != null && getView().isAttachedToWindow()) {
            Dialog dialog = this.saveProgressDialog;
            if (dialog != null && dialog.isShowing()) {
                this.saveProgressDialog.dismiss();
            }
        }
    }

    /**
     * Shows the dialog only while the fragment is added and its activity is alive; unlike
     * dismissLoading, it does not check the view.
     */
    public final void showLoading() {
        if (isAdded() && ActivityStackManager.isActivityAlive(getActivity())) {
            Dialog dialog = this.saveProgressDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /** The keyboard listener's answer. */
    public void onKeyboardHeightChanged(int height, boolean visible) {
        WebViewFragment webViewFragment = this;
        // Repeated heights are ignored. For example, height 800 with visible true hides the bar,
        // calls keyBoardShow() on deposit pages and, with sumSubCallback set, sends
        // {"op":"show","height":800} to keyboardChanged.
        if (height != webViewFragment.retryCount) {
            webViewFragment.retryCount = height;
            View view = webViewFragment.navigationBar;
            if (view != null) {
                // The bar is always hidden while the
                // keyboard shows, and it comes back on hide only if isNavigationShown.
                view.setVisibility(visible ? View.GONE : (webViewFragment.isNavigationShown ? View.VISIBLE : View.GONE));
            }
            if (webViewFragment.isDepositPage) {
                webViewFragment.runJavascript(visible ? "javascript:keyBoardShow()" : "javascript:keyBoardHide()");
            }
            if (webViewFragment.sumSubCallback != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("op", visible ? "show" : "hide");
                    // A negative height is reported as 0.
                    jsonObject.put("height", Math.max(webViewFragment.retryCount, 0));
                    webViewFragment.webView.callHandler("keyboardChanged", jsonObject.toString(), null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void initData() {

    }

    /**
     * Registers the keyboard listener and the three history buttons. Each click is reported to
     * both tracking SDKs, and the WebView acts only when AppUtils.isDoubleClick(v) returns true.
     */
    @Override
    public final void initListener() {
        // Without an activity, pageHandle stays null and onDestroy skips the unregistering.
        if (getActivity() != null) pageHandle = KeyboardUtils.registerListener(getActivity(), this::onKeyboardHeightChanged);
        // 给返回按钮添加点击事件监听器
        if (goBackButton != null) {
            goBackButton.setOnClickListener(v -> {
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isDoubleClick(v)) {
                    webView.goBack();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // 给前进按钮添加点击事件监听器
        if (goForwardButton != null) {
            goForwardButton.setOnClickListener(v -> {
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isDoubleClick(v)) {
                    webView.goForward();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // 给刷新按钮添加点击事件监听器
        if (refreshButton != null) {
            refreshButton.setOnClickListener(v -> {
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isDoubleClick(v)) {
                    webView.reload();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Routes results by request code: 0 and 2 are file-chooser picks, 6 is the camera capture
     * started in onCameraPermission, and 991 is Google Pay; other codes are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 || requestCode == 2) {
            ValueCallback<Uri[]> callback = filePathCallback;
            if (callback != null) {
                // Forum pages accept several files: every ClipData URI plus data.getData(). For
                // example, three ClipData items and no single URI give an array of three, while a
                // cancel or an empty pick gives null.
                if (isForumPage) {
                    Uri[] results = null;
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        ArrayList<Uri> uris = new ArrayList<>();
                        ClipData clipData = data.getClipData();
                        if (clipData != null) {
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                Uri uri = clipData.getItemAt(i).getUri();
                                if (uri != null) {
                                    uris.add(uri);
                                }
                            }
                        }
                        Uri singleUri = data.getData();
                        if (singleUri != null) {
                            uris.add(singleUri);
                        }
                        if (!uris.isEmpty()) {
                            results = uris.toArray(new Uri[0]);
                        }
                    }
                    callback.onReceiveValue(results);
                } else {
                    // Other pages accept one file: the returned URI, or null on a cancel.
                    Uri uri = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
                    filePathCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
                }
                // The callback is answered once and then dropped; a null answer still counts as an
                // answer, which lets the page open the chooser again.
                filePathCallback = null;
            }
        } else if (requestCode == 6) {
            if (resultCode == Activity.RESULT_OK && cameraImageFile != null && cameraImageFile.exists()) {
                cameraImageFile.getAbsolutePath();
                Uri uri = Uri.fromFile(cameraImageFile);
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[]{uri});
                    filePathCallback = null;
                }
            } else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        } else if (requestCode == 991) {
            // The Google Pay result goes to idCardCallback; the lambda returns Unit because the
            // helper takes a Kotlin function.
            GooglePayHelper.handleResult(resultCode, data, jSONObject -> {
                ResultCallBack resultCallBack = idCardCallback;
                if (resultCallBack != null) {
                    resultCallBack.onResult(jSONObject);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Both activity-result launchers are registered here, because registerForActivityResult must
     * be called before the fragment is started. Camera results go to UploaderResultCallback and
     * Ixrerex results to handleIxrerexResult.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("URL", "");
        }
        CameraUploader uploaderService = new CameraUploader();
        pictureVerifier = uploaderService;
        uploaderService.cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new UploaderResultCallback(uploaderService, this));
        IxrerexResultHandler ixrerexResultHandler = new IxrerexResultHandler();
        idCardVerifier = ixrerexResultHandler;
        ixrerexResultHandler.setLauncher(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                ixrerexResultHandler::handleIxrerexResult));
    }

    /**
     * Tears down in this order: the WebView (stopped, blank page, JavaScript off, history cleared,
     * destroyed and nulled), the keyboard listener, the camera uploader's dialog, listener and
     * launcher, the Ixrerex launcher with a tracking event, and the captcha state. Afterwards
     * webView is null; runJavascript absorbs the resulting exception and goBackWebView checks for
     * it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 停止和释放 WebView 资源
        if (webView != null) {
            // Loading about:blank before destroy stops the current page's content from running on.
            webView.stopLoading();
            JSHookAop.loadUrl(webView, "about:blank");
            webView.loadUrl("about:blank");
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.freeMemory();
            webView.clearView();
            webView.removeAllViews(); // 移除所有子视图
            webView.destroy(); // 销毁 WebView 引擎
            webView = null;
        }
        // 反注册键盘监听器
        if (getActivity() != null && pageHandle != null) {
            KeyboardUtils.unregisterListener(getActivity(), pageHandle);
        }

        CameraUploader uploaderService = this.pictureVerifier;
        if (uploaderService != null) {
            Dialog dialog = uploaderService.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            uploaderService.loadingDialog = null;
            uploaderService.listener = null;
            uploaderService.cameraLauncher.unregister();
            uploaderService.cameraLauncher = null;
        }
        IxrerexResultHandler ixrerexResultHandler = this.idCardVerifier;
        if (ixrerexResultHandler != null) {
            ActivityResultLauncher<Intent> launcher = ixrerexResultHandler.getLauncher();
            if (launcher != null) {
                launcher.unregister();
            }
            ixrerexResultHandler.setLauncher(null);
            EventTracker.trackEvent("ixrerex_unregister", "cancel");
        }

        // CaptchaManager is a shared singleton, so its state is reset here for the next page.
        CaptchaManager.INSTANCE.reset();
    }

    @Override
    public final void onPageStarted(String url, Bitmap favicon) {

    }

    /**
     * Shows the back/forward bar only for deposit flows that have left the app's own domain. Back
     * is active when the previous history entry exists and is off-domain; forward is active unless
     * the current entry is the last one. For example, history [own, bank1, bank2] at bank2 gives
     * back active (bank1 is off-domain) and forward disabled. Any exception hides the bar.
     */
    @Override
    public final void onPageFinished(String url) {
        try {
            if (!isDepositPage || url.contains(NetworkConfig.getInstance().domain)) {
                isNavigationShown = false;
                navigationBar.setVisibility(View.GONE);
            } else {
                isNavigationShown = true;
                navigationBar.setVisibility(View.VISIBLE);
                WebBackForwardList webBackForwardList = webView.copyBackForwardList();

                int currentIndex = 0;

                // The loop ends with currentIndex equal to getCurrentIndex when that index is in
                // range, and 0 otherwise.
                for (int i = 0; i < webBackForwardList.getSize(); i++) {
                    if (i == webBackForwardList.getCurrentIndex()) {
                        currentIndex = i;
                        break;
                    }
                }

                boolean isLastPage = currentIndex == webBackForwardList.getSize() - 1;
                // At index 0 this asks for index -1; when no item comes back,
                // isNeedOverrideBackKey is false and back is disabled.
                WebHistoryItem backUrl = webBackForwardList.getItemAtIndex(currentIndex - 1);

                boolean isNeedOverrideBackKey = backUrl != null && !backUrl.getUrl().contains(NetworkConfig.getInstance().domain);

                if (isLastPage) {
                    goBackButton.setClickable(isNeedOverrideBackKey);
                    goBackButton.setImageResource(isNeedOverrideBackKey ? R.drawable.icon_back : R.drawable.icon_back_disable);

                    goForwardButton.setClickable(false);
                    goForwardButton.setImageResource(R.drawable.icon_forward_disenable);
                } else {
                    goBackButton.setClickable(isNeedOverrideBackKey);
                    goBackButton.setImageResource(isNeedOverrideBackKey ? R.drawable.icon_back : R.drawable.icon_back_disable);

                    goForwardButton.setClickable(true);
                    goForwardButton.setImageResource(R.drawable.icon_forward);
                }
            }
        } catch (Exception e) {
            isNavigationShown = false;
            navigationBar.setVisibility(View.GONE);
        }
    }

    /**
     * Runs a script in the page and ignores any exception, including the one raised when webView
     * is already null after onDestroy.
     */
    public final void runJavascript(String js) {
        try {
            webView.evaluateJavascript(js);
        } catch (Exception e) {
            // ignore exception
        }
    }

    /**
     * Steps back in the page history; false when there is none, or when the page said it cannot go
     * back (canGoBack {"can_back":false}), so the caller can close.
     */
    public final boolean goBackWebView() {
        // Returns true only after goBack has actually been called; false also covers a null
        // webView after onDestroy.
        if (shouldLoadPage && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Rewinds past off-domain pages: while the current entry is off the app's domain and not the
     * first, it goes back and checks again 80 ms later, giving the history time to move. For
     * example, [own, bank1, bank2] at bank2 goes to bank1, then to own, and stops there.
     */
    public final void goBackInWebView() {
        if (webView.canGoBack()) {
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            if (webBackForwardList.getCurrentIndex() != 0) {
                WebHistoryItem webHistoryItem = webBackForwardList.getCurrentItem();
                if (webHistoryItem == null) return;
                String currentPageUrl = webHistoryItem.getUrl();
                if (!currentPageUrl.contains(NetworkConfig.getInstance().domain)) {
                    webView.goBack();
                    webView.postDelayed(() -> goBackInWebView(), 80);
                }
            }
        }
    }

    /**
     * With isAction, the URL opens in another app through ACTION_VIEW and this page closes;
     * otherwise it loads in the WebView, and only when webView exists.
     */
    public final void loadPage(boolean isAction) {
        if (isAction) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            closePage(false);
            if (titleBar != null) titleBar.titleBar.setVisibility(View.GONE);
        } else {
            long start = System.currentTimeMillis();
            if (webView != null) {
                if (url.contains("/zephyr/")) {
                    // Zephyr pages get extra request headers: a JSON object from RequestHeaders is
                    // decoded by Gson into a Map<String, String> through StringMapTypeToken and
                    // sent with the load. Each load goes through JSHookAop with the same arguments
                    // and then through the WebView itself.
                    String headersStr = RequestHeaders.INSTANCE.buildHeadersJson(userProvider, ServiceLocator2.getInstance().tradeProvider);

                    Type type = new StringMapTypeToken().getType();
                    Map<String, String> extraHeaders = new Gson().fromJson(headersStr, type);
                    JSHookAop.loadUrl(webView, url, extraHeaders);
                    webView.loadUrl(url, extraHeaders);
                } else {
                    JSHookAop.loadUrl(webView, url);
                    webView.loadUrl(url);
                }

            }
        }
    }

}
