/*
 * A header widget that shows the buy or sell price of one symbol, tinted by its trend. While
 * attached it receives quotations from EventBus on the main thread; onQuotationWSEvent keeps only
 * those for the current symbol, copies the previous prices into the new quote's old fields, stores
 * it and redraws. Nothing is drawn until refresh() clears paused, and a redraw also needs both
 * direction and quotation set. setIsOnlyPending only sets a flag that the next redraw reads, to
 * switch the colour between the daily change and the latest price move.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.io.BigDecimalUtils
import order.OrderDirection
import locator.ServiceLocator2
import app.action.MarketColorUtils
import app.util.NumberFormatter
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.R as CoreR
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.LayoutSymbolTitleBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

class SymbolTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_MODE
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: LayoutSymbolTitleBinding
    var direction: OrderDirection? = null
    var quotation: QuotationInfo? = null
    private var onlyPending: Boolean = false
    var symbol: String = ""
    /**
     * Starts true, so events arriving before refresh() still update quotation but draw nothing.
     */
    private var paused: Boolean = true

    init {
        binding = LayoutSymbolTitleBinding.bind(View.inflate(context, R.layout.layout_symbol_title, this))
        binding?.ivBack?.let {
            UiUtils.mirrorViewIfRtl(it)
        }
        // Evaluated once at construction, so a later change in SMS verification does not show or
        // hide the account type until the view is rebuilt.
        binding.tvAccountType.run {
            visibility =
                if ((ServiceLocator2.getInstance().userProvider).isSmsVerified) VISIBLE else GONE
        }
    }

    /**
     * Maps a comparison result to a colour: 1 gives the rising colour, -1 the falling colour, and
     * 0 or any other value gives the neutral color_T1.
     */
    private fun getTrendColor(tendency: Int): Int {
        return when (tendency) {
            0 -> {
                ContextCompat.getColor(context, CoreR.color.color_T1)
            }

            1 -> {
                MarketColorUtils.getRisingColor(context)
            }

            -1 -> {
                MarketColorUtils.getFallingColor(context)
            }

            else -> {
                ContextCompat.getColor(context, CoreR.color.color_T1)
            }
        }
    }

    private fun refreshPriceText() {
        if (paused) {
            return
        }

        // Returns without drawing until direction and a first quotation are both set.
        val direction = this.direction ?: return
        val quote = quotation ?: return
        val priceText = NumberFormatter.formatWithDefaults(
            if (direction === OrderDirection.BUY) quote.buyPrice else quote.sellPrice,
            false
        )
        // Builds the label as the localized buy or sell caption, a space, then the formatted price
        // of the same side.
        val label = String.format(
            "%s %s",
            resources.getString(if (direction === OrderDirection.BUY) R.string.buy_price else R.string.sell_price),
            priceText
        )
        // With onlyPending the sign of the daily change against zero picks the colour; otherwise
        // the chosen side is compared with its previous price, so a buy price of 1.2350 after
        // 1.2340 gives 1 and the rising colour.
        val tendency: Int = if (onlyPending) {
            BigDecimalUtils.compare(quote.dailyChangeInValue, BigDecimal(0))
        } else if (direction === OrderDirection.BUY) {
            BigDecimalUtils.compare(quote.buyPrice, quote.oldBuyPrice)
        } else {
            BigDecimalUtils.compare(quote.sellPrice, quote.oldSellPrice)
        }

        val color = this.getTrendColor(tendency)
        binding.let { it ->
            it.tvSubTitle.let {
                it.setColoredText(label, color)
            }
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here and unregistering on detach means only attached titles receive
        // quotations, and the bus holds no reference to a detached view.
        EventBus.getDefault().register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuotationWSEvent(quotationInfo: QuotationInfo?) {
        // Skips events with an empty symbol or another symbol; since symbol defaults to empty,
        // nothing is taken until it is set.
        if (!TextUtils.isEmpty(
                quotationInfo?.symbol
            ) && TextUtils.equals(symbol, quotationInfo?.symbol)
        ) {
            // Writes the stored quote's prices into the incoming object so refreshPriceText
            // compares new against previous; on the first event the incoming old fields are left
            // as they came.
            quotation?.let {
                quotationInfo?.oldBuyPrice = it.buyPrice
                quotationInfo?.oldSellPrice = it.sellPrice
            }
            quotation = quotationInfo
            this@SymbolTitle.refreshPriceText()
        }
    }

    /** Draws the subtitle now and on every later quotation event. */
    fun refresh() {
        paused = false
        refreshPriceText()
    }

    /**
     * @param isPending Unexecuted orders or execute orders mark
     */
    fun setIsOnlyPending(isPending: Boolean) {
        this@SymbolTitle.onlyPending = isPending
    }

    companion object {
        private const val DEFAULT_MODE = 0
    }
}
