/*
 * Shows one tab's paged strategy list and subscribes quotes for the rows on screen. initData reads
 * the tab code from the arguments, and reloadData asks StrategyVM for page 1. Load-more advances
 * page and sets hasMore, so handleStrategyPage appends the response instead of replacing the list.
 * After each page it subscribes either the top symbols or the visible range, and it requests
 * operation labels for every row; toastState writes those labels back into the items. Quote
 * subscriptions run only while tabCode equals TradeDataManager's fifthText, ignoring case, and
 * every view-model call is null-safe until onViewCreated creates StrategyVM.
 */
package com.zalnotix.app.opportunity.view

import android.os.Bundle
import com.zalnotix.module.base.widgets.LoadingLayout
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnotix.app.databinding.FrgStrategyContentBinding
import com.zalnotix.app.opportunity.StrategyEntryAdapter
import com.zalnotix.app.opportunity.model.StrategyInfo
import com.zalnotix.app.opportunity.model.StrategyPage
import com.zalnotix.app.opportunity.vm.StrategyVM
import com.zalnotix.mobile.R
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.listeners.RecyclerScrollListener
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.trade.trade.manager.TradeDataManager

import app.lambdas.TaskExecutor
import util.SymbolListUtils

/**
 * 机会内容页
 */
class StrategyContentFragment : BaseVBFragment<FrgStrategyContentBinding>() {

    var adapter: StrategyEntryAdapter? = null
    var viewModel: StrategyVM? = null
    /**
     * Used only as the count handed to SymbolListUtils.takeDistinct in subscribeTopSymbols; page
     * requests send just the tab code and page number.
     */
    private val pageSize = 15
    /**
     * An empty code blocks refresh, load-more and quote subscriptions alike.
     */
    var tabCode = ""
    /**
     * The 1-based number of the last requested page; reloadData sets it back to 1.
     */
    var page = 1
    /** True while a load-more is running: the next page is appended instead of replacing. */
    var hasMore = false
    // 滚动停止后订阅可见区域的行情
    private var scrollListener: RecyclerScrollListener? = null

    companion object {
        private const val ARG_TAB_CODE = "arg_tab_code"

        /**
         * A null tab code is stored as null, and initData's getString with a default reads it back
         * as an empty string.
         */
        fun newInstance(tabCode: String?): StrategyContentFragment {
            return StrategyContentFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TAB_CODE, tabCode)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(StrategyVM::class.java)
    }

    override fun initData() {
        tabCode = arguments?.getString(ARG_TAB_CODE, "") ?: ""
        reloadData()
    }
    /**
     * Shared by initData, the retry button and pull-to-refresh; clearing hasMore before the
     * request makes the response replace the list.
     */
    fun reloadData(){
        val code = if (tabCode.isEmpty()) null else tabCode
        code?.let {
            page = 1
            hasMore = false
            viewModel?.loadStrategyPage(it, 1)
        }
    }

