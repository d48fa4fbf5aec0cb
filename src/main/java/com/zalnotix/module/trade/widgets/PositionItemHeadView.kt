/*
 * Shows the header of a group of orders sharing a symbol, direction and status, and opens the
 * matching detail screen or starts a close-all on click. The view is registered with EventBus only
 * while attached to a window. While registered, pushed quotes update every order in items and
 * refresh the header price; for executed groups they also re-add the P/L of all items. The close
 * button checks for trading errors and attachment before handing the work to callback, either
 * directly or through a second-check dialog. The companion setLoading swaps that button for a
 * spinning loading icon.
 */
package com.zalnotix.module.trade.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.io.BigDecimalUtils
import dispatch.Callback
import order.OrderDirection
import order.OrderStatus
import app.util.StringUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetPositionItemHeadBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.model.OrderItemInfo
import com.zalnotix.module.trade.trade.model.OrderMultiItem
import java.math.BigDecimal
import org.greenrobot.eventbus.ThreadMode

class PositionItemHeadView : LinearLayout {
    /**
     * Extra symbols whose quotes also trigger the P/L sum for executed groups.
     */
    var subscribedSymbols: HashSet<String>? = null
    var direction: OrderDirection? = null
    /**
     * Separate from orderItem's status. This field picks the click target and gates the P/L sum,
     * while orderItem's status picks which price text a quote updates.
     */
    var orderStatus: OrderStatus? = null
    val binding: WidgetPositionItemHeadBinding

    var orderItem: OrderMultiItem? = null
    /**
     * Every element must be an OrderItemInfo, because the click and quote handlers cast each one
     * without checking.
     */
    val items = ArrayList<Any>()
    var symbol = ""

    private var mRotationAnimator: ObjectAnimator? = null

    var callback: Callback? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * All constructors end here. The layout is inflated into this view, and the P/L text is fixed
     * to middle bold.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        val view = inflate(context, R.layout.widget_position_item_head, this)
        binding = WidgetPositionItemHeadBinding.bind(view)
        BigDecimalUtils.setViewId(binding.ivClose, "positionCloseAll")
        binding.tvPl.setUseMiddleBold(true)
        binding.clOrderHead.setOnClickListener {
            if (symbol.isNotEmpty()) {
                if (orderStatus == OrderStatus.CANCELLED) {
                    // A single cancelled order opens its own detail and several open the cancelled
                    // list. An empty list opens nothing.
                    if (items.size == 1) {
                        OrderDetailActivity.startActivity(context, symbol, items[0] as OrderItemInfo?)
                    } else if (items.size > 1) {
                        CancelledOrderActivity.startActivity(context, symbol, direction)
                    }
                } else if (orderStatus == OrderStatus.CLOSED) {
                    CloseOrderActivity.startActivity(context, items, symbol, direction)
                } else {
                    PendingOrdersActivity.startActivity(context, items, symbol, direction)
                }
            }
        }

        binding.ivClose.setOnClickListener { view ->
            if (orderItem != null) {
                // When a trade error is flagged, both messages are shown and the click aborts
                // before locking the symbol.
                if (QuotationManager.isTradeError) {
                    QuotationManager.showErrorToast()
                    ToastUtil.showToast(
                        onToastListener = null,
                        context = getContext(),
                        resId = R.string.trade_can_not_close,
                        length = ToastUtil.SHORT
                    )
                    return@setOnClickListener
                }
                QuotationManager.lock(symbol)
                // onDetachedFromWindow unregisters the view, so a click arriving after detachment
                // stops here.
                if (!EventBus.getDefault().isRegistered(this@PositionItemHeadView)) {
                    return@setOnClickListener
                }
                BigDecimalUtils.setLongClick(symbol, "PositionCloseAll")
                // callback runs directly only when no second check is needed. Otherwise the dialog
                // receives it along with the items.
                if (CloseSecondCheck.needCheck(context, symbol, direction)) {
                    CloseSecondCheck.dialog(
                        context,
                        symbol,
                        direction,
                        view,
                        callback,
                        TradeUtils.NEW_HEAD_PRE,
                        items
                    )
                } else {
                    callback?.call(null)
                }
            }
        }
    }

    /**
     * Pairs with the unregister below, so events reach only attached headers.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushQuotationInfo(info: QuotationInfo?) {
        if (info == null) return
        // The quote's prices are copied into every item. The shown price comes from
        // getOrderCurrentPrice for the group's status and direction.
        if (orderItem != null && orderItem!!.symbol == info.symbol) {
            for (i in items) {
                val item = i as OrderItemInfo
                item.detailsInfo.orderInfo.currentBuyPrice = info.buyPrice
                item.detailsInfo.orderInfo.currentSellPrice = info.sellPrice
            }
            val currentPriceStr =
                info.getOrderCurrentPrice(orderItem!!.orderStatus, orderItem!!.direction).toPlainString()
            when (orderItem!!.orderStatus) {
                OrderStatus.EXECUTED -> {
                    binding.tvCurrentPrice.setText(currentPriceStr)
                }

                OrderStatus.PENDING -> {
                    binding.tvOpeningPrice.setText(
                        StringUtils.appendColon(
                            context,
                            context.getString(R.string.hint_current_price)
                        ) + currentPriceStr
                    )
                }

                else -> {}
            }
        }
        // Reads as: return unless the group is executed and the quote's symbol is symbol or one of
        // subscribedSymbols.
        if (orderStatus != OrderStatus.EXECUTED || info.symbol != symbol && (subscribedSymbols == null || !subscribedSymbols!!.contains(
                info.symbol
            ))
        ) {
            return
        }
        // Sums originalCurrentNpl starting from 0: items holding 3.20 and -1.05 show 2.15.
        var npl: BigDecimal? = BigDecimal(0)
        for (item in items) {
            npl = BigDecimalUtils.add(npl, (item as OrderItemInfo).detailsInfo.originalCurrentNpl)
        }
        binding.tvPl.setNumberWithoutCurrencyCode(npl)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Static form that takes the view. True spins the close icon one turn per 1000 ms without
         * end. False rewinds it to 0° before cancelling, so it does not stay tilted, and then
         * restores the close icon.
         */
        fun setLoading(self: PositionItemHeadView, loading: Boolean) {
            val binding = self.binding
            if (!loading) {
                if (self.mRotationAnimator != null) {
                    self.mRotationAnimator!!.setCurrentFraction(0f)
                    self.mRotationAnimator!!.cancel()
                }
                binding.ivClose.setImageResource(R.drawable.ic_order_close)
            } else {
                val ivClose = binding.ivClose
                ivClose.setImageResource(R.drawable.ic_confirm_loading_gray)
                if (self.mRotationAnimator == null) {
                    self.mRotationAnimator = ObjectAnimator.ofFloat(ivClose, "rotation", 0f, 360f)
                }
                self.mRotationAnimator!!.setDuration(1000)
                self.mRotationAnimator!!.setInterpolator(LinearInterpolator())
                self.mRotationAnimator!!.setRepeatCount(ObjectAnimator.INFINITE)
                self.mRotationAnimator!!.start()
            }
        }
    }
}
