/*
 * Header for an order that shows the instrument name, trade direction, leverage and lot quantity.
 * The constructor reads the arrow and share flags from XML attributes and inflates the layout.
 * bindOrder then fills the texts from an OrderInfo, looking up the display name by instrument
 * symbol.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.MarketColorUtils
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderInfo
import order.OrderDirection

class OrderHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    val symbolName: TextView
    private val direction: TextView
    private val leverage: TextView
    private val quantity: TextView
    private val shareIcon: ImageView
    private var showShare = false

    init {
        // The typed array is recycled right after both flags are read, before the layout is
        // inflated.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.OrderHeadView)

        val isShowArrow = ta.getBoolean(R.styleable.OrderHeadView_isShowArrow, false)
        showShare = ta.getBoolean(R.styleable.OrderHeadView_isShowShare, false)
        ta.recycle()

        LayoutInflater.from(context)
            .inflate(R.layout.widget_order_head_detail, this, true)

        symbolName = findViewById(R.id.tvSymbolName)
        direction = findViewById(R.id.tvSymbolDirection)
        leverage = findViewById(R.id.tvCurrentLeverage)
        quantity = findViewById(R.id.tvSymbolQuantity)
        val arrow = findViewById<ImageView>(R.id.ivRightArrow)
        arrow.visibility = if (isShowArrow) VISIBLE else GONE
        UiUtils.mirrorViewIfRtl(arrow)
        shareIcon = findViewById(R.id.ivShare)
        shareIcon?.visibility = if (showShare) VISIBLE else GONE
    }

    fun bindOrder(info: OrderInfo?) {
        // A null order leaves every field as it was.
        if (info == null) {
            return
        }
        val share = TradeDataManager.shareManager().getDisplayNameAndDescription(info.instrumentSymbol)
        symbolName?.setText(share.first)
        // BUY maps to the buy label, SELL to the sell label, and any other type to the
        // unknown-type label.
        val text = resources.getText(
            if (info.type === OrderDirection.BUY) R.string.all_buy else {
                if (info.type === OrderDirection.SELL) R.string.all_sell else {
                    R.string.msg_unknown_type
                }
            }
        )
        if (direction != null) {
            direction.setText(text)
        }
        // Only BUY gets the rising colour and background. SELL and unknown types both use the
        // falling ones.
        direction?.setTextColor(if (info.type === OrderDirection.BUY) MarketColorUtils.getRisingColor(
            context
        ) else MarketColorUtils.getFallingColor(
            context
        ))
        direction.setBackground(if (info.type === OrderDirection.BUY) MarketColorUtils.risingBackground else MarketColorUtils.fallingBackground)
        // toPlainString avoids exponent notation, so a leverage of 20 reads "20X".
        leverage?.setText(info.leverage.toPlainString() + "X")
        // Shown as the quantity text, a space, then the lots string.
        quantity?.setText(info.quantityStr.toString() + " " + context.getString(R.string.lots))
    }

    fun setShareListener(action: () -> Unit) {
        shareIcon?.setOnClickListener { action() }
    }

    fun setShowShareIcon(show: Boolean) {
        // Overrides the visibility that the isShowShare attribute set at construction.
        shareIcon.visibility = if (show) VISIBLE else GONE
    }
}
