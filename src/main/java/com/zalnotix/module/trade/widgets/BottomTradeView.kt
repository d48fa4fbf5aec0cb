/*
 * Bottom trade panel that shows buy and sell buttons, a leverage picker, a lot input, reward
 * options and a live margin figure. The constructor inflates the layout, registers this view on
 * the default EventBus and wires every child listener; onDetachedFromWindow unregisters it and
 * stops the animators. Quote events set buyPrice and sellPrice and call updateAmount, which
 * computes a margin only once instrument, leverage and volume are all non-null. Three
 * ObjectAnimators animate the properties expandAnimPercent, foldAnimPercent and slideAnimPercent,
 * whose setters resize the two buttons or fade the panel. submitOrder passes an order to
 * tradeListener only when no animation or lot input is active.
 */
package com.zalnotix.module.trade.widgets

import locator.ServiceLocator2

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import module.trade.calc.TradeCalculator
import app.trade.callbacks.FillCallback
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.click.ClickHandler
import listeners.DispatchingClickListener
import com.zalnotix.module.core.event.RewardSelectEvent
import com.zalnotix.module.core.model.RewardSelectInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetBottomTradeViewBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import app.io.BigDecimalUtils
import app.channel.CountryConfigManager
import app.picker.TradeActions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util.AppUtils
import java.math.BigDecimal
import org.greenrobot.eventbus.ThreadMode
import app.action.MarketColorUtils
import app.util.ActivityStackManager
import app.util.DialogHelper
import app.util.ViewUtils
import ui.keyboard.KeyboardUtils
import app.util.NumberFormatter

class BottomTradeView : ConstraintLayout {
    /**
     * Assigned once in the constructor, but every use still null-checks it.
     */
    val binding: WidgetBottomTradeViewBinding?
    var expanded = false
    var instrument: InstrumentInfo? = null
    /**
     * When true, the sell button takes the buy button's role in the width animations, and
     * updateAmount swaps the buy and sell prices.
     */
    var reversed = false
    private var rewardSelectInfo: RewardSelectInfo? = null

