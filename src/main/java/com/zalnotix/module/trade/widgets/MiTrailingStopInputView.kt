/*
 * Runs a whole-number trailing-stop input in pips, with add and reduce buttons and a hint line
 * below that shows either the valid range or a projected profit. Typed text is copied into
 * inputTemp on each change, and applyDifference reads it to pull a stepped value back to minPips
 * or maxPips. setLimits sets the step, range and clamp bounds, and on its first call installs the
 * digits-only key listener and the input filters; until then the field defaults apply.
 * setInputText rounds to whole numbers, and a blur on empty text restores DEFAULT_VALUE.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import app.util.AppUtils
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetTrailingStopInputViewBinding
import locator.ServiceLocator2
import app.util.NumberFormatter
import app.util.StringUtils
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class MiTrailingStopInputView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        MiNumberInputView(context, attrs, defStyleAttr) {

    // Caps typed characters through the LengthFilter installed in setLimits; five digits matches
    // the 99999 upperLimit that setLimits sets.
    val maxLength = 5
    // Read from the page styleable attribute, defaulting to 0; when it is 2, setInputText also
    // clears the click-area hint.
    var pageType: Int = 0
    val binding: WidgetTrailingStopInputViewBinding?
    var emptyInput = false
    private var focused = false
    // Step handed to the base class through getDifference; setLimits replaces it with the caller's
    // step.
    private var difference = "1".toBigDecimal()

    var maxPips = "10".toBigDecimal()
    var minPips = "0".toBigDecimal()
    // Upper bound passed to addClampedString when adding; setLimits raises it to 99999.
    var upperLimit = "99.99".toBigDecimal()
    // Bound passed to subtractClampedString when reducing; setLimits resets it to zero with scale
    // 0.
    var stepSize = "0.01".toBigDecimal()
    var trailingStep: BigDecimal? = null
    override fun getAddView(): ImageView? {
        return binding?.rlAdd
    }

    override fun getReduceView(): ImageView? {
        return binding?.rlReduce
    }

    // Focusability lets the view take focus itself; the page attribute is read before inflating,
    // and both buttons get this view as their touch listener.
    init {
        isFocusable = true
        isFocusableInTouchMode = true
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.MiTrailingStopInputView)
            pageType = typedArray.getInt(R.styleable.MiTrailingStopInputView_page, 0)
            typedArray.recycle()
        }
        val rootView = inflate(context, R.layout.widget_trailing_stop_input_view, this)
        binding = WidgetTrailingStopInputViewBinding.bind(rootView)
        tag = "auto_hide_keyboard"
        binding?.tvClickArea?.setOnClickListener { clearHint() }
        binding?.etInput?.setOnFocusChangeListener { _, hasFocus -> updateFocusState(hasFocus) }
        // Mirrors every text change, so inputTemp stays null until the first edit and later holds
        // the raw, unparsed text.
        binding?.etInput?.addTextChangedListener { s -> inputTemp = s.toString() }
        getAddView()?.setOnTouchListener(this)
        getReduceView()?.setOnTouchListener(this)
    }

    // Yields an empty string when the binding, the field or its text is null.
    private fun getInputText(): String = binding?.etInput?.text?.toString().orEmpty()
    // Guards setLimits so the key listener and filters are installed only on the first call.
    var keyListenerSet = false
    var inputWatcher: TrailingStopInputFilter? = null

    // @JvmField stops Kotlin generating a getter, so the explicit getInputTemp below does not
    // clash with one on the JVM.
    @JvmField var inputTemp: String? = null
    fun getInputTemp(): String? {
        return inputTemp
    }

    override fun getDifference(): BigDecimal {
        return difference
    }

    // 输入值含有分隔符时返回 true
    override fun isAddLimitReached(): Boolean {
        // Unparseable text counts as "0"; for example "12" gives false, and any value whose plain
        // form holds the separator gives true.
        val value = NumberFormatter.parseDecimal(getInputText())?.toPlainString() ?: "0"
        val sep = NumberFormatter.getDecimalSeparator(false)
        return value.contains(sep) || value.length == 2 && value.endsWith(sep)
    }

    // 输入为空、为零或含有分隔符时返回 true
    override fun isReduceLimitReached(): Boolean {
        try {
            // For a non-empty, separator-free, non-zero value the inner check is false, so "5"
            // returns false while "0", empty text or a parse error return true.
            val value = NumberFormatter.parseDecimal(getInputText())?.toPlainString() ?: "0"
            val sep = NumberFormatter.getDecimalSeparator(false)
            if (!TextUtils.isEmpty(value) && !value.contains(sep) &&
                BigDecimal(value).compareTo(BigDecimal(0)) != 0
            ) {
                return value.length == 2 && value.endsWith(sep)
            }
        } catch (e: Exception) {

        }
        return true
    }

    fun clearHint() {
        binding?.tvClickArea?.text = ""
        binding?.tvInputUnit?.visibility = View.VISIBLE
    }

    fun hasHintText(): Boolean {
        // A missing binding or click area makes this comparison false, so the method then reports
        // true.
        val hasText = (binding?.tvClickArea?.text?.length == 0)
        return !hasText
    }

    /**
     * 更新输入区状态
     */
    private fun updateFocusState(hasFocus: Boolean) {
        // Divider colour priority is error red over focused blue over the default colour.
        focused = hasFocus
        binding?.let { binding ->
            val color = when {
                emptyInput -> R.color.color_R1
                hasFocus -> R.color.color_B1
                else -> R.color.color_W6
            }
            binding.dividerInput.setBackgroundResource(color)
        }
        // 失去焦点且输入框未输入内容，恢复默认值
        if (!hasFocus && getInputText().isEmpty()) {
            // Writing "0" through setInputText also clears emptyInput.
            setInputText(DEFAULT_VALUE.toString())
        }
    }

    fun setInputText(value: String?) {
        // Empty input leaves the field text untouched and only flags the error and shows the
        // range.
        if (value.isNullOrEmpty()) {
            emptyInput = true
            updateRangeHint()
            return
        }
        emptyInput = false
        binding?.let { binding ->
            val texView = binding.etInput
            binding.dividerInput.setBackgroundResource(if (focused) R.color.color_B1 else R.color.color_W6)
            // Rounds half up to a whole number, so "12.5" shows as "13"; non-numeric text throws
            // NumberFormatException out to the caller.
            val displayValue =
                NumberFormatter.formatWithScale(value.toBigDecimal().setScale(0, RoundingMode.HALF_UP), false, 0)

            if(pageType == 2) clearHint()

            inputWatcher?.let {
                // Cleared before setText so the watcher does not skip the change this method
                // makes.
                it.ignoreNext = false
            }
            texView.setText(displayValue)

            val selection = texView.text?.length ?: 0
            // Places the cursor after the new text.
            texView.setSelection(selection)
        }
    }

    // 加减点击后更新输入文本
    override fun applyDifference(value: BigDecimal, isAdd: Boolean) {
        try {
            // Unparseable text counts as "0".
            val displayValue = NumberFormatter.parseDecimal(getInputText())?.toPlainString() ?: "0"
            var inputData: String

            // 直接加减
            if (isAdd) {
                if (displayValue == "0") {
                    // From zero, add jumps straight to the minimum rounded up, so minPips 2.5
                    // gives "3".
                    inputData = minPips.setScale(0, RoundingMode.UP).toPlainString()
                } else {
                    inputData = AppUtils.addClampedString(0, value, upperLimit, displayValue)
                    // A typed value below the range snaps to the minimum, so with minPips 10 and 3
                    // typed, add gives "10"; a null inputTemp throws here and the catch leaves the
                    // text unchanged.
                    if (inputTemp!!.toBigDecimal() < minPips) {
                        inputData = minPips.setScale(0, RoundingMode.UP).toPlainString()
                    }
                }
            } else {
                inputData = AppUtils.subtractClampedString(0, value, stepSize, displayValue)
                // A typed value above the range snaps to the maximum rounded down, so with maxPips
                // 500 and 800 typed, reduce gives "500".
                if (inputTemp!!.toBigDecimal() > maxPips) {
                    inputData = maxPips.setScale(0, RoundingMode.DOWN).toPlainString()
                }
            }
            setInputText(inputData)

        } catch (e: Exception) {

        }
    }

    private var onChangeListener: OnTrailingChangeListener? = null
    fun setOnChangeListener(listener: OnTrailingChangeListener) {
        onChangeListener = listener
    }

    // Runs only when a listener is set; empty text or text ending in the separator reports "0", as
    // does text that fails to parse.
    fun notifyValueChanged() {
        onChangeListener?.let { cb ->
            val tempValue = getInputText()
            var resultVal = if (tempValue.endsWith(NumberFormatter.getDecimalSeparator(true)) || tempValue.isEmpty()) {
                DEFAULT_VALUE.toString()
            } else {
                val toDisplay = NumberFormatter.parseDecimal(tempValue)
                toDisplay?.toPlainString()
            } ?: DEFAULT_VALUE.toString()
            cb.onChanged(resultVal)
        }
    }

    fun updateRangeHint() {
        val context = context
        // Fills order_valid_pips with the minimum and maximum and shows it in the error colour.
        val text = String.format(
            context.getString(R.string.order_valid_pips),
            NumberFormatter.formatWithDefaults(minPips, false),
            NumberFormatter.formatWithDefaults(maxPips, false)
        )
        val colorValue = R.color.color_R1
        binding?.let { binding ->
            binding.tvInputDesc.text = text
            binding.tvInputDesc.setTextColor(ContextCompat.getColor(context, colorValue))

            // 更新输入框底部状态
            val dividerColor = when {
                emptyInput -> R.color.color_R1
                focused -> R.color.color_B1
                else -> R.color.color_W6
            }
            binding.dividerInput.setBackgroundResource(dividerColor)
        }
    }

    fun updateProfitHint(currency: String?, value: BigDecimal) {
        // While the input is flagged empty, the range hint replaces the profit line.
        if (emptyInput) {
            updateRangeHint()
            return
        }
        val context = context
        // With no currency given, the user's region from the service locator is shown instead.
        val currency = currency ?: (ServiceLocator2.getInstance().userProvider).getRegion()
        // The profit is rounded half up to two decimals, so 12.345 shows as "12.35".
        val text =
            "${StringUtils.appendColon(context, context.getString(R.string.txt_pre_pl))}" +
                    "$currency ${NumberFormatter.formatWithScale(value.setScale(2, RoundingMode.HALF_UP), true, 2)}"
        val colorValue = R.color.color_T2
        binding?.let { binding ->
            binding.tvInputDesc.text = text
            binding.tvInputDesc.setTextColor(ContextCompat.getColor(context, colorValue))

            // 更新输入框底部状态
            val dividerColor = when {
                emptyInput -> R.color.color_R1
                focused -> R.color.color_B1
                else -> R.color.color_W6
            }
            binding.dividerInput.setBackgroundResource(dividerColor)
        }
    }

    fun setLimits(
        rangMax: BigDecimal, rangMin: BigDecimal, step: BigDecimal,
        trailing: BigDecimal
    ) {
        this.difference = step
        this.maxPips = rangMax
        this.minPips = rangMin
        this.trailingStep = trailing
        // Widens the add bound and zeroes the reduce bound, so the range check in applyDifference
        // uses minPips and maxPips.
        upperLimit = 99999.toBigDecimal()
        stepSize = BigDecimal(BigInteger.ZERO, 0)

        if (!keyListenerSet) {
            keyListenerSet = true
            binding?.etInput?.setKeyListener(DigitsKeyListener.getInstance("0123456789"))
            // If inputWatcher was already assigned before this call, no filters are installed.
            if (inputWatcher == null) {
                inputWatcher = TrailingStopInputFilter(this)
                // Assigning the array replaces any filters the field already had.
                binding?.etInput?.let { et ->
                    et.filters = arrayOf<InputFilter>(  // 添加输入过滤器
                        PriceInputFilter(this, 1),
                        InputFilter.LengthFilter(maxLength) // 控制输入最大长度
                    )
                }
            }
        }
    }

    // 设置批量跟踪止损的默认点数
    var batchTrailStopPips: String? = null
    fun setDefBatchTrailStoPips(number: BigDecimal) {
        // Stores a rounded whole-number string; this does not change the input field.
        batchTrailStopPips = NumberFormatter.formatRounded(number, 0, RoundingMode.HALF_UP, false)
    }

    // 设置默认输入值
    fun setDefNumber(number: BigDecimal) {
        // toInt truncates toward zero, so 7.9 becomes "7", unlike the half-up rounding in
        // setInputText.
        val defVolume = number.toInt().toString()
        setInputText(defVolume)
    }

    companion object {
        /**
         * Restored on blur with empty text and reported by notifyValueChanged when the text is
         * empty or unparseable.
         */
        const val DEFAULT_VALUE = 0
    }

    interface OnTrailingChangeListener {
        fun onChanged(value: String?)
    }
}
