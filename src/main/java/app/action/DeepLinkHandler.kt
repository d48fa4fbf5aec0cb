package app.action

import android.app.Activity
import com.zalnotix.module.core.utils.openMarket
import com.zalnotix.module.core.utils.openMarketForChannel

/**
 * Links that leave the app for a store: the app's own store page and an app's detail page in the
 * store of the install channel.
 */
object DeepLinkHandler {

    /** Opens [url] (the app's store or download page) in the store of the install channel. */
    @JvmStatic
    fun openAppStore(activity: Activity, url: String?) {
        openMarket(activity, url)
    }

    /** Opens the detail page of [packageName] in the store of [channel]. */
    @JvmStatic
    fun openMarketDetail(activity: Activity, channel: String?, packageName: String) {
        val store = channel ?: ""
        val uri =
            when (store.lowercase()) {
                "google" -> "https://play.google.com/store/apps/details?id=$packageName"
                "samsung" -> "https://apps.samsung.com/appquery/appDetail.as?appId=$packageName"
                "huawei" -> "appmarket://details?id=$packageName"
                "xiaomi" -> "mimarket://details?id=$packageName"
                "oppo" -> "oppomarket://details?packagename=$packageName"
                "vivo" -> "vivoMarket://details?id=$packageName"
                "chuanyin" -> "palmplay://thirdlauncher.com?entryType=AppDetail&itemID=$packageName"
                else -> "market://details?id=$packageName"
            }
        openMarketForChannel(activity, uri, store)
    }
}
