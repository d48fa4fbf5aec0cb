/*
 * Base fragment for a trade tab that shows a list of CategoriesMultipleItem rows through a
 * multi-type adapter, in either a linear list or a two-column staggered grid. The items list is
 * the source of truth, and the adapter is updated by the same row index after each change. Order
 * events patch the list in place: closed orders are removed, modified orders are reloaded from
 * TradeDataManager, and new executed orders are inserted beside their symbol's rows. refreshItems
 * remaps row types for the chosen display mode and swaps in a layout manager created by initView,
 * so initView must run first. The visible-range and symbol helpers turn list positions into symbol
 * sets.
 */
package com.zalnotix.module.trade.trade.view

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.zalnotix.module.base.listeners.RecyclerScrollListener
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.core.popup.model.DepositGuideInfo
import com.zalnotix.module.core.widgets.EventRecyclerView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule
import com.zalnotix.module.trade.trade.vm.TradeContentViewModel
import com.zalnotix.module.trade.trade.vm.TradeMarketVM
import com.zalnotix.module.trade.widgets.TradeSafeTipView
import com.zalnotix.module.trade.widgets.TradeSortFilterView
import order.OrderDirection
import order.OrderEventType
import order.OrderStatus
import trade.event.OrderEvent
import java.util.HashSet
import java.util.LinkedHashSet
import app.util.ViewUtils

abstract class TradeTabFragment<VB : ViewBinding> : BaseVBFragment<VB>() {
    /**
     * Re-entry guard for refreshItems. It is set for the whole call and cleared at its end.
     */
    var refreshing = false
    var adapter: MultipleItemQuick2Adapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var staggeredLayoutManager: StaggeredGridLayoutManager? = null
    var headerView: View? = null
    var sortFilterView: TradeSortFilterView? = null
    var emptyView: View? = null
    var safeTipView: TradeSafeTipView? = null
    var contentViewModel: TradeContentViewModel? = null
    var depositGuideInfo: DepositGuideInfo? = null
    var sortFilterRule = TradeSortFilterRule()

    /**
     * Scoped to the parent fragment, so sibling tabs under the same parent share one TradeMarketVM
     * instance.
     */
    val marketViewModel: TradeMarketVM by viewModels(ownerProducer = { requireParentFragment() })

    fun updateVisibleRange(listEX: EventRecyclerView?) {
        if (listEX == null) return
        when (val manager = listEX.layoutManager) {
            is LinearLayoutManager -> {
                setVisibleRange(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition())
            }

            is StaggeredGridLayoutManager -> {
                val firstPositions = manager.findFirstVisibleItemPositions(null)
                val lastPositions = manager.findLastVisibleItemPositions(null)
                // Each span reports its own first and last position, so the smallest first and the
                // largest last give the range across both columns. -1 is used only if the arrays
                // come back empty.
                val first = firstPositions.minOrNull() ?: -1
                val last = lastPositions.maxOrNull() ?: -1
                setVisibleRange(first, last)
            }
        }
    }

    fun setVisibleRange(first: Int, last: Int) {
        // Both ends are shifted back by one and the end is clamped to the last item index. For
        // example, first=5 and last=12 with 10 items gives 4 and 9. A first of -1 gives -2, which
        // collectSymbolsInRange clamps to 0.
        firstVisiblePosition = if (first == 0) 0 else first - 1
        lastVisiblePosition = if (last - 1 <= items.size - 1) last - 1 else items.size - 1
    }

    abstract fun onEmptyData()

