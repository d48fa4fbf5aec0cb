/*
 * Shows one trade tab's paged list of instrument rows, with order rows placed among them, and
 * keeps live price subscriptions matched to the rows on screen. initData reads the tab arguments
 * and a cached category and industry choice, checks that choice against this tab's instrument
 * pairs, and binds the adapter. initListener wires the filters, paging and ViewModel observers,
 * which replace or append to items. EventBus handlers for mode switches, login changes and order
 * pushes edit items in place and notify the adapter, and most paths end in
 * subscribeVisibleSymbols. Views found in initView and the ViewModel created in onViewCreated are
 * read through lateinit and !!, so they must exist before initData and initListener run.
 */
package com.zalnotix.module.trade.trade.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.orhanobut.hawk.Hawk
import com.zalnotix.module.base.listeners.RecyclerScrollListener
import com.zalnotix.module.base.ui.fragment.BaseFragment
import app.util.ViewUtils
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.manager.CommonFlagManager
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.model.ConfigInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.track.TrackUtils
import com.zalnotix.module.core.widgets.EventRecyclerView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.QuotationInfo
import app.lambdas.TaskExecutor
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.StockIndustryInfo
import com.zalnotix.module.trade.trade.vm.StockViewModel
import com.zalnotix.module.trade.widgets.StockSelectView
import com.zalnotix.module.trade.widgets.TradeGuideView
import com.zalnotix.module.trade.widgets.TradeSimpleHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import app.trade.event.TradeEventHelper
import trade.event.OrderEvent
import trade.event.DialogDismissEvent
import trade.event.Counter
import java.util.Locale
import order.OrderEventType
import order.OrderDirection
import order.OrderStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import price.PriceConfig
import repository.SymbolRepository
import events.TradeDataUpdateEvent

class StockContentFragment : BaseFragment() {
    var viewModel: StockViewModel? = null

    lateinit var loadingLayout: LoadingLayout
    var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: EventRecyclerView? = null
    /**
     * Backing list for the adapter: stockData replaces or appends to it, the event handlers
     * insert, remove and rebuild it, and a rebuild assigns a new list to this field before passing
     * it to the adapter.
     */
    var items: MutableList<CategoriesMultipleItem?> = ArrayList()

    @Autowired(name = "/user/provider")
    @JvmField
    var userProvider: IUserProvider? = null

    var adapter: MultipleItemQuick2Adapter? = null
    var linearLayoutManager: androidx.recyclerview.widget.LinearLayoutManager? = null
    var staggeredLayoutManager: androidx.recyclerview.widget.StaggeredGridLayoutManager? = null
    /**
     * Stays false until the first scroll state change; while it is false, subscribeVisibleSymbols
     * falls back to subscribeTopSymbols.
     */
    var hasScrolled = false
    /**
     * True while the list is not idle; refreshOrders and onLoginStatusChangeEvent skip rebuilding
     * the list while it is set.
     */
    var isScrolling = false
    var simpleHeader: TradeSimpleHeader? = null
    var pointHeader: ConstraintLayout? = null

    lateinit var stockSelectView: StockSelectView

    lateinit var tradeGuideView: TradeGuideView
    var instrumentPairs = ArrayList<ConfigInfo.InstrumentKeyPair>()

    var tabCode: String = ""
    var tabName: String = ""
    var stockType: String = ""
    var industry: String = ""

    /**
     * In this class it only caps how many quotation rows subscribeTopSymbols walks; loadStocks is
     * given only the page index.
     */
    val pageSize = 10
    /**
     * Decides whether new stock data is appended or replaces items; after a load-more it stays
     * true until loadFirstPage or a login change resets it.
     */
    var loadingMore = false
    var currentPage = 0

    companion object {
        const val DEFAULT_STATE = 0
    }

    var firstVisiblePosition: Int = 0
    var lastVisiblePosition: Int = 0

