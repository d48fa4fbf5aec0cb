/*
 * Holds a compact lot-quantity editor: an EditText between reduce and add buttons whose value
 * stays within the instrument's minimum and maximum trading quantity at lotScale decimals.
 * setupFromInstrument must run first. It loads the step, scale and limits, picks a starting
 * quantity and, once only, installs the key listener and input filters. Button presses reach
 * applyDifference, which steps the value and clamps it. Every displayed value goes through
 * setDisplayText, and empty values reach numberListener as "0" through notifyNumberChanged. The
 * defaults below apply until setupFromInstrument replaces them.
 */
package com.zalnotix.module.trade.widgets

import app.util.StringUtils

import app.util.ViewUtils.dimenToFloat

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import module.trade.calc.TradeCalculator
import com.zalnotix.module.base.widgets.NoPasteEditText
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetLotInputMiniViewBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import app.util.NumberFormatter
import app.channel.CountryConfigManager
import app.util.AppUtils
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 *
 * @desc 手数输入 紧凑型
 */
class MiLotInputMiniView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MiNumberInputView(context, attr, defStyleAttr) {

    val binding: WidgetLotInputMiniViewBinding?
    val integerDigits = 4

    var lotScale: Int = 2
    private var stepSize: BigDecimal = BigDecimal("1")
    var maxTradingQuantity: BigDecimal = BigDecimal("10")
    private var maxDoubled: BigDecimal = BigDecimal("99.99")
    var minTradingQuantity: BigDecimal = BigDecimal("0")
    /**
     * Read only by applyScale; if it was never assigned, the access throws inside applyScale's
     * catch, and the call then changes nothing.
     */
    lateinit var currentValue: String

