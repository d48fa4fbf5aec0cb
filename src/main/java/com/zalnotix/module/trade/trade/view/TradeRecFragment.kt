/*
 * Shows a two-column, non-scrolling page of recommended trade items and lets the user tick items
 * on it. A load starts in reqFavRec and goes through the view model into tradeListLiveData, whose
 * observer refills allFavRecDataList and calls showPagedItems. showPagedItems cuts the next page
 * into favRecDataList, the list the adapter was built over. offset is the cursor shared between
 * pages and is reset to 0 on each reload. After each shown page, and on visibility, tab and dialog
 * events, the page's symbols that have quotation info are subscribed through TaskExecutor, while
 * the page size comes from the height argument read in initData.
 */
package com.zalnotix.module.trade.trade.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.base.widgets.LoadingLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import locator.ServiceLocator2
import com.zalnotix.module.core.event.TabChangeEvent
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FrTradeRecommendBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule
import com.zalnotix.module.trade.trade.vm.TradeContentViewModel
import events.TradeDataUpdateEvent
import trade.event.DialogDismissEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.io.BigDecimalUtils
import org.greenrobot.eventbus.ThreadMode
import app.lambdas.TaskExecutor
import app.util.ViewUtils

class TradeRecFragment : BaseVBFragment<FrTradeRecommendBinding>() {

    var adapter: TradeFavRecAdapter? = null
    @JvmField
    @Autowired(name = "/user/provider")
    var userProvider: IUserProvider? = null
    private var viewModel: TradeContentViewModel? = null
    /**
     * Start index in allFavRecDataList of the next page; showPagedItems advances and wraps it, and
     * reqFavRec resets it to 0.
     */
    private var offset = 0
    private var favAddListener: OnFavAddListener? = null

    /**
     * Time in milliseconds of the last symbol subscription made by trackPriceData, used for its
     * throttle.
     */
    private var lastClickTime = 0L
    /**
     * Full result of the latest load; each tradeListLiveData emission replaces its contents.
     */
    @JvmField val allFavRecDataList = ArrayList<CategoriesMultipleItem>()
    /**
     * Items of the page currently shown; the adapter is constructed over this list in initView,
     * and showPagedItems clears and refills it.
     */
    @JvmField val favRecDataList = ArrayList<CategoriesMultipleItem>()
    /**
     * Items per page; stays 8 unless computePageSize replaces it from the height argument.
     */
    private var pageSize = 8
    /**
     * Makes the first onVisible load data and every later one only re-subscribe prices.
     */
    private var firstOnResume = true
    var showLoading = true

    override fun onVisible() {
        if (firstOnResume) {
            reqFavRec()
            firstOnResume = false;
        } else {
            trackPriceData()
        }
    }

    override fun initData() {
        arguments?.let {
            // The default height is 50dp + 82dp*8/2 + 102dp = 480dp in pixels, which
            // computePageSize turns back into 8 items; if resolving the dimens throws, a plain
            // 480dp is used instead.
            val height = try {
                it.getInt(
                    "height",
                    ViewUtils.dimenToPixelSize(R.dimen.base50dp) + ViewUtils.dimenToPixelSize(R.dimen.base82dp) * 8 / 2 + ViewUtils.dimenToPixelSize(
                        R.dimen.base102dp
                    )
                )
            } catch (e: Exception) {
                it.getInt("height", ViewUtils.dpToPx(480f))
            }
            // Decides whether the Loading state changes the loading layout; defaults to true.
            showLoading = it.getBoolean("showLoading",true)
            computePageSize(height)
        }
        BigDecimalUtils.setViewId(binding?.tvOneKeyAdd, "tradeButtonOnekeyAdd")
    }

