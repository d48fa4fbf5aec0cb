package com.zalnotix.module.trade.position.view

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.picker.AutoCloseError
import app.picker.CloseTimeType
import app.picker.AutoCloseTimePickerState
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.core.utils.LocalPushUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActivityUpdatePositionsBinding
import com.zalnotix.module.trade.databinding.DialogAutoCloseAgreementBinding
import com.zalnotix.module.trade.databinding.LayoutTpSlTrailLossBinding
import com.zalnotix.module.trade.dialog.OrderTimePickerDialog
import com.zalnotix.module.trade.market.model.PriceLimitInfo
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.position.presenter.UpdatePositionsPresenter
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderUpdateResult
import com.zalnotix.module.trade.widgets.MiProfitLossView
import com.zalnotix.module.trade.widgets.MiTrailingStopInputView
import com.zalnotix.module.trade.widgets.ZalnotixSwitchLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.dispatch.RunnableTask
import app.lambdas.TaskExecutor
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import app.measurement.f0_2
import locator.ServiceLocator2
import mvp.PresenterBinding
import trade.event.OrderEvent
import order.OrderDirection
import org.greenrobot.eventbus.ThreadMode
import app.order.edit.UpdatePositionPresenter
import app.order.edit.UpdatePositionView
import trade.position.listeners.UpdatePositionsCallback
import trade.position.listeners.UpdatePositionsSwitchReset
import trade.position.listeners.ViewClickDispatcher
import module.trade.calc.TradeCalculator
import app.dialog.ClickDispatcher
import app.dialog.DismissAndInvokeClickListener
import app.dialog.DismissThenInvokeCallback
import app.dialog.MultiActionListener
import app.dialog.TradeDialogs
import kotlin.Triple
import app.util.DialogHelper
import app.util.DialogUtils
import app.util.KeyValueStore
import ui.keyboard.KeyboardUtils
import app.util.KeyboardVisibilityListener
import app.util.NumberFormatter
import app.util.ToastUtils

@PresenterBinding(UpdatePositionsPresenter::class)
class UpdatePositionsActivity : MvpVBActivity<ActivityUpdatePositionsBinding, UpdatePositionView, UpdatePositionPresenter>(), UpdatePositionView {

    /**
     * Bound to the same root as the activity binding in initView, so it is null before that and
     * every access uses a safe call.
     */
    @JvmField
    var tpSlTrailLossBinding: LayoutTpSlTrailLossBinding? = null
    /**
     * Null until the presenter delivers details. While it is null, back closes at once and both
     * push handlers ignore their events.
     */
    @JvmField
    var orderDetails: OrderDetailsInfo? = null
    /**
     * The auto-close time currently chosen. showOrderDetails seeds it from the order, the picker
     * replaces it, and turning the switch off clears it. saveChanges and hasUnsavedChanges compare
     * it with the order's original time.
     */
    @JvmField
    var autoCloseTime: Long? = null

    /**
     * These four flags record whether the order had each setting when its details arrived. They
     * are the baseline hasUnsavedChanges compares each switch against.
     */
    @JvmField
    var hasTakeProfit = false
    @JvmField
    var hasStopLoss = false
    @JvmField
    var hasTrailingStop = false
    @JvmField
    var hasAutoClose = false

    // 初始值记录（编辑之前的原始值）
    @JvmField
    var initialTakeProfitPrice: BigDecimal? = null
    /**
     * Baseline for the stop-loss input: the first price pushed through showStopLossValue while its
     * switch is on. It stays null if that never happens.
     */
    @JvmField
    var initialStopLossPrice: BigDecimal? = null
    /**
     * Baseline for the trailing stop input, captured once in showTrailingStopLossPips while its
     * switch is on.
     */
    @JvmField
    var initialTrailingStopPips: BigDecimal? = null

    /**
     * Set once the presenter reports a successful update. While it is true, a modify push for this
     * order returns early, so onUpdatePositionFinished does the closing.
     */
    @JvmField
    var updatePending = false
    /**
     * Kept so onDestroy can hand the same listener back to KeyboardUtils.
     */
    @JvmField
    var keyboardObserver: KeyboardVisibilityListener? = null

    /**
     * Comes from the SYMBOL extra, or is empty if none was given. It filters quotation pushes and
     * keys the status lookups and the socket subscription.
     */
    @JvmField
    var symbol = ""

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> =
        Triple(R.color.color_W1, R.color.color_W1, false)

    override fun enableKeyboard() = true

    /**
     * The presenter is given the symbol first, then prices, then the order id, and only then is
     * the details request made. If a quote is cached, the presenter has buy and sell prices before
     * the first push arrives. With no cached quote it waits for pushes. The details come back
     * through showOrderDetails.
     */
    override fun initData() {
        symbol = intent.getStringExtra("SYMBOL") ?: ""

        presenterHelper.presenter.bindSymbol(symbol)

        val cachedQuotation = TradeDataManager.shareManager().quotations[symbol]
        if (cachedQuotation != null) {
            presenterHelper.presenter.bindPrice(cachedQuotation.buyPrice, cachedQuotation.sellPrice)
        }

        presenterHelper.presenter.bindOrderId(intent.getStringExtra("ORDER_ID"))
        presenterHelper.presenter.getOrderDetails()
    }

    /**
     * EventBus registration here is paired with unregistration in onDestroy, so both subscriber
     * methods receive events only while the screen exists.
     */
    override fun initView() {
        EventBus.getDefault().register(this)

        tpSlTrailLossBinding = LayoutTpSlTrailLossBinding.bind(binding.root)

        binding?.titleView?.setTitle(getString(R.string.edit_order_title))

        keyboardObserver = KeyboardUtils.registerListener(this, UpdatePositionsCallback(this, 0))
    }

