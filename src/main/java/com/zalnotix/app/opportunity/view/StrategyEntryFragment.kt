/*
 * Shows the opportunity entry: a tab bar of strategy categories above one list that
 * StrategyVM.loadStrategies fills. Lite mode offers two tabs and other modes offer eight, and the
 * selected tab's obj string becomes tabKey, the category code that is sent. Each listState result
 * replaces the list, asks the parent OpportunityFragment to report symbols, requests operation
 * labels and runs scrollHelper; toastState then writes the labels into the rows. A login change
 * arrives over EventBus, registered in initView and unregistered in onDestroyView, and reloads the
 * current tab with reset.
 */
package com.zalnotix.app.opportunity.view

import android.os.Bundle
import com.zalnotix.module.base.widgets.LoadingLayout
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalnotix.app.databinding.FrgStrategyEntryBinding
import com.zalnotix.app.opportunity.StrategyEntryAdapter
import com.zalnotix.app.opportunity.model.StrategyInfo
import com.zalnotix.app.opportunity.vm.StrategyVM
import com.zalnotix.mobile.R
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.base.widgets.ScrollableTabView
import com.zalnotix.module.core.event.LoginStatusChangeEvent

import app.appinfo.RequestHeaders
import app.util.AppUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 机会
 */
class StrategyEntryFragment : BaseVBFragment<FrgStrategyEntryBinding>() {

    var adapter: StrategyEntryAdapter? = null
    var viewModel: StrategyVM? = null

    companion object {
        /**
         * Takes no arguments; the categories come from the tab bar instead.
         */
        fun getInstance(): StrategyEntryFragment {
            return StrategyEntryFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(StrategyVM::class.java)
    }

    override fun initData() {
        // Both tab sets put their default key first, which selectDefaultTab relies on when it
        // selects index 0.
        if (RequestHeaders.isLiteMode()) {
            binding?.tabView?.setTabs(
                listOf(
                    ScrollableTabView.TabItem(getString(R.string.strategy_shares), "SHARE"),
                    ScrollableTabView.TabItem(getString(R.string.strategy_indices), "Indices"),
                )
            )
        } else {
            binding?.tabView?.setTabs(
                listOf(
                    ScrollableTabView.TabItem(getString(R.string.hot), "Hot"),
                    ScrollableTabView.TabItem(getString(R.string.main_my_favourite), "WatchList"),
                    ScrollableTabView.TabItem(getString(R.string.strategy_all), "All"),
                    ScrollableTabView.TabItem(getString(R.string.strategy_commodities), "Commodities"),
                    ScrollableTabView.TabItem(getString(R.string.strategy_forex), "FX"),
                    ScrollableTabView.TabItem(getString(R.string.strategy_shares), "SHARE"),
                    ScrollableTabView.TabItem(getString(R.string.strategy_indices), "Indices"),
                    ScrollableTabView.TabItem(getString(R.string.strategy_encrypt), "Crypto"),
                )
            )
        }
        selectDefaultTab()
    }

    override fun initListener() {
        // listState feeds the adapter; a null list shows as empty. The shown symbols then load
        // their operation labels. Its state drives the loading layout below.
        viewModel?.listState?.observe(this) {
            adapter?.apply {
                // A null list becomes an empty one, so the adapter never receives null.
                setNewData(it ?: arrayListOf())
                binding?.loadingLayout?.setStatus(if (it.isNullOrEmpty()) LoadingLayout.EMPTY else LoadingLayout.SUCCESS)
                (getParentFragment() as? OpportunityFragment)?.reportSymbols()
            }
            adapter?.let { activeAdapter ->
                val symbols = activeAdapter.data.map { (it as StrategyInfo).symbol }
                if (symbols.isNotEmpty()) viewModel?.loadStrategyOperation(symbols)
            }
            // Runs after the list is set and the labels are requested, so the callback sees the
            // new rows.
            scrollHelper?.invoke()
        }
        viewModel?.listState?.state?.observe(this) {
            // The loading status shows only before the first load; an error always shows.
            when (it) {
                StateLiveData.LoadState.Loading -> if (!loaded) binding?.loadingLayout?.setStatus(LoadingLayout.LOADING)
                StateLiveData.LoadState.Error -> binding?.loadingLayout?.setStatus(LoadingLayout.ERROR)
                else -> {}
            }
            // Every state change ends with loaded set to false, and the Loading branch above reads
            // loaded before that.
            loaded = false
        }
        // toastState carries the operation label of each symbol; a symbol missing from the map
        // gets no label.
        viewModel?.toastState?.observe(this) { labels ->
            adapter?.apply {
                data.forEach { item ->
                    item as StrategyInfo
                    item.operationLabel = labels[item.symbol]
                }
                notifyDataSetChanged()
            }
        }

        // Tapping the header opens the full strategy list; a tap within 300 ms of the last one
        // does nothing.
        binding?.cslHeader?.setOnClickListener {
            if (!AppUtils.isWithinInterval(300L)) {
                context?.let { StrategyActivity.start(it) }
            }
        }
        // A tab change reads its category from the cache that the last reset load filled.
        binding?.tabView?.setOnTabChangeListener { index, item ->
            tabKey = item.obj as String? ?: ""
            // Switching tabs loads without reset.
            loadStrategies(false)
        }
        binding?.loadingLayout?.retryListener = LoadingLayout.OnRetryListener {
            // Retry returns to the default tab and reloads it with reset, whichever tab was
            // showing.
            selectDefaultTab()
        }
    }

    override fun initView() {
        // Registration happens here, so onDestroyView's isRegistered guard means unregister runs
        // only for a registered subscriber.
        EventBus.getDefault().register(this)
        binding?.apply {
            val layoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = layoutManager
            adapter = StrategyEntryAdapter()
            adapter?.bindToRecyclerView(recyclerView)
            loadingLayout.setEmptyText(getString(R.string.loading_empty_no_data))
            strategyReportView.visibility =
                if (RequestHeaders.isLiteMode()) View.GONE else View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 取消注册事件总线
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The event is delivered on the main thread and reloads the current tabKey with reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
        loadStrategies(true)
    }

    var tabKey = ""
    /** Called after each list load (the opportunity page runs its pending scroll from it). */
    var scrollHelper: (() -> Unit)? = null
    var loaded = false

    /**
     * Sets the key to the first tab of the current set and selects index 0 without the callback,
     * so the tab listener does not start a second load without reset.
     */
    private fun selectDefaultTab() {
        tabKey = if (RequestHeaders.isLiteMode()) {
            "SHARE"
        } else {
            "Hot"
        }
        binding?.tabView?.setTabSelectNoCallback(0)
        loadStrategies(true)
    }

    /**
     * Does nothing when tabKey is empty or the view model does not exist yet; reset is forwarded
     * to the view model as shouldReset.
     */
    fun loadStrategies(reset: Boolean) {
        val code = tabKey.takeIf { it.isNotEmpty() } ?: return
        val vm = viewModel ?: return
        vm.loadStrategies(code, shouldReset = reset)
    }
}
