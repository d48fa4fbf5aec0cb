/*
 * Shows a trading symbol as a grid tile with its name, daily change percent, price, a trend line,
 * a market status icon and a badge counting open orders for the symbol. Quotation pushes merge
 * into the item's quotation and re-render through initData, and status pushes set status and
 * redraw the icon. The order badge is recounted from TradeDataManager's shared order list on each
 * render, whenever the view becomes visible, and on matching OrderEvent posts. Every view access
 * goes through the nullable binding, so calls made before initView change nothing on screen.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import app.kline.ChartSettings
import app.util.ToastUtils
import com.zalnotix.module.core.manager.CommonFlagManager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradeSquareViewBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.StatusInfo
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import trade.event.OrderEvent

class TradeItemSquareView : PushSymbolView {

    /**
     * Null until initView binds the layout, which is why every access is null-safe.
     */
    private var binding: WidgetTradeSquareViewBinding? = null
    @JvmField
    var item: CategoriesMultipleItem? = null
    var status = DEFAULT_STATUS

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayout(): Int {
        return R.layout.widget_trade_square_view
    }

    override fun initView() {
        binding = WidgetTradeSquareViewBinding.bind(contentView)
    }

    override fun initListener() {
        setOnClickListener {
            item?.mQuotationInfo?.let {

            }
        }
        binding?.ivSymbolStatus?.setOnClickListener {
            var content = ""
            when (status) {
                0, 4, 5, 6 -> {
                    content = context.getString(R.string.trade_pair_yes)
                }
                1 -> {
                    content = context.getString(R.string.trade_pair_stop)
                }
                3 -> {
                    content = context.getString(R.string.msg_trade_exchange_unable)
                }
                else -> {}
            }
            ToastUtils.show(content)
        }
    }

    override fun initData() {
        binding?.tvSymbolName?.text = if (CommonFlagManager.isCodePriority()) alias else symbolName
        item?.let { item ->
            refreshOrderCount()
            item.mQuotationInfo?.let {
                // One percent value drives the label, the price colour and the trend direction.
                // klineDirection only chooses between sell and buy price. For example, 0.015
                // becomes about 1.5.
                val percent = BigDecimal(it.dailyChangeInPercentageValue.toDouble() * 100)
                binding?.tvDailyChangePercent?.setTradePercentNoBrackets(percent)
                binding?.tvPrice?.setColor(it.dailyChangeInPercentageValue)
                if (ChartSettings.klineDirection) {
                    binding?.tvPrice?.updateValue(it.sellPrice, it.oldSellPrice)
                } else {
                    binding?.tvPrice?.updateValue(it.buyPrice, it.oldBuyPrice)
                }

                // A zero or negative change counts as down.
                val isUp: Boolean = percent.toDouble() > 0.0
                item.trends?.let {
                    if (!it.isNullOrEmpty()) {
                        // The trend is redrawn only when isDataChanged reports new data or a new
                        // direction, and lastClosePrice is passed along with it.
                        if (binding?.trendView?.isDataChanged(item.trends, isUp) == true) {
                            binding?.trendView?.setTrendData(item.trends, isUp, item.mQuotationInfo?.lastClosePrice)
                        }
                    }
                }
            }
        }
    }

    override fun updateQuotation(info: QuotationInfo) {
        // A push for an item that has no quotation yet is ignored rather than creating one.
        if (info == null || info.symbol != symbol) return
        item?.mQuotationInfo?.let {
            it.updateQuotationParam(info)
            initData()
        }
    }

    override fun updateStatus(info: StatusInfo) {
        if (info.symbol != symbol) return
        status = app.measurement.f0_2.getStatusCode(info)
        updateStatusIcon()
    }

    fun updateStatusIcon() {
        // Unlisted codes leave the icon unchanged.
        when (status) {
            1 -> {
                binding?.ivSymbolStatus?.visibility = View.VISIBLE
                binding?.ivSymbolStatus?.setImageResource(R.drawable.ic_status_market_close)
            }
            0, 4, 5, 6 ->
                binding?.ivSymbolStatus?.visibility = View.GONE
            3 -> {
                binding?.ivSymbolStatus?.visibility = View.VISIBLE
                binding?.ivSymbolStatus?.setImageResource(R.drawable.ic_status_market_unavailable)
            }
        }
    }

    override fun refresh() {
        binding?.tvSymbolName?.text = if (CommonFlagManager.isCodePriority()) alias else symbolName
    }

    private fun refreshOrderCount() {
        val manager = TradeDataManager.shareManager()
        val currentSymbol = symbol
        // Iterating a CopyOnWriteArrayList works on a snapshot, so orders added or removed
        // concurrently cannot break the count.
        val orders: CopyOnWriteArrayList<OrderDetailsInfo> = manager.orderDetails
        // Counts the orders whose instrumentSymbol equals this tile's symbol.
        val size = orders.asSequence()
            .filter { it.orderInfo?.instrumentSymbol == currentSymbol }
            .toList()
            .sortedWith(compareByDescending<OrderDetailsInfo> { it.orderInfo?.openingDatetime })
            .size
        // Three matching orders show a badge reading 3; with no matches the badge is hidden.
        if (size > 0) {
            binding?.tvOrdersCount?.visibility = View.VISIBLE
            binding?.tvOrdersCount?.text = size.toString()
        } else {
            binding?.tvOrdersCount?.visibility = View.GONE
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Recounts on becoming visible so the badge is current whenever the tile is shown again.
        if (visibility == View.VISIBLE) {
            refreshOrderCount()
        }
    }

    /**
     * EventBus delivers this on the main thread once this view is registered as a subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushOrder(order: OrderEvent) {
        // An event without an orderId triggers a recount on every tile, whatever its symbol.
        if (TextUtils.equals(symbol, order.symbol) || order.orderId == null) {
            refreshOrderCount()
        }
    }

    companion object {
        const val DEFAULT_STATUS = 0
    }
}
