/*
 * Shows one-dollar trade recommendations three at a time and moves to the next group of three on
 * each tap of swipeTextView. initData resets paging, asks the view model to load, and subscribes
 * observers to its load state and list. showNextPage slices recommendInfos into pages, logs an
 * exposure event for each shown item, hands the page to the adapter and reports its symbols to a
 * parent HomeFragment.
 */
package com.zalnotix.app.home.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.io.BigDecimalUtils
import app.listeners.OneDollarListObserver
import app.listeners.OneDollarStateObserver
import analytics.EventTracker
import com.zalnotix.app.databinding.FragmentOneDollarTradeBinding
import com.zalnotix.app.home.adapter.OneDollarTradeAdapter
import com.zalnotix.app.home.vm.OneDollarTradeVM
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.core.model.OneDollarRecommendInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager

class OneDollarTradeFragment : BaseVBFragment<FragmentOneDollarTradeBinding>() {
    var adapter: OneDollarTradeAdapter? = null
    var viewModel: OneDollarTradeVM? = null
    /**
     * Every recommendation gathered so far; showNextPage may append copies of the first items so
     * the last page is full.
     */
    var recommendInfos: ArrayList<OneDollarRecommendInfo>? = null
    var currentInfos: ArrayList<OneDollarRecommendInfo>? = null
    /**
     * Index of the next chunk of three to show; once it reaches the chunk count, the index either
     * wraps to 0 or a reload is requested.
     */
    var pageIndex = 0
    companion object {

        fun getInstance(): OneDollarTradeFragment {
            return OneDollarTradeFragment()
        }
    }
    /**
     * Clears the list and paging before loading, so a fresh load starts empty at page 1, then
     * subscribes observers bound to this fragment's lifecycle.
     */
    override fun initData() {
        viewModel?.apply {
            recommendInfos?.clear()
            pageIndex = 0
            page = 1
            loadTradeData()
        }
        viewModel?.apply {
            tradeLiveData.apply {
                state.observe(this@OneDollarTradeFragment, OneDollarStateObserver())
                observe(this@OneDollarTradeFragment, OneDollarListObserver(this@OneDollarTradeFragment))
            }
        }
    }

    override fun initView() {
            recommendInfos = arrayListOf()
            currentInfos = arrayListOf()
            adapter = OneDollarTradeAdapter()
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter

        BigDecimalUtils.setViewId(binding.swipeTextView, "recommend_one_dollar")
    }

    override fun initListener() {
            binding.swipeTextView.setOnClickListener {
                showNextPage()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(OneDollarTradeVM::class.java)
    }

    fun showNextPage() {
        try {
            if (recommendInfos == null) return
            // Lists of three or fewer are shown as one page, which may be short, with no padding.
            if(recommendInfos!!.size > 3){//处理多一个 或2 个的情况
                // Padding applies only when the list holds every item the view model reports and
                // the last chunk is short. Example: 7 items, 7 % 3 = 1, so items 0 and 1 are
                // appended, giving 9 items in three full pages; 5 items, 5 % 3 = 2, get item 0
                // appended, giving 6.
                if (viewModel?.totalPages == recommendInfos!!.size && recommendInfos!!.size % 3 != 0){
                    if (recommendInfos!!.size % 3 == 1){//如果多一个 重复前两个
                        recommendInfos!!.add(recommendInfos!![0])
                        recommendInfos!!.add(recommendInfos!![1])
                    }else{//如果多了两个 重复第一个
                        recommendInfos!!.add(recommendInfos!![0])
                    }
                }
            }
            val sales = recommendInfos?.let {
                it.chunked(3) as List<List<OneDollarRecommendInfo>>
            }

            // Past the last chunk: if a load is running, the index wraps to 0 so the next tap
            // starts at the first page; otherwise a new load is requested. Either way nothing new
            // is shown on this tap.
            if (pageIndex >= (sales?.size ?: 0)) {
                if (viewModel?.loading == true) {
                    pageIndex = 0
                } else {
                    viewModel?.loadTradeData()
                }
                return
            }
            val displayedSales = sales?.get(pageIndex)
            if (displayedSales?.isNotEmpty() == true) {
                displayedSales.forEach { sale ->


                        val showSymbol: String? = sale.symbol
                        // The type comes from the shared quotation map, and the event gets a blank
                        // type when that symbol has no quotation.
                        val showType: String? = TradeDataManager.shareManager().quotations[sale.symbol]?.type
                        val showMethod: String? = sale.getPeriodEventStr()
                        val showProfit: String? = sale.tag.id.orEmpty()


                    EventTracker.trackOneDollarRecommendView(
                        // Symbol曝光
                        instrumentSymbol = showSymbol.orEmpty(),

                        // 品种类型曝光
                        instrumentType = showType.orEmpty(),

                        // 结算周期曝光
                        symbolLabel1 = showMethod.orEmpty(),

                        // 收益率曝光
                        symbolLabel2 = showProfit.orEmpty()
                    )
                }
                // The adapter receives its own copy of the chunk, not a view into recommendInfos.
                currentInfos = ArrayList(displayedSales)
                adapter?.setNewData(currentInfos)
                val symbols = currentInfos?.takeIf { it.isNotEmpty() }?.map { it.symbol }
                if (!symbols.isNullOrEmpty()) {
                    val symbolList = java.util.ArrayList(symbols)
                    (getParentFragment() as? HomeFragment)?.reportTags(symbolList)
                }
                // Advances only after a page has been shown.
                pageIndex++

            }
        } catch (e: Exception) {
        }

    }
}
