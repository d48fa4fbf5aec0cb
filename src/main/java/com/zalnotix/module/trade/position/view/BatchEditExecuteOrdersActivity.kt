/*
 * Hosts a screen that edits take-profit, stop-loss and trailing-stop settings across several
 * orders of one symbol and submits the same values for each order. Extras from the launching
 * intent feed the presenter in initData. The presenter reports back through the
 * BatchEditOrdersView methods below, which switch the three sections on or off and fill ranges,
 * defaults and converted values into the input views. Edits in those views go back to the
 * presenter, which recomputes the other forms of the value and returns them through the show
 * callbacks. The switch states and the first defaults seen after loading are kept as a baseline so
 * back navigation can detect unsaved edits, while EventBus pushes keep prices and the net total
 * current.
 */
package com.zalnotix.module.trade.position.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible

import locator.ServiceLocator2

import order.OrderDirection

import mvp.PresenterBinding

import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.core.utils.LocalPushUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActivityBatchEditOrdersBinding
import com.zalnotix.module.trade.databinding.DialogBottomBatchOrdersTipBinding
import com.zalnotix.module.trade.dialog.BatchOrderAdapter
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.position.presenter.BatchEditExecuteOrdersPresenter
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderBatchUpdateParam
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.widgets.MiProfitLossView
import com.zalnotix.module.trade.widgets.MiTrailingStopInputView
import com.zalnotix.module.trade.widgets.ZalnotixSwitchLayout

import app.order.edit.BatchEditOrdersPresenter
import app.order.edit.BatchEditOrdersView
import app.util.DialogHelper
import app.util.KeyValueStore
import ui.keyboard.KeyboardUtils
import app.util.KeyboardVisibilityListener
import app.util.NumberFormatter
import app.util.ToastUtils
import app.dialog.TradeDialogs
import module.trade.calc.TradeCalculator
import analytics.EventTracker
import app.lambdas.TaskExecutor
import trade.event.OrderEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import java.math.BigDecimal

/**
 * Every listener and callback reaches the presenter through presenterHelper.presenter instead of a
 * stored field.
 */
