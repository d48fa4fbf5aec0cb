/*
 * Shows one tab's paged list of technical-indicator entries and subscribes its rows' symbols
 * through TaskExecutor. The tab code comes from the arguments, and loads go through
 * TecIndicatorVM.loadIndicatorPage. The pageState observer either replaces the list (first page,
 * refresh, retry) or appends to it (load more), depending on isLoadingMore. It then subscribes
 * symbols and asks for labels, which come back through toastState. onVisible reloads only when the
 * host's selectedTabIndex differs from the last index seen; otherwise it only resubscribes.
 * Symbols are subscribed only while the shared tab code in TradeDataManager matches this
 * fragment's tab.
 */
package com.zalnotix.app.opportunity.view

import android.os.Bundle
import com.zalnotix.module.base.widgets.LoadingLayout
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnotix.app.databinding.FrgTecIndicatorContentBinding
import com.zalnotix.app.opportunity.TecIndicatorEntryAdapter
import com.zalnotix.app.opportunity.model.TecIndicatorInfo
import com.zalnotix.app.opportunity.vm.TecIndicatorVM
import com.zalnotix.mobile.R
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.listeners.RecyclerScrollListener
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.lambdas.TaskExecutor
import util.SymbolListUtils

class TecIndicatorContentFragment : BaseVBFragment<FrgTecIndicatorContentBinding>() {

    companion object {
        const val ARG_TAB_CODE = "arg_tab_code"
        /**
         * The tab code travels in the arguments, so it survives re-creation of the fragment;
         * onViewCreated reads it back.
         */
        fun newInstance(tabCode: String): TecIndicatorContentFragment {
            return TecIndicatorContentFragment().apply {
                arguments = Bundle().apply { putString(ARG_TAB_CODE, tabCode) }
            }
        }
    }

    var viewModel: TecIndicatorVM? = null
    var adapter: TecIndicatorEntryAdapter? = null
    private var scrollListener: RecyclerScrollListener? = null
    @JvmField
    var tabCode: String = ""
    /**
     * Set by load-more and cleared only by requestFirstPage and retry, so every pageState emission
     * appends until one of those runs.
     */
    var isLoadingMore = false
    /**
     * One-based page number sent with each request; load-more advances it before asking.
     */
    var page: Int = 1
    /**
     * Passed to takeDistinct when symbols are subscribed before any scroll.
     */
    private val pageSize: Int = 15

    /**
     * Starts at -1000, so the first onVisible with an index such as 0 sees a change and loads.
     */
    @JvmField
    var lastTabSignature: Int = -1000
    /**
     * When true, onViewCreated clears it and requests page 1 once the view model exists.
     */
    @JvmField
    var pendingLoad: Boolean = false
    /**
     * Turns true on the first scroll-state change and is never reset; from then on
     * reportVisibleSymbols subscribes visible rows instead of the first page.
     */
    private var hasScrolled: Boolean = false
    var firstVisiblePosition: Int = 0
    var lastVisiblePosition: Int = 0

    override fun initView() {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(context)
            adapter = TecIndicatorEntryAdapter()
            adapter?.bindToRecyclerView(recyclerView)
        }

        binding?.loadingLayout?.setEmptyText(getString(R.string.loading_empty_no_data))

