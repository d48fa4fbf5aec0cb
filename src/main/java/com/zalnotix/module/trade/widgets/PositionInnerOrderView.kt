/*
 * Renders one order row inside a position item and keeps it current from pushed quotes. initView
 * binds the layout, initData fills the texts and shows or hides views for the order's status
 * (closed, cancelled, executed or pending), and initListener wires the row click and the close
 * button. Quotes passed to updateQuotation only refresh the price and P/L texts of executed and
 * pending rows, so initData must have run once to set the visibilities. While a close is running,
 * a spinning loading icon replaces the close icon; batch close events or ToggleListener callbacks
 * start and stop it.
 */
package com.zalnotix.module.trade.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import org.greenrobot.eventbus.Subscribe
import app.trade.callbacks.FlagsCallback
import app.dispatch.ClickDispatcher
import trade.event.BatchCloseEvent
import order.OrderDirection
import order.OrderStatus
import app.action.MarketColorUtils
import app.util.DateUtils
import app.util.NumberFormatter
import app.util.StringUtils
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetPositionOrderViewBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.model.StatusInfo
import com.zalnotix.module.trade.trade.view.PositionsOrderInfoActivity
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity
import com.zalnotix.module.trade.position.view.PositionsInfoActivity
import org.greenrobot.eventbus.ThreadMode

/**
 * 仓位Item的下单列表
 */
class PositionInnerOrderView : PushSymbolView {
    /**
     * Null until initView binds the content view. Every method that touches widgets returns or
     * skips while it is still null.
     */
    private var binding: WidgetPositionOrderViewBinding? = null
    /**
     * Source of every text the row shows. initData and updatePriceText read it, and
     * updateQuotation writes the current buy and sell prices into its orderInfo.
     */
    @JvmField
    var orderDetails: OrderDetailsInfo? = null

    /**
     * 关联的全部合约集合
     */
    var symbols: HashSet<String>? = null
    /**
     * Chooses the leverage badge background for executed and pending rows only: shape_w2_corner4
     * when true, shape_w3_corner4 otherwise.
     */
    @JvmField
    var highlighted = false
    /**
     * In initData only the divider follows this flag: true hides the divider and false shows it.
     */
    var isHideCloseButton: Boolean = false
    /**
     * Bold setting for the P/L text of executed rows. Closed and pending rows always use middle
     * bold.
     */
    var mUseMiddleBold = false

    /**
     * Invoked by ToggleListener when a callback reports that all orders are being closed.
     */
    var mCloseCallback: PoorContentRemoveAction? = null

    /**
     * Created lazily on the first loading start and reused afterwards, always bound to ivClose.
     */
    private var mRotationAnimator: ObjectAnimator? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun updateStatus(status: StatusInfo) {
    }

    /**
     * A quote for the row's own symbol updates the stored prices and then redraws. A quote for any
     * other symbol in symbols only redraws, using whatever orderDetails already holds. Quotes
     * matching neither, or arriving before orderDetails is set, are ignored.
     */
    override fun updateQuotation(quotationInfo: QuotationInfo?) {
        if (quotationInfo != null && orderDetails != null) {
            val orderInfo = orderDetails!!.orderInfo
            if (orderInfo != null) {
                if (quotationInfo.symbol == symbol) {
                    orderInfo.currentSellPrice = quotationInfo.sellPrice
                    orderInfo.currentBuyPrice = quotationInfo.buyPrice
                    updatePriceText(orderInfo)
                } else {
                    if (symbols != null && symbols!!.contains(quotationInfo.symbol)) {
                        updatePriceText(orderInfo)
                    }
                }
            }
        }
    }

