package com.zalnotix.app.splash.view

import advert.AdvertLoader
import advert.AdvertObserver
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
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.base.utils.UiUtils.subscribeIoObserveMain
import com.zalnotix.module.base.utils.UiUtils.splitFirstLine
import base.contract.InitContract
import com.zalnotix.module.core.manager.PageRouteManager2
import com.zalnotix.module.core.model.EmptyImplObserver
import com.zalnotix.module.core.model.EmptyImplSingle
import com.zalnotix.module.core.model.NotifyPath
import com.zalnotix.module.core.model.SystemError
import com.zalnotix.module.core.model.UnionHostData
import com.zalnotix.module.core.utils.SetAPPUtil
import common.ConfigApi
import app.config.NetworkConfig
import app.countrylist.CountryApi
import app.countrylist.CountryListMapper
import app.dispatch.SdkInitTask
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
import push.PushPathParser
import report.ReportObserver
import scene.SceneApi
import app.startup.LogoutHelper
import app.startup.SplashRetryDialog
import stats.StatsApi
import tracking.LaunchRecorder
import tracking.SensorsTrackHelper
import user.UserInfoApi
import app.util2.ActivityStackManager
import app.util2.DateUtils
import app.util2.DialogHelper
import app.util2.KeyValueStore
import app.util2.LanguageUtils
import app.util2.NetworkUtils

/**
 * 应用启动页：选择可用服务器，拉取启动数据并执行启动动作
 */
@Route(path = "/app/SplashActivity")
open class SplashActivity : BaseVBActivity<ActivitySplashBinding>() {

    var errorView: SplashRetryDialog? = null
    var noNetworkDialog: Dialog? = null

    lateinit var viewModel: SplashDataVM
    var isReload: Boolean = false

    //错误界面的累计次数
    var errorCount: Int = 0

    //是否是查看订单详情
    var isOrderDetail: Boolean = false


    //是否是实盘
    var isLive: String? = null

    final override fun initListener() {
        viewModel.apply {

            // Data-status results continue as logged out and pre-install results as logged in. A
            // failed host lookup retries resolveHost, and a failed speed check shows the
            // no-network dialog.
            dataStatusLiveData.errorData.observe(this@SplashActivity) {
                loadStartUpData(false)
            }
            dataStatusLiveData.observe(this@SplashActivity) {
                loadStartUpData(false)
            }
            preInstallConfig4StartupInfoLiveData.errorData.observe(this@SplashActivity) {
                loadStartUpData(true)
            }
            preInstallConfig4StartupInfoLiveData.observe(this@SplashActivity) {
                loadStartUpData(true)
            }
            resolveLiveData.errorData.observe(this@SplashActivity) {
                resolveHost()
            }
            resolveLiveData.observe(this@SplashActivity) {
                applyAvailableHost(it)
            }
            hostSpeedLiveData.errorData.observe(this@SplashActivity) {
                showNoNetworkDialog()
            }
            hostSpeedLiveData.observe(this@SplashActivity) {
                applyAvailableHost(it)
            }

        }
    }

