/*
 * Turns a link string from a web page into a route URL on one fixed host and then acts on it,
 * either natively or in the in-app WebActivity. The link can be a full http link, a JSON object
 * with a "page" key, or a "page=..." query string. navigateWithSource first calls resolveRouteUrl,
 * which uses buildRouteUrl and appendSourceParams to add source_module and source_page. It then
 * takes a route name from the URL's last path segment and looks it up in the table that
 * setRouteInfos fills on the shared instance. A known name with a non-empty android field runs a
 * native action chosen by that field; many actions check the login state and clear
 * AppState.redirectUrl.
 */
package com.zalnotix.module.core.manager

import app.action.LinkRouteAction
import app.action.WebUrls
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.core.util.Pair
import android.os.Bundle
import app.channel.CountryConfigManager
import app.web.bridge.ChildStatusTask
import app.web.bridge.ChildStatusUpdateTask
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.model.PageRouteInfo
import com.zalnotix.module.core.web.VerifyCheckCallBack
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.core.web.WebRouteUtil
import com.zalnotix.module.trade.trade.presenter.TradeListCacheHandler
import app.config.NetworkConfig
import app.ui.callbacks.OpenStreamDialog
import event.EventMessage
import app.factory.ValueSupplier
import locator.ServiceLocator2
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter
import app.util.ActivityLauncher
import app.util.ActivityStackManager
import app.util.RequestThrottle
import app.util.ToastUtils
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * 页面路由管理器
 * 统一管理H5中的page参数路由到原生页面
 */
class PageRouteManager2 {
    
    companion object {
        /**
         * 单例实例
         */
        val instance: PageRouteManager2
            get() = SingletonHolder.instance

        /**
         * Kotlin initializes this holder object on the first read of instance, so the shared
         * manager is built lazily and only once.
         */
        private object SingletonHolder {
            /**
             * routeInfos is lateinit: it starts empty here and setRouteInfos replaces it. An
             * instance built through the public constructor throws
             * UninitializedPropertyAccessException on its first lookup.
             */
            val instance = PageRouteManager2().apply { routeInfos = linkedMapOf() }
        }
    }

    /**
     * Keyed by each PageRouteInfo's url field, which is the route name that navigateWithSource
     * takes from the link's last path segment.
     */
    private lateinit var routeInfos: LinkedHashMap<String, PageRouteInfo>
    private var isRouting = false

    /**
     * A null result means the name is not in the table, and navigateWithSource then falls back to
     * opening the link as a web page.
     */
    private fun getRouteInfo(android: String): PageRouteInfo? {
        return routeInfos[android]
    }

    /** The route table the scene config answers (SplashActivity): each link page name (url) its route. */
    fun setRouteInfos(infos: List<PageRouteInfo>) {
        // Replaces the whole table rather than merging into it, so an empty list clears every
        // route. If two infos share a url, the later one overwrites the earlier one while keeping
        // the earlier one's position.
        routeInfos = infos.associateByTo(linkedMapOf()) { it.url }
    }

    /**
     * Passing empty source strings means resolveRouteUrl and buildRouteUrl skip
     * appendSourceParams.
     */
    fun navigate(context: Context?, url: String?): Pair<Boolean, Boolean>? {
        return navigateWithSource(context, url, "", "")
    }

