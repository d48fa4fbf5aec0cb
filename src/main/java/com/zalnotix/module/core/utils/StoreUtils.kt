/*
 * Resolves a country code and sends the user to an app store listing. findCountryCode first asks
 * the app config holder, then falls back to the bundled code.json asset parsed with Gson.
 * openStore reads the application channel and hands it to openStoreOfChannel, which maps the
 * channel to store package names for openMarketApp. That method picks the first installed store
 * and opens the given URL, or else a market details URL. It shows the same toast on each failure
 * path.
 */
package com.zalnotix.module.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import appconfig.AppConfigHolder
import com.google.gson.Gson
import com.zalnotix.module.base.BaseApplication
import app.util.ToastUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.config.model.RealCountryInfo
import countrycode.CountryCodeItem
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object StoreUtils {

    fun findCountryCode(application: BaseApplication, countryCode:String): String? {
        // A config hit returns that entry's countryCode directly and skips reading the asset.
        val country: RealCountryInfo? = AppConfigHolder.instance().findCountry(countryCode)
        if (country != null) {
            return country.countryCode
        }
        try {
            // The asset's lines are joined without separators before parsing. An IOException while
            // opening or reading is printed, and the method then returns an empty string.
            val reader =
                BufferedReader(InputStreamReader(application.resources.assets.open("code.json")))
            val sb = StringBuilder()
            var mLine: String?
            var list: List<CountryCodeItem>?
            while (reader.readLine().also { mLine = it } != null) {
                sb.append(mLine)
            }
            reader.close()
            list = Gson().fromJson<List<CountryCodeItem>>(
                sb.toString(), CountryCodeListType().type
            )
            var mcc: String?
            for (bean in list) {
                mcc = bean.cid.toString()
                if (countryCode == mcc) {
                    return null
                }
            }
            return ""
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 打开自己的渠道商店
     */
    fun openStore(context: Context?, url: String?) {
        val channel = BaseApplication.getChannel()
        // channel!! throws if BaseApplication.getChannel() returns null. The Boolean result of the
        // delegate is discarded.
        openStoreOfChannel(context, url, channel!!)
    }

    fun openStoreOfChannel(context: Context?, url: String?, channel: String): Boolean {
        var ok = false
        if (context == null || url.isNullOrEmpty()) return ok
        // Each test checks whether the channel is contained in the store name rather than equal to
        // it, so "goo" or an empty channel selects the Google branch. Branches are tried in order
        // and the first match wins.
        if ("google".contains(channel)) {
            ok = openMarketApp(context, url, "com.android.vending")
        } else if ("samsung".contains(channel)) {
            ok = openMarketApp(context, url, "com.sec.android.app.samsungapps")
        } else if ("huawei".contains(channel)) {
            ok = openMarketApp(context, url, "com.huawei.appmarket")
        } else if ("xiaomi".contains(channel)) {
            // When two packages are given, their order is the preference order that openMarketApp
            // applies.
            ok = openMarketApp(context, url, "com.xiaomi.market", "com.xiaomi.mipicks")
        } else if ("oppo".contains(channel)) {
            ok = openMarketApp(context, url, "com.heytap.market", "com.oppo.market")
        } else if ("vivo".contains(channel)) {
            ok = openMarketApp(context, url, "com.bbk.appstore", "com.vivo.appstore")
        } else if ("chuanyin".contains(channel)) {
            ok = openMarketApp(context, url, "com.transsnet.store")
        } else {
            ToastUtils.show(context.getString(R.string.device_no_update_app_hint))
            ok = false
        }
        return ok
    }

    /**
     * Returns true only after startActivity has been called.
     */
    private fun openMarketApp(context: Context, url: String?, vararg packages: String): Boolean {
        // 取第一个已安装的商店包名
        var marketPkn = ""
        // Packages are tried in argument order, and the labeled break stops at the first one found
        // installed. For xiaomi, com.xiaomi.market wins over com.xiaomi.mipicks when both are
        // present. The installed list is fetched again for each candidate.
        loop@ for (pkg in packages) {
            val appList = context.packageManager.getInstalledPackages(0)
            for (app in appList) {
                if (TextUtils.equals(pkg, app.packageName)) {
                    marketPkn = pkg
                    break@loop
                }
            }
        }
        if (TextUtils.isEmpty(marketPkn)) {
            ToastUtils.show(context.getString(R.string.device_no_update_app_hint))
            return false
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse(url)
            // If nothing handles the given URL, the intent becomes a market details link for this
            // app's own package, limited to the chosen store. When the URL does resolve, no
            // package limit is set, so any handler may open it.
            if (intent.resolveActivity(context.packageManager) == null) {
                intent.data =
                    Uri.parse("market://details?id=" + BaseApplication.instance.packageName)
                intent.setPackage(marketPkn)
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                ToastUtils.show(context.getString(R.string.device_no_update_app_hint))
                return false
            }
            return true
        } catch (e: Exception) {
            ToastUtils.show(context.getString(R.string.device_no_update_app_hint))
        }
        return false
    }


}
