/*
 * A numeric stepper input for either a lot quantity or a point/pips distance, built from an
 * EditText, +/- buttons and a description line. setInstrument or setLimits first sets the limits,
 * the decimal scale, the input filters and the key listener, and then writes the starting value.
 * Pressing + or - applies one step at once and starts an RxJava interval that keeps stepping on
 * the main thread until ACTION_UP/ACTION_CANCEL disposes it. numberText and the EditText text
 * carry the value between steps, and focus loss rescales it to decimalScale. updateDescription and
 * showRangeDesc switch the description between the position value, the allowed range and the red
 * error state.
 */
package com.zalnotix.module.trade.widgets

import org.json.JSONObject
import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ft.sdk.FTAutoTrack
import com.orhanobut.hawk.Hawk
import app.util.ViewUtils
import ui.keyboard.KeyboardUtils
import com.zalnotix.module.base.utils.LocalizationUtils
import app.util.NumberFormatter
import com.zalnotix.module.core.constants.CurrencySymbol
import analytics.EventTracker
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.presenter.RepeatPredicate
import com.zalnotix.module.trade.position.view.PositionTouchListener
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.view.ChartTypeClickListener
import com.zalnotix.module.core.web.RepeatConsumer
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import numberfilter.DecimalDigitsInputFilter
import numberfilter.NumberLimitFilter
import java.math.BigDecimal
import stepper.ClickGuard
import java.math.BigInteger
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

/**
 * Layout, view binding and listeners are set up in init only when attrs is non-null; with null
 * attrs the lateinit view fields stay unset, so calling the setters below would fail.
 */