    /**
     * Set on each resume; zero means the fragment has never resumed, so onFragmentPause tracks
     * nothing.
     */
    var resumeTime = 0L
    override fun getLayout(): Int {
        return R.layout.frg_stock_content
    }

    /**
     * Does nothing without arguments, which leaves the adapter and layout managers null. Otherwise
     * it resolves the filter selection from the cache, reconciles it with this tab's pairs, saves
     * it back and sets up the adapter.
     */
    public override fun initData() {
        arguments?.let {
            tabCode = it.getString("tab_code", "")
            tabName = it.getString("tab_name", "")

            //初始化股票筛选项数据
            instrumentPairs = TradeDataManager.shareManager()
                .getInstrumentKeyPairs(tabCode) as ArrayList<ConfigInfo.InstrumentKeyPair>

            //缓存的
            val stockIndustryInfo = Hawk.get(
                "STOCK_INDUSTRY", StockIndustryInfo(
                    tabCode, "FULL_INDUSTRY"
                )
            )

            // The cache key is the same for every tab, so a stored stockType that is not one of
            // this tab's pair codes, compared ignoring case, is replaced by tabCode. For example,
            // a code stored by another tab falls back to this tab's full list.
            var stockTypeFound = false
            for (pair in instrumentPairs) {
                if (pair.code.equals(stockIndustryInfo.stockType, true)) {
                    stockTypeFound = true
                    break
                }
            }
            if (!stockTypeFound) {
                stockIndustryInfo.stockType = tabCode
            }

            //默认产品下还是 tabcode
            val instrumentPairs = ArrayList<ConfigInfo.Industry>()
            // The local list of industries declared just above shadows the field of the same name,
            // which is why the pairs below are read through this.instrumentPairs; the all-industry
            // entry is always first.
            val allIndustry = ConfigInfo.Industry(
                "FULL_INDUSTRY", getString(R.string.all_industry_text), "All", false
            )
            instrumentPairs.add(allIndustry)
            // A stockType equal to tabCode means no single category is chosen, so the industries
            // of every pair are merged, duplicates included; otherwise only the matching pair's
            // industries are offered.
            if (stockIndustryInfo.stockType.equals(tabCode, true)) {
                for (instrumentKeyPair in this.instrumentPairs) {
                    instrumentPairs.addAll(instrumentKeyPair.industrys)
                }
            } else {
                for (instrumentKeyPair in this.instrumentPairs) {
                    if (instrumentKeyPair.code.equals(stockIndustryInfo.stockType, true)) {
                        instrumentPairs.addAll(instrumentKeyPair.industrys)
                    }
                }
            }

            // An industry not offered under the chosen stockType is reset to FULL_INDUSTRY, so the
            // saved state and later requests use either a listed industry or the all-industry
            // code.
            var industryFound = false
            for (instrumentPair in instrumentPairs) {
                if (instrumentPair.code.equals(stockIndustryInfo.industry, true)) {
                    industryFound = true
                    break
                }
            }
            if (!industryFound) {
                stockIndustryInfo.industry = "FULL_INDUSTRY"
            }

            //保存状态到hawk缓存
            Hawk.put("STOCK_INDUSTRY", stockIndustryInfo)
            stockType = stockIndustryInfo.stockType
            industry = stockIndustryInfo.industry

            stockSelectView.setData(this.instrumentPairs,
                stockIndustryInfo,
                tabCode)
            // The ViewModel receives the full pair list held in the field, not the local industry
            // list.
            viewModel!!.instrumentKeyPair = this.instrumentPairs

            // userProvider comes from ARouter injection and must be non-null by this point.
            adapter = MultipleItemQuick2Adapter(items, userProvider!!)
            linearLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            staggeredLayoutManager =
                androidx.recyclerview.widget.StaggeredGridLayoutManager(2, androidx.recyclerview.widget.StaggeredGridLayoutManager.VERTICAL)

            //是否列表展示
            setGridLayout(CommonFlagManager.isTradeItemFlagSet())
            // setGridLayout above has already chosen the layout manager before the adapter is
            // bound.
            adapter!!.bindToRecyclerView(recyclerView)
            loadingLayout.setEmptyText(getString(R.string.loading_empty_no_data))
            loadingLayout.setRetryText(getString(R.string.all_retry))
        }
    }

