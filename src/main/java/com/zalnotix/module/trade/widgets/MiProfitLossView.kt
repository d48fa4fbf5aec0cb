/*
 * Provides a numeric input for take-profit or stop-loss values that works in one of three modes
 * held in plType: 0 for price, 1 for profit/loss amount and 2 for percent. Each edit in etInput is
 * routed by mode to onPriceChanged, onAmountChanged or onPercentChanged, which store the value in
 * inputTemp and report it through NumberListener. The add and reduce areas use the limit checks
 * and applyDifference overrides, which clamp against maxPrice/minPrice or maxPercent/minPercent.
 * configure sets the scale, the bounds, the percent limits and the input filters that the rest of
 * the code reads. The hint builders share the outOfRange flag and priceTemp, and setHintText uses
 * outOfRange to colour the hint and the divider.
 */
package com.zalnotix.module.trade.widgets

import app.util.StringUtils

import android.content.Context
import android.text.Editable
import ui.tabs.TextWatcherBase
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.PopPlusMinusBinding
import com.zalnotix.module.trade.databinding.WidgetMiProfitLossViewBinding
import app.util.AppUtils
import app.dialog.SelectItemDialog
import app.dialog.SelectItemInfo
import module.trade.calc.TradeCalculator
import locator.ServiceLocator2
import app.io.BigDecimalUtils
import ui.keyboard.KeyboardUtils
import app.util.NumberFormatter
import app.util.ViewUtils
import app.util.KeyValueStore
import java.math.BigDecimal
import java.math.RoundingMode

class MiProfitLossView : MiNumberInputView {

    /**
     * Read from the pageType attribute: DEFAULT_TYPE (0) shows a plain sign that cannot be tapped,
     * any other value shows a tappable +/- sign, and 2 marks the statement page.
     */
    var pageType = 0
    /**
     * Chooses the error message in the constructor and the default sign in updateSignState.
     */
    private var stopLoss = false

    val binding: WidgetMiProfitLossViewBinding?

    private var selectPLTypeDialog: SelectItemDialog? = null

    /**
     * Stays null until setNumberListener is called; until then changes are not reported.
     */
    private var numberListener: NumberListener? = null

    /**
     * 0 = price, 1 = amount, 2 = percent; any other value takes the price branch of every when
     * below.
     */
    var plType: Int = 0

    val plTypeSelect: Int
        get() = plType

    /**
     * Set by configure; when it is 0, the key listener accepts digits only.
     */
    private var priceScale = 0
    private val amountScale = 2
    private val percentScale = 2

    /**
     * Price bounds, rescaled to priceScale in configure; in amount mode the stepper checks
     * priceTemp, not the typed amount, against them.
     */
    private var maxPrice: BigDecimal = BigDecimal("10")
    private var minPrice: BigDecimal = BigDecimal("0")

    /**
     * Derived in configure from the price bounds relative to base; they keep 0.00..1.00 until a
     * positive base is given.
     */
    private var maxPercent: BigDecimal = BigDecimal("1.00")
    private var minPercent: BigDecimal = BigDecimal("0.00")

    /**
     * Shown before the expected amount in hints; when null, the user's region is shown instead.
     */
    private var unit: String? = null
    //计步器变化值
    private var amountDifference: BigDecimal = BigDecimal("1")
    /**
     * Fixed step for percent mode; getDifference returns it when plType is 2.
     */
    private val percentDifference: BigDecimal = BigDecimal("0.01")

    /**
     * Smallest price step, rebuilt from priceScale in configure; clampValue only calls
     * AppUtils.addClampedString while the value is below it.
     */
    private var minStep: BigDecimal = BigDecimal(999999)
    /**
     * Floor passed to AppUtils.subtractClampedString when stepping down.
     */
    private val baseValue: BigDecimal = BigDecimal(0)

    /**
     * In amount mode, a false value reverses the stepping direction and which price bound blocks
     * it.
     */
    private var buyOrder: Boolean = true

    /**
     * 是否正负
     */
    private var positive: Boolean = true
    /**
     * Stays empty when the view is built without attributes.
     */
    private var errorMessage: String = ""
    /**
     * Shared by validation and every hint builder; setHintText shows red text and a red divider
     * while it is true.
     */
    var outOfRange: Boolean = false

    /**
     * Last value seen by a change handler, normalised (sign applied, "0" or "0.00" when empty);
     * restoreInputTemp writes it back.
     */
    var inputTemp: String? = null
        private set
    /**
     * Plain-string price behind the current hint; amount-mode stepping and type switching read it
     * as the current price.
     */
    var priceTemp: String? = null

    /**
     * 是否有数值更新事件
     */
    private var firstAmountInput = true
    /**
     * The setters set the flag for their mode to false before writing, so the change handler does
     * not echo that write to the listener; the handler then sets it back to true.
     */
    private var firstPercentInput = true
    /**
     * Makes the first focus fill in the default value only once.
     */
    private var userEdited = false
    private var repeatStarted = false

