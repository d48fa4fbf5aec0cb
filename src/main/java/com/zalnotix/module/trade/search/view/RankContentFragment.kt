/*
 * Shows one paged ranking list and keeps real-time quote subscriptions in step with it. initData
 * reads the arguments and asks RankVM for page 1, and the load-more listener asks for the next
 * page. The rankPages observer sets the loading status, replaces or appends itemList and the
 * adapter rows, then calls reportVisibleSymbols. Until the first scroll that subscribes the top
 * rows with quotation data; after it, the visible rows. Every call on rankVm is null-safe, so
 * nothing loads or is observed unless onViewCreated has set it first.
 */
package com.zalnotix.module.trade.search.view

import analytics.EventTracker
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.base.jetp.StateLiveData
import app.lambdas.LambdaDispatcher
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lambdas.TaskExecutor
import servicelocator.AppUtils
import app.util.ViewUtils
import com.zalnotix.module.base.listeners.RecyclerScrollListener
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FragRankContentBinding
import com.zalnotix.module.trade.search.RankDetailAdapter
import com.zalnotix.module.trade.search.vm.RankVM
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity

class RankContentFragment : BaseRankFragment<FragRankContentBinding>() {
    /**
     * True once a next page was requested; it decides whether the observer appends or replaces,
     * and only initData sets it back to false.
     */
    var isLoadingMore = false
    var rankVm: RankVM? = null
    private var rankAdapter: RankDetailAdapter? = null
    private var scrollListener: RecyclerScrollListener? = null

    /**
     * 用户是否已滑动过列表：
     * - false（未滑动）：报价订阅用前 14 项中有报价的 symbol
     * - true（已滑动）：报价订阅用 [firstVisiblePosition ~ lastVisiblePosition] 范围 symbol
     */
    private var hasScrolled = false

    var rankType: String = "RANK_TYPE_LATEST"
    var type: String = ""
    val pageSize: Int = 15

    override fun initData() {
        arguments?.let {
            rankType = it.getString(ARG_RANK_TYPE, "RANK_TYPE_LATEST")
            type = it.getString(ARG_TYPE, "")
        }

        // The LATEST list gets its own empty-state text; every other rank type shares the generic
        // no-data text.
        val tipResId = if (rankType != "RANK_TYPE_LATEST") {
            R.string.loading_empty_no_data
        } else {
            R.string.no_symbol_launched_yet
        }
        binding?.loadingLayout?.setEmptyText(getString(tipResId))
        isLoadingMore = false
        pageIndex = 1
        // Requests page 1 afresh; the type filter goes out as an empty string for "All" in any
        // letter case and lowercased otherwise, so "Stocks" is sent as "stocks".
        rankVm?.loadRankList(
            page = pageIndex,
            pageSize = pageSize,
            rankType = rankType,
            type = if (type.equals("All", ignoreCase = true)) "" else type.lowercase()
        )
    }

    /** 当前页码 */
    var pageIndex = 1

    override fun onVisible() {
        reportVisibleSymbols()
        rankAdapter?.notifyDataSetChanged()
    }

    /**
     * 报价订阅：未滑动前，取前 14 项中有报价的 symbol，发送给实时报价使用
     * */
    private fun reportTopSymbols() {
        if (itemList.isEmpty()) return
        val currentTabType = TradeDataManager.shareManager().thirdText
        // Only the LATEST list, or a list whose type matches TradeDataManager's thirdText ignoring
        // case, subscribes, so a list for another type stays quiet.
        val shouldReport = rankType == "RANK_TYPE_LATEST" ||
                (type.isNotEmpty() && type.equals(currentTabType, ignoreCase = true))
        if (!shouldReport) return
        val symbols = collectTopSymbols(itemList)
        val list = ArrayList(symbols)
        if (list.isEmpty()) return
        TaskExecutor.instance.subscribeSymbols(list)
    }