    /**
     * Both filter changes restart from page zero with the current stockType and industry.
     */
    public override fun initListener() {
        stockSelectView.setOnSelectStockListener(object : StockSelectView.OnSelectStockListener {
            override fun onStockSelect(v: View?, pair: ConfigInfo.InstrumentKeyPair?) {
                stockType = pair!!.code
                loadFirstPage()
            }

            override fun onIndustrySelect(v: View?, code: String?) {
                industry = code!!
                loadFirstPage()
            }

        })
        loadingLayout.retryListener = LoadingLayout.OnRetryListener {
            loadFirstPage()
        }
        loadingLayout.onActionClickListener = LoadingLayout.OnEmptyActionListener {
            loadFirstPage()
        }
        refreshLayout!!.B = false
        refreshLayout!!.n0 = true
        refreshLayout!!.C = true
        // currentPage is incremented before the request; the loadState observer decrements it
        // again if the request fails, so the same page is requested on the next load-more.
        refreshLayout!!.setOnLoadMoreListener {
            //加载下一页
            loadingMore = true
            currentPage++
            viewModel!!.loadStocks(currentPage, stockType, industry)
        }
        // New data replaces items unless a load-more is in progress. For example, page 0 data
        // clears the list and then fills it, while page 2 data is appended after the rows of pages
        // 0 and 1.
        viewModel!!.stockData.observe(this, Observer { list: List<CategoriesMultipleItem?> ->
            //非加载更多时替换整个列表
            if (!loadingMore) {
                items.clear()
            }
            items.addAll(list)
            adapter?.setNewData(items)
            refreshLayout?.finishLoadMore()
            subscribeVisibleSymbols()
        })
        // The error view appears only when nothing is listed, so a failed load-more keeps the
        // existing rows on screen.
        viewModel!!.stockData.loadState.observe(this, Observer { success: Boolean ->
            refreshLayout?.finishLoadMore(success)
            if (!success && loadingMore) {
                currentPage--
            }
            if (success) {
                loadingLayout.showContent()
            } else if (items.isEmpty()) {
                loadingLayout.showError()
            }
        })
        // Both checks compare against AbsListView's SCROLL_STATE_IDLE, which has the same value,
        // 0, as RecyclerView's idle state. Each return to idle resubscribes the symbols now on
        // screen.
        scrollListener = object : RecyclerScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hasScrolled = true
                isScrolling = newState != android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                if (newState == android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    subscribeVisibleSymbols()

                }
            }
        }
        // The listener is kept in scrollListener so that onDestroy can remove it.
        recyclerView!!.addOnScrollListener(scrollListener!!)
    }

    var scrollListener: RecyclerScrollListener? = null

    /**
     * Finds the views that the other init methods use through lateinit and !!, so it must run
     * before them.
     */
    public override fun initView() {
        loadingLayout = rootView.findViewById<LoadingLayout>(R.id.tradeLoadingLayout)
        refreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.smartRl)
        recyclerView = rootView.findViewById<EventRecyclerView>(R.id.recycler_view)
        simpleHeader = rootView.findViewById<TradeSimpleHeader>(R.id.clSimpleHeader)
        pointHeader = rootView.findViewById<ConstraintLayout>(R.id.clPointHeader)

        //按品类筛选
        stockSelectView = rootView.findViewById<StockSelectView>(R.id.ssvStockSelect)
        tradeGuideView = rootView.findViewById<TradeGuideView>(R.id.guideView)
        recyclerView!!.tabIndex = 1
    }

    /**
     * Layout and header modes are reapplied from CommonFlagManager on every resume, because the
     * flags are read again here rather than cached.
     */
    override fun onFragmentResume() {
        //列表和网格模式切换
        setGridLayout(CommonFlagManager.isTradeItemFlagSet())
        //标准和涨跌点模式切换
        updateHeaderVisibility(CommonFlagManager.getTradeItemFlag())

        // When the user is logged out, order data left on the rows is cleared. The adapter is
        // refreshed only if at least one row had orders, while the trade data manager is reloaded
        // in either case.
        if (adapter != null && !items.isNullOrEmpty() && !userProvider!!.isLoggedIn()) {
            var hasOrder = false
            for (item in items) {
                hasOrder = !item!!.isOrderListNullOrEmpty()
                if (hasOrder) {
                    break
                }
            }
            if (hasOrder) {
                for (item in items) {
                    item!!.clearOrder()
                }
                adapter?.setNewData(items)
            }
            TradeDataManager.shareManager().reload()
        }
        this.recyclerView!!.login = userProvider!!.isLoggedIn()
        // pendingReload is set by login and leave-trade events and consumed here, so the
        // subscription is redone once on the next resume.
        if (pendingReload) {
            pendingReload = false
            subscribeVisibleSymbols()
        }
        // An empty list on resume, for example after a failed first load, triggers a fresh first
        // page.
        if (items == null || items.isEmpty()) {
            loadFirstPage()
        }

        // The guide check runs when the user-info callback completes, whatever value it delivers.
        this.userProvider!!.requestUserInfo(object : CallBack {
            override fun complete(value: Any?) {
                val loginSuccess = value as Boolean?
                tradeGuideView.checkShowGuide()
            }
        })

        resumeTime = System.currentTimeMillis()
    }


    /**
     * Stay duration is tracked in whole seconds by integer division, so 2500 ms becomes 2.
     * resumeTime is not reset here, so each pause measures from the latest resume.
     */
    override fun onFragmentPause() {
        if (0L != resumeTime) {
            TrackUtils.trackStayDuration(
                (System.currentTimeMillis() - resumeTime) / 1000,
                "market",
                stockType.lowercase(Locale.getDefault())
            )
        }
    }

    /**
     * Rows are not written into the bundle. They are handed to TradeDataManager under tabName, and
     * only the page index and load-more flag go into the bundle; nothing is saved when the list is
     * empty.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!items.isNullOrEmpty()) {
            outState.putInt("current_page", currentPage)
            outState.putBoolean("is_load_more", loadingMore)
            TradeDataManager.shareManager().attachTabItems(tabName, items)
        }
    }

    var pendingReload = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(StockViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same object registers twice, hence the isRegistered check;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scroll listener is detached before the fragment leaves EventBus.
        recyclerView?.let {
            scrollListener?.let { listener ->
                it.removeOnScrollListener(listener)
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Needs both a bundle and arguments. It reads the paging state back and refills items from the
     * rows TradeDataManager holds for this tabName; missing keys read as false and 0.
     * restoredFromState is set only when rows were found, and exceptions are printed and otherwise
     * ignored.
     */
    public override fun restoreData(bundle: Bundle?) {
        if (null == bundle) return
        val arguments = arguments ?: return
        try {
            loadingMore = bundle.getBoolean("is_load_more")
            currentPage = bundle.getInt("current_page")
            tabName = arguments.getString("tab_name", "")
            val tabItems = TradeDataManager.shareManager().getTabItems(tabName)
            if (null != tabItems && tabItems.size > 0) {
                items.clear()
                items.addAll(tabItems)
                restoredFromState = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun switchTradeModelEvent(event: Counter) {
        updateHeaderVisibility(event.count)

        if (items != null && items.size > 0) {
            for (i in items.indices) {
                if (items[i]!!.itemType == 1) {
                    updateItemType(i, event.count)
                } else if (items[i]!!.itemType == 3) {
                    updateItemType(i, event.count)
                } else if (items[i]!!.itemType == 4) {
                    updateItemType(i, event.count)
                } else if (items[i]!!.itemType == 5) {
                    updateItemType(i, event.count)
                }
            }
        }
        if (adapter != null && recyclerView != null) {
            adapter!!.setNewData(items)
            recyclerView!!.postDelayed(Runnable {
                subscribeTopSymbols()
            }, 300)
        }
    }

    /**
     * Maps a mode to a row type and layout: 0 gives type 1 in a list, 1 gives 3 in a list, 2 gives
     * 4 in the two-column grid, and 3 gives 5 in a list. Any other mode gives type 1 and leaves
     * the layout unchanged. setGridLayout runs once for each updated row.
     */
    fun updateItemType(index: Int, mode: Int) {
        var itemType = 1
        when (mode) {
            0 -> {
                setGridLayout(false)
            }

            1 -> {
                setGridLayout(false)
                itemType = 3
            }

            2 -> {
                setGridLayout(true)
                itemType = 4
            }

            3 -> {
                setGridLayout(false)
                itemType = 5
            }
        }
        items[index]!!.itemType = itemType
    }

    /**
     * Hides both headers first, so at most one is visible: mode 1 shows the simple header with the
     * current price label, mode 3 shows the point header, and any other mode shows neither.
     */
    fun updateHeaderVisibility(mode: Int) {
        simpleHeader?.visibility = View.GONE
        pointHeader?.visibility = View.GONE
        when (mode) {
            1 -> {
                if (null != simpleHeader) {
                    simpleHeader!!.visibility = View.VISIBLE
                    simpleHeader!!.priceLabel = PriceConfig.getInstance().label
                }
            }

            3 -> {
                pointHeader?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Used before the user has scrolled. It walks rows from the top, collecting the distinct
     * symbols of rows that have quotation data. It counts rows of types 1, 3, 4 and 5 and breaks
     * on the row that brings the count to pageSize, before that row's symbol is added, so with
     * pageSize 10 it stops at the tenth such row.
     */
    fun subscribeTopSymbols() {
        val spList = ArrayList<String?>()
        if (items.isNullOrEmpty() || TextUtils.isEmpty(tabName)) {
            return
        }

        var count = 0
        var i = 0
        while (i < items.size) {
            val item = items.get(i)
            if (item!!.itemType == 1 || item.itemType == 3 || item.itemType == 4 || item.itemType == 5) {
                count++
                if (count >= pageSize) {
                    break
                }
            }
            if (null != item.mQuotationInfo && !spList.contains(item.mSymbol)) spList.add(item.mSymbol)
            i++
        }
        // Nothing is subscribed when no row has quotation data.
        if (spList.size > 0) {
            TaskExecutor.instance.subscribeSymbols(spList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(loginStatusChangeEvent: LoginStatusChangeEvent) {
        // Marks pendingReload so the next resume resubscribes, and reloads trade data after a
        // logout.
        pendingReload = true
        if (!SymbolRepository.getInstance().userProvider.isLoggedIn()) {
            TradeDataManager.shareManager().reload()
        }
        // Resetting loadingMore makes the next stockData delivery replace the list rather than
        // append to it.
        loadingMore = false
        // The list is rebuilt only when it is not scrolling and the refresh layout is neither
        // refreshing nor loading; otherwise only the resubscription at the end runs.
        if (!isScrolling && refreshLayout != null && refreshLayout!!.getState() !== RefreshState.Refreshing && refreshLayout!!.getState() !== RefreshState.Loading) {
            if (!items.isNullOrEmpty()) {
                //构建新的列表，包括订单信息
                val newItems: MutableList<CategoriesMultipleItem?> = ArrayList()
                // Type 2 rows are dropped, and the manager's current buy row and then sell row are
                // placed right after each remaining row. For example, rows A and B, where the
                // manager holds only a sell order for A, become A, A-sell, B.
                for (cur in items) {
                    //移除在未选定品类是的全量挂单信息
                    if (cur!!.itemType == 2) {
                        continue
                    }
                    //往新列表中加入币种、买订单、卖订单
                    newItems.add(cur)
                    val buyOrder = TradeDataManager.shareManager().getOrderItem(
                        cur.mSymbol, OrderDirection.BUY
                    )
                    if (null != buyOrder) newItems.add(buyOrder)
                    val sellOrder = TradeDataManager.shareManager().getOrderItem(
                        cur.mSymbol, OrderDirection.SELL
                    )
                    if (null != sellOrder) newItems.add(sellOrder)
                }
                newItems.size
                items = newItems
                adapter!!.setNewData(newItems)
            }
        }
        subscribeVisibleSymbols()
    }

    /**
     * UPDATE events are ignored, and an event without an orderId triggers a full refreshOrders.
     * Otherwise the first row whose symbol equals the event's symbol, ignoring case, decides the
     * handling; an empty event symbol matches no row.
     */
    @Synchronized
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushOrder(orderPushEvent: OrderEvent) {
        if (items == null || orderPushEvent.type === OrderEventType.UPDATE) {
            return
        }

        if (orderPushEvent.orderId == null) {
            refreshOrders()
            return
        }

        for (quotationItem in items) {
            if (TextUtils.isEmpty(orderPushEvent.symbol) || !quotationItem!!.mSymbol.equals(
                    orderPushEvent.symbol, true
                )
            ) {
                continue
            }
            // For a closed order, every row's order list is searched by orderId. The row is
            // updated if orders remain and removed if it is now empty, and the method returns
            // right away, so the index loop never runs over the shortened list.
            if (orderPushEvent.isClosed()) {
                for (i in items.indices) {
                    val itemInfo = items[i]
                    if (itemInfo!!.isOrderListNullOrEmpty()) {
                        continue
                    }
                    for (orderDetailsInfo in itemInfo.orderList!!) {
                        if (orderDetailsInfo.orderInfo!!.orderId != orderPushEvent.orderId) {
                            continue
                        }

                        itemInfo.removeOrder(orderDetailsInfo)
                        if (itemInfo.orderList!!.size > 0) {
                            adapter!!.notifyItemChanged(
                                i
                            )
                        } else {
                            items.removeAt(i)
                            adapter!!.notifyItemRemoved(i)
                        }

                        return
                    }
                }
            }

            // A modified order is replaced at its index j with the manager's current copy; if the
            // manager no longer has that order, nothing changes.
            if (orderPushEvent.isModify()) {
                for (i in items.indices) {
                    val item = items[i]
                    if (item!!.isOrderListNullOrEmpty()) continue
                    for (j in item.orderList!!.indices) {
                        if (item.orderList!![j]!!.orderInfo!!.orderId != orderPushEvent.orderId) {
                            continue
                        }
                        val o = TradeDataManager.shareManager().findOrder(orderPushEvent.orderId)
                        if (null != o) {
                            item.updateOrder(j, o)
                            adapter!!.notifyItemChanged(
                                i
                            )
                            return
                        }
                    }
                }
            }
            // Only orders that the manager reports as EXECUTED are placed. The scan runs from the
            // end, so the last row of the symbol is met first. An existing type 2 row with the
            // same direction takes the order at its front, unless it already holds it.
            if (orderPushEvent.type === OrderEventType.CREATE) {
                var i = items.size - 1
                val order = TradeDataManager.shareManager().findOrder(orderPushEvent.orderId)
                if (null == order
                    || order.orderInfo!!.status !== OrderStatus.EXECUTED
                ) {
                    return
                }
                while (i >= 0) {
                    val itemInfo = items[i]
                    if (itemInfo!!.mSymbol.equals(orderPushEvent.symbol, true)) {
                        if (itemInfo.itemType == 2) {
                            if (itemInfo.mOrderDirection === order.orderInfo!!.type) {
                                if (!itemInfo.isOrderExist(orderPushEvent.orderId)) {
                                    itemInfo.insertOrder(
                                        0, order
                                    )
                                    adapter!!.notifyItemChanged(
                                        i
                                    )
                                }
                                return
                            }
                        } else {
                            // At the quotation row, the new row goes after it, and also after an
                            // existing buy row but before an existing sell row, keeping the
                            // quotation, buy, sell order. For example, with A at i and A-buy at
                            // i+1, a sell order is inserted at i+2.
                            val quotationInfo = itemInfo.mQuotationInfo
                            if (quotationInfo != null) {
                                if (i == items.size
                                    - 1
                                ) {
                                    //i+1
                                    insertOrderItem(
                                        quotationInfo, order, i + 1
                                    )
                                    return
                                } else if (i + 1 <= items.size
                                    - 1
                                ) {
                                    val nextItemInfo = items[i + 1]
                                    if (!itemInfo.mSymbol.equals(nextItemInfo!!.mSymbol, true)) {
                                        //i+1
                                        insertOrderItem(
                                            quotationInfo, order, i + 1
                                        )
                                        return
                                    } else {
                                        if (nextItemInfo.mOrderDirection === OrderDirection.BUY) {
                                            //i+2
                                            insertOrderItem(
                                                quotationInfo, order, i + 2
                                            )
                                            return
                                        } else if (nextItemInfo.mOrderDirection === OrderDirection.SELL) {
                                            //i+1
                                            insertOrderItem(
                                                quotationInfo, order, i + 1
                                            )
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                    i--
                }
            }
            // Only the first row carrying the event's symbol is handled; later matches are never
            // reached.
            return
        }
    }

    /**
     * Copies the quotation's current sell and buy prices onto the order, wraps it in a new row for
     * its symbol and direction, and inserts that row at position. position may equal items.size,
     * which appends the row; only that insertion is notified.
     */
    fun insertOrderItem(
        quotationInfo: QuotationInfo, orderDetailsInfo: OrderDetailsInfo, position: Int
    ) {
        orderDetailsInfo.orderInfo!!.currentSellPrice = quotationInfo.sellPrice
        orderDetailsInfo.orderInfo!!.currentBuyPrice = quotationInfo.buyPrice
        val order = CategoriesMultipleItem.toItem(
            orderDetailsInfo.orderInfo!!.instrumentSymbol, orderDetailsInfo.orderInfo!!.type
        )
        order.addOrder(orderDetailsInfo)
        items.add(position, order)
        adapter!!.notifyItemInserted(position)
    }

    /**
     * Reloads the first page only while the fragment is visible.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun updateTradeDataEvent(updateEvent: TradeDataUpdateEvent) {
        if (isFragmentVisible()) {
            loadFirstPage()
        }
    }


    /**
     * 刷新买卖订单信息
     */
    fun refreshOrders() {
        // Skips the rebuild while the list is scrolling or the refresh layout is refreshing or
        // loading, so an order push during those states leaves the rows unchanged.
        if (isScrolling || null == refreshLayout || refreshLayout!!.getState() === RefreshState.Refreshing || refreshLayout!!.getState() === RefreshState.Loading) {
            return
        }
        if (!items.isNullOrEmpty()) {
            //构建新的列表，包括订单信息
            val newItems: MutableList<CategoriesMultipleItem?> = ArrayList()
            for (cur in items) {
                // A type 2 row whose orders the manager no longer holds is left out of the rebuilt
                // list by the continue below; other rows are copied unchanged.
                if (cur!!.itemType == 2) {
                    //从管理器中获取订单列表
                    val orderDetails: List<OrderDetailsInfo> =
                        TradeDataManager.shareManager().getOrderDetails(cur.mSymbol, cur.mOrderDirection)
                    if (orderDetails.isEmpty()) continue
                    //从管理器中获取到最新的所有订单列表，如果不为空就清空当前列表
                    //这个清空、后面从管理器中取悬浮订单列表
                    cur.clearOrder()
                    //去重
                    val set = HashSet<String?>()
                    // Orders with no orderInfo are skipped, and a repeated orderId keeps only its
                    // first copy, so ids a, b, a yield a, b.
                    for (orderDetailsInfo in orderDetails) {
                        //从订单管理器里面取最新的
                        if (null == orderDetailsInfo.orderInfo || set.contains(orderDetailsInfo.orderInfo!!.orderId)) continue
                        set.add(orderDetailsInfo.orderInfo!!.orderId)
                        //加入循环体里面的当前 cur对象
                        cur.addOrder(orderDetailsInfo)
                    }
                }
                //往新列表中加入币种、买订单、卖订单
                newItems.add(cur)
            }
            newItems.size
            // The field is pointed at the new list before it goes to the adapter, so later edits
            // in pushOrder act on the list last passed to the adapter.
            items = newItems
            adapter!!.setNewData(newItems)
        }
    }

    var restoredFromState = false
    /**
     * Resets paging so that the next stockData delivery replaces the list; filter changes, retries
     * and empty-list resumes all go through here.
     */
    fun loadFirstPage() {
        loadingMore = false
        currentPage = 0
        viewModel!!.loadStocks(currentPage, stockType, industry)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Does nothing before the recycler view is found. Grid mode uses the two-column staggered
     * manager with 8dp padding on every side except the bottom; list mode uses the linear manager
     * with no padding.
     */
    fun setGridLayout(isGrid: Boolean) {
        val recyclerView = this.recyclerView ?: return
        if (isGrid) {
            recyclerView.setLayoutManager(staggeredLayoutManager)
            val margin8 = ViewUtils.dimenToPixelSize(R.dimen.base8dp)
            this.recyclerView!!.setPadding(margin8, margin8, margin8, 0)
        } else {
            recyclerView.setLayoutManager(linearLayoutManager)
            this.recyclerView!!.setPadding(0, 0, 0, 0)
        }
    }

    fun subscribeVisibleSymbols() {
        val tradeDataManager = TradeDataManager.shareManager()
        //未处于激活状态，忽略
        if (!tradeDataManager.isActive || !TextUtils.isEmpty(
                tabName) && !tabName.equals(tradeDataManager.activeTabCode, true)) {
            return
        }

        if (null != recyclerView) {
            val manager = recyclerView!!.layoutManager
            if (manager is androidx.recyclerview.widget.LinearLayoutManager) {
                firstVisiblePosition = manager.findFirstVisibleItemPosition()
                lastVisiblePosition = manager.findLastVisibleItemPosition()
            } else if (manager is androidx.recyclerview.widget.StaggeredGridLayoutManager) {
                val first = manager.findFirstVisibleItemPositions(null as IntArray?)
                val last = manager.findLastVisibleItemPositions(null as IntArray?)
                firstVisiblePosition = -1
                for (value in first!!) {
                    if (firstVisiblePosition == -1 || firstVisiblePosition > value) {
                        firstVisiblePosition = value
                    }
                }
                lastVisiblePosition = -1
                for (value in last!!) {
                    if (lastVisiblePosition == -1 || lastVisiblePosition < value) {
                        lastVisiblePosition = value
                    }
                }
            }
        }

        //手还没滑动
        if (items == null || items.isEmpty() || TextUtils.isEmpty(
                tabName) || !hasScrolled
        ) {
            subscribeTopSymbols()
            return
        }


        // Collects the distinct symbols of rows inside the visible range, both ends included.
        val spList = ArrayList<String?>()
        var i = 0
        while (i < items.size) {
            if (!(i < firstVisiblePosition || i > lastVisiblePosition) && !spList.contains(items[i]!!.mSymbol)) spList.add(
                items[i]!!.mSymbol
            )
            i++
        }

        TaskExecutor.instance.subscribeSymbols(spList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeaveTradeEvent(leaveTradeEvent: TradeEventHelper?) {
        // Also sets pendingReload, so the next resume resubscribes again.
        pendingReload = true
        subscribeVisibleSymbols()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResendSpEvent(resendSpEvent: DialogDismissEvent?) {
        // Resubscribes the symbols on screen when a DialogDismissEvent arrives.
        subscribeVisibleSymbols()
    }
}
