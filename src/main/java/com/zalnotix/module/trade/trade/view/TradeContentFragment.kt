/*
 * Shows one trade tab's list of symbols, loading pages through the view model and keeping the rows
 * in step with login state, sort and filter choices, and live symbol subscriptions. The tab name
 * and code come from the arguments set by getInstance. readArguments turns the code into the
 * popular and more flags, which pick the list type passed to loadTradeList (1, 4 or 3) and decide
 * whether paging is allowed. Loaded pages reach the fragment through two observers:
 * onTradeListChanged replaces or appends rows, and onTradeLoadResult ends the load-more and sets
 * the loading page. Scroll stops, tab changes, login changes and dialog dismissals all lead into
 * subscribeSymbols, and EventBus registration lasts from onCreate to onDestroy.
 */
package com.zalnotix.module.trade.trade.view

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.listeners.RecyclerScrollListener
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.event.TabChangeEvent
import com.zalnotix.module.core.manager.CommonFlagManager
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FrgTradeContentBinding
import com.zalnotix.module.trade.event.TradeListSortFilterEvent
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.trade.vm.CategoryPageItem
import com.zalnotix.module.trade.trade.model.TradeTabInfo
import com.zalnotix.module.trade.trade.vm.TradeContentViewModel
import com.zalnotix.module.trade.widgets.LiteSwitchProTipView
import com.zalnotix.module.trade.widgets.TradeClickAnimView
import app.util.ActivityStackManager
import app.util.KeyValueStore
import app.util.ViewUtils
import trade.event.Counter
import trade.event.OrderEvent
import trade.event.DialogDismissEvent
import app.lambdas.TaskExecutor
import order.OrderDirection
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smartrefresh.layout.constant.RefreshState
import locator.ServiceLocator2
import analytics.EventTracker
import events.TradeDataUpdateEvent
import util.CommonUtil
import java.util.Locale

class TradeContentFragment : TradeTabFragment<FrgTradeContentBinding>() {

