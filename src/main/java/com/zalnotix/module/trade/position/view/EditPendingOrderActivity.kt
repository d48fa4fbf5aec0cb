/*
 * Runs the screen for editing a pending order's lot size, price, take-profit, stop-loss, trailing
 * stop and expiry time. It binds the symbol, direction and order id from the Intent into the
 * presenter, then asks the presenter for the order's details. The first details response fills
 * every input and starts a 10-second poll; later responses only refresh the header. Each user edit
 * goes to the presenter, which calls back through the UpdateOrderView methods to refresh the
 * linked fields. On commit, only the changed fields are put in a map for updateOrder, and EventBus
 * pushes about the same order can close the screen or show status dialogs.
 */
package com.zalnotix.module.trade.position.view

import org.greenrobot.eventbus.EventBus

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import be.EditAction
import order.OrderDirection
import order.OrderEventType
import order.OrderPriceType
import order.OrderStatus
import locator.ServiceLocator2
import mvp.PresenterBinding
import app.lambdas.TaskExecutor
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.widgets.MonospacedTextView
import com.zalnotix.module.core.event.UserBalanceEvent
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.core.utils.LocalPushUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActivityEditPendingOrderBinding
import com.zalnotix.module.trade.databinding.LayoutTpSlTrailLossBinding
import com.zalnotix.module.trade.dialog.MarginWarningDialogs
import com.zalnotix.module.trade.dialog.OrderTimePickerDialog
import com.zalnotix.module.trade.market.model.PriceLimitInfo
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.position.presenter.EditPendingOrderPresenter
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderUpdateResult
import com.zalnotix.module.trade.widgets.MiLotInputView
import com.zalnotix.module.trade.widgets.MiPriceInputView
import com.zalnotix.module.trade.widgets.MiProfitLossView
import com.zalnotix.module.trade.widgets.MiTrailingStopInputView
import com.zalnotix.module.trade.widgets.OrderHeadView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.dialog.TradeDialogs
import app.picker.PendingExpireTimePickerState
import trade.event.OrderEvent
import analytics.EventTracker
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.HashMap
import java.util.concurrent.TimeUnit
import app.util.DialogHelper
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity
import app.util.KeyValueStore
import ui.keyboard.KeyboardUtils
import app.util.KeyboardVisibilityListener
import app.util.NumberFormatter
import app.util.ToastUtils
import app.measurement.f0_2
import app.order.edit.UpdateOrderPresenter
import app.order.edit.UpdateOrderView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.picker.CloseTimeType
import org.json.JSONObject
import module.trade.calc.TradeCalculator
import event.EventMessage

/**
 * The presenter is supplied through the PresenterBinding annotation and reached everywhere through
 * presenterHelper.getPresenter(). The activity is both the view binding host and the
 * UpdateOrderView the presenter calls back into.
 */
@PresenterBinding(EditPendingOrderPresenter::class)
class EditPendingOrderActivity : MvpVBActivity<ActivityEditPendingOrderBinding, UpdateOrderView, UpdateOrderPresenter>(), UpdateOrderView {
    /**
     * Null until the lot input reports a value. hasChanges and submitOrderUpdate compare it with
     * the loaded order's quantity, and it is sent only when it differs.
     */
    private var pendingLotQuantity: BigDecimal? = null
    /**
     * These four flags record whether the order had take-profit, stop-loss, trailing stop and
     * expiry when it was first loaded. The switches start from them, and hasChanges compares the
     * switches against them.
     */
    private var hasTakeProfit = false
    private var hasStopLoss = false
    private var hasTrailingStop = false
    private var hasExpireTime = false
    /**
     * Each of these three flags lets only the first value shown after the switch is on become the
     * baseline in the matching *Input field. Later recalculations update the view but not the
     * baseline.
     */
    private var takeProfitInitialized = false
    private var stopLossInitialized = false
    private var trailingStopInitialized = false
    /**
     * These are baselines for hasChanges, compared with BigDecimal.compareTo. For example, 1.50
     * and 1.5 count as equal.
     */
    private var takeProfitInput: BigDecimal? = null
    private var stopLossInput: BigDecimal? = null
    private var trailingStopInput: BigDecimal? = null
    /**
     * Starts as the order's expireTime, is replaced by the picker's selection, and is set to null
     * when the expiry switch is turned off.
     */
    private var expireTime: Long? = null
    private var tpSlTrailLossBinding: LayoutTpSlTrailLossBinding? = null
    /**
     * Read from the ORDER_STATE extra. Only its type is used, to choose the buy or sell price
     * caption and to tell the presenter the direction.
     */
    private var orderState: EditAction? = null
    var symbol: String? = null
    var orderDetails: OrderDetailsInfo? = null
    /**
     * Stays null until the price input first reports a change. submitOrderUpdate builds and sends
     * no request while this is null.
     */
    private var priceInputMode: OrderPriceType? = null
    /**
     * This is the checked flag from the price input's last callback. submitOrderUpdate reads it
     * together with orderPriceText.
     */
    var isPriceInputChecked = false
    /**
     * The last price text from the price input, with any text containing '-' replaced by "0". It
     * is parsed as a BigDecimal wherever it is compared or sent.
     */
    private var orderPriceText: String? = null
    /**
     * Set once the presenter reports the update outcome, success or failure. pushOrder then stops
     * a modify push for this order from closing the screen.
     */
    var orderUpdated = false
    /**
     * Holds the keyboard listener registered in initView so that onDestroy can unregister the same
     * instance.
     */
    private var backPressDialog: KeyboardVisibilityListener? = null
    /**
     * Holds the executed-order dialog from pushOrder so that a later close push can dismiss it
     * before showing its own dialog.
     */
    private var statusDialog: Dialog? = null
    /**
     * Holds the poll started by the first showOrderDetails. The null check there keeps it to one
     * timer, and onDestroy disposes it.
     */
    var timerDisposable: io.reactivex.disposables.Disposable? = null

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> =
        Triple(R.color.color_W1, R.color.color_W1, false)

    override fun enableKeyboard(): Boolean = true

    /**
     * The binding must already be inflated here, because the included TP/SL layout is bound with a
     * non-null assertion.
     */
    override fun initView() {
        tpSlTrailLossBinding = LayoutTpSlTrailLossBinding.bind(binding!!.layoutTpSlTrailLoss)
        binding?.titleView?.setTitle(getString(R.string.edit_pending_title))
        // When the reported keyboard height drops to 0, the keyboard has closed, so the focused
        // field loses focus and its input is committed or redrawn by the view.
        backPressDialog = KeyboardUtils.registerListener(this) { height: Int, _: Boolean ->
            if (height == 0) {
                currentFocus?.clearFocus()
            }
        }
    }

