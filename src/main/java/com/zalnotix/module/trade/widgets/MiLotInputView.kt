/*
 * Lot-quantity field for trading. bindInstrument loads the step, scale, bounds and a starting
 * quantity from an instrument, then writes the quantity through setInputText, which formats it to
 * the current scale and moves the cursor to the end. The +/- buttons are driven by the parent
 * MiNumberInputView: on each press it calls isAddLimitReached or isReduceLimitReached, and it
 * calls applyDifference with stepSize on each step, which again goes through setInputText. Value
 * changes reach LotInputListener via notifyValueChanged, and keypad activity decides whether the
 * range label under the field is shown. The key listener and input filters exist only after the
 * first bindInstrument call.
 */
package com.zalnotix.module.trade.widgets

import app.util.AppUtils.Companion.addClampedString
import app.util.AppUtils.Companion.subtractClampedString
import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import module.trade.calc.TradeCalculator
import app.channel.CountryConfigManager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetLotInputViewBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import app.util.NumberFormatter
import app.util.StringUtils
import app.util.ViewUtils
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * 交易手数输入框，处理手数的范围、步长和格式化。
 */
class MiLotInputView : MiNumberInputView {

    /**
     * Declared nullable, so each access below uses safe calls and becomes a no-op when it is null.
     */
    @JvmField
    val binding: WidgetLotInputViewBinding?

    var initialized = false

    private var lastTimeMillis = 0L

    /** Edits seen by the text watcher; the background highlight starts from the second. */
    var lastChangeTime = 0

    /**
     * Integer digits allowed by the length filter; with scale 2 the limit is 4 + 1 + 2 = 7
     * characters, e.g. "1000.00".
     */
    val maxIntegerDigits = 4

    /**
     * Decimal places of the lot; bindInstrument sets it from lotScale (default 2), and it drives
     * formatting, precisionUnit and the key listener.
     */
    var scale = 2

    /**
     * Amount one +/- step moves the value; returned by getDifference.
     */
    var stepSize: BigDecimal = BigDecimal("1")
    var maxQuantity: BigDecimal = BigDecimal("10")
    var minQuantity: BigDecimal = BigDecimal("0")

    /**
     * Bound handed to addClampedString when increasing; bindInstrument sets it to twice
     * maxQuantity, so a max of 1000 gives 2000.
     */
    var doubleMaxQuantity: BigDecimal = BigDecimal("99.99")
    /**
     * Smallest unit at the current scale, BigDecimal(1, scale): 0.01 for scale 2; used as the
     * bound for subtractClampedString.
     */
    var precisionUnit: BigDecimal = BigDecimal("0.01")

    /**
     * Selects the color_B1 divider in updateBackground unless the input is empty.
     */
    @JvmField
    var highlighted = false

    // 是否激活了键盘
    private var keypadActive = false

    // 是否是空输入
    var emptyInput = false

    /**
     * Read by formatToScale as the value to reformat.
     */
    @JvmField var defNumber: String? = null

    // 是否隐藏了最大和最小张数
    private var rangeHidden = false

    @JvmField
    var listener: LotInputListener? = null

    @JvmField
    var changeGuard: MiLotInputCounter? = null

    /**
     * Receives the plain decimal value from notifyValueChanged and keypad deactivation from
     * setKeypadActive; in the code shown, onActiveChanged is only called with false.
     */
    abstract class LotInputListener {
        abstract fun onValueChanged(value: String)
        abstract fun onActiveChanged(active: Boolean)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflates the layout into this view and applies the optional editTextSize attribute, falling
     * back to base20dp. It then wires focus, text watching and the +/- touch handling that
     * MiNumberInputView.onTouch implements.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isFocusable = true
        isFocusableInTouchMode = true
        tag = "auto_hide_keyboard"

