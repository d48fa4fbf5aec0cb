/*
 * Shows the favorites tab of the trade screen as a RecyclerView of quote rows and order-group
 * rows, and swaps in a recommendation child fragment when favorites are disabled. Data flows from
 * TradeContentViewModel's LiveData into setItemsData, which sorts the rows, restores expanded
 * order groups, sets the loading status and subscribes to quotes. EventBus handlers, registered in
 * onCreate and removed in onDestroy, change the shared items list in place: order pushes insert,
 * update or remove order rows, and sort and mode events re-sort or retype rows. Quote
 * subscriptions go through TaskExecutor, covering either the first rows or the visible range once
 * the user has scrolled, plus the symbols the recommendation view is showing. Most handlers
 * dereference views bound in initView with !!, so they depend on initView having run.
 */
package com.zalnotix.module.trade.trade.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.material.appbar.AppBarLayout
import com.zalnotix.module.base.jetp.LiveDataUtils
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.listeners.RecyclerScrollListener
import com.zalnotix.module.base.ui.fragment.BaseFragment
import app.util.ViewUtils
import com.zalnotix.module.base.utils.PreferenceUtils
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.manager.CommonFlagManager
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.TrackUtils
import com.zalnotix.module.core.widgets.EventRecyclerView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.event.TradeSortEvent
import com.zalnotix.module.trade.market.model.QuotationInfo
import app.lambdas.TaskExecutor
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.vm.ItemsPage
import com.zalnotix.module.trade.trade.vm.RecommendLoader
import com.zalnotix.module.trade.trade.vm.TradeContentViewModel
import com.zalnotix.module.trade.widgets.AccountExceptionView
import com.zalnotix.module.trade.widgets.TradeGuideView
import com.zalnotix.module.trade.widgets.TradeSimpleHeader
import config.PriceConfig
import event.AccountExceptionEvent
import events.FavoriteRefreshEvent
import app.trade.event.TradeEventHelper
import trade.event.OrderEvent
import trade.event.DialogDismissEvent
import trade.event.Counter
import java.util.Objects
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import order.OrderEventType
import order.OrderDirection
import order.OrderStatus
import events.TradeDataUpdateEvent

class TradeFavoriteAllFragment : BaseFragment() {

    /**
     * Created in onViewCreated, scoped to this fragment; lateinit, so any read before that throws.
     */
    private lateinit var contentViewModel: TradeContentViewModel

    /**
     * Filled by the generated ARouter syringe, and dereferenced with !! in refreshFavoriteState.
     */
    @JvmField
    @Autowired(name = "/user/provider")
    var userProvider: IUserProvider? = null

    private var simpleHeader: TradeSimpleHeader? = null
    private var pointHeader: ConstraintLayout? = null

    /**
     * Shows the empty, success and error states; its retry and action callbacks are wired in
     * initListener.
     */
    lateinit var loadingLayout: LoadingLayout
    private var favoriteRecyclerView: EventRecyclerView? = null
    private var addFooterView: View? = null
    private var recommendContainer: FrameLayout? = null
    private var recommendView: FewFavoriteRecView? = null
    private var guideView: TradeGuideView? = null
    private var exceptionView: AccountExceptionView? = null

    private var recommendFragment: TradeRecommendFragment? = null
    private var adapter: MultipleItemQuick2Adapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var staggeredLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Rows shown by the adapter; setItemsData and refreshOrders replace the whole list, while
     * pushOrder inserts and removes rows in place and notifies the adapter per position.
     */
    private var items: MutableList<CategoriesMultipleItem> = mutableListOf()

    private var tabName: String? = null
    private var isPriceLabelVisible: Boolean = false

    /**
     * Visible range from the last subscribeHqBySymbols; both being 0 is treated as "not measured
     * yet", which makes setItemsData subscribe by size.
     */
    private var firstVisiblePosition: Int = 0
    private var lastVisiblePosition: Int = 0
    /**
     * Set on any scroll state change; until then, quote subscription covers the first rows rather
     * than the visible range.
     */
    private var hasUserScrolled: Boolean = false
    private var scrollListener: RecyclerScrollListener? = null