    override fun initData() {
        // getSerializableExtra returns null when the extra is missing, and the nullable cast then
        // leaves orderState null. Both direction-dependent steps below are then skipped.
        orderState = intent.getSerializableExtra("ORDER_STATE") as EditAction?
        symbol = intent.getStringExtra("SYMBOL")
        // Without a SYMBOL extra, the presenter gets no symbol and no cached prices. loadResume
        // also subscribes to nothing.
        symbol?.let {
            presenterHelper.getPresenter().bindSymbol(it)
            // Seeds the presenter with the buy and sell prices from the shared quotation cache,
            // but only when that symbol already has a cached quote.
            val quote = TradeDataManager.shareManager().quotations[it]
            if (quote != null) {
                presenterHelper.getPresenter().bindPrice(quote.buyPrice, quote.sellPrice)
            }
        }
        orderState?.let {
            binding?.pendingPriceDescText?.setText(
                if (it.type === OrderDirection.BUY) R.string.set_pending_buy else R.string.set_pending_sell
            )
            presenterHelper.getPresenter().bindOrderDirection(it.type)
        }

        // The order id may be null if the extra is missing. It is passed on as is, and
        // getOrderDetails then answers through showOrderDetails or showError.
        presenterHelper.getPresenter().bindOrderId(intent.getStringExtra("ORDER_ID"))
        presenterHelper.getPresenter().getOrderDetails()
        // Shows the cached balance now. pushBalanceInfo refreshes it on each balance event.
        updateBalanceText()
    }