    /**
     * Created on first use in showSignPopup and reused afterwards.
     */
    private var popupWindow: ClearingPopupWindow? = null
    /**
     * Created once in configure; its ignoreNext is cleared before each write made by code.
     */
    private var inputMaxLen: InputCountConfig? = null

    /**
     * Makes configure install the filters and key listener only on its first call, so later calls
     * with a different scale change only the bounds and steps.
     */
    private var initialized = false
    /**
     * When the value is in range, chooses the B1 divider colour instead of W6.
     */
    private var highlighted = false
    /**
     * Default strings are preformatted by setDefaultPrice/Percent/Amount and written by
     * applyDefaultValue.
     */
    private var defaultPrice: String? = null
    private var defaultPercent: String? = null
    private var defaultAmount: String? = null

    /**
     * Values are passed as plain strings; onRangeRequested returns null or a Triple whose first
     * item picks the hint in setPriceInAmountMode.
     */
    interface NumberListener {
        fun onPriceChanged(price: String)
        fun onAmountChanged(amount: String)
        fun onPercentChanged(percent: String)
        fun onPriceSelected(price: String)
        fun onAmountSelected(amount: String, delay: Boolean)
        fun onTypeChanged(type: Int)
        fun onRangeRequested(price: BigDecimal, max: BigDecimal, min: BigDecimal):
                Triple<Int, BigDecimal, BigDecimal>?
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The typed attributes are read first, because pageType and stopLoss decide the wiring further
     * down.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        isFocusable = true
        isFocusableInTouchMode = true

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.MiProfitLossView
            )
            pageType = typedArray.getInt(R.styleable.MiProfitLossView_pageType, DEFAULT_TYPE)
            stopLoss = typedArray.getBoolean(R.styleable.MiProfitLossView_isStopLoss, false)
            // Without attributes, errorMessage stays empty.
            errorMessage =
                context.getString(if (!stopLoss) R.string.input_error_tp_price else R.string.input_error_sl_price)
            typedArray.recycle()
        }

        // Inflates the layout into this view and keeps its binding.
        binding = WidgetMiProfitLossViewBinding.bind(
            inflate(
                context,
                R.layout.widget_mi_profit_loss_view,
                this
            )
        )

        tag = "auto_hide_keyboard"
        // hasHintText stays true while this placeholder text is not empty.
        if (isStatementPage()) {
            binding?.tvClickArea?.setText(R.string.es_statement_placeholder)
        }

        binding?.tvType?.setOnClickListener {
            // Clicks that come within 300 ms of the last one are ignored.
            if (AppUtils.isWithinInterval(300L)) return@setOnClickListener
            getSelectPLTypeDialog().show()
        }

        binding?.tvClickArea?.setOnClickListener {
            // Tapping the placeholder fills in the default for the current mode and opens the
            // keyboard.
            if (hasHintText()) {
                applyDefaultValue(plType)
                binding?.etInput?.apply {
                    requestFocus()
                    KeyboardUtils.showSoftInput(context, this)
                }
            }
        }

        binding?.etInput?.run {
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && !userEdited) {
                    applyDefaultValue(plType)
                    userEdited = true
                }
            }

            addTextChangedListener(object : TextWatcherBase() {
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString().orEmpty()
                    // Dispatches on plType at the time of the edit, so a write made right after
                    // setType goes to the new mode's handler.
                    when (plType) {
                        1 -> onAmountChanged(text)
                        2 -> onPercentChanged(text)
                        else -> onPriceChanged(text)
                    }
                }
            })
        }

        // The inherited touch handling on the add and reduce areas drives the stepper overrides
        // below.
        getAddView()?.setOnTouchListener(this)
        getReduceView()?.setOnTouchListener(this)

        // On the default page the sign cannot be tapped; updateSuffixViews also sets it
        // non-clickable there.
        if (pageType != DEFAULT_TYPE) {
            binding?.tvSign?.setOnClickListener {
                showSignPopup(it)
            }
        }

        if (stopLoss) {
            BigDecimalUtils.setViewId(binding?.tvInputTip, "sl_over_info")
        }
    }

    /**
     * Builds the dialog once; the initially selected index comes from plType at that moment and is
     * not rebuilt later.
     */
    private fun getSelectPLTypeDialog(): SelectItemDialog {
        var dialog: SelectItemDialog? = selectPLTypeDialog
        if (dialog != null) return dialog

        val types = listOf(
            SelectItemInfo(0, R.string.by_price, R.string.by_price_desc, true),
            SelectItemInfo(1, R.string.by_pl, R.string.by_pl_desc, false),
            SelectItemInfo(2, R.string.by_percent, R.string.by_percent_desc, false)
        )

        // Becomes -1 when plType is not 0, 1 or 2.
        val defaultIndex = types.indexOfFirst { it.type == plType }
        dialog = SelectItemDialog(context, R.string.tpsl_method_title, types, defaultIndex)
        dialog.setOnSelectItemListener(object : SelectItemDialog.OnSelectItemListener {
            override fun onItemSelected(type: Int) {
                // The type is applied before the listener is told, so the listener reads the new
                // plTypeSelect.
                setType(type)
                numberListener?.onTypeChanged(plTypeSelect)

                if (isStatementPage() && hasHintText()) {
                    applyDefaultValue(plTypeSelect)
                    binding?.etInput?.let { input ->
                        input.requestFocus()
                        KeyboardUtils.showSoftInput(context, input)
                        userEdited = true
                    }
                } else {
                    // Carries the stored price into the new mode: amount mode rebuilds the hint
                    // and sends onAmountSelected with delay true, percent mode sends
                    // onPriceSelected, and price mode writes the price into the input.
                    val amount = sanitizeNumber(priceTemp)
                    when (plTypeSelect) {
                        1 -> applyPriceInput(amount, true)
                        2 -> numberListener?.onPriceSelected(amount)
                        else -> setInputValue(amount, false)
                    }
                }
            }
        })

        selectPLTypeDialog = dialog
        return dialog
    }

    override fun getAddView() = binding?.rlAdd
    override fun getReduceView() = binding?.rlReduce

    /**
     *获取输入框内容
     */
    private fun getInputSafe(): String? {
        return binding?.etInput?.text?.toString()
    }

    override fun getDifference() =
        if (plType == 2) percentDifference else amountDifference

    /**
     * Input that fails isValidNumber counts as a reached limit and marks the value out of range.
     */
    override fun isAddLimitReached(): Boolean {
        val rawValue = parseInputValue()

        if (!isValidNumber(rawValue)) {
            outOfRange = true
            return true
        }

        return when (plType) {
            1 -> {
                val price = priceTemp
                if (price == null || price.isBlank() || price.isEmpty()) {
                    outOfRange = true
                    return true
                }
                // Buy orders stop at maxPrice and sell orders at minPrice, so the direction is
                // reversed for sells.
                if (buyOrder) BigDecimal(price) >= maxPrice else BigDecimal(price) <= minPrice
            }

            2 -> {
                // The typed digits carry no sign, so the positive flag supplies it; for example
                // "5" with positive false is compared as -5.
                val percentValue = if (positive) rawValue else "-$rawValue"
                BigDecimal(percentValue) >= maxPercent
            }

            else -> BigDecimal(rawValue) >= maxPrice
        }
    }

    /**
     * Snaps the value to the bound that blocked the step, using the same buy/sell reversal as the
     * check.
     */
    override fun onAddBlocked() {
        when (plType) {
            1 -> applyPriceInput((if (buyOrder) maxPrice else minPrice).toPlainString(), false)
            2 -> setInputValue(maxPercent.toPlainString(), false)
            else -> setInputValue(maxPrice.toPlainString(), false)
        }
    }

    /**
     * Mirror of isAddLimitReached with the bounds swapped; for a buy order in amount mode it stops
     * at minPrice.
     */
    override fun isReduceLimitReached(): Boolean {
        val rawValue = parseInputValue()

        if (!isValidNumber(rawValue)) {
            outOfRange = true
            return true
        }

        return when (plType) {
            1 -> {
                val price = priceTemp
                if (price == null || price.isBlank() || price.isEmpty()) {
                    outOfRange = true
                    return true
                }
                if (buyOrder) BigDecimal(price) <= minPrice else BigDecimal(price) >= maxPrice
            }

            2 -> {
                val value = if (positive) rawValue else "-$rawValue"
                BigDecimal(value) <= minPercent
            }

            else -> {
                BigDecimal(rawValue) <= minPrice
            }
        }
    }

    override fun onReduceBlocked() {
        when (plType) {
            1 -> applyPriceInput((if (buyOrder) minPrice else maxPrice).toPlainString(), false)
            2 -> setInputValue(minPercent.toPlainString(), false)
            else -> setInputValue(minPrice.toPlainString(), false)
        }
    }

    /**
     * 应用指定的差值到当前输入值
     */
    override fun applyDifference(difference: BigDecimal, add: Boolean) {
        // Any exception thrown while parsing or applying the step is caught and the step is
        // dropped.
        try {
            when (plType) {
                2 -> {
                    // Percent mode is handled fully by adjustByStep, and the method returns here.
                    adjustByStep(difference, add).also {
                        return
                    }
                }

                1 -> {
                    // Amount mode steps the stored price, not the typed amount; commas become dots
                    // so BigDecimal can parse the string.
                    val currentPrice = sanitizeNumber(priceTemp).replace(",", ".")
                    val isAdd = if (buyOrder) add else !add
                    applyPriceInput(clampValue(currentPrice, isAdd, difference), true)
                }

                else -> {
                    // parseInputValue already returns "0" for unparsable text, so this empty check
                    // only guards against an empty string.
                    val currentValue = parseInputValue()
                    val safeValue = if (currentValue.isEmpty()) "0" else {
                        currentValue.replace(",", ".")
                    }
                    setInputValue(clampValue(safeValue, add, difference), false)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 设置对应类型的默认值
     */
    fun applyDefaultValue(type: Int) {
        // keepSign is true, so the preformatted default is written unchanged; nothing happens when
        // no default was set.
        when (type) {
            1 -> defaultAmount?.let { setInputValue(it, true) }
            2 -> defaultPercent?.let { setInputValue(it, true) }
            else -> defaultPrice?.let { setInputValue(it, true) }
        }
    }

    /**
     * 获取输入框内容安全值，如果输入框为空则默认返回 0
     */
    private fun parseInputValue(): String {
        // Input that NumberFormatter.parseDecimal cannot read, including empty text, becomes "0".
        val input = NumberFormatter.parseDecimal(getInputSafe())
        return input?.toPlainString() ?: "0"
    }

    /**
     * 基于步长调整百分比输入值并对边界进行截断
     */
    private fun adjustByStep(step: BigDecimal, add: Boolean) {
        // Example: bounds -30.00..20.00, positive false, input "1.5", add with step 0.01 gives
        // -1.5 + 0.01 = -1.49; setInputValue then sets positive false and shows 1.49.
        val rawInput = parseInputValue()
        val inputValue = if (rawInput == "0") {
            BigDecimal("0")
        } else {
            val normalized = rawInput.replace(",", ".")
            val signed = if (positive) normalized else "-$normalized"
            BigDecimal(signed)
        }

        val result = if (add) inputValue.add(step) else inputValue.subtract(step)
        val finalValue = when {
            // Results at or beyond a bound become that bound exactly; with the 0.00..1.00
            // defaults, any negative result becomes 0.00.
            result >= maxPercent -> maxPercent.toPlainString()
            result <= minPercent -> minPercent.toPlainString()
            else -> result.setScale(percentScale, RoundingMode.UP).toPlainString()
        }
        setInputValue(finalValue, false)
    }

    /**
     * 按步长增减价格，并限制在最小价格与最大价格之间
     */
    private fun clampValue(value: String, add: Boolean, step: BigDecimal): String {
        // Example with scale 2 and maxPrice 10.00: a stepped result of 10.50 is returned as
        // "10.00".
        if (add) {
            var result = value
            if (BigDecimal(result) < minStep) {
                result = AppUtils.addClampedString(priceScale, step, minStep, result)
            }
            if (BigDecimal(result) > maxPrice) {
                return maxPrice.setScale(priceScale, RoundingMode.DOWN).toPlainString()
            }
            return if (BigDecimal(result) < minPrice) {
                minPrice.setScale(priceScale, RoundingMode.UP).toPlainString()
            } else result
        }
        // Subtraction goes through AppUtils.subtractClampedString with baseValue (0), and its
        // result is then clamped to the price bounds in the same way.
        val result = AppUtils.subtractClampedString(priceScale, step, baseValue, value)
        if (BigDecimal(result) > maxPrice) {
            return maxPrice.setScale(priceScale, RoundingMode.DOWN).toPlainString()
        }
        return if (BigDecimal(result) < minPrice) {
            minPrice.setScale(priceScale, RoundingMode.UP).toPlainString()
        } else result
    }

    /**
     * 按当前正负号处理输入值
     */
    private fun applySign(value: String): String {
        // Examples: "-5" with positive true gives "5"; "5" with positive false gives "-5"; "-5"
        // with positive false stays "-5".
        return if (positive) {
            if (value.contains("-")) value.replace("-", "") else value
        } else {
            if (value.contains("-")) "-${value.replace("-", "")}" else "-$value"
        }
    }

    /**
     * Null or empty input only puts the view into the error state and leaves the text as it is.
     */
    fun setInputValue(value: String?, keepSign: Boolean) {
        if (value.isNullOrEmpty()) {
            onInputInvalid()
            return
        }

        binding?.etInput?.let { input ->
            positive = !value.startsWith("-")
            val ans = value.replace("-", "")
            // keepSign true writes the digits as given, for example with a trailing separator;
            // false reformats them, and BigDecimal(ans) throws on text it cannot parse, such as
            // "1,5".
            val finalValue = if (keepSign) ans
            else NumberFormatter.formatWithDefaults(BigDecimal(ans), false)

            if (isStatementPage()) {
                resetHint()
            }

            inputMaxLen?.ignoreNext = false
            // setText fires afterTextChanged, so the mode's change handler runs straight away.
            input.setText(finalValue)
            // Moves the cursor to the end of the new text.
            input.setSelection(input.text?.length ?: 0)
        }
    }

    /**
     * Example: scale 2, max 4, min 2 and base 3 give 1/3 rounded down to 0.3333, so maxPercent is
     * 33.33, and -1/3 rounded up (away from zero) to -0.3334, so minPercent is -33.34.
     */
    fun configure(
        scale: Int, max: BigDecimal, min: BigDecimal, base: BigDecimal?,
        difference: BigDecimal?, unit: String?
    ) {
        priceScale = scale
        maxPrice = max.setScale(scale, RoundingMode.HALF_UP)
        minPrice = min.setScale(priceScale, RoundingMode.HALF_UP)
        // minStep is built from the string that TradeCalculator.buildNumberPattern returns for the
        // price scale.
        minStep = BigDecimal(TradeCalculator.buildNumberPattern(priceScale))

        // Without a positive base, the percent bounds keep their earlier values.
        if (base != null && base > BigDecimal("0")) {
            val maxDiff = max - base
            val minDiff = min - base

            maxPercent = maxDiff.divide(base, percentScale + 2, RoundingMode.DOWN)
                .multiply(BigDecimal("100")).setScale(percentScale, RoundingMode.DOWN)
            minPercent = minDiff.divide(base, percentScale + 2, RoundingMode.UP)
                .multiply(BigDecimal("100")).setScale(percentScale, RoundingMode.UP)
        }

        // A null difference keeps the earlier amount step.
        difference?.let { amountDifference = it }
        this.unit = unit

        if (!initialized) {
            if (inputMaxLen == null) {
                inputMaxLen = InputCountConfig(this, 0)
                // The length limit is currentScale() + 7 at the first call; for example, price
                // mode with scale 2 allows 9 characters, and it is not recomputed when the mode
                // changes.
                binding?.etInput?.filters = arrayOf(
                    InputFilter { source, start, end, dest, dstart, dend -> inputMaxLen?.filter(source, start, end, dest, dstart, dend) },
                    InputFilter.LengthFilter(currentScale() + 7)
                )
            }

            // A decimal separator can be typed only when the first configured price scale is not
            // 0.
            val keyListener = if (priceScale != 0)
                "0123456789${NumberFormatter.getDecimalSeparator(true)}" else "0123456789"

            binding?.etInput?.keyListener = DigitsKeyListener.getInstance(keyListener)

            initialized = true
        }
    }

    /**
     * Clearing firstPercentInput keeps the next onPercentChanged call from reporting this value
     * back to the listener.
     */
    fun setPercentValue(price: BigDecimal, amount: BigDecimal, percent: BigDecimal) {
        firstPercentInput = false
        setInputValue(percent.setScale(percentScale, RoundingMode.HALF_UP).toPlainString(), false)

        updatePriceHint(price, amount, percent)
    }

    /**
     * 更新价格范围的提示文本
     */
    fun updatePriceHint(marketPrice: BigDecimal, amount: BigDecimal, percent: BigDecimal) {
        // The market price is stored in priceTemp at priceScale and shown in the in-range hint.
        val price = marketPrice.setScale(priceScale, RoundingMode.HALF_UP)
        priceTemp = price.toPlainString()

        // A percent outside the bounds shows the bound it crossed in red; otherwise the hint shows
        // the market price and the expected profit/loss.
        val plHint = when {
            percent < minPercent -> {
                outOfRange = true
                (StringUtils.appendColon(context, context.getString(R.string.min_value)) +
                        NumberFormatter.formatWithDefaults(
                            minPercent, true
                        ) + "%")
            }
            percent > maxPercent -> {
                outOfRange = true
                (StringUtils.appendColon(context, context.getString(R.string.max_value)) +
                        NumberFormatter.formatWithDefaults(
                            maxPercent, true
                        ) + "%")
            }
            else -> {
                outOfRange = false
                val unitText = unit ?: (ServiceLocator2.getInstance().userProvider).region
                StringUtils.appendColon(context, context.getString(R.string.alert_market_price)) +
                        NumberFormatter.formatWithDefaults(price, true) +
                        " | " + StringUtils.appendColon(context, 
                    context.getString(R.string.txt_pre_pl)) +
                        unitText + " " +
                        NumberFormatter.formatWithScale(amount, true, amountScale)
            }
        }

        setHintText(plHint)
    }

    /**
     * Works out outOfRange from the price alone and only asks the listener for a hint when the
     * price is out of range.
     */
    fun setPriceInAmountMode(price: BigDecimal) {
        val p = price.setScale(priceScale, RoundingMode.HALF_UP)
        priceTemp = p.toPlainString()
        outOfRange = p > maxPrice || p < minPrice
        var plHint = StringUtils.appendColon(context, 
            context.getString(R.string.alert_market_price)
        ) + NumberFormatter.formatWithDefaults(p, false)

        if (outOfRange) {
            val result = numberListener?.onRangeRequested(p, maxPrice, minPrice)
            val value = result?.first
            // First item 0 keeps the market-price hint, which is still red; -1 shows third as the
            // minimum, 1 shows second as the maximum, and a null result or any other value shows
            // errorMessage.
            if (value != 0) {
                plHint = when {
                    result != null && value == -1 -> StringUtils.appendColon(context, 
                        context.getString(R.string.min_value)
                    ) + NumberFormatter.formatWithDefaults(result.third, true)

                    result != null && value == 1 -> StringUtils.appendColon(context, 
                        context.getString(R.string.max_value)
                    ) + NumberFormatter.formatWithDefaults(result.second, true)

                    else -> errorMessage
                }
            }
        }

        setHintText(plHint)
    }

    /**
     * Formats at amountScale first and then writes with keepSign, so the value is not reformatted
     * a second time; the flag stops the echo to the listener.
     */
    fun setAmountInAmountMode(amount: BigDecimal) {
        firstAmountInput = false
        setInputValue(NumberFormatter.formatWithScale(amount, false, amountScale), true)
    }

    /**
     * Only the default page sets the sign here. With toPrice true, positive is !stopLoss;
     * otherwise a stop loss is positive for sells and a take profit for buys, so a stop loss on a
     * buy order shows "-".
     */
    private fun updateSignState(toPrice: Boolean) {
        if (pageType == DEFAULT_TYPE) {
            binding?.run {
                val signView = tvSign
                positive = if (toPrice) !stopLoss else (if (stopLoss) !buyOrder else buyOrder)
                signView.text = if (positive) "" else "-"
                signView.isVisible = signView.text.isNotEmpty()
                signView.isClickable = false
            }
        }
    }

    /**
     * Any exception, such as an unparsable value, is caught, so neither the hint nor the listener
     * is updated.
     */
    private fun applyPriceInput(value: String, isPnl: Boolean) {
        try {
            setPriceInAmountMode(BigDecimal(value))
            numberListener?.onAmountSelected(value, isPnl)
        } catch (e: Exception) {
        }
    }

    fun setHintText(plHint: String) {
        binding?.run {
            val hintView = tvInputDesc
            // While the statement placeholder shows, a fixed label ending in "/" in neutral colour
            // replaces plHint, and the divider is left as it was.
            if (isStatementPage() && hasHintText()) {
                val label = StringUtils.appendColon(context, 
                    context.getString(R.string.txt_pre_pl)
                )
                hintView.text = "$label/"
                hintView.setTextColor(ContextCompat.getColor(context, R.color.color_T2))
                return@run
            }

            hintView.text = plHint
            if (outOfRange) {
                hintView.setTextColor(ContextCompat.getColor(context, R.color.color_R1))
            } else {
                hintView.setTextColor(ContextCompat.getColor(context, R.color.color_T2))
            }
            // The divider is red when out of range, and otherwise B1 or W6 depending on
            // highlighted.
            dividerInput.setBackgroundResource(
                if (outOfRange) R.color.color_R1 else
                    if (highlighted) R.color.color_B1 else R.color.color_W6
            )
        }
    }

    /**
     * Records that a repeat started before handing control to the base view.
     */
    override fun startRepeat(add: Boolean) {
        repeatStarted = true
        super.startRepeat(add)
    }

    fun setNumberListener(numberListener: NumberListener?) {
        this.numberListener = numberListener
    }

    fun setBuyOrder(buyOrder: Boolean) {
        this.buyOrder = buyOrder
    }

    /**
     * Formatted with priceScale as it is at the time of the call, so calling it before configure
     * uses the old scale.
     */
    fun setDefaultPrice(defaultPrice: BigDecimal) {
        this.defaultPrice = NumberFormatter.formatRounded(defaultPrice, priceScale, RoundingMode.HALF_UP, false)
    }

    fun setDefaultPercent(defaultPercent: BigDecimal) {
        this.defaultPercent = NumberFormatter.formatRounded(defaultPercent, percentScale, RoundingMode.HALF_UP, false)
    }

    fun setDefaultAmount(defaultAmount: BigDecimal) {
        this.defaultAmount = NumberFormatter.formatRounded(defaultAmount, amountScale, RoundingMode.HALF_UP, false)
    }

    /**
     * 标记超出范围并显示错误提示
     */
    private fun onInputInvalid() {
        outOfRange = true
        binding?.tvInputDesc?.text = errorMessage
        binding?.tvInputDesc?.setTextColor(ContextCompat.getColor(context, R.color.color_R1))
    }

    /**
     * 价格输入变更回调的校验与分发
     */
    private fun onPriceChanged(value: String) {
        // An empty price is still reported as "0" to the listener, but it is shown as an error.
        if (value.isEmpty()) {
            inputTemp = "0"
            onInputInvalid()
            numberListener?.onPriceChanged("0")
            return
        }

        inputTemp = value
        // A value that cannot be parsed, or has more decimals than the current mode allows, is an
        // error, and the listener is not told.
        val price = NumberFormatter.parseDecimal(value)
        if (price == null || price.scale() > currentScale()) {
            onInputInvalid()
            return
        }

        // The listener is told about values outside the bounds as well; only the flag marks them.
        outOfRange = price > maxPrice || price < minPrice
        // Told in plain form ("1,5" typed in a comma locale gives "1.5"), which BigDecimal reads.
        numberListener?.onPriceChanged(price.toPlainString())
    }

    /**
     * 百分比输入变更回调的校验与分发
     */
    private fun onPercentChanged(value: String) {
        // A cleared field on a page other than the default may open the sign popup first.
        maybeShowSignPopup(value)

        // An empty field becomes "0.00"; other text gets the current sign through applySign.
        val processed = if (value.isEmpty()) {
            BigDecimal("0").setScale(percentScale, RoundingMode.HALF_UP).toPlainString()
        } else applySign(value)

        inputTemp = processed

        if (firstPercentInput) {
            if (value.isEmpty()) {
                // A cleared field resets the sign to the default for this mode before the value is
                // reported.
                updateSignState(false)
            }
            numberListener?.onPercentChanged(processed)
        }

        firstPercentInput = true
        refreshViews()
    }

    /**
     * 金额输入变更回调的校验与分发
     */
    private fun onAmountChanged(value: String) {
        maybeShowSignPopup(value)

        // Same flow as onPercentChanged, with amountScale for the empty value and the
        // firstAmountInput flag.
        val processed = if (value.isEmpty()) {
            BigDecimal("0").setScale(amountScale, RoundingMode.HALF_UP).toPlainString()
        } else applySign(value)

        inputTemp = processed

        if (firstAmountInput) {
            if (value.isEmpty()) {
                updateSignState(true)
            }
            numberListener?.onAmountChanged(processed)
        }

        firstAmountInput = true
        refreshViews()
    }

    /**
     * 首次清空输入时展示正负号选择弹窗
     */
    private fun maybeShowSignPopup(value: String) {
        // On pages other than the default, the popup opens automatically only once, on the first
        // cleared field, and a stored flag keeps it from opening again.
        if (pageType == DEFAULT_TYPE) return
        if (value.isEmpty() && !KeyValueStore.getBooleanFlag("signPop_showed", false)) {
            showSignPopup(binding?.tvSign)
            KeyValueStore.putBoolean("signPop_showed", true, false)
        }
    }

    /**
     * 根据当前类型刷新符号、单位和提示视图
     */
    fun refreshViews() {
        when (plType) {
            1 -> updateSuffixViews(true)
            2 -> updateSuffixViews(false)
            else -> binding?.let {
                it.tvSign.isVisible = false
                it.tvInputUnit.isVisible = false
                it.iplTipView.isVisible = false
            }
        }
    }

    /**
     * 显示正负号选择弹窗
     */
    fun showSignPopup(signView: View?) {
        // The popup and its content are built once; the sign listener is attached again on every
        // call.
        if (popupWindow == null) {
            val context = context

            val window = ClearingPopupWindow(context)
            window.setBackgroundDrawable(null)
            window.isOutsideTouchable = true
            window.isFocusable = true

            val popBinding = PopPlusMinusBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.pop_plus_minus, null, false)
            )
            window.contentView = popBinding?.root

            popBinding?.apply {
                plusText.setOnClickListener { window.selectSign("+") }
                minusText.setOnClickListener { window.selectSign("-") }
            }

            popupWindow = window
        }

        popupWindow?.apply {
            onSignSelectedListener = object : ClearingPopupWindow.OnSignSelectedListener {
                override fun onSignSelected(sign: String) {
                    val positive = sign == "+"
                    // Choosing the sign already in use does nothing.
                    if (this@MiProfitLossView.positive == positive) return

                    this@MiProfitLossView.positive = positive
                    binding?.tvSign?.text = sign

                    // Rewrites the current digits with the new sign and keepSign true, so the text
                    // is kept; an empty field becomes "0".
                    val value = getInputSafe()?.takeIf { it.isNotEmpty() }?.let {
                        if (this@MiProfitLossView.positive) it else "-$it"
                    } ?: "0"

                    setInputValue(value, true)
                }
            }

            // Without an anchor view the popup is prepared but not shown.
            signView?.let {
                val offset = ViewUtils.dimenToPixelSize(R.dimen.base8dp)
                showAsDropDown(it, 0, offset)
            }
        }
    }

    /**
     * 控制盈亏/百分比模式下符号标签、单位与提示的 UI 表现
     */
    private fun updateSuffixViews(isPnl: Boolean) {
        binding?.run {
            val tipView = iplTipView
            val unitView = tvInputUnit
            val signView = tvSign

            // The default page shows only a minus sign when the value is negative; other pages
            // always show a tappable +/- box.
            if (pageType == DEFAULT_TYPE) {
                signView.text = if (positive) "" else "-"
                signView.isVisible = signView.text.isNotEmpty()
                signView.isClickable = false
            } else {
                signView.text = if (positive) "+" else "-"
                signView.isVisible = true
                signView.isClickable = true

                signView.setBackgroundResource(R.drawable.shape_stroke_w6_corner6)

                val params = signView.layoutParams as ConstraintLayout.LayoutParams
                params.width = ViewUtils.dimenToPixelSize(R.dimen.base28dp)
                params.height = ViewUtils.dimenToPixelSize(R.dimen.base32dp)
                params.marginEnd = ViewUtils.dimenToPixelSize(R.dimen.base4dp)
                signView.layoutParams = params
            }

            // The unit stays hidden while the statement placeholder is shown.
            unitView.isVisible = !(isStatementPage() && hasHintText())
            if (isPnl) {
                unitView.setTextColor(ContextCompat.getColor(context, R.color.color_T3))

                unitView.text = (ServiceLocator2.getInstance().userProvider).region

                // In amount mode the tip is shown unless KeyValueStore reports
                // input_pl_tip_not_show; this branch never hides it.
                if (!KeyValueStore.getBooleanOr(
                        "input_pl_tip_not_show",
                        false,
                        true
                    )
                ) {
                    tipView.visibility = View.VISIBLE
                }
            } else {
                unitView.setTextColor(ContextCompat.getColor(context, R.color.color_T1))

                unitView.text = "%"

                tipView.isVisible = false
            }
        }
    }

    /**
     * 设置止盈止损类型并刷新视图
     */
    fun setType(planType: Int) {
        // The type is stored as given; values other than 1 and 2 show the by-price label, and the
        // input text is not changed here.
        @StringRes val plTypeText = when (planType) {
            1 -> R.string.by_pl
            2 -> R.string.by_percent
            else -> R.string.by_price
        }
        plType = planType
        binding?.tvType?.setText(plTypeText)

        refreshViews()
    }

    fun isStatementPage(): Boolean = pageType == 2

    /**
     * Clearing the placeholder makes hasHintText false from then on; the unit comes back in amount
     * and percent modes.
     */
    fun resetHint() {
        binding?.tvClickArea?.text = ""
        if (plType == 1 || plType == 2) {
            binding?.tvInputUnit?.isVisible = true
        }
    }

    fun hasHintText(): Boolean {
        val hintText = binding?.tvClickArea?.text
        // True when the placeholder is not empty, and also when the binding or the view is
        // missing.
        return !(hintText != null && hintText.isEmpty())
    }

    /**
     * 当前类型对应的小数位数
     */
    fun currentScale(): Int = when (plType) {
        1 -> amountScale
        2 -> percentScale
        else -> priceScale
    }

    /**
     * 空、空白或含字母的数值按 0 处理
     */
    private fun sanitizeNumber(number: String?) =
        if (number.isNullOrEmpty() || number.isBlank()
            || Regex(".*[a-zA-Z].*").matches(number)
        ) "0" else number

    /**
     * 校验是否有效数字
     */
    private fun isValidNumber(input: String): Boolean {
        // Rejects empty text, text that starts with the separator, and two-character text that
        // ends with it; for example ".5" and "5." fail, while "12." passes.
        if (input.isEmpty()) {
            return false
        }

        val separator = NumberFormatter.getDecimalSeparator(false)

        return !(input.startsWith(separator) || (input.length == 2 && input.endsWith(separator)))
    }

    /**
     * 按类型设置输入框内容
     */
    fun setValueByType(value: BigDecimal, type: Int) {
        // Percent values are rounded and written with keepSign, and the flag is cleared so the
        // write is not echoed to the listener.
        when (type) {
            1 -> setAmountInAmountMode(value)
            2 -> {
                firstPercentInput = false
                setInputValue(NumberFormatter.formatRounded(value, percentScale, RoundingMode.HALF_UP, false), true)
            }
            else -> setInputValue(
                NumberFormatter.formatWithDefaults(value, false), true
            )
        }
    }

    /**
     * 价格模式下根据盈亏金额更新提示文本
     */
    fun setAmountInPriceMode(amount: BigDecimal) {
        // Reads outOfRange as onPriceChanged left it, and stores the current input as priceTemp.
        val rawInput = parseInputValue()
        priceTemp = rawInput

        val plHint = if (outOfRange) {
            when {
                BigDecimal(rawInput) < minPrice -> (StringUtils.appendColon(context, context.getString(R.string.min_value)) +
                        NumberFormatter.formatWithDefaults(minPrice, true))

                BigDecimal(rawInput) > maxPrice -> (StringUtils.appendColon(context, context.getString(R.string.max_value)) +
                        NumberFormatter.formatWithDefaults(maxPrice, true))

                else -> errorMessage
            }
        } else {
            val price = unit ?: (ServiceLocator2.getInstance().userProvider).region
            StringUtils.appendColon(context, context.getString(R.string.txt_pre_pl)) +
                    "$price ${NumberFormatter.formatWithScale(amount, true, amountScale)}"
        }

        setHintText(plHint)
    }

    /**
     * 恢复暂存的输入值
     */
    fun restoreInputTemp() {
        // Example: input "12." with inputTemp "12" writes "12." back so the typed separator
        // survives; other stored values are reformatted, and an empty stored value puts the view
        // into the error state.
        val decimalSeparator = NumberFormatter.getDecimalSeparator(true)
        val isValidEnd: Boolean = getInputSafe()?.endsWith(decimalSeparator) ?: false

        val restore = inputTemp
        if (!restore.isNullOrEmpty()) {
            // 输入框以小数分隔符结尾且暂存值不含分隔符时，补上分隔符
            if (isValidEnd && !restore.contains(decimalSeparator)) {
                setInputValue("$restore$decimalSeparator", true)
            } else {
                setInputValue(restore, false)
            }
        } else {
            setInputValue(null, false)
        }
    }

    companion object {

        /**
         * pageType value for the default page.
         */
        const val DEFAULT_TYPE = 0
    }
}
