/*
 * Shows a bottom sheet for adding, deducting or resetting demo account funds, chosen by an
 * operation type of 0, 1 or 2. getInstance stores the type, balance, available balance and source
 * module in the arguments; initData reads them back, rounds them to two decimals, and picks the
 * title, the button text, the allowed min/max range, the tip and a default amount for that type.
 * initView restricts what the amount field accepts and registers a keyboard listener. The first
 * keyboard report pads the bottom, locks cancelling, refreshes the deduct range from the trade
 * provider and draws the range tip. minAmount, maxAmount, warning and balanceLoaded are the shared
 * state that these steps read and write.
 */
package com.zalnotix.module.user.funds

import android.os.Bundle
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.View

import androidx.fragment.app.viewModels

import app.util.AppUtils
import app.dispatch.ClickDispatcher
import app.dispatch.ActionHandler
import app.lambdas.LambdaDispatcher
import app.util.ActivityStackManager
import ui.keyboard.KeyboardUtils
import app.util.KeyboardVisibilityListener
import app.util.NumberFormatter
import app.util.ViewUtils

import analytics.EventTracker

import com.zalnotix.module.base.ui.fragment.BaseBottomDialogFragment
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.widgets.InputCountConfig
import com.zalnotix.module.trade.widgets.TextChangeWatcher
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.DialogDemoFundsBinding
import com.zalnotix.module.user.dialog.ViewClickDispatcher
import com.zalnotix.module.user.dialog.ViewClickDispatcher2
import com.zalnotix.module.user.dialog.ViewClickDispatcher3

import dialog.LoadingDialog

import java.math.BigDecimal
import java.math.RoundingMode

import org.json.JSONObject

import locator.ServiceLocator2

/**
 * A bottom sheet dialog for adjusting demo account funds.
 * It supports:
 * 1. Adding funds (DEMO_FUNDS_TYPE_ADD)
 * 2. Deducting funds (DEMO_FUNDS_TYPE_DEDUCT)
 * 3. Resetting funds (DEMO_FUNDS_TYPE_RESET)
 */
class DemoFundsDialog : BaseBottomDialogFragment<DialogDemoFundsBinding>() {

    /**
     * Scoped to this fragment; initListener observes both its value and its state stream.
     */
    val resultVM: DemoFundsVM by viewModels()
    /** Operation type: 0-Add, 1-Deduct, 2-Reset */
    var operationType: Int = 2
    /** Current demo account balance */
    var balance: BigDecimal = BigDecimal("0")

    /**
     * Comes from the arguments first; for a deduct it may be replaced by the trade provider's
     * value in applyBottomPadding.
     */
    var availableBalance: BigDecimal = BigDecimal("0")

    /** Minimum allowed amount for input */
    var minAmount: BigDecimal = BigDecimal("0")
    /** Maximum allowed amount for input */
    var maxAmount: BigDecimal = BigDecimal("0")

    /** maximum number of digits before the decimal point */
    val maxIntegerDigits = 5
    /** maximum number of digits after the decimal point */
    val decimalScale = 2

    var filterCallback: InputCountConfig? = null
    var sequence: Int = 0
    var amountInput: String? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Sent with every analytics event as "source_module".
     */
    var sourceModule: String = ""

    var warning: Boolean = false

    /**
     * Calls made while AppUtils.isWithinInterval(300) reports true are dropped, so rapid taps on the
     * quick-amount buttons apply only once.
     */
    fun setAmountDebounced(target: BigDecimal) {
        // This check runs before the scale step, so a dropped tap does no work at all.
        if (AppUtils.isWithinInterval(300)) return
        // HALF_DOWN rounds a value that is exactly half down, e.g. 12.345 becomes 12.34, while
        // 12.346 becomes 12.35.
        setAmountText(target.setScale(decimalScale, RoundingMode.HALF_DOWN))
    }