    /**
     * True swaps the close icon for a gray loading icon that spins one full turn per 1000 ms,
     * linearly and without end. False stops it and restores the close icon. Nothing is drawn while
     * binding is null, though a stop still cancels the animator.
     */
    private fun setLoading(loading: Boolean) {
        if (!loading) {
            if (mRotationAnimator != null) {
                // Rewinds to fraction 0 (rotation 0°) before cancelling, because cancel leaves the
                // view at the angle it had reached.
                mRotationAnimator!!.setCurrentFraction(0f)
                mRotationAnimator!!.cancel()
            }
            if (binding != null) {
                binding!!.ivClose.setImageResource(R.drawable.ic_order_close)
            }
        } else {
            if (binding != null) {
                val ivClose = binding!!.ivClose
                ivClose.setImageResource(R.drawable.ic_confirm_loading_gray)
                if (mRotationAnimator == null) {
                    // Created only once, so repeated starts reuse one animator instead of stacking
                    // several on the same view.
                    mRotationAnimator = ObjectAnimator.ofFloat(ivClose, "rotation", 0f, 360f)
                }
                // Reapplied on each start. Calling start on an animator that is already running
                // restarts it from 0°.
                mRotationAnimator!!.setDuration(1000)
                mRotationAnimator!!.setInterpolator(LinearInterpolator())
                mRotationAnimator!!.setRepeatCount(ObjectAnimator.INFINITE)
                mRotationAnimator!!.start()
            }
        }
    }

    /**
     * Precondition: orderInfo is non-null, and updateQuotation only passes a checked one. Closed
     * and cancelled rows have fixed prices, so only executed and pending rows change here.
     */
    private fun updatePriceText(orderInfo: OrderInfo?) {
        if (orderDetails == null) return
        when (orderInfo!!.status) {
            OrderStatus.CLOSED -> {}
            OrderStatus.CANCELLED -> {}
            // Executed rows show orderDetails.infoPrice as the current price and currentNpl as
            // P/L, not the raw buy or sell price that was just copied.
            OrderStatus.EXECUTED -> {
                if (binding != null)
                //持仓中，显示“当前价”
                    binding!!.tvCurrentPrice.setText(
                        NumberFormatter.formatWithDefaults(
                            orderDetails!!.infoPrice, false
                        )
                    )
                if (binding != null)
                //持仓中，显示“盈亏”
                    binding!!.tvPl.setNumberWithoutCurrencyCode(orderDetails!!.currentNpl)
            }

            // Pending rows put the current price into the opening-price slot as the colon-suffixed
            // hint followed by the formatted infoPrice. A null infoPrice leaves only the label.
            OrderStatus.PENDING -> {
                if (binding != null)
                //挂单中，显示“当前价”
                    binding!!.tvOpeningPrice.setText(
                        StringUtils.appendColon(
                            context,
                            context.getString(R.string.hint_current_price)
                        ) +
                                (orderDetails?.infoPrice?.let {
                                    NumberFormatter.formatWithDefaults(it, false)
                                } ?: "")
                    )

            }

            else -> {}
        }
    }

    override fun getLayout(): Int {
        return R.layout.widget_position_order_view
    }

