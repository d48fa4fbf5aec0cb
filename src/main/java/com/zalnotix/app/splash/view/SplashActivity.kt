/*
 * Runs the launch screen: it picks a reachable API host, checks the saved session or loads country
 * data, then hands off to the start-up action or shows a retry dialog on failure. initView logs
 * device details to Crashlytics, creates the view model and registers for EventBus. initListener
 * and initData read that view model, so initView has to run first. initData stores any push, link
 * or sign-in target in AppState and then either starts resolveHost or forwards to an already
 * running MainActivity. Host results arrive through the view model observers and go to
 * applyAvailableHost, then fetchStartupInfo, then loadStartUpData. Every failure goes to
 * showErrorView, which shares errorCount and one dialog whose retry runs fetchStartupInfo or
 * resolveHost again.
 */
package com.zalnotix.app.splash.view

import account.AccountObserver
import analytics.EventTracker
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.action.DeepLinkHandler2
import app.appinfo.RequestHeaders
import app.channel.CountryConfigManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalnotix.app.databinding.ActivitySplashBinding
import com.zalnotix.app.main.view.MainActivity
import com.zalnotix.app.splash.vm.SplashDataVM
import com.zalnotix.easybridge.EasyBridgeWebView
import com.zalnotix.mobile.R
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ErrorMessageUtils
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.manager.PageRouteManager2
import com.zalnotix.module.core.model.EmptyImplObserver
import com.zalnotix.module.core.model.NotifyPath
import com.zalnotix.module.core.model.SystemError
import com.zalnotix.module.core.model.UnionHostData
import com.zalnotix.module.core.utils.SetAPPUtil
import callbacks.BaseInfoCallback
import api.AppApi
import app.config.NetworkConfig
import app.countrylist.CountryApi
import app.countrylist.CountryListMapper
import event.TimeoutWrapper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.launch.ShortcutHelper
import network.ServiceFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import notifypath.NotifyPathHelper
import repository.AccountRepository
import scene.SceneApi
import app.startup.LogoutHelper
import app.startup.SplashRetryDialog
import stats.StatsApi
import com.zalnotix.module.core.model.EmptyImplSingle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import io.reactivex.functions.BiFunction
import locator.ServiceLocator2
import mvp.RxSchedulers
import api.UserInfoApi
import app.util.ActivityStackManager
import app.util.DateUtils
import app.util.DialogHelper
import app.util.KeyValueStore
import app.util.LanguageUtils
import app.util.NetworkUtils

/**
 * 应用启动页：选择可用服务器，拉取启动数据并执行启动动作
 */
@Route(path = "/app/SplashActivity")
open class SplashActivity : BaseVBActivity<ActivitySplashBinding>() {

    /**
     * Created lazily by showErrorView and reused for every later failure, so only one retry dialog
     * exists at a time. onDestroy dismisses it and sets it to null.
     */
    var errorView: SplashRetryDialog? = null
    /**
     * Replaced by a new dialog on each showNoNetworkDialog call. onDestroy dismisses the current
     * one.
     */
    var noNetworkDialog: Dialog? = null

    /**
     * Assigned in initView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SplashDataVM
    /**
     * Read from the "isReload" extra in initView. When it is true, initData keeps the full splash
     * flow even if a MainActivity is already on the stack.
     */
    var isReload: Boolean = false

    //错误界面的累计次数
    var errorCount: Int = 0

    //是否是查看订单详情
    var isOrderDetail: Boolean = false


    //是否是实盘
    var isLive: String? = null

    /**
     * The observers are tied to this activity's lifecycle, so they stop once it is destroyed. Both
     * the default-host success path and the remote-host success path end in applyAvailableHost.
     * Null values are ignored.
     */
    final override fun initListener() {
        viewModel.apply {

            // A failed default-host ping falls back to the remote host list, and a failed
            // remote lookup shows the no-network dialog.
            defaultHostState.state.observe(this@SplashActivity) {
                if (it == StateLiveData.LoadState.Error) loadRemoteHost()
            }
            defaultHostState.observe(this@SplashActivity) {
                it?.let { host -> applyAvailableHost(host) }
            }
            remoteHostState.state.observe(this@SplashActivity) {
                if (it == StateLiveData.LoadState.Error) showNoNetworkDialog()
            }
            remoteHostState.observe(this@SplashActivity) {
                it?.let { host -> applyAvailableHost(host) }
            }

        }
    }