    fun setAmountText(amount: BigDecimal) {
        // Does nothing before the view is bound or after it is released.
        val binding = viewBinding ?: return
        with(binding.inputEditText) {
            // Cleared before the text is replaced, so the field's text watcher and filter see this
            // write normally.
            filterCallback?.ignoreNext = false
            setText(NumberFormatter.formatRounded(amount, decimalScale, RoundingMode.DOWN, false))
            // Puts the cursor after the last character so further typing appends.
            setSelection(text?.length ?: 0)
        }
    }

    companion object {
        private const val DEMO_FUNDS_TYPE_ADD = 0
        private const val DEMO_FUNDS_TYPE_DEDUCT = 1
        private const val DEMO_FUNDS_TYPE_RESET = 2

        /**
         * Passes no available balance, so the arguments carry "0" for it.
         */
        fun getInstance(type: Int, balance: BigDecimal, sourceModule: String): DemoFundsDialog =
            getInstance(type, balance, null, sourceModule)

        /**
         * Factory method to create a new instance of DemoFundsDialog.
         * @param type Operation type (0: Add, 1: Deduct, 2: Reset)
         * @param balance Demo account balance
         * @param availableBalance Demo account available balance
         */
        fun getInstance(
            type: Int,
            balance: BigDecimal,
            availableBalance: BigDecimal? = null,
            sourceModule: String
        ): DemoFundsDialog {
            return DemoFundsDialog().apply {
                arguments = Bundle().apply {
                    putInt("arg_type", type)
                    putString("arg_balance", balance.toPlainString())
                    // A null available balance is stored as "0", so initData never parses a
                    // missing value.
                    putString("arg_available", availableBalance?.toPlainString() ?: "0")
                    putString("arg_source_module", sourceModule)
                }
            }
        }
    }

