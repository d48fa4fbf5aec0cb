/*
 * Header for a close-order screen that shows a symbol's name, trade direction, leverage, lot
 * quantity, order count and profit/loss. setOrderInfo fills everything and stores symbol.
 * updateQuantityAndCount uses that stored symbol to format quantities, so calling it before
 * setOrderInfo formats against the empty default. setOrderPL is independent of both.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.MarketColorUtils
import com.zalnotix.module.core.widgets.ColorPlTextView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import app.picker.OrderUtils.formatOrderQuantity
import order.OrderDirection
import java.math.BigDecimal
import java.math.RoundingMode

class CloseOrderHeadView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Nullable because findViewById returns null when the inflated layout lacks an id; every
     * update uses safe calls.
     */
    private val symbolNameView: TextView?
    private val directionView: TextView?
    private val orderNumsView: TextView?
    private val leverageView: TextView?
    private val quantityView: TextView?
    private val plView: ColorPlTextView?

    var symbol: String = ""

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_close_order_head, this, true)
        symbolNameView = findViewById(R.id.tvSymbolName)
        directionView = findViewById(R.id.tvSymbolDirection)
        orderNumsView = findViewById(R.id.tvOrderNums)
        leverageView = findViewById(R.id.tvCurrentLeverage)
        quantityView = findViewById(R.id.tvSymbolQuantity)
        plView = findViewById(R.id.tvPl)
    }

    fun setOrderInfo(
        symbol: String,
        direction: OrderDirection,
        leverage: BigDecimal?,// 为空时隐藏杠杆
        quantity: BigDecimal?,
        orderCount: Int
    ) {
        this.symbol = symbol
        // The display name is the first element of the returned pair.
        val displayName = TradeDataManager.shareManager().getDisplayNameAndDescription(symbol).first
        symbolNameView?.text = displayName
        val text = resources.getText(
            when (direction) {
                OrderDirection.BUY -> R.string.all_buy
                OrderDirection.SELL -> R.string.all_sell
                else -> R.string.msg_unknown_type
            }
        )
        directionView?.text = text
        // Any direction other than BUY, including ones shown as unknown, gets the falling colour
        // and background.
        directionView?.setTextColor(
            if (direction == OrderDirection.BUY)
                MarketColorUtils.getRisingColor(context)
            else
                MarketColorUtils.getFallingColor(context)
        )
        directionView?.background = if (direction == OrderDirection.BUY)
            MarketColorUtils.risingBackground
        else
            MarketColorUtils.fallingBackground

        // toPlainString avoids exponent notation, so 1E+2 shows as "100X". A null leverage yields
        // "nullX", but the next line hides the view.
        leverageView?.text = leverage?.toPlainString() + "X"
        leverageView?.visibility = if (leverage == null) View.GONE else VISIBLE
        updateQuantityAndCount(quantity, orderCount)
    }

    fun updateQuantityAndCount(
        quantity: BigDecimal?,
        orderCount: Int
    ) {
        // Quantity is formatted per symbol and followed by the localized lots label.
        quantityView?.text = "${formatOrderQuantity(symbol, quantity)} ${context.getString(R.string.lots)}"
        orderNumsView?.text = "$orderCount"
        // Zero or a negative count hides the badge.
        orderNumsView?.visibility = if (orderCount < 1) View.GONE else VISIBLE
    }

    fun setOrderPL(pl: BigDecimal) {
        // DOWN truncates toward zero: 12.349 shows as 12.34 and -12.349 as -12.34.
        plView?.setNumberWithoutCurrencyCode(pl.setScale(2, RoundingMode.DOWN))
    }


}