@PresenterBinding(BatchEditExecuteOrdersPresenter::class)
class BatchEditExecuteOrdersActivity : MvpVBActivity<ActivityBatchEditOrdersBinding, BatchEditOrdersView, BatchEditOrdersPresenter>(),
    BatchEditOrdersView {
    /**
     * The raw id string from the launching intent, handed unchanged to the presenter's detail
     * request; it is not split here.
     */
    var orderIds: String = ""
    var symbol: String = ""
    /**
     * Switch states as loaded: onOrderDetailsLoaded sets each one to whether any order already has
     * that setting, and hasUnsavedChanges compares them with the live switches.
     */
    var tpSwitchOn: Boolean = false
    var slSwitchOn: Boolean = false
    var trailingSwitchOn: Boolean = false
    /**
     * One-shot guards: each flips to true the first time a default of the selected type arrives,
     * so its baseline is captured once and later presenter updates do not move it.
     */
    var tpDefaultSet: Boolean = false
    var slDefaultSet: Boolean = false
    var trailingDefaultSet: Boolean = false
    /**
     * Take-profit baseline captured in showStopLossPercent; it is null when the field was showing
     * hint text at that moment, and hasUnsavedChanges reads null as no value.
     */
    var defaultTpAmount: BigDecimal? = null

    /**
     * Stop-loss baseline, captured in showTakeProfitPercent.
     */
    var minPriceAmount: BigDecimal? = null

    /**
     * Trailing-stop baseline captured in showProfitAmount, under the same capture-once rule.
     */
    var minTrailingAmount: BigDecimal? = null

    /**
     * Taken from the last loaded order's type.
     */
    var orderDirection: OrderDirection? = null
    /**
     * Set once the dialog in onBatchOrdersLoaded has been built. It keeps that dialog from being
     * built twice and stops pushOrder from finishing the screen underneath it.
     */
    var dialogShown: Boolean = false
    /**
     * Handle returned by KeyboardUtils.registerListener in initView, kept so onDestroy can
     * unregister the same listener.
     */
    var keyboardListenerHandle: KeyboardVisibilityListener? = null

    /**
     * 原订单信息
     */
    var orderDetails: List<OrderDetailsInfo> = emptyList()

    companion object {
        // Answers range requests from both profit/loss views. It combines the presenter's status,
        // volume, funding, price, direction and quantity sum with the first order's lot size and
        // currency code and the user's region. Any exception from the calculator becomes null, so
        // a view asking for a range gets no result instead of a crash.
        fun calcProfitLoss(
            activity: BatchEditExecuteOrdersActivity,
            minAmount: BigDecimal?,
            maxAmount: BigDecimal?,
            minTrigger: BigDecimal?,
        ): Triple<Int, BigDecimal, BigDecimal>? {
            val presenter = activity.presenterHelper.presenter
            val price = presenter.price
            val quantitySum = presenter.quantitySum
            // Only the first order's instrument is read; with no orders loaded, both the lot size
            // and the currency code are null.
            val instrumentInfo = activity.orderDetails.firstOrNull()?.instrumentInfo
            val lotSize = instrumentInfo?.lotSize
            val currencyCode = activity.orderDetails.firstOrNull()?.instrumentInfo?.currencyCode
            // The region may be null if no user provider is registered.
            val region = ServiceLocator2.getInstance().userProvider?.getRegion()
            return try {
                TradeCalculator.calcPositionZone(
                    presenter.status, presenter.volume, presenter.overnightFunding,
                    price, minAmount, maxAmount, minTrigger, presenter.isBuyOrder(), quantitySum, lotSize, currencyCode, region
                )
            } catch (e: Exception) {
                null
            }
        }

        // The three extras are read back by key in initData, so the key strings here and there
        // must match.
        fun start(context: Context, symbol: String, direction: OrderDirection, orderIds: String) {
            context.startActivity(
                Intent(context, BatchEditExecuteOrdersActivity::class.java)
                    .putExtra("PARAM_SYMBOL", symbol)
                    .putExtra("PARAM_DIRECTION", direction)
                    .putExtra("PARAM_ORDER_IDS", orderIds)
            )
        }
    }

    override fun initData() {
        // Missing extras become empty strings rather than null.
        symbol = intent.getStringExtra("PARAM_SYMBOL").orEmpty()
        orderIds = intent.getStringExtra("PARAM_ORDER_IDS").orEmpty()
        val presenter = presenterHelper.presenter
        presenter.bindSymbol(symbol)
        // Seeds the presenter's price from the cached quotation when there is one; without a cache
        // entry the price is not bound here.
        TradeDataManager.shareManager().quotations[symbol]?.let { presenter.bindPrice(it.buyPrice, it.sellPrice) }
        // The orders are requested here, and the screen is filled when the result reaches
        // onOrderDetailsLoaded.
        presenter.getBatchOrdersDetails(orderIds)
        val instrumentInfo = TradeDataManager.shareManager().getInstrumentInfo(symbol)
        val instrumentType = instrumentInfo?.type
        val codeName = symbol
        try {
            val jsonObject = JSONObject().apply {
                // Null, empty or blank values, and the literal none, all report as none; for
                // example, a null instrument type sends instrument_type as none.
                put("instrument_type", instrumentType.takeUnless { it.isNullOrEmpty() || it.isBlank() || it == "none" } ?: "none")
                put("instrument_symbol", codeName.takeUnless { it.isEmpty() || it.isBlank() || it == "none" } ?: "none")
            }
            // Any exception while building or sending the event is swallowed, so tracking cannot
            // stop the screen from loading.
            EventTracker.sendEvent("PLBatchPageView", jsonObject)
        } catch (e: Exception) {
        }
    }

    override fun initView() {
        // Paired with the unregister call in onDestroy; pushOrder and pushQuotationInfo receive
        // events only between these two calls.
        EventBus.getDefault().register(this)
        binding?.apply {
            trailingStopPipsView.binding?.tvClickArea?.setText(R.string.es_statement_placeholder)
        }
        // Hides the commit bar while the soft keyboard is open and shows it again when the
        // keyboard closes.
        keyboardListenerHandle = KeyboardUtils.registerListener(this) { _, isOpen ->
            binding?.commitLayout?.isVisible = !isOpen
        }
    }

    override fun getImmersiveParam(): Triple<Int?, Int?, Boolean> {
        return Triple(R.color.color_W1,R.color.color_W1,false)
    }

    override fun initListener() {
        binding?.headerView?.apply {
            // Quantity clicks get an empty handler, so tapping the quantity does nothing on this
            // screen.
            setQuantityClickListener { }
        }
        // Turning take profit on restores the input type last stored by onTypeChanged. Turning it
        // off clears priceTemp. The presenter is told only after the view has been updated.
        binding?.takeProfitSwitch?.setListener(object : ZalnotixSwitchLayout.SwitchCheckedListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                binding?.apply {
                    val checked = isChecked
                    // The divider is hidden while the section is open and shown while it is
                    // collapsed.
                    dividerTakeProfit.visibility = if (checked) View.GONE else View.VISIBLE
                    takeProfitView.apply {
                        if (checked) {
                            setType(presenterHelper.presenter.tpPlTypeSelect)
                        } else {
                            priceTemp = null
                        }
                    }
                    presenterHelper.presenter.switchTp(checked)
                }
            }
        })
        // Mirrors the take-profit switch for the stop-loss section, using slPlTypeSelect.
        binding?.stopLossSwitch?.setListener(object : ZalnotixSwitchLayout.SwitchCheckedListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                binding?.apply {
                    val checked = isChecked
                    dividerStopLoss.visibility = if (checked) View.GONE else View.VISIBLE
                    stopLossView.apply {
                        if (checked) {
                            setType(presenterHelper.presenter.slPlTypeSelect)
                        } else {
                            priceTemp = null
                        }
                    }
                    presenterHelper.presenter.switchSl(checked)
                }
            }
        })
        binding?.trailingStopSwitch?.setListener(object : ZalnotixSwitchLayout.SwitchCheckedListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                presenterHelper.presenter.switchStl(isChecked)

                // The scroll to the bottom is posted 200 ms later instead of being run inline, so
                // it happens after this callback has returned.
                Handler().postDelayed({
                    binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
                }, 200)

                // the trailing stop tip dialog is shown only the first time the user turns it on
                if (isChecked && buttonView != null && buttonView.isPressed && !KeyValueStore.getBooleanFlag("first_open_tsl", false)) {
                    KeyValueStore.putBoolean("first_open_tsl", true, false)
                    TradeDialogs.showTrailingStopTipDialog(this@BatchEditExecuteOrdersActivity, presenterHelper.presenter.isBuyOrder())
                }
            }
        })
        // The info icon shows the same tip on every tap and ignores the first-time flag.
        binding?.trailingStopSwitch?.setOnRightInfoClickListener {
            TradeDialogs.showTrailingStopTipDialog(this, presenterHelper.presenter.isBuyOrder())
        }
        // Every numeric callback is ignored while the take-profit switch is off, and each one
        // passes its own fixed Int to the presenter along with the value.
        binding?.takeProfitView?.setNumberListener(object : MiProfitLossView.NumberListener {
            override fun onTypeChanged(type: Int) {
                // Stored on the presenter so the take-profit switch can restore this type when it
                // is turned back on.
                presenterHelper.presenter?.tpPlTypeSelect = type
            }

            override fun onRangeRequested(
                minAmount: BigDecimal, maxAmount: BigDecimal, minTrigger: BigDecimal
            ): Triple<Int, BigDecimal, BigDecimal>? {
                // A null result here means the calculator threw inside calcProfitLoss.
                return calcProfitLoss(this@BatchEditExecuteOrdersActivity, minAmount, maxAmount, minTrigger)
            }

            override fun onPriceChanged(priceInput: String) {
                binding?.apply {
                    if (takeProfitSwitch.isChecked) {
                        // A price starting with a minus sign is sent as zero rather than as a
                        // negative; for example, -1.2 becomes 0.
                        presenterHelper.presenter.calTakeProfitAmountByPrice(
                            if (priceInput.startsWith("-")) BigDecimal("0") else priceInput.toBigDecimal(), 0
                        )
                    }
                }
            }

            override fun onAmountChanged(amountInput: String) {
                binding?.apply {
                    if (takeProfitSwitch.isChecked) {
                        // Every minus sign is stripped and one is put back in front, so --5 is
                        // sent as -5. A lone minus is sent as 0, so a half-typed number still
                        // parses.
                        presenterHelper.presenter.calTakeProfitPriceByAmount(
                            (if (amountInput.startsWith("-")) {
                                val replace = amountInput.replace("-", "")
                                if (replace.isNotEmpty()) {
                                    "-$replace"
                                } else {
                                    "0"
                                }
                            } else amountInput).toBigDecimal(), 1
                        )
                    }
                }
            }

            override fun onPercentChanged(roiInput: String) {
                binding?.apply {
                    if (takeProfitSwitch.isChecked) {
                        // Same minus handling as amounts: -12 stays -12, and a lone minus becomes
                        // 0.
                        presenterHelper.presenter.calTakeProfitPriceAmountByPercent(
                            (if (roiInput.startsWith("-")) {
                                val replace = roiInput.replace("-", "")
                                if (replace.isNotEmpty()) {
                                    "-$replace"
                                } else {
                                    "0"
                                }
                            } else roiInput).toBigDecimal(), 2
                        )
                    }
                }
            }

            override fun onAmountSelected(
                amountInput: String, isProfit: Boolean
            ) {
                binding?.apply {
                    if (takeProfitSwitch.isChecked) {
                        // A picked amount goes to the price-based calculation with 1, and negative
                        // picks become 0. isProfit is not used on the take-profit side.
                        presenterHelper.presenter.calTakeProfitAmountByPrice(
                            (if (amountInput.startsWith("-")) "0" else amountInput).toBigDecimal(), 1
                        )
                    }
                }
            }

            override fun onPriceSelected(
                priceInput: String
            ) {
                binding?.apply {
                    if (takeProfitSwitch.isChecked) {
                        // A picked price is sent with 2, and any negative pick becomes 0.
                        presenterHelper.presenter.calTakeProfitPercentAmountByPrice(
                            (if (priceInput.startsWith("-")) "0" else priceInput).toBigDecimal(), 2
                        )
                    }
                }
            }
        })
        // Mirrors the take-profit listener for stop loss. Each call here also passes true as a
        // third argument, except onAmountSelected, which forwards isProfit instead.
        binding?.stopLossView?.setNumberListener(object : MiProfitLossView.NumberListener {
            override fun onTypeChanged(type: Int) {
                presenterHelper.presenter?.slPlTypeSelect = type
            }

            override fun onRangeRequested(
                minAmount: BigDecimal, maxAmount: BigDecimal, minTrigger: BigDecimal
            ): Triple<Int, BigDecimal, BigDecimal>? {
                return calcProfitLoss(this@BatchEditExecuteOrdersActivity, minAmount, maxAmount, minTrigger)
            }

            override fun onPriceChanged(priceInput: String) {
                binding?.apply {
                    if (stopLossSwitch.isChecked) {
                        presenterHelper.presenter.calStopLossAmountByPrice(
                            (if (priceInput.startsWith("-")) "0" else priceInput).toBigDecimal(), 0, true
                        )
                    }
                }
            }

            override fun onAmountChanged(amountInput: String) {
                binding?.apply {
                    if (stopLossSwitch.isChecked) {
                        presenterHelper.presenter.calStopLossPriceByAmount(
                            (if (amountInput.startsWith("-")) {
                                val replace = amountInput.replace("-", "")
                                if (replace.isNotEmpty()) {
                                    "-$replace"
                                } else {
                                    "0"
                                }
                            } else amountInput).toBigDecimal(), 1, true
                        )
                    }
                }
            }

            override fun onPercentChanged(roiInput: String) {
                binding?.apply {
                    if (stopLossSwitch.isChecked) {
                        presenterHelper.presenter.calStopLossPriceAmountByPercent(
                            (if (roiInput.startsWith("-")) {
                                val replace = roiInput.replace("-", "")
                                if (replace.isNotEmpty()) {
                                    "-$replace"
                                } else {
                                    "0"
                                }
                            } else roiInput).toBigDecimal(), 2, true
                        )
                    }
                }
            }

            override fun onAmountSelected(
                amountInput: String, isProfit: Boolean
            ) {
                binding?.apply {
                    if (stopLossSwitch.isChecked) {
                        presenterHelper.presenter.calStopLossAmountByPrice(
                            (if (amountInput.startsWith("-")) "0" else amountInput).toBigDecimal(), 1, isProfit
                        )
                    }
                }
            }

            override fun onPriceSelected(
                priceInput: String
            ) {
                binding?.apply {
                    if (stopLossSwitch.isChecked) {
                        presenterHelper.presenter.calStopLossPercentAmountByPrice(
                            (if (priceInput.startsWith("-")) "0" else priceInput).toBigDecimal(), 2, true
                        )
                    }
                }
            }
        })
        binding?.trailingStopPipsView?.setOnChangeListener(object : MiTrailingStopInputView.OnTrailingChangeListener {
            override fun onChanged(value: String?) {
                binding?.apply {
                    if (trailingStopSwitch.isChecked) {
                        // A null value returns from the whole onChanged callback, so the
                        // presenter's trailing stop is left unchanged.
                        presenterHelper.presenter.setTrailingStopLoss((value ?: return).toBigDecimal())
                    }
                }
            }
        })
        binding?.commitText?.setOnClickListener {
            // The commit button and the save choice in the leave dialog both go through
            // submitBatchUpdate.
            submitBatchUpdate()
        }
    }


    override fun onClick(v: View?) {
    }

    /**
     * Leaves at once if no orders were loaded, since there is nothing to compare against.
     * Otherwise, unsaved edits open a save-or-discard dialog: save submits, and discard finishes
     * without saving.
     */
    override fun onBackPressed() {
        if (orderDetails.isEmpty()) {
            super.onBackPressed()
            return
        }
        if (hasUnsavedChanges()) {
            DialogHelper.showCenterDoubleButtonDialog(this, true, false, 0, getString(R.string.ask_give_up_edit), "", getString(R.string.indicator_btn_save), getString(R.string.btn_give_up) , {
                submitBatchUpdate()
            }, {
                finish()
            })
            return
        }
        super.onBackPressed()
    }

    /**
     * 是否有未保存改变
     * */
    fun hasUnsavedChanges(): Boolean {
        // Each of these is true when the live switch still matches its loaded state. A missing
        // binding makes the chain null, which compares as false.
        val isTpOn = binding?.takeProfitSwitch?.isChecked?.let { tpSwitchOn == it } == true
        val isSlOn = binding?.stopLossSwitch?.isChecked?.let { slSwitchOn == it } == true
        val isTslOn = binding?.trailingStopSwitch?.isChecked?.let { trailingSwitchOn == it } == true
        // The raw text of each input, compared with the baseline captured when defaults first
        // arrived.
        val priceTemp = binding?.takeProfitView?.inputTemp
        val priceTemp1 = binding?.stopLossView?.inputTemp
        val priceTemp2 = binding?.trailingStopPipsView?.inputTemp

        // Each flag is true when that section's input matches its baseline: both are absent, or
        // both are present and numerically equal. compareTo ignores scale, so a baseline of 1.50
        // matches an input of 1.5.
        var hasTpChange = (defaultTpAmount == null && priceTemp == null) || (defaultTpAmount != null && priceTemp != null && priceTemp.toBigDecimal().compareTo(defaultTpAmount) == 0)
        var hasSlChange = (minPriceAmount == null && priceTemp1 == null) || (minPriceAmount != null && priceTemp1 != null && priceTemp1.toBigDecimal().compareTo(minPriceAmount) == 0)
        var hasTslChange =
            (minTrailingAmount == null && priceTemp2 == null) || (minTrailingAmount != null && priceTemp2 != null && priceTemp2.toBigDecimal().compareTo(minTrailingAmount) == 0)
        // An untouched switch that was off at load counts as matching whatever its input holds,
        // and an untouched switch that was on keeps the input comparison. A switch the user
        // flipped sets the flag to false.
        if (isTpOn) {
            if (!tpSwitchOn) hasTpChange = true
        } else {
            hasTpChange = false
        }
        if (isSlOn) {
            if (!slSwitchOn) hasSlChange = true
        } else {
            hasSlChange = false
        }
        if (isTslOn) {
            if (!trailingSwitchOn) hasTslChange = true
        } else {
            hasTslChange = false
        }
        // Only when all three match is there nothing to save; for example, flipping stop loss
        // alone makes this method return true.
        val noChange = (hasTpChange && hasSlChange && hasTslChange)
        return !noChange
    }

    /**
     * 提交批量更新
     * */
    fun submitBatchUpdate() {
        // 检查错误部分
        binding?.apply {
            // Every failed check scrolls to the bottom edge of the trailing-stop view, whichever
            // section failed.
            val errorView = trailingStopPipsView
            val root = scrollView
            val isTpChecked = takeProfitSwitch.isChecked
            // Checks run in the order take profit, stop loss, trailing stop, and the first failure
            // ends the submit. An out-of-range field has its input restored through
            // restoreInputTemp before the scroll.
            if (isTpChecked && takeProfitView.outOfRange) {
                takeProfitView.restoreInputTemp()
                root.smoothScrollTo(0, errorView.bottom)
                return
            }
            val isSlChecked = stopLossSwitch.isChecked
            if (isSlChecked && stopLossView.outOfRange) {
                stopLossView.restoreInputTemp()
                root.smoothScrollTo(0, errorView.bottom)
                return
            }
            val isTrChecked = trailingStopSwitch.isChecked
            // An empty trailing input blocks submission only while that switch is on.
            if (isTrChecked && trailingStopPipsView.emptyInput) {
                root.smoothScrollTo(0, errorView.bottom)
                return
            }
        }
        val presenter = presenterHelper.presenter
        // One parameter is built per loaded order, each carrying the same three values; only the
        // order id differs.
        val list: MutableList<OrderBatchUpdateParam> = ArrayList()
        binding?.apply {
            orderDetails.forEach { order ->
                val removedElement = OrderBatchUpdateParam()
                removedElement.orderId = order.orderInfo.orderId
                // With the switch on and a real value entered, the value is sent. With the switch
                // on but hint text still showing, the field is left as OrderBatchUpdateParam sets
                // it. With the switch off, 0 is sent.
                if (takeProfitSwitch.isChecked) {
                    if (!takeProfitView.hasHintText()) {
                        removedElement.takeProfitPrice = takeProfitView.priceTemp.orEmpty()
                    }
                } else {
                    removedElement.takeProfitPrice = "0"
                }
                if (stopLossSwitch.isChecked) {
                    if (!stopLossView.hasHintText()) {
                        removedElement.stopLossPrice = stopLossView.priceTemp.orEmpty()
                    }
                } else {
                    removedElement.stopLossPrice = "0"
                }
                presenter.trailingStopLossPips
                if (trailingStopSwitch.isChecked) {
                    if (!trailingStopPipsView.hasHintText()) {
                        // The trailing value comes from inputTemp, the view's raw text, rather
                        // than from a priceTemp as the other two do.
                        removedElement.trailingStopLossPips = trailingStopPipsView.inputTemp.orEmpty()
                    }
                } else {
                    removedElement.trailingStopLossPips = "0"
                }
                list.add(removedElement)
            }
        }
        presenter.update(list)
    }

    override fun enableKeyboard(): Boolean {
        return true
    }

    /**
     * On each touch-down, if the focused view's parent is tagged auto_hide_keyboard and the touch
     * falls outside that parent's window bounds, the keyboard is hidden and focus is cleared. The
     * bounds are exclusive: for a parent at top 400 with height 200, a tap at y 600 counts as
     * outside. The event is always passed on afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            val focusedViewParent = focusedView?.parent
            val layoutGroup = if (focusedViewParent is ViewGroup) focusedViewParent else null
            if (layoutGroup != null) {
                val tag = layoutGroup.tag
                if (tag != null && TextUtils.equals(tag.toString(), "auto_hide_keyboard")) {
                    val leftTop = intArrayOf(0, 0)
                    layoutGroup.getLocationInWindow(leftTop)
                    val left = leftTop[0]
                    val top = leftTop[1]
                    val bottom = top + layoutGroup.height
                    val right = left + layoutGroup.width
                    val isIn = ev.x > left && ev.x < right && ev.y > top && ev.y < bottom
                    if (!isIn) {
                        KeyboardUtils.hideSoftInput(layoutGroup)
                        layoutGroup.clearFocus()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Undoes both registrations made in initView before the base teardown runs.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        keyboardListenerHandle?.let {
            KeyboardUtils.unregisterListener(this, it)
        }
        super.onDestroy()
    }

    /**
     * Shows a bottom sheet listing the given orders, with a count against all loaded orders: 2
     * given out of 5 loaded appends (2/5) to the message. It is built at most once per screen.
     */
    override fun onBatchOrdersLoaded(result: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        val orders = result as ArrayList<OrderDetailsInfo>
        if (!dialogShown) {
            dialogShown = true
            val title = getString(R.string.batch_edit_failed_msg) + "(${orders.size}/${orderDetails.size})"
            val positiveCallback: () -> Unit = { finish() }
            val dismissCallback: () -> Unit = { finish() }
            val dialog = Dialog(this, R.style.AlertDialogStyle)
            val dialogBinding = DialogBottomBatchOrdersTipBinding.inflate(LayoutInflater.from(this), null, false)
            val rvData = dialogBinding.ordersRecyclerView

            dialog.setContentView(dialogBinding.root)
            val window = dialog.window
            if (window != null) {
                DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                window.setWindowAnimations(R.style.DialogBottomAnim)
            }
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)

            rvData.adapter = BatchOrderAdapter(orders)
            rvData.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

            dialogBinding.titleText.text = title
            dialogBinding.closeIcon.setOnClickListener { dialog.dismiss() }
            dialogBinding.positiveButton.setOnClickListener {
                dialog.dismiss()
                positiveCallback.invoke()
            }

            // Dismissal from the close icon, the positive button, back or a tap outside all ends
            // here and finishes the screen.
            dialog.setOnDismissListener { dismissCallback.invoke() }
            if (!dialog.isShowing) dialog.show()
        }
    }

    override fun showBatchEditSuccess() {
        // Reports success through LocalPushUtils before closing the screen.
        LocalPushUtils.pushOrderEdit(this, getString(R.string.msg_position_edit_success))
        finish()
    }

    override fun showError(msg: String) {
        // This exact message is turned into the no-data text and closes the screen. Any other
        // message is shown as it is, and the screen stays open.
        if (msg == "NPE Error") {
            ToastUtils.show(getString(R.string.trade_msg_no_data))
            finish()
            return
        }
        ToastUtils.show(msg)
    }

    /**
     * Stores the orders, then turns each section's switch on when any order already has that
     * setting; for example, one stop loss among three orders turns stop loss on for the whole
     * batch. The baseline flags are written before setChecked, so hasUnsavedChanges compares
     * against the loaded state.
     */
    override fun onOrderDetailsLoaded(orderDetails: List<OrderDetailsInfo>) {
        val presenter = presenterHelper.presenter
        this.orderDetails = orderDetails
        binding?.apply {
            val isBuyOrder = presenter.isBuyOrder()
            takeProfitView.setBuyOrder(isBuyOrder)
            stopLossView.setBuyOrder(isBuyOrder)
            val quotation = presenter.price
            currentPriceText.text = quotation?.let { NumberFormatter.formatWithScale(it, false, 2) } ?: "--"
            // Direction is read from the last order and passed to the header together with the
            // full list.
            val direction = orderDetails.last().orderInfo.type
            orderDirection = direction
            headerView.apply {
                setOrderDetails(symbol, this@BatchEditExecuteOrdersActivity.orderDetails, direction)
            }
            val tpExist = orderDetails.any { it.orderInfo.takeProfitPrice != null }
            val slExist = orderDetails.any { it.orderInfo.stopLossPrice != null }
            val tslExist = orderDetails.any { it.orderInfo.trailingStopLossPips != null }
            // Hint text is cleared when no order has the setting or when the presenter already
            // holds a value for it; otherwise the hint stays.
            if (!tpExist || presenter.takeProfitPrice != null) {
                takeProfitView.resetHint()
            }
            if (!slExist || presenter.stopLossPrice != null) {
                stopLossView.resetHint()
            }
            if (!tslExist || presenter.trailingStopLossPips != null) {
                trailingStopPipsView.clearHint()
            }
            tpSwitchOn = tpExist
            slSwitchOn = slExist
            trailingSwitchOn = tslExist
            takeProfitSwitch.setChecked(tpExist)
            stopLossSwitch.setChecked(slExist)
            trailingStopSwitch.setChecked(tslExist)
        }
        // Fills the net total and the price text from the new list.
        refreshTotalNpl()
    }

    // BaseBatchEditExecuteOrdersPresenter hands the take-profit range and defaults to
    // showStopLossOrder/showStopLossPercent and the stop-loss ones to showTakeProfitOrder/
    // showTakeProfitPercent, so each body fills the field the values belong to.
    override fun showStopLossOrder(
        type: Int,
        amount: BigDecimal,
        positionPrice: BigDecimal,
        currentPrice: BigDecimal,
        amountZoneX: BigDecimal,
        currencySymbol: String,
    ) {
        binding?.takeProfitView?.apply {
            configure(type, amount, positionPrice, currentPrice, amountZoneX, currencySymbol)
        }
    }

    override fun showTakeProfitOrder(
        type: Int,
        amount: BigDecimal,
        positionPrice: BigDecimal,
        currentPrice: BigDecimal,
        amountZoneX: BigDecimal,
        currencySymbol: String,
    ) {
        binding?.stopLossView?.apply {
            configure(type, amount, positionPrice, currentPrice, amountZoneX, currencySymbol)
        }
    }

    // The presenter hands the take-profit price worked out from an amount here.
    override fun showLossAmount(price: BigDecimal) {
        binding?.takeProfitView?.apply {
            setPriceInAmountMode(price)
        }
    }

    /**
     * Fills stop-loss defaults only while that switch is on, and positionType picks which default
     * is set. When positionType equals the selected type, the first such call records the
     * baseline, or null if hint text is showing. If no hint is showing, the value is also written
     * into the input. For example, with type 1 selected, a call with positionType 2 only stores a
     * default percent.
     */
    override fun showTakeProfitPercent(price: BigDecimal, positionType: Int, type: Int) {
        binding?.apply {
            if (stopLossSwitch.isChecked) {
                stopLossView.apply {
                    when (positionType) {
                        1 -> setDefaultAmount(price)// 默认金额
                        2 -> setDefaultPercent(price) // 默认百分比
                        else -> setDefaultPrice(price) // 默认价格
                    }
                    if (positionType == type) { // 选中的相同类型
                        if (!slDefaultSet) {
                            slDefaultSet = true
                            minPriceAmount = if (!hasHintText()) price else null
                        }
                        if (!hasHintText()) setValueByType(price, type)
                    }
                }
            }
        }
    }

    /**
     * Same capture-once baseline rule as showTakeProfitPercent, applied to the trailing-stop field.
     */
    override fun showProfitAmount(profitAmount: BigDecimal) {
        binding?.apply {
            val trailingInput = trailingStopPipsView
            if (trailingStopSwitch.isChecked) {
                trailingInput.setDefBatchTrailStoPips(profitAmount)
                if (!trailingDefaultSet) {
                    trailingDefaultSet = true
                    minTrailingAmount = if (!trailingInput.hasHintText()) profitAmount else null
                }
                // The value is written in only while no hint is showing, so a hinted field keeps
                // its hint.
                if (!trailingInput.hasHintText()) trailingInput.setDefNumber(profitAmount)
            }
        }
    }

    override fun showStopLossAmount(amount: BigDecimal) {
        binding?.stopLossView?.apply {
            setPriceInAmountMode(amount)
        }
    }

    // The take-profit amount while the amount type is selected.
    override fun showTakeProfitPrice(loss: BigDecimal) {
        binding?.takeProfitView?.apply {
            setAmountInAmountMode(loss)
        }
    }

    /**
     * refreshTotalNpl overwrites this text on every matching quotation push, using the last
     * order's infoPrice.
     */
    override fun showCurrentPrice(takeProfitPrice: BigDecimal?) {
        binding?.currentPriceText?.apply {
            text = NumberFormatter.formatWithScale(takeProfitPrice, false, 2)
        }
    }

    override fun showTakeProfitAmount(takeProfitAmount: BigDecimal) {
        binding?.takeProfitView?.apply {
            setAmountInPriceMode(takeProfitAmount)
        }
    }

    /**
     * Only the three bounds reach the view; isBuyOrder is not used.
     */
    override fun showStopLossRange(minStopLossPrice: BigDecimal, maxStopLossPrice: BigDecimal, maxStopLossLoss: BigDecimal, isBuyOrder: Boolean) {
        binding?.stopLossView?.updatePriceHint(minStopLossPrice, maxStopLossPrice, maxStopLossLoss)
    }

    /**
     * Writes to the stop-loss view's percentage values.
     */
    override fun showTrailingStopPrice(touchPrice: BigDecimal, triggerPrice: BigDecimal, percentage: BigDecimal, isBuyOrder: Boolean) {
        binding?.stopLossView?.setPercentValue(touchPrice, triggerPrice, percentage)
    }

    override fun showTrailingStop(price: BigDecimal, isBuyOrder: Boolean) {
        binding?.stopLossView?.setAmountInPriceMode(price)
    }

    /**
     * reverseStopLoss is not used; the price goes to the stop-loss view's amount setter.
     */
    override fun showSwitchState(price: BigDecimal, reverseStopLoss: Boolean) {
        binding?.stopLossView?.setAmountInAmountMode(price)
    }

    /**
     * Same rules as showTakeProfitPercent, applied to take profit.
     */
    override fun showStopLossPercent(price: BigDecimal, positionType: Int, type: Int) {
        binding?.apply {
            if (takeProfitSwitch.isChecked) {
                takeProfitView.apply {
                    when (positionType) {
                        1 -> setDefaultAmount(price) // 默认金额
                        2 -> setDefaultPercent(price) // 默认百分比
                        else -> setDefaultPrice(price) // 默认价格
                    }
                    if (positionType == type) { // 选中的相同类型
                        if (!tpDefaultSet) {
                            tpDefaultSet = true
                            defaultTpAmount = if (!hasHintText()) price else null
                        }
                        if (!hasHintText()) setValueByType(price, type)
                    }
                }
            }
        }
    }

    /**
     * Both this method and showTakeProfitAmounts write to the take-profit view: this one sets
     * percent values, the other sets the price hint.
     */
    override fun showStopLossAmounts(minNetPrice: BigDecimal, invalidLevel: BigDecimal, stopLossNum: BigDecimal) {
        binding?.takeProfitView?.apply {
            setPercentValue(minNetPrice, invalidLevel, stopLossNum)
        }
    }

    override fun showTakeProfitAmounts(minNetPrice: BigDecimal, invalidLevel: BigDecimal, takeProfitNum: BigDecimal) {
        binding?.takeProfitView?.apply {
            updatePriceHint(minNetPrice, invalidLevel, takeProfitNum)
        }
    }

    /**
     * Updates the trailing-stop view's hint from the symbol and its sell price.
     */
    override fun showSymbolPrice(symbol: String, sellPrice: BigDecimal) {
        binding?.trailingStopPipsView?.apply {
            updateProfitHint(symbol, sellPrice)
        }
    }

    // The trailing-stop range: the presenter passes the cap, the instrument's default pips, the
    // step and the spread in pips, as UpdatePositionsActivity's setTrailingStopLossRange hands them on.
    override fun showOrderPrices(rangeStart: BigDecimal, rangeEnd: BigDecimal, priceStart: BigDecimal, priceEnd: BigDecimal) {
        binding?.trailingStopPipsView?.apply {
            setLimits(rangeStart, rangeEnd, priceStart, priceEnd)
        }
    }

    // The presenter never calls it: its stop-loss prices come through showStopLossAmount and
    // showStopLossRange.
    override fun showStopLossPrice(stopLossPrice: BigDecimal) {
    }

    /**
     * Passes the symbol to TaskExecutor.subscribe only when the socket is connected at resume;
     * otherwise no subscription is made here.
     */
    override fun loadResume() {
        super.loadResume()
        if (WebSocketManager.getInstance().isConnected) {
            TaskExecutor.instance.subscribe(symbol)
        }
    }

    /**
     * Handles pushes only for orders on this screen. A modify event closes the screen unless the
     * dialog from onBatchOrdersLoaded is up. Any other event checks whether TradeDataManager still
     * knows the order and, if not, shows a closed-order notice whose buttons do nothing further.
     */
    @Synchronized
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushOrder(event: OrderEvent) {
        orderDetails.find { event.orderId == it.orderInfo.orderId }?.let {
            // 更新
            if (event.isModify) {
                if (!dialogShown) {
                    finish()
                }
            } else {
                val order = TradeDataManager.shareManager().findOrder(event.orderId)
                if (order == null) {
                    DialogHelper.showCenterDoubleButtonDialog(this, true, false, 0, getString(R.string.title_closed_order), getString(R.string.close_order_content), getString(R.string.verify_ok_btn), getString(R.string.btn_check_detail), { }, { })
                }
            }
        }
    }

    /**
     * 报价推送
     *
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushQuotationInfo(info: QuotationInfo) {
        // Pushes for other symbols are ignored. A matching push updates the buy and sell prices on
        // every loaded order before the total is recomputed.
        if (symbol == info.symbol) {
            orderDetails.forEach {
                it.orderInfo.currentSellPrice = info.sellPrice   //当前的卖出价
                it.orderInfo.currentBuyPrice = info.buyPrice   //当前的买入价
            }
            refreshTotalNpl()
        }
    }

    /**
     * Sums originalCurrentNpl across all orders, starting from zero. An empty list shows 0 and
     * leaves the price text alone. The price text comes from the last order, the same one that set
     * orderDirection.
     */
    fun refreshTotalNpl() {
        binding?.apply {
            var totalNpl = BigDecimal.valueOf(0)
            orderDetails.forEach {
                totalNpl = totalNpl.add(it.originalCurrentNpl)
            }
            netPlText.setNumberWithoutCurrencyCode(totalNpl)
            if (orderDetails.isNotEmpty()) currentPriceText.text = NumberFormatter.formatWithScale(orderDetails.last().infoPrice, false, 2)
        }
    }
}
