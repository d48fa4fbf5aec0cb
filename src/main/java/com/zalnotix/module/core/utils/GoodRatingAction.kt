/*
 * Handles a tap on a good rating. The tap time is added to the caller's rating list, that list is
 * saved and a click event is logged. The user is then sent to a store page chosen by channel, or
 * into the Play in-app review flow when the channel is exactly "google".
 */
package com.zalnotix.module.core.utils

import android.app.Activity
import android.text.TextUtils
import com.google.android.play.core.review.ReviewManagerFactory
import com.orhanobut.hawk.Hawk
import com.zalnotix.module.base.BaseApplication
import app.util.ActivityStackManager
import app.util.DialogUtils
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import analytics.EventTracker

class GoodRatingAction(
        private val ratings: MutableList<Long>,
        private val timeMillis: Long,
        private val source: String,
        private val activity: Activity?
) : DialogUtils.ActionListener {

    override fun onAction() {
        ratings.add(timeMillis)
        // The whole list, including the new timestamp, is written back under "rating", so the
        // saved history grows by one entry per tap.
        Hawk.put("rating", ratings)
        EventTracker.trackEvent("review", "click", "app", "click_good", source)
        val channel = BaseApplication.getChannel()
        // This check is case-sensitive, while the branches below ignore case, so a channel such as
        // "Google" takes the store-link path.
        if (!TextUtils.equals("google", channel)) {
            activity?.let {
                var uri: String? = null
                if ("google".equals(channel, ignoreCase = true)) {
                    uri = "https://play.google.com/store/apps/details?id=" + BaseApplication.instance.packageName
                } else if ("samsung".equals(channel, ignoreCase = true)) {
                    uri = "https://apps.samsung.com/appquery/appDetail.as?appId=" + BaseApplication.instance.packageName
                } else if ("huawei".equals(channel, ignoreCase = true)) {
                    uri = "appmarket://details?id=" + BaseApplication.instance.packageName
                } else if ("xiaomi".equals(channel, ignoreCase = true)) {
                    uri = "mimarket://details?id=" + BaseApplication.instance.packageName
                } else if ("oppo".equals(channel, ignoreCase = true)) {
                    uri = "oppomarket://details?packagename=" + BaseApplication.instance.packageName
                } else if ("vivo".equals(channel, ignoreCase = true)) {
                    uri = "vivoMarket://details?id=" + BaseApplication.instance.packageName
                } else if ("chuanyin".equals(channel, ignoreCase = true)) {
                    uri = "palmplay://thirdlauncher.com?entryType=AppDetail&itemID=" + BaseApplication.instance.packageName
                }
                // If the channel matches no branch, uri stays null and openMarketForChannel
                // returns false without opening anything.
                openMarketForChannel(it, uri, channel)
            }
        } else {
            try {
                if (ActivityStackManager.isActivityAlive(activity)) {
                    AnalyticsTracker.trackSimpleEvent("Click_MakeGoodComment")
                    // The review manager gets the application context when the activity has one
                    // and the activity itself otherwise; a null activity makes context!! throw,
                    // and the catch below swallows it.
                    val context = activity?.applicationContext ?: activity
                    val reviewManager = ReviewManagerFactory.create(context!!)
                    // The result of the review-info request goes to ReviewCompleteListener along
                    // with the manager and the activity.
                    reviewManager.requestReviewFlow().addOnCompleteListener(ReviewCompleteListener(reviewManager, activity))
                }
            } catch (ignored: Exception) {
            }
        }

    }
}