    /**
     * Subscribes quotes for the rows on screen, falling back to reportTopSymbols until the list
     * has been scrolled; it runs after each page arrives, when scrolling stops and in onVisible.
     */
    fun reportVisibleSymbols() {
        if (itemList.isEmpty()) {
            return
        }
        val currentTabType = TradeDataManager.shareManager().thirdText
        val shouldReport = rankType == "RANK_TYPE_LATEST" ||
                (type.isNotEmpty() && type.equals(currentTabType, ignoreCase = true))
        if (!shouldReport) return

        // 通过 RecyclerView + LinearLayoutManager 获取当前滚动到可显示的位置
        val recyclerView = binding?.recyclerView
        val layoutManager = recyclerView?.layoutManager
        // The visible range is refreshed only with a LinearLayoutManager; otherwise the last
        // stored positions are reused.
        if (layoutManager is LinearLayoutManager) {
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            firstVisiblePosition = firstPosition
            lastVisiblePosition = lastPosition
        }

        // 1. 未滑动时：取前 14 项中有报价的 symbol
        if (!hasScrolled) {
            reportTopSymbols()
            return
        }
        // 2. 已滑动：取可见范围内的 symbol
        val first = firstVisiblePosition
        val last = lastVisiblePosition
        val symbols = LinkedHashSet<String>()
        // 防止越界
        val from = if (first < 0) 0 else first
        val to = if (last > itemList.lastIndex) itemList.lastIndex else last
        if (from <= to)
            for (i in from..to) symbols.add(itemList[i].symbol)
        // Unlike the top-row path, every visible symbol is sent, with or without quotation data,
        // still without repeats and in row order.
        val list = ArrayList(symbols)
        if (list.isEmpty()) return
        TaskExecutor.instance.subscribeSymbols(list)
    }


    override fun initView() {

        binding?.apply {
            smartRl.apply {
                recyclerView.layoutManager = LinearLayoutManager(this@RankContentFragment.context)
                // itemList is handed to the adapter here; the observer keeps itemList mirroring
                // the adapter rows so reportVisibleSymbols can map positions to symbols.
                rankAdapter = RankDetailAdapter(R.layout.item_rank_detail, itemList).also {
                    it.checkedPosition = -1
                    ViewUtils.dimenToPixelSize(R.dimen.base12dp)
                    it.bindToRecyclerView(recyclerView)
                }
                // 刷新布局配置
                setEnableRefresh(false)
                // Pull-to-refresh is off; load-more stays on even when the first page does not
                // fill the screen, so a short page can still request the next one.
                setEnableLoadMore(true)
                setEnableLoadMoreWhenContentNotFull(true)
            }
        }
    }

