/*
 * Shows the user's favorite trading symbols in a RecyclerView and switches between a filled list
 * with a recommendation strip and an empty state that gives a recommendation area the rest of the
 * screen. The flow runs from onVisible to onFavoriteStateChanged, then to showFavoriteList or
 * showEmptyFavorites, and on to loadFavoriteData, which asks the view model to load. LiveData
 * observers set up in initListener then pass results to applyListData, which fills the adapter,
 * sets the footer and tip views and subscribes symbols through TaskExecutor. EventBus handlers,
 * registered in onCreate and removed in onDestroy, reload or resubscribe when login, sort or
 * filter, data, order or tab events arrive. The methods share state through items, expandedKeys,
 * sortFilterRule, hasFavorites and hasScrolled.
 */
package com.zalnotix.module.trade.trade.view

import util.CommonUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.lambdas.TaskExecutor
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.listeners.RecyclerScrollListener
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.app.main.view.MainActivity
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.event.TabChangeEvent
import com.zalnotix.module.core.manager.CommonFlagManager
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FrTradeFavoriteBinding
import com.zalnotix.module.trade.event.FavChangeEvent
import com.zalnotix.module.trade.event.TradeListSortFilterEvent
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.trade.vm.CategoryPageItem
import com.zalnotix.module.trade.trade.vm.TradeContentViewModel
import trade.event.Counter
import trade.event.DialogDismissEvent
import trade.event.OrderEvent
import analytics.EventTracker
import app.util.KeyValueStore
import app.util.LanguageUtils
import app.util.PackageUtils
import app.util.ViewUtils
import org.greenrobot.eventbus.ThreadMode
import com.zalnotix.module.base.BaseApplication
import app.locale.Language
import events.TradeDataUpdateEvent

class TradeFavoriteFragment : TradeTabFragment<FrTradeFavoriteBinding>() {

    /**
     * Reports how long the list was on screen, in whole seconds: 5,900 ms since lastUpdateTime
     * gives 5. It reports nothing until onVisible has set lastUpdateTime.
     */
    override fun onInvisible() {
        if (lastUpdateTime != 0L) {
            val duration = (System.currentTimeMillis() - lastUpdateTime) / 1000
            EventTracker.trackViewTradeList(duration, "favorite")
        }
    }

    //滑动过标识
    private var hasScrolled: Boolean = false
    /**
     * Kept in sync from TradeDataManager and from the recommendation view; updateTradeDataEvent
     * and the migration guide check read it.
     */
    private var hasFavorites = false
    private var recFragment: TradeRecFragment? = null
    private var pendingCount = 0
    private var hasPendingLoad = false
    private var isFirstLoad = true
    //展开订单的条目 key：symbol_方向
    private val expandedKeys = ArrayList<String>()

    @JvmField
    @Autowired(name = "/user/provider")
    var userProvider: IUserProvider? = null

    companion object {

        fun getInstance(): TradeFavoriteFragment {
            return TradeFavoriteFragment()
        }

        /**
         * True only when the active tab code equals "my_favorite", ignoring case, and the other
         * check in the expression also passes.
         */
        fun isFavoriteTabActive(): Boolean {
            return TradeDataManager.shareManager().activeTabCode.run {
                app.measurement.f0_2.isTradeTab() && "my_favorite".equals(this, true)
            }
        }

    }

    override fun onVisible() {
        // Runs on every show, so it re-reads the layout flag and login state that may have changed
        // while the tab was hidden.
        applyLayoutManager(binding?.rvFavorite, CommonFlagManager.isTradeItemFlagSet())
        binding?.rvFavorite?.login = userProvider?.isLoggedIn() == true
        // This also counts a null userProvider as logged out.
        if(userProvider?.isLoggedIn!=true){
            //未登录
            TradeDataManager.shareManager().clearOrders()
        }
        hasFavorites = TradeDataManager.hasFavoriteSymbols()
        // The favorite count decides which branch runs next: the list or the empty view with its
        // recommendations.
        onFavoriteStateChanged(hasFavorites)
        lastUpdateTime = System.currentTimeMillis()

    }