    /** True while the typed text is no valid lot amount (empty, a lone separator or out of range). */
    var isEmptyInputPending = false

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.MiLotInputMiniView, 0, 0)
        val style = typedArray.getInt(R.styleable.MiLotInputMiniView_lotInputStyle, 0)
        typedArray.recycle()
        val root = View.inflate(context, R.layout.widget_lot_input_mini_view, this)
        binding = WidgetLotInputMiniViewBinding.bind(root)



        // Style 1 is the compact form: no input frame, no padding, 15dp text, the unit label
        // hidden, and 24dp square add/reduce buttons with zero outer margins.
        if (style == 1) {
            val vSize = resources.getDimensionPixelSize(R.dimen.base24dp)
            binding?.run {
                val edit = etInput
                val llInputLayout = layerBg
                val rlAdd = rlAdd
                val rlReduce = rlReduce
                llInputLayout.background = null
                llInputLayout.setPadding(0, 0, 0, 0)
                edit.setPadding(0, 0, 0, 0)
                edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenToFloat(R.dimen.base15dp))
                tvInputUnit.visibility = View.GONE


                rlReduce.setBackgroundResource(R.drawable.shape_bg_card_radius4)
                rlReduce.setPadding(0, 0, 0, 0)

                rlReduce.layoutParams.also {
                    it as ConstraintLayout.LayoutParams
                    it.width = vSize
                    it.height = vSize
                    it.setMarginStart(0.toInt())
                }.also {
                    rlReduce.layoutParams = it
                }

                rlAdd.setBackgroundResource(R.drawable.shape_bg_card_radius4)
                rlAdd.setPadding(0, 0, 0, 0)
                rlAdd.layoutParams.also {
                    it as ConstraintLayout.LayoutParams
                    it.width = vSize
                    it.height = vSize
                    it.setMarginEnd(0.toInt())
                }.also {
                    rlAdd.layoutParams = it
                }
            }
        }

        // The whole click area focuses the EditText and asks for the soft keyboard, so a tap
        // outside the text still starts editing.
        binding?.tvClickArea?.setOnClickListener {
            binding?.etInput?.let {
                val softInputMgr =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                it.requestFocus()
                softInputMgr.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        binding?.etInput?.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                val inputText = v as? EditText ?: return@setOnFocusChangeListener
                val value = inputText.text.toString().trim()
                // When focus leaves, an empty value, a trailing separator or a lone "0" is
                // replaced by the minimum quantity. For example, min 0.01 at lotScale 2 shows
                // "0.01". Because fromWatcher is true, the text is set as given, without
                // reformatting.
                if (value.isBlank() || value.endsWith(NumberFormatter.getDecimalSeparator(false)) || (value == "0")) {
                    setDisplayText(minTradingQuantity.setScale(lotScale, RoundingMode.HALF_UP).toPlainString(), true)
                }

            }
        }
        binding?.etInput?.addTextChangedListener(MiLotTextWatcher(this))
        getAddView()?.setOnTouchListener(this)
        getReduceView()?.setOnTouchListener(this)
    }

    fun getInputText(): String {
        return binding?.etInput?.text?.toString() ?: ""
    }


    /**
     * The add limit is reached only when the text is a lone decimal separator or two characters
     * ending in one.
     */
    override fun isAddLimitReached(): Boolean {
        val inputText = plainInputText()
        val decimalSeparator = NumberFormatter.getDecimalSeparator(false)
        return inputText == decimalSeparator || (inputText.length == 2 && inputText.endsWith(decimalSeparator))
    }

    override fun isReduceLimitReached(): Boolean {
        // Besides the cases in the comment below, the limit also counts as reached for
        // two-character text ending in the separator. Any other positive value allows a reduce.
        return try {
            val inputText = plainInputText()
            val decimalSeparator = NumberFormatter.getDecimalSeparator(false)
            // Empty, zero, a lone separator or unparsable input counts as the reduce limit.
            if (inputText.isEmpty() || inputText == decimalSeparator || inputText.toBigDecimal().compareTo(BigDecimal(0)) == 0) {
                true
            } else {
                (inputText.length == 2 && inputText.endsWith(decimalSeparator))
            }
        } catch (e: Exception) {
            true
        }
    }

    override fun applyDifference(
        difference: BigDecimal,
        isAdd: Boolean
    ) {
        // Any exception is swallowed, so a bad value leaves the displayed text unchanged.
        try {

            val inputPlainText = plainInputText()
            val inputText = when (isAdd) {
                true -> {
                    // From the empty or zero state ("0"), add jumps straight to the minimum
                    // quantity, rounded up so it never falls below the minimum.
                    when (inputPlainText == DEFAULT_VALUE.toString()) {
                        true -> {
                            minTradingQuantity.setScale(lotScale, RoundingMode.UP).toPlainString()
                        }
                        else -> {
                            val editedValue = AppUtils.addClampedString(
                                lotScale,
                                difference,
                                maxDoubled,
                                inputPlainText
                            )

                            // The result is clamped to [min, max]. The maximum is rounded DOWN and
                            // the minimum UP, so neither end crosses its limit. For example, at
                            // lotScale 2 a max of 10.005 shows as 10.00 and a min of 0.005 shows
                            // as 0.01.
                            when {
                                editedValue.toBigDecimal() > maxTradingQuantity -> {
                                    maxTradingQuantity.setScale(lotScale, RoundingMode.DOWN)
                                        .toPlainString()
                                }
                                editedValue.toBigDecimal() < minTradingQuantity -> {
                                    minTradingQuantity.setScale(lotScale, RoundingMode.UP)
                                        .toPlainString()
                                }
                                else -> {
                                    editedValue
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Reduce passes unitStep, the smallest amount at lotScale, to the subtract
                    // helper and then applies the same clamping as add, with the minimum checked
                    // first.
                    val realValue: BigDecimal = unitStep
                    val editedValue = AppUtils.subtractClampedString(
                        lotScale,
                        difference,
                        realValue,
                        inputPlainText
                    )
                    when {
                        editedValue.toBigDecimal() < minTradingQuantity -> {
                            minTradingQuantity.setScale(lotScale, RoundingMode.UP).toPlainString()
                        }
                        editedValue.toBigDecimal() > maxTradingQuantity -> {
                            maxTradingQuantity.setScale(lotScale, RoundingMode.DOWN).toPlainString()
                        }
                        else -> {
                            editedValue
                        }
                    }
                }
            }
            // fromWatcher is false here, so the value is parsed, rounded HALF_UP and formatted at
            // lotScale.
            setDisplayText(inputText)
        } catch (e: Exception) {
        }
    }


    /**
     * Equals 10^-lotScale once setupFromInstrument has run; for example, lotScale 2 gives 0.01 and
     * lotScale 0 gives 1.
     */
    private var unitStep: BigDecimal = BigDecimal("0.01")

    override fun getDifference(): BigDecimal {
        return stepSize
    }

    override fun getAddView(): ImageView? {
        return binding?.rlAdd
    }

    override fun getReduceView(): ImageView? {
        return binding?.rlReduce
    }

    /**
     * Guards the one-time setup of the key listener and input filters, so repeated
     * setupFromInstrument calls do not replace them.
     */
    var initEditTextPermissions = false
    @JvmField
    var inputGuard: LotInputTouchHelper? = null


    fun getInputEdit(): NoPasteEditText? {
        return binding?.etInput
    }

    var numberListener: NumberListener? = null

    interface NumberListener {
        fun onNumberChanged(value: String)
    }

    fun setupFromInstrument(
        instrument: InstrumentInfo?,
        originalQuantity: BigDecimal?,
        direction: Int,
        limitPrice: BigDecimal?,
        currencyProperty: String?
    ) {
        // Missing instrument fields fall back to step 0.01, scale 2, max 1000 and min 0.01.
        // Trailing zeros are stripped, so 1000 may keep a negative scale; getLotsRangeStr
        // therefore formats both ends at the minimum's scale.
        stepSize = (instrument?.stepLot ?: BigDecimal("0.01")).stripTrailingZeros()
        lotScale = instrument?.lotScale ?: 2
        maxTradingQuantity =
            (instrument?.maxTradingQuantity ?: BigDecimal("1000")).stripTrailingZeros()
        minTradingQuantity =
            (instrument?.minTradingQuantity ?: BigDecimal("0.01")).stripTrailingZeros()
        unitStep = BigDecimal(BigInteger.ONE, lotScale)
        // Upper bound handed to the add helper: twice the maximum, for example 2000 for a maximum
        // of 1000. The result is clamped to the real maximum afterwards.
        maxDoubled = maxTradingQuantity.multiply(BigDecimal.valueOf(2))
        // The starting quantity is chosen in order: the given originalQuantity, then the symbol's
        // last quantity if it lies within [min, max], then the computed maximum order volume if
        // lot calculation is on, and finally the instrument's default or 0.01.
        val inputScaled = originalQuantity?.setScale(lotScale, RoundingMode.HALF_UP)
            ?: run {
                val lastQty = TradeDataManager.getLastQuantity(instrument?.symbol ?: "")
                if (lastQty != null
                    && lastQty >= minTradingQuantity
                    && lastQty <= maxTradingQuantity
                ) {
                    lastQty.setScale(lotScale, RoundingMode.HALF_UP)
                } else {
                    val fallback = instrument?.defaultTradingQuantity ?: BigDecimal("0.01")
                    when (CountryConfigManager.getInstance().toggleInfo.isLotCalOpen) {
                        true -> {
                            var maxVolume = TradeCalculator.calcMaxOrderVolume(
                                TradeDataManager.shareManager().balanceInfo,
                                direction,
                                instrument?.lotSize,
                                limitPrice,
                                lotScale,
                                instrument?.marginCurrencyCode,
                                currencyProperty,
                            )
                            // The computed volume is clamped into [min, max], with the maximum
                            // rounded down at lotScale. A null result uses the fallback instead.
                            if (maxVolume != null) {
                                when {
                                    maxVolume < minTradingQuantity -> maxVolume = minTradingQuantity
                                    maxVolume > maxTradingQuantity -> maxVolume = maxTradingQuantity.setScale(lotScale, RoundingMode.DOWN)
                                    else -> {}
                                }
                                maxVolume.setScale(lotScale, RoundingMode.HALF_UP)
                            } else {
                                fallback.setScale(lotScale, RoundingMode.HALF_UP)
                            }
                        }
                        else -> fallback.setScale(lotScale, RoundingMode.HALF_UP)
                    }
                }
            }

        if (!initEditTextPermissions) {
            initEditTextPermissions = true
            // The decimal separator is accepted only when lotScale is not 0, so whole-lot
            // instruments take digits only.
            val digits =
                if (lotScale != 0) "0123456789" + NumberFormatter.getDecimalSeparator(true)
                else "0123456789"
            binding?.etInput?.keyListener = DigitsKeyListener.getInstance(digits)
            if (inputGuard == null) {
                inputGuard = LotInputTouchHelper(this)
                // Filters are set only while inputGuard is still null. The length cap is 4 integer
                // digits, one separator and lotScale decimals, so lotScale 2 allows 7 characters,
                // for example "1234.56".
                binding?.etInput?.filters = arrayOf<InputFilter>(
                    LotInputFilter(this),
                    InputFilter.LengthFilter(integerDigits +1+ lotScale)
                )
            }
        }
        setDisplayText(
            inputScaled.setScale(
                lotScale, RoundingMode.HALF_UP
            ).toPlainString()
        )
    }

    var isEmptyValue = false
    fun setDisplayText(
        value: String?,
        fromWatcher: Boolean = false
    ) {
        // An empty value leaves the text untouched, sets isEmptyValue and notifies the listener,
        // which receives "0".
        if (value.isNullOrEmpty()) {
            isEmptyValue = true
            notifyNumberChanged("")
            return
        }

        val inputEdit = binding?.etInput ?: return
        // Text from the watcher or the focus handler is kept as typed. Any other value must be a
        // plain number string for BigDecimal, and it is reformatted at lotScale.
        val w = if (fromWatcher) value else BigDecimal(value).run {
            this.setScale(lotScale, RoundingMode.HALF_UP)
        }.run {
            NumberFormatter.formatWithScale(this, false, lotScale)
        }

        // The touch helper's ignoreNext flag is reset before every programmatic setText.
        inputGuard?.ignoreNext = false
        inputEdit.setText(w)
        // Moves the cursor to the end, so further typing appends.
        inputEdit.setSelection(inputEdit.text?.length ?: 0)
    }

    private fun plainInputText(): String {
        return NumberFormatter.parseDecimal(getInputText())?.toPlainString()
            ?: DEFAULT_VALUE.toString()
    }

    /**
     * The listener always gets a number string: null, empty, or text ending in the separator is
     * sent as "0". For example, "12." is reported as "0", not 12.
     */
    fun notifyNumberChanged(value: String?) {
        if (value.isNullOrEmpty()) {
            numberListener?.onNumberChanged(DEFAULT_VALUE.toString())
            return
        }

        numberListener?.also {
            var newValue = value
            if (newValue.endsWith(NumberFormatter.getDecimalSeparator(true))) {
                newValue = DEFAULT_VALUE.toString()
            }
            it.onNumberChanged(newValue)
        }
    }

    /**
     * Pads the value to lotScale decimals. Empty input becomes 0 formatted at lotScale; otherwise
     * currentValue is reformatted unless it already has exactly lotScale decimals.
     */
    fun applyScale() {
        if (TextUtils.isEmpty(getInputText())) {
            val scaleValue = BigDecimal("0")
                .run {
                    NumberFormatter.formatRounded(
                        this,
                        lotScale,
                        RoundingMode.HALF_UP,
                        false
                    )
                }
            setDisplayText(scaleValue, true)
            return
        }

        try {
            val scaleValue = currentValue.toBigDecimal().let {
                // Early return: "1.50" has scale 2 and is left alone when lotScale is 2, while
                // "1.5" has scale 1 and is reformatted.
                if (lotScale == it.scale()) {
                    return
                }
                it
            }.run {
                NumberFormatter.formatRounded(
                    this,
                    lotScale,
                    RoundingMode.HALF_UP,
                    false
                )
            }

            setDisplayText(scaleValue, true)
        } catch (e: Exception) {
        }
    }

    /**
     * The error background adds a stroke; false restores the plain rounded card.
     */
    fun setInputBg(error: Boolean) {
        binding?.layerBg?.let {
            it.setBackgroundResource(
                when (error) {
                    true -> R.drawable.shape_bg_card_stroke_r1_corner10
                    else -> R.drawable.shape_bg_card_radius10
                }
            )
        }
    }

    /**
     * Builds "title: min-max" using the minimum's scale for both ends. The minimum is rounded
     * HALF_UP and the maximum HALF_DOWN. For example, min 0.01 and max 1000 are both shown with 2
     * decimals.
     */
    fun getLotsRangeStr(): String {
        val title = StringUtils.appendColon(context, context.getString(R.string.order_quantity_range))
        val minStr = NumberFormatter.formatRounded(
            minTradingQuantity,
            minTradingQuantity.scale(),
            RoundingMode.HALF_UP,
            false
        )
        val maxStr = NumberFormatter.formatRounded(
            maxTradingQuantity,
            minTradingQuantity.scale(),
            RoundingMode.HALF_DOWN,
            false
        )
        return String.format("%s%s-%s", title, minStr, maxStr)
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
