/*
 * Lists the current user's orders of one status in a RecyclerView and rebuilds the list from
 * TradeDataManager on each refresh. instance() stores the status name in the arguments. initView
 * turns that name back into pageType and builds the adapter over the orders list, and
 * refreshOrderList refills that list and hands it to the adapter. Executed orders are grouped into
 * one row per symbol and direction, and each group keeps its expanded state across refreshes;
 * other statuses get one row per order. A refresh is triggered when the fragment becomes visible
 * or a login-status event arrives on the main thread, and it is skipped while the list scrolls.
 */
package com.zalnotix.module.trade.position.view

import com.zalnotix.module.base.widgets.LoadingLayout
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.zalnotix.module.base.listeners.RecyclerScrollListener
import com.zalnotix.module.base.ui.RecyclerViewLinearLayoutManager
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FrgPositionsOpenBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.PositionOrderInfo
import com.zalnotix.module.trade.trade.presenter.OrderListPresenter
import com.zalnotix.module.trade.trade.view.FlyAnimator
import com.zalnotix.module.trade.trade.view.OrderAdapter
import com.zalnotix.module.trade.widgets.StatusOrderComparator
import mvp.PresenterBinding
import notice.PositionsPresenter
import notice.PositionsView
import order.OrderDirection
import order.OrderStatus
import org.greenrobot.eventbus.ThreadMode
import app.util.KeyValueStore