    /**
     * Must run after initView. The divider is set even when orderDetails is missing; everything
     * after that needs orderDetails.orderInfo.
     */
    override fun initData() {
        if (binding == null) {
            return
        }
        val tvOrderLots = binding!!.tvQuantity
        val tvLeverage = binding!!.tvLeverage
        val tvOpeningPrice = binding!!.tvOpeningPrice
        val tvCurrentPrice = binding!!.tvCurrentPrice
        val ivDirection = binding!!.ivDirection
        val ivClose = binding!!.ivClose
        val ivArrow = binding!!.ivArrow
        val tvOrderTime = binding!!.tvOrderTime
        val tvCancelled = binding!!.tvCancelled
        val tvPl = binding!!.tvPl
        val tvPendingPriceAt = binding!!.tvPendingPriceAt
        val divider = binding!!.divider
        if (isHideCloseButton) {
            divider.setVisibility(View.GONE)
        } else {
            divider.setVisibility(View.VISIBLE)
        }
        if (binding == null || orderDetails == null || orderDetails!!.orderInfo == null) {
            return
        }
        //手数
        val orderInfo = orderDetails!!.orderInfo
        // Shows the quantity text, a space, then the localized lots string.
        tvOrderLots.setText(
            String.format(
                "%s %s",
                orderInfo.quantityStr, context.getString(R.string.lots)
            )
        )
        // toPlainString keeps scaled values out of exponent form: a leverage of 1E+2 shows "100X"
        // and 20 shows "20X".
        tvLeverage.setText(orderInfo.leverage.toPlainString() + "X")
        when (orderInfo.status) {
            // Closed rows show the opening and closing prices and the close date. The close button
            // and direction icon are hidden.
            OrderStatus.CLOSED -> {
                //已平仓，显示“开仓价”, 当前价显示“平仓价”
                tvOpeningPrice.setText(
                    NumberFormatter.formatWithDefaults(orderInfo.openPriceBigDecimal, false)
                )
                tvCurrentPrice.setText(
                    NumberFormatter.formatWithDefaults(orderInfo.closePriceBigDecimal, false)
                )
                //盈亏含掉期费用
                tvPl.setNumberWithoutCurrencyCode(orderInfo.profitOrLoss.add(orderInfo.overnightFunding))
                // The P/L just set is the plain sum: profitOrLoss -12.50 with overnightFunding
                // -0.30 shows -12.80.
                tvPl.setUseMiddleBold(true)
                //已平仓， 显示订单时间
                tvOrderTime.setText(
                    UiUtils.wrapRtlText(
                        DateUtils.formatDateOnly(
                            context,
                            orderInfo.closeDatetime
                        )
                    )
                )
                ivDirection.setVisibility(View.GONE)
                tvCurrentPrice.setVisibility(View.VISIBLE)
                tvPl.setVisibility(View.VISIBLE)
                ivArrow.setVisibility(View.VISIBLE)
                tvPendingPriceAt.setVisibility(View.GONE)
                ivClose.setVisibility(View.GONE)
                tvOrderTime.setVisibility(View.VISIBLE)
                tvCancelled.setVisibility(View.GONE)
            }

            // Cancelled rows show "@ " plus the order price in the opening-price slot, along with
            // the close date and the cancelled label. Prices, P/L, arrow and close button are
            // hidden.
            OrderStatus.CANCELLED -> {
                //已撤销，显示“挂单价”
                tvOpeningPrice.setText(
                    "@ "
                            + NumberFormatter.formatWithDefaults(orderInfo.orderPriceBigDecimal, false)
                )
                // 已撤销显示订单时间
                tvOrderTime.setText(
                    UiUtils.wrapRtlText(
                        DateUtils.formatDateOnly(
                            context,
                            orderInfo.closeDatetime
                        )
                    )
                )
                ivArrow.setVisibility(View.GONE)
                tvCurrentPrice.setVisibility(View.GONE)
                ivDirection.setVisibility(View.GONE)
                tvPendingPriceAt.setVisibility(View.GONE)
                ivClose.setVisibility(View.GONE)
                tvPl.setVisibility(View.GONE)
                tvOrderTime.setVisibility(View.VISIBLE)
                tvCancelled.setVisibility(View.VISIBLE)
            }

            // Visibilities are set here as well, since the row may have shown another status before.
            OrderStatus.EXECUTED -> {
                //持仓中，显示“开仓价”,  “当前价”
                tvOpeningPrice.setText(
                    NumberFormatter.formatWithDefaults(orderInfo.openPriceBigDecimal, false)
                )
                tvCurrentPrice.setText(
                    orderDetails?.infoPrice?.let {
                        NumberFormatter.formatWithDefaults(it, false)
                    }
                )
                //持仓中，显示“盈亏”
                tvPl.setNumberWithoutCurrencyCode(orderDetails?.currentNpl)
                tvPl.setUseMiddleBold(mUseMiddleBold)
                //杠杆的背景颜色
                tvLeverage.setBackgroundResource(if (highlighted) R.drawable.shape_w2_corner4 else R.drawable.shape_w3_corner4)
                //买卖方向图标，仅在持仓中生效
                var direction: Drawable? = null
                // Only BUY and SELL get an icon. Any other type leaves direction null, which
                // clears ivDirection.
                when (orderInfo.type) {
                    OrderDirection.BUY -> {
                        direction = MarketColorUtils.defaultBorder
                    }

                    OrderDirection.SELL -> {
                        direction = MarketColorUtils.neutralBackground
                    }

                    else -> {}
                }
                ivDirection.setImageDrawable(direction)
                ivDirection.setVisibility(View.VISIBLE)
                tvCurrentPrice.setVisibility(View.VISIBLE)
                tvPl.setVisibility(View.VISIBLE)
                ivArrow.setVisibility(View.VISIBLE)
                tvPendingPriceAt.setVisibility(View.GONE)
                ivClose.setVisibility(View.VISIBLE)
                tvOrderTime.setVisibility(View.GONE)
                tvCancelled.setVisibility(View.GONE)
            }

            // Pending rows reuse tvPl for the unsigned order price. They show the pending icon and
            // the "price at" label instead of the arrow and current price.
            OrderStatus.PENDING -> {
                //挂单中，显示“当前价”
                tvOpeningPrice.setText(
                    StringUtils.appendColon(
                        context,
                        context.getString(R.string.hint_current_price)
                    ) +
                            (orderDetails?.infoPrice?.let {
                                NumberFormatter.formatWithDefaults(it, false)
                            } ?: "")
                )
                //挂单中，显示挂单图标
                ivDirection.setImageResource(R.drawable.ic_order_pending)
                //挂单中，显示“挂单价”
                tvPl.setNumberWithoutCurrencyCodeAndSign(orderInfo.orderPriceBigDecimal)
                tvPl.setUseMiddleBold(true)
                //杠杆的背景颜色
                tvLeverage.setBackgroundResource(if (highlighted) R.drawable.shape_w2_corner4 else R.drawable.shape_w3_corner4)
                ivDirection.setVisibility(View.VISIBLE)
                tvCurrentPrice.setVisibility(View.GONE)
                ivArrow.setVisibility(View.GONE)
                tvPendingPriceAt.setVisibility(View.VISIBLE)
            }

            else -> {}
        }
    }

