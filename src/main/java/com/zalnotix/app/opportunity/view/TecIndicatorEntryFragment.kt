package com.zalnotix.app.opportunity.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.appinfo.RequestHeaders
import com.zalnotix.app.databinding.FrgIndicatorEntryBinding
import com.zalnotix.app.opportunity.TecIndicatorEntryAdapter
import com.zalnotix.app.opportunity.vm.TecIndicatorVM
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
    private var viewModel: TecIndicatorVM? = null

    var tabType: String = ""

    var isLoading = false

    var indicatorAdapter: TecIndicatorEntryAdapter? = null

    override fun initView() {
        // Registered each time the view is built and unregistered in onDestroyView, so the
        // subscription follows the view's lifetime.
        EventBus.getDefault().register(this)
        mBinding?.let { binding ->
            binding.recyclerView.run {
                layoutManager = LinearLayoutManager(this@TecIndicatorEntryFragment.context)
                indicatorAdapter = TecIndicatorEntryAdapter().apply {
                    bindToRecyclerView(this@run)
                }
            }
            binding.stateLayout.run {
                setEmptyText(getString(R.string.loading_empty_no_data))
            }
        }
    }

    override fun initData() {
        mBinding?.let { binding ->
            val halfTypes = if (!RequestHeaders.isShareOnly()) {
                val fixedTypes = listOf(
                    ScrollableTabView.TabItem(getString(R.string.hot), "Hot"),
                    ScrollableTabView.TabItem(getString(R.string.main_my_favourite), "WatchList"),
                    ScrollableTabView.TabItem(getString(R.string.strategy_all), "All")
                )
                // Server-provided trade tabs come first, and the fixed Hot, WatchList and All tabs
                // are appended after them. Each item's second value is the code stored in tabType.
                TradeDataManager.shareManager().tradeTabs().map { tab ->
                    ScrollableTabView.TabItem(tab.tabName, tab.tabCode)
                } + fixedTypes
            } else {
                listOf(
                    ScrollableTabView.TabItem(getString(R.string.strategy_shares), "SHARE"),
                    ScrollableTabView.TabItem(getString(R.string.strategy_indices), "Indices")
                )
            }

            binding.tabView.setTabs(halfTypes)
        }

        resetTab()
    }

    override fun initListener() {
        // isLoading follows the load state: it is set on Loading, and cleared on Error or when
        // data arrives.
        viewModel?.indicatorsState?.observe(this, {
            isLoading = false
            indicatorAdapter?.setNewData(it)
        })

        viewModel?.indicatorsState?.state?.observe(this, { loadState ->
            when (loadState) {
                StateLiveData.LoadState.Loading -> {
                    isLoading = true
                }
                StateLiveData.LoadState.Error -> {
                    isLoading = false
                }
                else -> {
                }
            }
        })

        // Only the signal is used here: rows are redrawn and the map payload is ignored.
        viewModel?.toastState?.observe(this, Observer {
            indicatorAdapter?.notifyDataSetChanged()
        })

        mBinding?.let { binding ->
            binding.refreshButton.setOnClickListener {
                reloadData(true)
            }
            // The listener receives the tab code. Every reload from this fragment clears the view
            // model's caches.
            binding.tabView.setOnTabChangeListener { _, item ->
                tabType = item.obj as String
                reloadData(true)
            }

            binding.stateLayout.retryListener = View.OnClickListener {
                reloadData(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is assigned here. initData and initListener reach it through null-safe
        // calls, so if they ran before this line no load would start and no observers would be
        // attached.
        viewModel = ViewModelProvider(this).get(TecIndicatorVM::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun reloadData(isClear: Boolean) {
        // An empty tabType means no tab has been chosen, so no request is made.
        if (tabType.isNotEmpty()) {
            viewModel?.indicatorsByType(tabType, isClear)
        }
    }

    private fun resetTab() {
        // The default code is set directly because the selection below does not run the tab
        // listener. The single load therefore comes from the reloadData call, not from the
        // listener as well.
        tabType = if (!RequestHeaders.isShareOnly()) "Hot" else "SHARE"
        mBinding?.tabView?.setTabSelectNoCallback(0)
        reloadData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
        reloadData(true)
    }

    companion object {
        /**
         * Each read builds a new fragment; nothing is cached.
         */
        val instance: TecIndicatorEntryFragment
            get() = TecIndicatorEntryFragment()
    }


}
