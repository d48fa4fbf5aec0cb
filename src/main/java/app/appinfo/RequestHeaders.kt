/*
 * Produces the values sent as request headers and keeps them in an in-memory map backed by
 * KeyValueStore. resolveHeader picks a source per key (KeyValueStore, package info, build
 * properties or providers) and passes it to cacheHeader. cacheHeader returns an already cached
 * non-empty value first, and otherwise validates and caches the new one. getHeader turns a missing
 * value into an empty string, and both buildHeadersJson and appendCommonParams read through it.
 * putHeader writes the cache and the store together and is the way to replace a cached value.
 */
package app.appinfo

import android.net.Uri
import android.os.Build
import android.provider.Settings

import app.action.MarketColorUtils
import com.zalnotix.module.base.BaseApplication
import app.locale.Language
import app.util.KeyValueStore
import app.util.LanguageUtils
import app.util.NumberFormatter
import app.util.PackageUtils

import analytics.EventTracker

import locator.ServiceLocator2

import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.core.provider.IUserProvider

import org.json.JSONObject


import java.util.LinkedHashMap
import java.util.Locale

/**
 * 请求头部的值：生成、缓存和持久化
 */
object RequestHeaders {


    /**
     * Holds resolved headers and flags such as isSupportLite; a non-empty entry here takes
     * precedence over any newer value in KeyValueStore.
     */
    @JvmField
    val headerCache = LinkedHashMap<String, String>()
    /**
     * 把package、version、license参数追加到url后面（url中已有的不再追加）
     */
    @JvmStatic
    fun appendCommonParams(uri: Uri, url: String): String {
        var temp = url
        val appIdentifier = getHeader("appIdentifier")
        val version = getHeader("appVersion")
        val license = (ServiceLocator2.getInstance().userProvider)?.getAccountName() ?: ""
        if (!temp.contains("?")) {
            temp += "?"
        }
        var param = uri.getQueryParameter("package")
        if (param.isNullOrEmpty() && appIdentifier.isNotEmpty()) {
            // The & is needed only when url already carried a query; a bare ? added above takes
            // the value directly.
            if (!temp.endsWith("?")) {
                temp += "&"
            }
            temp += "package=$appIdentifier"
        }
        param = uri.getQueryParameter("version")
        if (param.isNullOrEmpty() && version.isNotEmpty()) {
            temp += "&version=$version"
        }
        param = uri.getQueryParameter("license")
        if (param.isNullOrEmpty() && license.isNotEmpty()) {
            temp += "&license=$license"
        }
        return temp
    }

