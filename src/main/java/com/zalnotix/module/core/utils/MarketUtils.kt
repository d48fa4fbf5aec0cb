@file:JvmName("MarketUtils")

package com.zalnotix.module.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.zalnotix.module.base.BaseApplication
import app.util.ToastUtils
import com.zalnotix.module.core.R

/**
 * App市场跳转工具类
 *
 */

fun getRequestManager(): RequestManager {
    // Passing the application instance ties the request manager to the app's lifetime rather than
    // to any activity.
    return Glide.with(BaseApplication.instance)
}

fun openMarket(context: Context?, uri: String?) {
    val channel = BaseApplication.getChannel()!!
    openMarketForChannel(context, uri, channel)
}

fun openMarketForChannel(context: Context?, uri: String?, channel: String): Boolean {
    var isLaunchMarketApp = false
    // A null context or an empty uri returns false without a toast.
    if (context != null && !uri.isNullOrEmpty()) {
        isLaunchMarketApp = if ("google".equals(channel, ignoreCase = true)) {
            launchMarketApp(context, uri, "com.android.vending")
        } else if ("samsung".equals(channel, ignoreCase = true)) {
            launchMarketApp(context, uri, "com.sec.android.app.samsungapps")
        } else if ("huawei".equals(channel, ignoreCase = true)) {
            launchMarketApp(context, uri, "com.huawei.appmarket")
        } else if ("xiaomi".equals(channel, ignoreCase = true)) {
            // Candidates are tried in the order listed, so the first one wins when both are
            // installed.
            launchMarketApp(context, uri, "com.xiaomi.market", "com.xiaomi.mipicks")
        } else if ("oppo".equals(channel, ignoreCase = true)) {
            launchMarketApp(context, uri, "com.heytap.market", "com.oppo.market")
        } else if ("vivo".equals(channel, ignoreCase = true)) {
            launchMarketApp(context, uri, "com.bbk.appstore", "com.vivo.appstore")
        } else if ("chuanyin".equals(channel, ignoreCase = true)) {
            launchMarketApp(context, uri, "com.transsnet.store")
        } else {
            ToastUtils.show(context.getString(R.string.device_no_update_app_hint))
            false
        }
    }
    return isLaunchMarketApp
}

fun launchMarketApp(context: Context, uri: String, vararg types: String): Boolean {
    // First candidate store package that is installed on the device
    var type = ""
    // The outer loop sets priority. With candidates "com.xiaomi.market" and "com.xiaomi.mipicks"
    // and only mipicks installed, type becomes mipicks. The labelled break stops at the first
    // match.
    type@ for (marketPackage in types) {
        for (packageInfo in context.packageManager.getInstalledPackages(0)) {
            if (TextUtils.equals(marketPackage, packageInfo.packageName)) {
                type = marketPackage
                break@type
            }
        }
    }
    if (TextUtils.isEmpty(type)) {
        ToastUtils.show(context.getString(R.string.device_no_update_app_hint))
        return false
    }
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK is needed because context may not be an Activity, for example the application
        // context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val builder = StringBuilder()
        builder.append("market://details?id=")
        builder.append(BaseApplication.instance.packageName)
        intent.data = Uri.parse(uri)
        if (intent.resolveActivity(context.packageManager) == null) {
            intent.data = Uri.parse(builder.toString())
            intent.setPackage(type)
        }
        if (intent.resolveActivity(context.packageManager) == null) {
            ToastUtils.show(context.getString(R.string.device_no_update_app_hint))
            return false
        }
        context.startActivity(intent)
    } catch (e: Exception) {
        ToastUtils.show(context.getString(R.string.device_no_update_app_hint))
        return false
    }
    return true
}
