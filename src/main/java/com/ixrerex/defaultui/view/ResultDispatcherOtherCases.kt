// Cases 2, 4, 5, 7, 10, 14, 21 and 24 of com.ixrerex.defaultui.view.ResultDispatcher: nothing constructs them (callers build 9, GptAnalysisActivity's tab pages, and 16, TradeTitle's search item); they made the dispatcher wait on screens and view models that do not compile (DiscoverVM, the opportunity StrategyEntryFragment/TecIndicatorContentFragment/TecIndicatorVM, PositionsCloseChartFragment, CreateOrderVM, NewsFragment, PositionsInfoFragment), and through it TradeTitle. Moved out unchanged. Not built.
package com.ixrerex.defaultui.view

import com.zalnotix.app.discover.vm.DiscoverVM
import com.zalnotix.app.opportunity.view.StrategyEntryFragment
import com.zalnotix.app.opportunity.view.TecIndicatorContentFragment
import com.zalnotix.app.opportunity.vm.TecIndicatorVM
import com.zalnotix.module.base.jetp.StateLiveData.LoadState
import com.zalnotix.module.information.news.view.NewsFragment
import com.zalnotix.module.trade.trade.view.PositionsCloseChartFragment
import com.zalnotix.module.trade.trade.vm.CreateOrderVM
import chart.ChartEvent
import com.zalnotix.module.trade.position.view.PositionsInfoFragment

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
        // value must be a Throwable. Its message from ThrowableMessages is posted as an error on
        // operationLiveData, and a null value throws at the cast.
        2 -> run {
            (receiver as DiscoverVM).operationLiveData.postError(ThrowableMessages.getMessage(value as Throwable), false)
            Unit
        }
        4 -> run {
            when (value as LoadState?) {
                LoadState.Loading -> {
                    // Status 4 is set only while loaded is false. This branch clears loaded after
                    // every state, so Loading is suppressed only when other code sets loaded to
                    // true between calls.
                    if (!(receiver as StrategyEntryFragment).loaded) {
                        (receiver as StrategyEntryFragment).binding?.loadingLayout?.setStatus(4)
                    }
                }

                // Error sets status 2 whatever loaded holds, and any other state changes no
                // status.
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
                    // Loading shows status 4 only when there is no adapter or its data is empty,
                    // so a reload over rows already shown leaves them visible.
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
        10 -> run {
            val fragment = receiver as PositionsCloseChartFragment
            // The value is ignored, and the trade points are redrawn from the fragment's own
            // kLineEntities.
            fragment.refreshTradePoints(fragment.kLineEntities)
            Unit
        }
        14 -> run {
            (receiver as CreateOrderVM).aggregateInfo.postError(ThrowableMessages.getMessage(value as Throwable), false)
            Unit
        }
        24 -> run {
            val fragment = receiver as NewsFragment
            val pos = value as Int
            val categories = fragment.categories
            run vm@{
                // An out-of-range position is ignored. The tab indicator moves first, and news
                // reloads only when the topic id changes, so reselecting the current topic just
                // moves the indicator.
                if (pos !in categories.indices) return@vm
                fragment.binding?.miTab?.navigator?.onPageSelected(pos)
                val topicId = categories[pos].second
                if (topicId == fragment.selectedTopicId) return@vm
                fragment.selectedTopicId = topicId
                fragment.reloadNews()
            }
            Unit
        }
        21 -> run {
            val chartEvent = value as ChartEvent?
            vm@ run {
                val s = receiver as PositionsInfoFragment
                // A chart event is applied only while the user has not picked an interval. A null
                // event is still stored and passed to chartGroupView, but it is not passed to
                // minuteTabView.
                if (!s.intervalUserSelected) {
                    s.chartTimeType = chartEvent
                    chartEvent?.let { s.binding?.minuteTabView?.setInitTimeTypeNoCallback(it) }
                    s.binding?.chartGroupView?.setLocalIntervalType(chartEvent)
                }
                Unit
            }
        }
        else -> Unit
    }
}

