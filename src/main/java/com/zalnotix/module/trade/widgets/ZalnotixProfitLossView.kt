/*
 * A custom input widget for a take-profit or stop-loss value, with a tab that switches between two
 * modes: special mode (tab 0) and a plain mode (tab 1). Typed text flows through afterTextChanged
 * into priceTemp and the divider colour. The add and reduce buttons go through onTouch to
 * startPress, which runs one step at once and then repeats on RxJava intervals; stepValue and
 * computeValue clamp each step to minValue and maxValue. Results go either to setText or to
 * setValue, which checks the range, sets outOfRange and shows a message. configure must run first
 * to set editScale, the bounds and the input filters, and the host receives updates through
 * ValueListener.
 */
package com.zalnotix.module.trade.widgets

import app.io.BigDecimalUtils

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import locator.ServiceLocator2
import io.reactivex.android.schedulers.AndroidSchedulers
import com.ft.sdk.FTAutoTrack
import app.util.ViewUtils
import com.zalnotix.module.base.utils.MmkvUtils
import app.util.NumberFormatter
import app.util.StringUtils
import com.zalnotix.module.core.utils.track.EventReporter
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.PopPlusMinusBinding
import com.zalnotix.module.trade.databinding.WidgetZalnotixProfitLossViewBinding
import app.trade.calc.buildNumberPattern
import io.reactivex.disposables.Disposable
import g6.AppLogger
import k6.LogEntry
import io.reactivex.schedulers.Schedulers
import app.util.AppUtils

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

/**
 * Implements OnTouchListener so one handler serves both step buttons; touch events are used rather
 * than clicks so that holding a button keeps stepping until ACTION_UP or ACTION_CANCEL.
 */
class ZalnotixProfitLossView : ConstraintLayout, View.OnTouchListener {