    /**
     * 处理带source参数的页面跳转
     */
    fun navigateWithSource(
        context: Context?,
        url: String?,
        sourceModule: String = "",
        sourcePage: String? = ""
    ): Pair<Boolean, Boolean>? {
        // Returns null before anything is resolved when the url is "notarget" (in any case), null
        // or empty, or when there is no context. A non-null result always has true as its first
        // value.
        if (url.equals("notarget", true) || url.isNullOrEmpty() || context == null) {
            return null
        }
        var flag = true
        // flag becomes the second value of the result. It ends false when the link is opened as a
        // web page and stays true when the native branch is taken.
        var routerUrl = resolveRouteUrl(url, sourceModule, sourcePage)
        // Both the bare host URL and the bare host followed only by a query have no page name.
        // resolveRouteUrl produces them for unrecognised input, and the second form appears once
        // source params are appended. Such URLs are answered with (true, false) and nothing opens.
        if (routerUrl.isNullOrEmpty() || routerUrl == "https://broker.example/" || routerUrl.startsWith("https://broker.example/?")) {
            return Pair(flag, false)
        }

        // The route name is the last path segment, or the text after its last dot when it has one.
        // For example, a last segment of "a.trade_page" gives "trade_page". When there is no
        // segment, the name is the empty string.
        val routeName = (Uri.parse(routerUrl).lastPathSegment ?: "").let {
            if (it.contains("."))
                it.substringAfterLast(".", it)
            else it
        }

        var routeInfo = getRouteInfo(routeName)

        when {
            // An unknown route name opens the full route URL in WebActivity, so the link still
            // shows as a web page.
            routeInfo == null -> {
                WebActivity.startActivity(context, routerUrl, false)
                flag = false
            }

            // The native branch needs an Activity: the given context when it is one, otherwise the
            // top of the activity stack. If neither exists, or the activity is no longer alive,
            // the method returns (true, true) without doing anything.
            routeInfo.android.isNotEmpty() -> {
                val activity = (context as? Activity)
                    ?: ActivityStackManager.getInstance().topActivity ?: return Pair(
                        flag,
                        flag
                    )
                if (!ActivityStackManager.isActivityAlive(activity)) {
                    return Pair(flag, flag)
                }
                // The switch uses the info's android value, not the route name, so the table maps
                // link names onto these native keys. An android value that no branch matches does
                // nothing and still returns (true, true).
                val routePath = routeInfo.android

                if (!TextUtils.isEmpty(routerUrl)) {
                    // Parsed once so that several branches can read query parameters.
                    // Uri.getQueryParameter returns decoded values, or null when the key is
                    // absent.
                    val uri = Uri.parse(routerUrl)
                    // Any exception from a branch is printed and swallowed, for example a
                    // NullPointerException from a !! provider access or a NumberFormatException
                    // from parseLong in strategy_page. The method still returns (true, true).
                    try {
                        when (routePath) {
                            "discover_opportunity" -> {
                                // The tab branches hand the route URL and an index to
                                // WebRouteUtil.checkMainActivity inside a task object. The three
                                // discover_ branches then clear AppState.redirectUrl, while
                                // information_page, trade_page and mine_page leave it set.
                                WebRouteUtil.checkMainActivity(activity, ChildStatusTask(routerUrl, 1))
                                AppState.redirectUrl = ""
                            }

                            "discover_news" -> {
                                WebRouteUtil.checkMainActivity(activity, ChildStatusUpdateTask(routerUrl,1))
                                AppState.redirectUrl = ""
                            }

                            "discover_calendar" -> {
                                WebRouteUtil.checkMainActivity(activity,
                                    LinkRouteAction(
                                        routerUrl,
                                        2
                                    )
                                )
                                AppState.redirectUrl = ""
                            }

                            "information_page" -> {
                                WebRouteUtil.checkMainActivity(activity,
                                    LinkRouteAction(
                                        routerUrl,
                                        1
                                    )
                                )
                            }

                            "trade_page" -> {
                                WebRouteUtil.checkMainActivity(activity, ChildStatusTask(routerUrl,0))
                            }

                            "mine_page" -> {
                             WebRouteUtil.checkMainActivity(activity, ValueSupplier(4))
                            }

                            "indicator" -> {
                                // ARouter navigation runs only while the activity is still alive,
                                // but redirectUrl is cleared either way. The strategy branch
                                // follows the same order.
                                val tab = WebUrls.getQueryParam(routerUrl, "tab")
                                val filter = WebUrls.getQueryParam(routerUrl, "filter")
                                if (ActivityStackManager.isActivityAlive(activity)) {
                                    ARouter.getInstance()
                                    ARouter.getInstance().build("/app/TecIndicatorActivity")
                                        .withString("tab", tab)
                                        .withString("filter", filter)
                                        .navigation(activity)
                                }
                                AppState.redirectUrl = ""
                            }

                            "strategy" -> {
                                val strategyTab = WebUrls.getQueryParam(routerUrl, "tab")
                                if (ActivityStackManager.isActivityAlive(activity)) {
                                    ARouter.getInstance()
                                    ARouter.getInstance().build("/app/StrategyActivity").withString("tab", strategyTab)
                                        .navigation(activity)
                                }
                                AppState.redirectUrl = ""
                            }

                            "open_live" -> {
                                WebRouteUtil.routeOpenLive(activity, routerUrl)
                            }

                            "id_verify" -> {
                                WebRouteUtil.routeIdVerify(activity, routerUrl)
                            }

                            "fund_page",
                            "position_page" -> {
                                WebRouteUtil.checkMainActivity(activity, ChildStatusUpdateTask(routerUrl, 0))
                            }

                            "demo_trading" -> {
                                // Here and in card_manager, redirectUrl is cleared only on the
                                // path where login is required. A logged-in user with SMS verified
                                // gets event 1 posted; one without it gets the switch-demo dialog.
                                if (WebRouteUtil.userProvider!!.isLoggedIn()) {
                                    if (WebRouteUtil.userProvider!!.isSmsVerified())
                                        EventMessage.postEvent(1)
                                    else
                                        OpenStreamDialog(activity,NavigationTarget.GO_TO_SWITCH_DEMO,13).show()
                                } else {
                                    WebRouteUtil.requireLogin(activity)
                                    AppState.redirectUrl = ""
                                }
                            }

                            "native_setting_page" -> {
                                // navigation() is called here without an activity, unlike the
                                // indicator and strategy branches.
                                ARouter.getInstance()
                                ARouter.getInstance().build("/user/settingsActivity").navigation()
                                AppState.redirectUrl = ""
                            }

                            "phone_verify" -> {
                                // Here and in email_verify, switch_account, notify_list,
                                // notification_setting, verify_list, reset_pwd and order_detail,
                                // redirectUrl is cleared only after the logged-in path. When
                                // requireLogin runs instead, it stays set.
                                if (WebRouteUtil.userProvider!!.isLoggedIn()) {
                                    ARouter.getInstance()
                                    ARouter.getInstance().build("/user/phoneBindActivity").navigation()
                                    AppState.redirectUrl = ""
                                } else
                                    WebRouteUtil.requireLogin(activity)
                            }

                            "email_verify" -> {
                                if (WebRouteUtil.userProvider!!.isLoggedIn()) {
                                    ARouter.getInstance()
                                    ARouter.getInstance().build("/user/emailBindActivity").navigation()
                                    AppState.redirectUrl = ""
                                } else
                                    WebRouteUtil.requireLogin(activity)
                            }

                            "card_manager" -> {
                                if (WebRouteUtil.userProvider!!.isLoggedIn()) {
                                    OpenStreamDialog(activity,NavigationTarget.GO_TO_CARD).show()
                                } else{
                                    WebRouteUtil.requireLogin(activity)
                                    AppState.redirectUrl = ""
                                }
                            }

                            "bonus_account" -> {
                                // A logged-in user with SMS verified gets the switch-account
                                // dialog with 4 when isFirstLaunch is true, and the open-live
                                // dialog otherwise. A logged-in user without SMS verification gets
                                // the bonus web page. Only the logged-in path clears redirectUrl.
                                if (WebRouteUtil.userProvider!!.isLoggedIn()) {
                                    if (WebRouteUtil.userProvider!!.isSmsVerified()) {
                                        if (WebRouteUtil.userProvider!!.isFirstLaunch()) {
                                            OpenStreamDialog(activity,NavigationTarget.GO_TO_SWITCH_ACCOUNT,4).show()
                                        } else
                                            OpenStreamDialog(activity,NavigationTarget.GO_TO_OPEN_LIVE).show()
                                    } else
                                        WebActivity.startActivity(activity, WebUrls.getBonusUrl())
                                    AppState.redirectUrl = ""
                                } else
                                    WebRouteUtil.requireLogin(activity)
                            }

                            "switch_account" -> {
                                if (WebRouteUtil.userProvider!!.isLoggedIn()) {
                                    OpenStreamDialog(activity,NavigationTarget.GO_TO_SWITCH_ACCOUNT).show()
                                    AppState.redirectUrl = ""
                                } else
                                    WebRouteUtil.requireLogin(activity)
                            }

                            "notify_list" -> {
                                if (WebRouteUtil.userProvider!!.isLoggedIn()) {
                                    ARouter.getInstance()
                                    ARouter.getInstance().build("/user/notificationsActivity")
                                        .navigation()
                                    AppState.redirectUrl = ""
                                } else
                                    WebRouteUtil.requireLogin(activity)
                            }

                            "notification_setting" -> {
                                if (WebRouteUtil.userProvider!!.isLoggedIn()) {
                                    ARouter.getInstance()
                                    ARouter.getInstance().build("/user/notificationManagerActivity")
                                        .navigation()
                                    AppState.redirectUrl = ""
                                } else
                                    WebRouteUtil.requireLogin(activity)
                            }

                            "verify_list" -> {
                                if (WebRouteUtil.userProvider!!.isLoggedIn()) {
                                    ARouter.getInstance()
                                    ARouter.getInstance().build("/user/securitySettingActivity").navigation()
                                    AppState.redirectUrl = ""
                                } else
                                    WebRouteUtil.requireLogin(activity)
                            }

                            "gptlist_page" -> {
                                // Unlike the other login-gated branches, this one clears
                                // redirectUrl whether or not login was required.
                                if (WebRouteUtil.userProvider!!.isLoggedIn())
                                    WebRouteUtil.tradeProvider!!.openTradeList(activity)
                                else
                                    WebRouteUtil.requireLogin(activity)
                                AppState.redirectUrl = ""
                            }

                            "contact_us" -> {
                                // The chat page opens only when userProvider is non-null;
                                // redirectUrl is cleared in both cases.
                                WebRouteUtil.userProvider?.let { WebActivity.startActivity(activity, WebUrls.getOnlineChatUrl(), false) }
                                AppState.redirectUrl = ""
                            }

                            "sign_in" -> {
                                // For a guest, a reopenUrl parameter is stored in
                                // AppState.sessionToken. direct2Login then chooses between opening
                                // the login activity directly and calling requireLogin.
                                // buildRouteUrl adds direct2Login=true to a bare sign_in link, so
                                // such a link goes straight to the login activity.
                                if (!WebRouteUtil.userProvider!!.isLoggedIn()) {
                                    val direct2Login = try {
                                        if (routerUrl.contains("reopenUrl")) {
                                            AppState.sessionToken = uri.getQueryParameter("reopenUrl")
                                        }
                                        if (routerUrl.contains("direct2Login")) {
                                            // getBooleanQueryParameter gives false for a value of
                                            // "false" or "0" (ignoring case) and true for any
                                            // other value, and it uses the default false when the
                                            // key is absent. A parse exception also counts as
                                            // false.
                                            uri.getBooleanQueryParameter("direct2Login", false)
                                        } else false
                                    } catch (e: Exception) {
                                        false
                                    }
                                    if (direct2Login) {
                                        if (ActivityStackManager.isActivityAlive(activity)) {
                                            ARouter.getInstance()
                                            ARouter.getInstance().build("/user/loginActivity").navigation(activity)
                                        }
                                    } else {
                                        WebRouteUtil.requireLogin(activity)
                                    }
                                } else {
                                    // A logged-in user with logoutFirst set gets a
                                    // VerifyCheckCallBack registered. When called with an
                                    // activity, that callback hands the route URL to
                                    // openLoginFromUrl. Registration is skipped when
                                    // RequestThrottle.isThrottled(500, "loginEmailPhone") returns
                                    // true.
                                    if (routerUrl.contains("logoutFirst") && uri.getBooleanQueryParameter(
                                            "logoutFirst", false)
                                    ) {
                                        if (!RequestThrottle.isThrottled(500, "loginEmailPhone")) {
                                            ServiceLocator2.getInstance().appProvider.registerWebCallback(
                                                VerifyCheckCallBack(activity) { readyActivity ->
                                                    openLoginFromUrl(readyActivity, routerUrl)
                                                }
                                            )
                                        }
                                    }
                                    else {
                                        // This toast takes its string from the core module's R,
                                        // while the sign_up branch uses the base module's R.
                                        ToastUtils.show(activity.getString(R.string.completed_step_tip))
                                    }
                                }
                                AppState.redirectUrl = ""
                            }

                            "sign_up" -> {
                                if (!WebRouteUtil.userProvider!!.isLoggedIn())
                                    // A guest gets initSensorsData on the activity, and a
                                    // logged-in user gets the completed-step toast. redirectUrl is
                                    // cleared in both cases.
                                    ServiceLocator2.getInstance().appProvider.initSensorsData(activity)
                                else
                                    ToastUtils.show(activity.getString(com.zalnotix.module.base.R.string.completed_step_tip))
                                AppState.redirectUrl = ""
                            }

                            "third_login_sheet" -> {
                                // Uses the same logoutFirst pattern as sign_in, but the callback
                                // is a TradeListCacheHandler built from the route URL and the
                                // throttle key is "loginThird". This branch never touches
                                // redirectUrl.
                                if (routerUrl.contains("logoutFirst") && uri.getBooleanQueryParameter(
                                        "logoutFirst", false)
                                ) {
                                    if (!RequestThrottle.isThrottled(500, "loginThird")) {
                                        val callback = TradeListCacheHandler(routerUrl)
                                        ServiceLocator2.getInstance().appProvider.registerWebCallback(VerifyCheckCallBack(activity,callback))
                                    }
                                }
                            }

                            "setting_page" -> {
                                ActivityLauncher.openSettingPage(activity)
                                AppState.redirectUrl = ""
                            }

                            "reset_pwd" -> {
                                if (WebRouteUtil.userProvider!!.isLoggedIn()) {
                                    WebRouteUtil.userProvider!!.openAccountPage(activity)
                                    AppState.redirectUrl = ""
                                } else {
                                    WebRouteUtil.requireLogin(activity)
                                }
                            }

                            "open_rate_popup" -> {
                                // pendingKey is set to "route" before showPrivacyPolicy is called.
                                // open_rate_popup passes true and open_store_rate passes false;
                                // there is no other difference.
                                AppState.pendingKey = "route"
                                ServiceLocator2.getInstance().appProvider.showPrivacyPolicy(activity, true)
                                AppState.redirectUrl = ""
                            }

                            "invite_friend" -> {
                                // The invite page URL is built from NetworkConfig's channel value
                                // plus a fixed path.
                                WebActivity.startActivity(activity,"${NetworkConfig.getInstance().channel}/h5/activity/invite/init-page.html", false)
                                AppState.redirectUrl = ""
                            }

                            "livechat_page" -> {
                                WebActivity.startActivity(
                                    activity,
                                    WebUrls.getOnlineChatUrl(), false
                                )
                                AppState.redirectUrl = ""
                            }

                            "spanish_agreement" -> {
                                if (WebRouteUtil.userProvider!!.isLoggedIn()) {
                                    // The dialog is shown only when the URL text contains "child".
                                    // A child value equal to "CNMV1" (in any case) passes true to
                                    // showAgreementDialog, and any other value passes false.
                                    if (routerUrl.contains("child")) {
                                        val child = uri.getQueryParameter("child")!!
                                        if (child.equals("CNMV1", ignoreCase = true)) {
                                            WebRouteUtil.tradeProvider!!.showAgreementDialog(activity, true)
                                        } else {
                                            WebRouteUtil.tradeProvider!!.showAgreementDialog(activity, false)
                                        }
                                    }
                                } else
                                    WebRouteUtil.requireLogin(activity)
                                AppState.redirectUrl = ""
                            }

                            "instrument_detail" -> {
                                // A symbol parameter wins over child; if the URL mentions neither,
                                // ccid is empty and no order page opens. These local sourceModule
                                // and sourcePage values hide the method's parameters and default
                                // to "none". For example, symbol=X with no source_page sends ("X",
                                // module value, "none").
                                val ccid = if (routerUrl.contains("symbol")) {
                                    uri.getQueryParameter("symbol")
                                } else if (routerUrl.contains("child")) {
                                    uri.getQueryParameter("child")
                                } else ""
                                val sourceModule =
                                    if (routerUrl.contains("source_module")) {
                                        uri.getQueryParameter("source_module")
                                    } else "none"
                                val sourcePage =
                                    if (routerUrl.contains("source_page")) {
                                        uri.getQueryParameter("source_page")
                                    } else "none"
                                if (!TextUtils.isEmpty(ccid)) {
                                    WebRouteUtil.tradeProvider!!.openOrderPage(
                                        activity,
                                        ccid,
                                        sourceModule,
                                        sourcePage
                                    )
                                }
                                AppState.redirectUrl = ""
                            }

                            "sign_in_up" -> {
                                WebRouteUtil.userProvider?.startLoginFlow(activity)
                                AppState.redirectUrl = ""
                            }

                            "open_store_rate" -> {
                                AppState.pendingKey = "route"
                                ServiceLocator2.getInstance().appProvider.showPrivacyPolicy(activity, false)
                                AppState.redirectUrl = ""
                            }

                            "strategy_page" -> {
                                // Both id and symbol must be non-empty. id is parsed as a Long and
                                // source_module is always "h5" here, whatever the link carried.
                                val gptId = if (routerUrl.contains("id")) {
                                    uri.getQueryParameter("id")
                                } else ""
                                val symbol = if (routerUrl.contains("symbol")) {
                                    uri.getQueryParameter("symbol")
                                } else ""
                                if (!TextUtils.isEmpty(gptId) && !TextUtils.isEmpty(symbol)) {
                                    ARouter.getInstance().build("/trade/StrategyDetailActivity").withString("symbol", symbol)
                                        .withLong("id", java.lang.Long.parseLong(gptId)).withString("source_module", "h5").navigation(activity)
                                }
                                AppState.redirectUrl = ""
                            }

                            "order_detail" -> {
                                if (WebRouteUtil.userProvider!!.isLoggedIn()) {
                                    // The orderId and isLive values are passed on as
                                    // handleSwitchAccount's order id and isHistoryType. A missing
                                    // isLive becomes the empty string.
                                    val orderId = if (routerUrl.contains("orderId")) {
                                        uri.getQueryParameter("orderId")
                                    } else ""
                                    val isHistoryType = if (routerUrl.contains("isLive")) {
                                        uri.getQueryParameter("isLive")
                                    } else ""
                                    if (!TextUtils.isEmpty(orderId)) {
                                         WebRouteUtil.handleSwitchAccount(activity,
                                            orderId, isHistoryType
                                        )
                                    }
                                    AppState.redirectUrl = ""
                                } else
                                    WebRouteUtil.requireLogin(activity)
                            }

                            "submit_poa" -> {
                                // The full route URL is handed to routeToDeposit, and redirectUrl
                                // stays set.
                                WebRouteUtil.routeToDeposit(activity, routerUrl)
                            }

                            "withdraw" -> {
                                AppState.redirectUrl = ""
                            }

                            "deposit_page" -> {
                                // A logged-in user gets the deposit dialog with the route's query
                                // string, after encodeQueryParams has escaped any embedded web
                                // links. A dead activity does nothing, and a guest gets
                                // requireLogin.
                                if (ActivityStackManager.isActivityAlive(activity)) {
                                    if (!WebRouteUtil.userProvider!!.isLoggedIn()) {
                                        WebRouteUtil.requireLogin(activity)
                                    } else {
                                        val params = instance.encodeQueryParams(routerUrl)
                                        OpenStreamDialog(activity, NavigationTarget.GO_TO_DEPOSIT, params).show()
                                        AppState.redirectUrl = ""
                                    }
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }
            }

            else -> {
                WebActivity.startActivity(context, routerUrl, false)
                flag = false
            }
        }
        // The web-fallback branches set flag to false before reaching here, so the result is
        // (true, false) for web pages and (true, true) for native handling.
        return Pair(true, flag)
    }

    /**
     * 对查询参数中的网络链接做URL编码
     */
    /**
     * The login page a route URL asks for once the session is verified: "email" anywhere in the
     * URL opens the email login (with email and loginType, "password" when the URL has no
     * loginType), else "phone" the phone login (phone, countryCode, loginType), else the plain
     * login page. The page can't be closed when analytics consent applies (EU app). Any exception
     * is dropped and nothing opens.
     */
    private fun openLoginFromUrl(activity: Activity, url: String) {
        // disableClose is set before the branch is chosen, so it applies to all three login
        // openings.
        try {
            val bundle = Bundle()
            if (CountryConfigManager.isEuApp()) {
                bundle.putBoolean("disableClose", true)
            }
            val uri = Uri.parse(url)
            val defaultLoginType = "password"
            // Both checks look for a substring anywhere in the URL text, including the path and
            // the values. So a URL that has both email and phone parameters takes the email
            // branch.
            if (url.contains("email")) {
                val email = uri.getQueryParameter("email")
                val loginType = if (url.contains("loginType")) uri.getQueryParameter("loginType") else defaultLoginType
                bundle.putString("email", email)
                bundle.putString("loginType", loginType)
                ARouter.getInstance().build("/user/loginActivity").with(bundle).navigation(activity)
                return
            }
            if (url.contains("phone")) {
                val phone = uri.getQueryParameter("phone")
                // A missing countryCode is sent as the empty string, and a missing phone is sent
                // as null.
                val countryCode = if (url.contains("countryCode")) uri.getQueryParameter("countryCode") else ""
                val loginType = if (url.contains("loginType")) uri.getQueryParameter("loginType") else defaultLoginType
                bundle.putString("phone", phone)
                bundle.putString("countryCode", countryCode)
                bundle.putString("loginType", loginType)
                ARouter.getInstance().build("/user/loginActivity").with(bundle).navigation(activity)
                return
            }
            ARouter.getInstance().build("/user/loginActivity").navigation(activity)
        } catch (e: Exception) {
        }
    }

    fun encodeQueryParams(url: String): String {
        try {
            // Everything after the first "?" counts as the query. With no "?", substringAfter
            // returns the whole URL and it is split as if it were the query.
            val queryParams = url.substringAfter("?").split("&")
            if (queryParams.isNotEmpty()) {
                // split always returns at least one element, so this check is always true. A piece
                // with no "=" fails the two-part destructuring and the exception makes the method
                // return "". For example, a URL with no query at all returns "".
                return queryParams.map { param ->
                    val (key, value) = param.split("=", limit = 2)
                    if (URLUtil.isNetworkUrl(value)) {
                        "$key=${URLEncoder.encode(value, StandardCharsets.UTF_8.toString())}"
                    } else {
                        param
                    }
                }.joinToString("&")
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * 根据H5的page参数构建路由URL（支持带source参数）
     * @param url 可能是的路由URL（其中包含page参数+可能是携带的参数等）
     * @param sourceModule 来源模块
     * @param sourcePage 来源页面
     * @return 构建后的路由URL，如果无法构建则返回空字符串
     */
    fun resolveRouteUrl(url: String?, sourceModule: String, sourcePage: String?): String {
        // Returns "" for empty input, and navigateWithSource treats "" as having no route. Input
        // starting with "http" skips parsing and only goes through buildRouteUrl.
        if (url.isNullOrEmpty()) return ""
        if (url.startsWith("http")) {
            return buildRouteUrl(url, sourceModule, sourcePage)
        }

        // Needs both "{" and "page" in the text. Keys other than page are collected as
        // "key=value&", and empty values are dropped. If JSON parsing fails, page stays empty and
        // "" is returned. A page value that contains "http" is treated as a full link.
        val result = if (url.contains("{") && url.contains("page")) {
            var page = ""
            var otherParams = ""
            try {
                val json = JSONObject(url)
                json.keys().forEach { key ->
                    val value = json.getString(key)
                    when (key) {
                        "page" -> page = value
                        else -> if (value.isNotEmpty()) otherParams += "$key=$value&"
                    }

                }
            } catch (e: Exception) {
            }
            // 如果没有page参数，返回空字符串
            if (page.isEmpty()) return ""
            // page本身是链接时按链接构建
            if (page.contains("http")) return buildRouteUrl(page, sourceModule, sourcePage)
            Pair(page, otherParams)
        } else if (url.startsWith("page=")) {
            // The string is put after a dummy host so that Uri can parse it as a query and decode
            // each value. For example, "page=mine_page&from=push" gives page "mine_page" and other
            // params "from=push&".
            val uriStr = "http://broker.example?${url}"
            val uri = Uri.parse(uriStr)
            var page = ""
            var otherParams = ""

            for (key in uri.queryParameterNames) {
                val value = uri.getQueryParameter(key) ?: ""
                when (key) {
                    "page" -> page = value
                    else -> if (value.isNotEmpty()) otherParams += "$key=$value&"
                }

            }
            if (page.isEmpty()) return ""
            Pair(page, otherParams)
        } else {
            // Input in neither form gives an empty page. That produces the bare host URL, which
            // navigateWithSource rejects.
            Pair("", "")
        }

        val pageValue = result.first
        var queryParams = result.second
        // The collected parameters always end with "&", so cutting at the last "&" removes only
        // the trailing separator. For example, "tab=x&f=y&" becomes "tab=x&f=y".
        val index = queryParams.lastIndexOf("&")
        if (index != -1)  queryParams = queryParams.substring(0, index)

        // 构建路由URL
        val routeUrl = if (queryParams.isEmpty()) {
            "https://broker.example/$pageValue"
        } else {
            "https://broker.example/$pageValue?$queryParams"
        }

        // 如果有source参数，添加到URL中
        return if (sourceModule.isNotEmpty() && sourcePage != null && sourcePage.isNotEmpty()) {
            // Source params are added only when sourceModule and sourcePage are both non-empty. A
            // JSON link {"page":"trade_page","tab":"x"} with module m and page p becomes the
            // trade_page route URL with tab=x and the two source params.
            appendSourceParams(routeUrl, sourceModule, sourcePage)
        } else {
            routeUrl
        }
    }


    /**
     * 构建路由URL
     */
    fun buildRouteUrl(url: String, sourceModule: String, sourcePage: String?): String {
        var routeUrl = url
        // Only an exact match to the bare sign_in route gets direct2Login=true. The sign_in branch
        // of navigateWithSource reads this flag to open the login activity directly.
        if (routeUrl == "https://broker.example/sign_in") {
            routeUrl = WebUrls.appendQuery(routeUrl, "direct2Login=true")
        }

        if (sourceModule.isNotEmpty() && sourcePage != null && sourcePage.isNotEmpty()) {
            routeUrl = appendSourceParams(routeUrl, sourceModule, sourcePage)
        }
        return routeUrl
    }

    /**
     * 追加查询参数到URL
     */
    fun appendSourceParams(url: String?, sourceModule: String, sourcePage: String?): String {
        // Returns "" for a null or empty url rather than building a URL made only of source
        // params.
        if (url.isNullOrEmpty()) return ""

        var result = url

        // 构建source参数
        val sourceModuleParam = "source_module=$sourceModule"
        // Only source_page is passed through UiUtils.encodeUrl; sourceModule is appended
        // unencoded. The page param is left out only when sourcePage is null.
        val sourcePageParam = sourcePage?.let { "source_page=" + UiUtils.encodeUrl(it) } ?: ""
        val params = sourceModuleParam + if (sourcePageParam.isNotEmpty()) "&$sourcePageParam" else ""
        result = WebUrls.appendQuery(result, params)

        return result
    }
}