    companion object {
        /**
         * Builds a fragment whose arguments carry the tab name and code under the keys that
         * readArguments and onPostCreate read back.
         */
        fun getInstance(tabName: String, tabCode: String): TradeContentFragment {
            val fragment =
                TradeContentFragment()
            val bundle = Bundle()
            bundle.putString("tab_name", tabName)
            bundle.putString("tab_code", tabCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Marked for ARouter injection under this path. initView dereferences it with !!, so it must
     * be set before the view is built; the other reads treat null as logged out.
     */
    @Autowired(name = "/user/provider")
    @JvmField
    var userProvider: IUserProvider? = null

    /**
     * Zero-based page index for the paged (type 3) request. requestData resets it to 0, and each
     * load-more adds 1.
     */
    var currentPage = 0
    var tabInfos =
        ArrayList<TradeTabInfo>()
    private var tabName = ""
    var tabCode = ""
    /**
     * True while the last request was a load-more, so onTradeListChanged appends the page instead
     * of replacing the rows. requestData and login changes clear it.
     */
    var isLoadMore = false
    //判断是否从缓存中加载
    var loadedFromCache = false

    /**
     * Set by readArguments when the tab code is "populars" in any case. Such tabs load list type 1
     * and have no paging.
     */
    var isPopular = false // 是否是热门
    var isMore = false // 是否是更多
    /**
     * Becomes true on the first scroll-state change and is never reset. Until then,
     * subscribeSymbols goes through subscribeVisibleSymbols instead of the measured visible range.
     */
    private var hasScrolled = false

    /**
     * True while the list is dragged or settling. onEmptyData and the login handler skip
     * rebuilding the rows during that time.
     */
    private var isScrolling = false

    /**
     * Reports how long the tab was shown, in whole seconds since onVisible stamped lastUpdateTime;
     * a zero stamp sends nothing. Example: shown at 10,000 ms and hidden at 75,500 ms gives 65.
     * The reported code is "popular", "more", or the lowercased matching tab code, which is empty
     * when tabInfos has no match.
     */
    override fun onInvisible() {
        if (lastUpdateTime != 0L) {
            val duration = (System.currentTimeMillis() - lastUpdateTime) / 1000
            val tabCode =
                if (isPopular) "popular" else if (isMore) "more" else findTabCode().lowercase(
                    Locale.getDefault()
                )
            EventTracker.trackViewTradeList(duration,tabCode)
        }
    }

    /**
     * Reapplies the layout manager from the current flag. When nobody is logged in, it strips
     * order data from the items and from the shared manager so no orders stay on screen. The
     * adapter is given the list again only if some item actually had orders.
     */
    override fun onVisible() {
        applyLayoutManager(
            binding?.recyclerView,
            CommonFlagManager.isTradeItemFlagSet()
        )

        adapter?.let { adapter ->
            if (items.isNotEmpty()) {
                if (userProvider == null || userProvider?.isLoggedIn() == false) {
                    var needReset = false
                    items.forEach { item ->
                        if (!item.isOrderListNullOrEmpty()) {
                            item.clearOrder()
                            needReset = true
                        }
                    }
                    if (needReset) {
                        adapter.setNewData(items)
                    }
                    TradeDataManager.shareManager().clearOrders()
                }
            }
        }

        // A missing provider counts as logged out for the list view.
        binding?.recyclerView?.login = userProvider?.isLoggedIn() ?: false

        if (items.isNotEmpty()) {
            subscribeSymbols()
        }
        // onInvisible reads this stamp to compute the viewing time.
        lastUpdateTime = System.currentTimeMillis()
    }

    private var loadCount = 0


    /**
     * Runs only on recreation. It restores the paging state and takes the rows cached under the
     * tab name by onSaveInstanceState, then sets loadedFromCache. A missing or empty cache entry
     * leaves the items untouched. The as? cast checks only that the entry is a List, not the
     * element type.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val bundle: Bundle? = arguments
            if (bundle != null) {
                isLoadMore = savedInstanceState.getBoolean("is_load_more")
                currentPage = savedInstanceState.getInt("current_page")
                tabName = bundle.getString("tab_name","")
                val itemData =
                    TradeDataManager.shareManager().cachedMap[tabName] as? List<CategoriesMultipleItem>
                itemData?.let {
                    if (it.isNotEmpty()) {
                        items.clear()
                        items.addAll(it)
                        loadedFromCache = true
                    }
                }
            }
        }
    }

    /**
     * Inflates the footer once and keeps it in extraView, so repeated calls after each page do not
     * stack footers. Nothing happens before the adapter exists.
     */
    fun addSafeFooter() {
        adapter?.let {
            if (extraView == null) {
                extraView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_trade_safe_foot, binding?.recyclerView, false)
                it.addFooterView(extraView)
            }
        }
    }

    /**
     * Rebuilds the rows from collectOrderItems. It runs 100 ms after each adapter change (see
     * initView). It returns early while scrolling, while the refresh layout is refreshing, loading
     * or absent, and when there are no rows.
     */
    override fun onEmptyData() {
        if (isScrolling || isRefreshingOrLoading() || items.isNullOrEmpty()) {
            return
        }
        val newList =
            collectOrderItems()
        items = newList
        adapter?.setNewData(newList)
    }

    /**
     * Missing arguments leave the previous values in place. The flags compare without case, so
     * "POPULARS" and "More" also count.
     */
    private fun readArguments() {
        val bundle = arguments ?: return
        tabName = bundle.getString("tab_name", "") ?: ""
        tabCode = bundle.getString("tab_code", "") ?: ""
        isPopular = "populars".equals(tabCode, true)
        isMore = "more".equals(tabCode, true)
    }

    /**
     * Returns tabInfos' own spelling of tabCode, matched without case and never matching
     * "populars". The result is empty when no tab matches. Example: tabCode "fx" with a stored tab
     * "FX" gives "FX".
     */
    fun findTabCode(): String =
        tabInfos.firstOrNull {
            it.tabCode.equals(tabCode, true) && !it.tabCode.equals(
                "populars",
                true
            )
        }?.tabCode
            ?: ""

    /**
     * A null state, meaning there is no binding or refresh layout, also counts as busy, so callers
     * skip their work before the view exists.
     */
    private fun isRefreshingOrLoading() =
        binding?.smartRl?.state == RefreshState.Refreshing || binding?.smartRl?.state == RefreshState.Loading || binding?.smartRl?.state == null

    /**
     * Always starts again from page 0, so the result replaces the rows. The paged code prefers the
     * tabInfos match and falls back to the argument's code. Popular and more tabs ask for types 1
     * and 4 with an empty code and page 0; other tabs ask for type 3 with their code and page. The
     * current sortFilterRule goes with every request.
     */
    fun requestData() {
        isLoadMore = false
        currentPage = 0

        // 使用 TabInfo 获取正确的 tabCode
        var actualTabCode = findTabCode()
        if (TextUtils.isEmpty(actualTabCode)) {
            // Rereading the arguments also refreshes isPopular and isMore before the branch below.
            readArguments()
            actualTabCode = tabCode
        }

        if (isPopular) {
            contentViewModel?.loadTradeList(
                1,
                "",
                0,
                sortFilterRule
            )
        } else if (isMore) {
            contentViewModel?.loadTradeList(
                4,
                "",
                0,
                sortFilterRule
            )
        } else {
            contentViewModel?.loadTradeList(
                3,
                actualTabCode,
                currentPage,
                sortFilterRule
            )
        }
    }

    /**
     * The isRegistered check matters because EventBus throws when the same subscriber registers
     * twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Saves the paging state only when there are rows. The rows go into the shared manager's
     * cachedMap under tabName rather than into the bundle, and onPostCreate reads both back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (items.isNotEmpty()) {
            outState.putInt("current_page", currentPage)
            outState.putBoolean("is_load_more", isLoadMore)
            TradeDataManager.shareManager().cachedMap.put(tabName, items)
        }
    }

    /**
     * Checks the saved sort and filter rule against the choices the data manager currently offers,
     * and clears any stale filter before the first request. For FX, a currency is kept if it is
     * empty or matches a known pair without case, so an empty pair list clears it. Codes
     * containing SHARE have their market and industry checked the same way. A cleared rule is
     * written back to the key store, and the filter icon is retinted.
     */
    override fun initData() {
        sortFilterRule = CommonUtil.getSortFilter(tabCode)
        if (tabCode.equals("FX", true)) {
            var hasValue = false
            val currencyList = TradeDataManager.shareManager().fxCurrencyPairs
            for (currency in currencyList) {
                if (sortFilterRule.filterCurrency.isEmpty() ||
                    currency.equals(sortFilterRule.filterCurrency, ignoreCase = true)
                ) {
                    hasValue = true
                    break
                }
            }
            if (!hasValue) {
                sortFilterRule.filterCurrency = ""
                KeyValueStore.putObject(sortFilterRule, CommonUtil.sortFilterKey(tabCode))
                sortFilterView?.updateFilterTint()
            }
        } else if (tabCode.contains("SHARE", true)) {
            var marketEnable = false
            // A null pair list leaves marketEnable false, so the market filter is cleared.
            TradeDataManager.shareManager().getShareKeyPairs()?.let {
                for (share in it) {
                    if (sortFilterRule.filterMarket.isEmpty() ||
                        share.code.equals(sortFilterRule.filterMarket, ignoreCase = true)
                    ) {
                        marketEnable = true
                        break
                    }
                }
            }
            var industryEnable = false
            // Industries are looked up for the saved market before that market may be cleared
            // below.
            TradeDataManager.shareManager()
                .getIndustries(sortFilterRule.filterMarket)?.let {
                    for (industry in it) {
                        if (sortFilterRule.filterIndustry.isEmpty() ||
                            industry.code.equals(sortFilterRule.filterIndustry, ignoreCase = true)
                        ) {
                            industryEnable = true
                            break
                        }
                    }
                }
            if (!marketEnable) {
                sortFilterRule.filterMarket = ""
            }
            if (!industryEnable) {
                sortFilterRule.filterIndustry = ""
            }
            // One write covers either clear or both.
            if (!marketEnable || !industryEnable) {
                KeyValueStore.putObject(sortFilterRule, CommonUtil.sortFilterKey(tabCode))
                sortFilterView?.updateFilterTint()
            }
        }
        requestData()
    }

    /**
     * Undoes onCreate's registration so the bus stops holding this fragment after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        scrollListener?.let {
            binding?.recyclerView?.removeOnScrollListener(it)
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Pull-to-refresh is off. Load-more is on, but only when the content fills the screen.
     */
    override fun initListener() {
        super.initListener()
        binding?.tradeLoadingLayout?.let {
            it.retryListener = TradeContentRetryListener(this)
            it.onReloadListener = LoadingLayout.OnReloadListener {
                requestData()
            }
        }

        binding?.smartRl?.apply {
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setEnableLoadMoreWhenContentNotFull(false)
        }
        // Popular and more tabs have a single page, so load-more is marked as finished at once.
        if (isPopular || isMore) {
            binding?.smartRl?.finishLoadMoreWithNoMoreData()
        } else {
            // Each pull asks for the next type-3 page with the current rule, and isLoadMore makes
            // the result append. Example: after page 0, the first pull sends page 1.
            binding?.smartRl?.setOnLoadMoreListener { _ ->
                currentPage += 1
                isLoadMore = true
                contentViewModel?.loadTradeList(
                    3,
                    findTabCode().ifEmpty { tabCode },
                    currentPage,
                    sortFilterRule
                )
            }
        }
        contentViewModel?.apply {
            // Both observers follow this fragment's lifecycle, not the view's.
            tradeListLiveData?.observe(this@TradeContentFragment, this@TradeContentFragment::onTradeListChanged)
            tradeListLiveData?.state?.observe(this@TradeContentFragment, this@TradeContentFragment::onTradeLoadResult)
        }
        // Each stop of the list subscribes the rows now on screen. hasScrolled switches
        // subscribeSymbols to the measured range.
        scrollListener = object : RecyclerScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hasScrolled = true
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    subscribeSymbols()
                }
            }
        }
        // The listener is kept in scrollListener so onDestroy can remove it.
        binding?.recyclerView?.addOnScrollListener(scrollListener!!)
    }

    private fun onTradeListChanged(data: Any?) {
        // The view model's page holds the rows (symbolList); any other value is ignored. A
        // load-more page follows the rows shown; any other load replaces them.
        val list = (data as? CategoryPageItem)?.symbolList ?: return
        items = if (isLoadMore) (items + list).toMutableList() else list.toMutableList()
        // The footer is added with the first page, and addSafeFooter does nothing on later pages.
        adapter?.setNewData(items)
        addSafeFooter()
    }

    private fun onTradeLoadResult(state: Any?) {
        // A finished request ends the load-more and takes down the loading page that a sort or a
        // retry put up: the rows (or the empty page) on success, the retry page on an error.
        when (state) {
            StateLiveData.LoadState.Success -> {
                binding?.smartRl?.finishLoadMore(true)
                binding?.tradeLoadingLayout?.status = if (items.isEmpty()) LoadingLayout.EMPTY else LoadingLayout.SUCCESS
            }
            StateLiveData.LoadState.Error -> {
                binding?.smartRl?.finishLoadMore(false)
                binding?.tradeLoadingLayout?.status = LoadingLayout.ERROR
            }
            else -> {}
        }
        // Runs for every state, including those that are neither success nor error.
        adjustFooterHeight()
    }

    /**
     * Reads the arguments and the tab list first, because the more flag and findTabCode depend on
     * them.
     */
    override fun initView() {
        super.initView()
        readArguments()
        tabInfos =
            TradeDataManager.shareManager().getTabs()

        // A more tab gets one tip view laid over the content, and the list is blurred. The tag
        // lookup keeps repeated calls from adding a second tip, and nothing is added once the
        // activity is no longer alive.
        if (isMore) {
            activity?.takeIf { ActivityStackManager.isActivityAlive(it) }?.let { safeActivity ->
            binding?.let { binding ->
                val contentLayout = binding.contentLayout

                // 检查是否已经添加过，避免重复添加
                val existingView = contentLayout.findViewWithTag<View>("switchView")
                if (existingView == null) {
                    // 使用 ConstraintLayout.LayoutParams
                    val layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )

                    val liteSwitchProTipView = LiteSwitchProTipView(safeActivity)
                    liteSwitchProTipView.tag = "switchView" // 设置 tag 用于识别

                    // 添加到布局
                    contentLayout.addView(liteSwitchProTipView, layoutParams)

                    ViewUtils.setBlurEffect(binding.recyclerView, 20f, 20f)

                }
            }
            }
        }


        binding?.let { binding ->
            val multiStateView = binding.tradeLoadingLayout
            val recyclerView = binding.recyclerView
            // The adapter is built on the items list. userProvider!! throws if injection has not
            // filled it.
            adapter =
                MultipleItemQuick2Adapter(items, userProvider!!)
            applyLayoutManager(
                recyclerView,
                CommonFlagManager.isTradeItemFlagSet()
            )
            adapter?.bindToRecyclerView(recyclerView)
            recyclerView.tabIndex = 1


            // 配置空状态
            multiStateView.setEmptyText(getString(R.string.loading_empty_no_data))
            val ret_btn_msg = getString(R.string.all_retry)
            multiStateView.setRetryText(ret_btn_msg)

            // 监听数据变化
            adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    // Each data change schedules onEmptyData 100 ms later on this thread's looper,
                    // so it sees the scroll and refresh state after they settle.
                    Handler().postDelayed({ onEmptyData() }, 100)
                }
            })
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the fragment, so it outlives view recreation. Calls made
        // before this line go through the null-safe reference and do nothing.
        contentViewModel =
            ViewModelProvider(this).get(TradeContentViewModel::class.java)
    }

    /**
     * On popular tabs with trade item flag 0, the guide animation stops while the fragment is
     * paused; onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        if (isPopular) {
            if (CommonFlagManager.getTradeItemFlag() == 0) {
                setClickAnimVisible(false)
            }
        }
    }

    /**
     * Shows the guide again unless it was closed before. Once it has been closed, any leftover
     * view is removed, and removeClickAnimView records the close again.
     */
    override fun onResume() {
        super.onResume()
        if (isPopular) {
            if (CommonFlagManager.getTradeItemFlag() == 0) {
                // 引导动画未被关闭时显示，否则移除
                if (!KeyValueStore.getBooleanFlag("click_anim_closed", false)) {
                    setClickAnimVisible(true)
                    return
                }
                removeClickAnimView()
            }
        }
    }

    /**
     * Redraws the rows for the chosen count and scrolls to the top once done. The guide animation
     * shows only when the count is 0.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun switchTradeModelEvent(event: Counter) {
        refreshItems(binding?.recyclerView, event.count) {
            binding?.recyclerView?.scrollToPosition(0)
        }
        setClickAnimVisible(event.count == 0)
    }

    /**
     * Removes the tagged guide view and stores the close so onResume does not show it again. When
     * there is no such view, nothing is stored.
     */
    fun removeClickAnimView() {
        binding?.let { binding ->
            val contentLayout = binding.contentLayout
            val animView = contentLayout.findViewWithTag<TradeClickAnimView>("animView")
            if (animView != null) {
                contentLayout.removeView(animView)
                KeyValueStore.putBoolean("click_anim_closed", true, false)
            }
        }
    }

    /**
     * Plays or cancels the animation together with the visibility change. Without a tagged view,
     * nothing happens.
     */
    private fun setClickAnimVisible(visible: Boolean) {
        binding?.let { binding ->
            val animView = binding.contentLayout.findViewWithTag<TradeClickAnimView>("animView")
            animView?.let {
                val viewBinding = it.binding
                if (visible) {
                    viewBinding?.animView?.playAnimation()
                } else {
                    viewBinding?.animView?.cancelAnimation()
                }
                it.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * On logout the shared orders are cleared. Popular tabs reload their list. Other tabs rebuild
     * the rows when idle and not empty: type-2 rows are dropped, and each remaining row is
     * followed by its buy row and then its sell row from the manager, if those exist. Example: [A,
     * A-buy, B] becomes [A, A-buy', A-sell', B] when A has both rows and B has none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
        // Reads the login state from ServiceLocator2 rather than from the injected provider.
        if (!(ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
            TradeDataManager.shareManager().clearOrders()
        }
        isLoadMore = false
        // 只有热门列表登录成功 再次 请求列表数据
        if (isPopular) {
            requestData()
            return
        }
        if (!isScrolling && !isRefreshingOrLoading() && !items.isNullOrEmpty()) {
            val currentData = items
            val newList = mutableListOf<CategoriesMultipleItem>()
            currentData.forEach {
                if (it.getItemType() != 2) {
                    newList.add(it)
                    val orders_buy =
                        TradeDataManager.shareManager().buildCategoryItem(
                            it.mSymbol,
                            OrderDirection.BUY
                        )
                    if (orders_buy != null) {
                        newList.add(orders_buy)
                    }
                    val orders_sell =
                        TradeDataManager.shareManager().buildCategoryItem(
                            it.mSymbol,
                            OrderDirection.SELL
                        )
                    if (orders_sell != null) {
                        newList.add(orders_sell)
                    }
                }
            }
            items = newList
            adapter?.setNewData(newList)
        }
        subscribeSymbols()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResendSpEvent(event: DialogDismissEvent) {
        subscribeSymbols()
    }

    /**
     * Synchronized, so order events are applied one at a time on this instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Synchronized
    fun pushOrder(order: OrderEvent) {
        onOrderEvent(order)
    }

    /**
     * Only the visible tab reloads page 0; hidden tabs keep their rows until they are shown.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun updateTradeDataEvent(
        event: TradeDataUpdateEvent
    ) {
        // 仅在可见页面请求
        if (isFragmentVisible()) {
            requestData()
        }
    }

    /**
     * Subscribes whatever collectSymbols picks from the rows, and only for a named tab. An empty
     * result sends nothing.
     */
    fun subscribeVisibleSymbols() {
        if (items.isNullOrEmpty()) {
            return
        }
        if (tabName.isEmpty()) {
            return
        }
        val realAppearSymbols = collectSymbols(this, items)
        val realAppearSymbolsList = ArrayList(realAppearSymbols)
        if (realAppearSymbolsList.isNotEmpty()) {
            TaskExecutor.instance.subscribeSymbols(realAppearSymbolsList)
        }
    }

    /**
     * Subscribes only when isTradeTab() holds and this fragment's non-empty code equals the
     * manager's active tab code, compared without case. The visible range is measured first. Once
     * the user has scrolled, the symbols come from the rows in that range.
     */
    fun subscribeSymbols() {

        val symbol = TradeDataManager.shareManager().activeTabCode

        //只有当前交易对位于二级分类，并且该二级分类是当前Fragment所在分类时 才进行订阅操作
        if (!app.measurement.f0_2.isTradeTab() || "".equals(tabCode) || !tabCode.equals(symbol, true)) {
            return
        }
        updateVisibleRange(binding?.recyclerView)
        if (items.isNullOrEmpty() || !this.hasScrolled) {
            subscribeVisibleSymbols()
            return
        }
        val realAppearSymbols = collectSymbolsInRange(items, firstVisiblePosition, lastVisiblePosition)
        val realAppearSymbolsList = ArrayList(realAppearSymbols)
        if (realAppearSymbolsList.isNotEmpty()) {
            TaskExecutor.instance.subscribeSymbols(realAppearSymbolsList)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onTabChange(tabChangeEvent: TabChangeEvent) {
        subscribeSymbols()
    }

    /**
     * Only the tab whose code matches, compared without case, reacts, and a null rule is ignored.
     * The loading page stays up until onTradeLoadResult replaces it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTradeSortEvent(event: TradeListSortFilterEvent) {
        if (!event.tabCode.equals(tabCode, true)) {
            return
        }
        this.sortFilterRule = event.sortFilterRule ?: return
        binding?.tradeLoadingLayout?.status = LoadingLayout.LOADING
        // Clears the no-more-data mark so paging works again for the new order.
        binding?.smartRl?.setNoMoreData(false)
        requestData()
    }


    /**
     * Sets the footer to the fixed base180dp height. When rows exist, the change is posted until
     * after layout. The footer must already be added, and the cast requires its params to be
     * LinearLayout.LayoutParams.
     */
    private fun adjustFooterHeight() {
        val currentBinding = binding ?: return
        adapter?.let { safeAdapter ->
            extraView?.let { footer ->
                if (safeAdapter.footerLayoutCount < 1) return
                val paddingInPx = ViewUtils.dimenToPixelSize(R.dimen.base180dp)
                if (items.isNullOrEmpty()) {
                    val params = footer.layoutParams as LinearLayout.LayoutParams
                    params.height =
                        paddingInPx
                    footer.layoutParams = params
                } else {
                    currentBinding.recyclerView.post {
                        // 使用固定高度
                        val params = footer.layoutParams as LinearLayout.LayoutParams
                        params.height = paddingInPx
                        footer.layoutParams = params
                    }
                }
            }
        }
    }

}