    @JvmStatic
    fun hasHeader(key: String): Boolean {
        // A key that is only persisted, and not yet resolved into the cache, still counts.
        return headerCache.containsKey(key) || KeyValueStore.containsKey(key)
    }
    /**
     * 缓存记录头部key，value值
     * 包含对非法字符的校验
     */
    @JvmStatic
    fun cacheHeader(key: String, defaultVal: String?, value: String?): String? {
        // A cached non-empty value wins, so defaultVal and value are ignored on later calls until
        // putHeader replaces the entry.
        val cachedValue = headerCache[key]
        if (!cachedValue.isNullOrEmpty()) {
            return cachedValue
        }
        var headerValue = defaultVal
        // defaultVal must be non-null, because the !! here runs outside the try below.
        if (headerValue!!.isNotEmpty()) {
            try {
                headerValue.forEachIndexed { idx, char ->
                    val isOutValid =
                        char != '\t'.toChar() && (char < 32.toChar() || char >= '\u007F')
                    if (isOutValid) {
                        val input = "Unexpected char %#04x at %d in %s value"
                        val errorMsg = input.format(char.code, idx, key)
                        throw IllegalArgumentException(errorMsg)
                    }
                }
            } catch (e: Exception) {
                try {
                    EventTracker.sendEvent("RequestHeaderException", JSONObject().apply {
                        put("key", key)
                        put("value", defaultVal)
                    })
                } catch (ignored: Exception) {
                }
                // When value is null, as for most keys in resolveHeader, the result is null and
                // nothing is cached.
                headerValue = value
            }
        }
        // Empty values are never cached, so the next call resolves the key again.
        if (headerValue.isNullOrEmpty()) {
            return null
        }
        headerCache[key] = headerValue
        return headerValue
    }
    /**
     * 获取头部的动态值
     */
    @JvmStatic
    fun resolveHeader(key: String): String? {
        when (key) {
            "appMode" -> {
                // Defaults to lite only when lite is supported; otherwise an absent stored value
                // yields null.
                val appMode = KeyValueStore.getString(key, if (isLiteSupported()) "lite" else "")
                return cacheHeader(key, appMode, null)
            }
            "sign", "deviceToken", "deviceId", "Session-Token", "Remember-Me-Token" -> {
                var selectVal = KeyValueStore.getString(key, "")
                // A stored sign equal to the all-zero UUID is cleared in both the cache and the
                // store and treated as empty, so this call returns null.
                if ("sign" == key && selectVal == "00000000-0000-0000-0000-000000000000") {
                    putHeader(key, "")
                    selectVal = ""
                }
                return cacheHeader(key, selectVal, null)
            }
            "appVersion" -> {
                var appVersion = PackageUtils.getVersionName()
                if (appVersion.isNullOrEmpty()) {
                    // The fixed fallback applies only when an app provider is registered;
                    // otherwise the empty string leads to null.
                    appVersion = if ((ServiceLocator2.getInstance().appProvider) != null) "5.5.0" else ""
                }
                return cacheHeader(key, appVersion, null)
            }
            "locale" -> {
                val lang = LanguageUtils.getSavedLanguage(BaseApplication.instance)
                val defVal = Language.English
                // An invalid saved language falls back to the English type.
                return cacheHeader(key, Language.fromTypeName(lang).type, defVal.type)
            }
            "deviceName" -> return cacheHeader(key, Build.BRAND + "-" + Build.MODEL, null)
            "mode" -> return (ServiceLocator2.getInstance().userProvider).getUserInfo().loginType.name.uppercase(Locale.ROOT)
            "channel" -> return cacheHeader(key, BaseApplication.getChannel(), null)
            "deviceUUID" -> {
                return cacheHeader(key, Settings.Secure.getString(PackageUtils.appContext.contentResolver, Settings.Secure.ANDROID_ID), null)
            }
            "system" -> return cacheHeader(key, "android", "android")
            "systemVersion" -> return cacheHeader(key, Build.VERSION.RELEASE, null)
            "appIdentifier" -> return cacheHeader(key, BaseApplication.instance.packageName, null)
            else -> {
                // Unknown keys give an empty string rather than null and bypass the cache.
                return ""
            }
        }
    }