    /**
     * contentView comes from the parent class. The arrow is mirrored for right-to-left layouts.
     */
    override fun initView() {
        binding = WidgetPositionOrderViewBinding.bind(contentView)
        binding?.ivArrow?.let { UiUtils.mirrorViewIfRtl(it) }
    }

    /**
     * The row click needs a non-empty symbol and orderDetails. The close button listener is
     * attached only if binding already exists when this runs.
     */
    override fun initListener() {
        //点击
        setOnClickListener {
            if (!symbol.isNullOrEmpty()) {
                if (orderDetails != null) {
                    // The order opens the screen of its status: a position's, a closed one's or
                    // a pending order's.
                    val info = orderDetails!!.orderInfo
                    // Pending, cancelled and any other status fall to the order info screen, which
                    // receives only the order id.
                    when (info.status) {
                        OrderStatus.EXECUTED -> PositionsInfoActivity.startActivity(context, info.orderId, info.instrumentSymbol)
                        OrderStatus.CLOSED -> PositionsCloseInfoActivity.startActivity(context, info.orderId, info.instrumentSymbol)
                        else -> PositionsOrderInfoActivity.startActivity(context, info.orderId)
                    }
                }
            }
        }
        //平仓
        if (binding != null) {
            binding!!.ivClose.setOnClickListener(ClickDispatcher(this, 20))
        }
    }

    /**
     * Runs on the main thread. Only rows whose instrument symbol and direction both equal the
     * event's react: a SELL batch close on a symbol leaves that symbol's BUY rows untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBatchCloseEvent(event: BatchCloseEvent) {
        val details = orderDetails
        if (details != null && event.symbol == details.orderInfo.instrumentSymbol
            && event.direction == details.orderInfo.type
        ) {
            setLoading(event.loading)
        }
    }

    //监听平仓点击回调
    class ToggleListener(
        val loading: Boolean,
        val view: PositionInnerOrderView
    ) : FlagsCallback {
        /**
         * The loading flag decides whether closingOne drives the spinner. closingAll invokes
         * mCloseCallback, when one is set, regardless of loading.
         */
        override fun onFlagsChanged(closingOne: Boolean, closingAll: Boolean) {
            if (loading) {
                view.setLoading(closingOne)
            }
            if (closingAll && view.mCloseCallback != null) {
                view.mCloseCallback!!.invoke()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