    /**
     * Changed only by reward events for the current symbol whose quickSelect value is non-null.
     */
    var manualReward = false
        private set
    var symbol: String = ""
    /**
     * Starts at 1 and is replaced by the tab picked in mlvLeverage.
     */
    var leverage: Int? = DEFAULT_LEVERAGE
    var buyPrice: BigDecimal? = null
    var sellPrice: BigDecimal? = null
    /**
     * Count of lots: updateAmount multiplies it by the instrument's lotSize, and submitOrder
     * passes it on unchanged.
     */
    var volume: BigDecimal? = null
    var dialogShowListener: DialogShowListener? = null
    var leverages: List<Int>? = null
    /**
     * Margin from the last full run of updateAmount, read through mMarginBigDecimal.
     */
    private var mMargin: BigDecimal? = null
    var tradeListener: FillCallback? = null
    /**
     * Both widths are computed once in the constructor; for example, a 1080px short side with 32dp
     * = 96px gives 984, and with 12dp = 36px halfWidth is (984 - 36) / 2 = 474.
     */
    private var maxWidth = 0
    private var halfWidth = 0
    /**
     * Progress of each animator, from 0 to 1, stored by its setter before the button layout is
     * applied.
     */
    private var expandPercent = 1f
    private var foldPercent = 1f
    private var slidePercent = 0f
    /**
     * Set to true once showLeverageDialog opens the dialog.
     */
    private var leverageShown = false
    @JvmField
    var leverageLoading = false
    @JvmField
    var unusedScale = 0f
    /**
     * Each animator runs from 0 to 1 on this view; the listeners attached in the constructor react
     * to its start and end.
     */
    val expandAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, "expandAnimPercent", 0f, 1f)
    val foldAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, "foldAnimPercent", 0f, 1f)
    @JvmField
    val slideAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, "slideAnimPercent", 0f, 1f)

    interface DialogShowListener {
        fun onShow()

        fun onDismiss()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = WidgetBottomTradeViewBinding.bind(inflate(context, R.layout.widget_bottom_trade_view, this))
        isClickable = true
        EventBus.getDefault().register(this)
        // The divider above the reward options shows only when the country toggle enables order
        // rewards.
        binding?.dividerRewardOption?.visibility = if (CountryConfigManager.getInstance().toggleInfo.isOrderAwardShow()) View.VISIBLE else View.GONE
        if (maxWidth <= 0) {
            maxWidth = ViewUtils.getScreenShortSide() - ViewUtils.dimenToPixelSize(R.dimen.base32dp)
        }
        if (halfWidth <= 0) {
            halfWidth = (maxWidth - ViewUtils.dimenToPixelSize(R.dimen.base12dp)) / 2
        }
        binding?.let { ui ->
            val buyView = ui.tvBuy
            val sellView = ui.tvSell
            // -1 clears the chain constraint between the two buttons, so each keeps a fixed
            // halfWidth and the expand and fold layouts can resize them one at a time.
            val sellLp = sellView.layoutParams as LayoutParams
            sellLp.width = halfWidth
            sellLp.endToStart = -1
            sellView.layoutParams = sellLp
            val buyLp = buyView.layoutParams as LayoutParams
            buyLp.width = halfWidth
            buyLp.startToEnd = -1
            buyLp.marginStart = 0
            buyView.layoutParams = buyLp
            // The third argument is opposite for the two buttons, so the colour mode decides which
            // one gets which corner background.
            sellView.background = MarketColorUtils.createCornerBackground(1, 12, MarketColorUtils.colorMode != 0)
            buyView.background = MarketColorUtils.createCornerBackground(1, 12, MarketColorUtils.colorMode == 0)
            BigDecimalUtils.setViewId(sellView, "orderButtonSell_tradingview")
            BigDecimalUtils.setViewId(buyView, "orderButtonBuy_tradingview")
        }
        slideAnimator.apply {
            repeatCount = 0
            duration = 200L
            interpolator = LinearInterpolator()
            // With auto-cancel set, starting the slide stops any other ObjectAnimator on the same
            // target and property.
            setAutoCancel(true)
            addListener(BottomTradeSubmitAnimListener(this@BottomTradeView))
        }
        expandAnimator.apply {
            repeatCount = 0
            duration = 150L
            interpolator = LinearInterpolator()
            addListener(BottomTradeFoldAnimListener(this@BottomTradeView))
        }
        foldAnimator.apply {
            repeatCount = 0
            duration = 150L
            interpolator = LinearInterpolator()
            addListener(BottomTradeHideAnimListener(this@BottomTradeView))
        }
        binding?.let { ui ->
            ui.viewHeadTouch.setOnTouchListener(BottomTradeTouchListener(this))
            val eflOrder: ExpandFoldLayout = ui.eflOrder
            eflOrder.animator.addListener(AnimationEndListener(this, 0))
            ui.ivClose.setOnClickListener(BottomTradeClickListener(this, 0))
            ui.tvLeverLabel.setOnClickListener(BottomTradeClickListener2(this, 0))
            ui.tvCurrentLever.setOnClickListener(ClickHandler(ui, 14))
            ui.mlvLeverage.setTabSelectListener { _, selected ->
                // The chosen leverage is kept per symbol and for the next order, and the margin
                // shown is worked out again with it.
                leverage = selected
                // The leverage is saved for the symbol only when a symbol is already set.
                if (symbol.isNotEmpty()) TradeDataManager.saveSymbolLeverage(selected, symbol)
                ui.tvCurrentLever.text = "${selected}X"
                // Recomputes the margin from the last quoted prices, which may still be null;
                // updateAmount then returns without change.
                updateAmount(sellPrice, buyPrice)
            }
            ui.mlpvLotView.setOnChangeListener(LotInputListener(this))
            ui.tvMaintenanceMarginDesc.setOnClickListener(ClickDispatcher(this, 11))
            ui.ivMaintenanceMarginDesc.setOnClickListener(ClickDispatcher2(this, 14))
            ui.rovRewardOptions.setOnRewardOptionClickListener(BottomTradeActionListener(this))
            ui.switchDefOrAdvanceTv.setOnClickListener(DispatchingClickListener(this, 11))
            ui.tvBuy.setOnClickListener(BottomTradeClickListener(this, 1))
            ui.tvSell.setOnClickListener(BottomTradeClickListener2(this, 1))
        }
    }

    /**
     * Widens btn0 from halfWidth towards maxWidth and narrows btn1 by the same amount, clamped at
     * 0. With max 984 and half 474, the range is 510: at 0.5 btn0 is 729 and btn1 219; at 1 btn0
     * is 984 and btn1 would be -36, so it becomes 0.
     */
    fun layoutExpand(btn0: TextView, btn1: TextView) {
        val extendWidth = ((maxWidth - halfWidth) * expandPercent).toInt()
        val btn0Lp = btn0.layoutParams as ConstraintLayout.LayoutParams
        btn0Lp.width = halfWidth + extendWidth
        btn0.layoutParams = btn0Lp
        val btn1Lp = btn1.layoutParams as ConstraintLayout.LayoutParams
        val btn1Width = halfWidth - extendWidth
        btn1Lp.width = if (btn1Width < 0) 0 else btn1Width
        btn1.layoutParams = btn1Lp
    }

    /**
     * Runs the reverse of layoutExpand: btn0 shrinks from maxWidth, and btn1 grows but is capped
     * at halfWidth. With max 984 and half 474: at 0 the widths are 984 and 0; at 1 the extension
     * is 510, so btn0 is 474 and btn1 is capped at 474.
     */
    fun layoutFold(btn0: TextView, btn1: TextView) {
        val extendWidth = ((maxWidth - halfWidth) * foldPercent).toInt()
        val btn0Lp = btn0.layoutParams as ConstraintLayout.LayoutParams
        btn0Lp.width = maxWidth - extendWidth
        btn0.layoutParams = btn0Lp
        val btn1Width = if (extendWidth > halfWidth) halfWidth else extendWidth
        val btn1Lp = btn1.layoutParams as ConstraintLayout.LayoutParams
        btn1Lp.width = btn1Width
        btn1.layoutParams = btn1Lp
    }

    private fun setExpandAnimPercent(percent: Float) {
        expandPercent = percent
        val ui = binding ?: return
        val directionLeft = ui.tvBuy
        val directionRight = ui.tvSell
        // reversed decides which of the two buttons grows.
        if (this.reversed) {
            layoutExpand(directionRight, directionLeft)
        } else {
            layoutExpand(directionLeft, directionRight)
        }
    }

    private fun setFoldAnimPercent(percent: Float) {
        foldPercent = percent
        val ui = binding ?: return
        val directionLeft = ui.tvBuy
        val directionRight = ui.tvSell
        if (this.reversed) {
            layoutFold(directionRight, directionLeft)
        } else {
            layoutFold(directionLeft, directionRight)
        }
    }

    /**
     * Bottom padding grows by up to 280dp while the whole view fades out; at 0.5 the padding is
     * 20dp plus 140dp and alpha is 0.5.
     */
    fun setMarginAlpha(percent: Float) {
        binding?.let { ui ->
            ui.switchDefOrAdvanceTv.setPaddingRelative(
                0,
                ViewUtils.dimenToPixelSize(R.dimen.base20dp),
                0,
                ViewUtils.dimenToPixelSize(R.dimen.base20dp) + (ViewUtils.dimenToPixelSize(R.dimen.base280dp) * percent).toInt()
            )
            alpha = 1f - percent
        }
    }

    private fun setSlideAnimPercent(percent: Float) {
        setMarginAlpha(percent)
    }

    /**
     * Returns true only when it actually collapsed the order area. It hides the keyboard before
     * toggling eflOrder closed.
     */
    fun collapse(): Boolean {
        if (!expanded) {
            return false
        }
        val ui = binding ?: return false
        expanded = false
        KeyboardUtils.hideSoftInput(this)
        ui.eflOrder.toggle(false)
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On a press outside the focused child, the keyboard is hidden and focus is cleared; the
        // event is still dispatched normally.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focus = findFocus()
            if (focus != null && AppUtils.isTouchOutsideView(focus, ev)) {
                KeyboardUtils.hideSoftInput(focus)
                focus.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun showLeverageDialog(tip: Boolean) {
        // In tip mode a gray tip icon is placed at the end of the leverage label.
        if (tip) {
            binding?.let {
                ViewUtils.setRightDrawable(
                    it.tvLeverLabel,
                    AppCompatResources.getDrawable(it.tvLeverLabel.context, R.drawable.ic_tip_gray),
                    12f
                )
            }
        }
        // Looks the instrument up by symbol in TradeDataManager rather than using the instrument
        // field; nothing happens without dynamic leverages or a top activity.
        val instrument = TradeDataManager.shareManager().getInstrumentInfo(symbol)
        if (instrument != null && !instrument.dynamicLeverages.isNullOrEmpty()) {
            leverageShown = true
            // A result callback is attached only in tip mode: its button opens the leverage list.
            val resultCallback = if (tip) DialogHelper.PositiveCallback { binding?.mlvLeverage?.visibility = View.VISIBLE } else null
            ActivityStackManager.getInstance().topActivity?.let {
                TradeActions.showDynamicLeverageDialog(it, tip, instrument, resultCallback)
            }
        }
    }

    /**
     * 提交报单
     */
    fun submitOrder(view: View, quantity: BigDecimal?, isBuy: Boolean) {
        // Taps within 500ms on the same view, and any running slide, expand, fold or order-area
        // animation, drop the submit silently.
        if (AppUtils.isFastClick(500L, view) || slideAnimator.isRunning) {
            return
        }

        if (expandAnimator.isRunning || foldAnimator.isRunning) {
            return
        }

        val ui = binding
        if (ui != null) {
            if (ui.eflOrder.animator.isRunning) {
                return
            }
            // No order is sent while the lot input view is active.
            if (ui.mlpvLotView.isActive) {
                return
            }
        }

        val leverValue = leverage
        val price = volume
        val bigDecimal = leverValue?.toString()
        // volume is passed as the third argument and the leverage as its decimal text, such as
        // "20". A null quantity, volume or leverage stops the submit.
        if (quantity == null || price == null || bigDecimal == null) {
            return
        }

        tradeListener?.onFillReported(quantity, isBuy, price, bigDecimal)
    }

    fun updateAmount(sellPrice: BigDecimal?, buyPrice: BigDecimal?) {
        val instrument = this.instrument
        val leverage = this.leverage
        val volume = this.volume
        if (sellPrice == null || buyPrice == null || instrument == null || leverage == null || volume == null) {
            return
        }

        val region = (ServiceLocator2.getInstance().userProvider as IUserProvider).region
        // The parameters shadow the fields; when reversed is set, the buy and sell prices trade
        // places before the margin is calculated.
        val buyPriceVal = if (this.reversed) sellPrice else buyPrice
        val sellPriceVal = if (this.reversed) buyPrice else sellPrice

        // 计算保证金
        val factor = BigDecimal((1.0 / leverage)
            .toString())
        // The factor comes from the double's text, so leverage 100 gives 0.01 and leverage 3 gives
        // 0.3333333333333333. A leverage of 0 gives "Infinity", which BigDecimal cannot parse, so
        // it throws. The quantity is the number of lots times lotSize: 2 lots of 100000 make
        // 200000.
        val totalQty = volume.multiply(instrument.lotSize)
        val margin = TradeCalculator.calcMargin(
            region, buyPriceVal, sellPriceVal,
            instrument, totalQty,
            factor, false
        )
        mMargin = margin

        val marginStr = NumberFormatter.formatTwoDecimals(margin)

        binding?.let {
            // The margin is shown as the region text followed by a value with two decimals.
            it.tvRealMMargin.text = "$region $marginStr"
        }
    }

    /**
     * Returns the space below the margin description inside cslContent plus the height of llTrade,
     * or 0 without a binding.
     */
    fun getKeyboardOffset(): Int {
        val ui = binding
        return if (ui != null) {
            val space = ui.cslContent.height - ui.tvMaintenanceMarginDesc.bottom
            (space + ui.llTrade.height)
        } else {
            0
        }
    }

    val mMarginBigDecimal: BigDecimal?
        get() = mMargin

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        // Listeners are removed before cancel(), so cancelling does not call their cancel or end
        // callbacks on a detached view.
        slideAnimator.apply {
            removeAllListeners()
            cancel()
        }
        expandAnimator.apply {
            removeAllListeners()
            cancel()
        }
        foldAnimator.apply {
            removeAllListeners()
            cancel()
        }
    }

    fun setOnDialogShowListener(listener: DialogShowListener?) {
        dialogShowListener = listener
    }

    fun setOnTradeListener(listener: FillCallback?) {
        this.tradeListener = listener
    }

    /**
     * Runs on the main thread. Events with null info, or for a different symbol, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardSelectEvent(event: RewardSelectEvent) {
        val isQuickSelect = event.manual
        val selectInfo = event.info
        if (selectInfo == null) {
            return
        }
        val infoSymbol = selectInfo.symbol
        if (infoSymbol != null && infoSymbol == this.symbol) {
            val manualReward = event.quickSelect
            if (manualReward != null) {
                this.manualReward = manualReward
            }
            rewardSelectInfo = selectInfo
            val ui = binding
            if (ui != null) {
                // event.manual drives the manual-selected state, while event.quickSelect drives
                // manualReward; the option text is replaced only when event.manual is true.
                ui.rovRewardOptions?.setManuSelected(isQuickSelect)
            }
            val ui2 = binding
            if (isQuickSelect && ui2 != null) {
                ui2.rovRewardOptions?.setRewardSelectText(selectInfo.selectText)
            }
        }
    }

    /**
     * While symbol is empty, quotes for any symbol are accepted and used to compute the margin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushQuotationInfo(quotationInfo: QuotationInfo) {
        if (symbol.isNotEmpty() && quotationInfo.symbol != symbol) {
            return
        }
        val sellPrice = quotationInfo.sellPrice
        this.sellPrice = sellPrice
        buyPrice = quotationInfo.buyPrice
        updateAmount(sellPrice, buyPrice)
    }

    fun getRewardSelectInfo(): RewardSelectInfo? = rewardSelectInfo

    fun setRewardSelectInfo(selectedRewardInfo: RewardSelectInfo?) {
        // Without a binding, the info is not stored at all.
        val ui = binding ?: return
        rewardSelectInfo = selectedRewardInfo
        ui.rovRewardOptions.setManuSelected(true)
    }

    companion object {
        const val DEFAULT_SIDE_WIDTH = 0
        private const val DEFAULT_LEVERAGE = 1
    }
}