        binding = WidgetLotInputViewBinding.bind(
            View.inflate(context, R.layout.widget_lot_input_view, this)
        )
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.MiLotInputView)
            val editTextSize = ta.getDimensionPixelSize(
                R.styleable.MiLotInputView_editTextSize,
                ViewUtils.dimenToPixelSize(R.dimen.base20dp)
            )
            // The TypedArray must not be read after this recycle, so the size is taken first.
            ta.recycle()
            // 统一设置输入框的大小
            binding?.etInput?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                editTextSize.toFloat()
            )
        }

        binding?.etInput?.onFocusChangeListener = FieldFocusListener(this, 0)
        binding?.etInput?.addTextChangedListener(MiLotInputTextWatcher(this))
        getAddView()?.setOnTouchListener(this)
        getReduceView()?.setOnTouchListener(this)
    }

    private val inputText: String
        get() = binding?.etInput?.text?.toString().orEmpty()

    override fun getAddView(): ImageView? = if (binding == null) null else binding!!.rlAdd

    override fun getReduceView(): ImageView? = if (binding == null) null else binding!!.rlReduce

    /**
     * Blocks a press only when the parsed text is a bare decimal separator or two characters
     * ending in one; it does not compare against maxQuantity. Unparsable text falls back to "0",
     * which is not blocked.
     */
    override fun isAddLimitReached(): Boolean {
        val value = (NumberFormatter.parseDecimal(inputText))?.toPlainString() ?: "0"
        val decimalSeparator = NumberFormatter.getDecimalSeparator(false)
        return if (value == decimalSeparator) {
            true
        } else if (value.length == 2 && value.endsWith(decimalSeparator)) {
            true
        } else {
            false
        }
    }

    /**
     * Blocks decrement for empty text, a lone separator, a zero value or a two-character value
     * ending in the separator, and any exception while checking also counts as blocked. Example:
     * "0.00" compares equal to zero, so the minus button does nothing.
     */
    override fun isReduceLimitReached(): Boolean {
        try {
            val value = (NumberFormatter.parseDecimal(inputText))?.toPlainString() ?: "0"
            val decimalSeparator = NumberFormatter.getDecimalSeparator(false)
            return if (TextUtils.isEmpty(value)) {
                true
            } else if (value == decimalSeparator) {
                true
            } else if (BigDecimal(value).compareTo(BigDecimal(0)) == 0) {
                true
            } else if (value.length == 2 && value.endsWith(decimalSeparator)) {
                true
            } else {
                false
            }
        } catch (_: Exception) {
            return true
        }
    }

    /**
     * Builds the next value from the parsed text and writes it with formatting on. Increasing from
     * "0" jumps straight to minQuantity rounded up to scale, e.g. 0.01; otherwise the sum is
     * raised to minQuantity if it falls below it. Decreasing caps the result at maxQuantity
     * rounded down, so a max of 1000 gives "1000.00". Any exception leaves the text unchanged.
     */
    override fun applyDifference(difference: BigDecimal, increase: Boolean) {
        try {
            val currentText = (NumberFormatter.parseDecimal(inputText))?.toPlainString() ?: "0"
            val value = if (increase) {
                // 增加
                if (currentText == "0") {
                    minQuantity.setScale(scale, RoundingMode.UP).toPlainString()
                } else {
                    val formatted = addClampedString(scale, difference, doubleMaxQuantity, currentText)
                    if (BigDecimal(formatted).compareTo(minQuantity) < 0) {
                        minQuantity.setScale(scale, RoundingMode.UP).toPlainString()
                    } else {
                        formatted
                    }
                }
            } else {
                // 减少
                val formatted = subtractClampedString(scale, difference, precisionUnit, currentText)
                if (BigDecimal(formatted).compareTo(maxQuantity) > 0) {
                    maxQuantity.setScale(scale, RoundingMode.DOWN).toPlainString()
                } else {
                    formatted
                }
            }
            setInputText(value, false)
        } catch (_: Exception) {
        }
    }

    override fun getDifference(): BigDecimal = stepSize

    /**
     * Each bound is formatted with its own scale rather than the lot scale, so a min of 0.01
     * prints with two decimals.
     */
    fun getLotsRangeStr(): String {
        var minStr = StringUtils.appendColon(context, context.getString(R.string.order_quantity_range))
        minStr += NumberFormatter.formatRounded(minQuantity, minQuantity.scale(), RoundingMode.HALF_UP, false) +
            "-" +
            NumberFormatter.formatRounded(maxQuantity, maxQuantity.scale(), RoundingMode.HALF_DOWN, false)
        return minStr
    }

    /**
     * Reports "0" while the text is empty or ends with the separator, e.g. "1." mid-typing, so
     * listeners never receive a partial number.
     */
    fun notifyValueChanged() {
        listener?.let {
            val text = inputText
            val decimalSeparator = NumberFormatter.getDecimalSeparator(true)
            if (text.endsWith(decimalSeparator) || text.isEmpty()) {
                it.onValueChanged("0")
            } else {
                it.onValueChanged(NumberFormatter.parseDecimal(text)?.toPlainString() ?: "0")
            }
        }
    }

    /**
     * Empty text becomes zero at the current scale. Otherwise it reformats defNumber, not the
     * typed text, and only when its scale differs; a null or unparsable defNumber throws into the
     * catch and nothing changes.
     */
    fun formatToScale() {
        if (TextUtils.isEmpty(inputText)) {
            setInputText(NumberFormatter.formatRounded(BigDecimal("0"), scale, RoundingMode.HALF_UP, false), true)
        } else {
            try {
                val decimal = BigDecimal(defNumber ?: "")
                if (scale != decimal.scale()) {
                    setInputText(NumberFormatter.formatRounded(decimal, scale, RoundingMode.HALF_UP, false), true)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The null check on changeGuard makes this run once, so filters are not stacked; the length
     * limit uses the scale current at that first call.
     */
    fun setupInputFilters() {
        if (changeGuard == null) {
            changeGuard = MiLotInputCounter(this)
            binding?.etInput?.filters = arrayOf(
                MiLotInputFilter(this),
                InputFilter.LengthFilter(maxIntegerDigits + 1 + scale)
            )
        }
    }

    fun setupKeyListener() {
        // With scale 0 the separator key is not accepted, so only whole lots can be typed.
        val digits = if (scale == 0) "0123456789" else "0123456789" + NumberFormatter.getDecimalSeparator(true)
        binding?.etInput?.keyListener = DigitsKeyListener.getInstance(digits)
    }

    /**
     * Loads the instrument limits, then picks the starting quantity: an explicit def wins; next,
     * the symbol's last quantity if it lies within [min, max]. Next, when lot calculation is
     * enabled and the calculator returns a value, that maximum is used, clamped to the range;
     * otherwise defaultTradingQuantity is used. A null instrument uses step 0.01, scale 2 and
     * range 0.01–1000.
     */
    fun bindInstrument(
        instrument: InstrumentInfo?,
        def: BigDecimal?,
        direction: Int,
        openPrice: BigDecimal?,
        currencyCode: String?
    ) {
        var target = instrument?.stepLot ?: BigDecimal("0.01")
        // Trailing zeros are stripped, so a step of 0.010 becomes 0.01.
        stepSize = target.stripTrailingZeros()

        scale = instrument?.lotScale ?: 2

        maxQuantity = (instrument?.maxTradingQuantity ?: BigDecimal("1000")).stripTrailingZeros()
        minQuantity = (instrument?.minTradingQuantity ?: BigDecimal("0.01")).stripTrailingZeros()

        // Derived after scale is set, so scale 3 gives 0.001.
        precisionUnit = BigDecimal(BigInteger.ONE, scale)
        doubleMaxQuantity = maxQuantity.multiply(BigDecimal.valueOf(2))

        target = if (def != null) {
            def.setScale(scale, RoundingMode.HALF_UP)
        } else {
            val lastQty = TradeDataManager.getLastQuantity(instrument?.symbol ?: "")
            if (lastQty != null && lastQty >= minQuantity && lastQty <= maxQuantity) {
                lastQty.setScale(scale, RoundingMode.HALF_UP)
            } else {
                val defaultQty = instrument?.defaultTradingQuantity ?: BigDecimal("0.01")
                if (CountryConfigManager.getInstance().toggleInfo.isLotCalOpen) {
                    val maxAllowed = TradeCalculator.calcMaxOrderVolume(
                        TradeDataManager.shareManager().balanceInfo,
                        direction,
                        instrument?.lotSize,
                        openPrice,
                        scale,
                        instrument?.marginCurrencyCode,
                        currencyCode
                    )
                    if (maxAllowed != null) {
                        // Example with range 0.01–1000 and scale 2: 0.005 becomes 0.01, 1500
                        // becomes 1000.00, and 3.456 becomes 3.46 after the HALF_UP below.
                        val normalized = when {
                            maxAllowed < minQuantity -> minQuantity
                            maxAllowed > maxQuantity -> maxQuantity.setScale(scale, RoundingMode.DOWN)
                            else -> maxAllowed
                        }
                        normalized.setScale(scale, RoundingMode.HALF_UP)
                    } else {
                        defaultQty.setScale(scale, RoundingMode.HALF_UP)
                    }
                } else {
                    defaultQty.setScale(scale, RoundingMode.HALF_UP)
                }
            }
        }

        // The key listener and filters depend on scale, so they are installed after it is set, and
        // only on the first bind.
        if (!initialized) {
            initialized = true
            setupKeyListener()
            setupInputFilters()
        }

        val value = target.setScale(scale, RoundingMode.HALF_UP).toPlainString()
        setInputText(value, false)
        // The range label is shown only when emptyInput is already set.
        updateRangeLabel(emptyInput)
    }

    /**
     * Null or empty input only sets emptyInput and refreshes state; the field text is left as is.
     * Otherwise the value is parsed and rounded HALF_UP to scale unless disableFormat is true, and
     * a non-numeric value throws NumberFormatException to the caller.
     */
    fun setInputText(value: String?, disableFormat: Boolean) {
        if (value.isNullOrEmpty()) {
            emptyInput = true
            refreshState()
        } else {
            val editText = binding?.etInput ?: return
            var text = value
            if (!disableFormat) {
                val raw = BigDecimal(text)
                text = NumberFormatter.formatWithScale(raw.setScale(scale, RoundingMode.HALF_UP), false, scale)
            }
            changeGuard?.ignoreNext = false
            editText.setText(text)
            val length = editText.text?.length ?: 0
            // The cursor is placed at the end so further typing appends.
            editText.setSelection(length)
        }
    }

    /**
     * Shows the range label only while the keypad is inactive, then repaints the divider and
     * pushes the current value to the listener.
     */
    fun refreshState() {
        if (!keypadActive) {
            updateRangeLabel(true)
        }
        updateBackground(highlighted)
        notifyValueChanged()
    }

    /** Whether the lot is being typed on the keypad. */
    val isActive: Boolean
        get() = keypadActive

    /**
     * Entering keypad mode hides the range label once; leaving it shows the label again only for
     * empty input and notifies the listener with false. Because rangeHidden records what was done,
     * repeated calls with the same state only store the flag.
     */
    fun setKeypadActive(active: Boolean) {
        keypadActive = active
        if (active) {
            if (!rangeHidden) {
                rangeHidden = true
                binding?.tvInputDesc?.visibility = View.GONE
            }
        } else if (rangeHidden) {
            rangeHidden = false
            if (emptyInput) {
                updateRangeLabel(true)
            } else {
                binding?.tvInputDesc?.visibility = View.GONE
            }
            listener?.onActiveChanged(false)
        }
    }

    /**
     * A visible label uses color_R1 and gets fresh range text; a hidden label only switches to
     * color_T2.
     */
    fun updateRangeLabel(visible: Boolean) {
        binding?.tvInputDesc?.let {
            it.visibility = if (visible) View.VISIBLE else View.GONE
            it.setTextColor(ContextCompat.getColor(context, if (visible) R.color.color_R1 else R.color.color_T2))
            if (visible) {
                it.text = getLotsRangeStr()
            }
        }
    }

    /**
     * Priority order: empty input (color_R1), then highlight (color_B1), then the default
     * color_W6.
     */
    fun updateBackground(highlight: Boolean) {
        val view = binding?.dividerInput ?: return
        val color = when {
            emptyInput -> R.color.color_R1
            highlight -> R.color.color_B1
            else -> R.color.color_W6
        }
        view.setBackgroundResource(color)
    }

    fun setDefNumber(value: String) {
        setInputText(value, false)
    }

    fun setOnChangeListener(listener: LotInputListener) {
        this.listener = listener
    }

}