    override fun initListener() {
        // Turning take-profit off clears the widget's priceTemp, so turning it back on starts from
        // an empty price. Turning it on restores the input type the presenter remembers. The
        // divider is hidden while the switch is on, and switchTp is told in either case.
        tpSlTrailLossBinding?.switchTakeProfit?.setListener(object : ZalnotixSwitchLayout.SwitchCheckedListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                tpSlTrailLossBinding?.let { tpsl ->
                    tpsl.mplTakeProfit.let { view ->
                        tpsl.dividerTakeProfit.visibility = if (isChecked) View.GONE else View.VISIBLE
                        when (isChecked) {
                            false -> view.priceTemp = null
                            true -> view.setType(presenterHelper.presenter.getTpPlTypeSelect())
                        }
                    }

                    presenterHelper.presenter.switchTp(isChecked)
                }
            }
        })

        // Same steps as the take-profit switch, applied to the stop-loss widget, divider and
        // presenter state.
        tpSlTrailLossBinding?.switchStopLoss?.setListener(object : ZalnotixSwitchLayout.SwitchCheckedListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                tpSlTrailLossBinding?.let { tpsl ->
                    tpsl.mplStopLoss.let { view ->
                        tpsl.dividerStopLoss.visibility = if (isChecked) View.GONE else View.VISIBLE
                        when (isChecked) {
                            false -> view.priceTemp = null
                            true -> view.setType(presenterHelper.presenter.getSlPlTypeSelect())
                        }
                    }

                    presenterHelper.presenter.switchSl(isChecked)
                }
            }
        })

        // The presenter is told first. After 200 ms the switch is read again, and the page scrolls
        // to the placeholder only if trailing stop is still on then.
        tpSlTrailLossBinding?.switchTrailingStopLoss?.setListener(object : ZalnotixSwitchLayout.SwitchCheckedListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                presenterHelper.presenter.switchStl(isChecked)
                Handler().postDelayed({
                    if (tpSlTrailLossBinding?.switchTrailingStopLoss?.isChecked == true) {
                        binding?.let { it.svScroll.smoothScrollTo(0, it.ivPlaceHolder.bottom) }
                    }
                }, 200L)

                // 首次开启移动止损时弹出说明
                if (isChecked && buttonView != null && buttonView.isPressed && !KeyValueStore.getBooleanFlag("first_open_tsl", false)) {
                    // The flag is stored before the tip is shown, so the tip appears once. The
                    // isPressed check keeps a programmatic setChecked, such as the one in
                    // showOrderDetails, from showing it.
                    KeyValueStore.putBoolean("first_open_tsl", true, false)
                    // The tip is told whether the position is a BUY.
                    TradeDialogs.showTrailingStopTipDialog(this@UpdatePositionsActivity, orderDetails?.orderInfo?.type == OrderDirection.BUY)
                }
            }
        })

        tpSlTrailLossBinding?.switchTrailingStopLoss?.setOnRightInfoClickListener(com.ixrevan.sns.internal.features.presentation.intro.ScreenClickDispatcher(this@UpdatePositionsActivity, 24))

        // A user press that turns the switch on opens the time picker, after an agreement sheet if
        // one is needed. A non-pressed change to on only redisplays an existing time. Turning it
        // off drops the chosen time.
        binding?.switchAutoClose?.setListener(object : ZalnotixSwitchLayout.SwitchCheckedListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    if (buttonView != null && buttonView.isPressed) {
                        // The agreement sheet is shown only when the user is not SMS-verified and
                        // "auto_close_agree" has not been stored. If either is false, the picker
                        // opens directly.
                        if (!(ServiceLocator2.getInstance().userProvider).isSmsVerified() && !KeyValueStore.getBooleanOr("auto_close_agree", false, true)) {
                            // One callback serves both the cancel button and a drag-dismiss, so
                            // both ways of leaving the sheet end the same way.
                            val callback = UpdatePositionsSwitchReset(this@UpdatePositionsActivity, 1)
                            // The agreement flag is stored before the picker opens, so later
                            // presses skip the sheet.
                            val agreeClickListener = {
                                KeyValueStore.putBoolean("auto_close_agree", true, true)
                                showAutoCloseTimePicker()
                            }

                            val agreementBinding = DialogAutoCloseAgreementBinding.inflate(LayoutInflater.from(this@UpdatePositionsActivity), null, false)
                            val agreementDialog = DialogUtils.showBottomDialog(this@UpdatePositionsActivity, agreementBinding.rootView, false)

                            agreementBinding.cancelView.setOnClickListener(DismissAndInvokeClickListener(agreementDialog, callback, 0))
                            agreementBinding.confirmView.setOnClickListener(DismissAndInvokeClickListener(agreementDialog, agreeClickListener, 0))
                            // Dragging the head bar dismisses the dialog and then runs the same
                            // callback as cancel.
                            DialogUtils.attachDismissDrag(agreementBinding.headBarRoot, agreementBinding.rootView) { DismissThenInvokeCallback(agreementDialog, callback).invoke() }

                            // Shown only if the bottom dialog is not already on screen.
                            if (!agreementDialog.isShowing) agreementDialog.show()
                        } else {
                            showAutoCloseTimePicker()
                        }

                        // Posted 200 ms later in both branches, whether or not the agreement sheet
                        // was needed.
                        Handler().postDelayed(RunnableTask(this@UpdatePositionsActivity, 23), 200L)
                    } else {
                        // A programmatic check shows the existing time, if there is one.
                        autoCloseTime?.let { binding?.autoCloseView?.showTimeText(it, true) }
                    }
                } else {
                    // Discarding the time means saveChanges sends "0" when the order originally
                    // had an auto-close time.
                    autoCloseTime = null
                    binding?.autoCloseView?.resetTimeDisplay(true)
                }
            }
        })

        binding?.switchAutoClose?.setOnRightInfoClickListener(ViewClickDispatcher(this@UpdatePositionsActivity, 1))
        binding?.autoCloseView?.setOnTimeClickListener(com.zalnotix.module.user.dialog.ViewClickDispatcher(this@UpdatePositionsActivity, 29))

        // Each callback does nothing while the take-profit switch is off, and each turns the text
        // into a BigDecimal before calling the presenter.
        tpSlTrailLossBinding?.mplTakeProfit?.setNumberListener(object : MiProfitLossView.NumberListener {
            override fun onTypeChanged(type: Int) {
                presenterHelper.presenter.setTpPlTypeSelect(type)
            }

            override fun onPriceChanged(price: String) {
                if (tpSlTrailLossBinding?.switchTakeProfit?.isChecked == true) {
                    // Any price containing "-" becomes "0", so BigDecimal never parses a negative
                    // price or a bare "-". For example, "-" gives "0" and "1.25" stays as it is.
                    val value = if (price.contains("-")) "0" else price
                    presenterHelper.presenter.calTakeProfitAmountByPrice(BigDecimal(value), 0)
                }
            }

            override fun onAmountChanged(amount: String) {
                if (tpSlTrailLossBinding?.switchTakeProfit?.isChecked == true) {
                    // An amount keeps its sign, but every "-" is removed and a single one is put
                    // in front. For example, "5-" gives "-5", "-12" stays "-12", and a lone "-"
                    // gives "0" instead of failing to parse.
                    val value = if (amount.contains("-")) {
                        val absValue = amount.replace("-", "")
                        if (absValue.isNotEmpty()) "-$absValue" else "0"
                    } else amount
                    presenterHelper.presenter.calTakeProfitPriceByAmount(BigDecimal(value), 1)
                }
            }

            override fun onAmountSelected(number: String, scaleMoney: Boolean) {
                if (tpSlTrailLossBinding?.switchTakeProfit?.isChecked == true) {
                    val value = if (number.contains("-")) "0" else number
                    presenterHelper.presenter.calTakeProfitAmountByPrice(BigDecimal(value), 1)
                }
            }

            override fun onPriceSelected(number: String) {
                if (tpSlTrailLossBinding?.switchTakeProfit?.isChecked == true) {
                    val value = if (number.contains("-")) "0" else number
                    presenterHelper.presenter.calTakeProfitPercentAmountByPrice(BigDecimal(value), 2)
                }
            }

            override fun onPercentChanged(percent: String) {
                if (tpSlTrailLossBinding?.switchTakeProfit?.isChecked == true) {
                    // Same sign rule as amounts: "-3" stays "-3" and "-" gives "0".
                    val value = if (percent.contains("-")) {
                        val absValue = percent.replace("-", "")
                        if (absValue.isNotEmpty()) "-$absValue" else "0"
                    } else percent
                    presenterHelper.presenter.calTakeProfitPriceAmountByPercent(BigDecimal(value), 2)
                }
            }

            // Returns whatever calculateProfitLoss produces, which is null if the calculation
            // throws.
            override fun onRangeRequested(openingPrice: BigDecimal, sellPrice: BigDecimal, buyPrice: BigDecimal): Triple<Int, BigDecimal, BigDecimal>? {
                return calculateProfitLoss(this@UpdatePositionsActivity, openingPrice, sellPrice, buyPrice)
            }
        })

        // Mirrors the take-profit listener for stop-loss. Each presenter call gets an extra true
        // argument, and onAmountSelected passes scaleMoney through instead.
        tpSlTrailLossBinding?.mplStopLoss?.setNumberListener(object : MiProfitLossView.NumberListener {
            override fun onTypeChanged(type: Int) {
                presenterHelper.presenter.setSlPlTypeSelect(type)
            }

            override fun onPriceChanged(price: String) {
                if (tpSlTrailLossBinding?.switchStopLoss?.isChecked == true) {
                    val value = if (price.contains("-")) "0" else price
                    presenterHelper.presenter.calStopLossAmountByPrice(BigDecimal(value), 0, true)
                }
            }

            override fun onAmountChanged(amount: String) {
                if (tpSlTrailLossBinding?.switchStopLoss?.isChecked == true) {
                    val value = if (amount.contains("-")) {
                        val absValue = amount.replace("-", "")
                        if (absValue.isNotEmpty()) "-$absValue" else "0"
                    } else amount
                    presenterHelper.presenter.calStopLossPriceByAmount(BigDecimal(value), 1, true)
                }
            }

            override fun onAmountSelected(number: String, scaleMoney: Boolean) {
                if (tpSlTrailLossBinding?.switchStopLoss?.isChecked == true) {
                    val value = if (number.contains("-")) "0" else number
                    presenterHelper.presenter.calStopLossAmountByPrice(BigDecimal(value), 1, scaleMoney)
                }
            }

            override fun onPriceSelected(number: String) {
                if (tpSlTrailLossBinding?.switchStopLoss?.isChecked == true) {
                    val value = if (number.contains("-")) "0" else number
                    presenterHelper.presenter.calStopLossPercentAmountByPrice(BigDecimal(value), 2, true)
                }
            }

            override fun onPercentChanged(percent: String) {
                if (tpSlTrailLossBinding?.switchStopLoss?.isChecked == true) {
                    val value = if (percent.contains("-")) {
                        val absValue = percent.replace("-", "")
                        if (absValue.isNotEmpty()) "-$absValue" else "0"
                    } else percent
                    presenterHelper.presenter.calStopLossPriceAmountByPercent(BigDecimal(value), 2, true)
                }
            }

            override fun onRangeRequested(openingPrice: BigDecimal, sellPrice: BigDecimal, buyPrice: BigDecimal): Triple<Int, BigDecimal, BigDecimal>? {
                return calculateProfitLoss(this@UpdatePositionsActivity, openingPrice, sellPrice, buyPrice)
            }
        })

        tpSlTrailLossBinding?.mtsTrailingStopPips?.setOnChangeListener(object : MiTrailingStopInputView.OnTrailingChangeListener {
            override fun onChanged(value: String?) {
                if (tpSlTrailLossBinding?.switchTrailingStopLoss?.isChecked == true) {
                    // A null value returns from onChanged without calling the presenter.
                    presenterHelper.presenter.setTrailingStopLoss(BigDecimal(value ?: return))
                }
            }
        })

        binding?.tvCommit?.setOnClickListener(ClickDispatcher(this@UpdatePositionsActivity, 18))
    }

    /**
     * Handles no click itself. It only reports the view to the two auto-track helpers.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(UpdatePositionsActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Reads the symbol's trading status, then opens the picker at the current autoCloseTime, or 0
     * if none. It passes the weekly trading session and the negation of f0_2.isOpenStatus for the
     * status code.
     */
    fun showAutoCloseTimePicker() {
        val statusInfo = TradeDataManager.shareManager().getStatus(symbol)
        val statusCode = TradeDataManager.shareManager().getStatusCode(symbol)

        val timePickerDialog = OrderTimePickerDialog.getInstance(
            autoCloseTime ?: 0L, statusInfo?.weekTradingSession,
            !f0_2.isOpenStatus(statusCode), true
        )
        timePickerDialog.onDismissCallback = UpdatePositionsSwitchReset(this@UpdatePositionsActivity, 0)
        // Only the selected time is kept, and the CloseTimeType argument is ignored. The time is
        // stored for saveChanges and shown at once.
        timePickerDialog.onSelectionCallback = { selectedTime: Long, _: CloseTimeType ->
            autoCloseTime = selectedTime
            binding?.autoCloseView?.showTimeText(selectedTime, true)
        }
        // The fixed tag names this dialog in the fragment manager.
        UiUtils.showDialogForced(timePickerDialog, supportFragmentManager, "AutoCloseTimeDialog")
    }

    /**
     * Does nothing until orderDetails exists. It reads currentNpl and infoPrice from the stored
     * details, which pushQuotationInfo updates just before calling it.
     */
    fun refreshNplAndInfoPrice() {
        orderDetails?.let { details ->
            binding?.tvNetPl?.setNumberWithoutCurrencyCode(details.currentNpl)
            binding?.tvCurrentPrice?.text = NumberFormatter.formatWithDefaults(details.infoPrice, false)
        }
    }

    /**
     * Runs on the main thread and ignores quotes for other symbols. It writes the new buy and sell
     * prices into the shared order info, so values derived from them are current when the display
     * refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushQuotationInfo(quotationInfo: QuotationInfo) {
        if (quotationInfo.symbol != symbol) return

        orderDetails?.let { details ->
            details.orderInfo.currentSellPrice = quotationInfo.sellPrice
            details.orderInfo.currentBuyPrice = quotationInfo.buyPrice

            details.currentNpl.toString()

            refreshNplAndInfoPrice()
        }
    }

    override fun showTakeProfitAmountInAmountMode(takeProfitAmount: BigDecimal) {
        tpSlTrailLossBinding?.mplTakeProfit?.setAmountInAmountMode(takeProfitAmount)
    }

    override fun showStopLossAmountInAmountMode(stopLossAmount: BigDecimal, isScale: Boolean) {
        tpSlTrailLossBinding?.mplStopLoss?.setAmountInAmountMode(stopLossAmount)
    }

    override fun showTakeProfitAmountInPriceMode(takeProfitAmount: BigDecimal) {
        tpSlTrailLossBinding?.mplTakeProfit?.setAmountInPriceMode(takeProfitAmount)
    }

    override fun onTakeProfitPriceCalculated(takeProfitPrice: BigDecimal?) {
        // The presenter passes null when the price cannot be worked out; the field is left as it is.
        takeProfitPrice?.let { tpSlTrailLossBinding?.mplTakeProfit?.setPriceInAmountMode(it) }
    }

    override fun showStopLossAmountInPriceMode(stopLossAmount: BigDecimal, isDefault: Boolean) {
        tpSlTrailLossBinding?.mplStopLoss?.setAmountInPriceMode(stopLossAmount)
    }

    /**
     * Only the price reaches the widget. A null price leaves the field unchanged.
     */
    override fun onStopLossPriceCalculated(price: BigDecimal?, tradingSymbolLeft: BigDecimal?, isDefault: Boolean) {
        price?.let { tpSlTrailLossBinding?.mplStopLoss?.setPriceInAmountMode(it) }
    }

    override fun onStopLossPercentCalculated(fastAmount: BigDecimal, percent: BigDecimal, calculatePrice: BigDecimal, isDefault: Boolean) {
        tpSlTrailLossBinding?.mplStopLoss?.setPercentValue(fastAmount, percent, calculatePrice)
    }

    override fun onStopLossPriceByPercentCalculated(price: BigDecimal, amount: BigDecimal, convertedAmount: BigDecimal?, isDefault: Boolean) {
        // The percent is null when it cannot be worked out; the hint is left as it is.
        convertedAmount?.let { tpSlTrailLossBinding?.mplStopLoss?.updatePriceHint(price, amount, it) }
    }

    /**
     * Ignored while trailing stop is off. The first value received while it is on becomes the
     * baseline for hasUnsavedChanges, and every value is shown as the input's default.
     */
    override fun showTrailingStopLossPips(stopLossPips: BigDecimal) {
        tpSlTrailLossBinding?.let { tpsl ->
            if (tpsl.switchTrailingStopLoss.isChecked) {
                if (!trailingStopInitialized) {
                    trailingStopInitialized = true
                    initialTrailingStopPips = stopLossPips
                }
                tpsl.mtsTrailingStopPips.setDefNumber(stopLossPips)
            }
        }
    }

    override fun onTakeProfitPriceByPercentCalculated(price: BigDecimal, amount: BigDecimal, convertedAmount: BigDecimal?) {
        convertedAmount?.let { tpSlTrailLossBinding?.mplTakeProfit?.updatePriceHint(price, amount, it) }
    }

    /**
     * Hands the allowed stop-loss range and reference prices to the widget. saveChanges later
     * reads the widget's outOfRange.
     */
    override fun setStopLossPriceRange(
        type: Int,
        min: BigDecimal,
        max: BigDecimal,
        openingPrice: BigDecimal?,
        currentPrice: BigDecimal?,
        symbol: String?,
    ) {
        tpSlTrailLossBinding?.mplStopLoss?.configure(type, min, max, openingPrice, currentPrice, symbol)
    }

    override fun setTakeProfitPriceRange(
        type: Int,
        min: BigDecimal,
        max: BigDecimal,
        openingPrice: BigDecimal?,
        currentPrice: BigDecimal?,
        symbol: String?,
    ) {
        tpSlTrailLossBinding?.mplTakeProfit?.configure(type, min, max, openingPrice, currentPrice, symbol)
    }

    /**
     * Step and distance limits go to the trailing stop input.
     */
    override fun setTrailingStopLossRange(minStep: BigDecimal, maxStep: BigDecimal, minDistance: BigDecimal, maxDistance: BigDecimal) {
        tpSlTrailLossBinding?.mtsTrailingStopPips?.setLimits(minStep, maxStep, minDistance, maxDistance)
    }

    override fun showTrailingStopLossValue(volatilityText: String?, volatilityColor: BigDecimal) {
        tpSlTrailLossBinding?.mtsTrailingStopPips?.updateProfitHint(volatilityText, volatilityColor)
    }

    /**
     * Ignored while stop-loss is off. The first price becomes the baseline, and type selects how
     * the widget shows the value.
     */
    override fun showStopLossValue(price: BigDecimal, type: Int) {
        tpSlTrailLossBinding?.let { tpsl ->
            if (tpsl.switchStopLoss.isChecked) {
                if (!stopLossInitialized) {
                    stopLossInitialized = true
                    initialStopLossPrice = price
                }
                tpsl.mplStopLoss.setValueByType(price, type)
            }
        }
    }

    /**
     * Same baseline rule as showStopLossValue, applied to take-profit.
     */
    override fun showTakeProfitValue(price: BigDecimal, type: Int) {
        tpSlTrailLossBinding?.let { tpsl ->
            if (tpsl.switchTakeProfit.isChecked) {
                if (!takeProfitInitialized) {
                    takeProfitInitialized = true
                    initialTakeProfitPrice = price
                }
                tpsl.mplTakeProfit.setValueByType(price, type)
            }
        }
    }

    override fun showPriceLimits(
        perTradeHighLimit: PriceLimitInfo?,
        perWeekHighLimit: PriceLimitInfo?,
    ) {
    }

    override fun showCurrentPrice(price: BigDecimal?) {
        binding?.tvCurrentPrice?.text = NumberFormatter.formatWithDefaults(price, false)
    }

    override fun showOrderPrice(price: BigDecimal?) {
    }

    override fun updateQuotation(quotationInfo: QuotationInfo?) {
    }

    override fun showInstrumentInfo(info: InstrumentInfo?) {
    }

    override fun showMargin(key: String?, value: BigDecimal?) {
    }

    override fun onTakeProfitPercentCalculated(price: BigDecimal, percent: BigDecimal, calculatePrice: BigDecimal) {
        tpSlTrailLossBinding?.mplTakeProfit?.setPercentValue(price, percent, calculatePrice)
    }

    /**
     * Stores the order, tells both widgets the trade direction and formats the opening price to
     * the scale of the sell price. For example, a sell price of 1.23450 has scale 5, so an opening
     * price of 1.2345678 shows as "1.23457" with HALF_UP.
     */
    override fun showOrderDetails(details: OrderDetailsInfo) {
        this.orderDetails = details
        val isBuy = details.orderInfo?.type == OrderDirection.BUY
        tpSlTrailLossBinding?.mplTakeProfit?.setBuyOrder(isBuy)
        tpSlTrailLossBinding?.mplStopLoss?.setBuyOrder(isBuy)
        val instrumentInfo = details.instrumentInfo

        binding?.tvOpeningPrice?.text = NumberFormatter.formatRounded(
            details.orderInfo.openingPrice, details.orderInfo.sellPrice.scale(),
            RoundingMode.HALF_UP, false
        )

        binding?.ovHeader?.let { headerView ->
            instrumentInfo.lotScale
            headerView.bindOrder(details.orderInfo)
        }

        // Each flag is true only when the order has a value for that setting. These four flags are
        // the baseline for later change checks.
        hasTakeProfit = orderDetails?.orderInfo?.takeProfitPrice != null
        hasStopLoss = orderDetails?.orderInfo?.stopLossPrice != null
        hasTrailingStop = orderDetails?.orderInfo?.trailingStopLossPips != null
        // The time is assigned before the auto-close switch is set, so the listener's non-pressed
        // branch can show it if it runs.
        autoCloseTime = orderDetails?.orderInfo?.autoCloseTime

        hasAutoClose = autoCloseTime != null
        tpSlTrailLossBinding?.switchTakeProfit?.setChecked(hasTakeProfit)
        tpSlTrailLossBinding?.switchStopLoss?.setChecked(hasStopLoss)
        tpSlTrailLossBinding?.switchTrailingStopLoss?.setChecked(hasTrailingStop)
        binding?.switchAutoClose?.setChecked(hasAutoClose)

        // The profit and price fields are filled once here, before any quotation push arrives.
        refreshNplAndInfoPrice()
    }

    /**
     * These three flags make sure only the first value pushed for each field becomes its baseline.
     * Nothing shown here resets them.
     */
    @JvmField
    var takeProfitInitialized = false
    @JvmField
    var stopLossInitialized = false
    @JvmField
    var trailingStopInitialized = false

    /**
     * A setting counts as changed when its switch differs from the original flag. When the switch
     * is unchanged and was originally on, it counts as changed when the input differs from its
     * baseline. When the switch is unchanged and was off, the value is ignored. For example,
     * take-profit on, still on, baseline 1.2 and input "1.20" compare equal, so nothing changed.
     */
    fun hasUnsavedChanges(): Boolean {
        // If the binding is null, the result falls back to false, which counts as a change.
        val takeProfitUnchanged = tpSlTrailLossBinding?.switchTakeProfit?.let { hasTakeProfit == it.isChecked } ?: false
        val stopLossUnchanged = tpSlTrailLossBinding?.switchStopLoss?.let { hasStopLoss == it.isChecked } ?: false
        val trailingStopUnchanged = tpSlTrailLossBinding?.switchTrailingStopLoss?.let { hasTrailingStop == it.isChecked }
            ?: false
        val autoCloseUnchanged = binding?.switchAutoClose?.let { hasAutoClose == it.isChecked } ?: false

        val takeProfitInput = tpSlTrailLossBinding?.mplTakeProfit?.inputTemp
        val stopLossInput = tpSlTrailLossBinding?.mplStopLoss?.inputTemp
        val trailingStopInput = tpSlTrailLossBinding?.mtsTrailingStopPips?.inputTemp
        val originalAutoCloseTime = orderDetails?.orderInfo?.autoCloseTime
        val currentAutoCloseTime = autoCloseTime

        val initialTakeProfit = initialTakeProfitPrice
        val initialStopLoss = initialStopLossPrice
        val initialTrailingStop = initialTrailingStopPips

        // 检查当前值是否与初始值相同
        var takeProfitValueUnchanged = (initialTakeProfit == null && takeProfitInput == null) ||
            (initialTakeProfit != null && takeProfitInput != null && BigDecimal(takeProfitInput).compareTo(initialTakeProfit) == 0)

        // compareTo ignores scale, so "1.50" matches a baseline of 1.5. Both sides null also
        // counts as unchanged.
        var stopLossValueUnchanged = (initialStopLoss == null && stopLossInput == null) ||
            (initialStopLoss != null && stopLossInput != null && BigDecimal(stopLossInput).compareTo(initialStopLoss) == 0)

        var trailingStopValueUnchanged = (initialTrailingStop == null && trailingStopInput == null) ||
            (initialTrailingStop != null && trailingStopInput != null && BigDecimal(trailingStopInput).compareTo(initialTrailingStop) == 0)

        // Auto-close is compared with the order's own original time rather than a captured
        // baseline, going through BigDecimal to compare by value.
        var autoCloseValueUnchanged = (currentAutoCloseTime == null && originalAutoCloseTime == null) ||
            (currentAutoCloseTime != null && originalAutoCloseTime != null &&
                BigDecimal(originalAutoCloseTime).compareTo(BigDecimal(currentAutoCloseTime)) == 0)

        // 开关状态变化即视为有更改；开关原本关闭且未变化时不比较数值
        if (takeProfitUnchanged) {
            // Switch unchanged and originally off: any value in the field is ignored.
            if (!hasTakeProfit) takeProfitValueUnchanged = true
        } else {
            // A flipped switch counts as a change whatever the value.
            takeProfitValueUnchanged = false
        }
        if (stopLossUnchanged) {
            if (!hasStopLoss) stopLossValueUnchanged = true
        } else {
            stopLossValueUnchanged = false
        }
        if (trailingStopUnchanged) {
            if (!hasTrailingStop) trailingStopValueUnchanged = true
        } else {
            trailingStopValueUnchanged = false
        }
        if (autoCloseUnchanged) {
            if (!hasAutoClose) autoCloseValueUnchanged = true
        } else {
            autoCloseValueUnchanged = false
        }

        // 当开关状态、初始值和当前值都相同时，认为用户没有更改
        val noChanges = takeProfitValueUnchanged && stopLossValueUnchanged && trailingStopValueUnchanged && autoCloseValueUnchanged

        // True when any one of the four settings differs.
        return !noChanges
    }

    /**
     * With no details loaded there is nothing to lose, so the screen closes at once. The discard
     * dialog appears only when hasUnsavedChanges reports an edit.
     */
    override fun onBackPressed() {
        if (orderDetails == null) {
            finish()
        } else if (hasUnsavedChanges()) {
            DialogHelper.showCenterDoubleButtonDialog(
                this@UpdatePositionsActivity,
                true,
                false,
                0,
                getString(R.string.ask_give_up_edit),
                "",
                getString(R.string.indicator_btn_save),
                getString(R.string.btn_give_up), UpdatePositionsCallback(this@UpdatePositionsActivity, 2),
                UpdatePositionsCallback(this@UpdatePositionsActivity, 1)
            )
        } else {
            finish()
        }
    }

    /**
     * The literal "NPE Error" is treated as missing data: a toast appears and the screen closes.
     * Any other message is only shown as a toast.
     */
    override fun showError(error: String) {
        if (error == "NPE Error") {
            ToastUtils.show(getString(R.string.trade_msg_no_data))
            finish()
        } else {
            ToastUtils.show(error)
        }
    }

    /**
     * Checks run in order: take-profit range, stop-loss range, empty trailing stop, then
     * auto-close error. The first failure scrolls to the placeholder and returns without sending.
     * After that, the request carries the order id plus only the fields that changed.
     */
    fun saveChanges() {
        val tpsl = tpSlTrailLossBinding

        if (tpsl != null) {
            // An out-of-range take-profit has its input restored before the scroll.
            if (tpsl.switchTakeProfit.isChecked && tpsl.mplTakeProfit.outOfRange) {
                tpsl.mplTakeProfit.restoreInputTemp()
                binding?.let { it.svScroll.smoothScrollTo(0, it.ivPlaceHolder.bottom) }
                return
            }

            if (tpsl.switchStopLoss.isChecked && tpsl.mplStopLoss.outOfRange) {
                tpsl.mplStopLoss.restoreInputTemp()
                binding?.let { it.svScroll.smoothScrollTo(0, it.ivPlaceHolder.bottom) }
                return
            }

            // An empty trailing stop only scrolls. There is nothing to restore.
            if (tpsl.switchTrailingStopLoss.isChecked && tpsl.mtsTrailingStopPips.emptyInput) {
                binding?.let { it.svScroll.smoothScrollTo(0, it.ivPlaceHolder.bottom) }
                return
            }
        }

        val activityBinding = binding
        if (activityBinding != null && activityBinding.switchAutoClose.isChecked) {
            // The error is recomputed right before hasError is read, so it reflects the current
            // time and trading session.
            updateAutoCloseError()
            if (activityBinding.autoCloseView.hasError) {
                binding?.let { it.svScroll.smoothScrollTo(0, it.ivPlaceHolder.bottom) }
                return
            }
        }

        val orderId = orderDetails?.orderInfo?.orderId

        // No request is made when the order id is null or empty.
        if (orderId.isNullOrEmpty()) return

        val params = HashMap<String, String>()
        params["orderId"] = orderId

        // 开关开启时仅提交有变化的值；开关关闭且原来有值时传 "0" 取消
        val takeProfitPrice = orderDetails?.orderInfo?.takeProfitPrice
        // With the switch on, the price is sent only if it is non-null and differs by value from
        // the original. For example, an original of 1.1000 with "1.1" sends nothing, and "1.1050"
        // is sent. With the switch off and an original price, "0" is sent.
        if (tpSlTrailLossBinding?.switchTakeProfit?.isChecked == true) {
            val priceTemp = tpSlTrailLossBinding?.mplTakeProfit?.priceTemp
            if (priceTemp != null && (takeProfitPrice == null || BigDecimal(priceTemp).compareTo(takeProfitPrice) != 0)) {
                params["takeProfitPrice"] = priceTemp
            }
        } else if (takeProfitPrice != null) {
            params["takeProfitPrice"] = "0"
        }

        val stopLossPrice = orderDetails?.orderInfo?.stopLossPrice
        // Same rule for stop-loss.
        if (tpSlTrailLossBinding?.switchStopLoss?.isChecked == true) {
            val priceTemp = tpSlTrailLossBinding?.mplStopLoss?.priceTemp
            if (priceTemp != null && (stopLossPrice == null || BigDecimal(priceTemp).compareTo(stopLossPrice) != 0)) {
                params["stopLossPrice"] = priceTemp
            }
        } else if (stopLossPrice != null) {
            params["stopLossPrice"] = "0"
        }

        val trailingStopLossPips = orderDetails?.orderInfo?.trailingStopLossPips
        // Same rule for trailing stop pips, using the input text.
        if (tpSlTrailLossBinding?.switchTrailingStopLoss?.isChecked == true) {
            val inputTemp = tpSlTrailLossBinding?.mtsTrailingStopPips?.inputTemp
            if (inputTemp != null && (trailingStopLossPips == null || BigDecimal(inputTemp).compareTo(trailingStopLossPips) != 0)) {
                params["trailingStopLossPips"] = inputTemp
            }
        } else if (trailingStopLossPips != null) {
            params["trailingStopLossPips"] = "0"
        }

        val originalAutoCloseTime = orderDetails?.orderInfo?.autoCloseTime
        // The time is sent when one is chosen and it differs from the original. "0" is sent when
        // the switch is off and the order had a time.
        if (binding?.switchAutoClose?.isChecked == true) {
            val selectedTime = autoCloseTime
            if (selectedTime != null && selectedTime != originalAutoCloseTime) {
                params["autoCloseTime"] = selectedTime.toString()
            }
        } else if (originalAutoCloseTime != null) {
            params["autoCloseTime"] = "0"
        }

        presenterHelper.presenter.update(params)
    }

    /**
     * Delivered on the main thread and synchronized on the activity. Only events for this order's
     * id matter. A modify event closes the screen unless updatePending is set. Any other event
     * shows the closed-order dialog, but only if the order can no longer be found in
     * TradeDataManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Synchronized
    fun pushOrder(event: OrderEvent) {
        orderDetails?.let { details ->
            if (event.orderId == details.orderInfo.orderId) {
                if (event.isModify()) {
                    if (updatePending) return
                    finish()
                } else if (TradeDataManager.shareManager().findOrder(details.orderInfo.orderId) == null) {
                    app.action.DialogHelper.showCommonDialog(
                        this@UpdatePositionsActivity,
                        getString(R.string.title_closed_order),
                        getString(R.string.close_order_content),
                        getString(R.string.verify_ok_btn),
                        getString(R.string.btn_check_detail),
                        null,
                        androidx.camera.core.PositiveCallbackDispatcher(0, this, event)
                    )
                }
            }
        }
    }

    /**
     * Both registrations made at start-up are undone before super.onDestroy.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        keyboardObserver?.let { KeyboardUtils.unregisterListener(this, it) }
        super.onDestroy()
    }

    /**
     * Subscribes the symbol only when the socket is already connected.
     */
    override fun loadResume() {
        super.loadResume()
        if (WebSocketManager.getInstance().isConnected) {
            TaskExecutor.instance.subscribe(symbol)
        }
    }

    override fun onUpdatePositionSuccess(orderUpdateResult: OrderUpdateResult?) {
        val showPriceChange = orderUpdateResult?.orderPrice ?: -1
        val showTakeProfitChange = orderUpdateResult?.takeProfitPrice ?: -1
        val showStopLossChange = orderUpdateResult?.stopLossPrice ?: -1
        val showTrailingStopChange = orderUpdateResult?.trailingStopLossPips ?: -1
        val showAutoCloseTimeChange = orderUpdateResult?.autoCloseTime ?: -1

        // Set so that the modify push caused by this same update does not finish the screen.
        updatePending = true
    }

    /**
     * Posts a local notification with the success text, then closes.
     */
    override fun onUpdatePositionFinished() {
        LocalPushUtils.pushOrderEdit(this@UpdatePositionsActivity, getString(R.string.msg_position_edit_success))
        finish()
    }

    /**
     * Gathers the order's opening price, quantity, lot size, currency code and the user's region,
     * and forwards the three given prices in the order received. Any exception from the calculator
     * gives null instead of a range.
     */
    fun calculateProfitLoss(activity: UpdatePositionsActivity, entryPriceBuy: BigDecimal?, entryPriceSell: BigDecimal?, currentPrice: BigDecimal?): Triple<Int, BigDecimal, BigDecimal>? {
        val openingPrice = activity.orderDetails?.orderInfo?.openingPrice
        val lot = activity.orderDetails?.orderInfo?.quantity
        val lotSize = activity.orderDetails?.instrumentInfo?.lotSize
        val currencyCode = activity.orderDetails?.instrumentInfo?.currencyCode
        // Region is null when the locator or its provider is null.
        val userRegion = (ServiceLocator2.getInstance()?.userProvider as IUserProvider?)?.region
        return try {
            TradeCalculator.calcOrderPositionZone(activity.orderDetails?.orderInfo, openingPrice, entryPriceBuy, entryPriceSell, currentPrice,
                activity.orderDetails?.orderInfo?.type == OrderDirection.BUY, lot, lotSize, currencyCode, userRegion
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Does nothing when no time is chosen, so an earlier error stays on the view. Otherwise it
     * checks the time against the symbol's weekly session and sets the view's error, which may be
     * null.
     */
    fun updateAutoCloseError() {
        val autoCloseTime = autoCloseTime

        if (autoCloseTime != null) {
            val status = TradeDataManager.shareManager().getStatus(symbol)
            val error: AutoCloseError? = AutoCloseTimePickerState.resolveStatus(
                AutoCloseTimePickerState(selectedTime = autoCloseTime, weekTradingSession = status?.weekTradingSession)
            )

            binding?.let {
                it.autoCloseView.setAutoCloseError(error)
            }
        }
    }

    /**
     * On ACTION_DOWN, if the focused view's parent has the tag "auto_hide_keyboard" and the touch
     * falls outside that parent, the keyboard is hidden and focus is cleared. For example, a
     * parent at y=400 with height 200 spans 400 to 600, and a touch at y=700, or exactly at 400,
     * hides the keyboard. The event is always passed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                (currentFocus?.parent as? ViewGroup)?.let {
                    if (TextUtils.equals(it.tag?.toString(), "auto_hide_keyboard")) {
                        val loc = IntArray(2)
                        it.getLocationInWindow(loc)

                        val top = loc[1]
                        val bottom = top + it.height
                        val left = loc[0]
                        val right = left + it.width

                        if (ev.x <= left || ev.x >= right || ev.y <= top || ev.y >= bottom) {
                            KeyboardUtils.hideSoftInput(it)
                            it.clearFocus()
                        }
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * Both extras may be null. initData turns a null symbol into "".
         */
        fun start(context: Context, orderId: String?, symbol: String?) {
            context.startActivity(
                Intent(context, UpdatePositionsActivity::class.java).putExtra("ORDER_ID", orderId)
                    .putExtra("SYMBOL", symbol)
            )
        }
    }
}
