/*
 * Binds one card per position group into a RecyclerView, each card a PositionItemOrderCardView
 * that lists the group's orders in its own nested RecyclerView. convert copies the
 * PositionOrderInfo's orders into the card, sets symbol, direction and related symbols from
 * TradeDataManager, and wires the card's close callback to OrderRemoveAction. Executed groups get
 * a quantity-weighted average opening price, total lots and summed P/L. Every card gets a current
 * price, an order count, and a nested list shown when expanded or holding a single order. The
 * highlighted flag changes the card background and hides the share dot.
 */
package com.zalnotix.module.trade.trade.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.action.MarketColorUtils
import app.channel.CountryConfigManager
import app.io.BigDecimalUtils
import servicelocator.AppUtils
import app.util.KeyValueStore
import app.util.NumberFormatter
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.PositionOrderInfo
import com.zalnotix.module.trade.widgets.PositionItemOrderCardView
import order.OrderDirection
import order.OrderStatus
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max

/**
 * When highlighted is true, every card uses the shape_w3_corner10 background and the share dot
 * stays hidden.
 */
class OrderAdapter(data: ArrayList<Any>, @JvmField val highlighted: Boolean) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_order, data) {

    public override fun convert(helper: BaseViewHolder, item: Any?) {
        // A null item is skipped, while an item of another type makes this cast throw
        // ClassCastException.
        item as PositionOrderInfo?
        if (item == null) return
        val position = helper.layoutPosition
        val headView = helper.getView<PositionItemOrderCardView>(R.id.orderView)

        //绑定数据
        val binding = headView.binding
        val innerItems = headView.orderList

        headView.setBackgroundResource(
            if (highlighted)
                R.drawable.shape_w3_corner10 else
                R.drawable.shape_w2_corner10
        )
        // The card's order list is refilled on every bind because cards are reused; the nested
        // adapter is notified after all views are set.
        innerItems.clear()
        innerItems.addAll(item.orders)

        headView.symbol = item.symbol
        headView.orderType = item.direction
        headView.positionInfo = item
        // The card's position is read when it is closed: an earlier close moves the cards below
        // it up without binding them again.
        headView.onCloseCallback = { OrderRemoveAction(this, helper.bindingAdapterPosition).invoke() }
        headView.subscribedSymbols =
            TradeDataManager.shareManager().getRelatedSymbols(headView.symbol)

        //sell buy背景
        when (item.direction) {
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
                val orderNum = binding.tvOrderNums
                val tip = binding.tpslTip
                val productShare = binding.ivShareDot
                val recyclerView = binding.rvOrders

                // The dot is shown only on cards that are not highlighted and whose item asks for
                // the more icon; the batch TP/SL tip is considered only while the dot is visible.
                productShare
                    .visibility = if (!highlighted && item.isShowMoreIcon())
                        View.VISIBLE
                    else
                        View.GONE

                if (productShare.visibility == View.VISIBLE) {

                    if (item.isShowBatchTpslTip) {
                        // The tip appears when the country toggle enables batch TP/SL and the
                        // stored "batch_tpsl_tip_not_show" flag is not set; it is made clickable
                        // and focusable so it can take taps.
                        if (CountryConfigManager.getInstance().toggleInfo.isBatchTpslEnable && !KeyValueStore.getBooleanOr(
                                "batch_tpsl_tip_not_show",
                                false,
                                true
                            )
                        ) {
                            tip.visibility = View.VISIBLE
                            tip.isClickable = true
                            tip.isFocusable = true
                            tip.isFocusableInTouchMode = true
                        }
                    } else {
                        tip.visibility = View.GONE
                    }
                }

                val quotation = TradeDataManager.shareManager().quotations[headView.symbol]

                if (item.orderStatus == OrderStatus.EXECUTED) {
                    //持仓中
                    //计算此订单中一共有多少手，对应的平均开仓价
                    var totalCost = BigDecimal.ZERO
                    //平均开仓价精度与行情同一个
                    val scale = quotation?.buyPrice?.scale() ?: 2
                    var totalLots: BigDecimal? = BigDecimal.ZERO
                    var unPl: BigDecimal? = BigDecimal.ZERO

                    // Example: 2 lots at 1.1000 and 1 lot at 1.1300 give a cost of 3.3300 over 3
                    // lots, shown as 1.1100 at scale 4. The division needs a nonzero total
                    // quantity.
                    for (it in innerItems) {
                        val childItem = it as OrderDetailsInfo
                        val cost = childItem.orderInfo.quantity.multiply(childItem.orderInfo.openingPrice)
                        totalCost = totalCost.add(cost)
                        totalLots = BigDecimalUtils.add(totalLots, childItem.orderInfo.quantity)
                        unPl = BigDecimalUtils.add(unPl, childItem.originalCurrentNpl)
                    }

                    binding.tvOpeningPrice.text = NumberFormatter.formatWithDefaults(
                        totalCost.divide(
                            totalLots,
                            scale,
                            RoundingMode.HALF_UP
                        ),
                        false
                    )

                    // Lots are formatted with the larger of their own scale and the item's
                    // quantity scale, e.g. 1.5 lots with a quantity scale of 2 use scale 2.
                    binding.tvQuantity.text = String.format(
                        "%s %s",
                        NumberFormatter.formatWithScale(
                            totalLots,
                            false,
                            max(
                                AppUtils.getScale(totalLots),
                                item.getQuantityScale()
                            )
                        ),
                        headView.context.getString(R.string.lots)
                    )
                    binding.tvPl.setNumberWithoutCurrencyCode(unPl)
                }
                // The current price is set for every status from the card's stored status and
                // direction; without a quotation the text becomes null.
                headView.positionInfo?.let {
                    binding.tvCurrentPrice.text = quotation?.getOrderCurrentPrice(
                        it.orderStatus,
                        it.direction
                    )?.let {
                        NumberFormatter.formatWithDefaults(it, false)
                    }
                }


                binding.tvSymbolName.text = TradeDataManager.shareManager()
                    .getDisplayNameAndDescription(
                        headView.symbol
                    ).first
                orderNum.text = innerItems.size.toString()
                orderNum.visibility = if (innerItems.size > 1)
                    View.VISIBLE
                else
                    View.GONE

                // Close-all is offered only when the group holds more than one order.
                binding
                    .closeAllClick
                    .visibility = if (innerItems.size > 1)
                    View.VISIBLE
                else
                    View.GONE

                // The nested list shows when the group is expanded or has exactly one order; the
                // divider and the arrow direction then follow its visibility.
                if (item.isExpand || innerItems.size == 1) {
                    recyclerView.visibility = View.VISIBLE
                } else {
                    recyclerView.visibility = View.GONE
                }
                binding
                    .divider
                    .visibility = if (recyclerView.visibility == View.VISIBLE)
                    View.VISIBLE
                else
                    View.GONE

                binding
                    .ivDirection
                    .setImageResource(
                        if (recyclerView.visibility == View.VISIBLE)
                            R.drawable.ic_arrow_up
                        else
                            R.drawable.ic_arrow_down
                    )

                // FlyAnimator is used only for groups with more than one order; a null animator
                // turns off item animations for the nested list.
                recyclerView.itemAnimator = if (innerItems.isNotEmpty() && innerItems.size > 1)
                    FlyAnimator()
                else
                    null
            }

        headView.adapter?.notifyDataSetChanged()

        // The last card gets no bottom margin and every other card gets 12dp below it.
        val layoutParams = headView.layoutParams as RecyclerView.LayoutParams
        val marginTop = ViewUtils.dimenToPixelSize(
            if (position == data.size - 1) R.dimen.base0dp else
                R.dimen.base12dp
        )
        layoutParams.bottomMargin = marginTop
        headView.layoutParams = layoutParams
    }
}
