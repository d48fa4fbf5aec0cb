/*
 * Shows GPT symbol results in a paged list with pull-to-refresh and load-more. initView creates
 * the adapter and binds it to the recycler view, initData requests the first page, and
 * initListener wires retry, refresh and load-more to loadData. The presenter answers through
 * showResults, which replaces the list, or appendResults, which extends it. currentPage is shared
 * state between the listeners and loadData. The adapter listeners are attached only if initView
 * has already created the adapter, because the null-safe calls skip them otherwise.
 */
package com.zalnotix.module.trade.gpt

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.core.model.GptSymbolInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActGptResultsBinding
import com.zalnotix.module.trade.gpt.presenter.GptResultsPresenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import contract.TradePageResult
import contract.TradePageView
import mvp.PresenterBinding

@PresenterBinding(GptResultsPresenter::class)
class GptResultsActivity :
    MvpVBActivity<ActGptResultsBinding, TradePageView, TradePageResult>(),
    TradePageView {
    /**
     * The fixed number of items requested per page.
     */
    val pageSize = 10
    /**
     * A 1-based page index: refresh resets it to 1 and each load-more increments it before the
     * request.
     */
    var currentPage = 1

    var adapter: GptResultAdapter? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GptResultsActivity::class.java))
        }
    }

    /** Returns the symbol and item at [position], or null when out of range or without a symbol. */
    fun getSymbolItem(position: Int): Pair<String, GptSymbolInfo>? {
        val resultAdapter = adapter ?: return null
        // This checks only the upper bound. For example, with 10 items, position 10 returns null.
        if (resultAdapter.data.size <= position) {
            return null
        }
        val info = resultAdapter.data[position]
        val symbol = info.symbol
        return if (!symbol.isNullOrEmpty()) Pair(symbol, info) else null
    }

    fun loadData(refresh: Boolean) {
        // If no presenter is available, no request is made. The refresh flag is passed through
        // unchanged.
        presenterHelper.getPresenter()?.getData(currentPage, pageSize, refresh)
    }

    override fun showResults(results: MutableList<GptSymbolInfo>?) {
        // The refresh spinner is stopped first, so it ends even when the result is empty.
        binding?.refreshLayout?.finishRefresh()
        adapter?.setNewData(results)
        // A null or empty first page shows the EMPTY state and disables load-more. A non-empty
        // page re-enables load-more in case an earlier page had disabled it.
        if (results != null && results.isNotEmpty()) {
            binding?.refreshLayout?.setNoMoreData(false)
            binding?.loadingLayout?.setStatus(LoadingLayout.SUCCESS)
        } else {
            binding?.refreshLayout?.setNoMoreData(true)
            binding?.loadingLayout?.setStatus(LoadingLayout.EMPTY)
        }
    }

    /**
     * Load-more is finished as successful whether or not rows arrived.
     */
    override fun appendResults(results: MutableList<GptSymbolInfo>?) {
        binding?.refreshLayout?.finishLoadMore(true)
        // An empty or null page means the end of the list, so load-more is turned off. currentPage
        // keeps its incremented value.
        if (results != null && results.isNotEmpty()) {
            adapter?.addData(results)
            binding?.refreshLayout?.setNoMoreData(false)
        } else {
            binding?.refreshLayout?.setNoMoreData(true)
        }
        // SUCCESS is set in both cases because rows already shown stay visible.
        binding?.loadingLayout?.setStatus(LoadingLayout.SUCCESS)
    }

    override fun initData() {
        loadData(true)
    }

    override fun initListener() {
        // Retry reloads with the current value of currentPage rather than resetting it to 1.
        binding?.loadingLayout?.retryListener = LoadingLayout.OnRetryListener {
            loadData(true)
        }
        binding?.refreshLayout?.let { layout ->
            // Refresh reloads the first page; load more requests the next one.
            val listener = object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    currentPage++
                    loadData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    currentPage = 1
                    loadData(true)
                }
            }
            layout.setOnRefreshLoadMoreListener(listener)
        }
        adapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, _ -> }
        adapter?.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { _, _, _ -> }
    }

    override fun initView() {
        binding?.rvGptResults?.layoutManager = LinearLayoutManager(this)
        adapter = GptResultAdapter()
        // This attaches the adapter to the recycler view, which needs the layout manager set
        // above.
        adapter?.bindToRecyclerView(binding?.rvGptResults)
        // These set the texts shown by the loading layout for its empty and retry states.
        binding?.loadingLayout?.setEmptyText(getString(R.string.loading_empty_no_data))
        binding?.loadingLayout?.setRetryText(getString(R.string.all_retry))
    }

    override fun onClick(v: View?) {
    }
}
