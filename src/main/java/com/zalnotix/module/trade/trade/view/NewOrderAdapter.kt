/*
 * Binds a RecyclerView list that mixes group head rows with order rows. Each head row gets an
 * OrderMultiItem. The item's orders are copied into its PositionItemHeadView, along with the
 * symbol, direction, status, a Callback and the related symbols from the shared TradeDataManager.
 * The head's texts and visibilities are then chosen by order status. An executed group sums its
 * orders into lots, average opening price and unrealized P/L, while pending, closed and cancelled
 * groups show the first order's figures. Order rows only pick a background, with rounded bottom
 * corners on the last row before the next head or the list's end.
 */
package com.zalnotix.module.trade.trade.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.action.MarketColorUtils
import app.dispatch.Callback
import app.io.BigDecimalUtils
import app.util.DateUtils
import app.util.StringUtils
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderItemInfo
import com.zalnotix.module.trade.trade.model.OrderMultiItem
import com.zalnotix.module.trade.widgets.PositionInnerOrderView
import com.zalnotix.module.trade.widgets.PositionItemHeadView
import order.OrderDirection
import order.OrderStatus
import java.math.BigDecimal
import java.math.RoundingMode

class NewOrderAdapter protected constructor() :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Runs for each row being shown, and a reused view still carries the last item's state, so the
     * branches set most texts and visibilities themselves rather than relying on layout defaults.
     */
    public override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // The layout position decides the head's top margin and is handed to the click listener as
        // it is at bind time.
        val position = helper.layoutPosition
        val itemType = item.itemType
        when (itemType) {
            TYPE_HEAD -> {
                val headView = helper.getView<PositionItemHeadView>(R.id.orderHeadView)

                // Rows of TYPE_HEAD must be OrderMultiItem; any other entity reporting item type 0
                // fails this cast.
                val orderItem = item as OrderMultiItem
                // The expanded state picks the head's background shape and, for groups with
                // several orders, the arrow drawable.
                val expand = orderItem.isExpanded
                val manager = TradeDataManager.shareManager()

                //绑定点击事件
                val headCallback = Callback(orderItem, 2)


                //绑定数据
                val binding = headView.binding
                // The head view's list is cleared and refilled from this group on every bind,
                // because a reused view still holds the previous group's orders; every count and
                // sum below reads this list.
                val innerItems = headView.items
                innerItems.clear()
                innerItems.addAll(orderItem.orders)

                headView.callback = (headCallback)
                headView.symbol = orderItem.symbol
                headView.direction = orderItem.direction
                headView.orderStatus = orderItem.orderStatus
                headView.orderItem = orderItem
                headView.subscribedSymbols = manager.getRelatedSymbols(headView.symbol)

                //sell buy背景
                when (orderItem.direction) {
                    OrderDirection.BUY -> {
                        binding?.tvSymbolDirection?.setText(R.string.all_buy)
                        binding?.tvSymbolDirection?.setTextColor(
                            MarketColorUtils.getRisingColor(
                                headView.context
                            )
                        )
                        binding?.tvSymbolDirection?.setBackground(
                            MarketColorUtils.risingBackground
                        )
                    }

                    OrderDirection.SELL -> {
                        binding?.tvSymbolDirection?.setText(R.string.all_sell)
                        binding?.tvSymbolDirection?.setTextColor(
                            MarketColorUtils.getFallingColor(
                                headView.context
                            )
                        )
                        binding?.tvSymbolDirection?.setBackground(
                            MarketColorUtils.fallingBackground
                        )
                    }

                    else -> {}
                }
                //更新显示的orders的数量
                binding
                    ?.run {
                        val cancelledView = binding.tvCancelled
                        val orderNum = binding.tvOrderNums
                        val orderPrice = binding.tvPendingPriceAt
                        val arrow = binding.ivArrow
                        val close = binding.ivClose
                        val openTime = binding.tvOrderTime
                        val openPrice = binding.tvOpeningPrice
                        val quantity = binding.tvQuantity
                        val direction = binding.ivDirection
                        val currentPrice = binding.tvCurrentPrice
                        val pl = binding.tvPl
                        val leverage = binding.tvLeverage

                        // The quotation may be missing for the symbol; only the executed branch
                        // reads it, for the price scale and the current price.
                        val quotation = manager.quotations[headView.symbol]
                        // Only the first value of the returned pair is shown, as the symbol name.
                        val nameNote =
                            TradeDataManager.shareManager()
                                .getDisplayNameAndDescription(headView.symbol)

                        binding.tvSymbolName.text = nameNote.first
                        orderNum.text = innerItems.size.toString()
                        // The count is shown only for groups with more than one order: 3 orders
                        // show "3", a single order hides it.
                        orderNum.visibility = if (innerItems.size > 1)
                            View.VISIBLE
                        else
                            View.GONE

                        // Statuses other than these four leave every status-specific view as the
                        // reused view had it.
                        when (orderItem.orderStatus) {
                            OrderStatus.EXECUTED -> {
                                //持仓中
                                //计算此订单中一共有多少手，对应的平均开仓价
                                var totalCost = BigDecimal.ZERO
                                //平均开仓价精度与行情同一个
                                val scale =
                                    if (quotation?.buyPrice == null) 2 else quotation.buyPrice!!.scale()
                                var totalLots: BigDecimal? = BigDecimal.ZERO
                                var unPl: BigDecimal? = BigDecimal.ZERO

                                // Each child's cost is quantity times opening price, so cost over
                                // lots is a quantity-weighted average. Example: 1 lot at 100.00
                                // and 3 lots at 104.00 give a total cost of 412.00 over 4 lots.
                                for (it in innerItems) {
                                    val childItem = it as OrderItemInfo

                                    val cost =
                                        childItem.detailsInfo.orderInfo.quantity.multiply(
                                            childItem.detailsInfo.orderInfo.openingPrice
                                        )
                                    totalCost = totalCost.add(cost)
                                    totalLots = BigDecimalUtils.add(
                                        totalLots,
                                        childItem.detailsInfo.orderInfo.quantity
                                    )
                                    unPl = BigDecimalUtils.add(
                                        unPl,
                                        childItem.detailsInfo.originalCurrentNpl
                                    )
                                }

                                val lotsString = headView.context.getString(R.string.lots)
                                quantity.text = "$totalLots $lotsString"

                                // With the numbers above, 412.00 / 4 at scale 2 gives 103.00, and
                                // HALF_UP turns a tie such as 103.125 into 103.13. The group needs
                                // a nonzero total quantity, since BigDecimal.divide throws
                                // ArithmeticException on a zero divisor.
                                openPrice.text = totalCost.divide(
                                    totalLots,
                                    scale,
                                    RoundingMode.HALF_UP
                                ).toPlainString()

                                //当前价格
                                headView.orderItem?.let {
                                    currentPrice.text =
                                        quotation?.getOrderCurrentPrice(
                                            it.orderStatus,
                                            it.direction
                                        )
                                            ?.toPlainString()
                                }

                                // The unrealized P/L is the sum of every child's
                                // originalCurrentNpl.
                                pl.setNumberWithoutCurrencyCode(unPl)
                                // A single order shows its leverage and hides close-all. Several
                                // orders hide the leverage and show close-all.
                                val singleOrderShow = innerItems.size == 1
                                // The leverage is written as a plain number with an X suffix, e.g.
                                // 10 becomes "10X".
                                leverage.text = orderItem.leverage.toPlainString() + "X"
                                leverage.visibility = if (singleOrderShow)
                                    View.VISIBLE
                                else
                                    View.GONE
                                binding.closeAllClick.visibility = if (singleOrderShow)
                                    View.GONE
                                else
                                    View.VISIBLE
                                close.setImageResource(R.drawable.ic_order_close)

                                currentPrice.visibility = View.VISIBLE
                                pl.visibility = View.VISIBLE
                                close.visibility = View.VISIBLE
                                direction.visibility = View.VISIBLE
                                orderPrice.visibility = View.GONE
                                cancelledView.visibility = View.GONE

                                //在只有一个订单时，如果只有一个订单，那么直接显示买卖方向
                                if (singleOrderShow) {
                                    val backgroundDrawable =
                                        when (orderItem.direction) {
                                            OrderDirection.BUY -> MarketColorUtils.defaultBorder
                                            OrderDirection.SELL -> MarketColorUtils.neutralBackground
                                            else -> null
                                        }
                                    direction.setImageDrawable(backgroundDrawable)
                                } else {
                                    direction.setImageResource(
                                        if (expand) R.drawable.ic_arrow_up
                                        else R.drawable.ic_arrow_down
                                    )
                                }
                            }

                            OrderStatus.PENDING -> {
                                //挂单
                                val firstOrder = if (innerItems.isEmpty())
                                    null
                                else
                                    (innerItems[0] as OrderItemInfo).detailsInfo
                                firstOrder?.orderInfo?.run {
                                    quantity.text =
                                        this.quantity.toPlainString() + " " + headView.context.getString(R.string.lots)
                                    leverage.text = this.leverage.toPlainString() + "X"
                                }

                                // The opening-price view shows the current-price hint with a
                                // colon, followed by the first order's infoPrice.
                                openPrice.text = StringUtils.appendColon(
                                    headView.context,
                                    headView.context.getString(R.string.hint_current_price)
                                ) +
                                        firstOrder?.infoPrice?.toPlainString()

                                direction.setImageResource(R.drawable.ic_order_pending)
                                // The P/L view is reused here to show the order price, without
                                // currency code or sign.
                                pl.setNumberWithoutCurrencyCodeAndSign(
                                    firstOrder?.orderInfo?.orderPriceBigDecimal
                                )
                                pl.setUseMiddleBold(true)
                                leverage.setBackgroundResource(R.drawable.shape_w3_corner4)
                                close.setImageResource(R.drawable.ic_order_close)


                                leverage.visibility = View.VISIBLE
                                direction.visibility = View.VISIBLE
                                currentPrice.visibility = View.GONE
                                arrow.visibility = View.GONE
                                orderPrice.visibility = View.VISIBLE
                                pl.visibility = View.VISIBLE
                                close.visibility = View.VISIBLE
                                cancelledView.visibility = View.GONE
                            }

                            // A closed group shows its open price, its close price in the
                            // current-price view, its realized P/L and its close date.
                            OrderStatus.CLOSED -> {
                                //关闭订单
                                val firstOrder =
                                    if (innerItems.isNotEmpty()) (innerItems[0] as OrderItemInfo).detailsInfo else null

                                firstOrder?.orderInfo?.run {
                                    quantity.text =
                                        this.quantity.toPlainString() + " " + headView.context.getString(R.string.lots)
                                    leverage.text = this.leverage.toPlainString() + "X"

                                    val openPriceTmp = openingPrice
                                    val closePriceTmp = closePrice
                                    val openPriceDisplay = this.openPriceBigDecimal.toPlainString()
                                    val closePriceDisplay = this.closePriceBigDecimal.toPlainString()

                                    openPrice.text = openPriceDisplay
                                    currentPrice.text = closePriceDisplay
                                    // The realized P/L includes overnight funding, e.g. -12.50
                                    // profitOrLoss plus -0.30 funding shows -12.80.
                                    val pl1 =
                                        profitOrLoss.add(overnightFunding)
                                    pl.setNumberWithoutCurrencyCode(pl1)
                                    openTime.text =
                                        DateUtils.formatDateOnly(
                                            headView.context,
                                            closeDatetime
                                        )
                                }

                                pl.setUseMiddleBold(true)
                                direction.visibility = View.GONE


                                leverage.visibility = View.VISIBLE
                                currentPrice.visibility = View.VISIBLE
                                pl.visibility = View.VISIBLE
                                arrow.visibility = View.VISIBLE
                                orderPrice.visibility = View.GONE
                                close.visibility = View.GONE
                                openTime.visibility = View.VISIBLE
                                cancelledView.visibility = View.GONE
                            }

                            // A cancelled group shows the order price after "@ ", the close date
                            // and the cancelled label, and hides P/L, current price and direction.
                            OrderStatus.CANCELLED -> {
                                //取消的订单
                                val firstOrder =
                                    if (innerItems.isNotEmpty()) (innerItems[0] as OrderItemInfo).detailsInfo else null
                                firstOrder?.orderInfo?.run {
                                    quantity.text =
                                        this.quantity.toPlainString() + " " + headView.context.getString(R.string.lots)
                                    leverage.text = this.leverage.toPlainString() + "X"
                                    openPrice.text =
                                        "@ " + orderPriceBigDecimal.toPlainString()
                                    openTime.text =
                                        DateUtils.formatDateOnly(
                                            headView.context,
                                            closeDatetime
                                        )
                                }

                                arrow.visibility = View.GONE
                                leverage.visibility = View.VISIBLE
                                currentPrice.visibility = View.GONE
                                direction.visibility = View.GONE

                                orderPrice.visibility = View.GONE
                                close.visibility = View.GONE
                                pl.visibility = View.GONE
                                openTime.visibility = View.VISIBLE
                                cancelledView.visibility = View.VISIBLE
                            }

                            else -> {}
                        }
                    }

                // The head's layout params must be RecyclerView.LayoutParams. The first row gets
                // no top margin and every other head gets 12dp, and assigning the params back
                // applies the change.
                val layoutParams = headView.layoutParams as RecyclerView.LayoutParams
                val marginTop =
                    ViewUtils.dimenToPixelSize(if (position == 0) R.dimen.base0dp else R.dimen.base12dp)
                layoutParams.topMargin = marginTop
                headView.layoutParams = layoutParams

                // An expanded head uses the top-rounded shape so the order rows below continue the
                // card; a collapsed head is rounded on all corners.
                headView.setBackgroundResource(if (expand) R.drawable.shape_w2_top_corner10 else R.drawable.shape_w2_corner10)
                // The listener receives the item, its head view, this adapter and the position
                // captured at this bind.
                helper.itemView.setOnClickListener(
                    PositionHeadClickListener(
                        item,
                        headView,
                        this,
                        position
                    )
                )
            }

            TYPE_ITEM_ORDER -> {
                val itemView = helper.getView<PositionInnerOrderView>(R.id.orderView)
                val isLast = isLastInAll(position, this)
                val innerInfo = item as OrderItemInfo
                // The last order row of a group gets the bottom-rounded shape that closes the
                // card; other order rows get the plain color_W2 background.
                itemView.setBackgroundResource(
                    if (isLast)
                        R.drawable.shape_w2_bottom_corner10 else
                        R.color.color_W2
                )
            }
        }
    }

    /**
     * Returns true for the final row, or when the next row is a head. Example: for types [head,
     * order, order, head, order], positions 2 and 4 are last and position 1 is not. The null check
     * covers a next item that getItem cannot supply.
     */
    private fun isLastInAll(
        position: Int,
        adapter: BaseQuickAdapter<*, *>
    ): Boolean {
        if (position == adapter.data.size - 1) return true
        val itemInfo =
            adapter.getItem(position + 1) as MultiItemEntity?
        return itemInfo != null && itemInfo.itemType == TYPE_HEAD
    }

    companion object {
        /**
         * Multi-item entities must report 0 for group heads and 1 for order rows, or convert binds
         * nothing for them.
         */
        private const val TYPE_HEAD = 0
        private const val TYPE_ITEM_ORDER = 1
    }
}
