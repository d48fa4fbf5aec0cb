package com.ixrerex.defaultui.view

import android.hardware.SensorEvent
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import analytics.EventTracker
import chart.ChartEvent
import com.ixrerex.core.models.MrzDataModel
import com.ixrerex.core.sensors.SensorProxy
import com.ixrerex.core.util.JsonUtilKt
import com.zalnotix.app.discover.vm.DiscoverVM
import com.zalnotix.app.opportunity.model.StrategyInfo
import com.zalnotix.app.opportunity.model.StrategyPage
import com.zalnotix.app.opportunity.view.StrategyContentFragment
import com.zalnotix.app.opportunity.view.StrategyEntryFragment
import com.zalnotix.app.opportunity.view.TecIndicatorContentFragment
import com.zalnotix.app.opportunity.view.TecIndicatorEntryFragment
import com.zalnotix.app.opportunity.vm.TecIndicatorVM
import com.zalnotix.app.splash.vm.SplashDataVM
import com.zalnotix.module.base.R
import com.zalnotix.module.base.jetp.StateLiveData.LoadState
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.ui.fragment.ViewPagerAdapter
import com.zalnotix.module.base.widgets.CommonNavigator
import com.zalnotix.module.information.news.view.NewsFragment
import com.zalnotix.module.trade.gpt.GptAnalysisActivity
import com.zalnotix.module.trade.gpt.GptAnalysisRefreshTabListener
import com.zalnotix.module.trade.gpt.GptResultListFragment
import com.zalnotix.module.trade.gpt.GptTabPagerAdapter
import com.zalnotix.module.trade.gpt.model.GptTab
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.position.view.PositionsInfoFragment
import com.zalnotix.module.trade.search.view.SearchActivity
import com.zalnotix.module.trade.strategy.StrategyDetailActivity
import com.zalnotix.module.trade.strategy.model.StrategyOrderSubmitInfo
import com.zalnotix.module.trade.trade.model.ActivityAggregateInfo
import com.zalnotix.module.trade.trade.view.PositionsCloseChartFragment
import com.zalnotix.module.trade.trade.view.TradeContentFragment
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment
import com.zalnotix.module.trade.trade.view.TradingPortraitFragment
import com.zalnotix.module.trade.trade.vm.CreateOrderVM
import com.zalnotix.module.trade.trade.vm.TradeDataVM
import com.zalnotix.module.trade.widgets.SearchItem
import com.zalnotix.module.trade.widgets.TradeTitle
import com.zalnotix.module.user.funds.DemoFundsVM
import com.zalnotix.module.user.widgets.ScoreRatingBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import kotlinx.serialization.internal.q1_2
import order.OrderDirection
import org.json.JSONArray
import org.json.JSONObject
import com.tbruyelle.rxpermissions2.Permission
import app.picker.TradeActions
import app.util2.KeyValueStore
import app.util2.ToastUtils

/**
 * One shared callback whose caseId picks both the branch and the type that receiver and value are
 * cast to. A mismatched pair throws ClassCastException, and any caseId outside 0 to 25 runs the
 * strategy-order branch.
 */