        binding?.refreshLayout?.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
        }
    }

    override fun initListener() {
        viewModel?.pageState?.observe(this) { pageData ->
            adapter?.apply {
                // Not loading more means the page replaces the list; a null page or a null result
                // list shows the empty state.
                if (!isLoadingMore) {
                    val newData = pageData?.resultList ?: arrayListOf()
                    setNewData(newData)
                    // Returns to the top because the replaced list starts over.
                    binding?.recyclerView?.smoothScrollToPosition(0)
                    binding?.loadingLayout?.setStatus(if (newData.isEmpty()) LoadingLayout.EMPTY else LoadingLayout.SUCCESS)
                    binding?.refreshLayout?.finishRefresh(true)
                } else {
                    pageData?.resultList?.let { results ->
                        addData(results)
                        // A page of 10 or more finishes the load and a shorter one also marks no
                        // more data. A null result list only finishes the load.
                        if (results.size >= 10) {
                            binding?.refreshLayout?.finishLoadMore(true)
                        } else {
                            binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } ?: run {
                        binding?.refreshLayout?.finishLoadMore(true)
                    }
                    binding?.loadingLayout?.setStatus(LoadingLayout.SUCCESS)
                }
                // Runs after every emission, so newly shown rows are subscribed.
                reportVisibleSymbols()
            }
            // Labels are loaded for all rows; an empty list sends no request.
            adapter?.let { activeAdapter ->
                val symbols = activeAdapter.data.map { (it as TecIndicatorInfo).symbol }
                if (symbols.isNotEmpty()) viewModel?.loadIndicators(symbols)
            }
        }

        // The loading status shows only while nothing is displayed; an error always shows.
        viewModel?.pageState?.state?.observe(this) { state ->
            when (state) {
                StateLiveData.LoadState.Loading -> if (adapter?.data.isNullOrEmpty()) binding?.loadingLayout?.setStatus(LoadingLayout.LOADING)
                StateLiveData.LoadState.Error -> binding?.loadingLayout?.setStatus(LoadingLayout.ERROR)
                else -> {}
            }
        }

        // toastState carries the operation label of each symbol; a symbol missing from the map
        // gets no label.
        viewModel?.toastState?.observe(this) { labels ->
            adapter?.apply {
                data.forEach { item ->
                    item as TecIndicatorInfo
                    item.operationLabel = labels[item.symbol]
                }
                notifyDataSetChanged()
            }
        }

        // Retry restarts from page 1 with the last tab signature; unlike requestFirstPage, it does
        // not skip an empty tab code.
        binding?.loadingLayout?.retryListener = LoadingLayout.OnRetryListener {
            page = 1
            isLoadingMore = false
            viewModel?.loadIndicatorPage(lastTabSignature, page, tabCode)
        }

        binding?.refreshLayout?.setOnRefreshListener { requestFirstPage() }
        binding?.refreshLayout?.setOnLoadMoreListener {
            isLoadingMore = true
            // The page is advanced before the request, so the first load-more asks for page 2.
            page++
            viewModel?.loadIndicatorPage(lastTabSignature, page, tabCode)
        }
        scrollListener = object : RecyclerScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                // Any scroll-state change counts, even a drag that ends without moving the list.
                hasScrolled = true
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleSymbols()
                }
            }
        }
        binding?.recyclerView?.addOnScrollListener(scrollListener!!)
    }

    override fun onVisible() {
        // A host other than TecIndicatorActivity yields null, and then every visit reloads.
        val tabSignature = (activity as? TecIndicatorActivity)?.selectedTabIndex
        if (tabSignature != null) {
            // If the index is the same as last time, the list is kept and only the subscription is
            // refreshed. With last 0, a visit at 0 sends no request, while a visit at 1 stores 1
            // and loads page 1.
            if (tabSignature == lastTabSignature) {
                reportVisibleSymbols()
                return
            }
            lastTabSignature = tabSignature
        }
        requestFirstPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scrollListener?.also {
            binding?.recyclerView?.removeOnScrollListener(it)
        }
    }

    override fun initData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empty when the arguments lack the code, which makes requestFirstPage do nothing.
        tabCode = arguments?.getString(ARG_TAB_CODE, "").orEmpty()
        // Scoped to this fragment, so each tab has its own view model.
        viewModel = ViewModelProvider(this)[TecIndicatorVM::class.java]
        if (pendingLoad) {
            pendingLoad = false
            requestFirstPage()
        }
    }

    fun requestFirstPage() {
        // With no tab code yet, for example before onViewCreated, no request is sent.
        val code = tabCode.takeIf { it.isNotEmpty() } ?: return
        page = 1
        isLoadingMore = false
        viewModel?.loadIndicatorPage(lastTabSignature, page, code)
    }

    private fun reportFilterSymbols() {
        val list = adapter?.data ?: return

        val symbols = list.map { (it as TecIndicatorInfo).symbol }
        val currentTabCode = TradeDataManager.shareManager().sixthText
        // Only a fragment whose tab code contains the shared code, ignoring case, goes on to
        // subscribe; the others return without doing anything.
        if (tabCode.isEmpty() || !tabCode.contains(currentTabCode, true)) return

        // The symbols are narrowed by takeDistinct with pageSize 15, and an empty result
        // subscribes nothing.
        val result = ArrayList(SymbolListUtils.takeDistinct(pageSize, symbols))
        if (result.isNotEmpty()) {
            TaskExecutor.instance.subscribeSymbols(result)
        }
    }

    // After a scroll only the visible rows are subscribed, before that the first page
    fun reportVisibleSymbols() {
        val list = adapter?.data ?: return

        val symbols = list.map { (it as TecIndicatorInfo).symbol }
        val currentTabCode = TradeDataManager.shareManager().sixthText
        if (tabCode.isEmpty() || !tabCode.contains(currentTabCode, true)) return

        (binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.also {
            // RecyclerView gives NO_POSITION (-1) for these when no row is visible.
            firstVisiblePosition = it.findFirstVisibleItemPosition()
            lastVisiblePosition = it.findLastVisibleItemPosition()
        }

        if (hasScrolled) {
            // sliceVisible receives the stored first and last positions; an empty slice subscribes
            // nothing.
            val result = SymbolListUtils.sliceVisible(symbols, firstVisiblePosition, lastVisiblePosition).toList()
            if (result.isNotEmpty()) {
                TaskExecutor.instance.subscribeSymbols(result)
            }
        } else {
            reportFilterSymbols()
        }
    }

}
