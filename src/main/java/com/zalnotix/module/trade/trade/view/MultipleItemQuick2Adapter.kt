/*
 * Binds trade list entries of five types, each with its own layout and custom item widget. For
 * widget types, convert copies the item, symbol and name onto the recycled widget, then calls
 * initListener, updates the status and calls initData last. The large and point widgets also
 * receive the shared user provider. Type 2 instead hands the whole item to an orders view, which a
 * global flag can hide.
 */
package com.zalnotix.module.trade.trade.view

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.core.manager.CommonFlagManager
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.widgets.TradeItemLargeView
import com.zalnotix.module.trade.widgets.TradeItemOrdersView
import com.zalnotix.module.trade.widgets.TradeItemPointView
import com.zalnotix.module.trade.widgets.TradeItemSimpleView
import com.zalnotix.module.trade.widgets.TradeItemSquareView

open class MultipleItemQuick2Adapter(
    data: MutableList<CategoriesMultipleItem>?,
    val userProvider: IUserProvider
) : BaseMultiItemQuickAdapter<CategoriesMultipleItem, BaseViewHolder>(data) {

    init {
        // These numbers must match CategoriesMultipleItem.itemType; a type with no registered
        // layout cannot be shown.
        addItemType(1, R.layout.item_trade_large)
        addItemType(2, R.layout.item_trade_orders)
        addItemType(3, R.layout.item_trade_simple)
        addItemType(4, R.layout.item_trade_square)
        addItemType(5, R.layout.item_trade_point)
    }

    override fun convert(helper: BaseViewHolder, item: CategoriesMultipleItem) {
        helper.layoutPosition

        when (item.itemType) {
            1 -> {
                val largeView = helper.getView<TradeItemLargeView>(R.id.large_view)
                // A new listener is attached on every bind, replacing the one left on the recycled
                // widget.
                val mTradeItemLargeListener = TradeItemLargeListener()
                largeView.setOnTradeItemCallback(mTradeItemLargeListener)
                val rv = recyclerView
                largeView.item = item
                largeView.userProvider = userProvider
                largeView.setSymbol(item.mSymbol)
                largeView.setSymbolName(item.mSymbolName)
                largeView.initListener()
                // Here status and the icon update only when quotation info exists. Square and
                // point widgets refresh the icon either way, using whatever status the widget
                // already held.
                largeView.item?.mQuotationInfo?.let {
                    largeView.status = it.statusId
                    largeView.updateStatusIcon()
                }
                largeView.initData()
            }
            3 -> {
                val simpleView = helper.getView<TradeItemSimpleView>(R.id.simple_view)
                val simpleItemListener = TradeItemSimpleListener()
                simpleView.setOnTradeItemCallback(simpleItemListener)
                val rv = recyclerView
                simpleView.item = item
                simpleView.setSymbol(item.mSymbol)
                simpleView.setSymbolName(item.mSymbolName)
                simpleView.initListener()
                simpleView.item?.mQuotationInfo?.let {
                    simpleView.status = it.statusId
                    simpleView.updateStatusIcon()
                }
                simpleView.initData()
            }
            4 -> {
                val squareView = helper.getView<TradeItemSquareView>(R.id.squareView)
                val rv = recyclerView
                squareView.item = item
                squareView.setSymbol(item.mSymbol)
                squareView.setSymbolName(item.mSymbolName)
                squareView.initListener()
                squareView.item?.mQuotationInfo?.let {
                    squareView.status = it.statusId
                }
                squareView.updateStatusIcon()
                squareView.initData()
            }
            5 -> {
                val pointView = helper.getView<TradeItemPointView>(R.id.pointView)
                val rv = recyclerView
                // Prices cached on a recycled widget are cleared only when it now shows a
                // different symbol, so another symbol's prices are not displayed; the same symbol
                // keeps them.
                if (pointView.symbol != item.mSymbol) {
                    pointView.sellPrice = null
                    pointView.buyPrice = null
                }
                pointView.item = item
                pointView.setSymbol(item.mSymbol)
                pointView.setSymbolName(item.mSymbolName)
                pointView.userProvider = userProvider
                pointView.initListener()
                pointView.item?.mQuotationInfo?.let {
                    pointView.status = it.statusId
                }
                pointView.updateStatusIcon()
                pointView.initData()
            }
            2 -> {
                // While the flag is set, the orders view is hidden but still receives the item
                // data.
                val flag = CommonFlagManager.isTradeItemFlagSet()
                val itemOrderView = helper.getView<TradeItemOrdersView>(R.id.tradeOrders)
                itemOrderView.visibility = if (flag) View.GONE else View.VISIBLE
                itemOrderView.setData(item)
            }
        }
    }
}
