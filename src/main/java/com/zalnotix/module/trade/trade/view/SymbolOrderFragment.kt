/*
 * Lists one symbol's orders of a single status, either EXECUTED positions or PENDING orders, in a
 * RecyclerView. instance writes the status and symbol as arguments, and initView parses them and
 * wires the adapter to the shared orderList. initData hands both values to the presenter.
 * refreshOrderList rebuilds orderList from TradeDataManager when the fragment becomes visible or
 * when it is called through PositionsView. A scroll listener keeps isScrolling current so that
 * rebuilds are skipped while the list moves. Executed orders are merged into one row per
 * direction, while pending orders get one row each.
 */
package com.zalnotix.module.trade.trade.view

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.zalnotix.module.base.widgets.LoadingLayout
import order.OrderDirection
import order.OrderStatus
import mvp.PresenterBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zalnotix.module.base.listeners.RecyclerScrollListener
import com.zalnotix.module.base.widgets.WrapContentLinearLayoutManager
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FragSymbolOrderBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.PositionOrderInfo
import com.zalnotix.module.trade.trade.presenter.OrderListPresenter
import listener.SortComparator
import notice.PositionsPresenter
import notice.PositionsView

@PresenterBinding(OrderListPresenter::class)
class SymbolOrderFragment : MvpVBFragment<FragSymbolOrderBinding, PositionsView, PositionsPresenter>(), PositionsView {


    @Autowired(name = "/user/provider")
    lateinit var userProvider: IUserProvider

    companion object {
        @JvmOverloads
        fun instance(type: OrderStatus, symbol: String = ""): SymbolOrderFragment {
            val fragment = SymbolOrderFragment()
            val bundle = Bundle().apply {
                putString(paramTypeKey, type.name)
                putString(paramSymbolKey, symbol)
            }
            fragment.arguments = bundle
            return fragment
        }

        const val paramTypeKey = "param_type"
        const val paramSymbolKey = "param_symbol"
    }

    override fun onVisible() {
        super.onVisible()
        refreshOrderList()
    }

    override fun initData() {
        // An unset symbol is passed to the presenter as an empty string.
        mvpDelegate.getPresenter().bindStatus(symbol ?: "", status)
    }

    override fun initListener() {

        scrollListener = object :RecyclerScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state other than idle, including settling after a fling, counts as
                // scrolling.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE

            }
        }
        binding?.recyclerView?.addOnScrollListener(scrollListener!!)
    }

    var symbol: String? = null
    var status: OrderStatus = OrderStatus.UNKNOWN

    override fun initView() {

        arguments?.let {
            // A missing symbol argument becomes an empty string, not null.
            symbol = it.getString(paramSymbolKey, "")
            // Only PENDING, EXECUTED and an empty value are mapped; any other name leaves status
            // UNKNOWN.
            when (it.getString(paramTypeKey, "")) {
                "PENDING" -> status = OrderStatus.PENDING
                "EXECUTED" ->  status = OrderStatus.EXECUTED
                "" -> status = OrderStatus.UNKNOWN
            }

        }
        binding?.apply {
            loadingLayout.setEmptyImage(R.drawable.icon_no_data)
            // The empty text depends on the status: EXECUTED shows the no-open-positions message,
            // and every other status shows the no-orders message.
            loadingLayout.setEmptyText(if (status == OrderStatus.EXECUTED) getString(R.string.loading_msg_no_open_positions) else getString(R.string.position_tip_no_future_orders))

            recyclerView.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter is given orderList itself, cast to ArrayList<Any>. refreshOrderList
            // mutates that same list and passes it again to setNewData.
            @Suppress("UNCHECKED_CAST")
            adapter = OrderAdapter(orderList as ArrayList<Any>, true)
            adapter?.bindToRecyclerView(recyclerView)

            scrollView.isNestedScrollingEnabled = true
            recyclerView.isNestedScrollingEnabled = true

            recyclerView.itemAnimator = FlyAnimator()
        }



    }

    val orderList = ArrayList<PositionOrderInfo>()

    var adapter: OrderAdapter? = null

    var isScrolling: Boolean = false

    private var scrollListener : RecyclerScrollListener?=null

    override fun refreshOrderList() {
        // A refresh requested mid-scroll is dropped, not deferred. Only the next call rebuilds the
        // list.
        if (adapter == null || isScrolling) return
        //记忆上次展开的合并项
        val expandedKeys = ArrayList<String>()
        orderList.apply {
            if (status == OrderStatus.EXECUTED) {
                for (item in this) {
                    if (item.isExpand)
                        // Keys join the symbol and the direction, e.g. "ABC_BUY". They match the
                        // lookups made when the merged rows are rebuilt below.
                        expandedKeys.add(item.symbol + "_" + item.direction.name)
                }
            }

            //分发数据
            this.clear()
            val buyList = ArrayList<OrderDetailsInfo>()
            val sellList = ArrayList<OrderDetailsInfo>()

            val temp = ArrayList<OrderDetailsInfo>()
            // With an empty symbol, no orders are loaded and the list ends up empty.
            if (symbol.isNullOrEmpty().not()) {
                TradeDataManager.shareManager().getOrdersByStatus(status)?.filter {
                    it.orderInfo.instrumentSymbol == symbol
                }?.let {
                    temp.addAll(it)
                }
            }

            // Sorting happens before grouping, so single rows and the contents of each merged
            // group keep the SortComparator order.
            val sortListData = temp.sortedWith(SortComparator(2))

            sortListData.forEach { detail ->
                when {
                    status == OrderStatus.EXECUTED -> {
                        // Orders whose type is neither BUY nor SELL are left out of executed rows.
                        if (detail.orderInfo.type == OrderDirection.BUY) {
                            buyList.add(detail)
                        }
                        if (detail.orderInfo.type == OrderDirection.SELL) {
                            sellList.add(detail)
                        }
                    }
                    else -> {
                        // Each pending order becomes its own row, holding a one-element list.
                        this.add(
                            PositionOrderInfo(
                                symbol ?: "",
                                detail.orderInfo.type, status, mutableListOf(detail)
                            )
                        )
                    }
                }
            }
            //需要对两个分组做合并
            if (status == OrderStatus.EXECUTED) {
                // EXECUTED yields at most two rows, BUY first and then SELL. Each is reopened if
                // its key was saved, e.g. three buys and no sells give a single BUY row.
                if (!buyList.isNullOrEmpty()) {
                    this.add(
                        PositionOrderInfo(
                            symbol ?: "", OrderDirection.BUY, status, buyList,
                            expandedKeys.contains("${symbol}_BUY")
                        )
                    )
                }
                if (!sellList.isNullOrEmpty()) {
                    this.add(
                        PositionOrderInfo(
                            symbol ?: "", OrderDirection.SELL, status, sellList,
                            expandedKeys.contains("${symbol}_SELL")
                        )
                    )
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        adapter?.setNewData(orderList as List<Any>)

        binding?.apply {
            // The item animator is removed while the list is empty and restored otherwise.
            recyclerView.itemAnimator = if(orderList.isNullOrEmpty()) null else FlyAnimator()
            loadingLayout.setStatus(if (orderList.isNullOrEmpty()) LoadingLayout.EMPTY else LoadingLayout.SUCCESS)

        }
    }

     override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener that initListener added.
        scrollListener?.let {
            binding?.recyclerView?.removeOnScrollListener(it)
        }
    }
}