    private var migrationGuideChecked = false
    /**
     * Rebuilds the header on every applyListData call, but the migration guide block below runs at
     * most once per fragment instance because of migrationGuideChecked.
     */
    override fun initHeaderView(adapter: MultipleItemQuick2Adapter?,view: RecyclerView?,tabCode: String?) {
        super.initHeaderView(adapter, view, "my_favorite")

        //仅针对已登陆用户展示我的自选新手引导
        if (!migrationGuideChecked) {
            migrationGuideChecked = true

            //是否展示我的自选新手引导 登陆用户  有我的自选产品已切换页面后展示
          if (userProvider != null) {
              // isEn is true when the saved language is Arabic or when there is no context, and a
              // true value skips the guide below.
              val isEn = context?.let {
                  ( LanguageUtils .getSavedLanguage(it) == Language.Arabic.index)
              } ?: true
                val migrationGuideShowed = KeyValueStore.getBooleanFlag(
                    "fav_migration_guide",false
                )
                val isFirstInstall = PackageUtils.isFirstInstall()
                //首次安装独立展示引导
                if (isFirstInstall) {
                    // On a first install the guide is marked as shown, so later checks never fire
                    // it for this install.
                    KeyValueStore.putBoolean("fav_migration_guide", true, false)
                }

                //非阿拉伯语展示， 已展示隐藏 需要登陆并有自选后展示
                if (!isEn && !migrationGuideShowed && !isFirstInstall &&   userProvider!!.isLoggedIn  && hasFavorites) {
                    // The guide tracking event fires one second later on the scroll view and is
                    // not repeated.
                    binding?.scrollView?.postDelayed({
                        EventTracker.trackDataReviewSimple("mt_favorite","dialog_launch")
                    }, 1000)
                }
            }
        }
    }

    override fun onEmptyData() {
        // Fills the list from collectOrderItems, using their count as the page size, and passes
        // false so no symbol subscription starts.
        val items = collectOrderItems()
        applyListData(CategoryPageItem(items,  items.size),false)
    }