    override fun initListener() {
        viewModel?.strategyPageState?.observe(this){
            handleStrategyPage(it)
        }

        // The loading status shows only while nothing is displayed; an error always shows.
        viewModel?.strategyPageState?.state?.observe(this){
            when (it) {
                StateLiveData.LoadState.Loading -> if (adapter?.data.isNullOrEmpty()) binding?.loadingLayout?.setStatus(LoadingLayout.LOADING)
                StateLiveData.LoadState.Error -> binding?.loadingLayout?.setStatus(LoadingLayout.ERROR)
                else -> {}
            }
        }
        // toastState carries the operation label of each symbol; a symbol missing from the map
        // gets no label.
        viewModel?.toastState?.observe(this){ labels ->
            adapter?.apply {
                // Every row is cast to StrategyInfo, labelled in place, and then the whole list is
                // redrawn.
                data.forEach { item ->
                    item as StrategyInfo
                    item.operationLabel = labels[item.symbol]
                }
                notifyDataSetChanged()
            }
        }
        binding?.loadingLayout?.retryListener = LoadingLayout.OnRetryListener {
            reloadData()
        }
        // 下拉刷新
        binding?.refreshLayout?.setOnRefreshListener {
            reloadData()
        }
        // 加载更多
        binding?.refreshLayout?.setOnLoadMoreListener {
            // The page advances before the request, so page 1 asks for page 2. An empty tab code
            // requests nothing.
            if (tabCode.isNotEmpty()) {
                hasMore = true
                page++
                viewModel?.loadStrategyPage(tabCode, page)
            }
        }

        // The first scroll-state change switches subscribeVisibleSymbols from the top-symbols
        // fallback to the visible range, and each stop re-subscribes.
        val listener = object : RecyclerScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                userScrolled = true
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    subscribeVisibleSymbols()
                }
            }
        }
        scrollListener = listener
        binding?.recyclerView?.addOnScrollListener(listener)
    }

    override fun initView() {
        binding?.apply {
            val layoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = layoutManager
            adapter = StrategyEntryAdapter()
            adapter?.bindToRecyclerView(recyclerView)
            loadingLayout.setEmptyText(getString(R.string.loading_empty_no_data))
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(true)
        }

    }

    /**
     * Detaches the listener that initListener added, so the destroyed view's RecyclerView no
     * longer holds it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scrollListener?.let {
            binding?.recyclerView?.removeOnScrollListener(it)
        }
    }

    /**
     * hasMore picks between replacing and appending. For example, a refresh that returns 8 items
     * replaces the list, shows SUCCESS and ends the refresh. A load-more that returns 7 items
     * appends them and stops further load-more.
     */
    private fun handleStrategyPage(pageData: StrategyPage?) {
        val curAdapter = adapter
        if (curAdapter != null) {
            if (!hasMore) {
                // A null page replaces the list with an empty one, so the status becomes 1.
                val dataList = pageData?.resultList ?: ArrayList<StrategyInfo>()
                curAdapter.setNewData(dataList)
                binding?.loadingLayout?.setStatus(if (dataList.isEmpty()) LoadingLayout.EMPTY else LoadingLayout.SUCCESS)
                binding?.refreshLayout?.finishRefresh(true)
            } else {
                val dataList = pageData?.resultList
                if (dataList != null) {
                    curAdapter.addData(dataList)
                    // A page of at least 10 items finishes the load; a shorter one also marks no
                    // more data.
                    if (dataList.size >= 10) binding?.refreshLayout?.finishLoadMore(true) else binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    // A null load-more page ends the spinner without setting the no-more-data
                    // state.
                    binding?.refreshLayout?.finishLoadMore(true)
                }
                binding?.loadingLayout?.setStatus(LoadingLayout.SUCCESS)
            }
            // When both stored positions are 0, either no visible range has been read yet or only
            // row 0 was on screen, so the top symbols are subscribed.
            if (firstVisiblePosition == 0 && lastVisiblePosition == 0) {
                subscribeTopSymbols()
            } else {
                subscribeVisibleSymbols()
            }
            // Labels are loaded for all rows, not only the new page; an empty list sends no
            // request.
            val symbols = curAdapter.data.map { (it as StrategyInfo).symbol }
            if (symbols.isNotEmpty()) {
                viewModel?.loadStrategyOperation(symbols)
            }
        }
    }

    /**
     * Both positions are written only by subscribeVisibleSymbols, from the LinearLayoutManager.
     */
    var firstVisiblePosition = 0
    var lastVisiblePosition = 0
    /**
     * The symbol list and the visible positions are read before the userScrolled check. With rows
     * 3 to 9 on screen, sliceVisible receives (symbols, 3, 9). An empty result subscribes nothing.
     */
    fun subscribeVisibleSymbols(){
        val curAdapter = adapter?:return
        val symbols = curAdapter.data.map { (it as StrategyInfo).symbol }
        val currentTabCode = TradeDataManager.shareManager().fifthText
        // The comparison ignores case, so a tabCode of "fx" matches a fifthText of "FX".
        val needMonitor = tabCode.isNotEmpty() && currentTabCode.equals(tabCode, ignoreCase = true)
        if (!needMonitor) return

        binding?.recyclerView?.let { recyclerView ->
            when (val manager = recyclerView.layoutManager) {
                is LinearLayoutManager -> {
                    firstVisiblePosition = manager.findFirstVisibleItemPosition()
                    lastVisiblePosition = manager.findLastVisibleItemPosition()

                }
            }
        }
        if (userScrolled){
            val visibleSymbols = SymbolListUtils.sliceVisible(
                symbols,
                firstVisiblePosition,
                lastVisiblePosition
            ).toList()
            if (visibleSymbols.isNotEmpty()){
                TaskExecutor.instance.subscribeSymbols(visibleSymbols)
            }
        }else {
            subscribeTopSymbols()
        }
    }

    /**
     * Only the scroll listener sets this flag, and it sets it to true.
     */
    private var userScrolled = false
    fun subscribeTopSymbols(){
        val curAdapter = adapter?:return
        val symbols = curAdapter.data.map { (it as StrategyInfo).symbol }
        val currentTabCode = TradeDataManager.shareManager().fifthText
        val needMonitor = tabCode.isNotEmpty() && currentTabCode.equals(tabCode, ignoreCase = true)
        if (!needMonitor)return

        // Passes pageSize (15) and the full symbol list; the subscription is skipped when nothing
        // comes back.
        val visibleSymbols = SymbolListUtils.takeDistinct(pageSize, symbols).toList()
        if (visibleSymbols.isNotEmpty()){
            TaskExecutor.instance.subscribeSymbols(visibleSymbols)
        }
    }

    /**
     * Re-subscribes whenever the fragment becomes visible, so returning to this tab restores its
     * quotes.
     */
    override fun onVisible() {
        subscribeVisibleSymbols()
    }
}
