/*
 * Reacts to uncaught throwables through one lazily built, synchronized instance. Only a
 * Resources.NotFoundException leads to any action; every other throwable falls through the when
 * untouched. For that case, if the top activity from ActivityStackManager is still alive, it shows
 * a confirm dialog. Both buttons finish the activity, and the second one also opens the store
 * page.
 */
package com.zalnotix.module.base

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import app.util.ActivityStackManager
import app.util.DialogHelper

class ExceptionHandler : Thread.UncaughtExceptionHandler {
    companion object {
        val instance: ExceptionHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ExceptionHandler() }
    }

    override fun uncaughtException(t: Thread?, e: Throwable?) {
        when (e) {
            is Resources.NotFoundException -> {
                ActivityStackManager.getInstance().topActivity?.let { activity ->
                    if (ActivityStackManager.isActivityAlive(activity)) {
                        // The message says the app seems not to have been installed from an
                        // official channel and suggests installing it from Google Play; the
                        // buttons read Exit and Go install.
                        val credit = "检测到您的APP不是从正规渠道安装，有安全风险，建议您去Google Play安装"
                        DialogHelper.showConfirmDialog(
                                activity, credit,
                                "退出", "去安装", { activity.finish() },
                                {
                                    activity.finish()
                                    gotoGooglePlay(activity)
                                }
                        )
                    }
                }
            }
        }
    }

    /** Opens the app's page in the Google Play store app. */
    private fun gotoGooglePlay(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    }
}