    final override fun initData() {
        // Becomes false only when a MainActivity is found and this is not a reload. For example,
        // with MainActivity present and isReload false, retryEnabled is set to false, MainActivity
        // is started and the splash finishes without any network work.
        var showAdvert = true
        //设置接口请求时间默认为5秒
        NetworkConfig.getInstance().timeoutMillis = 5 * 1000
        NetworkConfig.getInstance().connected = false

        //判断MainActivity是否存在
        val mainActivity: Activity? = try {
            ActivityStackManager.getInstance().findActivityByName("MainActivity")
        } catch (e: Exception) {
            null
        }
        if (mainActivity != null && !isReload) {
            showAdvert = false
        }
        val networkConfig4Init = NetworkConfig.getInstance()
        // retryEnabled (the startup-timeout mode) mirrors showAdvert. The timeout event handler
        // ignores events while it is false.
        networkConfig4Init.retryEnabled = showAdvert
        if (!showAdvert) {
            networkConfig4Init.connected = false
        }

        // Intent extras are handled before the showAdvert branch, so the shortcut, link and push
        // targets are stored even when control forwards to MainActivity.
        intent?.let {
            //快捷方式的跳转目标
            var target =
                intent.getStringExtra("shortcut_target_page") ?: ""
            if (!target.isEmpty()) {
                ShortcutHelper.pendingAction = target
            }
            // A link that opened the app (the manifest's VIEW filters) waits in AppState.redirectUrl.
            DeepLinkHandler2.handleDeepLink(it, false)
            // When is2Login is set, it overrides any road_path or push extras and stores a sign-in
            // route as the primary path.
            if (intent.getBooleanExtra("is2Login", false)) {
                val pagePath = PageRouteManager2.instance.resolveRouteUrl(
                    "page=sign_in",
                    "none",
                    "splash"
                )
                AppState.notifyPathPrimary =
                    NotifyPath(1, "", pagePath, "", "", "", "")
            } else {
                // An explicit road_path wins; otherwise the path is rebuilt from the push extras,
                // when the intent carries any (a launcher or link start carries none).
                var path = intent.getParcelableExtra<Parcelable>("road_path") as? NotifyPath
                // If there is no road_path and none of the four push keys is present, path stays
                // null, so notifyPathPrimary is overwritten with null.
                if (path == null && listOf("id", "url", "templateCode", "pushParams").any { intent.hasExtra(it) }) {
                    val id = intent.getStringExtra("id")
                    val templateCode = intent.getStringExtra("templateCode")
                    val pushParams = intent.getStringExtra("pushParams")
                    // The first value of the returned pair is used as the URL and the second as
                    // the live flag.
                    val urlPair = NotifyPathHelper.parseUrlLive(
                        intent.getStringExtra("url"),
                        intent.getStringExtra("isLive")
                    )
                    path = NotifyPathHelper.create(
                        id,
                        urlPair.first,
                        templateCode,
                        pushParams,
                        urlPair.second
                    )
                }
                AppState.notifyPathPrimary = path
                // This is true only when the path string contains "order_detail". A null path
                // gives false. The value is passed on to loadStartUpAction.
                isOrderDetail = path?.path?.contains("order_detail") == true
                //跳转路径中的 live 标识
                isLive = AppState.notifyPathPrimary?.isLive ?: ""
            }
            // This runs only when neither branch stored a path, including when a road_path or push
            // extras were present but produced null.
            if (AppState.notifyPathPrimary == null) {
                PushAutoTrackHelper.onNewIntent(this, intent)
            }
        }

        if (showAdvert) {
            binding?.apply {
                bottomLogo.apply {
                    // The bottom logo has four variants: Chinese or other language, each in day or
                    // night theme.
                    val resId = if (LanguageUtils.isChineseLanguage(this@SplashActivity)) {
                        if (ThemeUtils.isNight()) R.drawable.img_splash_brand_bottom_cn_dark else R.drawable.img_splash_brand_bottom_cn
                    } else {
                        if (ThemeUtils.isNight()) R.drawable.img_splash_brand_bottom_en_dark else R.drawable.img_splash_brand_bottom_en
                    }
                    setImageResource(resId)
                }
            }
            // The animation loops until onDestroy cancels it. onPause pauses it and onResume
            // restarts it.
            val imagePath = if (ThemeUtils.isNight()) "animators/splash_dark.json" else "animators/splash_light.json"
            binding!!.logoAnimation.apply {
                setAnimation(imagePath)
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            }
            // Return early so the splash stays open while the host is resolved and startup data
            // loads (resolveHost sets the API host before fetchStartupInfo).
            resolveHost()
            return
        }
        // The running MainActivity is brought forward and the splash finishes.
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        finish()
    }