    override fun initListener() {
        binding?.tvRecommendNext?.setOnClickListener { doRecNext() }
        adapter?.listener = object : TradeFavRecAdapter.OnTradeFavRecItemListener {
            override fun onItemClick() {

                updateSelectButton()
            }

        }
        // Tapping an item flips its checked flag, redraws only that row and re-evaluates the add
        // button.
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position) as CategoriesMultipleItem? ?: return@setOnItemClickListener
            item.isChecked = !item.isChecked
            adapter?.notifyItemChanged(position)
            updateSelectButton()
        }
        // Acts only when something on the current page is checked; it then clears every checked
        // flag on the page and disables itself through updateSelectButton.
        binding?.tvOneKeyAdd?.setOnClickListener {
            val checkedItems = favRecDataList.filter { it.isChecked }
            if (checkedItems.isEmpty()) {
                return@setOnClickListener
            }
            checkedItems.forEach {
                it.isChecked = false
            }
            adapter?.notifyDataSetChanged()
            updateSelectButton()
        }

        binding?.tradeLoadingLayout?.retryListener = LoadingLayout.OnRetryListener {
            if (allFavRecDataList.isEmpty()) {
                reqFavRec()
            } else {
                doRecNext()
            }
        }
        // Each emission replaces the cached list, leaving it empty when data is null, and shows a
        // page from the current offset, which reqFavRec has set to 0.
        viewModel?.tradeListLiveData?.observe(this) { data ->
            allFavRecDataList.clear()
            data?.let { allFavRecDataList.addAll(it.symbolList) }
            showPagedItems(allFavRecDataList)
        }
        // Reflects the request state in the loading layout
        viewModel?.tradeListLiveData?.state?.observe(this) { state ->
            when (state) {
                StateLiveData.LoadState.Loading -> {
                    if (showLoading) {
                        binding?.tradeLoadingLayout?.setStatus(LoadingLayout.ERROR)
                    }
                }
                StateLiveData.LoadState.Error -> {
                    binding?.tradeLoadingLayout?.setStatus(LoadingLayout.EMPTY)
                }
                else -> {}
            }
        }
    }


    private fun computePageSize(height: Int) {
        // Items are laid out in two columns
        try {
            // Height minus the 50dp and 102dp bands, divided by one 82dp row with integer
            // division, gives whole rows; times two gives an even page size. Example: 480dp gives
            // (480-50-102)/82 = 4 rows, so 8 items.
            pageSize = ((height - ViewUtils.dimenToPixelSize(R.dimen.base50dp)
                    - ViewUtils.dimenToPixelSize(R.dimen.base102dp)
                    ) / ViewUtils.dimenToPixelSize(R.dimen.base82dp)) * 2
        } catch (e: Exception) {
            // Same formula with dp converted directly, 152dp being 50dp + 102dp.
            pageSize = ((height-ViewUtils.dpToPx(152f))/ ViewUtils.dpToPx(82f)) * 2
        }

    }

    private fun doRecNext() {
        showPagedItems(allFavRecDataList)
    }

    private fun updateSelectButton() {
        // Enabled exactly when at least one item on the current page is checked.
        binding?.tvOneKeyAdd?.isEnabled = favRecDataList.any { it.isChecked }
    }

    private fun trackPriceData() {
        val tab = TradeDataManager.shareManager().currentTab
        // Subscribes only when f0_2.isTradeTab() is true and the manager's current tab equals
        // my_favorite, ignoring case.
        if (app.measurement.f0_2.isTradeTab()) {
            if ("my_favorite".equals(tab, true)) {
                val now = System.currentTimeMillis()
                // Throttle subscriptions to at most one per 200 ms
                if(now - lastClickTime>=200){
                    lastClickTime = now
                    // Only items carrying quotation info are subscribed; nothing is sent when none
                    // do.
                    val quotations =  favRecDataList.filter { it.mQuotationInfo!=null }
                    val symbolArr = quotations.map { it-> it.mSymbol }.toList()
                    if (symbolArr.isNotEmpty()) {
                        TaskExecutor.instance.subscribeSymbols(
                            symbolArr
                        )
                    }

                }

            }
        }
    }

    // Shows the next page of items, wrapping around to the start of the list
    fun showPagedItems(list: ArrayList<CategoriesMultipleItem>) {
        favRecDataList.clear()
        // Next stays disabled unless a non-empty page is shown below.
        binding?.tvRecommendNext?.isEnabled = false
        // A list no longer than a page is shown whole and leaves offset untouched.
        if (list.size > pageSize) {
            val end = offset + pageSize
            // The page runs past the end, so take offset to the end, then wrap and take the rest
            // from the start. Example: size 10, page 8, offset 8 gives end 16, items 8-9, last =
            // 16 - 9 - 1 = 6, items 0-5, new offset 6.
            if (end - 1 > list.size - 1) {
                for (i in offset until list.size) {
                    favRecDataList.add(list[i])
                }
                offset = 0
                val last = end - (list.size - 1) - 1
                for (i in offset until last) {
                    favRecDataList.add(list[i])
                }
                offset = last
            } else if (end - 1 == list.size - 1) {
                for (i in offset until end) {
                    favRecDataList.add(list[i])
                }
                offset = 0
            } else {
                // The page fits inside the list and offset moves to its end; for example size 10,
                // page 8 from offset 0 gives items 0-7 and offset 8.
                for (i in offset until end) {
                    favRecDataList.add(list[i])
                }
                offset = end
            }
        } else {
            favRecDataList.addAll(list)
        }
        binding?.tvOneKeyAdd?.visibility = if (favRecDataList.isEmpty()) View.GONE else View.VISIBLE
        if (favRecDataList.isEmpty()) {

            // An empty page shows status 1. Retry reloads when nothing is cached, otherwise it
            // re-pages the cached list.
            binding?.tradeLoadingLayout?.setStatus(LoadingLayout.EMPTY)
        } else {
            binding?.tradeLoadingLayout?.setStatus(LoadingLayout.SUCCESS)
            // The adapter is handed the page list itself, the same list it was built over.
            @Suppress("UNCHECKED_CAST")
            adapter?.setNewData(favRecDataList as List<MultiItemEntity>)
            binding?.tvRecommendNext?.isEnabled = true
            updateSelectButton()
            // Each newly shown page re-subscribes its symbols, subject to the 200 ms throttle.
            trackPriceData()

        }

    }

    private fun reqFavRec() {

        // A fresh load starts paging from the first item.
        offset = 0

        // The result arrives through tradeListLiveData rather than as a return value.
        viewModel?.loadTradeList(1, "", 0, TradeSortFilterRule())

    }

    override fun initView() {
        binding?.let {
            // Uses ServiceLocator2's provider when injection left userProvider null.
            @Suppress("UNCHECKED_CAST")
            adapter = TradeFavRecAdapter(favRecDataList as ArrayList<MultiItemEntity>, userProvider ?: ServiceLocator2.getInstance().userProvider)
            // Vertical scrolling is turned off, so the grid shows a fixed page and moving through
            // items is done with the Next button.
            it.recyclerView.layoutManager = object :
                GridLayoutManager(context, 2) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter?.bindToRecyclerView(it.recyclerView)
            it.tradeLoadingLayout.setStatus(LoadingLayout.SUCCESS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check keeps the fragment from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Like onTabChange below, this only re-subscribes the current page's prices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResendSpEvent(event: DialogDismissEvent?) {
        trackPriceData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChange(event: TabChangeEvent) {
        trackPriceData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[TradeContentViewModel::class.java]
    }

    fun setOnFavAddListener(normalCntFragment: OnFavAddListener) {
        favAddListener = normalCntFragment
    }

    /**
     * POSTING runs this on the thread that posted the event; data is reloaded only while the
     * fragment is visible.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun updateTradeDataEvent(event: TradeDataUpdateEvent) {
        if (isFragmentVisible()){
            reqFavRec()
        }
    }

    interface OnFavAddListener

    companion object {
        /**
         * Packs the values initData later reads; height is in pixels, since computePageSize
         * subtracts pixel sizes from it.
         */
        fun getInstance(height: Int, showLoading: Boolean) =
            TradeRecFragment().apply {
                arguments = Bundle().apply {
                    putInt("height", height)
                    putBoolean("showLoading", showLoading)
                }
            }
    }
}