    override fun initListener() {
        if (tpSlTrailLossBinding != null) {
            // Turning take-profit off shows the tip and clears the view's stored price.
            // submitOrderUpdate then reads no take-profit price, and sends "0" if the order had
            // one. Turning it on restores the presenter's saved display type.
            tpSlTrailLossBinding!!.switchTakeProfit.setListener { buttonView: CompoundButton?, isChecked: Boolean ->
                val tpSlBinding = tpSlTrailLossBinding
                if (tpSlBinding == null) return@setListener
                val takeProfitView = tpSlBinding.mplTakeProfit
                tpSlBinding.takeProfitTip.visibility = if (!isChecked) View.VISIBLE else View.GONE
                if (!isChecked) {
                    takeProfitView.priceTemp = null
                } else {
                    takeProfitView.setType(presenterHelper.getPresenter().getTpPlTypeSelect())
                }
                presenterHelper.getPresenter().switchTp(isChecked)
            }
        }
        if (tpSlTrailLossBinding != null) {
            // Same pattern as take-profit. The presenter is told first so it can recompute, and
            // the scroll to the placeholder is posted.
            tpSlTrailLossBinding!!.switchStopLoss.setListener { buttonView: CompoundButton?, isChecked: Boolean ->
                val tpSlBinding = tpSlTrailLossBinding
                if (null == tpSlBinding) {
                    return@setListener
                }
                val stopLossView = tpSlBinding.mplStopLoss
                tpSlBinding.stopLossTip.visibility = if (!isChecked) View.VISIBLE else View.GONE
                if (!isChecked) {
                    stopLossView.priceTemp = null
                } else {
                    stopLossView.setType(presenterHelper.getPresenter().getSlPlTypeSelect())
                }
                presenterHelper.getPresenter().switchSl(isChecked)
                // Waits 200 ms and checks the switch again, so the view scrolls down to the
                // placeholder only if stop-loss is still on.
                Handler().postDelayed({
                    if (tpSlTrailLossBinding!!.switchStopLoss.isChecked) {
                        binding!!.scrollView.smoothScrollTo(0, binding!!.placeHolderImage.bottom)
                    }
                }, 200)
            }
        }
        if (tpSlTrailLossBinding != null) {
            // Tells the presenter on every change, and scrolls after the same 200 ms recheck used
            // for stop-loss.
            tpSlTrailLossBinding!!.switchTrailingStopLoss.setListener { buttonView: CompoundButton?, isChecked: Boolean ->
                presenterHelper.getPresenter().switchStl(isChecked)
                Handler().postDelayed({
                    if (tpSlTrailLossBinding!!.switchTrailingStopLoss.isChecked) {
                        binding!!.scrollView.smoothScrollTo(0, binding!!.placeHolderImage.bottom)
                    }
                }, 200)
                // The trailing stop guide is only shown the first time the user turns the switch on
                if (isChecked && buttonView != null && buttonView.isPressed && !KeyValueStore.getBooleanFlag("first_open_tsl", false)) {
                    KeyValueStore.putBoolean("first_open_tsl", true, false)
                    TradeDialogs.showTrailingStopTipDialog(
                        this,
                        orderDetails?.orderInfo?.type === OrderDirection.BUY
                    )
                }
            }
        }
        if (tpSlTrailLossBinding != null) {
            // The info icon opens the same trailing stop guide on every tap, with no first-time
            // check.
            tpSlTrailLossBinding!!.switchTrailingStopLoss.setOnRightInfoClickListener { v: View? ->
                TradeDialogs.showTrailingStopTipDialog(
                    this,
                    orderDetails?.orderInfo?.type === OrderDirection.BUY
                )
            }
        }
        if (binding != null) {
            // On a user press, turning expiry on opens the picker. A change that is not from a
            // press, such as the state set when details load, only redraws the stored time and
            // sends a TimeInForce tracking event. Turning it off clears expireTime and the shown
            // time.
            binding!!.pendingExpireSwitch.setListener { b: CompoundButton?, isChecked: Boolean ->
                if (isChecked) {
                    if (b != null && b.isPressed) {
                        this.showExpireTimePicker()
                        Handler().postDelayed({
                            if (binding!!.pendingExpireSwitch.isChecked) {
                                binding!!.scrollView.smoothScrollTo(0, binding!!.placeHolderImage.bottom)
                            }
                        }, 200)
                    } else {
                        if (expireTime != null) {
                            binding?.pendingExpireView?.showTimeText(expireTime!!, false)
                        }
                        // The tracking JSON is built inside try so that a JSONException cannot
                        // break the switch handling.
                        try {
                            val jo = JSONObject()
                            jo.put("element_type", "close")
                            jo.put("element_content", "NULL")
                            EventTracker.sendEvent("TimeInForce", jo)
                        } catch (ignore: Exception) {
                        }
                    }
                } else {
                    expireTime = null
                    binding?.pendingExpireView?.resetTimeDisplay(false)
                }
            }
        }
        if (binding != null) {
            binding!!.pendingExpireSwitch.setOnRightInfoClickListener { view: View? ->
            }
        }
        if (binding != null) {
            // Tapping the time text reopens the picker with the current expireTime preselected.
            binding!!.pendingExpireView.setOnTimeClickListener { view: View? ->
                showExpireTimePicker()
            }
        }
        if (binding != null) {
            // Stores the checked flag, price type and text before calling the presenter. Any text
            // containing '-' becomes "0", so "-1.2" is sent to setOrderPrice as 0.
            binding!!.pendingPriceView.setNumberListener(object : MiPriceInputView.NumberListener {
                override fun onNumberChanged(text: String, anInt: OrderPriceType, isChecked: Boolean) {
                    this@EditPendingOrderActivity.isPriceInputChecked = isChecked
                    priceInputMode = anInt
                    this@EditPendingOrderActivity.orderPriceText = if (text.contains("-")) "0" else text
                    presenterHelper.getPresenter().setOrderPrice(BigDecimal(this@EditPendingOrderActivity.orderPriceText!!))
                }
            })
        }
        if (binding != null) {
            // Each lot change is stored for the change checks and passed to the presenter's
            // setQuantity.
            binding!!.lotView.setOnChangeListener(object : MiLotInputView.LotInputListener() {
                override fun onValueChanged(value: String) {
                    val inputValue = BigDecimal(value)
                    pendingLotQuantity = inputValue
                    presenterHelper.getPresenter().setQuantity(pendingLotQuantity!!)
                }

                // While the lot input is active, the tip popup shows its allowed range string. The
                // tip is hidden when the input goes inactive.
                override fun onActiveChanged(active: Boolean) {
                    val currentBinding = binding ?: return
                    currentBinding.lotPopText.text = currentBinding.lotView.getLotsRangeStr()
                    currentBinding.lotTipLayout.visibility = if (active) View.VISIBLE else View.GONE
                }
            })
        }
        if (tpSlTrailLossBinding != null) {
            // Every callback here is ignored while the take-profit switch is off, so values typed
            // into a disabled section never reach the presenter. The integer passed second to each
            // presenter call is fixed per callback.
            tpSlTrailLossBinding!!.mplTakeProfit.setNumberListener(object : MiProfitLossView.NumberListener {
                override fun onPriceChanged(price: String) {
                    if (tpSlTrailLossBinding == null) return
                    if (!tpSlTrailLossBinding!!.switchTakeProfit.isChecked) return
                    // Prices with any '-' are sent as 0, so a half-typed "-" does not reach
                    // BigDecimal.
                    val priceVal = if (price.contains("-")) "0" else price
                    presenterHelper.getPresenter().calTakeProfitAmountByPrice(BigDecimal(priceVal), 0)
                }

                override fun onPriceSelected(price: String) {
                    if (tpSlTrailLossBinding == null) return
                    if (!tpSlTrailLossBinding!!.switchTakeProfit.isChecked) return
                    val priceVal = if (price.contains("-")) "0" else price
                    presenterHelper.getPresenter().calTakeProfitPercentAmountByPrice(BigDecimal(priceVal), 2)
                }

                override fun onPercentChanged(percent: String) {
                    if (tpSlTrailLossBinding == null) return
                    if (!tpSlTrailLossBinding!!.switchTakeProfit.isChecked) return
                    // Percent text keeps a single leading minus. "5-" becomes "-5", "--3" becomes
                    // "-3", and a lone "-" becomes "0".
                    var percentVal = percent
                    if (percentVal.contains("-")) {
                        val replace = percentVal.replace("-", "")
                        percentVal = if (replace.length > 0) "-" + replace else "0"
                    }
                    presenterHelper.getPresenter().calTakeProfitPriceAmountByPercent(BigDecimal(percentVal), 2)
                }

                override fun onAmountChanged(amount: String) {
                    if (tpSlTrailLossBinding == null) return
                    if (!tpSlTrailLossBinding!!.switchTakeProfit.isChecked) return
                    // Amount text is normalised the same way as percent: all '-' are removed and
                    // one is put back in front, or "0" if nothing is left.
                    var amountVal = amount
                    if (amountVal.contains("-")) {
                        val replace = amountVal.replace("-", "")
                        amountVal = if (replace.length > 0) "-$replace" else "0"
                    }
                    presenterHelper.getPresenter().calTakeProfitPriceByAmount(BigDecimal(amountVal), 1)
                }

                override fun onAmountSelected(amount: String, isChecked: Boolean) {
                    if (tpSlTrailLossBinding == null) return
                    if (!tpSlTrailLossBinding!!.switchTakeProfit.isChecked) return
                    val amountVal = if (amount.contains("-")) "0" else amount
                    presenterHelper.getPresenter().calTakeProfitAmountByPrice(BigDecimal(amountVal), 1)
                }

                override fun onTypeChanged(type: Int) {
                    presenterHelper.getPresenter()?.setTpPlTypeSelect(type)
                }

                // The range comes from createOrderParams, which returns null if the calculator
                // throws. A null result means the view gets no range.
                override fun onRangeRequested(
                    baseNumber: BigDecimal, minPercent: BigDecimal, maxPercent: BigDecimal
                ): Triple<Int, BigDecimal, BigDecimal>? {
                    return createOrderParams(this@EditPendingOrderActivity, baseNumber, minPercent, maxPercent)
                }
            })
        }
        if (tpSlTrailLossBinding != null) {
            // This mirrors the take-profit listener but is gated on the stop-loss switch. Every
            // presenter call gets true as its last argument, except onAmountSelected, which passes
            // the view's own checked flag.
            tpSlTrailLossBinding!!.mplStopLoss.setNumberListener(object : MiProfitLossView.NumberListener {
                override fun onPriceChanged(price: String) {
                    if (tpSlTrailLossBinding == null) return
                    if (!tpSlTrailLossBinding!!.switchStopLoss.isChecked) return
                    val priceVal = if (price.contains("-")) "0" else price
                    presenterHelper.getPresenter().calStopLossAmountByPrice(BigDecimal(priceVal), 0, true)
                }

                override fun onPriceSelected(price: String) {
                    if (tpSlTrailLossBinding == null) return
                    if (!tpSlTrailLossBinding!!.switchStopLoss.isChecked) return
                    val priceVal = if (price.contains("-")) "0" else price
                    presenterHelper.getPresenter().calStopLossPercentAmountByPrice(BigDecimal(priceVal), 2, true)
                }

                override fun onPercentChanged(percent: String) {
                    if (tpSlTrailLossBinding == null) return
                    if (!tpSlTrailLossBinding!!.switchStopLoss.isChecked) return
                    var percentVal = percent
                    if (percentVal.contains("-")) {
                        val replace = percentVal.replace("-", "")
                        percentVal = if (replace.length > 0) "-" + replace else "0"
                    }
                    presenterHelper.getPresenter().calStopLossPriceAmountByPercent(BigDecimal(percentVal), 2, true)
                }

                override fun onAmountChanged(amount: String) {
                    if (tpSlTrailLossBinding == null) return
                    if (!tpSlTrailLossBinding!!.switchStopLoss.isChecked) return
                    var amountVal = amount
                    if (amountVal.contains("-")) {
                        val replace = amountVal.replace("-", "")
                        amountVal = if (replace.length > 0) "-$replace" else "0"
                    }
                    presenterHelper.getPresenter().calStopLossPriceByAmount(BigDecimal(amountVal), 1, true)
                }

                override fun onAmountSelected(amount: String, isChecked: Boolean) {
                    if (tpSlTrailLossBinding == null) return
                    if (!tpSlTrailLossBinding!!.switchStopLoss.isChecked) return
                    val amountVal = if (amount.contains("-")) "0" else amount
                    presenterHelper.getPresenter().calStopLossAmountByPrice(BigDecimal(amountVal), 1, isChecked)
                }

                override fun onTypeChanged(type: Int) {
                    presenterHelper.getPresenter()?.setSlPlTypeSelect(type)
                }

                override fun onRangeRequested(
                    baseNumber: BigDecimal, minPercent: BigDecimal, maxPercent: BigDecimal
                ): Triple<Int, BigDecimal, BigDecimal>? {
                    return createOrderParams(this@EditPendingOrderActivity, baseNumber, minPercent, maxPercent)
                }
            })
        }
        if (tpSlTrailLossBinding != null) {
            // A null value returns before the presenter is called. A non-null value is parsed into
            // a BigDecimal and passed as the trailing stop distance.
            tpSlTrailLossBinding!!.mtsTrailingStopPips.setOnChangeListener(object : MiTrailingStopInputView.OnTrailingChangeListener {
                override fun onChanged(value: String?) {
                    if (tpSlTrailLossBinding == null) return
                    if (!tpSlTrailLossBinding!!.switchTrailingStopLoss.isChecked) return
                    presenterHelper.getPresenter().setTrailingStopLoss(BigDecimal(value ?: return))
                }
            })
        }
        if (binding != null) {
            // The commit button runs the full validation and submit path. onBackPressed's save
            // button calls the same method.
            binding!!.commitText.setOnClickListener { view: View? ->
                submitOrderUpdate()
            }
        }
    }