    override fun initData() {
        arguments?.apply {
            operationType = getInt("arg_type", 0)
            // The stored strings come from toPlainString, so they parse back without exponents.
            balance = BigDecimal(getString("arg_balance") ?: "0")
            availableBalance = BigDecimal(getString("arg_available") ?: "0")
            sourceModule = getString("arg_source_module") ?: ""
        }
        // Rounding both balances to two decimals keeps the subtractions and comparisons below at
        // the input's scale.
        balance = balance.setScale(decimalScale, RoundingMode.HALF_DOWN)
        availableBalance = availableBalance.setScale(decimalScale, RoundingMode.HALF_DOWN)
        when (operationType) {
            DEMO_FUNDS_TYPE_ADD -> viewBinding?.apply {
                titleText.setText(R.string.title_add_funds)
                commitText.setText(R.string.btn_add_funds)
                val cap = BigDecimal("100000").setScale(decimalScale, RoundingMode.HALF_DOWN)
                // Default add amount is the room left under 100,000, capped at 1,000 and never
                // below zero. For example, a balance of 99,500.00 gives min(500.00, 1000) =
                // 500.00, and a balance of 20,000.00 gives 1,000.00.
                val defAligned = minOf(
                    cap.subtract(balance)
                        .setScale(decimalScale, RoundingMode.HALF_DOWN)
                        .coerceAtLeast(BigDecimal.ZERO),
                    BigDecimal("1000")
                ).setScale(decimalScale, RoundingMode.HALF_DOWN)
                // At or above the 100,000 cap the range collapses to 0–0 and an error tip names
                // the cap; the default above is then 0.00.
                if (balance.compareTo(BigDecimal("100000").setScale(decimalScale, RoundingMode.HALF_DOWN)) >= 0) {
                    minAmount = BigDecimal("0").setScale(decimalScale, RoundingMode.HALF_DOWN)
                    maxAmount = BigDecimal("0").setScale(decimalScale, RoundingMode.HALF_DOWN)
                    setTipText(String.format(getString(R.string.tip_add_funds_error),NumberFormatter.formatWithDefaults(cap, false)), true)
                } else {
                    minAmount = BigDecimal("1").setScale(decimalScale, RoundingMode.HALF_DOWN)
                    // With a balance of 20,000.00 this is min(80,000.00, 50,000) = 50,000.00, and
                    // with 99,500.00 it is 500.00.
                    maxAmount = minOf(cap.subtract(balance), BigDecimal("50000")).coerceAtLeast(BigDecimal.ZERO).setScale(decimalScale, RoundingMode.HALF_DOWN)
                    setTipText(getString(R.string.subtitle_add_funds), false)
                }
                setAmountText(defAligned)
            }
            DEMO_FUNDS_TYPE_DEDUCT -> viewBinding?.apply {
                titleText.setText(R.string.title_deduct_funds)
                commitText.setText(R.string.btn_deduct_funds)
                // Default deduct amount is 1,000 limited by the available balance and by 50,000,
                // and floored at zero. For example, an available balance of 350.40 gives 350.40,
                // and a negative one gives 0.00.
                val defAligned = BigDecimal("1000")
                    .min(availableBalance)
                    .min(BigDecimal("50000"))
                    .max(BigDecimal("0"))
                    .setScale(decimalScale, RoundingMode.HALF_DOWN)
                // Uses the balance from the arguments; applyBottomPadding may redo this range with
                // a fresh balance, but it leaves the default text as it is.
                refreshDeductRange()
                setAmountText(defAligned)
            }
            DEMO_FUNDS_TYPE_RESET -> viewBinding?.apply {
                titleText.setText(R.string.title_reset_funds_demo)
                commitText.setText(R.string.txt_reset)
                var defAmount: BigDecimal =  BigDecimal("50000").setScale(decimalScale, RoundingMode.HALF_DOWN)
                val accessProvider =  ServiceLocator2.getInstance().tradeProvider
                // Only an explicit false opens the 1,000–50,000 range. A null provider or a true
                // result falls to the else branch, whose range is 0–0 with an error tip.
                if (accessProvider?.hasTradePermission() == false) {
                    minAmount = BigDecimal("1000").setScale(decimalScale, RoundingMode.HALF_DOWN)
                    maxAmount = BigDecimal("50000").setScale(decimalScale, RoundingMode.HALF_DOWN)
                    setTipText(getString(R.string.tip_reset_funds), false)
                }  else {
                    minAmount = BigDecimal("0").setScale(decimalScale, RoundingMode.HALF_DOWN)
                    maxAmount = BigDecimal("0").setScale(decimalScale, RoundingMode.HALF_DOWN)
                    setTipText(getString(R.string.tip_reset_funds_error), true)
                }
                setAmountText(defAmount)
            }
        }
        trackEvent("show", "success")
    }

    override fun initListener() {
        // Every lifecycle observer uses this fragment as owner, so updates stop once it is
        // destroyed.
        val onResult = LambdaDispatcher(this, 12)
        resultVM.resultLiveData.observe(this) { onResult(it) }
        val onLoadState = ActionHandler(this, 17)
        resultVM.resultLiveData.state.observe(this) { onLoadState(it) }
        viewBinding?.commitText?.setOnClickListener(com.google.android.material.datepicker.DemoFundsCommitListener(this,23))
        viewBinding?.funds0Text?.setOnClickListener(ViewClickDispatcher2(this,1))
        viewBinding?.funds1Text?.setOnClickListener(ClickDispatcher(this,28))
        viewBinding?.funds2Text?.setOnClickListener(ViewClickDispatcher3(this,1))
        viewBinding?.funds3Text?.setOnClickListener(ViewClickDispatcher(this,2))
    }



