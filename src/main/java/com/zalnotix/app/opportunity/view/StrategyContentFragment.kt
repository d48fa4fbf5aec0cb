package com.zalnotix.app.opportunity.view

import android.os.Bundle
import com.zalnotix.module.base.widgets.LoadingLayout
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnotix.app.databinding.FrgStrategyContentBinding
import com.zalnotix.app.opportunity.StrategyEntryAdapter
import com.zalnotix.app.opportunity.vm.StrategyVM
import com.zalnotix.mobile.R
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.listeners.RecyclerScrollListener
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.trade.trade.manager.TradeDataManager

import quote.QuoteSubscriptionHelper
import subscription.QuoteSubscriptionManager

/**
 * 机会内容页
 */
class StrategyContentFragment : BaseVBFragment<FrgStrategyContentBinding>() {

    /**
     * Created in initView and bound to the RecyclerView; it stays null until then, so list updates
     * and subscriptions do nothing before it exists.
     */
    var adapter: StrategyEntryAdapter? = null
    var viewModel: StrategyVM? = null
    private val pageSize = 15
    /**
     * Empty means no tab code was given, which turns off loading and quote subscriptions.
     */
    private var tabCode = ""
    private var page = 1
    var hasMore = false
    // 滚动停止后订阅可见区域的行情
    private var scrollListener: RecyclerScrollListener? = null

    companion object {
        private const val ARG_TAB_CODE = "arg_tab_code"

        /**
         * The tab code is stored in the arguments, so it is still there when the fragment is
         * recreated. A null code is read back as empty in initData.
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
    private fun reloadData(){
        // With an empty tab code nothing is requested, and page and hasMore stay as they were.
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

        viewModel?.listState?.liveData?.observe(this){
            StateLiveData.onDispatchState(it, binding?.loadingLayout, binding?.refreshLayout)
        }
        viewModel?.toastState?.observe(this){
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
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
            // When there are no more pages, the footer is closed at once without a request, so the
            // load-more spinner stops.
            if (hasMore) {
                viewModel?.loadStrategyPage(tabCode, page)
            } else {
                it.finishLoadMore(true)
            }
        }

        val listener = object : RecyclerScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change, not only idle, switches subscription from the top rows
                // to the visible range for the rest of this view's life.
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener so the RecyclerView does not keep calling back into a fragment
        // whose view is gone.
        scrollListener?.let {
            binding?.recyclerView?.removeOnScrollListener(it)
        }
    }

    private fun handleStrategyPage(pageData: StrategyPage?) {

        // Null page data is ignored. The list and hasMore stay unchanged.
        val (incoming, cursor) = pageData ?: return
        hasMore = cursor.hasMore
        // A page number of 1 or less replaces the list and subscribes the top rows. Higher pages
        // are appended.
        if (cursor.currentPage <= 1) {
            adapter?.setNewData(incoming)
            executeWithCatching("strategy_page_subscribe_top") {
                subscribeTopSymbols()
            }
        } else {

            // An empty later page ends paging even if the cursor said there was more.
            if (incoming.isEmpty()) {
                hasMore = false
            } else {
                adapter?.addData(incoming)
            }
        }
        binding?.refreshLayout?.finishLoadMore(pageSize)

        //开始订阅可见区域的数据
        executeWithCatching("subscribe_visible_symbols"){
            subscribeVisibleSymbols()
        }
    }

    var firstVisiblePosition = 0
    var lastVisiblePosition = 0
    fun subscribeVisibleSymbols(){
        val curAdapter = adapter?:return
        val symbols = curAdapter.data.map { it.symbol }
        val currentTabCode = TradeDataManager.shareManager().currentTabCode
        // Subscribe only while this fragment's tab matches the shared current tab code, ignoring
        // case, so tabs that are not showing do not subscribe.
        val needMonitor = tabCode.isNotEmpty() && currentTabCode.equals(tabCode, ignoreCase = true)
        if (!needMonitor) return

        binding?.recyclerView?.let { recyclerView ->
            when (val manager = recyclerView.layoutManager) {
                is LinearLayoutManager -> {
                    // If the layout manager is not linear, the positions from the previous call
                    // are kept.
                    firstVisiblePosition = manager.findFirstVisibleItemPosition()
                    lastVisiblePosition = manager.findLastVisibleItemPosition()

                }
            }
        }
        // Until the user scrolls, the positions are not used and the top rows are subscribed
        // instead.
        if (userScrolled){
            val visibleSymbols = QuoteSubscriptionHelper.visibleSymbols(
                symbols,
                firstVisiblePosition,
                lastVisiblePosition
            ).toList()
            if (visibleSymbols.isNotEmpty()){
                QuoteSubscriptionManager.instance.subscribeSymbols(visibleSymbols)
            }
        }else {
            subscribeTopSymbols()
        }
    }

    private var userScrolled = false
    fun subscribeTopSymbols(){
        val curAdapter = adapter?:return
        val symbols = curAdapter.data.map { it.symbol }
        val currentTabCode = TradeDataManager.shareManager().currentTabCode
        val needMonitor = tabCode.isNotEmpty() && currentTabCode.equals(tabCode, ignoreCase = true)
        if (!needMonitor)return

        // pageSize (15) is passed as the number of top rows.
        val visibleSymbols = QuoteSubscriptionHelper.topVisibleSymbols(pageSize, symbols).toList()
        if (visibleSymbols.isNotEmpty()){
            QuoteSubscriptionManager.instance.subscribeSymbols(visibleSymbols)
        }
    }

    /**
     * Subscribes again each time this page becomes visible.
     */
    override fun onVisible() {
        subscribeVisibleSymbols()
    }
}