    /**
     * 获取key的头部信息
     */
    @JvmStatic
    fun getHeader(key: String): String {
        return resolveHeader(key) ?: ""
    }
    /**
     * [summary：头部json串]
     * @param [userProvider] 用户信息，可为空
     * @param [tradeProvider] 交易信息，可为空
     */
    @JvmStatic
    fun buildHeadersJson(userProvider: IUserProvider?, tradeProvider: ITradeProvider?): String {
        val jsonObject = JSONObject()
        // Any exception stops filling and is swallowed, so the returned JSON holds only the keys
        // put before the failure.
        try {
            // Session-Token is always written, possibly empty, while the checks below omit
            // Remember-Me-Token and appVersion entirely when they have no valid value.
            jsonObject.put("Session-Token", getHeader("Session-Token"))
            jsonObject.put("Locale", getHeader("locale"))
            if (resolveHeader("Remember-Me-Token") != null) jsonObject.put(
                "Remember-Me-Token",
                getHeader("Remember-Me-Token")
            )
            jsonObject.put("deviceUUID", getHeader("deviceUUID"))
            // The same UUID is written under both key spellings.
            jsonObject.put("DeviceUUID", getHeader("deviceUUID"))
            jsonObject.put("deviceId", getHeader("deviceId"))
            jsonObject.put("system", getHeader("system"))
            if (resolveHeader("appVersion") != null) jsonObject.put(
                "appVersion", getHeader(
                    "appVersion"
                )
            )
            jsonObject.put("systemVersion", getHeader("systemVersion"))
            jsonObject.put("deviceName", getHeader("deviceName"))
            // True when either logout key exists in the store.
            jsonObject.put(
                "onceLogined",
                !(!KeyValueStore.containsKey("LOGOUT_EMAIL") && !KeyValueStore.containsKey("LOGOUT_PHONE"))
            )
            jsonObject.put("theme", if (ThemeUtils.isNight()) "dark" else "light")
            jsonObject.put("quotationStyle", MarketColorUtils.colorMode)
            jsonObject.put(
                "colorPreference",
                when (MarketColorUtils.colorType) {
                    // Any colorType outside 0..3 also maps to classic.
                    0 -> "classic"
                    1 -> "vibrant"
                    2 -> "vision_disorder" // 色弱模式
                    3 -> "red_blue"  // 红蓝涨跌色值
                    else -> "classic"
                }
            )
            if (isLiteSupported()) {
                // A null resolved mode is still reported as lite here.
                jsonObject.put("appMode", resolveHeader("appMode") ?: "lite")
            }
            jsonObject.put("appIdentifier", getHeader("appIdentifier"))
            userProvider?.let {
                jsonObject.put("isLogin", userProvider.isLoggedIn())
                jsonObject.put(
                    "license", userProvider.getAccountName()
                )
                jsonObject.put(
                    "nationalityCode", userProvider.getUserToken2()
                )
                jsonObject.put("accountLevel", if (userProvider.isProUser()) "pro" else "normal")
                jsonObject.put("accountType", userProvider.getAccessToken())
                jsonObject.put("userStatus", userProvider.getDeviceToken())
            }

            tradeProvider?.let {
                jsonObject.put(
                    "agreeTranslateDisclaimer",
                    tradeProvider.isMarketOpen()
                )
            }

            /**
             * 获取当前地区数字的分组分隔符
             */
            jsonObject.put(
                "groupingSeparator",
                NumberFormatter.getLocaleFormat(null).decimalFormatSymbols.groupingSeparator.toString()
            )
            jsonObject.put("decimalSeparator", NumberFormatter.getDecimalSeparator(true))
        } catch (e: Exception) {
        }
        return jsonObject.toString()
    }
    /**
     * 判断是不是lite模式
     */
    @JvmStatic
    fun isLiteMode(): Boolean {
        // Lite mode holds when it is supported and appMode is either not yet cached or cached as
        // lite; setLiteMode(false) stores standard, which turns it off.
        return isLiteSupported()
                && (!headerCache.containsKey("appMode") || "lite" == headerCache["appMode"])
    }



    /**
     * [summary：是支持lite模式]
     * @param [] 无参数
     */
    @JvmStatic
    fun isLiteSupported(): Boolean {
        // The first query caches false, so support reads true only after the exact lowercase
        // string true is written under isSupportLite, since the comparison is case-sensitive.
        if (!headerCache.containsKey("isSupportLite")) {
            // 首次查询时缓存为不支持
            headerCache["isSupportLite"] = false.toString()
            return false
        }
        return headerCache["isSupportLite"].equals("true", false)
    }

    /**
     * [summary：设置精简模式]
     * @param [liteMode] 是否lite模式
     */
    @JvmStatic
    fun setLiteMode(liteMode: Boolean) {
        putHeader("appMode", if (liteMode) "lite" else "standard")
    }

    /**
     * [summary：添加相对应的属性到持久化的缓存区]
     * @param [key, value]  key - value
     */
    @JvmStatic
    fun putHeader(key: String, value:String) {
        headerCache[key] = value
        // Writing both layers keeps the value across restarts, and because cacheHeader returns
        // cached entries first, it also replaces what resolveHeader returns.
        KeyValueStore.putString(key, value)
    }
}
