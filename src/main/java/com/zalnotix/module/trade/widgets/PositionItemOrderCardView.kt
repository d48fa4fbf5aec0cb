/*
 * Shows one instrument's group of positions as a card: a header with the current price and the
 * combined profit or loss, and a RecyclerView whose rows each render one OrderDetailsInfo from
 * orderList. Callers set symbol, positionInfo, subscribedSymbols, orderType and orderList, then
 * notify the adapter. While the card is attached, it receives QuotationInfo events on the main
 * thread, writes the new buy and sell prices into every order and recomputes the total. The header
 * buttons either open a share dialog built from the same list or close all listed orders as a
 * batch, after which onCloseCallback runs.
 */
package com.zalnotix.module.trade.widgets

import app.dispatch.ClickDispatcher
import app.picker.TradeActions
import app.io.BigDecimalUtils
import order.OrderStatus

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ActivityStackManager
import app.util.NumberFormatter
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetItemOrdersCardViewBinding
import app.dialog.ShareOrderDialog
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.PositionOrderInfo
import order.OrderDirection

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.math.BigDecimal
import java.math.RoundingMode

class PositionItemOrderCardView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    //标的的位置信息
    @JvmField
    var positionInfo: PositionOrderInfo? = null
    // Extra symbols whose quotes also trigger a total refresh; when this is null, only the card's
    // own symbol does.
    var subscribedSymbols: HashSet<String>? = null
    // Compared with each pushed quote's symbol, and used as the key for the cached quotation and
    // for the batch close.
    var symbol: String = ""
    // Passed unchanged to the batch close together with orderList.
    var orderType: OrderDirection? = null
    // Flipped by each arrow tap; it sets the arrow's target rotation, 180 when true and 0 when
    // false.
    private var expanded = false
    // Kept so that a new tap can cancel a rotation that is still running before starting the next
    // one.
    private var animator: ObjectAnimator? = null
    // The adapter is built over this same list instance, so callers change its contents in place
    // and then notify the adapter.
    val orderList = ArrayList<OrderDetailsInfo>()
    // Invoked only when the batch close reports that the orders were closed.
    var onCloseCallback: (() -> Unit)? = null
    @JvmField
    val binding: WidgetItemOrdersCardViewBinding?
    val adapter: BaseQuickAdapter<OrderDetailsInfo, BaseViewHolder>

    // This registration is paired with the unregister in onDetachedFromWindow, so a view that is
    // attached and detached repeatedly is never registered twice, which EventBus rejects with an
    // exception.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
        // A negative horizontal offset left on the card is reset to 0 when it is attached again;
        // positive offsets are kept.
        if (translationX <= 0f) {
            translationX = 0f
        }
    }


    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    init {
        orientation = VERTICAL
        binding = WidgetItemOrdersCardViewBinding.bind(
            View.inflate(
                context,
                R.layout.widget_item_orders_card_view,
                this
            )
        )
        //关闭全部
        BigDecimalUtils.setViewId(binding?.closeAllClick, "positionCloseAll")
        adapter = object :
            BaseQuickAdapter<OrderDetailsInfo, BaseViewHolder>(
                R.layout.item_position_inner_order,
                orderList
            ) {
            // Each row view first gets its order, the symbols related to the order's instrument,
            // the symbol and the first part of its display name; only then does it run initView,
            // initListener and initData, so those steps see the data already set.
            override fun convert(holder: BaseViewHolder, itemInfo: OrderDetailsInfo) {
                (holder.getView<View>(R.id.orderView) as PositionInnerOrderView).apply {
                    val symbol = itemInfo.orderInfo.instrumentSymbol
                    orderDetails = itemInfo
                    symbols = TradeDataManager.shareManager().getRelatedSymbols(symbol)
                    setSymbol(symbol)
                    setSymbolName(TradeDataManager.shareManager().getDisplayNameAndDescription(symbol).first)
                    initView()
                    initListener()
                    initData()
                }
            }
        }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = VERTICAL
        binding?.rvOrders?.layoutManager = linearLayoutManager
        binding?.rvOrders?.adapter = adapter
        binding?.rvOrders?.isFocusableInTouchMode = false
        binding?.tvPl?.setUseMiddleBold(true)
        binding?.ivShareDot?.setOnClickListener {
            showShareDialog(true, "position")
        }
        binding?.ivArrow?.setOnClickListener { view ->
            expanded = !expanded
            // Cancelling first stops an earlier rotation from competing with the new one when the
            // arrow is tapped quickly.
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(view, "rotation", if (expanded) 180f else 0f).apply {
                start()
            }
            // Rebinds every row after the expanded state changes.
            adapter.notifyDataSetChanged()
        }
        // The card's positions are closed as a batch (as the trade list's close-all does); once
        // they all are, the card goes.
        binding?.closeAllClick?.setOnClickListener {
            TradeActions.closeOrderBatch(context, symbol, orderType, orderList, 0) { _, closed -> if (closed) onCloseCallback?.invoke() }
        }
        // The direction arrow opens and folds the card's list of positions.
        binding?.ivDirection?.setOnClickListener(ClickDispatcher(this, 21))

    }

    // Delivered on the main thread because the handler writes to views.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushQuotationInfo(quotationInfo: QuotationInfo?) {
        if (quotationInfo == null) return
        // Prices are copied only when the quote's symbol matches positionInfo's symbol; the header
        // price is picked by getOrderCurrentPrice from the position's status and direction.
        positionInfo?.let { data ->
            if (data.symbol == quotationInfo.symbol) {
                orderList.forEach {
                    it.orderInfo.currentBuyPrice = quotationInfo.buyPrice
                    it.orderInfo.currentSellPrice = quotationInfo.sellPrice
                }
                binding?.tvCurrentPrice?.text = NumberFormatter.formatWithDefaults(quotationInfo.getOrderCurrentPrice(
                        data.orderStatus,
                        data.direction
                    ), false)
            }
        }
        when {
            // A quote for the card's own symbol, or for any symbol in subscribedSymbols,
            // recomputes the total; other quotes change nothing beyond the price copy above.
            quotationInfo.symbol == symbol -> {
                refreshTotalNpl()
            }

            subscribedSymbols?.contains(quotationInfo.symbol) == true -> {
                refreshTotalNpl()
            }
        }
    }

    // Sums over orderList and shows the result without a currency code. Example: a closed order
    // with profitOrLoss 10 and overnightFunding -2 adds 8, and an open order with currentNpl 5
    // adds 5, so tvPl shows 13. An empty list shows 0.
    fun refreshTotalNpl() {
        var totalNpl = BigDecimal(0)
        orderList.forEach {
            // A closed order's P/L is its realised one with the swap, as its row shows it.
            totalNpl = BigDecimalUtils.add(totalNpl, if (it.orderInfo.status == OrderStatus.CLOSED) it.orderInfo.profitOrLoss.add(it.orderInfo.overnightFunding) else it.currentNpl)
        }
        binding?.tvPl?.setNumberWithoutCurrencyCode(totalNpl)
    }

    //分享数据
    private fun showShareDialog(isSell: Boolean, shareType: String) {
        // Without a top activity, no dialog is shown.
        val context = ActivityStackManager.getInstance().topActivity ?: return
        val dialog = ShareOrderDialog(context)
        val profitStr = binding?.tvSymbolName?.text.toString()
        val showQuotation = TradeDataManager.shareManager().quotations[symbol]
        // This is the price scale of the cached quote, or 2 when there is no quote. It is the
        // fallback for the instrument's decimals and is also the value requestShareChart receives.
        val decimalPlace = showQuotation?.buyPrice?.scale() ?: 2
        // With isSell true, the price used is the header's current price parsed back from its
        // text, or 0 if the text is missing; otherwise it is the first order's close price.
        val openingPrice = if (isSell) {
            val openingPriceStr = binding?.tvCurrentPrice?.text?.toString()
            openingPriceStr?.let { NumberFormatter.parseDecimal(it) } ?: BigDecimal("0")
        } else {
            orderList.first().orderInfo.closePrice
        }
        dialog.executed = isSell
        dialog.source = "list"
        // orderList must hold at least one order here, since the symbol, leverage, type and
        // instrument are all read from its first entry.
        val firstOrder=orderList.first()
        dialog.instrumentSymbol = firstOrder.orderInfo.instrumentSymbol
        dialog.binding.tvSymbolName.text = profitStr
        // Leverage is hidden only when isSell is true and more than one order is shared.
        dialog.binding.tvCurrentLeverage.isVisible = (isSell && orderList.size == 1) || !isSell
        val instrument = firstOrder.instrumentInfo
        val decimalPlaces = instrument?.decimalPlace ?: decimalPlace
        val leverage = firstOrder.orderInfo.leverage
        val orderType = firstOrder.orderInfo.type
        var totalCost = BigDecimal(0)
        var totalQuantity = BigDecimal(0)
        var netProfitLoss = BigDecimal(0)//净盈亏
        var totalMargin = BigDecimal(0)//保证金
        // With isSell true, each order's current P/L is used; otherwise realised P/L plus
        // overnight funding is used, matching how refreshTotalNpl treats closed orders.
        orderList.forEach {
            totalCost = totalCost.add(it.orderInfo.quantity.multiply(it.orderInfo.openingPrice))
            totalQuantity = BigDecimalUtils.add(totalQuantity, it.orderInfo.quantity)
            netProfitLoss = BigDecimalUtils.add(netProfitLoss, 
                if (isSell) {
                    it.currentNpl
                } else {
                    it.orderInfo.profitOrLoss.add(it.orderInfo.overnightFunding)
                }
            )
            totalMargin = BigDecimalUtils.add(totalMargin, it.orderInfo.margin)
        }
        // Quantity-weighted average opening price. Example: 1 at 100 and 3 at 104 give 412 / 4 =
        // 103, rounded half-up to decimalPlaces.
        val averagePrice =
            totalCost.divide(totalQuantity, decimalPlaces, RoundingMode.HALF_UP)
        dialog.profit = netProfitLoss.toFloat()
        // Profit as a percentage of total margin, to two places: a P/L of 15 over a margin of 60
        // gives 25.00.
        val ratio = netProfitLoss.multiply(BigDecimal("100"))
        val profitPercent =
            ratio.divide(totalMargin, 2, RoundingMode.HALF_UP)
        dialog.marginRate = profitPercent.toFloat()
        dialog.bindOrderType(
            orderType,
            leverage,
            isSell,
            null
        )

        val showSymbol = firstOrder.orderInfo.instrumentSymbol

        // The buy side is taken from the first order's type only.
        val isBuy = orderType == OrderDirection.BUY
        val shareData = orderList.map { it.orderInfo }
        dialog.requestShareChart(
            showSymbol,
            isBuy,
            averagePrice,
            decimalPlace,
            ArrayList(shareData),
            isSell,
            openingPrice
        )
        dialog.show()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