    override fun initListener() {

        rankVm?.rankPages?.observe(this@RankContentFragment, Observer { pageObj ->
            val resultList = pageObj?.resultList
            val pageCount = pageObj?.pageCount ?: 0
            // A missing pageCount counts as 0, which makes isEnd true and turns load-more off;
            // e.g. pageCount 3 allows loading after pages 1 and 2 and stops once pageIndex reaches
            // 3.
            val isEnd = pageIndex >= pageCount
            // 空字段当0处理
            if (isLoadingMore && pageIndex == 2) {
                if (resultList.isNullOrEmpty()) {
                    binding?.loadingLayout?.setStatus(LoadingLayout.EMPTY)
                } else {
                    binding?.loadingLayout?.setStatus(LoadingLayout.SUCCESS)
                }
            } else {
                // Here only an empty first page shows the empty state; an empty later page keeps
                // SUCCESS so the rows already loaded stay shown.
                if (pageIndex == 1 && resultList.isNullOrEmpty()) {
                    binding?.loadingLayout?.setStatus(LoadingLayout.EMPTY)
                } else {
                    binding?.loadingLayout?.setStatus(LoadingLayout.SUCCESS)
                }
            }
            binding?.smartRl?.setEnableLoadMore(!isEnd)
            if (isLoadingMore) {
                binding?.smartRl?.finishLoadMore()
            } else {
                binding?.smartRl?.finishRefresh()
            }
            // 将本页数据写入 itemList
            val filledList = resultList ?: emptyList()
            // A first load replaces itemList and the adapter rows, a load-more appends to both,
            // and a null result counts as an empty page.
            if (!isLoadingMore) {
                itemList.clear()
                itemList.addAll(filledList)
                rankAdapter?.setNewData(filledList)
            } else {
                itemList.addAll(filledList)
                rankAdapter?.addData(filledList)
            }
            if (itemList.isEmpty()) return@Observer
            // 收到数据后，进行一次实时报价订阅
            reportVisibleSymbols()
        })

        rankVm?.rankPages?.state?.observe(this, FunctionObserver(LambdaDispatcher(this, 18)))

        rankVm?.favoriteResult?.observe(this@RankContentFragment, Observer {
            rankAdapter?.notifyDataSetChanged()
        })

        rankVm?.favoriteResult?.state?.observe(this) { state ->
            // Loading shows the loading dialog; any other state closes it, and an error also undoes
            // the row's check.
            if (state == StateLiveData.LoadState.Loading) {
                showLoading()
            } else {
                if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
                if (state == StateLiveData.LoadState.Error) rankAdapter?.clearChecked()
            }
        }

        rankAdapter?.setOnRankItemListener(object :
            RankDetailAdapter.OnRankDetailItemListener {
            override fun onRankDetailItemClicked(symbol: String, name: String) {
                activity?.let { TradeDetailsActivity.launch(it, symbol, "recommend", "search_page") }
                EventTracker.trackTrendInstrumentClick(AppUtils.mapRankType(rankType), symbol, name, "input_detail", "inside_list")
            }

            override fun onRankDetailItemChecked(symbol: String, name: String, isCheck: Boolean) {
                // When app.util.AppUtils.isWithinInterval(300L) returns true the tap is dropped,
                // with no favorite request and no tracking event.
                if (app.util.AppUtils.isWithinInterval(300L)) return
                rankVm?.addRemoveFavorite(symbol, isCheck)
                EventTracker.trackTrendInstrumentClick(AppUtils.mapRankType(rankType), symbol, name,
                    if (isCheck) "add_select" else "select_cancel", "inside_list")
            }
        })

        // Retry reruns initData, which returns to page 1 and clears the load-more flag.
        binding?.loadingLayout?.retryListener = LoadingLayout.OnRetryListener { initData() }

        binding?.smartRl?.setOnLoadMoreListener {
            // pageIndex is advanced before the request so the observer sees the page it is
            // receiving when it computes isEnd.
            isLoadingMore = true
            pageIndex += 1
            rankVm?.loadRankList(
                page = pageIndex,
                pageSize = pageSize,
                rankType = rankType,
                type = if (type.equals("All", ignoreCase = true)) "" else type.lowercase()
            )
        }


        // 滚动监听：用户一旦滑动，hasScrolled 置为 true，后续订阅范围改为可见范围
        scrollListener = object : RecyclerScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change, including the start of a drag, switches subscriptions
                // to the visible range; nothing in this class sets it back to false.
                hasScrolled = true
                // 当滑动停止时尝试上报可见 item 的 symbol
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleSymbols()
                }
            }
        }
        binding?.recyclerView?.addOnScrollListener(scrollListener!!)
    }

    /**
     * Removes the listener added in initListener once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scrollListener?.let { binding?.recyclerView?.removeOnScrollListener(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rankVm = ViewModelProvider(this)[RankVM::class.java]
    }

    companion object {
        val ARG_RANK_TYPE = "arg_rank_type"
        val ARG_TYPE = "arg_type"

        /**
         * Stores both values as arguments, which initData reads back with the LATEST rank type and
         * an empty type as defaults.
         */
        fun getInstance(rankType: String, type: String): RankContentFragment {
            return RankContentFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_RANK_TYPE, rankType)
                    putString(ARG_TYPE, type)
                }
            }
        }
    }
}
