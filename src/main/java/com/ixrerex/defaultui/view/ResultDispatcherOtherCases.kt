// Cases 0, 1, 3, 6, 11, 12, 13, 19, 20, 23, 25 and the else arm of ResultDispatcher from another version: nothing built constructs them (only GptAnalysisActivity's 9 and TradeTitle's 16 are) and they name what exists nowhere (CountrySelectionAdapter, RejectFragment, StrategyInfo.symbol/loadStrategies, the indicator items' setOperationLabel, TradeContentFragment/TradeFavoriteFragment.dataList and their bindings' refresh/loading layouts, the reward views' rewardSelectInfo/rewardView, kotlinx.serialization q1_2, MrzDataModel, SensorProxy.a, JsonUtilKt, checkTradeDirection(.., StrategyOrderSubmitInfo) and trackStrategyFill's parameters); moved out unchanged so that ResultDispatcher compiles. Not built.
package com.ixrerex.defaultui.view

import android.hardware.SensorEvent
import androidx.activity.OnBackPressedCallback
import com.ixrerex.core.models.MrzDataModel
import com.ixrerex.core.sensors.SensorProxy
import com.ixrerex.core.util.JsonUtilKt
import com.zalnotix.app.opportunity.model.StrategyInfo
import com.zalnotix.app.opportunity.model.StrategyPage
import com.zalnotix.app.opportunity.view.StrategyContentFragment
import com.zalnotix.app.opportunity.view.TecIndicatorEntryFragment
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.strategy.StrategyDetailActivity
import com.zalnotix.module.trade.strategy.model.StrategyOrderSubmitInfo
import com.zalnotix.module.trade.trade.model.ActivityAggregateInfo
import com.zalnotix.module.trade.trade.view.TradeContentFragment
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment
import com.zalnotix.module.trade.trade.view.TradingPortraitFragment
import kotlinx.serialization.internal.q1_2
import order.OrderDirection
import org.json.JSONArray
import app.picker.TradeActions

        0 -> CountrySelectionAdapter.a(receiver as CountrySelectionAdapter, value as Int?)
        1 -> RejectFragment.T2(receiver as RejectFragment, value as OnBackPressedCallback?)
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
        19 -> run {
            val i = value as Int
            "${(receiver as q1_2).e[i]}: ${(receiver as q1_2).g(i).h()}"
        }
        20 -> MrzDataModel.d(receiver as MrzDataModel, value as String?)
        23 -> SensorProxy.a(receiver as SensorProxy, value as SensorEvent?)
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