    /**
     * UPDATE events are ignored, and an event with no order id calls onEmptyData. The other events
     * are handled only if some row matches the event symbol. Each path returns after its first
     * change.
     */
    fun onOrderEvent(event: OrderEvent) {
        if (event.type == OrderEventType.UPDATE) return
        event.type.toString()
        val orderId = event.orderId
        if (orderId == null) {
            onEmptyData()
        } else {
            if (items.isNullOrEmpty()) return
            val symbol = event.symbol
            items.forEach {
                // The outer loop only checks that a row with this symbol exists, ignoring case.
                // The branches below then rescan the whole list, and the return at the end stops
                // after the first matching row.
                if (!symbol.isNullOrEmpty() && symbol.equals(it.mSymbol, true)) {
                    if (event.isClosed()) {
                        items.forEachIndexed { index, item ->
                            item.orderList?.let { orders ->
                                if (orders.isNotEmpty()) {
                                    orders.forEach { orderItem ->
                                        if (orderItem.orderInfo!!.orderId == event.orderId) {
                                            // Only the first order with this id is removed. The
                                            // row is redrawn if it still holds orders and is
                                            // removed from the adapter once it is empty.
                                            item.removeOrder(orderItem)
                                            if (!item.orderList.isNullOrEmpty()) {
                                                adapter?.setData(index, item)
                                            } else {
                                                adapter?.remove(index)
                                            }
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    } else if (event.isModify()) {
                        items.forEachIndexed { index, item ->
                            item.orderList?.let { orders ->
                                if (orders.isNotEmpty()) {
                                    orders.forEachIndexed { i, orderItem ->
                                        if (orderItem.orderInfo!!.orderId == orderId) {
                                            // The replacement comes from TradeDataManager. If it
                                            // has no record of the id, nothing changes and the
                                            // scan moves on.
                                            TradeDataManager.shareManager().findOrder(orderId)?.let { latest ->
                                                item.updateOrder(i, latest)
                                                adapter?.setData(index, item)
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (event.type === OrderEventType.CREATE) {
                        val total = items.size
                        val infoEx = TradeDataManager.shareManager().findOrder(orderId)
                        // Only orders that TradeDataManager already reports as EXECUTED are
                        // inserted. Other statuses and unknown ids are ignored.
                        if (infoEx != null && infoEx.orderInfo!!.status == OrderStatus.EXECUTED) {
                            // Walk back to the last row of this symbol and place the new order next to it
                            for (i in (total - 1) downTo 0) {
                                val currItem = items[i]
                                if (currItem.mSymbol.equals(event.symbol, true)) {
                                    // Type 2 rows hold orders for one symbol and one direction. A
                                    // row with the matching direction takes the order at its
                                    // front, unless the id is already there. The walk stops here
                                    // in either case.
                                    if (currItem.itemType == 2) {
                                        if (currItem.mOrderDirection === infoEx.orderInfo!!.type) {
                                            if (!currItem.isOrderExist(orderId)) {
                                                currItem.insertOrder(0, infoEx)
                                                adapter?.setData(i, currItem)
                                            }
                                            break
                                        }
                                    } else if (currItem.mQuotationInfo != null) {
                                        val quote = currItem.mQuotationInfo!!
                                        // Walking back reaches the quote row only when no matching
                                        // order row was found, so a new order row is created after
                                        // it. For example, with [quote, BUY row], a new SELL goes
                                        // to i+2, after the BUY row. With [quote, SELL row], a new
                                        // BUY goes to i+1, before it. BUY rows therefore come
                                        // before SELL rows.
                                        if (i == total - 1) {
                                            insertOrderItem(quote, infoEx, i + 1)
                                            break
                                        } else if (i + 1 <= total - 1) {
                                            val nextItem = items[i + 1]
                                            if (!currItem.mSymbol.equals(nextItem.mSymbol, true)) {
                                                insertOrderItem(quote, infoEx, i + 1)
                                                break
                                            } else if (nextItem.mOrderDirection === OrderDirection.BUY) {
                                                insertOrderItem(quote, infoEx, i + 2)
                                                break
                                            } else if (nextItem.mOrderDirection === OrderDirection.SELL) {
                                                insertOrderItem(quote, infoEx, i + 1)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * The order is stamped with the quote's current sell and buy prices before it is wrapped in a
     * new row for its symbol and direction. That row is added only through the adapter at pos.
     */
    fun insertOrderItem(itemQuote: QuotationInfo, orderInfo: OrderDetailsInfo, pos: Int) {
        orderInfo.orderInfo!!.currentSellPrice = itemQuote.sellPrice
        orderInfo.orderInfo!!.currentBuyPrice = itemQuote.buyPrice
        val orderItem = CategoriesMultipleItem.toItem(
            orderInfo.orderInfo!!.instrumentSymbol,
            orderInfo.orderInfo!!.type
        )
        orderItem.addOrder(orderInfo)
        adapter?.addData(pos, orderItem)
    }

    /**
     * Builds a new list from items and refills each type 2 row in place from TradeDataManager.
     * Rows whose filtered order list is empty are left out of the result. All other row types are
     * copied unchanged.
     */
    fun collectOrderItems(): ArrayList<CategoriesMultipleItem> {
        val items = ArrayList<CategoriesMultipleItem>()
        this.items.forEach {
            if (it.itemType == 2) {
                val orders = TradeDataManager.shareManager().getOrdersFiltered(it.mSymbol, it.mOrderDirection)
                if (orders.isNotEmpty()) {
                    it.clearOrder()
                    val orderIdSet = HashSet<String>()
                    orders.forEach { orderItem ->
                        if (orderItem?.orderInfo != null) {
                            val orderId = orderItem.orderInfo?.orderId
                            // Deduplicates by order id within one row, and skips orders with a
                            // null info or id.
                            if (orderId != null && !orderIdSet.contains(orderId)) {
                                orderIdSet.add(orderId)
                                it.addOrder(orderItem)
                            }
                        }
                    }
                } else {
                    return@forEach
                }
            }
            items.add(it)
        }
        return items
    }

    /**
     * The empty view is inflated once, the first time noData is true. It is handed to the adapter
     * only in that same call. setHeaderAndEmpty runs on every call.
     */
    fun setEmptyState(noData: Boolean, listEX: EventRecyclerView?) {
        if (emptyView == null && noData) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.widget_empty_page_trade, listEX, false)
            val emptyImg = emptyView?.findViewById<ImageView?>(R.id.empty_img)
            emptyImg?.setImageResource(R.drawable.icon_no_data)
            val emptyText = emptyView?.findViewById<TextView?>(R.id.empty_text)
            emptyText?.setText(R.string.no_result_found)
            safeTipView = emptyView?.findViewById<TradeSafeTipView?>(R.id.emptySafeTip)
            if (adapter != null) {
                adapter?.setEmptyView(emptyView)
            }
        }

        adapter?.setHeaderAndEmpty(noData)
    }

    /**
     * Grid mode uses 10dp list padding and 6dp sort-filter padding, while linear mode uses no list
     * padding and 16dp sort-filter padding. Before initView the managers are null, so the list
     * gets no layout manager.
     */
    fun applyLayoutManager(listEX: RecyclerView?, grid: Boolean) {
        if (listEX == null) return
        if (grid) {
            listEX.layoutManager = staggeredLayoutManager
            val padding10 = ViewUtils.dimenToPixelSize(R.dimen.base10dp)
            listEX.setPaddingRelative(padding10, 0, padding10, 0)
            if (sortFilterView != null) {
                val padding6 = ViewUtils.dimenToPixelSize(R.dimen.base6dp)
                sortFilterView!!.setPaddingRelative(padding6, 0, padding6, 0)
            }
        } else {
            listEX.layoutManager = linearLayoutManager
            listEX.setPaddingRelative(0, 0, 0, 0)
            if (sortFilterView != null) {
                val padding16 = ViewUtils.dimenToPixelSize(R.dimen.base16dp)
                sortFilterView!!.setPaddingRelative(padding16, 0, padding16, 0)
            }
        }
    }

    /**
     * The header is inflated and added at most once, guarded by headerView. The deposit guide
     * bound here is the value held at that moment, because later LiveData updates only change the
     * field. A null tabCode becomes an empty string.
     */
    open fun initHeaderView(adapter: MultipleItemQuick2Adapter?, listEX: RecyclerView?, tabCode: String?) {
        if (adapter != null && headerView == null) {
            headerView = LayoutInflater.from(context).inflate(R.layout.layout_trade_content_header, listEX, false)
            sortFilterView = headerView?.findViewById<TradeSortFilterView?>(R.id.sortFilterView)
            sortFilterView?.setTabCode(tabCode ?: "")
            sortFilterView?.bindDepositGuide(depositGuideInfo)
            adapter.addHeaderView(headerView)
        }
    }

    fun refreshItems(listEX: EventRecyclerView?, sortFilterType: Int, scrollToFirst: () -> Unit) {
        if (refreshing) return
        refreshing = true
        // sortFilterType 2 selects the staggered grid, and every other value selects the linear
        // list.
        applyLayoutManager(listEX, sortFilterType == 2)
        // Switch instrument rows to the item type of the selected display mode
        items.forEach { item ->
            val itemType = item.itemType
            // Only instrument rows are retyped: mode 0 gives 1, mode 1 gives 3, mode 2 gives 4 and
            // mode 3 gives 5. Unknown modes keep the current type, and order rows of type 2 are
            // never touched.
            if (itemTypes.contains(itemType)) {
                item.itemType = when (sortFilterType) {
                    0 -> 1
                    1 -> 3
                    2 -> 4
                    3 -> 5
                    else -> item.itemType
                }
            }
        }
        if (adapter != null) {
            adapter?.setNewData(items)
            // The scroll callback runs only when an adapter exists to take the new data.
            scrollToFirst()
        }
        refreshing = false
    }

    // Item types of instrument rows, one per display mode
    val itemTypes = setOf(1, 3, 4, 5)

    var items: MutableList<CategoriesMultipleItem> = ArrayList()
    /**
     * Limit used by collectSymbols when counting instrument rows.
     */
    val pageSize: Int = 10
    /**
     * Written by setVisibleRange, so both values are already shifted back by one and the end is
     * clamped.
     */
    var firstVisiblePosition: Int = 0
    var lastVisiblePosition: Int = 0

    var lastUpdateTime: Long = 0
    var scrollListener: RecyclerScrollListener? = null
    var extraView: View? = null

    override fun initView() {
        linearLayoutManager = LinearLayoutManager(getContext())
        // Two columns scrolling vertically, used when refreshItems selects grid mode.
        staggeredLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
    }

    override fun initListener() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        marketViewModel.depositGuideLiveData.observe(viewLifecycleOwner, { deposit: DepositGuideInfo? ->
            depositGuideInfo = deposit
        })
    }

    companion object {
        // Collects symbols of quoted rows until pageSize instrument rows have been counted
        @JvmStatic
        fun collectSymbols(fragment: TradeTabFragment<*>, items: List<CategoriesMultipleItem>): LinkedHashSet<String?> {
            val size = fragment.pageSize
            val symbols = LinkedHashSet<String?>()
            var i = 0
            items.forEach { item ->
                val type = item.itemType
                if (fragment.itemTypes.contains(type)) {
                    i++
                    if (i >= size) {
                        return symbols
                    }
                }
                if (item.mQuotationInfo != null) {
                    symbols.add(item.mSymbol)
                }
            }
            return symbols
        }
    }

    /**
     * The range is inclusive and clamped to the list, and rows with a null symbol are skipped. An
     * empty list gives an upper bound of -1, so the loop does not run and the result is empty.
     */
    fun collectSymbolsInRange(items: List<CategoriesMultipleItem>, start: Int, end: Int): LinkedHashSet<String?> {
        val symbols = LinkedHashSet<String?>()
        val pos1 = if (start < 0) 0 else start
        val pos2 = if (end > items.lastIndex) items.lastIndex else end
        for (i in pos1..pos2) {
            items[i].mSymbol?.let { symbols.add(it) }
        }
        return symbols
    }
}