    /**
     * Subscribes to the symbol's updates on each resume, but only when the socket reports it is
     * connected at that moment.
     */
    override fun loadResume() {
        super.loadResume()
        symbol?.let {
            val ws = WebSocketManager.getInstance()
            if (ws.isConnected) {
                TaskExecutor.instance.subscribe(it)
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(EditPendingOrderActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun showInstrumentInfo(info: InstrumentInfo?) {
    }

    /**
     * Passes the allowed low and high prices to the price input, which enforces them while the
     * user types.
     */
    override fun setOrderPriceLimits(low: PriceLimitInfo, high: PriceLimitInfo) {
        binding?.pendingPriceView?.setPriceLimits(low, high)
    }

    override fun showOrderPrice(price: BigDecimal) {
        // formatWithDefaults is called with false in both this method and showCurrentPrice, so
        // both values are formatted the same way.
        binding?.orderPriceText?.text = NumberFormatter.formatWithDefaults(price, false)
    }

    override fun showSellPrice(price: BigDecimal?) {
    }

    override fun showQuotation(info: QuotationInfo?) {
    }

    override fun showCurrentPrice(price: BigDecimal?) {
        binding?.currentPriceText?.text = NumberFormatter.formatWithDefaults(price, false)
    }

    /**
     * Trailing stop updates are dropped while the switch is off. The first value shown after the
     * switch is on becomes trailingStopInput, the baseline for hasChanges.
     */
    override fun showTrailingStopLossPips(stopPrice: BigDecimal) {
        if (tpSlTrailLossBinding == null) return
        if (!tpSlTrailLossBinding!!.switchTrailingStopLoss.isChecked) return
        if (!trailingStopInitialized) {
            trailingStopInitialized = true
            trailingStopInput = stopPrice
        }
        tpSlTrailLossBinding!!.mtsTrailingStopPips.setDefNumber(stopPrice)
    }

    /**
     * The presenter supplies the scale, max and min bounds, reference price, difference and
     * currency. The take-profit view uses them to check input, and submitOrderUpdate later reads
     * its outOfRange flag.
     */
    override fun setTakeProfitPriceRange(scale: Int, max: BigDecimal, min: BigDecimal, price: BigDecimal?, difference: BigDecimal?, currency: String?) {
        tpSlTrailLossBinding?.mplTakeProfit?.configure(scale, max, min, price, difference, currency)
    }

    override fun setStopLossPriceRange(scale: Int, max: BigDecimal, min: BigDecimal, price: BigDecimal?, difference: BigDecimal?, currency: String?) {
        tpSlTrailLossBinding?.mplStopLoss?.configure(scale, max, min, price, difference, currency)
    }

    /**
     * Step limits and distance limits go to the trailing stop input. emptyInput is checked on
     * submit.
     */
    override fun setTrailingStopLossRange(minStep: BigDecimal, maxStep: BigDecimal, minDistance: BigDecimal, maxDistance: BigDecimal) {
        tpSlTrailLossBinding?.mtsTrailingStopPips?.setLimits(minStep, maxStep, minDistance, maxDistance)
    }

    override fun showTrailingStopLossValue(currency: String?, value: BigDecimal) {
        tpSlTrailLossBinding?.mtsTrailingStopPips?.updateProfitHint(currency, value)
    }

    override fun showTakeProfitAmountInPriceMode(amount: BigDecimal) {
        tpSlTrailLossBinding?.mplTakeProfit?.setAmountInPriceMode(amount)
    }

    override fun showTakeProfitAmountInAmountMode(amount: BigDecimal) {
        tpSlTrailLossBinding?.mplTakeProfit?.setAmountInAmountMode(amount)
    }

    /**
     * Null results are ignored, so the price already shown stays until a real value arrives.
     */
    override fun onTakeProfitPriceCalculated(price: BigDecimal?) {
        price?.let { tpSlTrailLossBinding?.mplTakeProfit?.setPriceInAmountMode(it) }
    }

    override fun onTakeProfitPercentCalculated(price: BigDecimal, amount: BigDecimal, percent: BigDecimal) {
        tpSlTrailLossBinding?.mplTakeProfit?.setPercentValue(price, amount, percent)
    }

    /**
     * Updates the hint only when a percent was computed.
     */
    override fun onTakeProfitPriceByPercentCalculated(price: BigDecimal, amount: BigDecimal, percent: BigDecimal?) {
        percent?.let { tpSlTrailLossBinding?.mplTakeProfit?.updatePriceHint(price, amount, it) }
    }

    /**
     * The isPercentage flag the presenter passes to the stop-loss callbacks is not forwarded to
     * the view.
     */
    override fun showStopLossAmountInPriceMode(amount: BigDecimal, isPercentage: Boolean) {
        tpSlTrailLossBinding?.mplStopLoss?.setAmountInPriceMode(amount)
    }

    override fun showStopLossAmountInAmountMode(amount: BigDecimal, isPercentage: Boolean) {
        tpSlTrailLossBinding?.mplStopLoss?.setAmountInAmountMode(amount)
    }

    override fun onStopLossPriceCalculated(price: BigDecimal?, amount: BigDecimal?, isPercentage: Boolean) {
        price?.let { tpSlTrailLossBinding?.mplStopLoss?.setPriceInAmountMode(it) }
    }

    override fun onStopLossPercentCalculated(price: BigDecimal, amount: BigDecimal, percent: BigDecimal, isPercentage: Boolean) {
        tpSlTrailLossBinding?.mplStopLoss?.setPercentValue(price, amount, percent)
    }

    override fun onStopLossPriceByPercentCalculated(price: BigDecimal, amount: BigDecimal, percent: BigDecimal?, isPercentage: Boolean) {
        percent?.let { tpSlTrailLossBinding?.mplStopLoss?.updatePriceHint(price, amount, it) }
    }

    override fun showLeverage(leverage: Int) {
    }

    /**
     * Take-profit values are shown only while the switch is on. The first one is captured as the
     * take-profit baseline for hasChanges.
     */
    override fun showTakeProfitValue(profitAmount: BigDecimal, leverage: Int) {
        if (tpSlTrailLossBinding == null) return
        if (!tpSlTrailLossBinding!!.switchTakeProfit.isChecked) return
        if (!takeProfitInitialized) {
            takeProfitInitialized = true
            takeProfitInput = profitAmount
        }
        tpSlTrailLossBinding!!.mplTakeProfit.setValueByType(profitAmount, leverage)
    }

    /**
     * The stop-loss equivalent of showTakeProfitValue. It captures the first value as the
     * baseline, and stopLossType chooses how the view shows it.
     */
    override fun showStopLossValue(lossValue: BigDecimal, stopLossType: Int) {
        if (tpSlTrailLossBinding == null) return
        if (!tpSlTrailLossBinding!!.switchStopLoss.isChecked) return
        if (!stopLossInitialized) {
            stopLossInitialized = true
            stopLossInput = lossValue
        }
        tpSlTrailLossBinding!!.mplStopLoss.setValueByType(lossValue, stopLossType)
    }

    /**
     * Does nothing without a selected time. Otherwise it asks PendingExpireTimePickerState for any
     * limit violation of that time and passes it to the expiry view, which sets the hasError flag
     * that submitOrderUpdate reads.
     */
    fun showPendingExpireError() {
        val time = expireTime ?: return
        val pendingTimeState = PendingExpireTimePickerState(selectedTime = time)
        binding?.pendingExpireView?.setPendingExpireError(PendingExpireTimePickerState.getExpireLimitViolation(pendingTimeState))
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Checking only ACTION_DOWN runs the check once per gesture.
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Applies only when the focused view's parent is a ViewGroup tagged
            // "auto_hide_keyboard". Other fields keep the keyboard open.
            val focusGroup = currentFocus?.parent as? ViewGroup
            if (focusGroup != null) {
                val tag = focusGroup.tag
                // Touching outside a tagged input group hides the keyboard
                if ((tag != null) && TextUtils.equals(tag.toString(), "auto_hide_keyboard")) {
                    // The group's window position plus its size gives its bounds. At (100, 200)
                    // with size 300 by 50, a touch at y = 260 lies outside the 200–250 band, so
                    // the keyboard hides and focus clears.
                    val location = IntArray(2)
                    focusGroup.getLocationInWindow(location)
                    val left = location[0]
                    val top = location[1]
                    val height = focusGroup.height + top
                    val width = focusGroup.width + left
                    if (!(event.x > left && event.x < width) || !(event.y > top && event.y < height)) {
                        KeyboardUtils.hideSoftInput(focusGroup)
                        focusGroup.clearFocus()
                    }
                }
            }
        }
        // The touch is always passed on, so hiding the keyboard never blocks the tap itself.
        return super.dispatchTouchEvent(event)
    }

    override fun onUpdateFinished() {
        // Posts a local notification confirming the edit, then closes the screen.
        LocalPushUtils.pushOrderEdit(this, getString(R.string.msg_order_edit_success))
        finish()
    }

    /**
     * Re-enables commit, which submitOrderUpdate disabled, and marks the order updated so
     * pushOrder's modify branch no longer finishes the screen.
     */
    override fun onUpdateOrderSuccess(order: OrderUpdateResult?) {
        binding?.commitText?.isEnabled = true
        val takeProfitValue = order?.orderPrice?.toInt() ?: -1
        val stopLossValue = order?.takeProfitPrice?.toInt() ?: -1
        val trailingStopValue = order?.stopLossPrice?.toInt() ?: -1
        val orderTypeValue = order?.trailingStopLossPips?.toInt() ?: -1
        val quantityValue = order?.expireTime?.toInt() ?: -1
        orderUpdated = true
    }

    /**
     * Also re-enables commit and sets orderUpdated. The insufficient-funds dialog's callback
     * finishes the screen.
     */
    override fun onUpdateOrderFailed() {
        orderUpdated = true
        binding?.commitText?.isEnabled = true
        MarginWarningDialogs.showInsufficientFundsDialog(
            this, ServiceLocator2.getInstance().userProvider
        ) { finish() }
    }

    /**
     * An exact "NPE Error" message is replaced by the no-data text and closes the screen. Any
     * other message is shown as is, and editing continues.
     */
    override fun showError(message: String) {
        binding?.commitText?.isEnabled = true
        if (message == "NPE Error") {
            ToastUtils.show(getString(R.string.trade_msg_no_data))
            finish()
        } else {
            ToastUtils.show(message)
        }
    }

    /**
     * Shows the cached balance as currency plus a value cut to two decimals, so 1234.567 shows as
     * "USD 1234.56". With no cached balance, the label is set to an empty string.
     */
    private fun updateBalanceText() {
        val guaranteedMoney = TradeDataManager.shareManager().balanceInfo
        val balanceText = if (guaranteedMoney != null) {
            val currency = guaranteedMoney.currencyCode
            val formattedBalance = NumberFormatter.formatTwoDecimals(guaranteedMoney.availableBalanceValue.setScale(2, RoundingMode.DOWN))
            "$currency $formattedBalance"
        } else ""
        binding?.availBalanceText?.text = balanceText
    }

    /**
     * The first call fills every input from the order. Later calls come from the poll or another
     * getOrderDetails; they replace orderDetails and redraw the header, leaving the inputs and
     * baselines unchanged.
     */
    override fun showOrderDetails(order: OrderDetailsInfo) {
        // A reload (the poll below) refreshes the order and its head; the fields keep what the
        // user typed.
        if (orderDetails != null) {
            orderDetails = order
            binding?.headerView?.bindOrder(order.orderInfo)
            return
        }
        orderDetails = order
        // The BUY flag tells both TP/SL views which side of the price is valid for a buy or a
        // sell.
        val isBuy = order.orderInfo?.type === OrderDirection.BUY
        tpSlTrailLossBinding?.mplTakeProfit?.setBuyOrder(isBuy)
        tpSlTrailLossBinding?.mplStopLoss?.setBuyOrder(isBuy)
        // The originals are captured before the switches are set, so hasChanges has values to
        // compare against whatever the switch listeners do next.
        hasTakeProfit = orderDetails?.orderInfo?.takeProfitPrice != null
        hasStopLoss = orderDetails?.orderInfo?.stopLossPrice != null
        hasTrailingStop = orderDetails?.orderInfo?.trailingStopLossPips != null
        expireTime = orderDetails?.orderInfo?.expireTime
        hasExpireTime = expireTime != null
        tpSlTrailLossBinding?.switchTakeProfit?.setChecked(hasTakeProfit)
        tpSlTrailLossBinding?.switchStopLoss?.setChecked(hasStopLoss)
        tpSlTrailLossBinding?.switchTrailingStopLoss?.setChecked(hasTrailingStop)
        binding?.pendingExpireSwitch?.setChecked(hasExpireTime)
        binding?.apply {
            val leverageText: MonospacedTextView = currentLeverText
            val orderHeaderView: OrderHeadView = headerView
            orderHeaderView.bindOrder(order.orderInfo)
            // The order price is shown with the current buy price's scale. An order price of 1.2
            // with a 5-digit quote shows as 1.20000, and the same scaled value seeds the price
            // input.
            val price = NumberFormatter.formatRounded(
                order.orderInfo.orderPrice, order.orderInfo.currentBuyPrice.scale(), RoundingMode.HALF_UP, false
            )
            orderPriceText.text = price
            val defaultPrice = orderDetails!!.orderInfo.orderPrice.setScale(orderDetails!!.orderInfo.currentBuyPrice.scale(), RoundingMode.HALF_UP)
            pendingPriceView.setCurrentPrice(defaultPrice)
            pendingPriceView.priceType = orderDetails!!.orderInfo.orderPriceType
            val instrumentInfo = orderDetails?.instrumentInfo
            val quantity = orderDetails?.orderInfo?.quantity
            // Lot limits fall back to a step of 0.01, scale 2, max 1000 and min 0.01. Trailing
            // zeros are stripped, so a step of 0.010 becomes 0.01.
            lotView.stepSize = (instrumentInfo?.stepLot ?: BigDecimal("0.01")).stripTrailingZeros()
            lotView.scale = instrumentInfo?.lotScale ?: 2
            lotView.maxQuantity = (instrumentInfo?.maxTradingQuantity ?: BigDecimal("1000")).stripTrailingZeros()
            lotView.minQuantity = (instrumentInfo?.minTradingQuantity ?: BigDecimal("0.01")).stripTrailingZeros()
            // BigDecimal(1, scale) is one unit in the last place, so scale 2 gives 0.01.
            // doubleMaxQuantity is twice the max, 2000 for the default.
            lotView.precisionUnit = BigDecimal(BigInteger.ONE, lotView.scale)
            lotView.doubleMaxQuantity = lotView.maxQuantity.multiply(BigDecimal.valueOf(2L))
            // Without an order quantity, fall back to the last traded quantity if it is within range
            val defaultQuantity = quantity
                ?: TradeDataManager.getLastQuantity(instrumentInfo?.symbol ?: "")?.takeIf { it >= lotView.minQuantity && it <= lotView.maxQuantity }
                ?: instrumentInfo?.defaultTradingQuantity
                ?: BigDecimal("0.01")
            // Guards against attaching the key listener and input filters to the lot view twice.
            if (!lotView.initialized) {
                lotView.initialized = true
                lotView.setupKeyListener()
                lotView.setupInputFilters()
            }
            // The quantity is rounded to the lot scale before display, so 0.125 with scale 2 shows
            // as "0.13".
            lotView.setInputText(defaultQuantity.setScale(lotView.scale, RoundingMode.HALF_UP).toPlainString(), false)
            lotView.updateRangeLabel(lotView.emptyInput)
            val leverage = orderDetails?.orderInfo?.leverage
            // The leverage row stays hidden when the order has no leverage, and the presenter then
            // gets 1.
            if (leverage != null) {
                leverLabelText.visibility = View.VISIBLE
                leverDivider.visibility = View.VISIBLE
                leverageText.visibility = View.VISIBLE
                leverageText.text = "${leverage}X"
            }
            presenterHelper.getPresenter().setCurrentLeverage(orderDetails?.orderInfo?.leverage?.toInt() ?: 1)
        }
        // interval(0, 10s) fires at once and then every 10 seconds, on the main thread. Each tick
        // reloads details only once the instrument symbol is known, and the reply takes the reload
        // branch above.
        if (timerDisposable == null) timerDisposable = io.reactivex.Observable.interval(0L, 10L, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { tick: Long? ->
                if (orderDetails?.instrumentInfo?.symbol != null) {
                    presenterHelper.getPresenter().getOrderDetails()
                }
            }
    }

    fun showExpireTimePicker() {
        val companion: TradeDataManager.Companion = TradeDataManager.Companion
        // The status lookup and status code both use the current symbol. The picker gets the
        // weekly trading session and the negated result of f0_2.isOpenStatus for that code.
        val statusInfo = companion.shareManager().getStatus(symbol)
        val statusCode = companion.shareManager().getStatusCode(symbol)
        // With no expiry chosen, 0 is passed as the initial time.
        val dialog = OrderTimePickerDialog.getInstance(expireTime ?: 0L, statusInfo?.weekTradingSession, !f0_2.isOpenStatus(statusCode)).apply {
            // On dismiss, the view scrolls to the placeholder only when the trailing stop switch
            // is on.
            onDismissCallback = {
                if (tpSlTrailLossBinding?.switchTrailingStopLoss?.isChecked == true) {
                    this@EditPendingOrderActivity.binding!!.scrollView.smoothScrollTo(0, this@EditPendingOrderActivity.binding!!.placeHolderImage.bottom)
                }
            }
            // A selection sets expireTime and redraws the time text. The time zone argument is not
            // used.
            onSelectionCallback = { selectedTime: Long, timeZone: CloseTimeType ->
                expireTime = selectedTime
                this@EditPendingOrderActivity.binding?.pendingExpireView?.showTimeText(selectedTime, false)
            }
        }
        // Shows the picker through UiUtils.showDialogForced under a fixed tag.
        UiUtils.showDialogForced(dialog, this.supportFragmentManager, "OrderTimePickerDialog")
    }

    // Returns true when any field differs from the order as it was loaded
    private fun hasChanges(order: OrderDetailsInfo): Boolean {
        // Each of the is* values below is true when that field still matches the order as loaded:
        // quantity equal, price equal, and so on. The method returns true as soon as any one of
        // them is false.
        val quantity = order.orderInfo.quantity
        val price = order.orderInfo.orderPrice
        val isQuantityChanged = pendingLotQuantity?.compareTo(quantity) == 0
        val isPriceChanged = orderPriceText != null && BigDecimal(orderPriceText!!).compareTo(price) == 0
        var isTakeProfitEnabled: Boolean
        // True when the switch still matches the original state. If take-profit was off and is
        // still off, both are false, so this is true.
        isTakeProfitEnabled = if (tpSlTrailLossBinding != null && tpSlTrailLossBinding!!.switchTakeProfit.isChecked == hasTakeProfit) {
            true
        } else {
            false
        }
        var isStopLossEnabled: Boolean
        isStopLossEnabled = if (tpSlTrailLossBinding != null && tpSlTrailLossBinding!!.switchStopLoss.isChecked == hasStopLoss) {
            true
        } else {
            false
        }
        var isTrailingStopEnabled: Boolean
        isTrailingStopEnabled = if (tpSlTrailLossBinding != null && tpSlTrailLossBinding!!.switchTrailingStopLoss.isChecked == hasTrailingStop) {
            true
        } else {
            false
        }
        var isExpireTimeEnabled: Boolean
        isExpireTimeEnabled = if (binding != null && binding!!.pendingExpireSwitch.isChecked == hasExpireTime) {
            true
        } else {
            false
        }
        // The views' inputTemp text is compared with the baselines captured by the show*Value
        // methods. Equal here means both are null, or both parse to the same number.
        var takeProfitInputText: String? = null
        if (tpSlTrailLossBinding != null) {
            takeProfitInputText = tpSlTrailLossBinding!!.mplTakeProfit.inputTemp
        }
        var stopLossInputText: String? = null
        if (tpSlTrailLossBinding != null) {
            stopLossInputText = tpSlTrailLossBinding!!.mplStopLoss.inputTemp
        }
        var trailingStopInputText: String? = null
        if (tpSlTrailLossBinding != null) {
            trailingStopInputText = tpSlTrailLossBinding!!.mtsTrailingStopPips.inputTemp
        }
        var initialExpireTime: Long? = null
        if (orderDetails != null && orderDetails!!.orderInfo != null) {
            initialExpireTime = orderDetails!!.orderInfo.expireTime
        }
        val currentExpireTime = this.expireTime
        var isTakeProfitInputChanged =
            (takeProfitInput == null && takeProfitInputText == null) || (takeProfitInput != null && takeProfitInputText != null && BigDecimal(takeProfitInputText)
                .compareTo(takeProfitInput!!) == 0)
        var isStopLossInputChanged =
            (stopLossInput == null && stopLossInputText == null) || (stopLossInput != null && stopLossInputText != null && BigDecimal(stopLossInputText)
                .compareTo(stopLossInput!!) == 0)
        var isTrailingStopInputChanged =
            (trailingStopInput == null && trailingStopInputText == null) || (trailingStopInput != null && trailingStopInputText != null && BigDecimal(
                trailingStopInputText
            )
                .compareTo(trailingStopInput!!) == 0)
        // Both expiry times are wrapped in BigDecimal and compared, so equal here means both are
        // null or both hold the same number.
        var isExpireTimeChanged =
            (currentExpireTime == null && initialExpireTime == null) || (currentExpireTime != null && initialExpireTime != null && BigDecimal(
                initialExpireTime
            )
                .compareTo(BigDecimal(currentExpireTime)) == 0)
        // A switch that still matches the original and was originally off counts as unchanged
        // whatever its text. A switch that no longer matches always counts as changed. Example:
        // take-profit was on and is now off, so the flag is false and the method returns true.
        if (isTakeProfitEnabled) {
            if (!hasTakeProfit) isTakeProfitInputChanged = true
        } else {
            isTakeProfitInputChanged = false
        }
        if (isStopLossEnabled) {
            if (!hasStopLoss) isStopLossInputChanged = true
        } else {
            isStopLossInputChanged = false
        }
        if (isTrailingStopEnabled) {
            if (!hasTrailingStop) isTrailingStopInputChanged = true
        } else {
            isTrailingStopInputChanged = false
        }
        if (isExpireTimeEnabled) {
            if (!hasExpireTime) isExpireTimeChanged = true
        } else {
            isExpireTimeChanged = false
        }
        // Example: only the quantity went from 0.10 to 0.20, so the quantity flag is false, the
        // conjunction is false, and the method returns true, which makes onBackPressed ask before
        // leaving.
        return !(isQuantityChanged && isPriceChanged && isTakeProfitInputChanged && isStopLossInputChanged && isTrailingStopInputChanged && isExpireTimeChanged)
    }

    fun submitOrderUpdate() {
        // If the lot field was left empty while the stored quantity differs from the order's, the
        // field is refilled with the original quantity before validation.
        val initialQuantity = if (orderDetails?.orderInfo == null) null else orderDetails!!.orderInfo.quantity
        if (initialQuantity != null && (pendingLotQuantity == null || pendingLotQuantity!!.compareTo(initialQuantity) != 0) &&
            binding?.lotView != null && binding!!.lotView.emptyInput) {
            binding!!.lotView.setDefNumber(initialQuantity.stripTrailingZeros().toPlainString())
        }
        // When the price input's checked flag is set and its text differs from the loaded price,
        // or there is no price text, the method returns here and nothing is sent.
        val initialPrice = if (orderDetails?.orderInfo == null) null else orderDetails!!.orderInfo.orderPrice
        if (initialPrice != null && (orderPriceText == null || BigDecimal(orderPriceText!!).compareTo(initialPrice) != 0) && this.isPriceInputChecked) {
            BigDecimal(orderPriceText!!).compareTo(BigDecimal(0))
            return
        }
        // For each enabled TP/SL section, restoreInputTemp runs before outOfRange is read. An
        // out-of-range value scrolls to the settings and stops the submit before any request.
        if (tpSlTrailLossBinding != null) {
            val stopLossView = tpSlTrailLossBinding!!.mplStopLoss
            val takeProfitView = tpSlTrailLossBinding!!.mplTakeProfit
            if (tpSlTrailLossBinding!!.switchTakeProfit.isChecked) {
                takeProfitView.restoreInputTemp()
                if (takeProfitView.outOfRange) {
                    binding?.let { it.scrollView.smoothScrollTo(0, it.settingContainer.bottom) }
                    return
                }
            }
            if (tpSlTrailLossBinding!!.switchStopLoss.isChecked) {
                stopLossView.restoreInputTemp()
                if (stopLossView.outOfRange) {
                    binding?.let { it.scrollView.smoothScrollTo(0, it.settingContainer.bottom) }
                    return
                }
            }
            // An enabled trailing stop with empty input stops the submit the same way.
            if (tpSlTrailLossBinding!!.switchTrailingStopLoss.isChecked && tpSlTrailLossBinding!!.mtsTrailingStopPips.emptyInput) {
                binding?.let { it.scrollView.smoothScrollTo(0, it.settingContainer.bottom) }
                return
            }
        }
        // The expiry error is recomputed from the current expireTime just before submit, so a time
        // that has become too close or too late is caught here.
        if (binding != null && binding!!.pendingExpireSwitch.isChecked) {
            showPendingExpireError()
            if (binding!!.pendingExpireView.hasError) {
                binding?.let { it.scrollView.smoothScrollTo(0, it.settingContainer.bottom) }
                return
            }
        }
        // The request is sent only when the price input has reported at least once and the order
        // has a non-empty id. Otherwise the method ends with nothing sent and commit still
        // enabled.
        val orderId = if (orderDetails?.orderInfo == null) null else orderDetails!!.orderInfo.orderId
        if (priceInputMode != null && orderId != null && orderId.length != 0) {
            if (binding != null) {
                // Commit stays disabled until onUpdateOrderSuccess, onUpdateOrderFailed or
                // showError turns it back on, so repeated taps send no duplicate requests.
                binding!!.commitText.isEnabled = false
            }
            // Only changed fields are sent; a removed setting is sent as "0"
            val params: MutableMap<String?, String?> = HashMap<String?, String?>()
            params["orderId"] = orderId
            if (pendingLotQuantity != null && (initialQuantity == null || pendingLotQuantity!!.compareTo(initialQuantity) != 0)) {
                // stripTrailingZeros plus toPlainString gives plain text, so 1.50 is sent as "1.5"
                // and 10.00 as "10", not "1E+1".
                params["quantity"] = pendingLotQuantity!!.stripTrailingZeros().toPlainString()
            }
            // The price is sent as the raw text, and only when it differs numerically from the
            // loaded price.
            if (orderPriceText != null && (initialPrice == null || BigDecimal(orderPriceText!!).compareTo(initialPrice) != 0)) {
                params["orderPrice"] = orderPriceText
            }
            val initialTakeProfitPrice = if (orderDetails?.orderInfo == null) null else orderDetails!!.orderInfo.takeProfitPrice
            // With the switch on, the view's priceTemp is sent only if it is set and differs from
            // the original. With the switch off, an existing take-profit is cleared by sending
            // "0".
            if (tpSlTrailLossBinding != null && tpSlTrailLossBinding!!.switchTakeProfit.isChecked) {
                val targetPrice = tpSlTrailLossBinding!!.mplTakeProfit.priceTemp
                if (targetPrice != null && (initialTakeProfitPrice == null || BigDecimal(targetPrice)
                        .compareTo(initialTakeProfitPrice) != 0)) {
                    params["takeProfitPrice"] = targetPrice
                }
            } else if (initialTakeProfitPrice != null) {
                params["takeProfitPrice"] = "0"
            }
            val initialStopLossPrice = if (orderDetails == null || orderDetails!!.orderInfo == null) null else orderDetails!!.orderInfo.stopLossPrice
            // Stop-loss follows the same rule: a changed price is sent, and an existing value is
            // cleared with "0" when the switch is off.
            if (tpSlTrailLossBinding != null && tpSlTrailLossBinding!!.switchStopLoss.isChecked) {
                val stopLossPrice = tpSlTrailLossBinding!!.mplStopLoss.priceTemp
                if (stopLossPrice != null && (initialStopLossPrice == null || BigDecimal(stopLossPrice)
                        .compareTo(initialStopLossPrice) != 0)) {
                    params["stopLossPrice"] = stopLossPrice
                }
            } else if (initialStopLossPrice != null) {
                params["stopLossPrice"] = "0"
            }
            val initialTrailingStop = if (orderDetails == null || orderDetails!!.orderInfo == null) null else orderDetails!!.orderInfo.trailingStopLossPips
            // For the trailing stop, the raw inputTemp text is sent when it is set and differs
            // from the original, and "0" clears it when the switch is off.
            if (tpSlTrailLossBinding != null && tpSlTrailLossBinding!!.switchTrailingStopLoss.isChecked) {
                val stopTemp = tpSlTrailLossBinding!!.mtsTrailingStopPips.inputTemp
                if (stopTemp != null && (initialTrailingStop == null || BigDecimal(stopTemp)
                        .compareTo(initialTrailingStop) != 0)) {
                    params["trailingStopLossPips"] = stopTemp
                }
            } else if (initialTrailingStop != null) {
                params["trailingStopLossPips"] = "0"
            }
            val initialExpire = if (orderDetails == null || orderDetails!!.orderInfo == null) null else orderDetails!!.orderInfo.expireTime
            // expireTime and initialExpire are nullable Longs, so != compares their values. A
            // changed time is sent as its decimal string, and turning the switch off sends "0" if
            // the order had an expiry.
            if (binding?.pendingExpireSwitch != null && binding!!.pendingExpireSwitch.isChecked) {
                if (expireTime != null && expireTime != initialExpire) {
                    params["expireTime"] = expireTime.toString()
                }
            } else if (initialExpire != null) {
                params["expireTime"] = "0"
            }
            // The map is typed with nullable entries but cast to Map<String, String> for the
            // presenter.
            presenterHelper.getPresenter().updateOrder(params as Map<String, String>)
        }
    }

    /**
     * A main-thread EventMessage of type 3 closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusMainIndex(msg: EventMessage) {
        if (msg.type == 3) finish()
    }

    /**
     * Handles order pushes on the main thread. Pushes for other orders, and any push before
     * details have loaded, are ignored.
     */
    @Synchronized
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushOrder(orderEvent: OrderEvent) {
        val orderDetails = this.orderDetails
        if (orderDetails == null || orderEvent.orderId != orderDetails.orderInfo.orderId) return
        if (orderEvent.isModify()) {
            // A modify push closes the screen unless this screen's own update has already reported
            // back.
            if (!orderUpdated) finish()
        } else if (orderEvent.isClosed()) {
            // A cancel push shows a dialog that only acknowledges it. Any other close dismisses a
            // showing executed-order dialog first, then offers a link to the closed order's
            // details.
            if (orderEvent.type == OrderEventType.CANCEL) {
                DialogHelper.showCenterDoubleButtonDialog(
                    this@EditPendingOrderActivity, false, false, -1, getString(R.string.title_cancel_order_pending),
                    "", "",
                    getString(R.string.verify_ok_btn), null
                ) {
                }
            } else {
                if (statusDialog != null && statusDialog!!.isShowing) {
                    statusDialog!!.dismiss()
                }
                DialogHelper.showCenterDoubleButtonDialog(
                    this@EditPendingOrderActivity, false, false, -1, getString(R.string.title_closed_order),
                    getString(R.string.close_order_content),
                    getString(R.string.verify_ok_btn),
                    getString(R.string.btn_check_detail),
                    {
                    },
                    {
                        PositionsCloseInfoActivity.startActivity(
                            this@EditPendingOrderActivity, orderEvent.orderId, symbol ?: ""
                        )
                    })
            }
        } else {
            // Other pushes look up the order in the shared cache. Only an EXECUTED status shows a
            // dialog, and it is kept in statusDialog so a later close push can dismiss it.
            val order = TradeDataManager.shareManager().findOrder(orderEvent.orderId)
            if (order != null && order.orderInfo.status === OrderStatus.EXECUTED) {
                statusDialog = DialogHelper.showCenterDoubleButtonDialog(
                    this@EditPendingOrderActivity, false, false, -1, getString(R.string.title_close_order_pending),
                    getString(R.string.execute_order_content),
                    getString(R.string.verify_ok_btn),
                    getString(R.string.btn_check_detail),
                    {
                    },
                    {
                        PositionsInfoActivity.startActivity(
                            this@EditPendingOrderActivity, orderEvent.orderId, symbol ?: ""
                        )
                    })
            }
        }
    }

    /**
     * Registers with EventBus after super.onCreate, and skips registering if already registered,
     * which EventBus does not allow twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Stops the details poll, removes the keyboard listener registered in initView, and
     * unregisters from EventBus, so no ticks or pushes reach the finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timerDisposable != null) {
            timerDisposable!!.dispose()
        }
        timerDisposable = null
        if (backPressDialog != null) {
            KeyboardUtils.unregisterListener(this, backPressDialog!!)
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushBalanceInfo(event: UserBalanceEvent?) {
        // Re-reads the balance from TradeDataManager's shared manager instead of from the event
        // itself.
        updateBalanceText()
    }

    /**
     * Before details load, back just closes the screen. Afterwards, any difference found by
     * hasChanges opens a dialog whose save button runs the full submit path and whose give-up
     * button finishes.
     */
    override fun onBackPressed() {
        if (orderDetails == null) {
            finish()
            return
        }
        if (hasChanges(orderDetails!!)) {
            DialogHelper.showCenterDoubleButtonDialog(
                this, true, false, 0,
                getString(R.string.ask_give_up_edit),
                "",
                getString(R.string.indicator_btn_save),
                getString(R.string.btn_give_up),
                {
                    submitOrderUpdate()
                },
                {
                    finish()
                })
        } else {
            finish()
        }
    }

    companion object {
        /**
         * The extra keys must match the ones initData reads: ORDER_STATE, SYMBOL and ORDER_ID.
         */
        fun startActivity(context: Context, action: EditAction?, orderId: String?, symbol: String?) {
            context.startActivity(
                Intent(context, EditPendingOrderActivity::class.java)
                    .putExtra("ORDER_STATE", action)
                    .putExtra("SYMBOL", symbol)
                    .putExtra("ORDER_ID", orderId)
            )
        }

        /**
         * Collects the order price, the order quantity, the instrument's lotSize (passed as
         * scale), the currency and the user's region, then lets TradeCalculator work out the
         * allowed zone for the TP/SL views. Any missing value is passed on as null.
         */
        fun createOrderParams(
            activity: EditPendingOrderActivity, baseNumber: BigDecimal?, minPercent: BigDecimal?, maxPercent: BigDecimal?
        ): Triple<Int, BigDecimal, BigDecimal>? {
            val profitPrice = activity.orderDetails?.orderInfo?.orderPrice
            val maxQuantity = activity.orderDetails?.orderInfo?.quantity
            val scale = activity.orderDetails?.instrumentInfo?.lotSize
            val currency = activity.orderDetails?.instrumentInfo?.currencyCode
            val region = (ServiceLocator2.getInstance()?.userProvider as IUserProvider?)?.region
            return try {
                TradeCalculator.calcOrderPositionZone(
                    activity.orderDetails?.orderInfo, profitPrice, baseNumber, minPercent, maxPercent,
                    activity.orderDetails?.orderInfo?.type === OrderDirection.BUY,
                    maxQuantity, scale, currency, region
                )
            } catch (e: Exception) {
                // Any exception from the calculator becomes null, so the view gets no range
                // instead of crashing the callback.
                null
            }
        }
    }
}
