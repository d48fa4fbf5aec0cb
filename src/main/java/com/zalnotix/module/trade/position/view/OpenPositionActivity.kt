/*
 * Drives the order form for opening a position on one symbol. The launching Intent supplies the
 * symbol, the direction and, optionally, a quantity, a leverage and coupons. Each user edit goes
 * to the CreateOrderPresenter, which calls back through the CreateOrderView overrides with prices,
 * ranges, margin, coupons and instrument data. The listeners set in initListener copy the entered
 * values into fields such as quantity, orderPriceText, trailingStopText and leverage; submitOrder
 * reads those fields and the switch states to build the createOrder call. Quotes, trade status and
 * EventBus balance pushes pass through refreshOrderButton to set the submit button's text and
 * color. initView registers the EventBus subscriber and the keyboard listener, and onDestroy
 * unregisters them.
 */
package com.zalnotix.module.trade.position.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.orhanobut.hawk.Hawk
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import app.util.DateUtils
import app.util.DialogUtils
import app.util.ViewUtils
import app.util.KeyboardVisibilityListener
import ui.keyboard.KeyboardUtils
import com.zalnotix.module.base.utils.MmkvUtils
import app.util.NumberFormatter
import app.util.SpanTextUtils
import app.util.StringUtils
import app.util.ToastUtils
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.event.UserBalanceEvent
import com.zalnotix.module.core.model.BalanceInfo
import com.zalnotix.module.core.model.OperationEntryInfo
import com.zalnotix.module.core.socket.WebSocketManager
import app.action.MarketColorUtils
import com.zalnotix.module.core.utils.LocalPushUtils
import com.zalnotix.module.core.utils.track.EventReporter
import analytics.EventTracker
import com.zalnotix.module.core.widgets.RectTabLayout
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.coupon.CouponInfo
import com.zalnotix.module.trade.coupon.CouponSelectDialog
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding
import com.zalnotix.module.trade.dialog.SelectLeverageDialog
import app.dialog.TradeDialogs
import com.zalnotix.module.trade.funds.model.BonusAttendInfo
import com.zalnotix.module.trade.funds.model.LeverageDataInfo
import com.zalnotix.module.trade.market.model.PriceLimitInfo
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.position.presenter.CreateOrderPresenter
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import app.lambdas.TaskExecutor
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import app.picker.TradeActions
import com.github.jalvitra.klinechart.tab.TabViewLayout
import trade.position.listeners.OpenPositionBackListener
import trade.position.listeners.OpenPositionChartListener
import com.zalnotix.module.trade.widgets.LeveragePop
import com.zalnotix.module.trade.widgets.BuySellTabView

import com.zalnotix.module.trade.widgets.MiLotInputView
import com.zalnotix.module.trade.widgets.MiTrailingStopInputView
import com.zalnotix.module.trade.widgets.MiPriceInputView
import com.zalnotix.module.trade.widgets.MiProfitLossView
import com.zalnotix.module.trade.widgets.ZalnotixSwitchLayout
import app.io.BigDecimalUtils
import module.trade.calc.TradeCalculator
import locator.ServiceLocator2
import app.channel.CountryConfigManager
import mvp.PresenterBinding
import order.OrderDirection
import order.OrderPriceType
import order.OrderStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import razerdp.basepopup.BasePopupWindow
import app.order.edit.CreateOrderView
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 交易-开仓页面
 */
