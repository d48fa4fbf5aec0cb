/*
 * Shows a paged list of GPT symbol results for one tab, with loading handled by the bound
 * presenter. The tab code comes from the arguments that newInstance sets. Refresh, retry and
 * load-more all adjust pageNum and then call requestData, where isRefresh tells a first page from
 * a later one. Results come back through the view methods: setData replaces the list and
 * appendData adds to it. Both also update the refresh layout's no-more-data state and the loading
 * layout's status.
 */
package com.zalnotix.module.trade.gpt

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.core.model.GptSymbolInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FragGptResultsBinding
import com.zalnotix.module.trade.gpt.presenter.GptResultPresenter
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.information.news.view.FragmentItemClickListener
import gptresult.IGptResultPresenter
import gptresult.IGptResultView
import app.callbacks.DelegatingListener
import mvp.PresenterBinding

@PresenterBinding(GptResultPresenter::class)
class GptResultListFragment : MvpVBFragment<FragGptResultsBinding, IGptResultView, IGptResultPresenter>(), IGptResultView {

    var adapter: GptResultListAdapter? = null

    /**
     * The page index starts at 1; it is reset to 1 on refresh or retry and increased by one on
     * load more.
     */
    var pageNum = 1
    val pageSize = 10
    var tabCode = "ALL"

    override fun initData() {
        arguments?.let {
            // A missing tab_code argument gives an empty string, not the ALL default; only when
            // there are no arguments at all does tabCode stay ALL.
            tabCode = it.getString(TAB_CODE_ARG, "")
        }
        requestData(true)
    }

    fun requestData(isRefresh: Boolean) {
        mvpDelegate.presenter?.getData(tabCode, pageNum, pageSize, isRefresh)
    }

    override fun initListener() {
        binding?.apply {
            // Retry reloads the first page, as a pull-down refresh does.
            loadingLayout.retryListener = LoadingLayout.OnRetryListener {
                pageNum = 1
                requestData(true)
            }
            val listener = object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    requestData(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // pageNum is advanced before the request is made, for example from 1 to 2 for
                    // the second page of 10.
                    pageNum += 1
                    requestData(false)
                }
            }
            // one listener serves both refresh and load more
            refreshLayout.setOnRefreshLoadMoreListener(listener)
        }
        // Click handlers are attached only if the adapter already exists when this runs; item taps
        // and child-view taps go to dispatcher classes that are given this fragment and a type
        // code.
        adapter?.let {
            it.setOnItemClickListener(FragmentItemClickListener(this, 1))
            it.setOnItemChildClickListener(DelegatingListener(this, 14))
        }
    }

    /**
     * Returns null when there is no adapter, the position is past the end or the symbol is null or
     * empty; for example, position 3 in a list of 3 items gives null.
     */
    fun getSymbolInfoPair(position: Int): Pair<String, GptSymbolInfo>? {
        val adapter = adapter ?: return null
        if (adapter.data.size <= position) return null
        val info = adapter.data[position] as GptSymbolInfo
        val symbol = info.symbol
        if (symbol.isNullOrEmpty()) return null
        return symbol to info
    }

    override fun initView() {
        activity?.let { context ->
            binding?.rvGptResults?.layoutManager = LinearLayoutManager(context)

            // The adapter is created, stored in the field and bound only while the fragment has an
            // activity.
            GptResultListAdapter().also { adapter = it }.bindToRecyclerView(binding?.rvGptResults)
            binding?.apply {
                loadingLayout.setEmptyText(getString(R.string.loading_empty_no_data))
                loadingLayout.setRetryText(getString(R.string.all_retry))
            }
        }
    }

    /**
     * A first page replaces the list; an empty or null result shows the empty state and turns off
     * load more.
     */
    override fun setData(data: List<GptSymbolInfo>?) {
        binding?.refreshLayout?.finishRefresh(true)
        adapter?.setNewData(data)
        if (data.isNullOrEmpty()) {
            binding?.refreshLayout?.setNoMoreData(true)
            binding?.loadingLayout?.setStatus(LoadingLayout.EMPTY)
        } else {
            binding?.refreshLayout?.setNoMoreData(false)
            binding?.loadingLayout?.setStatus(LoadingLayout.SUCCESS)
        }
    }

    /**
     * An empty later page only marks that there is no more data; the list stays in the success
     * state because earlier pages are still shown.
     */
    override fun appendData(data: List<GptSymbolInfo>?) {
        binding?.refreshLayout?.finishLoadMore(true)
        if (!data.isNullOrEmpty()) {
            adapter?.addData(data)
            binding?.refreshLayout?.setNoMoreData(false)
        } else {
            binding?.refreshLayout?.setNoMoreData(true)
        }
        binding?.loadingLayout?.setStatus(LoadingLayout.SUCCESS)
    }

    companion object {
        const val TAB_CODE_ARG = "tab_code"
        fun newInstance(tabCode: String): GptResultListFragment {
            return GptResultListFragment().apply {
                arguments = bundleOf(TAB_CODE_ARG to tabCode)
            }
        }
    }
}
