/*
 * Shows the grouped orders of one symbol and direction under a favourites row: a header with a
 * direction label, total lots, order count and summed floating profit, plus a collapsible
 * RecyclerView of the individual orders. setData copies the orders of a CategoriesMultipleItem
 * into orderList, which the adapter renders as TradeOrderView rows, and fills the header from the
 * same list. Tapping the header flips the item's mIsOrdersExpand flag, toggles the list and
 * rotates the close icon. Both setData and a header tap then move the bottom divider through
 * updateMarginStart. While attached, the view receives QuotationInfo events over EventBus and
 * re-sums the profit when this symbol or a related one ticks.
 */
package com.zalnotix.module.trade.widgets

import app.util.ViewUtils

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.MarketColorUtils
import app.io.BigDecimalUtils
import order.OrderDirection
import servicelocator.AppUtils
import app.util.NumberFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradeItemOrdersViewBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import kotlin.math.max

/**
 * 自选列表下订单列表View
 */
class TradeItemOrdersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null only until init binds the inflated layout; every access after that still goes through
     * safe calls.
     */
    var binding: WidgetTradeItemOrdersViewBinding? = null

    /**
     * Filled from the item in setData; updateMarginStart handles SELL separately and treats every
     * other value, including UNKNOWN, like BUY.
     */
    var orderDirection: OrderDirection? = OrderDirection.UNKNOWN
    // 品种代码
    var mSymbol: String = ""
    /**
     * The wrapper last passed to setData; onHeaderTap writes its expand flag back, so a later
     * setData with the same item restores that expanded state, and the adapter reads its
     * isFromFavorite.
     */
    var item: CategoriesMultipleItem? = null
    /**
     * The same instance is handed to the adapter as its data list, so setData clears and refills
     * it in place before notifyDataSetChanged instead of replacing it.
     */
    val orderList: MutableList<OrderDetailsInfo> = mutableListOf()
    private val adapter: BaseQuickAdapter<OrderDetailsInfo, BaseViewHolder>
    /**
     * Symbols related to mSymbol, fetched in setData; quote pushes for any of them also trigger a
     * profit re-sum. Null before the first setData.
     */
    private var symbolSet: HashSet<String>? = null
    /**
     * Holds the latest rotation animation of the close icon; each header tap assigns a new one.
     */
    var animator: ObjectAnimator? = null

    companion object {
        const val ZERO = 0
    }
    init {
        // 垂直
        orientation = VERTICAL
        // 绑定
        binding = WidgetTradeItemOrdersViewBinding.bind(
            // 使用 View.inflate
            View.inflate(context, R.layout.widget_trade_item_orders_view, this)
        )

        // 适配
        adapter = object : BaseQuickAdapter<OrderDetailsInfo, BaseViewHolder>(
            R.layout.item_trade_small,
            orderList
        ) {
            // 绑定数据
            override fun convert(helper: BaseViewHolder, item: OrderDetailsInfo) {
                // Each row is bound from scratch: all TradeOrderView properties are assigned
                // first, then initView, initListener and initData run in that order.
                val tradeOrderView = (helper.getView<TradeOrderView>(R.id.orderView))
                val symbol: String = item.instrumentInfo.symbol
                // The flag comes from the outer wrapper, not the row's order, so all rows of one
                // group share it; a null item or a null flag gives pending false below.
                val isPending: Boolean? = this@TradeItemOrdersView.item?.isFromFavorite
                tradeOrderView.orderDetails = item
                tradeOrderView.watchedSymbols = TradeDataManager.shareManager().getRelatedSymbols(symbol)
                tradeOrderView.symbol = symbol
                tradeOrderView.pending = isPending == true
                // Only the first value of the returned pair, the display name, is used.
                val pair = TradeDataManager.shareManager().getDisplayNameAndDescription(symbol)
                tradeOrderView.symbolName = pair.first
                tradeOrderView.initView()
                tradeOrderView.initListener()
                tradeOrderView.initData()
            }
        }

        // 布局管理器
        binding?.rvOrders?.layoutManager = LinearLayoutManager(
            getContext()
        ).apply { orientation = RecyclerView.VERTICAL }
        // 适配器
        binding?.rvOrders?.adapter = adapter


        // 注册
        BigDecimalUtils.setViewId(binding?.cslTotalOrder, "closeAllClick")
        // 注册
        BigDecimalUtils.setViewId(binding?.ivAllClose, "positionCloseAll")
        // 注册事件
        binding?.cslTotalOrder?.setOnClickListener {
            // Toggles the expanded state held on the current item.
            onHeaderTap()
        }

        binding?.ivAllClose?.setOnClickListener(app.click.ClickHandler(this, 24))
    }

    /**
     * 根据表头方向和展开状态更新底部分割线的左边距
     */
    private fun updateMarginStart(isExpand: Boolean) {
        // 如果是 SELL
        if (orderDirection == OrderDirection.SELL) {
            (binding?.bottomDivider?.layoutParams as LayoutParams?)?.apply {
                // SELL groups: 16dp when expanded, 56dp when collapsed.
                val marginStartDimen = if (isExpand) {
                    R.dimen.base16dp
                } else {
                    R.dimen.base56dp
                }
                marginStart = ViewUtils.dimenToPixelSize(marginStartDimen)
                // Reassigning the mutated params makes the divider request a new layout so the
                // margin takes effect.
                binding?.bottomDivider?.layoutParams = this
            }
        } else {
            // 买入
            // 是否没有卖单
            val hasFilled = TradeDataManager.shareManager().getOrdersFiltered(mSymbol,OrderDirection.SELL).isEmpty()
            (binding?.bottomDivider?.layoutParams as LayoutParams?)?.apply {
                // BUY or any other direction: 16dp only when expanded and the SELL filter for
                // mSymbol returned an empty list. For example, expanded with two SELL orders still
                // gives 56dp, and collapsed is always 56dp.
                val marginStartDimen = if (isExpand) {
                    if (hasFilled) {
                        R.dimen.base16dp
                    } else {
                        R.dimen.base56dp
                    }
                } else {
                    R.dimen.base56dp
                }
                marginStart = ViewUtils.dimenToPixelSize(marginStartDimen)
                binding?.bottomDivider?.layoutParams = this
            }
        }
    }

    /**
     * 更新S列表下，订单列表总浮动盈亏
     */
    private fun updateTotalNpl() {
        // Starts at zero, so an empty orderList shows a total of 0.
        var totalPl = BigDecimal.ZERO
        orderList.forEach {
            // Sums the originalCurrentNpl already held on each order; the pushed quote's prices
            // are not read here, so the total only moves if those values have changed.
            totalPl = BigDecimalUtils.add(totalPl, it.originalCurrentNpl)
        }
        binding?.tvProfitLoss?.setNumberWithoutCurrencyCode(totalPl)
    }

    /**
     * 注册
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow so the view is registered once per
        // attachment; EventBus rejects registering the same object twice.
        EventBus.getDefault().register(this)
    }

    /**
     * 反注册
     */
    override fun onDetachedFromWindow() {
        // Unregistering before super stops further main-thread deliveries to a detached view.
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * 订单对应品种行情更新时刷新盈亏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushQuotationInfo(quotationInfo: QuotationInfo?) {
        // Null events are ignored.
        quotationInfo?.let {
            if (it.symbol == mSymbol) {
                updateTotalNpl()
            } else {
                // Related symbols also count: a push for a symbol in symbolSet re-sums even though
                // it differs from mSymbol. Before setData, symbolSet is null and only mSymbol can
                // match.
                if (symbolSet != null && symbolSet!!.contains(it.symbol)) {
                    // 更新
                    updateTotalNpl()
                }
            }
        }
    }

    fun setData(tradeItemWrapper: CategoriesMultipleItem) {
        // Kept so header taps and the adapter can read and update the same wrapper.
        this.item = tradeItemWrapper
        // 订单列表
        orderList.clear()
        // A null order list leaves orderList empty, which gives zero lots, a count of 0 and zero
        // profit.
        val list = tradeItemWrapper.orderList
        if (list != null) {
            orderList.addAll(list)
        }

        mSymbol = tradeItemWrapper.mSymbol
        symbolSet = TradeDataManager.shareManager().getRelatedSymbols(mSymbol!!)

        // 获取方向
        orderDirection = (tradeItemWrapper.mOrderDirection)

        // Only BUY and SELL restyle the direction label; any other direction leaves its previous
        // text and colours.
        when (orderDirection) {
            OrderDirection.BUY -> {
                binding?.tvAllDirection?.setText(R.string.all_buy)
                binding?.tvAllDirection?.setTextColor(MarketColorUtils.getRisingColor(context))
                binding?.tvAllDirection?.setBackground(MarketColorUtils.risingBackground)
            }
            OrderDirection.SELL -> {
                binding?.tvAllDirection?.setText(R.string.all_sell)
                binding?.tvAllDirection?.setTextColor(
                    MarketColorUtils.getFallingColor(
                        context
                    )
                )
                binding?.tvAllDirection?.background = MarketColorUtils.fallingBackground
            }
            else -> {}
        }

        // 总手数
        var totalVolume = BigDecimal.ZERO
        // 总npl
        var totalPl = BigDecimal.ZERO
        this.orderList.forEach {
            // Lots and profit are summed in one pass over the copied list.
            totalVolume = BigDecimalUtils.add(totalVolume, it.orderInfo.quantity)
            totalPl = BigDecimalUtils.add(totalPl, it.originalCurrentNpl)

        }
        // Passes the larger of AppUtils.getScale on the total and the item's quantityScale as the
        // display scale, so the item's quantity precision sets the minimum.
        val volumeStr = NumberFormatter.formatWithScale(
            totalVolume,
            false,
            max(AppUtils.getScale(totalVolume), tradeItemWrapper.quantityScale.toInt())
        )


        // 手数
        binding?.tvAllLots?.text = String.format("%s %s", volumeStr, context.getString(R.string.lots))
        // 合并
        binding?.tvAllCount?.text = orderList.size.toString()
        // 更新盈亏
        binding?.tvProfitLoss?.setNumberWithoutCurrencyCode(totalPl)

        // 合并订单展示
        binding?.tvAllCount?.visibility =
            if (orderList.size > 1) View.VISIBLE else View.GONE

        binding?.ivAllClose?.setImageResource(R.drawable.ic_order_close)
        // 是否展开收起
        binding?.rvOrders?.visibility = if (tradeItemWrapper.mIsOrdersExpand) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // 数据集刷新
        adapter.notifyDataSetChanged()
        // With one order or none, the list is hidden whatever mIsOrdersExpand says; for example,
        // one order with the flag true still ends up GONE.
        if (orderList.size <= 1) {
            binding?.rvOrders?.visibility = View.GONE
        }
        // The divider follows the list's actual visibility rather than the flag, so the one-order
        // case above gets the collapsed margin.
        var isExpand = false
        binding?.run {
            isExpand = rvOrders.visibility == View.VISIBLE
        }

        // 调整分割线边距
        updateMarginStart(isExpand)

    }


    /**
     * 展开收起
     */
    private fun onHeaderTap() {
        // Does nothing before the first setData, while item is still null.
        item?.run {
            if (this.mIsOrdersExpand) {
                // 收起
                binding?.rvOrders?.visibility = View.GONE
                // Collapsing rotates the icon from 90 back to 0 degrees over 300 ms; expanding
                // below does the reverse.
                animator = ObjectAnimator.ofFloat(binding?.ivAllClose, "rotation", 90f, 0f)
                animator?.duration = 300
                animator?.start()
                // 收起状态
                this.mIsOrdersExpand = false
            } else {
                // 展开
                binding?.rvOrders?.visibility = View.VISIBLE
                animator = ObjectAnimator.ofFloat(binding?.ivAllClose, "rotation", 0f, 90f)
                animator?.duration = 300
                animator?.start()
                this.mIsOrdersExpand = true
            }

            // 更新
            updateMarginStart(this.mIsOrdersExpand)
        }
    }


    /**
     * 接口
     */
    interface OnTradeItemOrdersClickListener {
    }

    /**
     * 注册
     *
     * @param listener
     */
    fun setOnTradeItemOrdersClickListener(listener: OnTradeItemOrdersClickListener) {
    }


}
