/*
 * A numeric price field with add and reduce buttons that keeps typed and stepped prices within a
 * limit band and a stop band. setPriceLimits must run first: it sets the scale, the step, the
 * rounded min and max, the input filters and the allowed keys. Until it runs, getPriceType returns
 * NONE and the steps do nothing. Every text change, whether typed or written by setInputValue,
 * goes through InputTextWatcher, which parses the text into inputTemp, sets inError and updates
 * priceType in multi-band mode. The watcher then redraws the divider and hint through refreshState
 * and reports to the NumberListener.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.util.AppUtils
import ui.keyboard.KeyboardUtils
import app.util.NumberFormatter
import order.OrderPriceType
import module.trade.calc.TradeCalculator
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetPriceInputViewBinding
import com.zalnotix.module.trade.market.model.PriceLimitInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.math.BigDecimal
import java.math.RoundingMode

class MiPriceInputView : MiNumberInputView {
    private var numberListener: NumberListener? = null
    /**
     * Created by the first setPriceLimits call; its ignoreNext flag is cleared before each
     * programmatic write and after each text change.
     */
    var inputWatcher: PriceInputConfig? = null
    private var binding: WidgetPriceInputViewBinding? = null
    private var showDesc = false
    var singleRange = false
    /**
     * Set by focus changes, and also forced to true by every text change, including programmatic
     * ones; it picks the divider colour.
     */
    private var hasFocus = false
    var scale = 0
    /**
     * Range bounds at the input scale, null until both bands are known.
     */
    private var maxPrice: BigDecimal? = null
    private var minPrice: BigDecimal? = null
    /**
     * Step used by the add and reduce logic; setPriceLimits replaces it with the limit band's
     * difference.
     */
    private var difference = BigDecimal("1")
    private var limitInfo: PriceLimitInfo? = null
    private var stopInfo: PriceLimitInfo? = null
    /**
     * Band of the current price; in multi-band mode the watcher overwrites it with the band of
     * each parsed value.
     */
    var priceType: OrderPriceType? = null
    var inError = false
    /**
     * While true, both limit checks report reached and focus changes only show the fluctuation
     * warning.
     */
    private var freezeTime = false
    /**
     * Plain string of the last parsed text: empty between onTextChanged and afterTextChanged, and
     * null when the text does not parse.
     */
    @JvmField var inputTemp: String? = null
    /**
     * Bound passed to the add step, rebuilt from the scale in setPriceLimits.
     */
    private var maxValue = BigDecimal(999999)
    private val zero = BigDecimal(0)
    /**
     * Last price given to setCurrentPrice; refreshState compares the parsed value with it.
     */
    @JvmField var currentPrice = BigDecimal("0")

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        this.isFocusable = true
        this.isFocusableInTouchMode = true
        tag = "auto_hide_keyboard"

        val inflateView = View.inflate(context, R.layout.widget_price_input_view, this)
        binding = WidgetPriceInputViewBinding.bind(inflateView)
        // Attributes are read only when an AttributeSet is given; otherwise both flags stay false.
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.MiPriceInputView).apply {
                showDesc = getBoolean(R.styleable.MiPriceInputView_showDesc, false)
                singleRange = getBoolean(R.styleable.MiPriceInputView_isSingleRange, false)
            }.recycle()
        }

        if (!showDesc) {
            binding?.tvInputDesc?.visibility = GONE
        }
        binding?.ivClickArea?.setOnClickListener(ClickHandler(this))

        binding?.etInput?.apply {
            onFocusChangeListener = FocusChangeListener(this@MiPriceInputView)
            addTextChangedListener(InputTextWatcher(this@MiPriceInputView))
        }
        // Touches on both buttons go to this view's own touch handling.
        getAddView()?.setOnTouchListener(this)
        getReduceView()?.setOnTouchListener(this)
    }

    private fun getInputText(): String {
        return binding?.etInput?.text?.toString() ?: ""
    }

    /**
     * In single-range mode, LIMIT uses the limit band and any other type uses the stop band.
     * Otherwise the range spans all four ends of both bands. Max rounds down and min rounds up, so
     * both stay inside: with scale 2, a max of 10.456 becomes 10.45 and a min of 1.231 becomes
     * 1.24. Nothing changes while either band is null.
     */
    private fun getMaxMinRange() {
        if (limitInfo != null && stopInfo != null) {
            if (singleRange) {
                if (priceType == OrderPriceType.LIMIT) {
                    maxPrice = limitInfo!!.max.setScale(scale, RoundingMode.DOWN)
                    minPrice = limitInfo!!.min.setScale(scale, RoundingMode.UP)
                } else {
                    maxPrice = stopInfo!!.max.setScale(scale, RoundingMode.DOWN)
                    minPrice = stopInfo!!.min.setScale(scale, RoundingMode.UP)
                }
            } else {
                maxPrice = limitInfo!!.max.max(limitInfo!!.min).max(stopInfo!!.max).max(stopInfo!!.min).setScale(scale, RoundingMode.DOWN)
                minPrice = limitInfo!!.max.min(limitInfo!!.min).min(stopInfo!!.max).min(stopInfo!!.min).setScale(scale, RoundingMode.UP)
            }
        }
    }

    class ClickHandler(private val view: MiPriceInputView) : View.OnClickListener {
        override fun onClick(v: View?) {
            FTAutoTrack.trackViewOnClick(v)
            // A click within 500 ms of the last is dropped, yet both trackers still record it.
            if (AppUtils.isWithinInterval(500)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }

            view.binding?.let {
                val binding = it
                val editInput = binding.etInput
                editInput.requestFocus()
                // The caret goes to the end of any existing text.
                if (!TextUtils.isEmpty(view.getInputText())) {
                    editInput.setSelection(view.getInputText().length)
                }
                KeyboardUtils.showSoftInput(view.context, editInput)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Besides the freeze case, this reports reached only when the plain value is a lone separator
     * or one character followed by the separator.
     */
    override fun isAddLimitReached(): Boolean {
        if (freezeTime) {
            showFluctuationsHint()
            return true
        }
        val currentVal = this.getPlainValue()
        val separator = NumberFormatter.getDecimalSeparator(false)
        val isLessOneDigitLimit =
            (currentVal.length == 1 && currentVal.contains(separator)) || (currentVal.length == 2 && currentVal.endsWith(separator))
        return isLessOneDigitLimit
    }

    override fun isReduceLimitReached(): Boolean {
        if (freezeTime) {
            showFluctuationsHint()
            return true
        }
        try {
            val currentVal = this.getPlainValue()
            val separator = NumberFormatter.getDecimalSeparator(false)
            // Reached for an empty value, a lone separator, one character plus separator, or a
            // value equal to zero (so 0.00 also counts).
            if (currentVal.length == 0 || (currentVal.length == 1 && currentVal.contains(separator)) || (currentVal.length == 2 && currentVal.endsWith(
                    separator
                )) || BigDecimal(currentVal).compareTo(BigDecimal("0")) == 0
            ) {
                return true
            }
            return false
        } catch (e: Exception) {
        }
        // Also reached when parsing throws, so an unparseable value blocks the reduce step.
        return true
    }

    /**
     * Any exception is swallowed and leaves the text as it was. A null range also makes the call
     * do nothing.
     */
    override fun applyDifference(delta: BigDecimal, isAdd:Boolean) {
        try {
            var currentVal = this.getPlainValue()
            // Computes the range lazily; without both bands it stays null.
            if (maxPrice == null || minPrice == null) {
                getMaxMinRange()
            }
            var result: String? = null
            val maxVal = maxPrice
            val minVal = minPrice
            if (maxVal != null && minVal != null) {
                if (isAdd) {
                    // Adding from 0 jumps straight to the minimum, so with min 1.24 the field
                    // shows 1.24.
                    if (currentVal == "0") {
                        result = minVal.toPlainString()
                    } else {
                        if (BigDecimal(currentVal).compareTo(maxValue) < 0) {
                            // The add step is applied only while the value is below maxValue.
                            currentVal = AppUtils.addClampedString(scale, delta, maxValue, currentVal)
                        }
                        // A sum still below the minimum is raised to it: 1.01 against a min of
                        // 1.24 gives 1.24.
                        result = if (BigDecimal(currentVal).compareTo(minVal) < 0) minVal.toPlainString() else currentVal
                    }
                } else {
                    currentVal = AppUtils.subtractClampedString(scale, delta, zero, currentVal);
                    // If the last parsed value is above maxVal, reducing snaps it down to maxVal.
                    // A null inputTemp throws here, and the catch leaves the text unchanged.
                    if (BigDecimal(inputTemp!!).compareTo(maxVal) > 0) {
                        result = maxVal.toPlainString()
                    } else {
                        result = currentVal
                    }
                }
                setInputValue(result)
                return
            }
        } catch (e: Exception) {
        }
    }

    override fun getDifference(): BigDecimal {
        return difference
    }

    /**
     * Checks are inclusive and use the unrounded band ends. The limit band is checked first, so a
     * price in both bands is LIMIT.
     */
    fun getPriceType(decimal: BigDecimal): OrderPriceType {
        if (limitInfo == null || stopInfo == null) {
            return OrderPriceType.NONE
        }

        return when {
            decimal >= limitInfo!!.min && decimal <= limitInfo!!.max -> OrderPriceType.LIMIT
            decimal >= stopInfo!!.min && decimal <= stopInfo!!.max -> OrderPriceType.STOP
            else -> OrderPriceType.NONE
        }
    }

    fun notifyListener() {
        val input = getInputText()
        val separator = NumberFormatter.getDecimalSeparator(true)
        // Empty text or text ending in the separator is reported as 0 with type NONE and the error
        // flag set.
        if (input.isEmpty() || input.endsWith(separator)) {
            if (numberListener != null) {
                numberListener!!.onNumberChanged("0", OrderPriceType.NONE, true)
            }
            return
        }

        val listener = numberListener ?: return
        // Unparseable text is reported as 0 but keeps the current type and error flag.
        val currentVal = NumberFormatter.parseDecimal(input)
        val price = currentVal?.toPlainString() ?: "0"
        listener.onNumberChanged(price, priceType ?: OrderPriceType.NONE, inError)
    }

    fun setPriceLimits(limitInfo: PriceLimitInfo, stopInfo: PriceLimitInfo) {
        this.limitInfo = limitInfo
        this.stopInfo = stopInfo
        // Scale and step come from the limit band only.
        scale = limitInfo.scale
        difference = limitInfo.difference
        getMaxMinRange()
        maxValue = BigDecimal(TradeCalculator.buildNumberPattern(scale))
        val config = inputWatcher
        // The filters are installed only on the first call, so the length cap keeps the first
        // scale. For example, scale 2 caps the text at 9 characters.
        if (config == null) {
            inputWatcher = PriceInputConfig(this)
            binding?.let {
                val etInputFilter = it.etInput
                etInputFilter.filters = arrayOf<android.text.InputFilter>(
                    PriceInputFilter(this, 0),
                    android.text.InputFilter.LengthFilter(scale + 7)
                )
            }
        }

        // Digits only; a decimal separator is allowed when the price has a fractional part
        var scaleValue = "0123456789"
        if (scale != 0) {
            val separator = NumberFormatter.getDecimalSeparator(true)
            scaleValue = "0123456789" + separator
        }
        // The key listener is replaced on every call, so a later scale change adds or removes the
        // separator key.
        binding?.etInput?.keyListener = DigitsKeyListener.getInstance(scaleValue)
    }

    class FocusChangeListener(private val view: MiPriceInputView) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            view.hasFocus = hasFocus
            // While frozen, focus is still recorded but the divider and the empty-text reset are
            // skipped.
            if (view.freezeTime) {
                view.showFluctuationsHint()
                return
            }

            if (hasFocus) {
                view.binding?.let {
                    it.dividerInput.setBackgroundResource(
                        if (view.inError) R.color.color_R1
                        else R.color.color_B1)
                }
                return
            }

            view.binding?.let {
                it.dividerInput.setBackgroundResource(
                    if (view.inError) R.color.color_R1
                    else R.color.color_W6)
            }

            // Empty text on blur is written as 0 at the current scale, which runs the watcher
            // again.
            if (TextUtils.isEmpty(view.getInputText())) {
                view.setInputValue("0")
            }
        }
    }

    class InputTextWatcher(private val view: MiPriceInputView) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Any edit, including setText from code, marks the view focused and clears inputTemp
            // until afterTextChanged sets it.
            view.hasFocus = true
            view.inputTemp = ""
        }

        override fun afterTextChanged(s: Editable?) {
            if (view.inputWatcher != null) {
                // Cleared after every change so the config handles the next change normally.
                view.inputWatcher!!.ignoreNext = false
            }
            val text = s?.toString() ?: ""
            val value = NumberFormatter.parseDecimal(text)
            view.inputTemp = value?.toPlainString()
            // Empty text, more decimals than the scale or a price in neither band is an error (in
            // single-range mode, a price outside the band of its type); otherwise the band found
            // becomes the price type. The field shows the error and the screen hears it.
            view.inError = value == null || value.scale() > view.scale || view.getPriceType(value).let { type ->
                if (view.singleRange) type == OrderPriceType.NONE || type != view.priceType
                else { view.priceType = type; type == OrderPriceType.NONE }
            }
            // The error flag and type must be set before refreshState and notifyListener read
            // them. With scale 2, for example, 1.234 has scale 3 and counts as an error even
            // inside a band.
            view.refreshState()
            view.notifyListener()
        }
    }

    fun getInputTemp(): String? {
        return inputTemp
    }

    /**
     * Shows the fluctuation warning in red and turns the divider red whatever the focus.
     */
    fun showFluctuationsHint() {
        binding?.let {
            it.tvInputDesc.visibility = VISIBLE
            it.tvInputDesc.setText(R.string.fluctuations_leverage)
            it.tvInputDesc.setTextColor(ContextCompat.getColor(context, R.color.color_R1))
            it.dividerInput.setBackgroundResource(R.color.color_R1)
        }
    }

    /**
     * Below the minimum shows the low message with the minimum, and above the maximum shows the
     * high message with the maximum. Other errors, such as too many decimals or a price in a gap
     * between bands, get the generic text.
     */
    fun showPriceError() {
        binding?.let {
            it.tvInputDesc.visibility = VISIBLE
            val currentVal = NumberFormatter.parseDecimal(getInputText())
            val price = currentVal?.toPlainString() ?: "0"

            val minVal = minPrice
            val maxVal = maxPrice
            val text: String
            if (minVal != null && BigDecimal(price).compareTo(minVal) < 0) {
                text = String.format(
                    context.getString(R.string.order_price_error_low),
                    NumberFormatter.formatWithDefaults(minVal, false)
                )
            } else if (maxVal != null && BigDecimal(price).compareTo(maxVal) > 0) {
                text = String.format(
                    context.getString(R.string.order_price_error_high),
                    NumberFormatter.formatWithDefaults(maxVal, false)
                )
            } else {
                text = context.getString(R.string.order_price_input_error)
            }
            it.tvInputDesc.setText(text)
            it.tvInputDesc.setTextColor(ContextCompat.getColor(context, R.color.color_R1))
            // The divider turns red only while focused.
            it.dividerInput.setBackgroundResource(if (hasFocus) R.color.color_R1 else R.color.color_W6)
        }

    }

    fun refreshState() {
        binding?.let {
            val dividerInput = it.dividerInput
            val tvInputDesc = it.tvInputDesc
            val temp = inputTemp
            if (!inError) {
                tvInputDesc.visibility = GONE
                tvInputDesc.setTextColor(ContextCompat.getColor(context, R.color.color_T2))
                // The divider is highlighted only when focused and the value differs from
                // currentPrice. compareTo ignores scale, so 1.5 and 1.50 count as equal.
                dividerInput.setBackgroundResource(
                    if (temp.isNullOrEmpty() || currentPrice.compareTo(BigDecimal(temp)) != 0) {
                        if (hasFocus) R.color.color_B1 else R.color.color_W6
                    } else {
                        R.color.color_W6
                    }
                )
                return
            }

            // In single-range mode, an erroneous value equal to the current price shows no
            // message, only the divider colour. In every other error case the message is shown.
            if (!singleRange || temp.isNullOrEmpty() || currentPrice.compareTo(BigDecimal(temp)) != 0) {
                showPriceError()
            } else {
                tvInputDesc.visibility = GONE
                tvInputDesc.setTextColor(ContextCompat.getColor(context, R.color.color_T2))
                dividerInput.setBackgroundResource(if (hasFocus) R.color.color_R1 else R.color.color_W6)
            }
        }
    }

    /**
     * The type comes from the current price. Writing the text then runs the watcher, which
     * recomputes inError and, in multi-band mode, the type.
     */
    fun setCurrentPrice(currentPrice: BigDecimal) {
        // The price type is derived here from the current price; a typed value changes it only
        // outside single-range mode.
        priceType = getPriceType(currentPrice)
        this.currentPrice = currentPrice
        setInputValue(currentPrice.toPlainString())
    }

    fun setIsFreezeTime(isFreeze: Boolean) {
        freezeTime = isFreeze
    }

    fun setNumberListener(numberListener: NumberListener?) {
        this.numberListener = numberListener
    }

    override fun getAddView(): ImageView? {
        return binding?.rlAdd
    }

    override fun getReduceView(): ImageView? {
        return binding?.rlReduce
    }

    private fun getPlainValue(): String {
        val currentVal = NumberFormatter.parseDecimal(getInputText())
        return currentVal?.toPlainString() ?: "0"
    }

    /**
     * Null or empty input only flags an error and redraws, leaving the text untouched.
     */
    private fun setInputValue(value: String?) {
        if (value.isNullOrEmpty()) {
            inError = true
            refreshState()
            return
        }

        binding?.let {
            val binding = it
            val etInput = binding.etInput

            // The value is rounded half up to the scale: 1.235 at scale 2 becomes 1.24.
            // Unparseable input throws here.
            val bd = BigDecimal(value).setScale(scale, RoundingMode.HALF_UP)
            val result = NumberFormatter.formatWithScale(bd, false, scale)

            inputWatcher?.ignoreNext = false
            // setText runs InputTextWatcher, which updates inputTemp, inError and the listener.
            etInput.setText(result)
            val length = etInput.text?.length ?: 0
            if (length >= 0) {
                etInput.setSelection(length)
            }
        }
    }

    /**
     * Receives the plain price string, its band and whether the field is in error.
     */
    interface NumberListener {
        fun onNumberChanged(value: String, type: OrderPriceType, isError: Boolean)
    }
}