    final override fun initData() {
        var showAdvert = true
        //设置接口请求时间默认为5秒
        NetworkConfig.getInstance().timeout = 5 * 1000
        NetworkConfig.getInstance().isAdvertEnabled = false

        //判断MainActivity是否存在
        val mainActivity: Activity? = try {
            ActivityStackManager.getInstance().findActivity("MainActivity")
        } catch (e: Exception) {
            null
        }
        // An existing MainActivity means the app is already running. Unless this is an explicit
        // reload, skip the animation and the startup requests and only hand over to MainActivity.
        if (mainActivity != null && !isReload) {
            showAdvert = false
        }
        val networkConfig4Init = NetworkConfig.getInstance()
        // isStartupFlow mirrors showAdvert. The timeout event handler ignores events while it is
        // false.
        networkConfig4Init.isStartupFlow = showAdvert
        if (!showAdvert) {
            networkConfig4Init.isAdvertEnabled = false
        }

        intent?.let {
            //快捷方式的跳转目标
            var target =
                intent.getStringExtra("shortcut_target_page") ?: ""
            // An empty target leaves any previous shortcut target untouched.
            if (!target.isEmpty()) {
                ShortcutHelper.targetPage = target
            }
            if (intent.getBooleanExtra("is2Login", false)) {
                val pagePath = PageRouteManager2.getInstance().buildRoutePath(
                    "page=sign_in",
                    "none",
                    "splash"
                )
                // A sign-in request takes precedence over any push or shortcut route.
                InitContract.notifyPath =
                    NotifyPath(1, "", pagePath, "", "", "", "")
            } else {
                // An explicit road_path wins; otherwise the path is rebuilt from the push extras.
                var path = intent.getParcelableExtra<Parcelable>("road_path") as? NotifyPath
                if (path == null) {
                    val id = intent.getStringExtra("id")
                    val templateCode = intent.getStringExtra("templateCode")
                    val pushParams = intent.getStringExtra("pushParams")
                    val urlPair = PushPathParser.parseUrl(
                        intent.getStringExtra("url"),
                        intent.getStringExtra("isLive")
                    )
                    path = PushPathParser.buildNotifyPath(
                        id,
                        urlPair.first,
                        templateCode,
                        pushParams,
                        urlPair.second
                    )
                }
                InitContract.notifyPath = path
                // Only paths containing "order_detail" set this flag.
                isOrderDetail = path?.path?.contains("order_detail") == true
                //跳转路径中的 live 标识
                isLive = InitContract.notifyPath?.isLive ?: ""
            }
            // The intent is tracked only when no route could be built.
            if (InitContract.notifyPath == null) {
                SensorsTrackHelper.trackIntent(intent, false)
            }
        }

        if (showAdvert) {
            binding?.apply {
                circleProgress.apply {
                    val resId = if (LanguageUtils.isChinese(this@SplashActivity)) {
                        if (ThemeUtils.isNight()) R.drawable.img_splash_brand_bottom_cn_dark else R.drawable.img_splash_brand_bottom_cn
                    } else {
                        if (ThemeUtils.isNight()) R.drawable.img_splash_brand_bottom_en_dark else R.drawable.img_splash_brand_bottom_en
                    }
                    setImageResource(resId)
                }
            }
            val imagePath = if (ThemeUtils.isNight()) "animators/splash_dark.json" else "animators/splash_light.json"
            binding!!.animationProgress.apply {
                setAnimation(imagePath)
                repeatCount = ValueAnimator.INFINITE
                f()
            }
            // Return early so the splash stays open while startup data loads.
            fetchStartupInfo()
            return
        }
        // MainActivity is started only when no launch result is recorded; the splash finishes in
        // either case.
        if (LaunchRecorder.getLaunchResultSync().isEmpty()) {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        }
        finish()
    }