@PresenterBinding(CreateOrderPresenter::class)
class OpenPositionActivity :
    MvpVBActivity<ActivityOpenPositionBinding, CreateOrderView, CreateOrderPresenter>(),
    CreateOrderView {
    /**
     * Hawk key holding the time, as an epoch-millisecond string, when onBackPressed last showed
     * the bonus popup. initData reads it and requests bonus details again only after at least 7
     * days have passed.
     */
    private val bonusHideKey = "create_order_bonus_hide"
    /**
     * MMKV key that remembers whether the advanced take-profit/stop-loss panel was expanded.
     * initView reads it with a default of true, and onDestroy writes it.
     */
    private val advancePanelKey = "showAdvancePanel"
    var symbol: String? = null
    private var initialOrderDirection: OrderDirection? = null

    /**
     * 来源模块
     */
    private var sourceModule: String = ""
    /**
     * Current buy or sell side. It starts from the Intent and changes through the BuySellTabView
     * listener. While it is null, submitOrder does nothing and refreshOrderButton uses the buy
     * label and color.
     */
    var orderDirection: OrderDirection? = null
    /**
     * Status code from TradeDataManager.getStatusCode, later replaced by updateTradeStatus. It is
     * passed to the price views on every bind, and initData locks the form to pending orders when
     * it is 1.
     */
    private var tradeStatus = 0
    /**
     * Set only in initData, and only when a symbol is present. showOrderInfo reads it for the
     * local push, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var mSymbolName: String

    /**
     * 挂单价格输入框文本
     */
    var orderPriceText: String? = null
    /**
     * Filled by showInstrumentInfo. Until then it is null, and both validatePriceLimit and
     * filterCoupons return null.
     */
    var instrument: InstrumentInfo? = null

    /**
     * 批量
     */
    var quantity: BigDecimal? = null

    /**
     * 挂单价格类型
     */
    private var orderPriceType: OrderPriceType? = null
    private var lotInputFocused = false // 批量编辑框有焦点
    private var priceInputFocused = false // 挂单价格编辑框有焦点
    private var tpInputFocused = false // 止盈编辑框有焦点
    private var slInputFocused = false // 止损编辑框有焦点
    /**
     * Only this focus flag is read. showTrailingStopLossValue checks it so that the computed hint
     * is not pushed into the trailing-stop view while that input has focus.
     */
    private var tslInputFocused = false // 跟踪止损编辑框有焦点
    private var hasDynamicLeverage = false

    /**
     * 止盈输入框文本
     */
    private var takeProfitText: String? = null

    /**
     * 止损输入框文本
     */
    private var stopLossText: String? = null

    /**
     * 跟踪止损输入框文本
     */
    private var trailingStopText: String? = null
    /**
     * Taken from the Intent only when the value is above zero; otherwise showInstrumentInfo fills
     * it from instrumentLeverage. The leverage dialog and the shares tab view change it later.
     * submitOrder sends nothing while it is null.
     */
    private var leverage: Int? = null
    /**
     * List of leverage options from instrument.getLeverageList. showLeverageDialog returns without
     * showing anything while it is null.
     */
    private var leverageList: List<Int>? = null

    /**
     * 保证金
     */
    var margin: BigDecimal? = null

    /**
     * 标记是否余额不足
     */
    var insufficientMargin = false
    /**
     * Looked up once, when the activity is constructed. showOrderInfo and the EventBus handlers
     * fetch the provider again from ServiceLocator2.
     */
    val userProvider = ServiceLocator2.getInstance().userProvider

    /**
     * pro账户默认的杠杆等信息
     */
    private var proAccountInfo: OperationEntryInfo.ConfigInfo? = null
    /**
     * Stored by showBonusDetail. onBackPressed reads it and clears it after showing the retain
     * dialog, so a second back press leaves the screen normally.
     */
    private var bonusInfo: BonusAttendInfo? = null
    /**
     * Latest quote for the symbol. updateQuotation copies the previous buy and sell prices into
     * each new quote before binding it.
     */
    private var quotation: QuotationInfo? = null
    /**
     * The coupon picker currently shown. Each tap on the coupon label dismisses the old instance
     * and creates a new one.
     */
    private var photoDialog: CouponSelectDialog? = null

    /**
     * 卡券列表
     */
    var coupons: List<CouponInfo>? = null
    /**
     * Empty when no coupon is chosen. It is filled from the Intent, by auto-select in
     * filterCoupons or by the picker's listener, and is sent with createOrder alongside
     * couponType.
     */
    var couponId = ""
    var couponType = ""
    /**
     * Comes from the Intent at first. Each lot change recomputes it as buy price minus sell price,
     * or sets it to null when no quote is held.
     */
    private var priceSpread: BigDecimal? = null
    /**
     * True when initData asked the presenter for coupons because the Intent carried none. While it
     * is true, showInstrumentInfo does not call showCoupons itself and leaves that to the
     * presenter's callback.
     */
    private var couponsPending = false
    private var keyboardHelper: KeyboardVisibilityListener? = null

    /**
     * Supplies the allowed take-profit and stop-loss range through onRangeRequested. The result is
     * null when quantity, the instrument's lot size or currency, or the region is missing. It is
     * also null when the calculation throws, which includes a null or unparsable orderPriceText,
     * because the catch block swallows the exception.
     */
    private fun validatePriceLimit(
        price: BigDecimal,
        maxPrice: BigDecimal,
        minPrice: BigDecimal
    ): Triple<Int, BigDecimal, BigDecimal>? {
        val quantity = quantity
        val lotSize = instrument?.lotSize
        val currencyCode = instrument?.currencyCode
        val region = userProvider.region
        if (quantity != null && lotSize != null && currencyCode != null && region != null) {
            try {
                return TradeCalculator.calcOrderPositionZone(
                    null,
                    BigDecimal(orderPriceText!!),
                    price,
                    maxPrice,
                    minPrice,
                    orderDirection == OrderDirection.BUY,
                    quantity,
                    lotSize,
                    currencyCode,
                    region
                )
            } catch (e: Exception) {
            }
        }
        return null
    }

    /**
     * Keeps one leading minus sign: "--5" becomes "-5" and a bare "-" becomes "0"; a value without
     * a sign is returned as it is.
     */
    private fun signedValue(value: String): String {
        if (!value.startsWith("-")) return value
        // Every minus sign is stripped, not just the leading ones, so "-5-3" becomes "-53".
        val digits = value.replace("-", "")
        return if (digits.isNotEmpty()) "-$digits" else "0"
    }

    /**
     * 止盈、止损、跟踪止损任一开启时隐藏
     */
    private fun updateDividerVisibility() {
        // The local copy lets the compiler smart-cast binding after the null check below.
        val binding = binding
        val view = binding?.baseline4SwitchDefOrAdvance ?: return
        view.visibility =
            if (binding.switchTakeProfit.isChecked ||
                binding.switchStopLoss.isChecked ||
                binding.switchTrailingStopLoss.isChecked
            ) View.GONE else View.VISIBLE
    }

    /**
     * Passes whether a coupon is currently chosen. In that case refreshCouponSection runs
     * filterCoupons again, without auto-select, before it updates the label.
     */
    private fun refreshCouponSectionFromInput() {
        refreshCouponSection(couponId.isNotEmpty())
    }

    /**
     * Presenter callback that passes the scale, the bounds, the reference price, the difference
     * and the currency to the take-profit widget.
     */
    override fun setTakeProfitPriceRange(
        scale: Int,
        max: BigDecimal,
        min: BigDecimal,
        price: BigDecimal?,
        difference: BigDecimal?,
        currency: String?
    ) {
        binding?.mplTakeProfit?.configure(scale, max, min, price, difference, currency)
    }

    /**
     * 经济风险状态提示联动
     */
    private fun updateLowMarginTip(lossValue: BigDecimal) {
        // Returns without changing the tip when the binding or the balance info is missing, or
        // when the stop-loss widget is out of range.
        val binding = binding ?: return
        val stopLossView = binding.mplStopLoss
        if (stopLossView.outOfRange) return
        val balanceInfo = TradeDataManager.shareManager().balanceInfo ?: return
        // The ratio is (equity plus lossValue) divided by (margin already in use plus this order's
        // margin), rounded up to 2 places. For example, equity 1000 with lossValue -600 over 500 +
        // 300 gives 400 / 800 = 0.50. That is at or below 0.50, so the low-margin tip is shown.
        // The order's margin is the value last stored by showMargin.
        val riskRatio = balanceInfo.getEquityValue().add(lossValue)
            .divide(balanceInfo.margin.add(margin), 2, RoundingMode.UP)

        // compareTo is used instead of equals so that the scale does not matter: 0.5 and 0.50 both
        // count as at the threshold.
        val lowMargin = riskRatio.compareTo(BigDecimal("0.50")) <= 0
        stopLossView.binding?.lowMarginTip?.visibility = if (lowMargin) View.VISIBLE else View.GONE
    }

    /**
     * Presenter callback that pushes a computed stop-loss value, together with its step type, into
     * the stop-loss widget.
     */
    override fun showStopLossValue(value: BigDecimal, stepType: Int) {
        binding?.mplStopLoss?.setValueByType(value, stepType)
    }

    /**
     * 创建订单
     */
    fun submitOrder() {
        // Returns before any tracking or request when quantity, symbol or direction is missing, or
        // when the price view shows no current price.
        if (quantity == null || symbol == null || orderDirection == null) return
        if (binding?.buySellPriceView?.getCurrentPrice() == null) return

        // The displayed current price as a plain string with no exponent. It is the first argument
        // of createOrder.
        val changeText = (binding?.buySellPriceView?.getCurrentPrice() ?: BigDecimal(0)).toPlainString()

        // Take-profit and stop-loss prices are sent only while their switch is on; otherwise they
        // are null.
        val takeProfitPrice: String? = binding?.let {
            if (it.switchTakeProfit.isChecked) it.mplTakeProfit.priceTemp else null
        }
        val stopLossPrice: String? = binding?.let {
            if (it.switchStopLoss.isChecked) it.mplStopLoss.priceTemp else null
        }
        // Uses the last text stored by the trailing-stop listener, and only while its switch is
        // on.
        val trailingStopPrice: String? =
            if (binding?.switchTrailingStopLoss?.isChecked == true) trailingStopText else null
        val orderPriceParam: String?
        val orderPriceTypeParam: String?
        if (isPendingTab()) {
            orderPriceParam = orderPriceText
            val type = orderPriceType
            orderPriceTypeParam = if (type != null && type != OrderPriceType.NONE) type.name else null
        } else {
            orderPriceParam = null
            orderPriceTypeParam = null
        }

        val symbol = symbol
        val direction = orderDirection
        val quantityText = quantity?.toPlainString()
        val leverageText = leverage?.toString()
        // Leverage must be known as well. Without it neither the TpSlSet event nor the order
        // request is sent.
        if (symbol != null && direction != null && quantityText != null && leverageText != null) {
            val binding = binding
            if (binding != null) {
                val ins_type = instrument?.type
                val ins = this.symbol
                val bTp = binding.switchTakeProfit.isChecked
                val plusMinusTP: Boolean? = if (bTp) binding.mplTakeProfit.plType == 0 else null
                val bSl = binding.switchStopLoss.isChecked
                val plusMinusSL: Boolean? = if (bSl) binding.mplStopLoss.plType == 0 else null
                val bStsl = binding.switchTrailingStopLoss.isChecked
                //TpSlSet
                try {
                    val data = JSONObject()
                    // A null or empty instrument type, or the literal "none", is reported as
                    // "none"; any other type is reported in lowercase.
                    val type = if (ins_type == null || ins_type.isEmpty() || ins_type == "none") "none" else ins_type
                    data.put("instrument_type", type.lowercase(Locale.ROOT))
                    if (ins.isNullOrEmpty() || ins == "none") {
                        data.put("instrument_symbol", "none")
                    } else {
                        data.put("instrument_symbol", ins)
                    }
                    // When the switch is off this is "0". In price mode (plType 0) it is "price",
                    // otherwise "amount".
                    data.put("set_tp", if (plusMinusTP == null) "0" else if (plusMinusTP) "price" else "amount")
                    data.put("set_sl", if (plusMinusSL == null) "0" else if (plusMinusSL) "price" else "amount")
                    data.put("is_tsl", bStsl)
                    // A tracking failure is swallowed here, so createOrder below still runs.
                    EventTracker.sendEvent("TpSlSet", data)
                } catch (_e: Exception) {
                }
            }
            // couponId and couponType are sent as empty strings when no coupon is chosen.
            presenterHelper.presenter?.createOrder(
                changeText, symbol,
                direction,
                quantityText, orderPriceParam, orderPriceTypeParam,
                takeProfitPrice, stopLossPrice,
                trailingStopPrice, leverageText, couponId, couponType, sourceModule
            )
        }
    }

    /**
     * Tab index 1 is the pending-order tab, the second of the two tabs built in initView. The !!
     * makes this throw if it is called when the binding is null.
     */
    private fun isPendingTab(): Boolean = binding!!.dtlOrderType.selectTabIndex == 1

    /**
     * Presenter callback that fills the pending price input with a default price.
     */
    override fun showDefaultPendingPrice(limitPrice: BigDecimal) {
        binding?.mpvLimitView?.setCurrentPrice(limitPrice)
    }

    /**
     * Picks a button label by comparing orderPriceText with a quote price. For a sell, an order
     * price of 1.20 against a sell price of 1.10 gives sell_limit, while 1.10 or less gives
     * sell_stop. For a buy, 1.00 against a buy price of 1.10 gives buy_limit, while 1.10 or more
     * gives buy_stop.
     */
    private fun validateIntByPrice(
        price: BigDecimal?,
        resolver: (BigDecimal, BigDecimal) -> Int,
        fallback: () -> Int
    ): Int {
        // When the price text is empty, the quote is null or parsing throws, the fallback label is
        // used instead of comparing prices.
        return try {
            val orderPrice = orderPriceText
            if (orderPrice != null && orderPrice.isNotEmpty() && price != null) {
                resolver(BigDecimal(orderPrice), price)
            } else {
                fallback()
            }
        } catch (_e: Exception) {
            fallback()
        }
    }

    /**
     * Stores the margin, which updateLowMarginTip divides by, and shows it with grouping and 2
     * decimals. When the presenter gives no currency, the balance's currency is used.
     */
    override fun showMargin(currencyCode: String?, marginBigDecimal: BigDecimal) {
        //更新保证金
        margin = marginBigDecimal
        //格式化以逗号隔开
        val marginStr = NumberFormatter.formatWithScale(marginBigDecimal, true, 2)
        val displayCurrencyCode =
            currencyCode ?: TradeDataManager.shareManager().balanceInfo?.currencyCode
        binding?.tvRealMMargin?.text =
            if (displayCurrencyCode != null) displayCurrencyCode + " " + marginStr else marginStr

        // In this tip the currency code is joined to the amount with no space, unlike the margin
        // label above.
        binding?.tvDepositTip?.let {
            it.text = String.format(
                getString(R.string.despoit_to_trade_desc),
                "$displayCurrencyCode$marginStr"
            )
        }

        // The deposit tip appears only when the margin is flagged insufficient and the margin is
        // not zero. compareTo makes 0, 0.00 and 0.000 all count as zero.
        if (insufficientMargin) {
            binding?.tvDepositTip?.visibility = if (marginBigDecimal.compareTo(BigDecimal("0.00")) == 0) View.GONE else View.VISIBLE
        } else {
            binding?.tvDepositTip?.visibility = View.GONE
        }
    }

    /**
     * Shows the available balance cut, not rounded, to 2 places, so 12.349 shows as 12.34. The
     * text is empty when no balance info exists.
     */
    private fun refreshAvailableBalance() {
        val balanceInfo = TradeDataManager.shareManager().balanceInfo
        val text: String =
            if (balanceInfo != null) {
                balanceInfo.currencyCode + " " + NumberFormatter.formatWithScale(balanceInfo.getAvailableBalanceValue().setScale(2, RoundingMode.DOWN), true, 2)
            } else {
                ""
            }
        binding?.tvAvailBalance?.text = text
    }

    /**
     * Shows the pending-coupon tip only when the coupon group is visible, the tip has not been
     * dismissed, the pending tab is active and the selected coupon is a discount. When coupons is
     * null, the tip's current visibility is left as it is.
     */
    fun updateCouponTipVisibility() {
        val binding = binding ?: return
        if (binding.groupCoupon.visibility != View.VISIBLE) return
        // The tip's click handler in showCoupons stores this never_show_again flag.
        if (MmkvUtils.getBooleanWithFlags(4, "never_show_again", false)) {
            binding.flPendingCouponTip.visibility = View.GONE
            return
        }
        if (!isPendingTab()) {
            binding.flPendingCouponTip.visibility = View.GONE
            return
        }
        val coupons = coupons ?: return
        val selected = coupons.firstOrNull { it.isSelect }
        binding.flPendingCouponTip.visibility =
            if (selected == null || !selected.isDiscount()) View.GONE else View.VISIBLE
    }

    /**
     * Uses the first selected coupon. A discount shows bonusAmount plus the region inside
     * discount_desc, and any other coupon shows its total awards, the region and money_coupon.
     * With nothing selected, the placeholder is shown.
     */
    private fun refreshCouponLabel() {
        val selectedCoupon = coupons?.firstOrNull { it.isSelect }
        binding?.tvCouponSelect?.let { couponView ->
            couponView.text = if (selectedCoupon != null) {
                if (selectedCoupon.isDiscount()) {
                    String.format(
                        getString(R.string.discount_desc),
                        NumberFormatter.formatWithDefaults(selectedCoupon.bonusAmount) +
                                userProvider?.region
                    )
                } else {
                    NumberFormatter.formatWithDefaults(selectedCoupon.getTotalAwardsAmount()) +
                            userProvider.region +
                            getString(R.string.money_coupon)
                }
            } else {
                getString(R.string.select_coupon_placeholder)
            }
        }
    }

    /**
     * Presenter callback that shows a take-profit value in the widget's amount mode.
     */
    override fun showTakeProfitAmountInAmountMode(number: BigDecimal) {
        binding?.mplTakeProfit?.setAmountInAmountMode(number)
    }

    /**
     * Chooses the pending button label by direction; a null direction gets the generic label.
     */
    internal fun refreshPendingButtonText() {
        val resId = when (orderDirection) {
            OrderDirection.BUY -> R.string.set_pending_buy
            OrderDirection.SELL -> R.string.set_pending_sell
            else -> R.string.order_set_pending
        }
        binding?.tvBuyLimit?.setText(resId)
    }

    /**
     * Only stores the info for onBackPressed; nothing on screen changes here.
     */
    override fun showBonusDetail(bonusAttendInfo: BonusAttendInfo?) {
        bonusInfo = bonusAttendInfo
    }

    /**
     * 处理tpsl和高级选项面板展开状态
     *
     * @param isExpand
     */
    private fun updateExpandArrow(isExpand: Boolean) {
        // Collapsing hides llOrderAdvance and sets the top-corner background, the expand label and
        // the down arrow. Expanding sets the full-corner background, shows the panel and uses the
        // up arrow.
        val arrow: Int
        if (!isExpand) {
            binding?.cslOrderDef?.setBackgroundResource(R.drawable.shape_w2_top_corner10)
            binding?.llOrderAdvance?.visibility = View.GONE
            binding?.switchDefOrAdvanceTv?.setText(R.string.btn_expand_profit_loss)
            arrow = R.drawable.ic_arrow_open_position_down
        } else {
            binding?.cslOrderDef?.setBackgroundResource(R.drawable.shape_w2_corner10)
            binding?.llOrderAdvance?.visibility = View.VISIBLE
            binding?.switchDefOrAdvanceTv?.setText(R.string.btn_unfold)
            arrow = R.drawable.ic_arrow_open_position_up
        }
        val arrowDrawable =
            AppCompatResources.getDrawable(
                this@OpenPositionActivity,
                arrow
            )
        // setCompoundDrawables draws the drawable at its own bounds, so the bounds must be set
        // first; here they are a 9dp square.
        arrowDrawable?.setBounds(
            0,
            0,
            ViewUtils.dimenToPixelSize(R.dimen.base9dp),
            ViewUtils.dimenToPixelSize(R.dimen.base9dp)
        )
        binding?.switchDefOrAdvanceTv?.compoundDrawablePadding =
            ViewUtils.dimenToPixelSize(R.dimen.base4dp)
        binding?.switchDefOrAdvanceTv?.setCompoundDrawables(null, null, arrowDrawable, null)
    }

    /**
     * Stores the status so that later binds, such as the one in updateQuotation, use it, and
     * pushes it to the three views now.
     */
    override fun updateTradeStatus(status: Int) {
        tradeStatus = status
        binding?.tsvSymbolStatus?.setStatus(status)
        binding?.buySellTabView?.setSymbolTradeStatus(status)
        binding?.buySellPriceView?.setSymbolTradeStatus(status)
    }

    /**
     * 设置止盈止损输入框的买卖方向
     */
    private fun setBuyOrderMode(isBuyOrder: Boolean) {
        // Tells both profit/loss widgets which side the order is on.
        binding?.mplTakeProfit?.setBuyOrder(isBuyOrder)
        binding?.mplStopLoss?.setBuyOrder(isBuyOrder)
    }

    /**
     * Needs the leverage list, a price and a quantity. The price is orderPriceText, or the limit
     * view's typed text when that is null. The selected position is the current leverage's index
     * in the list: 0 when the leverage is null and -1 when the list does not contain it.
     */
    fun showLeverageDialog() {
        val leverageList = leverageList ?: return
        val newPrice = orderPriceText ?: binding?.mpvLimitView?.inputTemp
        if (newPrice.isNullOrEmpty() || quantity == null) return
        val currentLever = leverage?.let { leverageList.indexOf(it) } ?: 0

        val info = LeverageDataInfo()
        info.isPartOverNight = instrument?.isPartOvernight() ?: false
        info.selectPosition = currentLever
        info.leverages = leverageList
        info.proAccountInfo = proAccountInfo
        info.symbol = symbol
        info.isPending = isPendingTab()
        info.pendingPrice = BigDecimal(newPrice)
        info.instrumentInfo = instrument
        info.quantity = quantity
        info.orderDirection = orderDirection
        // Buy and sell prices come from the shared quote map rather than from this.quotation.
        TradeDataManager.shareManager().quotations[symbol]?.let {
            info.buyPrice = it.buyPrice
            info.sellPrice = it.sellPrice
        }

        // The info travels serialized under "leverage_param", and the user's choice comes back
        // through LeverageSelectListener.
        val dialog = SelectLeverageDialog()
        val args = Bundle()
        args.putSerializable("leverage_param", info)
        dialog.arguments = args
        dialog.tabSelectListener = LeverageSelectListener()
        dialog.show(supportFragmentManager, "leverageDialog")
    }

    /**
     * 杠杆选择回调：记录选中的杠杆并通知 presenter
     */
    private inner class LeverageSelectListener : TabViewLayout.TabSelectListener {
        /**
         * Updates the field, the "NX" label and the presenter together, so all three agree.
         */
        override fun onSelected(position: Int, lever: Int) {
            leverage = lever
            binding?.tvCurrentLever?.text = lever.toString() + "X"
            presenterHelper.presenter?.setCurrentLeverage(lever)
        }
    }

    /**
     * A null quote is ignored, and the previous quote stays.
     */
    override fun updateQuotation(quotation: QuotationInfo?) {
        if (quotation != null) {
            val oldQuotation = this.quotation
            this.quotation = quotation
            binding?.buySellPriceView?.let {
                // The previous buy and sell prices are written into the new quote before binding,
                // so the price view can compare the two prices.
                if (oldQuotation != null) {
                    quotation.oldBuyPrice = oldQuotation.buyPrice
                    quotation.oldSellPrice = oldQuotation.sellPrice
                }
                it.bind(quotation, orderDirection, tradeStatus)
            }
            // The limit or stop label depends on the quote, so the button is refreshed after each
            // update.
            refreshOrderButton()
        }
    }

    /**
     * Sets the label and the color by priority: insufficient margin first, then the pending tab's
     * limit or stop label, then plain buy or sell. Sell passes colorMode != 0 and buy passes
     * colorMode == 0, so for any colorMode the two sides get opposite values.
     */
    private fun refreshOrderButton() {
        val btnTextRes: Int
        val background: Drawable?
        when {
            insufficientMargin -> {
                val operationImpressionInfo = AppState.operationImpression
                if (operationImpressionInfo != null) {
                    binding?.tvDepositBubble?.text = operationImpressionInfo.title
                    binding?.tvDepositBubble?.visibility = View.VISIBLE
                }
                btnTextRes = R.string.trade_deposit_now
                background =
                    AppCompatResources.getDrawable(this, R.drawable.shape_b1_corner10)
            }

            isPendingTab() -> {
                if (orderDirection == OrderDirection.SELL) {
                    btnTextRes = validateIntByPrice(
                        quotation?.sellPrice,
                        { orderPrice, sellPrice ->
                            if (orderPrice > sellPrice) R.string.sell_limit else R.string.sell_stop
                        },
                        { R.string.all_sell }
                    )
                    background = MarketColorUtils.createCornerBackground(
                        1,
                        10,
                        MarketColorUtils.colorMode != 0
                    )
                } else {
                    btnTextRes = validateIntByPrice(
                        quotation?.buyPrice,
                        { orderPrice, buyPrice ->
                            if (orderPrice < buyPrice) R.string.buy_limit else R.string.buy_stop
                        },
                        { R.string.all_buy }
                    )
                    background = MarketColorUtils.createCornerBackground(
                        1,
                        10,
                        MarketColorUtils.colorMode == 0
                    )
                }
            }

            else -> {
                if (orderDirection == OrderDirection.SELL) {
                    btnTextRes = R.string.all_sell
                    background = MarketColorUtils.createCornerBackground(
                        1,
                        10,
                        MarketColorUtils.colorMode != 0
                    )
                } else {
                    btnTextRes = R.string.all_buy
                    background = MarketColorUtils.createCornerBackground(
                        1,
                        10,
                        MarketColorUtils.colorMode == 0
                    )
                }
            }
        }
        if (!insufficientMargin) binding?.tvDepositBubble?.visibility = View.GONE
        binding?.tvOpenPositionBtn?.setText(btnTextRes)
        binding?.llOpenPositionBtn?.background = background
    }

    /**
     * Returns null, which keeps the coupon group hidden, until the symbol, the instrument's type
     * and currency, and the region are all known. Otherwise it returns the list unchanged. The
     * only exception is auto-select: when it is enabled and the stored preference is on, the first
     * coupon marked isBest is selected and its id and type are recorded.
     */
    private fun filterCoupons(couponParam: List<CouponInfo>?, enableAuto: Boolean): List<CouponInfo>? {
        val symbol = symbol
        val type = instrument?.type
        val currencyCode = instrument?.currencyCode
        val region = userProvider?.region
        if (symbol.isNullOrEmpty() || type.isNullOrEmpty() || currencyCode.isNullOrEmpty() || region.isNullOrEmpty()) return null
        // The coupons are shown as the server lists them (their awards are not worked out here).
        val couponParams = couponParam
        if (couponParams != null && enableAuto && MmkvUtils.getBooleanWithFlags(4, "AUTO_SELECT_BEST", false)) {
            couponParams.firstOrNull { it.isBest }?.let {
                it.isSelect = true
                it.isSelectTemp = true
                couponId = it.id
                couponType = it.awardType
            }
            return couponParams
        }
        return couponParams
    }

    /**
     * Only works while the coupon group is visible. Re-filtering when a coupon is chosen can set
     * coupons to null if the instrument or the region is missing.
     */
    private fun refreshCouponSection(selectSymbol: Boolean) {
        val group = binding?.groupCoupon
        if (group != null && group.visibility == View.VISIBLE) {
            if (selectSymbol) {
                coupons = filterCoupons(coupons, false)
            }
            refreshCouponLabel()
        }
    }

    /**
     * Demo accounts are never flagged. A live account is flagged only when its available balance
     * is exactly zero and it has not deposited; accounts that are not real must also be
     * KYC-approved.
     */
    private fun refreshInsufficientMarginFlag() {
        var insufficient = false
        if (!userProvider.isDemoAccount) {
            val balanceInfo = TradeDataManager.shareManager().balanceInfo
            if (balanceInfo != null) {
                val availableBalance = balanceInfo.getAvailableBalanceValue()
                if (availableBalance != null && availableBalance.compareTo(BigDecimal(0)) == 0 &&
                    (if (userProvider.isRealAccount()) !UserManager.getInstance().hasDeposited()
                    else userProvider.isKycApproved() && !UserManager.getInstance().hasDeposited())
                ) {
                    insufficient = true
                }
            }
        }
        insufficientMargin = insufficient
    }

    /**
     * Presenter callback that pushes a computed take-profit value, together with its step type,
     * into the widget.
     */
    override fun showTakeProfitValue(
        value: BigDecimal,
        stepType: Int
    ) {
        //更新步长
        binding?.mplTakeProfit?.setValueByType(value, stepType)
    }

    /**
     * 当有焦点的输入框之外被点击时，收起键盘并清除焦点
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Acts only on ACTION_DOWN and only when the focused view is tagged "auto_hide_keyboard".
        // A touch on the view's edge counts as outside, because the checks use <= and >=. The
        // event is still passed to super, so the tap also reaches its target.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { view ->
                val tag = view.tag
                if (tag != null && TextUtils.equals(tag.toString(), "auto_hide_keyboard")) {
                    val location = intArrayOf(0, 0)
                    view.getLocationInWindow(location)
                    val left = location[0]
                    val top = location[1]
                    val bottom = view.height + top
                    val right = view.width + left
                    if (ev.x <= left || ev.x >= right || ev.y <= top || ev.y >= bottom) {
                        KeyboardUtils.hideSoftInput(view)
                        view.clearFocus()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Passes the limit and stop price ranges to the pending price input.
     */
    override fun setOrderPriceLimits(
        limit: PriceLimitInfo,
        stop: PriceLimitInfo
    ) {
        binding?.mpvLimitView?.setPriceLimits(limit, stop)
    }

    override fun enableKeyboard(): Boolean {
        return true
    }

    /**
     * Shows a toast when the presenter reports that no tick is available.
     */
    override fun showNoTick() {
        ToastUtils.show(getString(R.string.create_order_notick))
    }

    override fun showCurrentPrice(price: BigDecimal?) {
        // On the market tab, orderPriceText follows the live price. The leverage dialog and the
        // order-success push then use the current quote.
        if (!isPendingTab() && price != null) {
            orderPriceText = price.toPlainString()
        }
    }

    /**
     * While the trailing-stop input has focus, the computed hint is dropped.
     */
    override fun showTrailingStopLossValue(currencyCode: String?, value: BigDecimal) {
        if (!tslInputFocused) {
            binding?.mtsTrailingStopPips?.updateProfitHint(currencyCode, value)
        }
    }

    /**
     * Stored for the leverage dialog and for the shares leverage tab view.
     */
    override fun showOperationConfig(configInfo: OperationEntryInfo.ConfigInfo?) {
        proAccountInfo = configInfo
    }

    //沉浸式配置
    override fun getImmersiveParam(): Triple<Int?, Int?, Boolean> =
        Triple(R.color.color_W1, R.color.color_W1, false)

    /**
     * For a live account, an executed order, and a user whose tradeStatus is not 1, a Hawk flag
     * keyed by the user's email is set. Then the last quantity is saved, the success event is
     * logged, a local push is posted when a price is known, and the screen finishes in every case.
     */
    override fun showOrderInfo(orderInfo: OrderInfo) {
        val userProvider = ServiceLocator2.getInstance().userProvider
        if (!userProvider.isDemoAccount &&
            orderInfo.status == OrderStatus.EXECUTED &&
            userProvider.userInfo.tradeStatus != 1
        ) {
            Hawk.put("live_traded" + userProvider.userInfo.email, true)
        }
        TradeDataManager.saveLastQuantity(orderInfo.instrumentSymbol, orderInfo.quantity)
        val hasTpSl = orderInfo.takeProfitPrice != null ||
                orderInfo.stopLossPrice != null
        val isPending = orderInfo.status == OrderStatus.PENDING
        val fromMarketOrFavorite =
            sourceModule == "favorite" || sourceModule == "market"
        val bundle = Bundle().apply {
            putString("setuptporsl", if (hasTpSl) "yes" else "no")
            putString("ordertype", if (isPending) "pending" else "market")
            putString("orderfrom", if (fromMarketOrFavorite) "trade" else "detail")
        }
        EventReporter.logFirebaseEvent(bundle, "status_order_success")
        // The pending tab uses the typed pending price, and the market tab uses the order's
        // opening price. When that price is null, no push is posted.
        val orderPrice =
            if (isPendingTab()) {
                orderPriceText?.let { BigDecimal(it) }
            } else {
                orderInfo.openingPrice
            }
        if (orderPrice != null) {
            LocalPushUtils.pushOpenTrade(
                this,
                getString(if (isPendingTab()) R.string.pending_order_success else R.string.txt_open_position_success),
                mSymbolName,
                String.format(
                    "%s %s  %s %s",
                    getString(if (orderDirection == OrderDirection.BUY) R.string.all_buy else R.string.all_sell),
                    NumberFormatter.formatWithDefaults(orderInfo.quantity, false) + " " + getString(R.string.lots),
                    getString(if (isPendingTab()) R.string.pending_order_price else R.string.execute_order_price),
                    NumberFormatter.formatWithDefaults(orderPrice, false)
                ),
                orderInfo.orderId
            )
        }
        finish()
    }

    /**
     * Besides showing the amount, it passes the same amount to updateLowMarginTip as the possible
     * loss.
     */
    override fun showStopLossAmountInPriceMode(value: BigDecimal, isPercentage: Boolean) {
        binding?.mplStopLoss?.setAmountInPriceMode(value)
        updateLowMarginTip(value)
    }

    /**
     * Filters the coupons without auto-select unless the caller asks for it. When the result is
     * null, nothing here runs and the group keeps its current visibility.
     */
    override fun showCoupons(coupons: List<CouponInfo>?, enableAuto: Boolean) {
        this.coupons = filterCoupons(coupons, enableAuto)
        if (this.coupons != null) {
            binding?.groupCoupon?.visibility = View.VISIBLE
            binding?.tvPendingCouponTip?.movementMethod = LinkMovementMethod.getInstance()
            binding?.tvPendingCouponTip?.text = SpanTextUtils.insertIconWithDefaults(
                getString(R.string.pending_coupon_tip),
                AppCompatResources.getDrawable(this, R.drawable.ic_tip_gray),
                ViewUtils.dpToPx(12f),
                ViewUtils.dpToPx(12f),
                true,
                View.OnClickListener {
                    // Tapping the tip icon stores the flag that updateCouponTipVisibility checks
                    // and hides the tip at once.
                    MmkvUtils.putBoolean("never_show_again", true, false)
                    binding?.flPendingCouponTip?.visibility = View.GONE
                }
            )
            refreshCouponLabel()
            updateCouponTipVisibility()
            binding?.tvCouponSelect?.setOnClickListener {
                photoDialog?.dismiss()
                photoDialog = CouponSelectDialog()
                val bundle = Bundle()
                bundle.putString("param_symbol", symbol)
                // An ArrayList copy is made so that the list can be put in the Bundle as a
                // Serializable.
                bundle.putSerializable("param_coupons", this.coupons?.let { ArrayList(it) })
                photoDialog?.arguments = bundle
                // A null result leaves the previous choice in place. A chosen coupon becomes the
                // one sent by submitOrder and is marked selected for the label.
                photoDialog?.listener = { couponInfo ->
                    if (couponInfo != null) {
                        couponId = couponInfo.id
                        couponType = couponInfo.awardType
                        couponInfo.isSelect = true
                        couponInfo.isSelectTemp = true
                        refreshCouponLabel()
                    }
                }
                photoDialog?.show(supportFragmentManager, "couponDialog")
            }
        }
    }

    /**
     * Reads the Intent extras; a missing extra becomes null or an empty string. The lever defaults
     * to -1 and is kept only when it is positive, so that showInstrumentInfo can fall back to the
     * instrument's leverage.
     */
    override fun initData() {
        symbol = intent.getStringExtra("param_symbol")
        orderDirection = intent.getSerializableExtra("param_order_direction") as OrderDirection?
        quantity = intent.getSerializableExtra("param_order_quantity") as BigDecimal?
        val lever = intent.getIntExtra("param_order_lever", -1)
        if (lever > 0) {
            this.leverage = lever
        }
        sourceModule = intent.getStringExtra("param_from") ?: ""
        initialOrderDirection = intent.getSerializableExtra("param_order_direction") as OrderDirection?
        @Suppress("UNCHECKED_CAST")
        coupons = intent.getSerializableExtra("param_coupons") as MutableList<CouponInfo>?
        couponId = intent.getStringExtra("param_coupon_id") ?: ""
        couponType = intent.getStringExtra("param_coupon_type") ?: ""
        priceSpread = intent.getSerializableExtra("param_price_spread") as BigDecimal?

        setBuyOrderMode(orderDirection == OrderDirection.BUY)
        refreshOrderButton()
        var isFX = false
        val symbol = symbol
        if (symbol != null) {
            // Everything that depends on the symbol, including presenter binding and coupon and
            // order-detail requests, runs only when the Intent carried one.
            mSymbolName = TradeDataManager.shareManager().getDisplayNameAndDescription(symbol).first
            quotation = TradeDataManager.shareManager().quotations[symbol]
            tradeStatus = TradeDataManager.shareManager().getStatusCode(symbol)
            binding?.tvOpenPositionTitle?.let { title ->
                // 标题
                val name = mSymbolName
                val titleBinding = title.binding
                if (name.isNotEmpty()) {
                    titleBinding.tvTitle.text = name
                }
                if (symbol.isNotEmpty()) {
                    title.symbol = symbol
                }
            }

            refreshPendingButtonText()
            binding?.tsvSymbolStatus?.setStatus(tradeStatus)

            presenterHelper.presenter?.bindSymbol(symbol)
            presenterHelper.presenter?.loadProAccountInfo()

            val quote = quotation
            if (quote != null) {
                // The bonus check at the end of this method runs only for quotes whose type is
                // "FX".
                isFX = "FX" == quote.type
                binding?.tvOpenPositionTitle?.let { title ->
                    title.quotation = quote
                    title.direction = orderDirection
                }
                binding?.buySellTabView?.let {
                    it.direction = orderDirection
                    it.setSymbolTradeStatus(tradeStatus)
                }
                binding?.buySellPriceView?.bind(quote, orderDirection, tradeStatus)

                //显示价格
                presenterHelper.presenter?.bindPrice(quote.buyPrice, quote.sellPrice)
                //显示买卖方向
                presenterHelper.presenter?.bindOrderDirection(orderDirection)

                //如果是非交易状态，只能下挂单
                if (tradeStatus == 1) {
                    binding?.dtlOrderType?.lockTabSelection()
                    presenterHelper.presenter?.switchBuyLimit(true)
                    presenterHelper.presenter?.bindOrderStatus(OrderStatus.PENDING)
                    binding?.tvBuyLimit?.visibility = View.VISIBLE
                    binding?.mpvLimitView?.visibility = View.VISIBLE
                    binding?.buySellPriceView?.setIsOnlyPending(true)
                    binding?.tvOpenPositionTitle?.setIsOnlyPending(true)
                }
            }
            // 只有登录后才请求卡券接口
            if (userProvider.isLoggedIn() && !userProvider.isDemoAccount) {
                // Only logged-in live accounts request coupons, and only when the Intent brought
                // no list.
                couponsPending = coupons == null
                if (couponsPending) {
                    presenterHelper.presenter?.getCoupons(symbol)
                }
            }

            presenterHelper.presenter?.getOrderDetails()
        }
        refreshAvailableBalance()

        // Bonus details are requested for FX symbols on live accounts, and only when the country
        // switch enables them.
        if (isFX && !ServiceLocator2.getInstance().userProvider.isDemoAccount &&
            CountryConfigManager.getInstance().switchConfig.createOrderBonus
        ) {
            // An empty value means the popup was never hidden, so details are requested straight
            // away.
            val hideTime = Hawk.get(bonusHideKey, "")
            if (hideTime.isEmpty()) {
                presenterHelper.presenter?.getBonusDetail()
            } else {
                try {
                    // 距上次隐藏满7天后重新请求
                    val filterDf: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val date = filterDf.parse(
                        DateUtils.formatDate(hideTime.toLong(), DateUtils.DatePattern.NORMAL.text)
                    )
                    val current = filterDf.parse(
                        DateUtils.formatDate(System.currentTimeMillis(), DateUtils.DatePattern.NORMAL.text)
                    )
                    // The day count is the millisecond difference divided by 86,400,000 and
                    // truncated, so 6.9 days counts as 6 and no request is made. A parse failure
                    // is printed and also skips the request.
                    if (date != null && current != null && (current.time - date.time) / (1000 * 60 * 60 * 24) >= 7) {
                        presenterHelper.presenter?.getBonusDetail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun initListener() {
        // Any scroll hides the soft keyboard for the focused view.
        binding?.svScroll?.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            currentFocus?.let { KeyboardUtils.hideSoftInput(it) }
        })
        binding?.tvOpenPositionTitle?.binding?.ivBack?.setOnClickListener {
            onBackPressed()
        }
        // A direction change updates the price view, the widget modes, the title, the pending
        // label and the button, then tells the presenter through both bindOrderDirection and
        // updateOrderDirection.
        binding?.buySellTabView?.setOnBuySellListener(object : BuySellTabView.DirectionChangeListener {
            override fun onDirectionChanged(direction: OrderDirection) {
                orderDirection = direction
                binding?.buySellPriceView?.setDirection(direction)
                setBuyOrderMode(direction == OrderDirection.BUY)
                binding?.tvOpenPositionTitle?.let { title ->
                    title.direction = direction
                    title.refresh()
                }
                refreshPendingButtonText()
                refreshOrderButton()
                presenterHelper.presenter?.bindOrderDirection(direction)
                presenterHelper.presenter?.updateOrderDirection(direction)
            }
        })
        // The leverage label opens the dynamic-leverage info dialog once instrument data has
        // arrived; before that, tapping it does nothing.
        binding?.tvLeverLabel?.setOnClickListener {
            instrument?.let { TradeActions.showDynamicLeverageDialog(this, false, it, null) }
        }
        binding?.tvCurrentLever?.setOnClickListener {
            showLeverageDialog()
        }
        // The shares tab view updates the leverage and the presenter but not tvCurrentLever, which
        // showInstrumentInfo hides for shares.
        binding?.mlvLeverage?.setTabSelectListener { _, lever ->
            leverage = lever
            presenterHelper.presenter?.setCurrentLeverage(lever)
        }
        binding?.tvQuantityDescTip?.setOnClickListener {
            binding?.plTipView?.let {
                it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
        // While the lot input is active, a popup shows its allowed range.
        binding?.mlpvLotView?.setOnChangeListener(object : MiLotInputView.LotInputListener() {
            override fun onActiveChanged(show: Boolean) {
                binding?.let { binding ->
                    val lotsRangeText = binding.mlpvLotView.getLotsRangeStr()
                    val tv = binding.tvLotPop
                    tv.text = lotsRangeText
                    tv.visibility = if (show) View.VISIBLE else View.GONE
                }
            }

            // Parses the lot text and passes it to the presenter, recomputes priceSpread from the
            // held quote, then refreshes the coupon section.
            override fun onValueChanged(number: String) {
                lotInputFocused = binding?.mlpvLotView?.isActive == true
                quantity = BigDecimal(number)
                presenterHelper.presenter?.setQuantity(quantity)
                val quot = quotation
                priceSpread = if (quot == null) null else quot.buyPrice.subtract(quot.sellPrice)
                refreshCouponSectionFromInput()
            }
        })
        // Index 1 is the pending tab. Switching tabs updates the presenter, the pending input's
        // visibility, the button label and the coupon tip.
        binding?.dtlOrderType?.setOnTabSelectListener { index ->
            val pending = index == 1
            presenterHelper.presenter?.switchBuyLimit(pending)
            binding?.tvBuyLimit?.visibility = if (pending) View.VISIBLE else View.GONE
            binding?.mpvLimitView?.visibility = if (pending) View.VISIBLE else View.GONE
            refreshOrderButton()
            updateCouponTipVisibility()
        }
        binding?.dtlOrderType?.setOnDisabledTabClickListener(object : RectTabLayout.OnDisabledTabClickListener {})
        // The price type is stored on every change, but the price is parsed and sent only on the
        // pending tab. The isError flag is not used here; the button's click handler checks
        // inError instead.
        binding?.mpvLimitView?.setNumberListener(object : MiPriceInputView.NumberListener {
            override fun onNumberChanged(number: String, orderPriceType: OrderPriceType, isError: Boolean) {
                priceInputFocused = binding?.mpvLimitView?.hasFocus() == true
                this@OpenPositionActivity.orderPriceType = orderPriceType
                if (isPendingTab()) {
                    // A negative pending price is replaced by "0" before it is parsed. The
                    // presenter then always receives a non-negative price.
                    orderPriceText = if (number.startsWith("-")) "0" else number

                    presenterHelper.presenter?.setOrderPrice(BigDecimal(orderPriceText))
                    refreshOrderButton()
                }
            }
        })
        // Toggles the advanced panel by its current visibility.
        binding?.baseline4SwitchDefOrAdvance?.setOnClickListener {
            updateExpandArrow(binding?.llOrderAdvance?.visibility != View.VISIBLE)
        }
        // Turning the switch on resets take profit to type 0, which is price mode, in both the
        // presenter and the widget. The scroll is posted 200ms later so that it runs after the new
        // fields are laid out.
        binding?.switchTakeProfit?.setListener(object : ZalnotixSwitchLayout.SwitchCheckedListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                binding?.dividerTakeProfit?.visibility = if (!checked) View.VISIBLE else View.GONE
                if (checked) {
                    presenterHelper.presenter?.setTpPlTypeSelect(0)
                    binding?.mplTakeProfit?.setType(0)
                }
                presenterHelper.presenter?.switchTp(checked)
                updateDividerVisibility()
                Handler().postDelayed({ binding?.svScroll?.fullScroll(View.FOCUS_DOWN) }, 200L)
            }
        })
        // The second argument to the presenter is 0 from price edits, 1 from amount edits or
        // amount selections, and 2 from percent edits or price selections.
        binding?.mplTakeProfit?.setNumberListener(object : MiProfitLossView.NumberListener {
            override fun onTypeChanged(type: Int) {
                presenterHelper.presenter?.setTpPlTypeSelect(type)
            }

            override fun onPriceChanged(price: String) {
                if (binding?.switchTakeProfit?.isChecked == true) {
                    tpInputFocused = binding?.mplTakeProfit?.hasFocus() == true
                    // Price mode never allows a negative price.
                    val value = if (price.startsWith("-")) "0" else price
                    presenterHelper.presenter?.calTakeProfitAmountByPrice(BigDecimal(value), 0)
                    takeProfitText = value
                }
            }

            override fun onAmountChanged(amount: String) {
                if (binding?.switchTakeProfit?.isChecked == true) {
                    tpInputFocused = binding?.mplTakeProfit?.hasFocus() == true
                    // Amount mode allows a negative take profit but keeps only one sign, so
                    // "--5" becomes "-5" and a bare "-" becomes "0".
                    val value = signedValue(amount)
                    presenterHelper.presenter?.calTakeProfitPriceByAmount(BigDecimal(value), 1)
                    takeProfitText = value
                }
            }

            override fun onPercentChanged(percent: String) {
                if (binding?.switchTakeProfit?.isChecked == true) {
                    val value = signedValue(percent)
                    presenterHelper.presenter?.calTakeProfitPriceAmountByPercent(BigDecimal(value), 2)
                    takeProfitText = value
                }
            }

            // Selections do not update takeProfitText or the focus flag; they only ask the
            // presenter to recompute.
            override fun onPriceSelected(price: String) {
                if (binding?.switchTakeProfit?.isChecked == true) {
                    val value = if (price.startsWith("-")) "0" else price
                    presenterHelper.presenter?.calTakeProfitPercentAmountByPrice(BigDecimal(value), 2)
                }
            }

            // Unlike a typed amount, a selected amount that starts with "-" is clamped to "0". The
            // delay flag is not passed on for take profit.
            override fun onAmountSelected(amount: String, delay: Boolean) {
                if (binding?.switchTakeProfit?.isChecked == true) {
                    val value = if (amount.startsWith("-")) "0" else amount
                    presenterHelper.presenter?.calTakeProfitAmountByPrice(BigDecimal(value), 1)
                }
            }

            // Both profit/loss widgets share validatePriceLimit for their range checks.
            override fun onRangeRequested(price: BigDecimal, max: BigDecimal, min: BigDecimal): Triple<Int, BigDecimal, BigDecimal>? =
                validatePriceLimit(price, max, min)
        })
        // Mirrors the take-profit switch: turning it on resets stop loss to price mode, and the
        // scroll is posted after 200ms.
        binding?.switchStopLoss?.setListener(object : ZalnotixSwitchLayout.SwitchCheckedListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                binding?.dividerStopLoss?.visibility = if (!checked) View.VISIBLE else View.GONE
                if (checked) {
                    presenterHelper.presenter?.setSlPlTypeSelect(0)
                    binding?.mplStopLoss?.setType(0)
                }
                presenterHelper.presenter?.switchSl(checked)
                updateDividerVisibility()
                Handler().postDelayed({ binding?.svScroll?.fullScroll(View.FOCUS_DOWN) }, 200L)
            }
        })
        binding?.mplStopLoss?.setNumberListener(object : MiProfitLossView.NumberListener {
            override fun onTypeChanged(type: Int) {
                presenterHelper.presenter?.setSlPlTypeSelect(type)
            }

            // Every stop-loss call passes an extra boolean, which is true for typed edits and for
            // percent selections and is the widget's delay flag for amount selections.
            override fun onPriceChanged(price: String) {
                if (binding?.switchStopLoss?.isChecked == true) {
                    slInputFocused = binding?.mplStopLoss?.hasFocus() == true
                    val value = if (price.startsWith("-")) "0" else price
                    presenterHelper.presenter?.calStopLossAmountByPrice(BigDecimal(value), 0, true)
                    stopLossText = value
                }
            }

            override fun onAmountChanged(amount: String) {
                if (binding?.switchStopLoss?.isChecked == true) {
                    slInputFocused = binding?.mplStopLoss?.hasFocus() == true
                    // A stop loss amount is always a loss: the sign is added when missing.
                    val value = if (!amount.startsWith("-")) "-$amount" else signedValue(amount)
                    presenterHelper.presenter?.calStopLossPriceByAmount(BigDecimal(value), 1, true)
                    stopLossText = value
                }
            }

            override fun onPercentChanged(percent: String) {
                if (binding?.switchStopLoss?.isChecked == true) {
                    val value = signedValue(percent)
                    presenterHelper.presenter?.calStopLossPriceAmountByPercent(BigDecimal(value), 2, true)
                    stopLossText = value
                }
            }

            override fun onPriceSelected(price: String) {
                if (binding?.switchStopLoss?.isChecked == true) {
                    val value = if (price.startsWith("-")) "0" else price
                    presenterHelper.presenter?.calStopLossPercentAmountByPrice(BigDecimal(value), 2, true)
                }
            }

            // A selected stop-loss amount that starts with "-" is clamped to "0", and the widget's
            // delay flag is passed on.
            override fun onAmountSelected(amount: String, delay: Boolean) {
                if (binding?.switchStopLoss?.isChecked == true) {
                    val value = if (amount.startsWith("-")) "0" else amount
                    presenterHelper.presenter?.calStopLossAmountByPrice(BigDecimal(value), 1, delay)
                }
            }

            override fun onRangeRequested(price: BigDecimal, max: BigDecimal, min: BigDecimal): Triple<Int, BigDecimal, BigDecimal>? =
                validatePriceLimit(price, max, min)
        })
        // The first time the switch is toggled, the stored flag is set and the trailing-stop tip
        // is shown once; the info icon below shows it on every tap.
        binding?.switchTrailingStopLoss?.setListener(object : ZalnotixSwitchLayout.SwitchCheckedListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                presenterHelper.presenter?.switchStl(checked)
                updateDividerVisibility()
                Handler().postDelayed({ binding?.svScroll?.fullScroll(View.FOCUS_DOWN) }, 200L)
                if (!MmkvUtils.getBooleanWithFlags(4, "first_open_tsl", false)) {
                    MmkvUtils.putBoolean("first_open_tsl", true, false)
                    TradeDialogs.showTrailingStopTipDialog(
                        this@OpenPositionActivity,
                        orderDirection == OrderDirection.BUY
                    )
                }
            }
        })
        binding?.switchTrailingStopLoss?.setOnRightInfoClickListener {
            TradeDialogs.showTrailingStopTipDialog(this, orderDirection == OrderDirection.BUY)
        }
        // Null input is ignored. While the switch is on, a negative value becomes "0" before it is
        // parsed and stored for submitOrder.
        binding?.mtsTrailingStopPips?.setOnChangeListener(object : MiTrailingStopInputView.OnTrailingChangeListener {
            override fun onChanged(number: String?) {
                var value = number ?: return
                if (binding?.switchTrailingStopLoss?.isChecked == true) {
                    tslInputFocused = binding?.mtsTrailingStopPips?.binding?.etInput?.hasFocus() == true
                    if (value.startsWith("-")) {
                        value = "0"
                    }
                    presenterHelper.presenter?.setTrailingStopLoss(BigDecimal(value))
                    trailingStopText = value
                }
            }
        })
        binding?.llOpenPositionBtn?.setOnClickListener {
            // && binds tighter than ||, so the first check reads as (pending tab and price in
            // error) or empty lot; the empty-lot case stops the order on either tab.
            val binding = binding ?: return@setOnClickListener
            // A flagged field is not sent: a pending price in error or an empty or out-of-range lot
            // scrolls to the top; a take profit or stop loss out of range or an empty trailing stop
            // scrolls to the settings (their typed values are checked again first).
            if (isPendingTab() && binding.mpvLimitView.inError || binding.mlpvLotView.emptyInput) {
                binding.svScroll.smoothScrollTo(0, 0)
                return@setOnClickListener
            }
            if (binding.switchTakeProfit.isChecked) binding.mplTakeProfit.restoreInputTemp()
            if (binding.switchStopLoss.isChecked) binding.mplStopLoss.restoreInputTemp()
            if (binding.switchTrailingStopLoss.isChecked) binding.mtsTrailingStopPips.setInputText(binding.mtsTrailingStopPips.inputTemp)
            // The same precedence applies here: each range or empty check counts only while its
            // own switch is on.
            if (binding.switchTakeProfit.isChecked && binding.mplTakeProfit.outOfRange || binding.switchStopLoss.isChecked && binding.mplStopLoss.outOfRange ||
                binding.switchTrailingStopLoss.isChecked && binding.mtsTrailingStopPips.emptyInput) {
                binding.svScroll.smoothScrollTo(0, binding.ivPlaceHolder.bottom)
                return@setOnClickListener
            }
            submitOrder()
        }
    }

    /**
     * Registers this activity for the two balance subscribers, builds the market and pending tabs
     * in the order isPendingTab relies on, shows the quantity tip by country toggle, and restores
     * the panel state.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        binding?.let { binding ->

            val tabItems = arrayListOf(
                RectTabLayout.TabItem(
                    getString(R.string.order_market_price),
                    0
                ),
                RectTabLayout.TabItem(
                    getString(R.string.title_orders),
                    0
                )
            )
            val realTab = binding.dtlOrderType
            realTab.tabList = tabItems

            binding.tvQuantityDescTip.visibility =
                if (CountryConfigManager.getInstance().toggleInfo?.isOrderPl == true) View.VISIBLE else View.GONE
            if (binding.tvQuantityDescTip.visibility == View.VISIBLE) {
                if (!MmkvUtils.getBoolean(
                        "pl_tip_not_show",
                        false,
                        true
                    )
                ) {
                    // The P/L tip opens by itself unless the pl_tip_not_show preference is set.
                    binding.plTipView.visibility = View.VISIBLE
                }
            }

            //埋点数据上报
            realTab.setTabTitles(
                "orderMarketOrder",
                "orderPendingOrder"
            )

            //埋点
            BigDecimalUtils.setViewId(binding.llOpenPositionBtn, "orderSetupPendingOrder")
        }
        updateExpandArrow(MmkvUtils.getBooleanWithFlags(4, advancePanelKey, true))
        // When the keyboard height drops to zero or below, focus is cleared, so fields also lose
        // focus when the keyboard is closed.
        keyboardHelper = KeyboardUtils.registerListener(this, object :
            KeyboardUtils.SearchCallback {
            override fun onHeightChanged(height: Int, isOpen: Boolean) {
                if (height <= 0) {
                    currentFocus?.clearFocus()
                }
            }
        })
    }

    /**
     * When enabled is true, it adds the info icon to the leverage label. When the instrument has
     * dynamic leverages, it shows their dialog and attaches a back listener only when enabled is
     * true and the instrument is not a share.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            binding?.tvLeverLabel?.let { view ->
                ViewUtils.setRightDrawable(
                    view,
                    AppCompatResources.getDrawable(
                        this@OpenPositionActivity,
                        R.drawable.ic_tip_gray
                    ),
                    12f
                )
            }
        }
        instrument?.let { instrumentInfo ->
            //如果存在动态杠杆则弹窗
            if (instrumentInfo.dynamicLeverages?.isNotEmpty() == true) {
                hasDynamicLeverage = true
                val notShares =
                    !TradeDataManager.shareManager().containsShare(instrument?.type)
                TradeActions.showDynamicLeverageDialog(
                    this,
                    enabled,
                    instrumentInfo,
                    if (enabled && notShares) OpenPositionBackListener(this, 1) else null
                )
            }
        }
    }

    /**
     * On each resume it tracks the view, refreshes the user, recomputes the insufficient-margin
     * flag and the button, and subscribes to the symbol again when the socket is connected.
     */
    override fun loadResume() {
        super.loadResume()
        val currentSymbol = symbol
        val info = TradeDataManager.shareManager().getInstrumentInfo(symbol)
        EventReporter.trackSymbolEvent("PopUp_TradeSetting2", currentSymbol ?: "", info?.type)

        ServiceLocator2.getInstance().userProvider.refreshUser()
        refreshInsufficientMarginFlag()
        refreshOrderButton()
        val subscribeSymbol = symbol
        if (subscribeSymbol != null && WebSocketManager.getInstance().isConnected) {
            TaskExecutor.instance.subscribe(subscribeSymbol)
        }
    }

    /**
     * Stores the instrument and labels the quantity as shares or lots. The lot view is bound only
     * when orderPriceText is already set; on the market tab that happens when showCurrentPrice
     * runs first.
     */
    override fun showInstrumentInfo(instrument: InstrumentInfo) {
        this.instrument = instrument
        //更新手数描述
        binding?.tvQuantityDesc?.let {
            val inputTip = getString(R.string.hint_quantity)
            val quantityDesc = getString(
                if (TradeDataManager.shareManager().containsShare(instrument.type)) R.string.shares else R.string.lots
            )
            it.text = "$inputTip($quantityDesc)"
        }

        if (this.instrument != null) {
            val priceText = orderPriceText
            if (!priceText.isNullOrEmpty()) {
                binding?.mlpvLotView?.bindInstrument(
                    this.instrument, quantity, leverage ?: 1, BigDecimal(orderPriceText), userProvider.region
                )
            }
        }
        val isShares = TradeDataManager.shareManager()
            .containsShare(instrument.type)
        this.instrument?.let {
            if (leverage == null) {
                leverage = it.instrumentLeverage
            }
            // Shares show the tab view of leverages. Other instruments show the text label, which
            // is clickable with an arrow only when there is more than one option.
            val leverageList: List<Int>? = it.getLeverageList(!isShares)
            this.leverageList = leverageList
            if (leverageList != null) {
                if (isShares) {
                    binding?.mlvLeverage?.visibility = View.VISIBLE
                    binding?.tvCurrentLever?.visibility = View.GONE
                    binding?.mlvLeverage?.setLeverageData(
                        leverageList,
                        leverage,
                        proAccountInfo,
                        it
                    )
                } else {
                    binding?.mlvLeverage?.visibility = View.GONE
                    binding?.tvCurrentLever?.visibility = View.VISIBLE
                    if (leverageList.size > 1) {
                        binding?.tvCurrentLever?.isEnabled = true
                        // setCompoundDrawables needs explicit bounds, so the drawable's minimum
                        // size is used.
                        val drawable: Drawable = resources.getDrawable(R.drawable.ic_lever_arrow_down)
                        drawable.setBounds(
                            0, 0,
                            drawable.minimumWidth, drawable.minimumHeight
                        )
                        binding?.tvCurrentLever?.setCompoundDrawables(null, null, drawable, null)
                    } else {
                        binding?.tvCurrentLever?.isEnabled = false
                        binding?.tvCurrentLever?.setTextColor(
                            ContextCompat.getColor(
                                this@OpenPositionActivity,
                                R.color.color_T1
                            )
                        )
                        binding?.tvCurrentLever?.setCompoundDrawables(null, null, null, null)
                    }
                    binding?.tvCurrentLever?.text = leverage.toString() + "X"
                    val currentInstrument = this.instrument
                    if (currentInstrument != null && currentInstrument.isPartOvernight()) {
                        // The partial-overnight popup is shown once per install, tracked by the
                        // "first_instrument" Hawk flag, and is centered on the leverage label by
                        // offsetting it half the label's width.
                        val shown: Boolean = Hawk.get("first_instrument", false)
                        if (!shown) {
                            binding?.tvCurrentLever?.let { leverView ->
                                val popup: BasePopupWindow = LeveragePop(activity)
                                popup.setOnPopupWindowShowListener {
                                    popup.setOffsetX(leverView.width / 2)
                                }
                                popup.linkTo(leverView).showPopupWindow(leverView)
                                Hawk.put("first_instrument", true)
                            }
                        }
                    }
                }
            }
            // The presenter always receives a leverage here, with 1 used when none is known.
            presenterHelper.presenter?.setCurrentLeverage(leverage ?: 1)
        }

        // When coupons were requested in initData, the presenter's showCoupons callback handles
        // them; otherwise the list from the Intent is shown now.
        if (!couponsPending) {
            showCoupons(coupons, false)
        }
    }

    /**
     * When a valid bonus has total points of zero or less, the retain dialog is shown, the hide
     * time is stored and the screen stays open. Every other case, including points that fail to
     * parse, goes back normally.
     */
    override fun onBackPressed() {
        val info = bonusInfo
        if (info != null && info.isValid) {
            val points = bonusInfo?.totalPoint
            if (points != null && !TextUtils.isEmpty(points)) {
                try {
                    if (BigDecimalUtils.compare(BigDecimal(points), BigDecimal(0)) <= 0) {
                        EventReporter.trackSimpleEvent("Show_Active_retainpopup")
                        Hawk.put(bonusHideKey, System.currentTimeMillis().toString())
                        bonusInfo = null
                        TradeDialogs.showBonusInOpenPositionDialog(
                            activity,
                            OpenPositionBackListener(this, 0),
                            OpenPositionChartListener(this)
                        )
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                super.onBackPressed()
                return
            }
            super.onBackPressed()
            return
        }
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
    }

    /**
     * Saves whether the advanced panel is expanded, then removes the keyboard and EventBus
     * registrations made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        //高级选项保存状态
        binding?.llOrderAdvance?.let {
            val isExpand = it.visibility == View.VISIBLE
            MmkvUtils.putBoolean(advancePanelKey, isExpand, false)
        }
        keyboardHelper?.let {
            KeyboardUtils.unregisterListener(this, it)
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Presenter callback that passes the stop-loss range settings to the stop-loss widget.
     */
    override fun setStopLossPriceRange(
        scale: Int,
        max: BigDecimal,
        min: BigDecimal,
        price: BigDecimal?,
        difference: BigDecimal?,
        currency: String?
    ) {
        binding?.mplStopLoss?.configure(scale, max, min, price, difference, currency)
    }

    /**
     * Presenter callback that shows a take-profit value in the widget's price mode.
     */
    override fun showTakeProfitAmountInPriceMode(value: BigDecimal) {
        binding?.mplTakeProfit?.setAmountInPriceMode(value)
    }

    /**
     * Handled on the main thread, so it can update the available-balance label directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushBalanceInfo(event: UserBalanceEvent) {
        //收到余额推送后，及时更新当前可用余额
        refreshAvailableBalance()
    }

    /**
     * Demo accounts get the funds-adjust wording and live accounts get the deposit wording. The
     * dialog is tracked and shown only when one was returned and is not already showing.
     */
    override fun showNoEnoughMargin() {
        var dialog: Dialog? = null
        dialog = DialogUtils.showAlertDialog(
            this,
            "",
            getString(if (userProvider.isDemoAccount()) R.string.no_enough_margin else R.string.tip_take_in_money_message),
            false,
            getString(R.string.all_cancel),
            getString(if (userProvider.isDemoAccount()) R.string.adjust_funds else R.string.tip_take_in_money),
            0,
            null
        )
        val shownDialog = dialog
        if (shownDialog != null && !shownDialog.isShowing) {
            EventReporter.trackSimpleEvent("PopUpofInsufficientMargin")
            EventTracker.trackOpenAccountModal("undermargined", "show", "none", "none")
            shownDialog.show()
        }
    }

    /**
     * Only the "NPE Error" message produces a toast; any other message is dropped.
     */
    override fun showError(msg: String) {
        if ("NPE Error" == msg) {
            ToastUtils.show(getString(R.string.trade_msg_no_data))
        }
    }

    /**
     * Presenter callback that shows a stop-loss value in the widget's amount mode.
     */
    override fun showStopLossAmountInAmountMode(number: BigDecimal, isPercentage: Boolean) {
        binding?.mplStopLoss?.setAmountInAmountMode(number)
    }

    /**
     * Re-checks the margin state only while it is flagged insufficient and the pushed balance is
     * above zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushBalanceInfo(event: BalanceInfo) {
        if (insufficientMargin && BigDecimalUtils.compare(event.balance, BigDecimal(0)) > 0) {
            ServiceLocator2.getInstance().userProvider.refreshUser()
            refreshInsufficientMarginFlag()
            refreshOrderButton()
        }
    }

    companion object {
        /**
         * Minimal launch with no quantity, leverage or coupons. The lever extra is then missing,
         * so the leverage comes from the instrument and coupons are requested when the account
         * allows it.
         */
        fun startActivity(
            context: Context,
            symbol: String,
            orderDirection: OrderDirection,
            sourceModule: String
        ) {
            context.startActivity(
                Intent(context, OpenPositionActivity::class.java)
                    .putExtra("param_symbol", symbol)
                    .putExtra("param_order_direction", orderDirection)
                    .putExtra("param_from", sourceModule)
            )
        }

        /**
         * Prefilled launch. A non-null coupon list skips the coupon request in initData, and the
         * screen opens with a fade transition.
         */
        fun startActivity(
            activity: Activity,
            symbol: String,
            orderDirection: OrderDirection,
            quantity: BigDecimal,
            lever: Int,
            couponList: ArrayList<CouponInfo>?,
            couponId: String,
            couponType: String,
            priceSpread: BigDecimal?,
            sourceModule: String
        ) {
            activity.startActivity(
                Intent(activity, OpenPositionActivity::class.java)
                    .putExtra("param_symbol", symbol)
                    .putExtra("param_order_direction", orderDirection)
                    .putExtra("param_order_quantity", quantity)
                    .putExtra("param_order_lever", lever)
                    .putExtra("param_coupons", couponList)
                    .putExtra("param_coupon_id", couponId)
                    .putExtra("param_coupon_type", couponType)
                    .putExtra("param_price_spread", priceSpread)
                    .putExtra("param_from", sourceModule)
            )
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