    fun updateRangeTip() {
        viewBinding?.apply {
            val popLayout = tipPopLayout
            val inputLine = inputLine
            val popIcon = tipPopIcon
            val popText = tipPopText
            val minStr = NumberFormatter.formatWithDefaults(minAmount, false)
            val maxStr = NumberFormatter.formatWithDefaults(maxAmount, false)
            // Min and max are joined by a hyphen and placed into the range tip string.
            val txt = "$minStr-$maxStr"
            // Falls back to a fixed English pattern when the fragment has no context.
            var amountRange = context?.getString(R.string.amount_range_tip) ?: "Min/Max: %s"
            popText.text = String.format(amountRange, txt)
            // A warning paints the tip, icon and underline in warn colours and always shows the
            // tip; otherwise the tip stays hidden until balanceLoaded is set.
            if (warning) { // error
                popText.setBackgroundResource(R.drawable.shape_icon_warn_radius4)
                val color = ViewUtils.resolveColor(R.color.ct_icon_warn)
                // mutate() gives the icon its own drawable state, so the tint does not spread to
                // other users of the same drawable.
                popIcon.drawable.mutate().setTint(color)
                inputLine.setBackgroundColor(color)
                popLayout.visibility = View.VISIBLE
            } else {
                popText.setBackgroundResource(R.drawable.shape_gray_radius4)
                popIcon.drawable.mutate().setTint(ViewUtils.resolveColor(R.color.ct_gray))
                inputLine.setBackgroundColor(ViewUtils.resolveColor(R.color.ct_line_split_2))
                popLayout.visibility = if (balanceLoaded) View.VISIBLE else View.GONE
            }
        }
    }


    override fun initView() {
        loadingDialog = LoadingDialog(context)
        viewBinding?.inputEditText?.addTextChangedListener(TextChangeWatcher(this, 1))
        activity?.let {
            // The first keyboard report sets the bottom padding and loads the balance; later ones
            // return early in applyBottomPadding.
            keyboardListener = KeyboardUtils.registerListener(it) { height, _ -> applyBottomPadding(height) }
        }
        // Only digits are allowed, plus the locale's decimal separator when decimals are allowed;
        // with decimalScale at 2 the separator is always added.
        var listen = "0123456789"
        if (decimalScale != 0) {
            listen += NumberFormatter.getDecimalSeparator(true)
        }
        viewBinding?.inputEditText?.run {
            keyListener = DigitsKeyListener.getInstance(listen)
        }
        // The null check makes the filters install only once per instance, even if initView runs
        // again.
        if (filterCallback == null) {
            filterCallback = InputCountConfig(this, 1)
            viewBinding?.inputEditText?.let { editText ->
                // Integer digits, one separator and the decimal digits at most.
                editText.filters = arrayOf<InputFilter>(
                    DemoFundsInputFilter(this),
                    InputFilter.LengthFilter(maxIntegerDigits + 1 + decimalScale)
                )
            }
        }
    }

    /**
     * The listener is unregistered through the activity it was registered with.
     */
    override fun onDestroy() {
       activity?.also {
           KeyboardUtils.unregisterListener(it, keyboardListener)
       }
        super.onDestroy()
    }

    override fun show(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        // If a fragment with this tag is already attached, this call does nothing, so repeated
        // calls cannot stack two dialogs.
        val existing = manager.findFragmentByTag(tag)
        if (existing != null) {
            return
        }
        UiUtils.showDialogForced(this, manager, tag)
    }


    var keyboardListener: KeyboardVisibilityListener? = null
    var balanceLoaded = false
    /**
     * The loading dialog is closed before either dismiss path, so it does not outlive this sheet.
     */
    override fun dismiss() {
        dismissLoading()
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        dismissLoading()
        super.dismissAllowingStateLoss()
    }

    /**
     * The dismiss is skipped once the activity is no longer alive, and any exception is swallowed
     * so dismissing the sheet never fails here.
     */
    fun dismissLoading() {
        try {
            activity?.apply {
                if (ActivityStackManager.isActivityAlive(this)) {
                    loadingDialog?.dismiss()
                }
            }
        } catch (_: Exception) {}
    }