    constructor (context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * All setup happens here, and the shorter constructors chain into it. The layout is inflated
     * only inside the attrs != null block, so a view built in code without attributes keeps
     * binding null and every binding?. call becomes a no-op.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.isFocusable = true
        this.isFocusableInTouchMode = true

        if (attrs != null) run {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ZalnotixProfitLossView)
            // A missing errorContent attribute gives resource id 0, which is mapped to an empty
            // string instead of calling getString(0).
            val errorContentRes =
                typedArray.getResourceId(R.styleable.ZalnotixProfitLossView_errorContent, 0)
            this.errorContent = if (errorContentRes != 0) {
                context.getString(errorContentRes)
            } else {
                ""
            }
            // Defaults when the XML leaves them out: isStopLoss false, openPosition true.
            isStopLoss =
                typedArray.getBoolean(R.styleable.ZalnotixProfitLossView_isStopLoss, false)
            openPosition =
                typedArray.getBoolean(R.styleable.ZalnotixProfitLossView_isOpenPosition, true)
            // The TypedArray is recycled only after every attribute has been read; it must not be
            // used after this call.
            typedArray.recycle()

            // Passing this as the root attaches the inflated layout to this view, so bind receives
            // this view as its root.
            val view = View.inflate(context, R.layout.widget_zalnotix_profit_loss_view, this)
            binding = WidgetZalnotixProfitLossViewBinding.bind(view)
            binding?.input?.setTag("auto_hide_keyboard")

            binding?.inputUnit?.text = ServiceLocator2.getInstance().accountConfig.getCurrency()
            // isSpecialMode starts as true, so tab 0 is selected on the first layout.
            binding?.tabType?.setCurrentTab(
                if (isSpecialMode) {
                    0
                } else {
                    1
                }
            )

            // return@run leaves the whole run block, so every listener registered below is skipped
            // too; the setViewId call after the block still runs.
            if (isStopLoss) {
                // 没有图标时不再进行后续的初始化
                val normalDrawable =
                    AppCompatResources.getDrawable(context, R.drawable.ic_tip_gray) ?: return@run
                normalDrawable.let {
                    // The three trailing spaces make room for the icon. For text of length n the
                    // span covers [n-2, n-1), the middle space; for "ab   " (length 5) that is
                    // index 3, which leaves one space before the icon and one after it.
                    var originalText: String = context.getString(R.string.stoploss_too_far) + "   "
                    val ssb = SpannableStringBuilder(originalText)
                    val right = 0
                    val bottom = 0
                    // An ImageSpan draws nothing without bounds, so the drawable is placed at its
                    // minimum width and height from origin 0,0.
                    it.setBounds(
                        right, bottom, it.minimumWidth,
                        it.minimumHeight
                    )
                    val imageSpan = ImageSpan(it)
                    ssb.setSpan(
                        imageSpan, originalText.length - 2, originalText.length - 1,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    binding?.inputTip?.text = ssb
                }
            }

            // Runs after binding exists so the visibility of the sign, unit and dot matches the
            // starting mode.
            updateSignAndUnit()

            if (isStopLoss) {
                binding?.inputTip?.setOnClickListener {
                }
            }

            // A tab change flips the mode and redraws the sign and unit. notifyValue then
            // re-checks priceTemp against the bounds and reports the result to the listener.
            binding?.tabType?.setOnTabSelectListener { position ->
                isSpecialMode = position == 0
                updateSignAndUnit()
                notifyValue()
            }
            binding?.sign?.setOnClickListener {
                showPopup(it)
            }
            // Both buttons share onTouch, which picks the branch by matching the view id against
            // R.id.rlAdd and R.id.rlReduce.
            binding?.addButton?.setOnTouchListener(this)
            binding?.reduceButton?.setOnTouchListener(this)

            // A String tag on the icon is sent as a tracking event. The popup text differs between
            // opening and modifying, and the extra null-tip line is shown only when opening.
            binding?.ivInfo?.setOnClickListener {
                if (it.tag is String) {
                    EventReporter.trackSimpleEvent(it.getTag() as String)
                }
                val popDrawInfo = PopDrawInfo(
                    context,
                    if (openPosition) context.getString(R.string.tpsl_set_tip) else context.getString(
                        R.string.tpsl_modify_tip
                    ),
                 context.getString(R.string.txt_got_it)
                )
                popDrawInfo.isFullScreen = true
                if (openPosition) {
                    popDrawInfo.findViewById<TextView>(R.id.tv_tpsl_null_tip).visibility = View.VISIBLE
                }
                // The safe cast passes null to show when the context is not an AppCompatActivity.
                popDrawInfo.show(context as? AppCompatActivity)
            }
            binding?.input?.setOnFocusChangeListener { _, hasFocus ->
                onFocusChanged(hasFocus)
            }
            binding?.input?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Also fires for programmatic setText calls, and changeCount counts all of them;
                // showMessage applies error styling only once changeCount > 1. priceTemp receives
                // the parsed plain string, or "0" when the box is empty.
                override fun afterTextChanged(s: Editable?) {
                    changeCount++
                    var hasNumber = !TextUtils.isEmpty(inputText)
                    priceTemp = if(hasNumber) normalizeInput(inputText) else "0"
                    if (!isSpecialMode) {
                        setInputLine(focused && TextUtils.isEmpty(priceTemp))
                    } else if (hasNumber) {
                        // stripTrailingZeros makes the scale count only significant digits. With
                        // inputScale 1, "1.50" becomes 1.5 (scale 1), which passes, while "1.55"
                        // (scale 2) makes isOverScale set outOfRange and show errorContent.
                        val value = BigDecimal(normalizeInput(inputText)).stripTrailingZeros()
                        if (!isOverScale(value)) {
                            outOfRange = false
                        }
                        setInputLine(focused)
                    } else {
                        setInputLine(focused && TextUtils.isEmpty(priceTemp))
                    }
                }
            })
        }
        if (isStopLoss) {
            BigDecimalUtils.setViewId(binding?.inputTip, "sl_over_info")
        }
    }

    /**
     * Reads the live EditText text on each access; it is empty when binding is null.
     */
    private val inputText: String
        get() {
            return binding?.input?.text?.toString() ?: ""
        }

    var viewUsedPosition: String? = null
    var binding: WidgetZalnotixProfitLossViewBinding? = null
    var focused: Boolean = false
    var requesting: Boolean = false
    /**
     * The repeating step streams from startRepeat; the matching ACTION_UP or ACTION_CANCEL
     * disposes them.
     */
    var addDisposable: Disposable? = null
    var reduceDisposable: Disposable? = null
    /**
     * Shared by setValue, isOverScale and afterTextChanged. It turns the divider and the message
     * red.
     */
    var outOfRange = false
    var tabSwitched: Boolean = true
    /**
     * The last accepted value as a plain decimal string. Empty input is stored as "0".
     */
    var priceTemp: String? = ""
    var pendingFlag: Boolean = false
    /**
     * Read by takeWhile in startRepeat on every tick, so clearing it ends the repetition even if
     * the stream is never disposed.
     */
    var addPressed = true
    var reducePressed = true
    /**
     * Derived by setText from whether the text contains "-"; updateSignAndUnit uses it to draw the
     * sign.
     */
    var isPositive: Boolean = true
    var isStopLoss = false
    var openPosition: Boolean = true
    var isSpecialMode = true
    /**
     * Used as inputScale in plain mode; in special mode editScale is used instead.
     */
    val defaultScale = 2 //默认精度
    /**
     * The base increment for one press; configure replaces it.
     */
    var step = BigDecimal("1")
    /**
     * In plain mode a sell order (false) reverses the direction of the add and reduce buttons and
     * which bound stops them.
     */
    var buyOrder: Boolean = true
    var changeCount: Long = 0
    /**
     * minValue and maxValue are inclusive bounds, rounded to editScale in configure. maxAbsValue
     * caps additions in computeValue.
     */
    var maxValue = BigDecimal("10")
    var minValue = BigDecimal("0")
    var maxAbsValue = BigDecimal(999999)
    val zeroValue = BigDecimal(0)
    var errorContent = ""
    private var valueListener: ValueListener? = null
    /**
     * Created on the first showPopup call and reused afterwards.
     */
    var signPopup: ClearingPopupWindow? = null

    /**
     * Sets the number of decimal places accepted: editScale in special mode, 2 in plain mode.
     */
    private val inputScale: Int
        get() {
            return if (isSpecialMode) {
                editScale
            } else {
                defaultScale
            }
        }

    /**
     * Stays 0 until configure runs, so stepping before configure works on whole numbers.
     */
    private var editScale: Int = 0

    /**
     * 百分比模式下返回null，否则返回输入框的数值
     */
    val inputSLValue: BigDecimal?
        get() {
            if (isSpecialMode) {
                return null
            }
            binding?.input?.text?.toString()?.let {
                return NumberFormatter.parseDecimal(it)
            }
            return null
        }

    /**
     * Makes sure the input filters are installed on the first configure call only.
     */
    var filtersInstalled: Boolean = false

    var keyFilter: ProfitLossSliderAdapter? = null

    /**
     * Together with pressStartTime and currentDifference, this lets a held button use a step size
     * derived from how long it has been held.
     */
    private var differenceDisposable: Disposable? = null
    private var pressStartTime = 0L
    private var currentDifference: BigDecimal? = null

    /**
     * Callbacks to the hosting screen about value, range and mode changes, plus the range check
     * used for messages.
     */
    interface ValueListener {

        fun onValueChanged(outRange: Boolean, initTab: Boolean)

        fun onModeChanged(isPercent: Boolean)

        fun onValueReady(
            value: String,
            updateBind: Boolean,
            inTab: Boolean,
            updateUI: Boolean,
            updatePercent: Boolean
        )

        /**
         * In the returned pair, true for the first part selects the max label, false the min
         * label, and null shows no message. A null pair makes buildRangeMessage fall back to
         * errorContent.
         */
        fun clampValue(
            value: BigDecimal,
            maxValue: BigDecimal,
            minValue: BigDecimal
        ): Pair<Boolean?, BigDecimal>?

        fun notifyChanged(value: String, outRange: Boolean, updateUI: Boolean) {
            // The default forwards outRange into the updateBind slot of onValueReady, with inTab
            // and updatePercent false.
            onValueReady(value, outRange, false, updateUI, false)
        }
    }

    fun setNumberListener(numberListener: ValueListener?) {
        valueListener = numberListener
    }

    /**
     * setValue is called with fromUser false, so onValueChanged is not fired; the listener still
     * gets notifyChanged with updateUI true.
     */
    fun notifyValue() {
        setValue(priceTemp, false, false)
        valueListener?.notifyChanged(priceTemp ?: "0", outOfRange, true)
    }

    /**
     * Forces tab 0 and redraws the sign and unit without sending a value notification.
     */
    fun switchToPercent() {
        isSpecialMode = true
        binding?.tabType?.setCurrentTab(0)
        updateSignAndUnit()
    }

    /**
     * Out of range always gives R1 whatever the focus. Otherwise the divider is B1 when focused
     * and W6 when not.
     */
    fun setInputLine(focus: Boolean) {
        binding?.divider?.setBackgroundResource(
            if (focus) {
                if (outOfRange) R.color.color_R1 else R.color.color_B1
            } else {
                if (outOfRange) R.color.color_R1 else R.color.color_W6
            }
        )
    }

    /**
     * On losing focus with an empty box, zero rounded to inputScale places is written back. That
     * write goes through afterTextChanged like any other edit.
     */
    fun onFocusChanged(focus: Boolean) {
        focused = focus
        binding?.let {
            setInputLine(focused)
            if (!focused && TextUtils.isEmpty(it.input.text)) {
                setText(NumberFormatter.formatRounded(BigDecimal("0"),inputScale,RoundingMode.HALF_UP,true), true)
            }
        }
    }

    /**
     * The bounds are rounded HALF_UP to the new scale; with scale 1, a max of 10.25 becomes 10.3.
     * Filters are installed only on the first call, so the length limit uses the inputScale of
     * that moment: with scale 2 in special mode, 9 characters. Later calls change the scale but
     * keep that limit.
     */
    fun configure(scale: Int, max: BigDecimal?, min: BigDecimal?, step: BigDecimal?) {
        this.editScale = scale
        step?.let {
            this.step = it
        }
        max?.let {
            this.maxValue = it.setScale(editScale, RoundingMode.HALF_UP)
        }
        min?.let {
            this.minValue = it.setScale(editScale, RoundingMode.HALF_UP)
        }
        this.maxAbsValue = BigDecimal(buildNumberPattern(editScale))
        if (!filtersInstalled) {
            filtersInstalled = true
            keyFilter = ProfitLossSliderAdapter(this)
            binding?.input?.filters = arrayOf(
                TradeInputFilter(this, 1),
                InputFilter.LengthFilter(inputScale + 7)
            )
        }

        // The keyboard accepts only digits, and the decimal separator is added only when editScale
        // is nonzero.
        var digits = "0123456789"
        if (editScale != 0) {
            digits = digits + NumberFormatter.getDecimalSeparator(true)
        }
        binding?.input?.keyListener = DigitsKeyListener.getInstance(digits)
    }

    /**
     * Lets the listener decide which bound to quote, based on priceTemp (empty counts as "0"). A
     * null from the when means setValue shows no message.
     */
    private fun buildRangeMessage(): String? {
        val rangeResult =
                valueListener?.clampValue(BigDecimal(priceTemp?:"0"),maxValue,minValue) ?: return errorContent
        val (isMax, value) = rangeResult
        return when {
            isMax == true -> {
                StringUtils.appendColon(context, context.getString(R.string.max_value)) +
                        NumberFormatter.formatWithDefaults(value, true)
            }

            isMax == false -> {
                StringUtils.appendColon(context, context.getString(R.string.min_value)) +
                        NumberFormatter.formatWithDefaults(value, true)
            }

            else -> null
        }
    }

    /**
     * Has side effects as well as the return value: on failure it sets outOfRange and shows
     * errorContent.
     */
    private fun isOverScale(value: BigDecimal): Boolean {
        var scale = value.scale()
        if (scale > inputScale) {
            outOfRange = true
            setOutRangeDesc(errorContent)
            return true
        }
        return false
    }

    /**
     * The message is stamped with the time elapsed since the logger core started and handed to its
     * worker. Any exception is swallowed so that logging cannot interrupt input.
     */
    fun logInput(original: String?, input: String?) {
        try {
            val logger = AppLogger.getInstance()
            val message = "ProfitLoss original: $original    inputStr: $input"
            val core = logger.core
            val elapsed = System.currentTimeMillis() - core.startTime
            val controller = core.controller
            controller.worker.submit(LogEntry(controller, elapsed, message))
        } catch (e: Exception) {
        }
    }

    /**
     * Null, blank, the literal "null" or any string containing a Latin letter becomes "0"; for
     * example "1e5" becomes "0" because of the e. A string that BigDecimal cannot parse throws,
     * and the catch skips the rest, with priceTemp already assigned.
     */
    fun setValue(input: String?, fromUser: Boolean, updatePercent: Boolean) {
        try {
            val valueStr = if (input.isNullOrEmpty()
                    || input.trim().isEmpty()
                    || input == "null"
                    || input.matches(Regex(".*[a-zA-Z].*"))
                ) "0" else input
            priceTemp = valueStr
            val valueDecimal = BigDecimal(valueStr)

            // Values equal to a bound count as in range.
            val over = valueDecimal > maxValue || valueDecimal < minValue
            outOfRange = over
            // Only user-driven calls with a listener fire onValueChanged; updatePercent is passed
            // through as its second argument.
            if (fromUser && valueListener != null) {
                valueListener?.onValueChanged(outOfRange, updatePercent)
            }
            // In range, the message shows the market price label and the formatted value; out of
            // range, the listener's bound message.
            val alertText = if (outOfRange) {
                buildRangeMessage()
            } else {
                StringUtils.appendColon(context, context.getString(R.string.alert_market_price)) +
                        NumberFormatter.formatWithDefaults(valueDecimal, false)
            }
            if (alertText != null) {
                showMessage(alertText)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * In special mode the value is only written as text, and afterTextChanged does the range
     * checking. In plain mode it is rounded and validated; with scale 2, 1.005 becomes "1.01"
     * under HALF_UP.
     */
    fun setScaledValue(scale: Int, value: BigDecimal, fromUser: Boolean) {
        if (isSpecialMode) {
            setText(NumberFormatter.formatRounded(
                value,
                scale,
                RoundingMode.HALF_UP,
                false
            ), true)
        } else {
            setValue(
                value.setScale(scale, RoundingMode.HALF_UP).toPlainString(),
                fromUser,
                true
            )
        }
    }

    /**
     * In special mode the value is shown as an estimate message, unless priceTemp is outside the
     * bounds, in which case the bound that was crossed is shown. In plain mode the value itself is
     * written into the box.
     */
    fun updateProfitLoss(code: String, value: BigDecimal) {
        if (isSpecialMode) {
            val valueText = NumberFormatter.formatProfitLoss(value, true)
            val message = if (outOfRange) {
                val current = BigDecimal(priceTemp ?: "0")
                if (current < minValue) {
                    StringUtils.appendColon(context, context.getString(R.string.min_value)) +
                            NumberFormatter.formatWithDefaults(minValue, true)
                } else if (current > maxValue) {
                    StringUtils.appendColon(context, context.getString(R.string.max_value)) +
                            NumberFormatter.formatWithDefaults(maxValue, true)
                } else {
                    errorContent
                }
            } else {
                val currency = code ?: ServiceLocator2.getInstance().accountConfig.getCurrency()
                StringUtils.appendColon(context, context.getString(R.string.txt_pre_pl)) +
                        currency + " " + valueText
            }
            showMessage(message)
        } else {
            tabSwitched = false
            setText(NumberFormatter.formatProfitLoss(value, false), true)
        }
    }

    /**
     * The sign is taken out into isPositive and every "-" is removed from the text. For example,
     * "-12.5" gives isPositive false and the text "12.5". An empty string keeps the previous sign.
     * When useSepara is false the number is reformatted, and the cursor is moved to the end.
     */
    fun setText(numberStr: String?, useSepara: Boolean) {
        if (numberStr == null || binding == null) return
        if (numberStr.length > 0) {
            this.isPositive = !numberStr.contains("-")
        }
        val newText = numberStr.replace("-", "")
        var numberText =
            if (useSepara) newText else NumberFormatter.formatWithDefaults(BigDecimal(newText), false)
        binding!!.input.setText(numberText)
        binding!!.input.setSelection(binding!!.input.text.length)
    }

    /**
     * Unparsable input becomes "0". toPlainString avoids exponent form, so 1E+3 becomes "1000".
     */
    private fun normalizeInput(input: String): String {
        if (TextUtils.isEmpty(input)) return "0"
        val bd = NumberFormatter.parseDecimal(input) ?: return "0"
        return bd.toPlainString()
    }

    /**
     * Error styling is used only after the first edit and while out of range; otherwise normal
     * text colours are restored. The divider is refreshed only after the first edit.
     */
    private fun showMessage(content: String) {
        if (changeCount > 1 && outOfRange) {
            setOutRangeDesc(content)
        } else {
            binding?.let {
                it.tvContent.text = content
                it.input.setTextColor(ContextCompat.getColor(context, R.color.color_T1))
                it.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_T2))
            }
        }
        if (changeCount > 1) {
            setInputLine(focused)
        }
    }

    private fun setOutRangeDesc(errorStr: String) {
        binding?.let {
            it.tvContent.text = errorStr
            it.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_R1))
        }
    }

    /**
     * Special mode hides the sign, unit and dot. When opening a position, the sign is a
     * non-clickable "-" shown only for negative values. When modifying, it is a clickable +/-
     * button sized 28×32dp that opens showPopup.
     */
    fun updateSignAndUnit() {
        binding?.let {
            if (isSpecialMode) {
                it.sign.visibility = View.GONE
                it.inputUnit.visibility = View.GONE
                it.ivTipDot.visibility = View.GONE
            } else {
                if (openPosition) {
                    it.sign.visibility = if (isPositive) View.GONE else View.VISIBLE
                    it.sign.text = "-"
                    it.sign.isClickable = false
                } else {
                    it.sign.visibility = View.VISIBLE
                    it.sign.text = if (isPositive) "+" else "-"
                    it.sign.isClickable = true
                    it.sign.setBackgroundResource(R.drawable.shape_stroke_w6_corner6)
                    val layoutParams = it.sign.layoutParams as LayoutParams
                    layoutParams.width = ViewUtils.dimenToPixelSize(R.dimen.base28dp)
                    layoutParams.height = ViewUtils.dimenToPixelSize(R.dimen.base32dp)
                    layoutParams.marginEnd = ViewUtils.dimenToPixelSize(R.dimen.base4dp)
                    it.sign.layoutParams = layoutParams
                }

                it.inputUnit.visibility = View.VISIBLE
                // The dot is shown unless the stored flag is true; this branch never hides it
                // again once shown.
                if (!MmkvUtils.getBoolean("input_pl_tip_not_show", false, true)) {
                    it.ivTipDot.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Maps the screen name in viewUsedPosition to a tracking event. Unknown or empty names send
     * nothing.
     */
    fun trackClick() {
        if (TextUtils.isEmpty(viewUsedPosition)) return
        var reportTag = when (viewUsedPosition) {
            "modify_position" -> "Click_ModifyPosition_Uplow"
            "open_position" -> "Click_TradeSetting_Uplow"
            "close_position" -> "Click_ModifyClose_Uplow"
            "modify_pending" -> "Click_ModifyPending_Uplow"
            else -> ""
        }
        if (!TextUtils.isEmpty(reportTag)) {
            EventReporter.trackSimpleEvent(reportTag)
        }
    }

    /**
     * Returning true on ACTION_DOWN keeps the gesture, so the same button receives the matching
     * ACTION_UP or ACTION_CANCEL.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        FTAutoTrack.trackViewOnTouch(v, event)
        if (v == null || event == null) return false
        when (v.id) {
            R.id.rlAdd -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val str = normalizeInput(inputText)
                        val canProceed: Boolean = if (str.isEmpty()) {
                            true
                        } else {
                            // Text that contains the separator returned by
                            // getDecimalSeparator(false) blocks the press.
                            val separator = NumberFormatter.getDecimalSeparator(false)
                            when {
                                str.contains(separator) || str.length == 2 && str.endsWith(separator) -> false
                                // Special mode adds only while the box is below maxValue. In plain
                                // mode a buy adds toward maxValue, while a sell moves toward
                                // minValue; for example, a sell with priceTemp 5 and min 0
                                // proceeds.
                                isSpecialMode -> BigDecimal(str) < maxValue
                                else -> {
                                    val priceStr = priceTemp
                                    if (priceStr == null) false
                                    else if (buyOrder) BigDecimal(priceStr) < maxValue
                                    else BigDecimal(priceStr) > minValue
                                }
                            }
                        }
                        // Returning false on ACTION_DOWN gives up the gesture, so no ACTION_UP
                        // reaches this handler for it.
                        if (!canProceed) {
                            addPressed = false
                            return false
                        }
                        // The start time is recorded before the stream that reads it begins.
                        // startPress makes one immediate step and then starts repeating.
                        trackClick()
                        pressStartTime = System.currentTimeMillis()
                        addPressed = true
                        startPress(true)
                        differenceDisposable = getDifferenceDisposable()
                    }

                    // Disposes both the repeat stream and the step-size updater; takeWhile would
                    // also stop the repeat on its next tick.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        addPressed = false
                        addDisposable?.let {
                            if (!it.isDisposed) {
                                it.dispose()
                            }
                        }
                        differenceDisposable?.let {
                            if (!it.isDisposed) {
                                it.dispose()
                            }
                        }
                    }
                }
                return true
            }
            R.id.rlReduce -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Any parse failure counts as not allowed, so the press is ignored.
                        val canProceed: Boolean = try {
                            val str = normalizeInput(inputText)
                            if (str.isEmpty()) {
                                false
                            } else {
                                val separator = NumberFormatter.getDecimalSeparator(false)
                                if (str.contains(separator) || (str.length == 2 && str.endsWith(
                                        separator
                                    ))
                                ) {
                                    false
                                } else if (isSpecialMode) {
                                    BigDecimal(str) > minValue
                                } else {
                                    val priceStr = priceTemp
                                    if (priceStr == null) false
                                    else if (buyOrder) BigDecimal(priceStr) > minValue
                                    else BigDecimal(priceStr) < maxValue
                                }
                            }
                        } catch (e: Exception) {
                            false
                        }
                        if (!canProceed) {
                            reducePressed = false
                            return false
                        }
                        trackClick()
                        pressStartTime = System.currentTimeMillis()
                        reducePressed = true
                        startPress(false)
                        differenceDisposable = getDifferenceDisposable()
                        return true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        reducePressed = false
                        reduceDisposable?.let {
                            if (!it.isDisposed) {
                                it.dispose()
                            }
                        }
                        differenceDisposable?.let {
                            if (!it.isDisposed) {
                                it.dispose()
                            }
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * The first tick comes after 100ms, then one every 150ms, so currentDifference is updated
     * before the first repeat at 500ms. CommonUtils.scaleByMagnitude turns the held time and step
     * into the step size.
     */
    private fun getDifferenceDisposable(): Disposable {
        return io.reactivex.Observable.interval(100, 150, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                this.currentDifference = CommonUtils.scaleByMagnitude(
                    (System.currentTimeMillis() - this.pressStartTime),
                    this.step
                )
            }
    }

    /**
     * The first step is posted to the main thread through just(0) and uses the base step. Repeats
     * follow after 500ms and then every 160ms.
     */
    fun startPress(isAdd: Boolean) {
        requesting = true
        io.reactivex.Observable.just(0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                stepValue(isAdd, step)
            }
        if (isAdd) {
            addDisposable = startRepeat(true)
        } else {
            reduceDisposable = startRepeat(false)
        }
    }

    /**
     * Adding from "0" jumps to minValue rounded UP; with min 0.123 and editScale 2, that is 0.13.
     * Other results are clamped to the bounds, with max rounded DOWN and min rounded UP so that
     * the clamped value stays inside. Additions run only below maxAbsValue, and subtraction is
     * passed zeroValue as its limit.
     */
    private fun computeValue(value: String, scale: BigDecimal, isAdd: Boolean): String {
        var result = value
        if (isAdd) {
            if (result == "0") {
                result = minValue.setScale(editScale, RoundingMode.UP).toPlainString()
            } else {
                if (BigDecimal(result) < maxAbsValue) {
                    result = AppUtils.addClampedString(editScale, scale, maxAbsValue, result)
                }
                when {
                    BigDecimal(result) > maxValue -> result =
                        maxValue.setScale(editScale, RoundingMode.DOWN).toPlainString()
                    BigDecimal(result) < minValue -> result =
                        minValue.setScale(editScale, RoundingMode.UP).toPlainString()
                }
            }
        } else {
            result = AppUtils.subtractClampedString(editScale, scale, zeroValue, result)
            when {
                BigDecimal(result) < minValue -> result =
                    minValue.setScale(editScale, RoundingMode.UP).toPlainString()
                BigDecimal(result) > maxValue -> result =
                    maxValue.setScale(editScale, RoundingMode.DOWN).toPlainString()
            }
        }
        return result
    }

    /**
     * Special mode steps the text in the box, with commas turned into dots, and writes it back
     * formatted. Plain mode steps priceTemp, reversing the direction for sell orders, and then
     * calls both setValue and onValueReady with updatePercent true. Any exception skips the step.
     */
    private fun stepValue(isAdd: Boolean, difference: BigDecimal) {
        try {
            if (isSpecialMode) {
                val input = normalizeInput(inputText)
                setText(
                    computeValue(
                        if (input.isEmpty()) "0" else input.replace(
                            ",",
                            "."
                        ), difference, isAdd
                    ), false
                )
            } else {
                val previous = priceTemp?.ifEmpty { "0" }?.replace(",", ".") ?: "0"
                val computed = computeValue(
                    previous,
                    difference,
                    if (buyOrder) isAdd else !isAdd
                )
                setValue(computed, false, false)
                valueListener?.let {
                    tabSwitched = false
                    it.onValueReady(computed, outOfRange, false, true, true)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * takeWhile checks the press flag on every tick, so the stream completes on the first tick
     * after release even if it is not disposed.
     */
    private fun startRepeat(isAdd: Boolean): Disposable {
        return io.reactivex.Observable.interval(500, 160, TimeUnit.MILLISECONDS)
            .takeWhile {
                if (isAdd) {
                 addPressed
                } else {
                    reducePressed
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                stepValue(isAdd, currentDifference ?: step)
            }
    }

    /**
     * The popup is built once, but its sign listener is set again on every call.
     */
    fun showPopup(v: View?) {
        if (signPopup == null) {
            signPopup = ClearingPopupWindow(this.context)
            signPopup?.also {
                it.setBackgroundDrawable(null)
                it.isOutsideTouchable = true
                it.isFocusable = true
                val view: View = LayoutInflater.from(this.context)
                    .inflate(R.layout.pop_plus_minus, null, false)
                it.contentView = view
                val popPlusMinus = PopPlusMinusBinding.bind(view)
                popPlusMinus.minusText.setOnClickListener {
                    signPopup?.selectSign("-")
                }
                popPlusMinus.plusText.setOnClickListener {
                    signPopup?.selectSign("+")
                }
            }
        }
        signPopup?.also {
            it.onSignSelectedListener = object : ClearingPopupWindow.OnSignSelectedListener {
                // Reacts only to an actual change of sign. A negative sign puts "-" in front of
                // non-empty input, which setText turns back into isPositive and strips; empty
                // input is written as "0".
                override fun onSignSelected(symbol: String) {
                    binding?.sign?.text = symbol
                    val positive = "+" == symbol
                    if (isPositive != positive) {
                        isPositive = positive
                        var inputStr = this@ZalnotixProfitLossView.inputText
                        if (!inputStr.isEmpty()) {
                            if (!isPositive) {
                                inputStr = "-$inputStr"
                            }
                        } else {
                            inputStr = "0"
                        }
                        setText(inputStr, true)
                    }
                }
            }
            // Shown as a dropdown 8dp below the anchor, and only when an anchor view is given.
            if (v != null) {
                it.showAsDropDown(v, 0, ViewUtils.dimenToPixelSize(R.dimen.base8dp))
            }
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
