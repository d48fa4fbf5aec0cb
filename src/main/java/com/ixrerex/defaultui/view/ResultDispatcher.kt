package com.ixrerex.defaultui.view

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import analytics.EventTracker
import chart.ChartEvent
import com.zalnotix.app.discover.vm.DiscoverVM
import com.zalnotix.app.opportunity.view.StrategyEntryFragment
import com.zalnotix.app.opportunity.view.TecIndicatorContentFragment
import com.zalnotix.app.opportunity.vm.TecIndicatorVM
import com.zalnotix.app.splash.vm.SplashDataVM
import com.zalnotix.module.base.R
import com.zalnotix.module.base.jetp.StateLiveData.LoadState
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.ui.fragment.ViewPagerAdapter
import com.zalnotix.module.base.widgets.CommonNavigator
import com.zalnotix.module.information.news.view.NewsFragment
import com.zalnotix.module.trade.gpt.GptAnalysisActivity
import com.zalnotix.module.trade.gpt.GptResultListFragment
import com.zalnotix.module.trade.gpt.GptTabPagerAdapter
import com.zalnotix.module.trade.gpt.model.GptTab
import com.zalnotix.module.trade.position.view.PositionsInfoFragment
import com.zalnotix.module.trade.search.view.SearchActivity
import com.zalnotix.module.trade.trade.view.PositionsCloseChartFragment
import com.zalnotix.module.trade.trade.vm.CreateOrderVM
import com.zalnotix.module.trade.trade.vm.TradeDataVM
import com.zalnotix.module.trade.widgets.SearchItem
import com.zalnotix.module.trade.widgets.TradeTitle
import com.zalnotix.module.user.funds.DemoFundsVM
import com.zalnotix.module.user.widgets.ScoreRatingBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.json.JSONObject
import com.tbruyelle.rxpermissions2.Permission
import app.util2.KeyValueStore
import app.util2.ToastUtils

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
        2 -> run {
            (receiver as DiscoverVM).operationLiveData.postError(ThrowableMessages.getMessage(value as Throwable), false)
            Unit
        }
        4 -> run {
            when (value as LoadState?) {
                LoadState.Loading -> {
                    if (!(receiver as StrategyEntryFragment).loaded) {
                        (receiver as StrategyEntryFragment).binding?.loadingLayout?.setStatus(4)
                    }
                }

                LoadState.Error -> {
                    (receiver as StrategyEntryFragment).binding?.loadingLayout?.setStatus(2)
                }

                else -> {
                }
            }
            (receiver as StrategyEntryFragment).loaded = false
            Unit
        }
        5 -> run {
            val loadState = value as LoadState?
            when (loadState) {
                LoadState.Loading -> {
                    val adapter = (receiver as TecIndicatorContentFragment).adapter
                    val list = adapter?.data
                    // Status 4 appears only while there is no data, so a refresh over an existing
                    // list keeps it on screen.
                    if (adapter == null || list == null || list.isEmpty()) {
                        (receiver as TecIndicatorContentFragment).binding?.loadingLayout?.setStatus(4)
                    }
                }

                LoadState.Error -> {
                    (receiver as TecIndicatorContentFragment).binding?.loadingLayout?.setStatus(2)
                }

                else -> {
                }
            }
            Unit
        }
        7 -> run {
            (receiver as TecIndicatorVM).pageState.postError(ThrowableMessages.getMessage(value as Throwable), false)
            Unit
        }
        8 -> run {
            (receiver as SplashDataVM).defaultHostState.postError("", true)
            Unit
        }
        9 -> run {
            val tabs = value as List<GptTab>?
            vm@ run {
                val s = receiver as GptAnalysisActivity
                if (tabs != null) {
                    // Tabs are appended, and the fragments below are built from all of s.tabs, not
                    // only this delivery.
                    s.tabs.addAll(tabs)
                    val viewBinding = s.binding
                    if (viewBinding != null) {
                        val tabIndicator = viewBinding.tabIndicator
                        val viewPager = viewBinding.viewPager
                        val fragments = ArrayList<Fragment>(s.tabs.map {
                            GptResultListFragment.newInstance(it.symbolTypeCode.orEmpty())
                        })
                        viewPager.adapter = ViewPagerAdapter(s.supportFragmentManager, fragments)
                        // Setting the limit to the tab count keeps every tab's fragment alive, so
                        // switching tabs does not recreate them.
                        viewPager.offscreenPageLimit = fragments.size
                        viewPager.addOnPageChangeListener(GptAnalysisActivity.TabPageChangeListener(s))
                        val navigatorAdapter =
                            GptTabPagerAdapter(s.tabs, viewPager)
                        val navigator = CommonNavigator(s)
                        navigator.setAdapter(navigatorAdapter)
                        tabIndicator.setNavigator(navigator)
                        ViewPagerHelper.bind(tabIndicator, viewPager)
                    }
                }
                Unit
            }
        }
        10 -> run {
            val fragment = receiver as PositionsCloseChartFragment
            // The value is ignored; trade points are redrawn from the current kLineEntities.
            fragment.refreshTradePoints(fragment.kLineEntities)
            Unit
        }
        14 -> run {
            (receiver as CreateOrderVM).aggregateInfo.postError(ThrowableMessages.getMessage(value as Throwable), false)
            Unit
        }
        15 -> run {
            (receiver as TradeDataVM).emotionLiveData.postError(ThrowableMessages.getMessage(value as Throwable), false)
            Unit
        }
        16 -> run {
            val view = receiver as TradeTitle
            val searchItem = value as SearchItem
            view.context.startActivity(Intent(view.context, SearchActivity::class.java))
            val sourcePage = "trade"
            // A tracking failure is swallowed, so it cannot affect the search screen that has
            // already been started.
            try {
                val params = JSONObject()
                // A blank source or "none" is sent as "none"; any other source passes through
                // unchanged.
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
                val s = receiver as FragmentActivity
                // The flag is stored whatever the permission outcome.
                KeyValueStore.putBoolean("had_checked_notification", true, false)
                // Only a permanent denial shows the tip; a plain denial shows nothing.
                if (!result.granted && (!result.granted && !result.shouldShowRequestPermissionRationale)) {
                    ToastUtils.show(s.getString(R.string.tip_notification_permission))
                }
                Unit
            }
        }
        21 -> run {
            val chartEvent = value as ChartEvent?
            vm@ run {
                val s = receiver as PositionsInfoFragment
                // Once the user has chosen an interval, incoming chart events no longer override
                // it.
                if (!s.intervalUserSelected) {
                    s.chartTimeType = chartEvent
                    chartEvent?.let { s.binding?.minuteTabView?.setInitTimeTypeNoCallback(it) }
                    s.binding?.chartGroupView?.setLocalIntervalType(chartEvent)
                }
                Unit
            }
        }
        22 -> run {
            val bar = receiver as ScoreRatingBar
            val rating = value as Int
            // The indicator x is the centre of the selected cell: rating - 1 gaps plus rating -
            // 0.5 cells. For example, rating 3, itemSpace 10 and cellWidth 40 give 20 + 100 = 120;
            // toInt truncates any fraction.
            val itemLeft = (rating.toFloat() - 1f) * bar.itemSpace
            val indicatorLeft = itemLeft + (rating.toFloat() - 0.5f) * bar.cellWidth
            bar.ratingListener?.onScoreMoved(rating, indicatorLeft.toInt())
            Unit
        }
        24 -> run {
            val fragment = receiver as NewsFragment
            val pos = value as Int
            val categories = fragment.categories
            run vm@{
                // An out-of-range position is ignored, which also covers an empty category list.
                if (pos !in categories.indices) return@vm
                fragment.binding?.miTab?.navigator?.onPageSelected(pos)
                val topicId = categories[pos].second
                // Reselecting the current topic updates the indicator but does not reload the
                // news.
                if (topicId == fragment.selectedTopicId) return@vm
                fragment.selectedTopicId = topicId
                fragment.reloadNews()
            }
            Unit
        }
        else -> Unit
    }
}
