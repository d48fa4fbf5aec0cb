/*
 * Shows one ranking list for the rank type passed in its arguments. initData reads the type and
 * asks RankVM for page 1, and initListener routes the view model's pages, load state and favorite
 * results back into the list and the loading layout. The rows live in itemList, which is handed to
 * the RankAdapter built in initView and is read again when symbols are reported. The refresh and
 * subscription work runs only while rankType matches TradeDataManager's fourthText, ignoring case.
 * rankVM is set only in onViewCreated, and calls made through it do nothing while it is null.
 */
package com.zalnotix.module.trade.search.view

import analytics.EventTracker
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.security.listeners.ClickDispatcher
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FrgTradeRankBinding
import com.zalnotix.module.trade.search.RankAdapter
import com.zalnotix.module.trade.search.vm.RankVM
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import app.dispatch.CallbackDispatcher
import app.ui.listener.DispatchLambda
import servicelocator.AppUtils
import com.zalnotix.module.base.jetp.StateLiveData
import app.lambdas.LambdaDispatcher
import app.lambdas.TaskExecutor

class RankFragment : BaseRankFragment<FrgTradeRankBinding>() {
    companion object {
        /**
         * Stores rankType under "arg_rank_type". initData falls back to "RANK_TYPE_RISE" when the
         * key is absent.
         */
        fun getInstance(rankType: String): RankFragment {
            return RankFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_rank_type", rankType)
                }
            }
        }
    }

    private var rankVM: RankVM? = null
    var rankAdapter: RankAdapter? = null
    var rankType: String = ""

    /**
     * 可见时更新榜单
     */
    override fun onVisible() {
        val value = TradeDataManager.shareManager().fourthText
        // Rebinds every row only when this list's type is the one currently marked in fourthText.
        // reportRankSymbols runs either way and repeats the check itself.
        if (rankType.isNotEmpty() && rankType.equals(value, true)) {
            this.rankAdapter?.notifyDataSetChanged()
        }
        reportRankSymbols()
    }

    /**
     * 请求榜单
     */
    fun loadRank() {
        if (rankType.isNotEmpty()) {
            // Always asks for page 1 with the view model's page size and an empty last argument,
            // so each call reloads the list from the start.
            rankVM?.let { vm -> vm.loadRankList(1, vm.pageSize, rankType, "") }
        }
    }

    fun reportRankSymbols() {
        val items = itemList
        // Stops when there are no rows, when rankType is empty, or when it differs from
        // fourthText. Otherwise it subscribes the symbols that collectTopSymbols picks from the
        // rows.
        if (items.isNullOrEmpty()) return

        val value = TradeDataManager.shareManager().fourthText
        if (rankType.isEmpty() || !rankType.equals(value, true)) return

        val symbols = collectTopSymbols(items)

        val symbolList: MutableList<String> = symbols.toMutableList()
        // If the selection is empty, this returns, so subscribeSymbols never receives an empty
        // list.
        if (symbolList.isEmpty()) return
        TaskExecutor.instance.subscribeSymbols(symbolList)
    }

    override fun initData() {
        arguments?.let {
            // The default applies only when the key is missing. With no arguments at all, rankType
            // stays empty and loadRank does nothing.
            rankType = it.getString("arg_rank_type", "RANK_TYPE_RISE")
        }
        // The latest-listing type gets its own empty-state text, and every other type uses the
        // generic no-data text.
        binding?.tradeLoadingLayout?.setEmptyText(getString(if (rankType.equals("RANK_TYPE_LATEST", true)) R.string.no_symbol_launched_yet else R.string.loading_empty_no_data))
        loadRank()
    }

    override fun initListener() {
        // Page results, and later favorite results and favorite state, are passed to dispatcher
        // objects built from this fragment and an index.
        this.rankVM?.rankPages?.observe(this, FunctionObserver(CallbackDispatcher(this, 26)))
        this.rankVM?.rankPages?.state?.observe(this) { state ->
            // Loading covers the list only while it has no rows; an error shows the error page.
            when (state) {
                StateLiveData.LoadState.Loading -> if (itemList.isEmpty()) binding?.tradeLoadingLayout?.setStatus(LoadingLayout.LOADING)
                StateLiveData.LoadState.Error -> binding?.tradeLoadingLayout?.setStatus(LoadingLayout.ERROR)
                else -> Unit
            }
        }
        this.rankVM?.favoriteResult?.observe(this, FunctionObserver(LambdaDispatcher(this, 19)))
        this.rankVM?.favoriteResult?.state?.observe(this, FunctionObserver(DispatchLambda(this, 3)))
        this.rankAdapter?.setOnRankItemListener(object : RankAdapter.OnRankItemListener {
            override fun onRankItemClicked(symbol: String, fullName: String) {
                activity?.let {
                    TradeDetailsActivity.launch(
                        it,
                        symbol,
                        "recommend",
                        "search_page"
                    )
                }
                // The click is tracked even when there is no activity and no screen opens.
                EventTracker.trackTrendInstrumentClick(
                    AppUtils.mapRankType(rankType), symbol, fullName, "input_detail", "search_recommand_list"
                )
            }

            override fun onRankItemChecked(symbol: String, fullName: String, isFavorite: Boolean) {
                // Returns early while AppUtils.isWithinInterval reports a 300 ms throttle, so neither the
                // favorite change nor its event is sent.
                if (app.util.AppUtils.isWithinInterval(300L)) return
                rankVM?.addRemoveFavorite(symbol, isFavorite)
                EventTracker.trackTrendInstrumentClick(
                    AppUtils.mapRankType(rankType), symbol, fullName, if (isFavorite) "add_select" else "select_cancel", "search_recommand_list"
                )
            }
        })
        // Retry and view-all clicks also go through dispatcher objects built from this fragment
        // and an index.
        binding?.tradeLoadingLayout?.retryListener = app.listeners.CallbackDispatcher(this, 27)
        binding?.cslViewAll?.setOnClickListener(ClickDispatcher(this, 13))
    }


    override fun initView() {
        binding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            // checkedPosition -1 starts the adapter with no row checked.
            rankAdapter = RankAdapter(R.layout.item_search_rank, itemList).also { a ->
                a.checkedPosition = -1
                a.bindToRecyclerView(it.recyclerView)
            }
            // The arrow turns -90 degrees in left-to-right layouts and 90 degrees in right-to-left
            // layouts, so it points the same way relative to the text.
            it.ivArrow.rotation = (if (UiUtils.isRtlView(it.ivArrow)) 90 else -90).toFloat()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so each RankFragment instance gets its own
        // RankVM.
        rankVM = ViewModelProvider(this).get(RankVM::class.java)
    }
}
