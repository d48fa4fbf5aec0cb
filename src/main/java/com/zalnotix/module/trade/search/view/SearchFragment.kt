/*
 * Builds the search landing screen: a saved search-history chip list and, outside lite mode, a
 * pager of five ranking tabs. initView creates the history adapter over historyList. initData
 * builds the rank tabs and their fragments in matching order, and initListener wires the clicks,
 * the SearchVM observers and the pager callback, which onDestroyView removes again. Each time the
 * fragment becomes visible it rereads the history from KeyValueStore, and on the first visibility
 * it also starts the material load.
 */
package com.zalnotix.module.trade.search.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.jetp.CoroutineCallback
import com.zalnotix.module.base.jetp.CallbackExceptionHandler
import com.zalnotix.module.base.jetp.SafeLaunchBlock
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.base.ui.fragment.ViewPager2Helper
import com.zalnotix.module.base.ui.fragment.ViewPager2StateAdapter
import com.zalnotix.module.base.widgets.CommonNavigator
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.widgets.layoutmanager.FlowLayoutManager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FragmentSearchBinding
import com.zalnotix.module.trade.search.vm.SearchOperationLoadCoroutine
import com.zalnotix.module.trade.search.vm.SearchVM
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import app.action.ViewActionHandler
import analytics.EventTracker
import com.zalnotix.module.base.BaseApplication
import app.ui.listener.DispatchLambda
import app.appinfo.RequestHeaders
import app.lambdas.LambdaDispatcher
import com.zalnotix.module.base.net.exception.ThrowableMessages
import trade.position.listeners.ViewClickDispatcher
import servicelocator.AppUtils
import tab.RankTab
import tab.RankTabAdapter
import androidx.core.widget.NestedScrollView
import app.util.KeyValueStore
import ui.keyboard.KeyboardUtils
import app.util.NetworkUtils
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONObject

class SearchFragment : BaseVBFragment<FragmentSearchBinding>() {

    @Autowired(name = "/user/provider")
    @JvmField
    var userProvider: IUserProvider? = null

    companion object {
        const val ARG_SEARCH_HISTORY = "search_history"

        /**
         * Each read of instance builds a new SearchFragment; nothing is cached.
         */
        @JvmStatic
        val instance: SearchFragment
            get() = SearchFragment()
    }

    private var historyAdapter: SearchHistoryAdapter? = null
    /**
     * This is the same list object the history adapter is built on in initView, so onVisible
     * refreshes the chips by changing it in place and notifying the adapter.
     */
    val historyList = arrayListOf<String>()
    private var viewModel: SearchVM? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Limits the material load in onVisible to the first visibility; the history is reloaded every
     * time.
     */
    private var isFirstLoad = true

    override fun onVisible() {
        if (isFirstLoad) {
            isFirstLoad = false
            viewModel?.let { vm ->
                val materialList = vm.materialList
                val value = materialList.state.value
                // skip reloading while a request is still running
                if (value == null || value != StateLiveData.LoadState.Loading) {
                    // Loading is posted before the network check, so with no network the error
                    // replaces it at once; otherwise it stays until the launched load or onError
                    // changes it.
                    materialList.postLoading()
                    if (!NetworkUtils.isNetworkAvailable()) {
                        materialList.postError(BaseApplication.instance.getString(R.string.loading_msg_no_network), false)
                    } else {
                        // The same callback object goes to both the exception handler and the
                        // launch block, and its block and onError are assigned before the launch.
                        val callback = CoroutineCallback()
                        callback.block = SearchOperationLoadCoroutine(vm)
                        callback.onError = { materialList.postError(ThrowableMessages.getMessage(it), false) }
                        // Runs in the view model's scope, so the load is tied to SearchVM's
                        // lifetime rather than to this fragment's view.
                        vm.viewModelScope.launch(
                            CallbackExceptionHandler(callback) + EmptyCoroutineContext,
                            block = { SafeLaunchBlock(callback).invoke(this) }
                        )
                    }
                }
            }
        }
        // A null result from the store falls back to an empty list, so a missing entry hides the
        // history group.
        @Suppress("UNCHECKED_CAST")
        val history =
            KeyValueStore.getObject(ARG_SEARCH_HISTORY, arrayListOf<String>()) as ArrayList<String>?
                ?: arrayListOf<String>()
        if (history.isNotEmpty()) {
            historyList.clear()
            historyList.addAll(history)
            historyAdapter?.notifyDataSetChanged()
            binding?.groupHistory?.visibility = View.VISIBLE
        } else binding?.groupHistory?.visibility = View.GONE
    }