    /**
     * All diagnostic logging sits inside try blocks, so a failure there never stops the rest of
     * initView. If the package lookup fails, the install date stays "--".
     */
    final override fun initView() {
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            var installDate = "--"
            try {
                val packageInfo = applicationContext.packageManager
                    .getPackageInfo(applicationContext.packageName, 0)
                if (packageInfo != null) {
                    // firstInstallTime is stored as its raw millisecond value, turned into a
                    // string.
                    installDate = "" + packageInfo.firstInstallTime
                }
            } catch (e: Exception) {
            }
            val language = RequestHeaders.getHeader("locale")
            val deviceUUID = RequestHeaders.getHeader("deviceUUID")
            val nationalityCode = ServiceLocator2.getInstance().userProvider?.getUserInfo()?.nationalityCode
            val authorization = ServiceLocator2.getInstance().userProvider?.getUserInfo()?.userToken
            //日志中不记录 token 原文
            val maskedToken = if (TextUtils.isEmpty(authorization)) "" else "***"
            //判断系统是否能正常使用WebView
            val canUseWebView = canUseWebView()
            val splashMsg = "SplashActivity--initView--install:${installDate}, language:${language}, uuID:${deviceUUID}, country:${nationalityCode}, token:${maskedToken}, isSupportWebView:${canUseWebView}"
            crashlytics.log(splashMsg)
        } catch (e: Exception) {
        }
        // This is read here so that initData can check it.
        isReload = intent.getBooleanExtra("isReload", false)
        viewModel = ViewModelProvider(this)[SplashDataVM::class.java]
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册EventBus
            EventBus.getDefault().register(this)
        }
        this.loadDefaultHost()
        ShortcutHelper.createShortcuts(this)
    }

    /**
     * 能否在当前设备上创建 WebView
     */
    private fun canUseWebView() : Boolean{
        // A WebView is created and destroyed right away only to test whether that works. Any
        // exception gives false. The result is used only in the log line.
        return try {
            EasyBridgeWebView(this).destroy()
            true
        }catch (e:Exception){
            false
        }
    }

    /**
     * Stores the default domain under its own name as key, and only when that key is missing. An
     * existing entry is left unchanged.
     */
    private fun loadDefaultHost() {
        val networkConfig4Default = NetworkConfig.getInstance()
        var defaultUrl = NetworkConfig.defaultDomain()
        if (!KeyValueStore.containsKey(defaultUrl)) {
            KeyValueStore.putString(defaultUrl, defaultUrl)
        }
    }

    /**
     * 加载启动数据并执行启动动作
     */
    private fun loadStartUpData(isLogin: Boolean) {
        var nationalityCode = ""
        Single.just("")
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ }, { })
        ServiceFactory.INSTANCE.create(StatsApi::class.java).report("launch")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyImplSingle())
        AccountRepository.getOperationInfo("SPLASH", null)
            .observeOn(Schedulers.io())
            .subscribe(AccountObserver())
        // The nationality code is read only when a stored user model exists. Otherwise it stays ""
        // and is left out of the scene request.
        if (KeyValueStore.containsKey("USER_MODEL")) {
            nationalityCode = ServiceLocator2.getInstance().userProvider?.getUserInfo()?.nationalityCode ?: ""
        }
        val appIdentifier = RequestHeaders.getHeader("appIdentifier")
        // The scene comes from appIdentifier. "eu" is checked first, so an identifier containing
        // both "eu" and "stock" gets ANDROID_EU. An empty identifier keeps ANDROID_GLOBAL.
        var scene = "ANDROID_GLOBAL"
        if (!TextUtils.isEmpty(appIdentifier)) {
            if (appIdentifier.contains("eu")) {
                scene = "ANDROID_EU"
            } else if (appIdentifier.contains("stock")) {
                scene = "ANDROID_LITE"
            }
        }
        val sceneParams = HashMap<String, String>()
        sceneParams["scene"] = scene
        if (!TextUtils.isEmpty(nationalityCode)) {
            sceneParams["nationalityCode"] = nationalityCode
        }
        val sceneConfig = ServiceFactory.INSTANCE.create(SceneApi::class.java).getSceneConfig(sceneParams)
        sceneConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { info -> info.value?.let { PageRouteManager2.instance.setRouteInfos(it) } }
            .subscribe(EmptyImplSingle())
        // The country list is preloaded only on the logged-out path.
        if (!isLogin)
            CountryApi.preloadCountryList()

        //Activity 销毁后不再执行启动动作
        if (isDestroyed) {
            return
        }
        // The listener hears only failed start-up actions; a live screen shows them with retry.
        SetAPPUtil.loadStartUpAction(isOrderDetail, isLive, isLogin, this, object : BaseInfoCallback {
            override fun <T> accept(info: BaseInfo<T>) {
                if (!isDestroyed) showErrorView(info.errCode, resolveErrorMessage(this@SplashActivity, info.errCode, info.message), false)
            }
        })
    }

    /**
     * 拉取启动数据
     */
    fun fetchStartupInfo() {
        // Going offline here counts toward errorCount. Code -1 makes the dialog's retry run
        // resolveHost.
        if (!NetworkUtils.isNetworkAvailable()) {
            showErrorView(-1, getString(R.string.loading_msg_no_network), true)
            return
        }
        // A stored user model sends control down the session check. Without one, control falls
        // through to the country-list branch below.
        if (KeyValueStore.containsKey("USER_MODEL")) {
            EventTracker.trackSignInStart()
            ServiceFactory.INSTANCE.create(UserInfoApi::class.java)
                .getUserInfo()
                .compose(RxSchedulers.rxSingleSchedulerHelper())
                .subscribe(object : SingleObserver<BaseInfo<*>> {

                    override fun onError(e: Throwable) {
                        if (activity == null || activity.isDestroyed)
                            return
                        // The first value of the pair is cast to Number and the second to String,
                        // so other types would throw ClassCastException here.
                        val exceptionTip = ErrorMessageUtils.getCodeAndMessage(e)
                        EventTracker.trackAppLoadFail(
                            (exceptionTip.first as Number).toInt(),
                            "signin",
                            exceptionTip.second as String
                        )
                        val statusCode = "signin ${e.message}"
                        val tip = ErrorMessageUtils.getDisplayError(e)
                        EventTracker.trackLoadStatus(
                            status = "loadFail",
                            action = "show",
                            loadType = "app",
                            statusCode = statusCode,
                            message = if (NetworkUtils.isNetworkAvailable()) "${tip.first}" else "disconnect"
                        )
                        // Request exceptions are shown with code -1 and are counted in errorCount.
                        showErrorView(-1, tip.second as String, true)
                    }

                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(info: BaseInfo<*>) {
                        // On success the destroyed check is skipped here. loadStartUpData checks
                        // isDestroyed itself before starting the action.
                        if (info.isSuccessful) {
                            loadStartUpData(true)
                            return
                        }
                        if (activity == null || activity.isDestroyed) {
                            return
                        }
                        // 10002 logs out with no dialog and no tracking. 10009 shows no dialog but
                        // is still tracked. Any other code, for example 500, shows the dialog and
                        // is tracked.
                        if (info.errCode == 10002) {
                            LogoutHelper.logout()
                            return
                        }
                        if (info.errCode != 10009) {
                            val tip =
                                resolveErrorMessage(
                                    this@SplashActivity,
                                    info.errCode,
                                    info.message
                                )
                            showErrorView(info.errCode, tip, false)
                        }
                        EventTracker.trackAppLoadFail(
                            info.errCode,
                            "signin",
                            info.message ?: ""
                        )
                    }
                })
            return
        }
        // The logged-out path pairs the COUNTRY_LIST config with the real-country request.
        val countryListFlow = ServiceFactory.INSTANCE.create(AppApi::class.java)
            .getMiscConfigsBody("COUNTRY_LIST")
            .map(CountryListMapper())
        val startupFlow = CountryApi.fetchRealCountries()
        // zip emits once per pair. An error from either source goes to onError. The BiFunction
        // returns the first response if it failed, otherwise the second. For example, if the
        // config succeeds and the country fetch fails, the country fetch's error code is shown.
        // loadStartUpData(false) runs only when both succeed.
        Observable.zip<BaseInfo<*>, BaseInfo<*>, BaseInfo<*>>(
            countryListFlow
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { },
            startupFlow,
            BiFunction { first, second ->
                if (!first.isSuccessful) first else second
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : EmptyImplObserver<BaseInfo<*>>() {
                override fun onError(e: Throwable) {
                    if (activity == null || activity.isDestroyed)
                        return
                    showErrorView(-1, ErrorMessageUtils.getDisplayError(e).second as String, true)
                }

                override fun onNext(info: BaseInfo<*>) {
                    if (info.isSuccessful) {
                        loadStartUpData(false)
                        return
                    }
                    if (activity == null || activity.isDestroyed) {
                        return
                    }
                    val tip =
                        resolveErrorMessage(this@SplashActivity, info.errCode, info.message)
                    showErrorView(info.errCode, tip, false)
                }
            })
    }

    /**
     * 解析可用服务器
     */
    fun resolveHost() {
        if ("globalProd".lowercase().contains("demo")) {
            fetchStartupInfo()
            return
        }
        //读取缓存的可用服务器
        var checkHost = KeyValueStore.getString("available_host")
        // A cached value equal to this specific host is dropped, and the view model check runs
        // again.
        if (checkHost.equals("brokerhub.example", ignoreCase = true)) {
            KeyValueStore.removeKey("available_host")
            checkHost = ""
        }
        if (checkHost.isNotEmpty()) {
            val hostPrefix = "https://app.mirrorhost.example".substringBefore(
                ".",
                if ("globalProd".lowercase().contains("demo")) "http://demo-app" else "https://app"
            )
            val networkConfig4Resolve = NetworkConfig.getInstance()
            networkConfig4Resolve.updateDomain("$hostPrefix.$checkHost", checkHost)
            fetchStartupInfo()
            return
        }
        // With no usable cache, the view model checks the default domain. The results come back
        // through the observers set in initListener.
        viewModel.getUnionHost(NetworkConfig.defaultDomain())
    }

    /**
     * 应用可用的服务器
     */
    fun applyAvailableHost(hostSpeed: UnionHostData) {
        // Caching the IP lets the next resolveHost skip the host check.
        KeyValueStore.putString("available_host", hostSpeed.appHost.ip)
        val networkConfig4Speed = NetworkConfig.getInstance()
        val timeout = hostSpeed.appHost.checkTimeoutMs
        // The request timeout is derived from the host check time. For example, 3000 gives 5000 ms
        // and 12000 gives 10000 ms.
        networkConfig4Speed.timeoutMillis = if (timeout < 10 * 1000) 5000 else 10000
        networkConfig4Speed.updateDomain(
            hostSpeed.appHost.url,
            hostSpeed.appHost.ip
        )
        fetchStartupInfo()
    }

    /**
     * Only code 20005 can use maintenance details. Every other code returns the generic retry text
     * and ignores the server message.
     */
    private fun resolveErrorMessage(context: SplashActivity, errCode: Int, message: String?): String? =
        when (errCode) {
            // If a system error is stored, its start and stop times are formatted into
            // "start-stop" for the tip. It is then cleared, so a repeated 20005 falls back to the
            // server message.
            20005 -> {
                val logic: SystemError? = CountryConfigManager.getInstance().systemError
                logic?.let {
                    val maintenance = it.value
                    val stopTime = DateUtils.formatDateTime(
                        context,
                        maintenance.stopTime
                    )
                    val startTime = DateUtils.formatDateTime(
                        context,
                        maintenance.startTime
                    )
                    val tip = String.format(
                        context.getString(R.string.maintenance_tip),
                        "${startTime}-${stopTime}"
                    )
                    CountryConfigManager.getInstance().systemError = null
                    return tip
                }
                // With no stored system error, the server message is returned unchanged and may be
                // null.
                message
            }

            else -> {
                context.getString(R.string.msg_get_fail_try_again)
            }
        }


    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * 显示接口错误界面
     * [(errorCode 错误码， errorMsg 错误信息, needLog 是否累计错误次数)]
     */
    fun showErrorView(
        errorCode: Int, errorMsg: String?,
        needLog: Boolean
    ) {
        // Only the first failure creates the dialog. Later failures update the same instance.
        if (errorView == null) {
            errorView = SplashRetryDialog(this)
        }
        if (needLog) {
            // Only calls with needLog true are counted: offline, request exceptions and timeouts.
            // Server error codes are passed with false.
            errorCount++
        }
        errorView?.apply {
            val titleAndMessage = UiUtils.splitFirstLine(errorMsg ?: "")
            val title = titleAndMessage.component1()
            val messageInfo = titleAndMessage.component2()
            // The first line of the message becomes the title and the rest the body. An empty
            // title hides the title view.
            tvTitle?.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
            tvTitle?.text = title
            tvCenterContent?.text = messageInfo
            tvCommit?.text = context.getString(R.string.all_retry)
            // For example, a second counted failure makes errorCount 2 and shows the network check
            // entry. Nothing here hides it again afterwards.
            if (errorCount >= 2) {
                //错误2次及以上时显示网络检测入口
                tvNetDetection?.apply {
                    visibility = View.VISIBLE
                }
            }
            // The retry action is replaced on every call, so retry always acts on the most recent
            // error code.
            retryAction = RetryListener(this, errorCode, this@SplashActivity)
            setOnDismissListener(DismissListener(this@SplashActivity, 0))
            // If the activity is no longer alive, the dialog fields are updated but the dialog is
            // not shown.
            if (!ActivityStackManager.isActivityAlive(this@SplashActivity)) return@apply
            if (!isShowing) show()
        }
    }

    /**
     * It holds a reference to the activity. onDestroy clears retryAction so that reference is
     * dropped.
     */
    class RetryListener(
        val dialog: SplashRetryDialog,
        val errorCode: Int,
        val activity: SplashActivity
    ) {

        fun retry() {
            dialog.dismiss()
            // -1003 restarts the whole fetch; any other code resolves the host again.
            if (errorCode == -1003) {
                activity.fetchStartupInfo()
            } else {
                activity.resolveHost()
            }
        }
    }

    /**
     * Builds a new dialog that cannot be cancelled and reports the load failure. Retry runs
     * resolveHost again only when the network is available. Otherwise it opens a fresh copy of
     * this dialog.
     */
    fun showNoNetworkDialog() {
        with(UiUtils.splitFirstLine(activity.getString(R.string.NO_NETWORK))) {
            noNetworkDialog = DialogHelper.createSingleButtonDialog(
                activity,
                component1(),
                component2(),
                getString(R.string.all_retry),
            ) {
                // Retry re-checks only when the network is back; otherwise the dialog is shown again.
                val networkBack = NetworkUtils.isNetworkAvailable()
                if (networkBack) {
                    // retryEnabled is turned back on because initData may have turned it off, and
                    // otherwise timeout events after retry would be ignored.
                    NetworkConfig.getInstance().retryEnabled = true
                    resolveHost()
                    noNetworkDialog?.dismiss()
                }
                noNetworkDialog?.dismiss()
                if (!networkBack) showNoNetworkDialog()
            }
        }
        //加载失败上报
        EventTracker.trackLoadStatus(
            status = "loadFail",
            action = "show",
            loadType = "app",
            statusCode = "none",
            message = NetworkUtils.isNetworkAvailable().let {
                // "block" is reported when the network is available and "disconnect" when it is
                // not.
                if (it) "block" else "disconnect"
            }
        )
        noNetworkDialog?.setCancelable(false)
        noNetworkDialog?.show()
    }

    /**
     * Unregisters from EventBus, stops the animation and dismisses both dialogs, so no callback
     * reaches a destroyed screen.
     */
    final override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault().unregister(this)
        }
        binding?.logoAnimation?.cancelAnimation()
        errorView?.apply {
            //释放持有 activity 引用
            retryAction = null
            if (isShowing) {
                dismiss()
            }
        }
        errorView = null

        noNetworkDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        noNetworkDialog = null
    }

    override fun onClick(v: View) {
    }


    /**
     * Runs on the main thread. Events are ignored when retryEnabled is false, as on the
     * forward-to-MainActivity path, or when this screen is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartupRequestTimeoutEvent(timeout: TimeoutWrapper) {
        if (!NetworkConfig.getInstance().retryEnabled || !ActivityStackManager.isActivityAlive(this@SplashActivity) || isDestroyed) {
            return
        }
        val tip = ErrorMessageUtils.getDisplayError(timeout.timeout)
        // Timeouts count toward errorCount. Code -1 makes retry run resolveHost.
        showErrorView(-1, tip.second as String, true)
    }

    final override fun onResume() {
        super.onResume()
        // binding!! throws if binding is null when the screen resumes.
        if (!binding!!.logoAnimation.isAnimating) {
            binding?.logoAnimation?.playAnimation()
        }
    }

    final override fun onPause() {
        super.onPause()
        binding?.logoAnimation?.pauseAnimation()
    }

    final override fun getImmersiveParam(): Triple<Int?, Int?, Boolean> {
        return Triple(R.color.color_W8, R.color.color_W8, true)
    }

    /**
     * When the activity is not the task root and was started as the launcher's MAIN entry, it
     * finishes at once and leaves the task's existing activities in front instead of opening
     * another splash.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isTaskRoot) {
            val intent: Intent? = intent
            if (intent != null) {
                val action: String? = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                }
            }
        }
    }
}