    /**
     * Loading status code chosen by onProductPageState and applied only while resumed.
     */
    private var pendingLoadState: Int = INITIAL_STATE
    private var shouldAutoLoad: Boolean = true
    /**
     * Keys "symbol_direction" of order groups that were expanded before a reload, so setItemsData
     * can expand them again.
     */
    private val expandedSymbols = ArrayList<String>()
    /**
     * Zero until refreshFavoriteState runs, which keeps trackStayDuration from reporting.
     */
    private var startStayTime: Long = 0

    private var sortType: Int = 0
    /**
     * Limit on quote-type rows scanned by subscribeHqBySize.
     */
    private val MAX_RECENT_SYMBOL_SIZE = 10

    override fun getLayout(): Int = R.layout.fr_trade_favorite

    override fun initData() {}

    override fun initListener() {
        // A retry from the loading layout reloads through loadRecommendations; the action button
        // asks the parent to switch to tab 0.
        loadingLayout.loadResultListener = { loadRecommendations() }
        loadingLayout.actionClickListener = { onMarketTabInfo() }

        // Observers are bound to the fragment's lifecycle, so they stop delivering when it is
        // destroyed.
        contentViewModel.favoriteState.observe(this) { onProductPageInfo(it) }
        contentViewModel.favoriteState.loadStateLiveData.observe(this) { onProductPageState(it) }

        // Recommendation observers and the add listener are wired only when the "never_recommend"
        // preference is off.
        if (!PreferenceUtils.getBoolean("never_recommend")) {
            contentViewModel.recommendState.observe(this) { viewRankPage(it) }
            contentViewModel.recommendState.loadStateLiveData.observe(this) { onViewRankState(it) }
            recommendView!!.setOnFewFavAddListener(object : FewFavoriteRecView.OnFavAddListener {})
        }

        // Resubscribes to the visible symbols each time scrolling settles to idle.
        scrollListener = object : RecyclerScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hasUserScrolled = true
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    subscribeHqBySymbols()
                }
            }
        }.also { favoriteRecyclerView!!.addOnScrollListener(it) }
    }

    override fun initView() {
        // A missing tab_name argument yields an empty string, which subscribeHqBySymbols compares
        // with the manager's current tab.
        arguments?.let { tabName = it.getString("tab_name", "") }
        simpleHeader = rootView.findViewById(R.id.clSimpleHeader)
        pointHeader = rootView.findViewById(R.id.clPointHeader)

        loadingLayout = rootView.findViewById(R.id.loadingLayout)
        favoriteRecyclerView = rootView.findViewById(R.id.rvFavorite)
        recommendContainer = rootView.findViewById(R.id.flRecommend)
        recommendView = rootView.findViewById(R.id.includeRecommend)
        guideView = rootView.findViewById(R.id.guideView)
        exceptionView = rootView.findViewById(R.id.aevExceptionView)

        // The adapter holds the initial items list; later data reaches it through setNewData.
        adapter = MultipleItemQuick2Adapter(items, userProvider)
        linearLayoutManager = LinearLayoutManager(context)
        // Both managers are created once here and swapped by setRecyclerLayoutManager; the grid
        // has two vertical columns.
        staggeredLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        setRecyclerLayoutManager(CommonFlagManager.isTradeItemFlagSet())

        adapter!!.bindToRecyclerView(favoriteRecyclerView)
        // Marks this list as tab index 1 for EventRecyclerView.
        favoriteRecyclerView!!.tabIndex = 1

        loadingLayout.setEmptyMsg(getString(R.string.loading_msg_no_select))
        loadingLayout.setAction(getString(R.string.txt_add_favorite_symbol))

        // Restores the saved sort mode used by sortedItems in setItemsData and compared in
        // onTradeSortEvent.
        sortType = PreferenceUtils.getInt(0, "trade_sort_mode", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard prevents a second registration, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentViewModel = ViewModelProvider(this).get(TradeContentViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the scroll listener and unregisters from EventBus so no event reaches a
        // destroyed fragment.
        scrollListener?.let { favoriteRecyclerView?.removeOnScrollListener(it) }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Re-applies the layout mode and header, refreshes the login flag and the favorites-enabled
     * flag, clears trade data when logged out, then rebuilds the list once checkLogin calls back.
     */
    override fun refreshFavoriteState() {
        setRecyclerLayoutManager(CommonFlagManager.isTradeItemFlagSet())
        updatePriceLabel(CommonFlagManager.getTradeItemFlag())
        favoriteRecyclerView!!.login = userProvider!!.isLoggedIn()
        // Read before checkLogin, so the callback passes the current favorites-enabled flag to
        // updateFavoriteList.
        isPriceLabelVisible = TradeDataManager.shareManager().isFavoriteEnabled()
        if (!userProvider!!.isLoggedIn()) {
            TradeDataManager.shareManager().clearData()
        }
        userProvider!!.checkLogin(object : CallBack<Boolean> {
            override fun complete(isLogin: Boolean?) {
                updateFavoriteList(isPriceLabelVisible)
            }
        })
        // Starts the stay timer that trackStayDuration measures.
        startStayTime = System.currentTimeMillis()
    }

    override fun trackStayDuration() {
        if (startStayTime != 0.toLong()) {
            // Elapsed time is reported in whole seconds by integer division; for example 2500 ms
            // gives 2.
            TrackUtils.trackStayTime((System.currentTimeMillis() - startStayTime) / 1000, "favorite", "all")
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // INVISIBLE keeps the view's space in the layout, whereas GONE would release it.
        view?.let { it.visibility = if (menuVisible) View.VISIBLE else View.INVISIBLE }
    }

    /**
     * Switches between the recommendation screen (priceEnabled false) and the favorites list
     * (true), and posts a FavoriteRefreshEvent with type 0 carrying the flag first. Any exception
     * is caught and ignored, so callers never see one.
     */
    fun updateFavoriteList(priceEnabled: Boolean) {
        try {
            EventBus.getDefault().post(FavoriteRefreshEvent().also {
                it.type = 0
                it.flag = priceEnabled
            })
            // The disabled path empties the list through setItemsData and shows the recommendation
            // container.
            if (!priceEnabled) {
                // The guide is shown only while no account exception view is on screen, in both
                // branches.
                if (exceptionView!!.visibility == View.GONE) {
                    guideView!!.showGuide()
                }
                items.clear()
                setItemsData(ItemsPage(items, 0), true)

                // Scroll flags 0 keep the parent's app bar from collapsing while recommendations
                // are shown.
                val marketFragment = getParentFragment()
                if (marketFragment is TradeMarketFragment) {
                    marketFragment.appBar?.let { appBar ->
                        val params = appBar.layoutParams as AppBarLayout.LayoutParams
                        params.scrollFlags = 0
                        marketFragment.appBar?.layoutParams = params
                    }
                }

                recommendContainer!!.visibility = View.VISIBLE
                loadingLayout.visibility = View.GONE
                recommendView!!.favoriteItems?.clear()
                recommendView!!.recommendItems?.clear()
                recommendView!!.selectedSymbols.clear()
                recommendView!!.visibility = View.GONE
                // Posting defers adding the child fragment until the container has been laid out.
                recommendContainer!!.post { showRecommendFragment() }
            } else {
                if (exceptionView!!.visibility == View.GONE) {
                    guideView!!.showGuide()
                }

                val marketFragment = getParentFragment()
                if (marketFragment is TradeMarketFragment) {
                    marketFragment.appBar?.let { appBar ->
                        val params = appBar.layoutParams as AppBarLayout.LayoutParams
                        // 5 combines AppBarLayout's SCROLL (1) and ENTER_ALWAYS (4) flags, so the
                        // app bar collapses on scroll and reappears on any upward scroll.
                        params.scrollFlags = 5
                        marketFragment.appBar?.layoutParams = params
                    }
                }

                recommendContainer!!.visibility = View.GONE
                // The recommendation fragment is removed only while this fragment is resumed;
                // otherwise it and its reference stay in place.
                recommendFragment?.let {
                    if (isResumed()) {
                        childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                        recommendFragment = null
                    }
                }

                loadingLayout.visibility = View.VISIBLE
                // Records the expanded order groups before the reload replaces items, so the list
                // does not collapse them.
                expandedSymbols.clear()
                for (item in items) {
                    if (item.mIsOrdersExpand) {
                        expandedSymbols.add(item.mSymbol + "_" + item.mOrderDirection)
                    }
                }
                // Starts the reload; results reach setItemsData through the favoriteState
                // observer.
                loadRecommendations()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Applies a page of rows: sorts them, restores expansion, updates the header and loading
     * status, adds the footer once, hands the list to the adapter and optionally resubscribes to
     * quotes.
     */
    fun setItemsData(itemsPage: ItemsPage?, isSubscribe: Boolean) {
        val adapter = adapter ?: return

        // A null page yields an empty list, which sets the EMPTY status below.
        items = itemsPage?.sortedItems(sortType) ?: ArrayList()

        if (expandedSymbols.isNotEmpty()) {
            for (item in items) {
                if (expandedSymbols.contains(item.mSymbol + "_" + item.mOrderDirection)) {
                    item.mIsOrdersExpand = true
                }
            }
        }

        val size = items.size
        updatePriceLabel(CommonFlagManager.getTradeItemFlag())

        // Before the null-safe call runs, lateinit loadingLayout throws if it is still
        // uninitialized.
        if (items.isEmpty()) {
            loadingLayout?.setStatus(LoadingLayout.EMPTY)
        } else {
            // The footer is inflated and added only once, because addFooterView is non-null after
            // the first non-empty page.
            if (addFooterView == null) {
                LayoutInflater.from(context).inflate(R.layout.layout_add_favorite_foot, favoriteRecyclerView, false).also { footerView ->
                    addFooterView = footerView
                    footerView.setOnClickListener { onMarketTabInfo() }
                }
                adapter.addFooterView(addFooterView)
            }
            loadingLayout?.setStatus(LoadingLayout.SUCCESS)
        }

        adapter.setNewData(items)

        if (isSubscribe) {
            // With no measured range yet, subscription falls back to the first rows.
            if (firstVisiblePosition == 0 && lastVisiblePosition == 0) {
                subscribeHqBySize()
            } else {
                subscribeHqBySymbols()
            }
        }
    }

    /**
     * Rebuilds each order-group row (type 2) from TradeDataManager's current orders, skipping null
     * orderInfo and duplicate order ids. A group with no orders is left out of the new list
     * entirely, and other rows are kept as they are.
     */
    fun refreshOrders() {
        val newItems = ArrayList<CategoriesMultipleItem>()
        for (item in items) {
            if (item.getItemType() == 2) {
                val orders = TradeDataManager.shareManager().getOrders(item.mSymbol, item.mOrderDirection)
                if (orders.size == 0) continue
                item.clearOrder()
                // The set holds order ids already added, so an order the manager reports twice
                // appears once.
                val seenOrderIds = HashSet<Any>()
                for (order in orders) {
                    val orderInfo: OrderInfo? = order.orderInfo
                    if (orderInfo != null && !seenOrderIds.contains(orderInfo.orderId)) {
                        seenOrderIds.add(order.orderInfo.getOrderId())
                        item.addOrder(order)
                    }
                }
            }
            newItems.add(item)
        }
        items = newItems
        // Passes false so that an order refresh does not resubscribe to quotes.
        setItemsData(ItemsPage(newItems, newItems.size), false)
    }

    /**
     * Loads favorites directly when recommendations are turned off or the recommendation view
     * already has favorite items; otherwise it starts the recommendation loader.
     */
    fun loadRecommendations() {
        if (PreferenceUtils.getBoolean("never_recommend")) {
            contentViewModel?.loadFavorites(0, 0, "")
        } else if (recommendView!!.favoriteItems.isNullOrEmpty()) {
            val loadState = contentViewModel.recommendState.loadStateLiveData.value
            if (loadState != null) loadState.name
            // Marks the state Loading and then launches RecommendLoader in the view model's scope;
            // a call made while the state is already Loading does nothing.
            if (loadState == null || loadState != StateLiveData.LoadState.Loading) {
                contentViewModel.recommendState.loadStateLiveData.postValue(StateLiveData.LoadState.Loading)
                LiveDataUtils.launch(contentViewModel.viewModelScope, RecommendLoader(contentViewModel))
            }
        } else {
            contentViewModel?.loadFavorites(0, 0, "")
        }
    }

    /**
     * Hides both headers first, so only mode 1 (simple header with price label) or mode 3 (point
     * header) can show one, and only when isPriceLabelVisible is true; other modes leave both
     * hidden.
     */
    fun updatePriceLabel(mode: Int) {
        simpleHeader?.visibility = View.GONE
        pointHeader?.visibility = View.GONE

        when (mode) {
            1 -> { simpleHeader?.let { if (isPriceLabelVisible) { it.visibility = View.VISIBLE; it.setPriceLabel(PriceConfig.getInstance().priceLabel) } } }
            3 -> { pointHeader?.let { if (isPriceLabelVisible) it.visibility = View.VISIBLE } }
        }
    }

    /**
     * Subscribes quotes for rows from the top of the list, without using the visible range. It
     * does nothing unless at least one row symbol is found, and then adds the recommendation
     * view's symbols.
     */
    fun subscribeHqBySize() {
        val symbols = ArrayList<String>()
        if (items.isNotEmpty()) {
            var count = 0
            for (i in items.indices) {
                val item = items[i]
                // Types 1, 3, 4 and 5 are quote rows; the loop breaks on the tenth one before
                // adding its symbol, so at most nine quote rows contribute, along with any order
                // rows before that point.
                if (item.getItemType() == 1 || item.getItemType() == 3 || item.getItemType() == 4 || item.getItemType() == 5) {
                    count++
                    if (count >= MAX_RECENT_SYMBOL_SIZE) break
                }
                // Only rows carrying a quotation add their symbol, and each symbol is added once.
                if (item.mQuotationInfo != null && !symbols.contains(item.mSymbol)) {
                    symbols.add(item.mSymbol)
                }
            }
        }
        if (symbols.size > 0) {
            if (recommendView!!.getShowingSymbols().isNotEmpty()) {
                symbols.addAll(recommendView!!.getShowingSymbols())
            }
            TaskExecutor.instance.subscribeSymbols(symbols)
        }
    }

    /**
     * 按列表当前可见范围订阅行情
     */
    fun subscribeHqBySymbols() {
        // Skips subscription while trade data is paused or when the manager's current tab
        // (compared case-insensitively) is not this tab.
        if (TradeDataManager.shareManager().isPaused || !TradeDataManager.shareManager().currentTab.equals(tabName, ignoreCase = true)) return

        val rv = favoriteRecyclerView
        if (rv != null) {
            val lm = rv.getLayoutManager()
            if (lm is LinearLayoutManager) {
                firstVisiblePosition = lm.findFirstVisibleItemPosition()
                lastVisiblePosition = lm.findLastVisibleItemPosition()
            } else if (lm is StaggeredGridLayoutManager) {
                // A staggered grid reports one position per column; the smallest first and the
                // largest last give the range. For example, first [4, 5] and last [9, 10] give
                // rows 4 to 10.
                val firstPositions = lm.findFirstVisibleItemPositions(null as IntArray?)
                val lastPositions = lm.findLastVisibleItemPositions(null as IntArray?)

                var first = -1
                if (firstPositions.isNotEmpty()) {
                    for (pos in firstPositions) {
                        if (first == -1 || first > pos) first = pos
                    }
                }
                firstVisiblePosition = first

                var last = -1
                if (lastPositions.isNotEmpty()) {
                    for (pos in lastPositions) {
                        if (last == -1 || last < pos) last = pos
                    }
                }
                lastVisiblePosition = last
            }
        }

        // Until the user scrolls, or when the list is empty, subscription falls back to
        // subscribeHqBySize.
        if ((items == null || items.isEmpty()) || !hasUserScrolled) {
            subscribeHqBySize()
            return
        }

        // Collects each distinct symbol in the inclusive visible range; the recommendation symbols
        // appended below are not deduplicated against these.
        val symbols = ArrayList<String>()
        for (i in items.indices) {
            if (i >= firstVisiblePosition && i <= lastVisiblePosition && !symbols.contains(items[i].mSymbol)) {
                symbols.add(items[i].mSymbol)
            }
        }
        if (recommendView!!.getShowingSymbols().isNotEmpty()) {
            symbols.addAll(recommendView!!.getShowingSymbols())
        }
        // Unlike subscribeHqBySize, this subscribes even when only recommendation symbols, or
        // none, were collected.
        TaskExecutor.instance.subscribeSymbols(symbols)
    }

    /**
     * 根据交易模式设置指定条目的类型并切换列表布局
     */
    fun setItemTypeForMode(index: Int, mode: Int) {
        // Mode to row type: 0→1, 1→3, 2→4 (staggered grid), 3→5; any other mode gives type 1 and
        // leaves the layout manager unchanged. index must be a valid position in items.
        var newType = 1

        when (mode) {
            0 -> { newType = 1; setRecyclerLayoutManager(false) }
            1 -> { newType = 3; setRecyclerLayoutManager(false) }
            2 -> { newType = 4; setRecyclerLayoutManager(true) }
            3 -> { newType = 5; setRecyclerLayoutManager(false) }
        }

        items[index].setItemType(newType)
    }

    /**
     * Sticky, so an event posted before registration is still delivered once this fragment
     * registers.
     */
    @SuppressLint("CheckResult")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAccountExceptionEvent(event: AccountExceptionEvent) {
        (if (exceptionView == null) 200 else 0).let {
            // Waits 200 ms when the exception view is not bound yet, otherwise 0, then shows the
            // exception on the main thread.
            io.reactivex.Observable.just("")
                    .delay(it.toLong(), TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { exceptionView?.showException(event) }
        }
    }

    /**
     * The grid layout gets 8dp padding on the left, top and right and none at the bottom; the
     * linear layout clears all padding.
     */
    fun setRecyclerLayoutManager(useStaggered: Boolean) {
        val rv = favoriteRecyclerView ?: return

        if (useStaggered) {
            rv.setLayoutManager(staggeredLayoutManager)
            val padding = ViewUtils.dimenToPixelSize(R.dimen.base8dp)
            rv.setPadding(padding, padding, padding, 0)
        } else {
            rv.setLayoutManager(linearLayoutManager)
            rv.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Stamps the quote's current buy and sell prices on the order, wraps it in a new row keyed by
     * symbol and order type, and inserts that row at insertPos with a matching adapter
     * notification.
     */
    private fun insertOrderItem(quote: QuotationInfo, order: OrderDetailsInfo, insertPos: Int) {
        order.orderInfo.setCurrentSellPrice(quote.sellPrice)
        order.orderInfo.setCurrentBuyPrice(quote.buyPrice)
        val newItem = CategoriesMultipleItem.toItem(order.orderInfo.instrumentSymbol, order.orderInfo.type)
        newItem.addOrder(order)
        items.add(insertPos, newItem)
        adapter!!.notifyItemInserted(insertPos)
    }

    /**
     * Runs on the main thread and is synchronized on the fragment, applying one order change to
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Synchronized
    fun pushOrder(event: OrderEvent) {
        if (items == null) return
        val action = event.type
        // UPDATE events are ignored, and an event without an order id triggers a full
        // refreshOrders.
        if (action == OrderEventType.UPDATE) return
        Objects.toString(action)
        if (event.orderId == null) {
            refreshOrders()
            return
        }

        // Only the first row whose symbol matches the event (ignoring case) is handled, and the
        // method returns after it whether or not anything changed.
        for (item in items) {
            if (!TextUtils.isEmpty(event.symbol) && item.mSymbol.equals(event.symbol, ignoreCase = true)) {
                if (event.isClosed()) {
                    // A closed order is searched for in every row, not only rows of the event's
                    // symbol; returning right after the edit ends the iteration over the list
                    // being changed.
                    for (j in items.indices) {
                        val orderItem = items[j]
                        if (!orderItem.isOrderListNullOrEmpty()) {
                            for (order in orderItem.getOrderList()!!) {
                                if (!order.orderInfo.orderId.equals(event.orderId)) continue
                                orderItem.removeOrder(order)
                                // The group stays and is redrawn while it still holds orders;
                                // otherwise its row is removed.
                                if (orderItem.getOrderList()!!.size > 0) {
                                    adapter!!.notifyItemChanged(j)
                                } else {
                                    items.removeAt(j)
                                    adapter!!.notifyItemRemoved(j)
                                }
                                return
                            }
                        }
                    }
                }

                // A modified order is replaced at its index by the manager's current copy; if the
                // manager no longer has it, the scan goes on.
                if (event.isModify()) {
                    for (j in items.indices) {
                        val orderItem = items[j]
                        if (!orderItem.isOrderListNullOrEmpty()) {
                            var m = 0
                            while (m < orderItem.getOrderList()!!.size) {
                                if (orderItem.getOrderList()!!.get(m).orderInfo.orderId.equals(event.orderId)) {
                                    val modifiedOrder = TradeDataManager.shareManager().findOrder(event.orderId)
                                    if (modifiedOrder != null) {
                                        orderItem.updateOrder(m, modifiedOrder)
                                        adapter!!.notifyItemChanged(j)
                                        return
                                    }
                                }
                                m++
                            }
                        }
                    }
                }

                // Only an order the manager reports as EXECUTED is placed; the scan runs from the
                // last row toward the top.
                if (event.type == OrderEventType.CREATE) {
                    val lastIndex = items.size - 1
                    val newOrder = TradeDataManager.shareManager().findOrder(event.orderId)
                    if (newOrder == null || newOrder.orderInfo.getStatus() != OrderStatus.EXECUTED) return
                    // 从后往前找到同品种的条目，把新成交的订单并入已有订单组或插到行情条目之后
                    var k = lastIndex
                    while (k >= 0) {
                        val curItem = items[k]
                        if (curItem.mSymbol.equals(event.symbol, ignoreCase = true)) {
                            // A group of the same direction takes the order at its top unless the
                            // id is already present; a group of the other direction is passed
                            // over.
                            if (curItem.getItemType() == 2) {
                                if (curItem.mOrderDirection == newOrder.orderInfo.getType()) {
                                    if (!curItem.isOrderExist(event.orderId)) {
                                        curItem.insertOrder(0, newOrder)
                                        adapter!!.notifyItemChanged(k)
                                    }
                                    return
                                }
                            } else {
                                // At a quote row, the new group goes right after it, or after an
                                // adjacent BUY group. For example, in [GOLD quote, GOLD BUY group,
                                // OIL quote] a new GOLD SELL order skips the BUY group at index 1,
                                // reaches the quote at index 0 and is inserted at index 2.
                                val quote = curItem.mQuotationInfo
                                if (quote != null) {
                                    if (k == lastIndex) {
                                        insertOrderItem(quote, newOrder, k + 1)
                                        return
                                    }
                                    val next = k + 1
                                    if (next <= lastIndex) {
                                        val nextItem = items[next]
                                        // When the next row belongs to another symbol, the new
                                        // group goes directly after the quote.
                                        if (!curItem.mSymbol.equals(nextItem.mSymbol, ignoreCase = true)) {
                                            insertOrderItem(quote, newOrder, next)
                                            return
                                        }
                                        val direction = nextItem.mOrderDirection
                                        if (direction == OrderDirection.BUY) {
                                            insertOrderItem(quote, newOrder, k + 2)
                                            return
                                        }
                                        if (direction == OrderDirection.SELL) {
                                            insertOrderItem(quote, newOrder, next)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                        k--
                    }
                }
                // Stops after the first symbol match even when no branch changed the list.
                return
            }
        }
    }

    /**
     * Asks the parent TradeMarketFragment, when it is one, to switch to tab 0.
     */
    private fun onMarketTabInfo() {
        val fragment = getParentFragment()
        if (fragment is TradeMarketFragment) {
            fragment.switchTabInfo(0)
        }
    }

    private fun showRecommendFragment() {
        // Adds the recommendation fragment only when none is held and this fragment is attached;
        // commitAllowingStateLoss lets the commit go through after state has been saved.
        if (recommendFragment == null && isAdded) {
            val fragment = TradeRecommendFragment()
            recommendFragment = fragment
            childFragmentManager.beginTransaction().replace(R.id.flRecommend, fragment).commitAllowingStateLoss()
        }
    }

    private fun onProductPageInfo(itemsPage: ItemsPage?) {
        setItemsData(itemsPage, true)
    }

    /**
     * Maps Success to 0, Success_Empty to 1 and Error to ERROR_ADD_FAVORITE, and leaves other
     * states unchanged. The status is applied only for Success or Error while resumed, so
     * Success_Empty depends on setItemsData's EMPTY status.
     */
    private fun onProductPageState(state: StateLiveData.LoadState?) {
        when (state) {
            StateLiveData.LoadState.Success -> pendingLoadState = 0
            StateLiveData.LoadState.Success_Empty -> pendingLoadState = 1
            StateLiveData.LoadState.Error -> pendingLoadState = LoadingLayout.ERROR_ADD_FAVORITE
            else -> {}
        }
        // Cleared on every load state, including Loading.
        shouldAutoLoad = false
        if (isResumed() && (state == StateLiveData.LoadState.Success || state == StateLiveData.LoadState.Error)) {
            loadingLayout?.setStatus(pendingLoadState)
        }
    }

    private fun viewRankPage(page: Any?) {
        recommendView?.setData(page)
    }

    private fun onViewRankState(state: StateLiveData.LoadState?) {
        when (state) {
            StateLiveData.LoadState.Success -> {
                recommendView?.let { view ->
                    if (view.visibility == View.VISIBLE && isResumed()) {
                        // After a successful load, waits 300 ms and then resubscribes so the newly
                        // shown recommendation symbols are included.
                        view.postDelayed({ subscribeHqBySymbols() }, 300)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Resubscribes to quotes when a dialog is dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResendSpEvent(event: DialogDismissEvent) {
        subscribeHqBySymbols()
    }

    /**
     * Resubscribes to quotes on a TradeEventHelper event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeaveTradeEvent(event: TradeEventHelper) {
        subscribeHqBySymbols()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
        // Refreshes only while resumed; a login change received otherwise is not replayed later.
        if (isResumed()) {
            refreshFavoriteState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTradeSortEvent(event: TradeSortEvent) {
        val newSortType = event.sortType
        // Nothing happens when the sort mode is unchanged or the list is empty; the new mode is
        // stored only when a re-sort follows.
        if (sortType == newSortType || items == null || items.isEmpty()) return
        sortType = newSortType
        // Re-sorts the current rows in place of a reload and resubscribes to quotes.
        setItemsData(ItemsPage(items, items.size), true)
    }

    /**
     * POSTING delivers on the poster's thread, so this runs on whatever thread posts Counter.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun switchTradeModelEvent(event: Counter) {
        // event.count is used as the display mode, both for the header and for the row types.
        updatePriceLabel(event.count)

        if (items != null && items.size > 0) {
            for (i in items.indices) {
                when (items[i].getItemType()) {
                    // Only quote rows are retyped; order groups (type 2) keep their type.
                    1, 3, 4, 5 -> setItemTypeForMode(i, event.count)
                }
            }
        }

        val adapter = adapter
        val rv = favoriteRecyclerView
        if (adapter != null && rv != null) {
            adapter.setNewData(items)
            // Rebinds the retyped rows and waits 300 ms for layout before resubscribing the
            // visible range.
            rv.postDelayed({ subscribeHqBySymbols() }, 300)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun updateTradeDataEvent(event: TradeDataUpdateEvent) {
        // Reloads only while the page is visible and favorites are enabled.
        if (isPageVisible() && isPriceLabelVisible) {
            loadRecommendations()
        }
    }

    /**
     * INITIAL_STATE is the starting value of pendingLoadState.
     */
    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