    fun refreshDeductRange() {
        // An available balance of zero or less leaves nothing to deduct, so the range becomes 0–0
        // with an error tip.
        if (availableBalance <= BigDecimal("0").setScale(decimalScale, RoundingMode.HALF_DOWN)) {
            minAmount = BigDecimal("0").setScale(decimalScale, RoundingMode.HALF_DOWN)
            maxAmount = BigDecimal("0").setScale(decimalScale, RoundingMode.HALF_DOWN)
            setTipText(getString(R.string.tip_deduct_funds_error), true)
            return
        }
        minAmount = BigDecimal("1.00").setScale( decimalScale, RoundingMode.HALF_DOWN)
        // For example, an available balance of 80,000.00 gives a range of 1.00–50,000.00, and
        // 350.40 gives 1.00–350.40.
        maxAmount = availableBalance.min(BigDecimal("50000")).setScale(decimalScale, RoundingMode.HALF_DOWN)
        setTipText(getString(R.string.subtitle_deduct_funds), false)
    }

    fun applyBottomPadding(bottomPadding: Int) {
                // The balanceLoaded flag makes the body run once; later keyboard reports, which
                // the listener feeds in, leave the padding and range untouched.
                if (balanceLoaded) {
                    return
                }
                if (isAdded.not()) {
                    return
                }
                balanceLoaded = true
                // From the first keyboard report on, the sheet can no longer be dismissed by back
                // or by tapping outside it.
                cancelable = false
                viewBinding?.apply {
                    val  systemNavHeight =bottomPadding
                    bottomHolder.setPaddingRelative(0,0,0, systemNavHeight)
                }
                if (operationType == DEMO_FUNDS_TYPE_DEDUCT) {
                    val accessProvider =  ServiceLocator2.getInstance().tradeProvider
                    // If the provider or its balance is null, the argument balance and its range
                    // stay in place.
                    accessProvider?.getBalanceInfo()?.getAvailableBalanceValue()?.let {
                        availableBalance = it.setScale(decimalScale, RoundingMode.HALF_DOWN)
                        refreshDeductRange()
                    }
                }
                // This is the first place the range tip is drawn, and it now appears because
                // balanceLoaded is true.
                updateRangeTip()
    }

    fun trackEvent(clickType: String, status: String) {
        // An unknown type sends an empty element name.
        val elementName =
            when (operationType) {
                DEMO_FUNDS_TYPE_ADD -> "add_funds"
                DEMO_FUNDS_TYPE_DEDUCT -> "deduct_funds"
                DEMO_FUNDS_TYPE_RESET -> "reset_funds"
                else -> ""
            }

        val amountStr:BigDecimal? =
            amountInput?.takeIf { it.isNotEmpty() }?.let {
                BigDecimal(it).setScale(decimalScale, RoundingMode.HALF_DOWN)
            }

        val jumpUrl = amountStr?.toPlainString()

        try {
            val props =
                JSONObject().apply {
                    put("source_module", sourceModule)
                    put("click_type", clickType)
                    put("element_name", elementName)
                    // The amount travels in "jump_url", and a missing or blank value is sent as
                    // "none".
                    put("jump_url", if (jumpUrl.isNullOrBlank() || jumpUrl == "none") "none" else jumpUrl)
                    put("status_code", status)
                }
            EventTracker.sendEvent("DemoFundsAdjustment", props)
        } catch (_: Exception) {}
    }

    /**
     * The text is set even when the view is bound but not yet visible; before binding the call
     * does nothing.
     */
    fun setTipText(text: String, isError: Boolean) {
        viewBinding?.apply {
            tipText.run {
                if (isError.not()) {
                    setTextColor(ViewUtils.resolveColor(R.color.ct_text_h2))
                } else {
                    setTextColor(ViewUtils.resolveColor(R.color.ct_text_warn))
                }
            }
            tipText.text = text
        }
    }
}
