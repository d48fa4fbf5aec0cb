/*
 * Routes one callback result to one of several unrelated receivers. The caseId fixed at
 * construction selects a branch, which casts receiver and value and then acts on them. Some
 * branches post errors to view-model live data, one rebuilds a pager and tab indicator from
 * accumulated tabs, one opens search and logs an event, one handles a permission result, and one
 * reports a rating position. Each call reads only the two constructor fields and its argument.
 */
package com.ixrerex.defaultui.view

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import analytics.EventTracker
import com.zalnotix.app.splash.vm.SplashDataVM
import com.zalnotix.module.base.R
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.ui.fragment.ViewPagerAdapter
import com.zalnotix.module.base.widgets.CommonNavigator
import com.zalnotix.module.trade.gpt.GptAnalysisActivity
import com.zalnotix.module.trade.gpt.GptResultListFragment
import com.zalnotix.module.trade.gpt.GptTabPagerAdapter
import com.zalnotix.module.trade.gpt.model.GptTab
import com.zalnotix.module.trade.search.view.SearchActivity
import com.zalnotix.module.trade.trade.vm.TradeDataVM
import com.zalnotix.module.trade.widgets.SearchItem
import com.zalnotix.module.trade.widgets.TradeTitle
import com.zalnotix.module.user.funds.DemoFundsVM
import com.zalnotix.module.user.widgets.ScoreRatingBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.json.JSONObject
import com.tbruyelle.rxpermissions2.Permission
import app.util.KeyValueStore
import app.util.ToastUtils

/**
 * One shared callback whose caseId picks both the branch and the type that receiver and value are
 * cast to. A mismatched pair throws ClassCastException; any other caseId does nothing.
 */
class ResultDispatcher(
    @JvmField val receiver: Any,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {
    /**
     * Every branch returns Unit.
     */
    override fun invoke(value: Any?): Any? = when (caseId) {
        // The value is ignored, and the error is posted with an empty message.
        8 -> run {
            (receiver as SplashDataVM).defaultHostState.postError("", true)
            Unit
        }
        9 -> run {
            // A null value is accepted and skips all work. The element type is not checked here,
            // so a wrong element only fails when the map below reads symbolTypeCode.
            val tabs = value as List<GptTab>?
            vm@ run {
                val activity = receiver as GptAnalysisActivity
                if (tabs != null) {
                    // Tabs are appended, and the fragments below are built from all of activity.tabs, not
                    // only this delivery.
                    activity.tabs.addAll(tabs)
                    val viewBinding = activity.binding
                    // Without a binding, the tabs are still stored but no pager is built.
                    if (viewBinding != null) {
                        val tabIndicator = viewBinding.tabIndicator
                        val viewPager = viewBinding.viewPager
                        val fragments = ArrayList<Fragment>(activity.tabs.map {
                            GptResultListFragment.newInstance(it.symbolTypeCode.orEmpty())
                        })
                        viewPager.adapter = ViewPagerAdapter(activity.supportFragmentManager, fragments)
                        // Setting the offscreen limit to the tab count keeps every fragment alive.
                        // Each call also adds one more page-change listener to the same pager.
                        viewPager.offscreenPageLimit = fragments.size
                        viewPager.addOnPageChangeListener(GptAnalysisActivity.TabPageChangeListener(activity))
                        val navigatorAdapter =
                            GptTabPagerAdapter(activity.tabs, viewPager)
                        val navigator = CommonNavigator(activity)
                        navigator.setAdapter(navigatorAdapter)
                        tabIndicator.setNavigator(navigator)
                        ViewPagerHelper.bind(tabIndicator, viewPager)
                    }
                }
                Unit
            }
        }
        15 -> run {
            (receiver as TradeDataVM).emotionLiveData.postError(ThrowableMessages.getMessage(value as Throwable), false)
            Unit
        }
        16 -> run {
            val view = receiver as TradeTitle
            val searchItem = value as SearchItem
            // The activity starts before tracking runs, so a tracking exception, which the catch
            // swallows, cannot stop navigation.
            view.context.startActivity(Intent(view.context, SearchActivity::class.java))
            val sourcePage = "trade"
            try {
                val params = JSONObject()
                // With sourcePage fixed at "trade", it is neither blank nor "none", so source_page
                // is always "trade".
                params.put("source_page", if (sourcePage.isBlank() || sourcePage == "none") "none" else sourcePage)
                EventTracker.sendEvent("SearchEnterClick", params)
            } catch (e: Exception) {
            }
            Unit
        }
        17 -> run {
            (receiver as DemoFundsVM).resultLiveData.postError(ThrowableMessages.getMessage(value as Throwable), true)
            Unit
        }
        18 -> run {
            val result = value as Permission
            context@ run {
                val activity = receiver as FragmentActivity
                // The flag is stored before the result is checked, so it is set whether or not
                // permission was granted.
                KeyValueStore.putBoolean("had_checked_notification", true, false)
                // The toast shows only when permission is denied and
                // shouldShowRequestPermissionRationale is false.
                if (!result.granted && (!result.granted && !result.shouldShowRequestPermissionRationale)) {
                    ToastUtils.show(activity.getString(R.string.tip_notification_permission))
                }
                Unit
            }
        }
        22 -> run {
            val bar = receiver as ScoreRatingBar
            val rating = value as Int
            val itemLeft = (rating.toFloat() - 1f) * bar.itemSpace
            // This places the indicator at the center of the rating-th cell. For rating 3,
            // itemSpace 10 and cellWidth 20, itemLeft is 20 and indicatorLeft is 20 + 2.5 × 20 =
            // 70.
            val indicatorLeft = itemLeft + (rating.toFloat() - 0.5f) * bar.cellWidth
            // toInt truncates toward zero, and with no listener set nothing is reported.
            bar.ratingListener?.onScoreMoved(rating, indicatorLeft.toInt())
            Unit
        }
        else -> Unit
    }
}