open class ZalnotixLotPointView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var inputEdit: EditText
    lateinit var addButton: ImageView
    lateinit var reduceButton: ImageView

    /**
     * point/pips+value 整块描述区域
     */
    lateinit var descView: TextView
    /**
     * Underline of the input, recoloured by focus and side: red when isSell, otherwise B1 when
     * focused and W6 when not.
     */
    lateinit var dividerView: View

    /**
     * 小数位之前的mask
     */
    @JvmField
    var maskView: View? = null

    /**
     * point/pips 单位view
     */
    @JvmField
    var unitView: TextView? = null

    /**
     * point/pips 文本描述
     */
    @JvmField
    var smallPipsView: TextView? = null

    /**
     * 透明点击区域 上面是点击事件，下面是恢复键盘
     */
    lateinit var clickArea: ImageView
    /**
     * Plain-string value that the step logic and focus handling parse; setNumber(String) writes it
     * into the EditText. Reading it before setInstrument/setLimits/applyStep throws, which the
     * surrounding try blocks swallow.
     */
    lateinit var numberText: String
    /**
     * Repeat timers from createRepeatTimer; one per direction so that releasing one button
     * disposes only its own stream.
     */
    var decreaseDisposable: Disposable? = null
    var increaseDisposable: Disposable? = null
    /**
     * Set from press duration during ACTION_MOVE via CommonUtils.scaleByMagnitude; startRepeat's
     * first step uses stepLot instead.
     */
    var pressStep: BigDecimal? = null
    /**
     * Passed to ClickGuard.decrease. setInstrument makes it 1 at decimalScale (0.01 for scale 2),
     * and setLimits makes it 0.
     */
    var precisionStep: BigDecimal? = BigDecimal("0.01")
    /**
     * Cap passed to ClickGuard.increase: 99.99 or 999 in lot mode depending on maxQuantity, 99999
     * in setLimits mode.
     */
    var maxLimit: BigDecimal? = BigDecimal("99.99")
    var stepLot: BigDecimal = BigDecimal("1")
    var valuePerPoint: BigDecimal? = null
    var maxQuantity: BigDecimal = BigDecimal("10")
    var minQuantity: BigDecimal = BigDecimal("0")
    /**
     * Multiplier used by getValueStr to compute the displayed position value.
     */
    var quantity: BigDecimal = BigDecimal(0)
    var isSell = false
    var isNewUi = false

    /**
     * 键盘数字更新响应，响应键盘数字文本变更及聚焦响应
     */
    @JvmField
    var numberListener: NumberListener? = null

    /**
     * 小数点位数
     */
    var decimalScale = 0

    /**
     * [com.zalnotix.module.trade.widgets.ZalnotixLotPointView2.DEFAULT_VALUE] Lots
     *
     * [com.zalnotix.module.trade.widgets.ZalnotixLotPointView2.VALUE_TYPE_POINT] Point/Pips
     */
    var viewType = DEFAULT_VALUE

    /**
     * 是否展示仓位价值
     */
    var showValue = false

    /**
     * 点击加减按钮的时间 做加减速判断
     */
    var pressStartTime: Long = 0

    /**
     * 连续加速记录时间
     */
    var pressCount: Long = 0

    /**
     * 加号
     */
    var isIncreasing = false

    /**
     * 减号
     */
    var isDecreasing = false
    /**
     * Screen key mapped by trackClick to an analytics event name; unknown or empty keys send
     * nothing.
     */
    var usedPosition: String? = null
    var instrumentInfo: InstrumentInfo? = null
    /**
     * Rebuilt by setInputFilterLength per viewType; it stays null when viewType matches neither
     * constant.
     */
    var inputFilter: NumberLimitFilter? = null
    /**
     * Mirror of the EditText focus, kept by handleFocusChange and read when updateDescription
     * repaints the divider.
     */
    var hasFocus = false

    /**
     * 是否有超出限制
     */
    var hasDesc = false

    /**
     * UI是否加载完成
     */
    var isLoaded = false

    /**
     * 将input view 置于可以输入并且选中状态
     */
    fun handleInputClick(v: View) {
        // Both tracking calls wrap the focus work; the caret goes to the end of any existing text
        // before the soft keyboard opens.
        FTAutoTrack.trackViewOnClick(v)
        inputEdit.setFocusable(true)
        inputEdit.setFocusableInTouchMode(true)
        inputEdit.requestFocus()
        if (!TextUtils.isEmpty(inputText)) {
            inputEdit.setSelection(inputText.length)
        }
        KeyboardUtils.showSoftInput(context, inputEdit)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun handleAddTouch(v: View, event: MotionEvent): Boolean {
        FTAutoTrack.trackViewOnTouch(v, event)
        // Value as a plain decimal string, "0" for empty or unparseable text.
        var number = normalizeNumber(inputText)
        val decimalSeparator = NumberFormatter.getDecimalSeparator(false)
        // Text starting with a separator, or two characters ending in one, refuses the touch: it
        // returns false without starting a repeat, so later events of this gesture go elsewhere.
        if (number.startsWith(decimalSeparator) || (number.length == 2 && number.endsWith(decimalSeparator))) {
            isIncreasing = false
            return false
        }
        when (event.action) {
            // One step is applied immediately in startRepeat, and the repeat timer then starts
            // after 500 ms.
            MotionEvent.ACTION_DOWN -> {
                trackClick()
                pressStartTime = System.currentTimeMillis()
                isIncreasing = true
                startRepeat(true)
                return true
            }
            // Clearing isIncreasing also matters for the input filter, whose adjusting check reads
            // this flag.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isIncreasing = false
                if (increaseDisposable != null && !increaseDisposable!!.isDisposed) {
                    increaseDisposable!!.dispose()
                }
                return true
            }
            MotionEvent.ACTION_MOVE ->                 // 计算按下的时长
            {
                // Elapsed time since ACTION_DOWN; the resulting pressStep is only stored here and
                // applied elsewhere.
                val pressDuration: Long = System.currentTimeMillis() - pressStartTime
                // 根据按下的时长调整步数
                pressStep = CommonUtils.scaleByMagnitude(pressDuration, stepLot)
                return true
            }
            else -> return true
        }
    }

    /**
     * The listener is told first, before hasFocus and the divider change, and before any value
     * rewrite that could fire text-change callbacks.
     */
    fun handleFocusChange(hasFocus: Boolean) {
        if (numberListener != null) {
            numberListener!!.onFocusChanged(hasFocus)
        }
        this.hasFocus = hasFocus
        if (hasFocus) {
            dividerView.setBackgroundResource(if (isSell) R.color.color_R1 else R.color.color_B1)
        } else {
            dividerView.setBackgroundResource(if (isSell) R.color.color_R1 else R.color.color_W6)
            // Empty text on blur becomes zero at the current scale, e.g. "0.00" when decimalScale
            // is 2.
            if (TextUtils.isEmpty(inputText)) {
                setNumber(BigDecimal("0").setScale(decimalScale, RoundingMode.HALF_UP))
            } else {
                try {
                    // Uses numberText rather than the visible text. For example "1.5" has scale 1,
                    // so with decimalScale 2 it is rewritten as 1.50; a value already at scale 2
                    // is left untouched.
                    val inputNumber = BigDecimal(numberText)
                    if (decimalScale != inputNumber.scale()) {
                        setNumber(inputNumber.setScale(decimalScale, RoundingMode.HALF_UP))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun handleReduceTouch(v: View, event: MotionEvent): Boolean {
        FTAutoTrack.trackViewOnTouch(v, event)
        try {
            var number = normalizeNumber(inputText)
            var decimalSeparator = NumberFormatter.getDecimalSeparator(false)
            // Zero is tested with compareTo, so "0", "0.0" and "0.00" all block decreasing; a
            // parse failure lands in the catch and also returns false.
            if (TextUtils.isEmpty(number) || number.startsWith(decimalSeparator) || BigDecimal(number).compareTo(BigDecimal(0)) == 0) {
                isDecreasing = false
                return false
            }
            if (number.length == 2 && number.endsWith(decimalSeparator)) {
                isDecreasing = false
                return false
            }
        } catch (ignored: Exception) {
            isDecreasing = false
            return false
        }
        // Unlike handleAddTouch, every action that passes the guard returns true, including
        // unlisted ones.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                trackClick()
                pressStartTime = System.currentTimeMillis()
                isDecreasing = true
                startRepeat(false)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDecreasing = false
                if (decreaseDisposable != null && !decreaseDisposable!!.isDisposed) {
                    decreaseDisposable!!.dispose()
                }
            }
            MotionEvent.ACTION_MOVE ->  // 计算按下的时长
            {
                val pressDuration: Long = System.currentTimeMillis() - pressStartTime
                // 根据按下的时长调整步数
                pressStep = CommonUtils.scaleByMagnitude(pressDuration, stepLot)
            }
        }
        return true
    }

    /**
     * 获取input输入内容字符串，点的样式
     * @return 加减逻辑和回显需要的处理
     */
    val inputText: String
        get() = inputEdit.getText().toString()

    /**
     * Builds "label：symbol+amount", where amount = quantity × numberText × lotSize cut to 2
     * decimals. For example 2 × 0.5 × 100 gives 100.00. Any failure keeps the "--" placeholder,
     * which turns into an empty string.
     */
    private fun getValueStr(): String {
        var value = "--"
        try {
            if (instrumentInfo != null) {
                val currencySymbol = CurrencySymbol.valueOf(
                        instrumentInfo!!.currencyCode).symbol
                value = currencySymbol + NumberFormatter.formatWithDefaults(quantity.multiply(BigDecimal(numberText)).multiply(instrumentInfo!!.lotSize)
                        .setScale(2, RoundingMode.DOWN), true)
            }
        } catch (ignored: Exception) {
        }
        return if (TextUtils.equals(value, "--")) {
            ""
        } else context.getString(R.string.hint_value) + "："  + value
    }

    fun normalizeNumber(number: String?): String {
        // Empty or unparseable input maps to "0", which callers treat as the zero/empty state.
        if (TextUtils.isEmpty(number)) return "0"
        val bigDecimal = NumberFormatter.parseDecimal(number) ?: return "0"
        // toPlainString avoids exponent form; for example 1E+3 becomes "1000".
        return bigDecimal.toPlainString()
    }

    /**
     * maxLength caps the raw character count, separator included, on top of the digit rules.
     */
    private fun setInputFilterLength(maxLength: Int) {
        if (viewType == VALUE_TYPE_POINT) {
            inputFilter = object : com.google.android.gms.common.api.internal.l_2(0) {
                override fun b(): Boolean {
                    return isIncreasing || isDecreasing
                }

                // Returns 5 and keeps no decimal part, matching the whole-number point mode.
                override fun c(): Int {
                    return 5
                }
            }
        } else if (viewType == DEFAULT_VALUE) {
            // Lot mode: 4 integer digits and decimalScale decimals, with the adjusting flag raised
            // while a +/- press is active.
            inputFilter = object : DecimalDigitsInputFilter() {
                override fun isAdjusting(): Boolean {
                    return isIncreasing || isDecreasing
                }

                override fun maxIntegerLength(): Int {
                    return 4
                }

                override fun decimalLength(): Int {
                    return decimalScale
                }
            }
        }

        // Without a filter for this viewType, the EditText keeps its previous filters.
        inputFilter?:return
        //设置输入框最大输入位数
        inputEdit.setFilters(arrayOf(NumberInputFilter(this), InputFilter.LengthFilter(maxLength)))
    }

    /**
     * 设置number
     * @param number
     */
    private fun setNumber(number: BigDecimal) {
        // Formatting goes through NumberUtils with 2 as its last argument. The caret is moved to
        // the end so that typing continues after the new value, and failures leave the text as it
        // was.
        try {
            var s: String = NumberUtils.formatNumber(number, false, null, 2)
            inputEdit.setText(s)
            inputEdit.setSelection(s.length)
        } catch (e: Exception) {
        }
    }

    /**
     * 处理加减的长按事件，没有延迟伪持续触发的加减
     */
    fun startRepeat(isIncrease: Boolean) {
        // Emits a single value that is observed on the main thread, so the first step runs
        // asynchronously right after ACTION_DOWN.
        Observable.just(0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.observers.DisposableObserver<Int>() {
                    override fun onNext(value: Int) {
                        applyStep(stepLot, isIncrease)
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })

        // 定义重复任务，延迟 500 毫秒后每 160 毫秒调用一次
        if (isIncrease) {
            // Held for about 1 s: the immediate step, then interval ticks at 500, 660, 820 and 980
            // ms, which is five steps in all if RepeatPredicate keeps passing.
            increaseDisposable = createRepeatTimer(isIncrease)
        } else {
            decreaseDisposable = createRepeatTimer(isIncrease)
        }
    }

    fun applyStep(step: BigDecimal?, isIncrease: Boolean) {
        try {
            // Steps start from the visible text, so any typed edits are included.
            var number = normalizeNumber(inputText)
            if (isIncrease) {
                // From zero, + jumps straight to the minimum, rounded up at the scale. For example
                // minQuantity 0.005 with scale 2 gives 0.01.
                if (number.equals("0")) {
                    numberText = minQuantity.setScale(decimalScale, RoundingMode.UP).toPlainString()
                } else {
                    numberText = ClickGuard.increase(decimalScale, number, step, maxLimit)
                    // Clamps upward so that a step from a value below the minimum lands on the
                    // minimum.
                    if (BigDecimal(numberText).compareTo(minQuantity) < 0) {
                        numberText = minQuantity.setScale(decimalScale, RoundingMode.UP).toPlainString()
                    }
                }
            } else {
                numberText = ClickGuard.decrease(decimalScale, number, step, precisionStep)
                // Clamps at the maximum, rounded down so the shown value never exceeds it. For
                // example max 50.005 at scale 2 gives 50.00.
                if (BigDecimal(numberText).compareTo(maxQuantity) > 0) {
                    numberText = maxQuantity.setScale(decimalScale, RoundingMode.DOWN).toPlainString()
                }
            }
            // Goes through setNumber(String); an exception anywhere above leaves the field
            // unchanged.
            setNumber(numberText)
        } catch (e: Exception) {
        }
    }

    val lotsRangeText: String
        get() {
            // Result looks like "<localized range label>min-max", with max rounded down at
            // minQuantity's own scale.
            val rangeText = StringBuilder(LocalizationUtils.localize(context, context.getString(R.string.order_quantity_range)))
            rangeText.append(NumberUtils.formatNumber(minQuantity, false, null, 2))
            rangeText.append("-")
            rangeText.append(NumberFormatter.formatRounded(maxQuantity, minQuantity.scale(), RoundingMode.DOWN, false))
            return rangeText.toString()
        }

    fun createRepeatTimer(isIncrease: Boolean): Disposable {
        // Ticks start after 500 ms and then come every 160 ms; takeWhile completes the stream the
        // first time RepeatPredicate fails, and RepeatConsumer handles each tick on the main
        // thread.
        return Observable.interval(500, 160, TimeUnit.MILLISECONDS)
                .takeWhile(RepeatPredicate(this, isIncrease)) // 当条件不满足时停止
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(RepeatConsumer(this, isIncrease))
    }

    /**
     * 更新UI显示和通知能够影响UI展示信息
     */
    fun notifyListener() {
        // Reports "0" for empty text and for text ending in the separator (e.g. "5." reports "0"),
        // and the normalized plain value otherwise.
        if (numberListener != null) {
            val inputText = inputText
            if (inputText.length == 0) {
                numberListener!!.onValueChanged("0", isSell)
            } else {
                val decimalSeparator = NumberFormatter.getDecimalSeparator(true)
                val showString: String = if (inputText.endsWith(decimalSeparator)) "0" else normalizeNumber(inputText)
                numberListener!!.onValueChanged(showString, isSell)
            }
        }
    }

    /**
     * 更新键盘输入规则
     */
    fun updateKeyListener() {
        // Point mode accepts digits only. Lot mode adds the locale separator when decimals are
        // allowed, and any other viewType keeps its current listener.
        var keys = "0123456789"
        when (viewType) {
            VALUE_TYPE_POINT -> inputEdit.setKeyListener(DigitsKeyListener.getInstance(keys))
            DEFAULT_VALUE -> {
                if (decimalScale != 0) {
                    keys += NumberFormatter.getDecimalSeparator(true)
                }
                inputEdit.setKeyListener(DigitsKeyListener.getInstance(keys))
            }
        }
    }

    /**
     * Sent only for the four recognised usedPosition values, with an empty JSON payload.
     */
    fun trackClick() {
        if (!TextUtils.isEmpty(usedPosition)) {
            val key: String = when (usedPosition) {
                "open_position" -> "Click_TradeSetting_Uplow"
                "close_position" -> "Click_ModifyClose_Uplow"
                "modify_pending" -> "Click_ModifyPending_Uplow"
                "modify_position" -> "Click_ModifyPosition_Uplow"
                else -> ""
            }
            if (!TextUtils.isEmpty(key)) {
                EventTracker.sendEvent(key, JSONObject())
            }
        }
    }

    fun updateInputFilter() {
        // 4 integer digits + 1 separator + decimals. For example decimalScale 2 allows 7
        // characters, and scale 0 allows 5.
        setInputFilterLength(4 + 1 + decimalScale)
    }

    /**
     * 更新手数描述文本
     */
    fun updateValueDesc() {
        // showValue takes priority. Otherwise sell mode shows the range line, and buy mode hides
        // the description.
        if (showValue) {
            descView.visibility = VISIBLE
            descView.text = getValueStr()
        } else {
            if (!isSell) {
                descView.visibility = GONE
            } else {
                descView.visibility = VISIBLE
                descView.text = lotsRangeText
            }
        }
    }

    fun setNumberListener(listener: NumberListener?) {
        numberListener = listener
    }

    fun setPointDescInfo(info: String?) {
        updateDescription(info, isSell)
    }

    fun setViewUsedPosition(position: String?) {
        usedPosition = position
    }

    /**
     * 数量 点 框 更新视图
     */
    fun setInstrument(info: InstrumentInfo, quantity: BigDecimal, numberText: BigDecimal?) {
        instrumentInfo = info
        this.quantity = quantity
        // stripTrailingZeros fixes the scale from the real step. For example 0.010 becomes 0.01
        // (scale 2), and 10 becomes 1E+1 (scale -1).
        stepLot = if (info.stepLot == null) BigDecimal("0.01") else info.stepLot!!.stripTrailingZeros()
        // Scale is clamped to 0..2: step 0.001 gives 2, step 0.5 gives 1, and 1E+1 gives 0.
        decimalScale = Math.min(if (stepLot == null) 2 else Math.max(stepLot!!.scale(), 0), 2)
        maxQuantity = if (info.maxTradingQuantity == null) BigDecimal("1000") else info.maxTradingQuantity!!.stripTrailingZeros()
        minQuantity = if (info.minTradingQuantity == null) BigDecimal("0.01") else info.minTradingQuantity!!.stripTrailingZeros()
        precisionStep = BigDecimal(BigInteger.ONE, decimalScale)
        // Lot caps passed to ClickGuard.increase: 99.99 when maxQuantity is below 100, otherwise
        // 999.
        maxLimit = if (maxQuantity!!.toDouble() < 100) BigDecimal("99.99") else BigDecimal("999")
        if (numberText != null) {
            this.numberText = numberText.setScale(decimalScale, RoundingMode.HALF_UP).toPlainString()
        } else {
            val tradeManager = TradeDataManager.shareManager()
            val symbol: String = info.symbol!!
            // Per-symbol last used quantities stored under the "last_quantity" Hawk key; a cached
            // value is used only if it lies within [minQuantity, maxQuantity] inclusive.
            val lastQuantity = Hawk.get("last_quantity", linkedMapOf<String, BigDecimal?>())
            val cacheQuantity: BigDecimal? = lastQuantity[symbol]
            val defaultQuantity: BigDecimal = if (info.defaultTradingQuantity == null) BigDecimal("0.01") else info.defaultTradingQuantity!!
            if (cacheQuantity != null &&
                    cacheQuantity.compareTo(minQuantity) >= 0 && cacheQuantity.compareTo(maxQuantity) <= 0) {
                this.numberText = cacheQuantity.setScale(decimalScale, RoundingMode.HALF_UP).toPlainString()
            } else { // 缓存手数不合法 取默认手数
                this.numberText = defaultQuantity.setScale(decimalScale, RoundingMode.HALF_UP).toPlainString()
            }
        }
        // Order matters: the filter and key listener must reflect the new decimalScale before
        // setNumber writes the rescaled value, and the description is refreshed last.
        updateInputFilter()
        updateKeyListener()
        setNumber(this.numberText)
        updateValueDesc()
    }

    /**
     * 设置描述 - 错误情况下显示为红色
     * @param string
     * @param isError
     */
    fun updateDescription(string: String?, isError: Boolean) {
        // In the error path the input text colour is not reset, only the description is redrawn in
        // red.
        if (isError) {
            showRangeDesc()
        } else {
            when (viewType) {
                DEFAULT_VALUE -> updateValueDesc()
                VALUE_TYPE_POINT -> {
                    // Only point mode shows the given string; lot mode rebuilds its own text and
                    // ignores it.
                    descView.text = string
                }
            }
            inputEdit.setTextColor(ContextCompat.getColor(context, R.color.color_T1))
            descView.setTextColor(ContextCompat.getColor(context, R.color.color_T2))
        }

        if (!isNewUi) {
            if (hasFocus) {
                dividerView.setBackgroundResource(if (isSell) R.color.color_R1 else R.color.color_B1)
            } else {
                dividerView.setBackgroundResource(if (isSell) R.color.color_R1 else R.color.color_W6)
            }
        } else {
            // In the new UI the divider is repainted only when pressCount exceeds 1.
            if (pressCount > 1) {
                if (hasFocus) {
                    dividerView.setBackgroundResource(if (isSell) R.color.color_R1 else R.color.color_B1)
                } else {
                    dividerView.setBackgroundResource(if (isSell) R.color.color_R1 else R.color.color_W6)
                }
            }
        }
    }

    /**
     * 数量可交易范围记录 - 作为错误显示的情况之放
     */
    fun showRangeDesc() {
        //已有错误 不在更新错误
        if (isNewUi && hasDesc) {
            return
        }
        // Point mode formats the range into the order_valid_pips template with min and max; lot
        // mode reuses lotsRangeText.
        when (viewType) {
            DEFAULT_VALUE -> descView.text = lotsRangeText
            VALUE_TYPE_POINT -> descView.text = String.format(context.getString(R.string.order_valid_pips), NumberUtils.formatNumber(minQuantity, false, null, 2), NumberUtils.formatNumber(maxQuantity, false, null, 2))
        }
        descView.setTextColor(ContextCompat.getColor(context, R.color.color_R1))
        descView.visibility = VISIBLE
    }

    /**
     * 改单单点数量框
     *
     */
    fun setLimits(maxQuantity: BigDecimal, minQuantity: BigDecimal, stepQuantity: BigDecimal, currentQuantity: String, valuePerPoint: BigDecimal?) {
        // Switches to whole numbers: scale 0, precisionStep 0 and an increase cap of 99999.
        decimalScale = 0
        stepLot = stepQuantity
        this.maxQuantity = maxQuantity
        this.minQuantity = minQuantity
        this.valuePerPoint = valuePerPoint
        maxLimit = BigDecimal(99999)
        precisionStep = BigDecimal(BigInteger.ZERO, decimalScale)
        // A lone "0" is cleared before the new value is written.
        if (inputText.equals("0")) {
            inputEdit.setText("")
        }
        numberText = currentQuantity
        updateKeyListener()
        // 5 characters to match the whole-number mode.
        setInputFilterLength(5)
        // A currentQuantity that is not a valid number leaves the field unchanged.
        setNumber(numberText)
    }

    fun setNumber(number: String?) {
        try {
            // Null or unparseable input is dropped silently, because the NPE or
            // NumberFormatException is caught here.
            setNumber(BigDecimal(number!!))
        } catch (e: Exception) {
        }
    }

    interface NumberListener {
        fun onValueChanged(newValue: String?, isSell: Boolean)
        fun onFocusChanged(hasFocus: Boolean)
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val VALUE_TYPE_POINT = 1
    }

    /**
     * These resets run before the attribute-driven setup below.
     */
    init {
        viewType = DEFAULT_VALUE
        ViewUtils.dimenToFloat(R.dimen.base20dp)
        pressStartTime = 0
        isIncreasing = false
        isDecreasing = false
        pressCount = 0
        inputFilter = null
        hasFocus = false
        hasDesc = false
        isLoaded = false
        setFocusable(true)
        setFocusableInTouchMode(true)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ZalnotixLotPointView2)
            // Unset attributes fall back to lot mode, no value line and the old layout.
            viewType = array.getInteger(R.styleable.ZalnotixLotPointView2_viewType2, DEFAULT_VALUE)
            showValue = array.getBoolean(R.styleable.ZalnotixLotPointView2_showValue2, false)
            isNewUi = array.getBoolean(R.styleable.ZalnotixLotPointView2_isNewLotUi2, false)
            val inputTextSize = array.getDimension(R.styleable.ZalnotixLotPointView2_inputTextSize, ViewUtils.dimenToFloat(R.dimen.base20dp))
            array.recycle()
            // The old and new layouts must both provide the ids bound next; the mask, unit and
            // small pips views are read only from the old one.
            inflate(getContext(), if (isNewUi) R.layout.widget_lot_point_view_new else R.layout.widget_lot_point_view, this)
            reduceButton = findViewById(R.id.rlReduce)
            addButton = findViewById(R.id.rlAdd)
            clickArea = findViewById(R.id.ivClickArea)
            inputEdit = findViewById(R.id.etInput)
            descView = findViewById(R.id.tvInputDesc)
            dividerView = findViewById(R.id.dividerInput)
            inputEdit.tag = "auto_hide_keyboard"
            inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize)
            if (!isNewUi) {
                maskView = findViewById(R.id.maskView)
                unitView = findViewById(R.id.tvInputUnit)
                smallPipsView = findViewById(R.id.tvSmallPipsDesc)
                // Unit label follows viewType: lots for lot mode and the pip string otherwise.
                unitView!!.setText(if (viewType == DEFAULT_VALUE) R.string.lots else R.string.txt_trail_loss_pip)
            } else {
                descView.setVisibility(GONE)
            }
            if (maskView != null) {
                maskView?.setOnClickListener(MaskClickListener())
            }
            // The + button routes through PositionTouchListener, while the - button calls
            // handleReduceTouch directly.
            addButton.setOnTouchListener(PositionTouchListener(this, 1))
            reduceButton.setOnTouchListener(OnTouchListener declared@{ v: View, event: MotionEvent -> return@declared handleReduceTouch(v, event) })
            clickArea.setOnClickListener(ChartTypeClickListener(this, 7))
            inputEdit.setOnFocusChangeListener(FocusListener(this, 0))
            inputEdit.addTextChangedListener(InputTextWatcher(this))
        }
    }
}
