/*
 * Shows one order row that keeps its lot text, profit/loss and direction badge in step with pushed
 * quotes, and spins its close icon while a batch close runs. The view is bound in initView, filled
 * from orderDetails in initData, and redrawn through updateOrder whenever updateQuotation receives
 * a relevant quote. A BatchCloseEvent for the same symbol and direction, or a LoadingCallback,
 * switches setLoading, which owns the single rotateAnimator. Every binding access is null-checked,
 * so calls made before initView change nothing.
 */
package com.zalnotix.module.trade.widgets

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import org.greenrobot.eventbus.Subscribe
import app.action.MarketColorUtils
import app.trade.callbacks.FlagsCallback
import order.OrderDirection
import order.OrderStatus
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTradeOrderViewBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.model.StatusInfo
import java.util.HashSet
import org.greenrobot.eventbus.ThreadMode
import trade.event.BatchCloseEvent

class TradeOrderView(context: Context, attrs: AttributeSet?) : PushSymbolView(context, attrs) {
    var orderDetails: OrderDetailsInfo? = null
    var binding: WidgetTradeOrderViewBinding? = null
    /**
     * Extra symbols whose quotes also redraw this row; their prices are not copied onto the order.
     */
    var watchedSymbols: HashSet<String>? = null
    var rotateAnimator: ObjectAnimator? = null

    var pending: Boolean = false

    override fun updateStatus(status: StatusInfo?) {
    }

    override fun updateQuotation(quotationInfo: QuotationInfo?) {
        quotationInfo?.let {
            orderDetails?.orderInfo?.let { order ->
                if (it.symbol == this.symbol) {
                    // Only a quote for this view's own symbol updates the stored prices. A quote
                    // for the row's symbol sets both prices and redraws, while a quote for a
                    // watched symbol only redraws.
                    order.currentSellPrice = it.sellPrice
                    order.currentBuyPrice = it.buyPrice
                    updateOrder(order)
                } else if (watchedSymbols?.contains(it.symbol) == true) {
                    updateOrder(order)
                }
            }
        }
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            binding?.let { b ->
                b.ivClose.setImageResource(R.drawable.ic_confirm_loading_gray)
                // Created once and reused, so repeated loading calls restart the same animator
                // instead of stacking new ones.
                if (rotateAnimator == null) {
                    rotateAnimator = ObjectAnimator.ofFloat(b.ivClose, "rotation", 0f, 360f)
                }
                rotateAnimator?.duration = 1000
                rotateAnimator?.interpolator = LinearInterpolator()
                // The icon makes one full turn every 1000 ms at constant speed and repeats until
                // cancelled.
                rotateAnimator?.repeatCount = ValueAnimator.INFINITE
                rotateAnimator?.start()
            }
        } else {
            // Rotation is reset to 0 before cancelling, because cancel alone leaves the icon at
            // whatever angle it had reached.
            rotateAnimator?.setCurrentFraction(0f)
            rotateAnimator?.cancel()
            binding?.ivClose?.setImageResource(R.drawable.ic_order_close)
        }
    }

    fun updateOrder(order: OrderInfo) {
        // Profit/loss is shown only for executed orders, and it is read from
        // orderDetails.currentNpl rather than from the order passed in.
        if (order.status == OrderStatus.EXECUTED) {
            binding?.let { b ->
                b.plView?.setNumberWithoutCurrencyCode(orderDetails?.currentNpl)
            }
        }
        val context = context ?: return
        val lotStr = order.quantityStr  // 使用格式化后的手数字符串
        binding?.let { b ->
            b.tvLot?.text = String.format("%s %s", lotStr, context.getString(R.string.lots))
        }
    }

    override fun getLayout(): Int {
        return R.layout.widget_trade_order_view
    }

    override fun initData() {
        orderDetails?.let { details ->
            details.orderInfo?.let { order ->
                binding?.let { b ->
                    b.ivDirection.background =
                        when (order.type) {
                            // Any other direction clears the badge background to null.
                            OrderDirection.BUY -> MarketColorUtils.defaultBorder
                            OrderDirection.SELL -> MarketColorUtils.neutralBackground
                            else -> null
                        }
                }
                updateOrder(order)
            }
        }
    }

    override fun initListener() {
        // 为整个订单视图添加点击事件
        this.setOnClickListener {
        }

        binding?.let { b ->
            b.ivClose.setOnClickListener {
            }
        }
    }

    override fun initView() {
        binding = WidgetTradeOrderViewBinding.bind(contentView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBatchCloseEvent(event: BatchCloseEvent) {
        orderDetails?.let { details ->
            if (event.symbol == details.orderInfo.instrumentSymbol && event.direction == details.orderInfo.type) {
                setLoading(event.loading)
            }
        }
    }

    fun setDividerVisibility(visibility: Int) {
        binding?.let { b ->
            b.topDivider?.let { divider ->
                divider.visibility = visibility
            }
        }
    }

    /**
     * Forwards only the loading flag to the row and ignores the second flag.
     */
    class LoadingCallback(private val view: TradeOrderView) : FlagsCallback {
        override fun onFlagsChanged(
            isLoading: Boolean,
            flags: Boolean
        ) {
            view.setLoading(isLoading)
        }
    }
}