class ResultDispatcher(
    @JvmField val receiver: Any,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {
    /**
     * Most branches return Unit. Case 19 returns a String, and the delegating cases return
     * whatever their delegate returns.
     */
    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> CountrySelectionAdapter.a(receiver as CountrySelectionAdapter, value as Int?)
        1 -> RejectFragment.T2(receiver as RejectFragment, value as OnBackPressedCallback?)
        2 -> run {
            (receiver as DiscoverVM).operationLiveData.postError(ThrowableMessages.getMessage(value as Throwable), false)
            Unit
        }
        3 -> run {
            val page = value as StrategyPage?
            vm@ run {
                val s = receiver as StrategyContentFragment
                val adapter = s.adapter
                if (adapter != null) {
                    if (!s.hasMore) {
                        // When not loading more, a null page replaces the list with an empty one,
                        // so the status becomes 1.
                        val dataList = page?.resultList ?: ArrayList<StrategyInfo>()
                        adapter.setNewData(dataList)
                        s.binding?.loadingLayout?.setStatus(if (dataList.isEmpty()) 1 else 0)
                        s.binding?.refreshLayout?.finishRefresh(true)
                    } else {
                        val dataList = page?.resultList
                        val binding = s.binding
                        if (dataList != null) {
                            adapter.addData(dataList)
                            // A page of at least 10 items finishes the load; a shorter one also marks no more data.
                            if (dataList.size >= 10) binding?.refreshLayout?.finishLoadMore(true) else binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            binding?.refreshLayout?.finishLoadMore(true)
                        }
                        binding?.loadingLayout?.setStatus(0)
                    }
                    adapter.data.size
                    // Subscribe symbols
                    if (s.firstVisiblePosition == 0 && s.lastVisiblePosition == 0) {
                        s.subscribeTopSymbols()
                    } else {
                        s.subscribeVisibleSymbols()
                    }
                }
                // Collect symbols from adapter and load strategies
                val adapter2 = s.adapter
                if (adapter2 != null) {
                    // Symbols come from all adapter data, not only the new page; an empty list
                    // sends no request.
                    val symbols = adapter2.data.map { it.symbol }
                    if (symbols.isNotEmpty()) {
                        s.viewModel?.loadStrategies(symbols)
                    }
                }
                Unit
            }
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
        6 -> run {
            // Update operation labels on indicator items
            val labels = value as Map<*, *>
            vm@ run {
                val s = receiver as TecIndicatorEntryFragment
                val adapter = s.indicatorAdapter
                adapter?.let {
                    val data = it.data
                    data.forEach {
                        // A symbol missing from labels gets a null label, which clears any earlier
                        // one. A non-String value throws on the cast.
                        it.setOperationLabel(labels[it.symbol] as String?)
                    }
                    // Notifies once after the loop, since any item may have changed.
                    it.notifyDataSetChanged()
                }
                Unit
            }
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
                        val fragments = ArrayList(s.tabs.map {
                            GptResultListFragment.newInstance(it.symbolTypeCode)
                        })
                        viewPager.adapter = ViewPagerAdapter(s.supportFragmentManager, fragments)
                        // Setting the limit to the tab count keeps every tab's fragment alive, so
                        // switching tabs does not recreate them.
                        viewPager.offscreenPageLimit = fragments.size
                        viewPager.addOnPageChangeListener(GptAnalysisRefreshTabListener(s))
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
        11 -> run {
            val loadState = value as LoadState?
            if ((receiver as TradeContentFragment).isLoadMore) {
                if (loadState == LoadState.Error) {
                    // After a failed load-more the page counter steps back so a retry asks for the
                    // same page; the guard keeps it from going below 0.
                    if ((receiver as TradeContentFragment).currentPage > 0) {
                        (receiver as TradeContentFragment).currentPage = (receiver as TradeContentFragment).currentPage - 1
                    }
                    (receiver as TradeContentFragment).binding?.refreshLayout?.finishLoadMore(false)
                }
            } else {
                when (loadState) {
                    LoadState.Loading -> {
                        if ((receiver as TradeContentFragment).dataList.isEmpty()) {
                            (receiver as TradeContentFragment).binding?.loadingLayout?.setStatus(4)
                        }

                    }

                    LoadState.Error -> {
                        (receiver as TradeContentFragment).binding?.loadingLayout?.setStatus(2)
                    }

                    else -> {

                    }
                }
            }
            Unit
        }
        12 -> run {
            when (value as LoadState?) {
                LoadState.Loading -> {
                    if ((receiver as TradeFavoriteFragment).dataList.isEmpty()) {
                        (receiver as TradeFavoriteFragment).binding?.loadingLayout?.setStatus(4)
                    }
                }

                LoadState.Error -> {
                    (receiver as TradeFavoriteFragment).binding?.loadingLayout?.setStatus(2)
                }

                else -> {
                }
            }
            Unit
        }
        13 -> run {
            val aggregateInfo = value as ActivityAggregateInfo?
            vm@ run {
                val s = receiver as TradingPortraitFragment
                // A null info or summary counts as 0 rewards.
                s.rewardCount = aggregateInfo?.summary?.totalCount ?: 0
                // Only one view is updated: quickTradeView when quick trade is on, otherwise
                // bottomTradeView.
                if (s.quickTradeEnabled) {
                    val binding = s.binding
                    if (binding != null) {
                        val quickTradeView = binding.quickTradeView
                        val symbol = s.symbol
                        s.rewardSelectInfo?.bindCode
                        val bindCode = quickTradeView.rewardSelectInfo?.bindCode
                        quickTradeView.binding?.rewardView?.updateRewardData(symbol, aggregateInfo, bindCode)
                    }
                } else {
                    val binding = s.binding
                    if (binding != null) {
                        val bottomTradeView = binding.bottomTradeView
                        val symbol = s.symbol
                        s.rewardSelectInfo?.bindCode
                        val bindCode = bottomTradeView.rewardSelectInfo?.bindCode
                        bottomTradeView.binding?.rewardView?.updateRewardData(symbol, aggregateInfo, bindCode)
                    }
                }
                Unit
            }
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
            SearchActivity.startActivity(view.context, searchItem.name, searchItem.symbol, searchItem.type)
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
        19 -> run {
            val i = value as Int
            "${(receiver as q1_2).e[i]}: ${(receiver as q1_2).g(i).h()}"
        }
        20 -> MrzDataModel.d(receiver as MrzDataModel, value as String?)
        21 -> run {
            val chartEvent = value as ChartEvent?
            vm@ run {
                val s = receiver as PositionsInfoFragment
                // Once the user has chosen an interval, incoming chart events no longer override
                // it.
                if (!s.intervalUserSelected) {
                    s.chartTimeType = chartEvent
                    s.binding?.minuteTabView?.setInitTimeTypeNoCallback(chartEvent)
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
            bar.ratingListener?.onRatingChanged(rating, indicatorLeft.toInt())
            Unit
        }
        23 -> SensorProxy.a(receiver as SensorProxy, value as SensorEvent?)
        24 -> run {
            val fragment = receiver as NewsFragment
            val pos = value as Int
            val categories = fragment.categories
            vm@ run {
                // An out-of-range position is ignored, which also covers an empty category list.
                if (pos !in categories.indices) return@vm
                fragment.binding?.magicIndicator?.navigator?.onPageSelected(pos)
                val topicId = categories[pos].second
                // Reselecting the current topic updates the indicator but does not reload the
                // news.
                if (topicId == fragment.selectedTopicId) return@vm
                fragment.selectedTopicId = topicId
                fragment.reloadNews()
            }
            Unit
        }
        25 -> JsonUtilKt.a(receiver as JSONArray, value as Int)
        else -> run {
            val orderInfo = value as StrategyOrderSubmitInfo
            vm@ run {
                val s = receiver as StrategyDetailActivity
                // Without a quotation nothing happens: no navigation and no tracking.
                val quotation = s.quotation ?: return@vm
                // A failed direction check stops before the order screen opens, so no fill event
                // is tracked.
                if (!TradeActions.checkTradeDirection(s, s.orderStatus, orderInfo.direction)) {
                    return@vm
                }
                OpenPositionActivity.startActivity(s, quotation.symbol, orderInfo, "strategy_page")

                // Track strategy fill event
                val instrument = s.orderPanelState.instrumentInfo
                // An order counts as pending only when pending is enabled and a price is set;
                // otherwise it is executed. Take-profit and stop-loss follow the same rule below.
                val orderType = if (orderInfo.pendingEnabled && orderInfo.pendingPrice != null) {
                    "pending"
                } else {
                    "executed"
                }
                val takeProfitResult = orderInfo.takeProfitEnabled && orderInfo.takeProfitPrice != null
                val stopLossResult = orderInfo.stopLossEnabled && orderInfo.stopLossPrice != null
                // True only for BUY; every other direction is reported as false.
                val tradeDirection = orderInfo.direction == OrderDirection.BUY
                EventTracker.trackStrategyFill(
                    orderType = orderType,
                    takeProfitResult = takeProfitResult,
                    stopLossResult = stopLossResult,
                    tradeDirection = tradeDirection,
                    symbolType = instrument?.type ?: quotation.type,
                    symbol = instrument?.symbol ?: quotation.symbol,
                    strategyId = orderInfo.id,
                    sourcePage = "strategy_page"
                )
                Unit
            }
            Unit
        }
    }
}
