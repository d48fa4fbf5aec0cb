/*
 * Shows a tabbed list of technical indicators on the opportunity page and keeps it in step with
 * TecIndicatorVM. The tabs are the trade tab list plus Hot, WatchList and All, or SHARE and
 * Indices in lite mode. Picking a tab sets tabType and asks the view model for that type.
 * indicatorsState fills the adapter and then calls loadIndicators for the shown symbols, and the
 * toastState reply stamps an operation label on each row. The default-tab reset, a retry and a
 * login change reload with the caches cleared, while tab switches keep them.
 */
package com.zalnotix.app.opportunity.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.appinfo.RequestHeaders
import com.zalnotix.app.databinding.FrgIndicatorEntryBinding
import com.zalnotix.app.opportunity.TecIndicatorEntryAdapter
import com.zalnotix.app.opportunity.model.TecIndicatorInfo
import com.zalnotix.app.opportunity.vm.TecIndicatorVM
import com.zalnotix.module.base.widgets.LoadingLayout
import app.util.AppUtils
import com.zalnotix.mobile.R
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.base.widgets.ScrollableTabView
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TecIndicatorEntryFragment : BaseVBFragment<FrgIndicatorEntryBinding>() {
    /**
     * Assigned in onViewCreated; the observers and reloadData reach it through ?., so they do
     * nothing while it is null.
     */
    @JvmField
    var viewModel: TecIndicatorVM? = null

    /**
     * Type code of the selected tab; while it is empty, reloadData sends no request.
     */
    var tabType: String = ""

    /**
     * When true, the next Loading state leaves the loading view hidden; the state observer resets
     * it to false after any state.
     */
    var isLoading = false

    @JvmField
    var indicatorAdapter: TecIndicatorEntryAdapter? = null

    /** Called after each list load (the opportunity page marks the section loaded). */
    @JvmField
    var listener: (() -> Unit)? = null

    override fun initView() {
        // Undone in onDestroyView, which checks isRegistered before unregistering.
        EventBus.getDefault().register(this)
        binding?.let { binding ->
            binding.recyclerView.run {
                layoutManager = LinearLayoutManager(this@TecIndicatorEntryFragment.context)
                indicatorAdapter = TecIndicatorEntryAdapter().apply {
                    bindToRecyclerView(this@run)
                }
            }
            binding.loadingLayout.run {
                setEmptyText(getString(R.string.loading_empty_no_data))
            }
        }
    }

    override fun initData() {
        binding?.let { binding ->
            val halfTypes = if (!RequestHeaders.isLiteMode()) {
                val fixedTypes = listOf(
                    ScrollableTabView.TabItem(getString(R.string.hot), "Hot"),
                    ScrollableTabView.TabItem(getString(R.string.main_my_favourite), "WatchList"),
                    ScrollableTabView.TabItem(getString(R.string.strategy_all), "All")
                )
                // Server tabs come first and the fixed ones after, which is why resetTab selects
                // index getTabs().size to land on Hot.
                TradeDataManager.shareManager().getTabs().map { tab ->
                    ScrollableTabView.TabItem(tab.tabName, tab.tabCode)
                } + fixedTypes
            } else {
                listOf(
                    ScrollableTabView.TabItem(getString(R.string.strategy_shares), "SHARE"),
                    ScrollableTabView.TabItem(getString(R.string.strategy_indices), "Indices")
                )
            }

            binding.scrollableTabView.setTabs(halfTypes)
        }

        // Selects the default tab and loads it with cleared caches.
        resetTab()
    }

    override fun initListener() {
        // A null list shows as empty. The shown symbols then load their operation labels.
        viewModel?.indicatorsState?.observe(this) { list ->
            indicatorAdapter?.let { adapter ->
                adapter.setNewData(list ?: arrayListOf())
                binding?.loadingLayout?.setStatus(if (list.isNullOrEmpty()) LoadingLayout.EMPTY else LoadingLayout.SUCCESS)
                (getParentFragment() as? OpportunityFragment)?.reportSymbols()
                // Symbols are read back from the adapter, so they match the rows just shown; the
                // cast assumes every row is a TecIndicatorInfo.
                val symbols = adapter.data.map { (it as TecIndicatorInfo).symbol }
                // An empty list sends no label request.
                if (symbols.isNotEmpty()) viewModel?.loadIndicators(symbols)
            }
            // Runs on every list update, whether the list is empty or not.
            listener?.invoke()
        }

        // The loading status shows only while isLoading is unset; an error always shows.
        viewModel?.indicatorsState?.state?.observe(this) { loadState ->
            when (loadState) {
                StateLiveData.LoadState.Loading -> if (!isLoading) binding?.loadingLayout?.setStatus(LoadingLayout.LOADING)
                StateLiveData.LoadState.Error -> binding?.loadingLayout?.setStatus(LoadingLayout.ERROR)
                else -> {}
            }
            // Because of this reset, setting isLoading hides at most one Loading state.
            isLoading = false
        }

        // toastState carries the operation label of each symbol; a symbol missing from the map
        // gets no label.
        viewModel?.toastState?.observe(this) { labels ->
            indicatorAdapter?.apply {
                data.forEach { item ->
                    item as TecIndicatorInfo
                    // Every row's label is overwritten, so labels from an earlier reply are
                    // replaced or cleared.
                    item.operationLabel = labels[item.symbol]
                }
                // Redraws every row, since any label may have changed.
                notifyDataSetChanged()
            }
        }

        binding?.let { binding ->
            // Tapping the header opens the full indicator list; a tap within 300 ms of the last
            // one does nothing.
            binding.headerLayout.setOnClickListener {
                if (!AppUtils.isWithinInterval(300L)) {
                    context?.let { TecIndicatorActivity.start(it) }
                }
            }
            // A tab change reads its type from the cache that the last clearing load filled.
            binding.scrollableTabView.setOnTabChangeListener { _, item ->
                tabType = item.obj as String? ?: ""
                // false keeps both view-model caches.
                reloadData(false)
            }

            binding.loadingLayout.retryListener = LoadingLayout.OnRetryListener {
                // A retry clears the caches before reloading.
                reloadData(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment's ViewModelStore.
        viewModel = ViewModelProvider(this).get(TecIndicatorVM::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * isClear is passed through to indicatorsByType, which drops the call while a type load is
     * still Loading.
     */
    fun reloadData(isClear: Boolean) {
        if (tabType.isNotEmpty()) {
            viewModel?.indicatorsByType(tabType, isClear)
        }
    }

    private fun resetTab() {
        tabType = if (!RequestHeaders.isLiteMode()) "Hot" else "SHARE"
        // Example: with three server tabs the list is [t0, t1, t2, Hot, WatchList, All], so index
        // 3 is Hot; in lite mode index 0 is SHARE.
        binding?.scrollableTabView?.setTabSelectNoCallback(
            if (!RequestHeaders.isLiteMode()) TradeDataManager.shareManager().getTabs().size else 0
        )
        reloadData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
        reloadData(true)
    }

    companion object {
        /**
         * Each read builds a new fragment.
         */
        val instance: TecIndicatorEntryFragment
            get() = TecIndicatorEntryFragment()
    }


}