    /**
     * Works only when hosted by SearchActivity: focus moves from the search field to the cancel
     * view and the keyboard is hidden. Under any other host it does nothing.
     */
    fun resetSearchFocus() {
        (activity as? SearchActivity)?.apply {
            binding?.etSearch?.clearFocus()
            binding?.tvCancel?.requestFocus()
            KeyboardUtils.hideKeyboard(this)
        }
    }

    /**
     * Lets onPageSelected skip loadRank for the first selection, the page shown when the pager
     * starts; every later selection reloads the chosen page.
     */
    private var isFirstPageSelect = true

    // ranking
    private val rankTabs = arrayListOf<RankTab>()
    /**
     * Kept in step with rankTabs: entry i is the fragment for rankTabs[i].code, which
     * onPageSelected relies on.
     */
    private val rankFragments = arrayListOf<RankFragment>()

    override fun initData() {
        // In lite mode no tabs or fragments are created, groupRank keeps its layout visibility and
        // the pager gets no adapter.
        if (!RequestHeaders.isLiteMode()) {
            val tabs = listOf(
                RankTab("RANK_TYPE_RISE", getString(R.string.rank_rise)),
                RankTab("RANK_TYPE_FALL", getString(R.string.rank_fall)),
                RankTab("RANK_TYPE_HOT", getString(R.string.rank_hot)),
                RankTab("RANK_TYPE_MOST", getString(R.string.rank_most_followed)),
                RankTab("RANK_TYPE_LATEST", getString(R.string.rank_latest))
            )
            tabs.forEach {
                rankFragments.add(RankFragment.getInstance(it.code))
            }
            rankTabs.clear()
            rankTabs.addAll(tabs)
            // Seeds the shared manager with the first tab's code, here RANK_TYPE_RISE, to match
            // the page the pager opens on; onPageSelected updates it later.
            TradeDataManager.shareManager().fourthText = rankTabs.firstOrNull()?.code ?: ""
            binding?.apply {
                val indicator = miTab
                val pager = viewPager
                groupRank.visibility = View.VISIBLE
                pager.adapter = ViewPager2StateAdapter(rankFragments, this@SearchFragment)
                // With five tabs the limit is five, so all rank pages stay alive once created.
                pager.offscreenPageLimit = rankFragments.size
                indicator.navigator = CommonNavigator(context).apply {
                    adapter = RankTabAdapter(tabs, pager)
                }
                ViewPager2Helper.bind(indicator, pager)
            }
        }
    }

    override fun initListener() {
        binding?.ivHistoryClear?.setOnClickListener(ViewClickDispatcher(this, 12))
        historyAdapter?.setOnItemClickListener(ViewActionHandler(this, 25))

        // Both observers are bound to this fragment's lifecycle. They are added only if viewModel
        // is already set when this runs.
        viewModel?.materialList?.observe(this, FunctionObserver(LambdaDispatcher(this, 20)))
        viewModel?.materialList?.state?.observe(this, FunctionObserver(DispatchLambda(this, 4)))
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    resetSearchFocus()
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // position indexes rankTabs directly, so it must stay within the five tabs built
                // in initData.
                TradeDataManager.shareManager().fourthText = rankTabs[position].code
                if (!isFirstPageSelect) {
                    if (position >= 0 && position < rankFragments.size)
                        rankFragments[position].loadRank()
                }
                isFirstPageSelect = false

                // Empty or blank mappings and the literal none all report as none; for example, an
                // empty mapping yields tab_name none.
                val tabName =
                    AppUtils.mapRankType(rankTabs[position].code).let {
                        if (it.isNotEmpty() && it.isNotBlank() && it != "none") {
                            it
                        } else {
                            "none"
                        }
                    }

                // Errors from building or sending the event are swallowed, so tracking cannot stop
                // the page change.
                try {
                    val trackData = JSONObject()
                    trackData.put(
                        "tab_name",
                        tabName
                    )
                    EventTracker.sendEvent("TrendTabClick", trackData)
                } catch (_: Exception) {
                }
            }
        }
        pageChangeCallback?.let {
            binding?.viewPager?.registerOnPageChangeCallback(it)
        }
    }

    override fun initView() {
        // This must run before initListener, because a null historyAdapter there means its item
        // click listener is never attached.
        historyAdapter = SearchHistoryAdapter(R.layout.item_search_history, historyList)
        binding?.rvHistory?.layoutManager = FlowLayoutManager()
        binding?.rvHistory?.adapter = historyAdapter
        // Scrolling the page moves focus off the search box and hides the keyboard.
        binding?.nestedScrollView?.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            resetSearchFocus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the callback registered in initListener so the pager no longer calls into this
        // fragment.
        pageChangeCallback?.let { binding?.viewPager?.unregisterOnPageChangeCallback(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so each SearchFragment gets its own SearchVM and materialList.
        viewModel = ViewModelProvider(this)[SearchVM::class.java]
    }

}