    override fun initListener() {
        super.initListener()

        binding?.apply {
            loadingLayout.retryListener = LoadingLayout.OnRetryListener {
                // Calls the handler directly with a count of 1 instead of posting through the bus.
                switchTradeModelEvent(Counter().also { it.count = 1 })
            }
            loadingLayout.onActionClickListener = LoadingLayout.OnEmptyActionListener {
                val activity = activity
                if (activity is MainActivity) {
                    // The empty-state button switches to tab 1, but only when the host is
                    // MainActivity.
                    activity.selectTab(1)
                }
            }
        }
        //添加数据框监听
        contentViewModel?.tradeListLiveData?.let { liveData ->
            liveData.observe(this) {
                // Favorites-only results arrive here; auto-refresh is on so that subscriptions
                // follow the new rows.
                applyListData(it, true)
            }
        }
        // An error shows the empty status, not a separate error screen.
        contentViewModel?.tradeListLiveData?.let { liveData ->
            liveData.state.observe(this) { state ->
                when (state) {
                    StateLiveData.LoadState.Loading -> {
                        binding?.loadingLayout?.status = LoadingLayout.LOADING
                    }
                    StateLiveData.LoadState.Error -> {
                        binding?.loadingLayout?.status = LoadingLayout.EMPTY
                    }
                    else -> {}
                }
            }
        }
        //添加推荐框
        if (binding != null && KeyValueStore.getBooleanFlag("never_recommend", false)) {
            //不使用推荐
        } else {
            //使用推荐
            contentViewModel?.tradeListPairs?.run {
                // Each pair carries favorites first and popular symbols second.
                observe(this@TradeFavoriteFragment) {
                    applyRecListData(it.first, it.second, true)
                }
                state.observe(this@TradeFavoriteFragment) { state ->
                    when (state) {
                        StateLiveData.LoadState.Loading -> {
                            binding?.loadingLayout?.status = LoadingLayout.LOADING
                        }
                        StateLiveData.LoadState.Error -> {
                            binding?.loadingLayout?.status = LoadingLayout.EMPTY
                        }
                        else -> {}
                    }
                }
            }
            //页面推荐add各种交互  关闭 添加 推荐更新
            binding?.includeRecommend?.setOnFewFavAddListener (object : FewFavoriteRecView.FewFavListener {
                // The recommendation view reports whether favorites now exist, and the list
                // reloads to match.
                override fun onVisibilityChanged(visible: Boolean) {
                    this@TradeFavoriteFragment.hasFavorites = visible
                    //添加自选回调
                    loadFavoriteData()
                }

                // Uses the same rule as the end of applyListData: with no visible range recorded,
                // subscribe to everything shown; otherwise subscribe only to the visible range.
                override fun onRecommendChanged() {
                    //如果已滑动过，则展示当前区域
                    if (firstVisiblePosition == 0 && lastVisiblePosition == 0) {
                        //未滑动过，只展示推荐内容
                        submitShowingSymbols()
                    } else {
                        //已滑动过，展示当前区域
                        subscribeVisibleSymbols()
                    }

                }

                // After the recommendations close, the plain safety tip shows only when there are
                // rows, and safeTipView takes the opposite state.
                override fun onClose() {
                    binding?.run {
                        safeTip.isVisible = !items.isEmpty()
                        safeTipWithRec.isVisible = false
                        val showSafeTip = safeTip.isVisible
                        safeTipView?.isVisible = !showSafeTip

                    }
                }
            })
        }
        //监听滑动 重新订阅
        scrollListener = object : RecyclerScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any change in scroll state marks the list as scrolled, which lets
                // subscribeVisibleSymbols narrow the subscription to the visible range.
                hasScrolled = true
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    subscribeVisibleSymbols()
                }
            }
        }
       binding?.rvFavorite?.addOnScrollListener(scrollListener!!)

    }

    override fun initData() {
    }
    /** 更新列表高度适配推荐列表  */
    private fun computeListHeight(): Int {
        //新手引导高度 (TradeMarketFragment keeps no guide height in this version)
        val guideHeight = 0
        // Takes the screen's long side, subtracts the status bar and five fixed bars
        // (44+8+32+50+30 = 164dp), then subtracts guideHeight, which is 0. Example: a 2400px
        // screen with a 72px status bar at density 3 gives 2400 - 72 - 492 = 1836.
        return try {
            //屏幕高度
            var screenHeight: Int = ViewUtils.getScreenLongSide()
            //app实际显示高度去除状态栏高度
            val resources = BaseApplication.instance.resources
            var resourceId: Int =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight: Int =
                if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
            screenHeight -= statusBarHeight
            //减去固定区域高度
            screenHeight -= ViewUtils.dimenToPixelSize(R.dimen.base44dp)
            screenHeight -= ViewUtils.dimenToPixelSize(R.dimen.base8dp)
            screenHeight -= ViewUtils.dimenToPixelSize(R.dimen.base32dp)
            screenHeight -= ViewUtils.dimenToPixelSize(R.dimen.base50dp)
            screenHeight -= ViewUtils.dimenToPixelSize(R.dimen.base30dp)

            // The catch path below subtracts the same 164dp as one value through dpToPx, so both
            // paths give the same height.
            screenHeight - guideHeight
        } catch (e: Exception) {
            //屏幕高度
            var screenHeight: Int = ViewUtils.getScreenLongSide()
            //app实际显示高度去除状态栏高度
            val resources = BaseApplication.instance.resources
            var resourceId: Int =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight: Int =
                if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
            screenHeight -= statusBarHeight
            //减去固定区域高度
            screenHeight -= ViewUtils.dpToPx(164f)
            //新手引导高度
            return  screenHeight  - guideHeight
        }
    }

    override fun initView() {
        super.initView()

        binding?.apply {
            // The adapter is built on the shared items list that applyListData later replaces.
            adapter = MultipleItemQuick2Adapter(items,userProvider!!)
            applyLayoutManager(rvFavorite, CommonFlagManager.isTradeItemFlagSet())
            adapter?.bindToRecyclerView(rvFavorite)
            rvFavorite.tabIndex = 1
            loadingLayout.setEmptyText(getString(R.string.loading_msg_no_select))
            val txtAddFavoriteToast = getString(R.string.txt_add_favorite_symbol)
            loadingLayout.emptyButton.text = txtAddFavoriteToast

            // Seeds the flag before the first onVisible refreshes it.
            hasFavorites = TradeDataManager.hasFavoriteSymbols()
        }
    }


    private fun addFavoriteFooter() {
        adapter?.apply {
            // The footer is inflated only once; the null check stops repeated applyListData calls
            // from stacking footers.
            if (extraView == null) {
                extraView = LayoutInflater.from(this@TradeFavoriteFragment.context).inflate(R.layout.layout_add_favorite_foot,binding?.rvFavorite,false)
                extraView?.setOnClickListener(View.OnClickListener {
                    activity?.let {
                        if(it is MainActivity){
                            it.selectTab(1)
                        }
                    }
                })
                addFooterView(extraView)
            }
        }
    }


    /**
     * Posts the change with 0 as the first argument. Exceptions are swallowed, so a failure while
     * switching views or tracking leaves the screen as it was instead of crashing.
     */
    private fun onFavoriteStateChanged(hasFavorites: Boolean) {
        try {
            FavChangeEvent.post(0, hasFavorites)
            if (hasFavorites) {
                EventTracker.trackDataReviewSimple("mt_favorite","hasFav")
                showFavoriteList()
            } else {
                EventTracker.trackDataReviewSimple("mt_favorite","noFav")
                showEmptyFavorites()
            }
        } catch (ignored: Exception) {
        }

    }

    /**
     * The favorites go to the list; the populars feed the recommendation view, which leaves out
     * symbols already among the favorites.
     */
    private fun applyRecListData(favorites: CategoryPageItem?, populars: CategoryPageItem?, enableAutoRefresh: Boolean) {
        // The recommendation view gets favorite symbol names and popular items, and leaves out
        // symbols that are already favorites.
        binding?.includeRecommend?.bindData(
            favorites?.symbolList?.map { it.mSymbol } ?: emptyList(),
            populars?.symbolList ?: emptyList()
        )
        applyListData(favorites, enableAutoRefresh)
    }

    fun applyListData(pageItem: CategoryPageItem?, enableAutoRefresh: Boolean) {

        adapter?.apply {
            // A reload replaces the rows, so the expanded state is restored from expandedKeys,
            // which showFavoriteList filled before loading.
            items = pageItem?.symbolList ?: arrayListOf()
            for (item in items) {
                val ruleKey: String = item.mSymbol + "_" + item.mOrderDirection
                if (expandedKeys.isNotEmpty() && expandedKeys.contains(ruleKey)) {
                    item.mIsOrdersExpand = true
                }
            }
            val count = items.size
            setNewData(items)
            initHeaderView(adapter, binding?.rvFavorite, "my_favorite" )

            //更新底边状态 展示或者隐藏
            val item = binding
            if (item != null) {
                val includeRecommend = item.includeRecommend
                val safeTipWithRec = item.safeTipWithRec
                val safeTip = item.safeTip
                //页面自选推荐可见
                val isRecommendVisible = includeRecommend.isVisible
                // With the favorites filter on, the loading layout is forced to SUCCESS even when
                // empty, and the empty-state flag passed on is true. Without it, status is 1 for
                // no rows and 0 otherwise.
                if (sortFilterRule.isFavFiltered()) {
                    //筛选出只看自选币种
                    if (items.isEmpty()) {
                        safeTip.isVisible = false
                        safeTipWithRec.isVisible = isRecommendVisible
                    } else {
                        // The footer is added only when rows exist, and the tips then switch on
                        // whether the recommendation view is visible.
                        addFavoriteFooter()
                        safeTip.isVisible = !isRecommendVisible
                        safeTipWithRec.isVisible = isRecommendVisible
                    }
                    //筛选自选入口
                    item.loadingLayout.status = LoadingLayout.SUCCESS
                    setEmptyState(true,item?.rvFavorite)
                    safeTipView?.isVisible = !isRecommendVisible
                } else {
                    if (items.isEmpty()) {
                        //默认自选入口
                        //安全保障空内容
                        safeTip.isVisible = false
                        //推荐关闭
                        safeTipWithRec.isVisible = false
                    } else {
                        addFavoriteFooter()
                        //安全保障
                        safeTip.isVisible = !isRecommendVisible
                        //推荐按钮
                        safeTipWithRec.isVisible = isRecommendVisible
                    }
                    //内容
                    item.loadingLayout.status = if(items.isEmpty()) 1 else 0
                    setEmptyState(false,binding?.rvFavorite)
                }
            }

            // When both visible positions are 0, no range has been recorded, so every row and
            // recommendation is subscribed; otherwise only the visible range is.
            if (enableAutoRefresh) {
                //如果已滑动过，则展示当前区域
                if (firstVisiblePosition == 0 && lastVisiblePosition == 0) {
                    //未滑动过，只展示推荐内容
                    submitShowingSymbols()
                } else {
                    //已滑动过，展示当前区域
                    subscribeVisibleSymbols()
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard matters because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the scroll listener added in initListener before the fragment goes away.
        scrollListener?.apply {
            binding?.rvFavorite?.removeOnScrollListener(this)
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
        //登陆态改变，收藏夹需要重置{开启重读}
        if (isResumed) {
            // Only a resumed fragment reloads here; in any other state the change is left for the
            // next time the tab becomes visible.
            onVisible()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResendSpEvent(event: DialogDismissEvent) {
        //重新订阅
        subscribeVisibleSymbols()
    }

    /**
     * POSTING runs on the poster's thread, not on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onTabChange(event: TabChangeEvent) {
        subscribeVisibleSymbols()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment, so each instance loads its own lists.
        contentViewModel = ViewModelProvider(this).get(TradeContentViewModel::class.java)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Synchronized
    fun pushOrder(order: OrderEvent) {
        onOrderEvent(order)
    }

    private fun submitShowingSymbols() {

        // Collects every row's symbol plus the symbols the recommendation view shows. Nothing
        // removes duplicates here, and nothing is sent when both sources are empty.
        val list  = if (items.isEmpty()) arrayListOf() else ArrayList(collectSymbols(this, items))
        val showingSymbols = binding?.includeRecommend?.getShowingSymbols()?.takeIf { it.isNotEmpty() }
        showingSymbols?.run {
            list.addAll(this)
        }
        if (list.isNotEmpty()) {
            TaskExecutor.instance.subscribeSymbols(list)
        }
    }


    fun subscribeVisibleSymbols() {

        // Does nothing unless the favorites tab is the active one.
        if (!isFavoriteTabActive()) return
        updateVisibleRange(binding?.rvFavorite)

        // The range path needs rows and at least one scroll; otherwise it falls back to
        // subscribing everything shown.
        if (items.isNotEmpty() && hasScrolled) {
            // 获取可见范围内的 symbol，使用 Set 去重
           val set= collectSymbolsInRange(items, firstVisiblePosition, lastVisiblePosition).toMutableSet()
            binding?.includeRecommend?.getShowingSymbols()?.takeIf { it.isNotEmpty() }?.run {
                set.addAll(this)
            }
            TaskExecutor.instance.subscribeSymbols(set.toList())
        } else {
            submitShowingSymbols()
        }
    }

    private fun showFavoriteList() {
        // Removes any recommendation child fragment at once, allowing state loss, before the list
        // is shown.
        val recommendFragment = recFragment
        if (recommendFragment != null) {
            childFragmentManager.beginTransaction()
                .remove(recommendFragment).commitNowAllowingStateLoss()
            recFragment = null
        }
        binding?.flRecommend?.isVisible = false
        binding?.loadingLayout?.isVisible = true
        // Takes a snapshot of the expanded rows now, before loadFavoriteData replaces items.
        expandedKeys.clear()
        val temp = ArrayList<CategoriesMultipleItem>()
        for (item in items) {
            if (item.mIsOrdersExpand) {
                temp.add(item)
            }
        }
        val r = temp.map { (it.mSymbol + "_" + it.mOrderDirection) }
        expandedKeys.addAll(r)
        //获取自选rule
        sortFilterRule = CommonUtil.getSortFilter("my_favorite")

        //根据之前记录修改自选tab
        val tabs = TradeDataManager.shareManager().buildTabs()
        // An empty filterCategory matches the first tab. If there are no tabs, or none matches,
        // the category is reset to empty, saved under the "my_favorite" key and the filter tint is
        // refreshed.
        val favResult = if(tabs.isEmpty()) null else {
            tabs.find{ sortFilterRule.filterCategory.isEmpty() || it.tabCode.equals(sortFilterRule.filterCategory,ignoreCase = true)}
        }
        if(favResult == null){
            //重置筛选分类
            sortFilterRule.filterCategory = ""
            KeyValueStore.putObject(sortFilterRule, CommonUtil.sortFilterKey("my_favorite") )
            sortFilterView?.updateFilterTint()
        }
        loadFavoriteData()
    }

    /**
     * 处理页面界面，展示推荐界面
     */
    private fun loadFavoriteData(){
        // Recommendations are used unless the "never_recommend" flag is set while the view is
        // bound. They are then loaded only when the recommendation view exists and its list is
        // still null or empty, so popular data is fetched until that list fills.
        var shouldUseRec: Boolean =
            !(binding != null &&
                    KeyValueStore.getBooleanFlag("never_recommend", false))
        if (shouldUseRec) {
            val rec = binding?.includeRecommend
            shouldUseRec = rec != null && rec.recommendList.isNullOrEmpty()

        }

        if (shouldUseRec) {
            //获取推荐数据
            contentViewModel?.loadFavoriteAndPopData(rule = sortFilterRule)
        }else{
            contentViewModel?.loadTradeFavorite(sortFilterRule)
        }
        // The tracking label is "fav_pop" when recommendations are loaded, and "fav" otherwise.
        EventTracker.trackDataReviewSimple("mt_favorite","fav${if(shouldUseRec) "_pop" else ""}")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTradeSortEvent(event: TradeListSortFilterEvent) {
        // Sort and filter events for other tabs are ignored.
        if (!event.tabCode.equals("my_favorite", ignoreCase = true)) {
            return
        }
        // A null rule ends the handler, leaving the current rule and the list unchanged.
        sortFilterRule = event.sortFilterRule ?: return
        binding?.loadingLayout?.apply {
                status = LoadingLayout.LOADING
        }
        loadFavoriteData()
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    fun switchTradeModelEvent(event: Counter) {
        // Passes the event count on, with a check that stops the refresh once the favorites tab is
        // no longer active.
        refreshItems(binding?.rvFavorite, event.count, { isFavoriteTabActive() })
    }



    @Subscribe(threadMode = ThreadMode.POSTING)
    fun updateTradeDataEvent(event: TradeDataUpdateEvent) {
        //有自选才调用
        if (isFragmentVisible && hasFavorites) {
            loadFavoriteData()
        }
    }


    /**
     * 展示空界面占位
     */
    private fun showEmptyFavorites() {

        // Computed before the post so the height does not depend on later layout.
        val calculateListHeight = computeListHeight()
        // With no recommendation fragment attached, the inline recommendation data is cleared and
        // hidden, and the list is emptied through applyListData so the tips and status reset.
        if(recFragment ==  null){
            binding?.includeRecommend?.apply {
                recommendList?.clear()
                favSymbols?.clear()
                showingItems.clear()
                this.isVisible = false
            }
            binding?.flRecommend?.isVisible = true
            binding?.loadingLayout?.isVisible = false
            //更新列表
            items.clear()
            applyListData(CategoryPageItem(items, 0),true)
        }
        binding?.run {
            // Sets the height after layout by posting; any failure is swallowed and the old height
            // stays.
            flRecommend.post {
                try {
                    val layoutParams = flRecommend.layoutParams
                    layoutParams.height = calculateListHeight
                    flRecommend.layoutParams = layoutParams
                } catch (e: Exception) {
                }
            }
        }

    }


}