    final override fun initView() {
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            // Stays "--" if the package info cannot be read.
            var installDate = "--"
            try {
                val packageInfo = applicationContext.packageManager
                    .getPackageInfo(applicationContext.packageName, 0)
                if (packageInfo != null) {
                    installDate = "" + packageInfo.firstInstallTime
                }
            } catch (e: Exception) {
            }
            val language = RequestHeaders.getHeader("locale")
            val deviceUUID = RequestHeaders.getHeader("deviceUUID")
            val nationalityCode = com.google.android.gms.internal.fido.c_2.N().n()
            val authorization = com.google.android.gms.internal.fido.c_2.N().o().userToken
            //日志中不记录 token 原文
            val maskedToken = if (TextUtils.isEmpty(authorization)) "" else "***"
            //判断系统是否能正常使用WebView
            val canUseWebView = canUseWebView()
            val splashMsg = "SplashActivity--initView--install:${installDate}, language:${language}, uuID:${deviceUUID}, country:${nationalityCode}, token:${maskedToken}, isSupportWebView:${canUseWebView}"
            crashlytics.log(splashMsg)
        } catch (e: Exception) {
        }
        isReload = intent.getBooleanExtra("isReload", false)
        // viewModel is lateinit and must be assigned before initListener observes its LiveData, or
        // the first access throws.
        viewModel = ViewModelProvider(this)[SplashDataVM::class.java]
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册EventBus
            EventBus.getDefault().register(this)
        }
        this.loadDefaultHost()
        ShortcutHelper.init(this)
    }

    /**
     * 能否在当前设备上创建 WebView
     */
    private fun canUseWebView() : Boolean{
        return try {
            EasyBridgeWebView(this).destroy()
            true
        }catch (e:Exception){
            false
        }
    }

    private fun loadDefaultHost() {
        val networkConfig4Default = NetworkConfig.getInstance()
        var defaultUrl = networkConfig4Default.getDefaultHost()
        // The default host is stored under its own name only when absent, so an existing entry is
        // not overwritten.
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
            .subscribe(ReportObserver())
        AdvertLoader.load("SPLASH", null)
            .observeOn(Schedulers.io())
            .subscribe(AdvertObserver())
        if (KeyValueStore.containsKey("USER_MODEL")) {
            nationalityCode = com.google.android.gms.internal.fido.c_2.N().n()
        }
        val appIdentifier = RequestHeaders.getValue("appIdentifier")
        // "eu" is tested before "stock", so an identifier containing both selects ANDROID_EU; an
        // empty identifier stays ANDROID_GLOBAL.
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
        // nationalityCode is sent only when a stored user model produced a non-empty code.
        if (!TextUtils.isEmpty(nationalityCode)) {
            sceneParams["nationalityCode"] = nationalityCode
        }
        val sceneConfig = ServiceFactory.INSTANCE.create(SceneApi::class.java).getSceneConfig(sceneParams)
        sceneConfig.doOnSuccess(SdkInitTask())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyImplSingle())
        // The country list preload runs only on the logged-out path.
        if (!isLogin)
            CountryApi.preload()

        //Activity 销毁后不再执行启动动作
        if (isDestroyed) {
            return
        }
        // The callback finishes the splash only when the opened screen is MainActivity, whether or
        // not the activity was destroyed meanwhile.
        SetAPPUtil.loadStartUpAction(isOrderDetail, isLive, isLogin, this) {
            if (!isDestroyed) {
                val result = it
                if (result.second is MainActivity)
                    finish()
            } else {
                if (it.second is MainActivity)
                    finish()
            }
        }
    }

    /**
     * 拉取启动数据
     */
    fun fetchStartupInfo() {
        // A missing network counts toward errorCount, because needLog is true.
        if (!NetworkUtils.isNetworkAvailable()) {
            showErrorView(-1, getString(R.string.loading_msg_no_network), true)
            return
        }
        if (com.github.jalvitra.klinechart.interfaces.b_2.k("USER_MODEL")) {
            EventTracker.trackSignInStart()
            ServiceFactory.INSTANCE.create(UserInfoApi::class.java)
                .getUserInfo()
                .applySchedulers()
                .subscribe(object : SingleObserver<BaseInfo<*>> {

                    override fun onError(e: Throwable) {
                        // Responses can arrive after the screen is gone; no error UI is shown
                        // then.
                        if (activity == null || activity.isDestroyed)
                            return
                        val exceptionTip = ErrorMessageUtils.getCodeAndMessage(e)
                        EventTracker.trackApiError(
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
                        showErrorView(-1, tip.second as String, true)
                    }

                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(info: BaseInfo<*>) {
                        // On success the startup data loads before the destroyed check.
                        if (info.isSuccessful) {
                            loadStartUpData(true)
                            return
                        }
                        if (activity == null || activity.isDestroyed) {
                            return
                        }
                        // 10002 logs the user out without an error dialog. 10009 shows no dialog
                        // but is still tracked.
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
                        EventTracker.trackApiError(
                            info.errCode,
                            "signin",
                            info.message
                        )
                    }
                })
            return
        }
        val countryListFlow = ServiceFactory.INSTANCE.create(ConfigApi::class.java)
            .getConfig("COUNTRY_LIST")
            .map(CountryListMapper())
        val startupFlow = CountryApi.getStartupFlow()
        Observable.zip(
            countryListFlow
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { },
            startupFlow,
            { first, second ->
                if (!first.isSuccessful) return@zip first
                return@zip second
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
        // This cached value is never reused: it is dropped, so the host is looked up again through
        // getUnionHost.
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
            networkConfig4Resolve.setHost("$hostPrefix.$checkHost", checkHost)
            fetchStartupInfo()
            return
        }
        viewModel.getUnionHost(NetworkConfig.getInstance().baseHost)
    }

    /**
     * 应用可用的服务器
     */
    fun applyAvailableHost(hostSpeed: UnionHostData) {
        // Caching the chosen ip lets the next resolveHost skip the union-host lookup.
        KeyValueStore.putString("available_host", hostSpeed.appHost.ip)
        val networkConfig4Speed = NetworkConfig.getInstance()
        val timeout = hostSpeed.appHost.checkTimeoutMs
        // Any check time under 10 s maps to a 5 s request timeout, anything else to 10 s. For
        // example, 3000 gives 5000, and both 10000 and 12000 give 10000.
        networkConfig4Speed.timeout = if (timeout < 10 * 1000) 5000 else 10000
        networkConfig4Speed.setHost(
            hostSpeed.appHost.url,
            hostSpeed.appHost.ip
        )
        fetchStartupInfo()
    }

    private fun resolveErrorMessage(context: SplashActivity, errCode: Int, message: String?): String? =
        when (errCode) {
            // 20005 shows the maintenance window and clears systemError, so a later 20005 falls
            // back to the server message.
            20005 -> {
                val logic: SystemError? = CountryConfigManager.getInstance().systemError
                logic?.let {
                    val maintenance = it.value
                    val stopTime = DateUtils.formatDateTime(
                        context,
                        DateUtils.parseTime(maintenance.stopTime)
                    )
                    val startTime = DateUtils.formatDateTime(
                        context,
                        DateUtils.parseTime(maintenance.startTime)
                    )
                    val tip = String.format(
                        context.getString(R.string.maintenance_tip),
                        "${startTime}-${stopTime}"
                    )
                    CountryConfigManager.getInstance().systemError = null
                    return tip
                }
                message
            }

            else -> {
                // Every other code shows the generic retry text and ignores the server message.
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
        if (errorView == null) {
            errorView = SplashRetryDialog(this)
        }
        if (needLog) {
            // Only calls with needLog count; errorCount is never reset here.
            errorCount++
        }
        errorView?.apply {
            // The first line becomes the title; an empty first line hides the title view.
            val split1 = errorMsg.splitFirstLine()
            val title = split1.component1()
            val messageInfo = split1.component2()
            tvTitle?.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
            tvTitle?.text = title
            tvCenterContent?.text = messageInfo
            tvCommit?.text = context.getString(R.string.all_retry)
            // From the second counted error on, the network detection entry stays visible.
            if (errorCount >= 2) {
                //错误2次及以上时显示网络检测入口
                tvNetDetection?.apply {
                    visibility = View.VISIBLE
                }
            }
            retryAction = RetryListener(this, errorCode, this@SplashActivity)
            setOnDismissListener { }
            // Showing a dialog for a finishing activity throws a window token error, so it is
            // skipped.
            if (!ActivityStackManager.isActivityAlive(this@SplashActivity)) return@apply
            if (!isShowing) show()
        }
    }

    class RetryListener(
        val dialog: SplashRetryDialog,
        val errorCode: Int,
        val activity: SplashActivity
    ) : SplashRetryDialog.RetryAction {

        override fun retryFun() {
            dialog.dismiss()
            // -1003 restarts the whole fetch; any other code re-checks data status.
            if (errorCode == -1003) {
                activity.fetchStartupInfo()
            } else {
                activity.viewModel.checkDataStatus(true)
            }
        }
    }

    fun showNoNetworkDialog() {
        with(getActivity().getString(R.string.NO_NETWORK).splitFirstLine()) {
            noNetworkDialog = DialogHelper.createDialog(
                getActivity(),
                component1(),
                component2(),
                getString(R.string.all_retry),
            ) {
                // Retry re-checks only when the network is back; the dialog closes either way.
                if (NetworkUtils.isNetworkAvailable()) {
                    NetworkConfig.getInstance().isStartupFlow = true
                    viewModel.checkDataStatus(true)
                    noNetworkDialog?.dismiss()
                }
                noNetworkDialog?.dismiss()
            }
        }
        //加载失败上报
        EventTracker.trackLoadStatus(
            status = "loadFail",
            action = "show",
            loadType = "app",
            statusCode = "none",
            message = NetworkUtils.isNetworkAvailable().let {
                if (it) "block" else "disconnect"
            }
        )
        // Not cancelable, so the only exit is the retry button.
        noNetworkDialog?.setCancelable(false)
        noNetworkDialog?.show()
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault().unregister(this)
        }
        binding?.animationProgress?.a()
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartupRequestTimeoutEvent(timeout: TimeoutWrapper) {
        // Timeouts outside the startup flow or after the screen is gone are ignored.
        if (!NetworkConfig.getInstance().isStartupFlow || !ActivityStackManager.isActivityAlive(this@SplashActivity) || isDestroyed) {
            return
        }
        val tip = ErrorMessageUtils.getDisplayError(timeout.error)
        showErrorView(-1, tip.second as String, true)
    }

    final override fun onResume() {
        super.onResume()
        if (!binding!!.animationProgress.e.c.k) {
            binding?.animationProgress?.f()
        }
    }

    final override fun onPause() {
        super.onPause()
        binding?.animationProgress?.e()
    }

    final override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
        return Triple(R.color.color_W8, R.color.color_W8, true)
    }

    /**
     * If the app already has a task and the launcher icon starts this screen again, finish it so
     * the existing task comes forward and no second startup flow runs on top.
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