@PresenterBinding(OrderListPresenter::class)
class OrderFragment : MvpVBFragment<FrgPositionsOpenBinding, PositionsView, PositionsPresenter>(),
    PositionsView {

    /**
     * Null until initView builds it; refreshOrderList returns early while it is null.
     */
    private var adapter: OrderAdapter? = null
    /**
     * Set only from the arguments in initView, and read by initData and every refresh, so the
     * fragment must be created through instance().
     */
    private lateinit var pageType: OrderStatus
    private var scrollListener: RecyclerScrollListener? = null
    /**
     * True for any non-idle scroll state, dragging or settling; a refresh that arrives then is
     * dropped, not deferred.
     */
    private var scrolling = false
    /**
     * Backing list for the adapter; refreshOrderList clears and refills this same instance.
     */
    private val orders = arrayListOf<PositionOrderInfo>()

    override fun onVisible() {
        super.onVisible()
        refreshOrderList()
    }

    override fun initData() {
        // Reads pageType, so it depends on initView having already read the arguments.
        mvpDelegate.getPresenter().bindStatus(pageType)
    }

    override fun initListener() {
        binding?.loadingLayout?.setOnEmptyButtonClickListener {
        }
        binding?.loadingLayout?.retryListener = LoadingLayout.OnRetryListener {
        }
        scrollListener = object : RecyclerScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        }
        scrollListener?.run {
            binding?.recyclerView?.addOnScrollListener(this)
        }
    }

    override fun initView() {
        // EventBus throws when a subscriber registers twice, so any earlier registration is
        // removed first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        EventBus.getDefault().register(this)
        arguments?.run {
            val type = getString(EXTRA_TYPE, "")
            // Only the names EXECUTED and PENDING map through; a missing or any other name gives
            // UNKNOWN.
            pageType = when (type) {
                OrderStatus.EXECUTED.name -> {
                    OrderStatus.EXECUTED
                }
                OrderStatus.PENDING.name -> {
                    OrderStatus.PENDING
                }
                else -> OrderStatus.UNKNOWN
            }
        }
        binding?.run {
            val mList = recyclerView
            val mStateLayout = loadingLayout

            mStateLayout.setEmptyImage(R.drawable.icon_no_data)
            mStateLayout.setEmptyText(
                if (pageType == OrderStatus.EXECUTED)
                    getString(R.string.loading_msg_no_open_positions)
                else getString(R.string.position_tip_no_future_orders)
            )
            val hint = getString(R.string.position_empty_btn_text)
            mStateLayout.emptyButton.setText(hint)
            mList.layoutManager = RecyclerViewLinearLayoutManager(context)
            mList.itemAnimator = FlyAnimator()
            @Suppress("UNCHECKED_CAST")
            adapter = OrderAdapter(orders as ArrayList<Any>, false)
            adapter?.bindToRecyclerView(mList)
        }
    }

    override fun refreshOrderList() {
        if (adapter == null || scrolling) {
            return
        }

        // Holds keys of the form symbol_DIRECTION, e.g. EURUSD_BUY, for executed groups that were
        // expanded. They are collected before the list is cleared so the rebuilt groups can keep
        // their expanded state.
        val expandSymbolList: ArrayList<String> = ArrayList()

        if (pageType == OrderStatus.EXECUTED) {
            for (info in orders) {
                if (info.isExpand) {
                    expandSymbolList.add("${info.symbol}_${info.direction.name}")
                }
            }
        }

        orders.clear()
        val orderList = TradeDataManager.shareManager()
            .getOrdersByStatus(pageType)
            .sortedWith(StatusOrderComparator(2))

        if (pageType == OrderStatus.EXECUTED) {
            val symbols = ArrayList<String>()
            // Collects distinct non-empty symbols in first-seen order of the sorted list; orders
            // with an empty symbol end up in no group.
            for (symbolsInfo in orderList) {
                val symbol = symbolsInfo.orderInfo.instrumentSymbol
                if (symbol.isNotEmpty() && !symbols.contains(symbol)) {
                    symbols.add(symbol)
                }
            }
            for (symbol in symbols) {
                val buyOrderList = ArrayList<OrderDetailsInfo>()
                val sellOrderList = ArrayList<OrderDetailsInfo>()
                // Any direction other than BUY goes to the sell group.
                for (order in orderList) {
                    if (symbol == order.orderInfo.instrumentSymbol) {
                        if (order.orderInfo.type == OrderDirection.BUY) {
                            buyOrderList.add(order)
                        } else {
                            sellOrderList.add(order)
                        }
                    }
                }
                // Example: sorted orders A-buy, B-sell, A-sell, A-buy give the rows A BUY (2
                // orders), A SELL (1) and B SELL (1); a direction with no orders gets no row.
                if (buyOrderList.isNotEmpty()) {
                    val expand = expandSymbolList.contains("${symbol}_BUY")
                    orders.add(
                        PositionOrderInfo(symbol, OrderDirection.BUY, pageType, buyOrderList, expand)
                    )
                }
                if (sellOrderList.isNotEmpty()) {
                    val expand = expandSymbolList.contains("${symbol}_SELL")
                    orders.add(
                        PositionOrderInfo(symbol, OrderDirection.SELL, pageType, sellOrderList, expand)
                    )
                }
            }

            // 仅展示一条可批量止盈止损的 Tip
            val showTip =
                KeyValueStore.getBooleanOr("batch_tpsl_tip_not_show", false, true)
            // When the stored flag reads false, only the first row holding more than one order is
            // marked to show the batch TP/SL tip and every other row is cleared. When it reads
            // true, the flags are left as built.
            if (!showTip) {
                val tipOrder = orders.firstOrNull { it.orders.size > 1 }
                for (info in orders) {
                    info.isShowBatchTpslTip = info == tipOrder
                }
            }
        } else {
            // Non-executed statuses get one row per order, each built without an expanded state.
            for (info in orderList) {
                orders.add(
                    PositionOrderInfo(
                        info.orderInfo.instrumentSymbol,
                        info.orderInfo.type,
                        pageType,
                        arrayListOf(info)
                    )
                )
            }
        }

        // The same orders instance is handed over. With no rows the animator is removed and the
        // layout gets status 1 and the rounded background; with rows it gets a FlyAnimator, status
        // 0 and a transparent background.
        @Suppress("UNCHECKED_CAST")
        adapter?.setNewData(orders as List<Any>)
        //刷新后设置动画
        binding?.recyclerView?.itemAnimator = if (orders.isNotEmpty()) FlyAnimator() else null
        binding?.loadingLayout?.setBackgroundResource(if (orders.isNotEmpty()) android.R.color.transparent else R.drawable.shape_w2_corner10)
        binding?.loadingLayout?.status =
            if (orders.isEmpty()) 1 else 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in initListener; if binding is already gone, nothing is
        // removed.
        if (scrollListener != null) {
            binding?.recyclerView?.removeOnScrollListener(scrollListener!!)
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent?) {
        // Rebuilds the list for the new login state, and is skipped like any refresh while
        // scrolling or before the adapter exists.
        refreshOrderList()
    }

    companion object {
        private const val EXTRA_TYPE = "page_type"

        /**
         * Stores type.name under EXTRA_TYPE, and initView maps it back by the same enum names.
         */
        fun instance(type: OrderStatus): OrderFragment {
            return OrderFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TYPE, type.name)
                }
            }
        }
    }
}
