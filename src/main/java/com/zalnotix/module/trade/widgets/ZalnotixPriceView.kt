/*
 * Builds a price entry widget with an edit field and plus/minus buttons: a tap steps the price
 * once, and a hold keeps stepping on a timer. The host must call setPriceLimits before any
 * stepping or error display, because that call fixes the decimal scale, the step, the overall
 * bounds, the input filters and the accepted keys. Every change to the field, whether typed or
 * written by setNumber, runs PriceTextWatcher. The watcher classifies the value as LIMIT, STOP or
 * NONE, sets the highlight flag, reports to the NumberListener and restyles the divider and hint.
 * While setIsFreezeTime(true) is in effect, the buttons, focus styling and typed input are
 * blocked, and a fluctuation warning is shown instead.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ft.sdk.FTAutoTrack
import ui.keyboard.KeyboardUtils
import app.util.NumberFormatter
import com.zalnotix.module.core.utils.track.EventReporter
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.market.model.PriceLimitInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import module.trade.calc.TradeCalculator
import order.OrderPriceType
import app.util.AppUtils
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

/**
 * 业务上使用的价格输入框
 *
 * 点击或长按加减按钮调整价格；输入框内容变化时通知外层接口。
 */
class ZalnotixPriceView : ConstraintLayout {

    /**
     * Host callback fed by notifyNumberChanged after every text change in the field, whether typed
     * by the user or written by setNumber.
     */
    interface NumberListener {
        /**
         * 数字变化回调
         * @param number 输入框内最新的数值
         * @param type  当前价格属于止盈还是止损范围
         * @param isHighLight 是否处于高亮状态
         */
        fun onNumberChanged(number: String, type: OrderPriceType, isHighLight: Boolean)

        /**
         * 清空输入的状态，输入框焦点变化时回调
         */
        fun onStateCleared()
    }

    private lateinit var rlReduce: ImageView
    private lateinit var rlAdd: ImageView
    private lateinit var clickArea: ImageView
    private lateinit var inputEdit: EditText
    private lateinit var inputDesc: TextView
    private lateinit var dividerView: View

    constructor(context: Context) : this(context, null)

    /**
     * The two-argument form with a null attrs skips the whole setup block below, so the layout,
     * the views and all listeners are created only when attributes are supplied.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = -1)
            : super(context, attrs, defStyleAttr) {
        //允许获取焦点
        isFocusable = true
        isFocusableInTouchMode = true

        var showBottomInfo = false

        if (null != attrs) {
            //接受属性设置，注意，如果需要在布局文件中设置这些值，请使用命名空间的前缀
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ZalnotixPriceView)
            // The hint line under the field stays hidden unless showDesc is set;
            // showFluctuationWarning and showPriceError can still make it visible later.
            showBottomInfo = ta.getBoolean(R.styleable.ZalnotixPriceView_showDesc, false)
            isSingleRange = ta.getBoolean(R.styleable.ZalnotixPriceView_isSingleRange, false)
            ta?.recycle()

            View.inflate(getContext(), R.layout.widget_zalnotix_price_view, this)


            rlReduce = findViewById(R.id.rlReduce)
            rlAdd = findViewById(R.id.rlAdd)
            clickArea = findViewById(R.id.ivClickArea)
            inputEdit = findViewById(R.id.etInput)
            inputDesc = findViewById(R.id.tvInputDesc)
            dividerView = findViewById(R.id.dividerInput)
            //标记为可自动隐藏键盘的输入框
            inputEdit.tag = "auto_hide_keyboard"


            if (!showBottomInfo) {
                inputDesc.visibility = GONE
            }

            // The plus button steps the price up. The listener returns true while pressing is
            // allowed, which makes it receive the rest of the gesture (MOVE, then UP or CANCEL)
            // that starts and stops the repeat timer.
            rlAdd.setOnTouchListener { v, event ->
                FTAutoTrack.trackViewOnTouch(v, event)
                val inputText = ZalnotixPriceView.normalizeNumber(inputText)
                val decimalSeparator = NumberFormatter.getDecimalSeparator(false)
                //以小数点开头或只有一位数字加小数点时，不能点加
                if (inputText.startsWith(decimalSeparator) || inputText.length == 2 && inputText.endsWith(decimalSeparator)) {
                    addPressed = false
                    return@setOnTouchListener false
                }
                // While frozen, the press is refused and the warning is shown; clearing addPressed
                // also lets any running timer stop at its next tick.
                if (freezeTime) {
                    addPressed = false
                    showFluctuationWarning()
                    return@setOnTouchListener false
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        trackClick()
                        pressTime = System.currentTimeMillis()
                        addPressed = true
                        // Takes one step immediately, then starts the hold timer stored in
                        // pressDisposable.
                        startRepeat(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val totalTime = System.currentTimeMillis() - pressTime
                        // Recomputes the hold step from the time held so far and the base step;
                        // the timer only ticks once pressStep is non-null, so holding the button
                        // still without any MOVE event gives just the initial step.
                        pressStep = CommonUtils.scaleByMagnitude(totalTime, difference)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        addPressed = false
                        if (pressDisposable?.isDisposed == false) {
                            pressDisposable?.dispose()
                        }
                    }
                }
                return@setOnTouchListener true
            }


            // The minus button steps the price down. It follows the same gesture rules as plus but
            // is also refused at zero or on a partial number; returning false drops the rest of
            // that gesture.
            rlReduce.setOnTouchListener { v, event ->
                FTAutoTrack.trackViewOnTouch(v, event)
                var sign = false
                try {
                    val inputText = ZalnotixPriceView.normalizeNumber(inputText)
                    val decimalSeparator = NumberFormatter.getDecimalSeparator(false)
                    sign = !TextUtils.isEmpty(inputText)
                            //小数点后面一位
                            && !inputText.startsWith(decimalSeparator)
                            //0 不能再减了
                            && BigDecimal(inputText).compareTo(BigDecimal("0")) != 0
                            //小数点后面一位
                            && !(inputText.length == 2 && inputText.endsWith(decimalSeparator))
                } catch (e: Exception) {
                }


                if (!sign) {
                    reducePressed = false
                    return@setOnTouchListener sign
                }
                if (freezeTime) {
                    reducePressed = false
                    showFluctuationWarning()
                    sign = false
                    return@setOnTouchListener sign
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        trackClick()
                        pressTime = System.currentTimeMillis()
                        reducePressed = true
                        sign = true
                        startRepeat(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        sign = true
                        val totalTime = System.currentTimeMillis() - pressTime
                        pressStep = CommonUtils.scaleByMagnitude(totalTime, difference)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        reducePressed = false
                        // The minus timer is kept in releaseDisposable, separate from the plus
                        // timer, so releasing one button never cancels the other's repeat.
                        if (releaseDisposable?.isDisposed == false) {
                            releaseDisposable?.dispose()
                        }
                    }
                }
                return@setOnTouchListener sign
            }

            // The overlay makes the field focusable, puts the caret at the end of any text and
            // opens the soft keyboard.
            clickArea.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                inputEdit.isFocusable = true
                inputEdit.isFocusableInTouchMode = true
                inputEdit.requestFocus()
                if (!TextUtils.isEmpty(inputText)) {
                    inputEdit.setSelection(inputText.length)
                }
                KeyboardUtils.showSoftInput(context, inputEdit)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // The state is cleared and focus is recorded before the freeze check, so refreshState
            // still sees the correct focus even while frozen.
            inputEdit.setOnFocusChangeListener { v, hasFocus ->
                //清空已输入的状态
                numberListener?.onStateCleared()

                focused = hasFocus

                if (freezeTime) {
                    showFluctuationWarning()
                    return@setOnFocusChangeListener
                }
                //根据焦点切换分割线颜色
                if (hasFocus) {
                    // The divider turns red when the value is out of range, and otherwise becomes
                    // the focused colour or the idle colour.
                    dividerView.setBackgroundResource(if (highlighted) R.color.color_R1 else R.color.color_B1)
                } else {
                    dividerView.setBackgroundResource(if (highlighted) R.color.color_R1 else R.color.color_W6)
                    //输入为空时补0
                    if (TextUtils.isEmpty(inputText)) {
                        // On leaving an empty field, writes zero at the current scale (for example
                        // 0.00 when scale is 2); that write fires the watcher, so the listener is
                        // notified.
                        setNumber(BigDecimal("0").setScale(scale, RoundingMode.HALF_UP))
                    }
                }
            }
            inputEdit.addTextChangedListener(PriceTextWatcher())
        }

    }


    /**
     * Floor passed to the subtraction in adjustPrice, so minus stops at zero.
     */
    private val zero = BigDecimal("0")


    /**
     * 长按按钮的保存时间
     */
    private var pressTime: Long = 0


    /**
     * 长按时根据按下时长计算出的步长
     */
    private var pressStep: BigDecimal? = null

    /**
     * 加号在长按中
     */
    private var addPressed = true
    /**
     * 减号在长按中
     */
    private var reducePressed = true


    /**
     * Repeat timer for the plus button; disposed on UP or CANCEL of that button.
     */
    private var pressDisposable: Disposable? = null
    /**
     * Repeat timer for the minus button; disposed on UP or CANCEL of that button.
     */
    private var releaseDisposable: Disposable? = null


    /**
     * 是否冻结点击事件
     */
    private var freezeTime = false


    /**
     * 止盈、止损的价格范围
     */
    private var limitInfo: PriceLimitInfo? = null
    /**
     * limitInfo and stopInfo are both required by getMaxMinRange, and both must be non-null before
     * getPriceType can return anything other than NONE.
     */
    private var stopInfo: PriceLimitInfo? = null

    //当前获取到的值是议价还是，止盈止损，或是非法值。
    private var priceType: OrderPriceType? = null

    //经过处理后，真实的数字值
    private var resultText: String? = null


    private val inputText: String
        get() = inputEdit.text.toString()


    /**
     * 下单时能输入的最大输入范围,此为输入框能容纳的最大值
     */
    var maxBound: BigDecimal? = null

    /**
     * 下单时能输入的最小输入范围,此为输入框能容纳的最小值
     */
    var minBound: BigDecimal? = null


    /**
     * Requires limitInfo and stopInfo to be set. The widest of the two ranges is rounded inward to
     * the scale: with scale 2, limit 1.105–1.2999 and stop 1.0001–1.25, maxBound is 1.2999 rounded
     * down to 1.29 and minBound is 1.0001 rounded up to 1.01.
     */
    private fun getMaxMinRange() {
        //根据止盈止损的范围取最大值和最小值
        maxBound = limitInfo!!.max.max(limitInfo!!.min)
            .max(stopInfo!!.max).max(stopInfo!!.min)
            .setScale(scale, RoundingMode.DOWN)
        minBound = limitInfo!!.max.min(limitInfo!!.min)
            .min(stopInfo!!.max).min(stopInfo!!.min).setScale(scale, RoundingMode.UP)
    }

    //浮动点数
    private var difference = BigDecimal("1")

    /**
     * 最大的限位
     */
    private var maxValue: BigDecimal = BigDecimal(999999)

    /**
     * 精度
     */
    private var scale = 0

    /**
     * 当前价格
     */
    private var currentPrice = BigDecimal("0")


    //输入合法性校验
    private var inputWatcher: PriceInputCallback? = null


    /**
     * Must run before adjustPrice or showPriceError, because they read the bounds with !!. The
     * step and scale come from the limit range only.
     */
    fun setPriceLimits(limit: PriceLimitInfo, stop: PriceLimitInfo) {
        this.limitInfo = limit
        this.stopInfo = stop
        scale = limit.scale
        getMaxMinRange()
        difference = limit.difference
        maxValue = BigDecimal(TradeCalculator.buildNumberPattern(scale))

        // The filters are installed only on the first call. With scale 2, the length filter allows
        // at most 9 characters.
        if (inputWatcher == null) {
            inputWatcher = PriceInputCallback()
            val filters = arrayOf<InputFilter>(TradeInputFilter(), InputFilter.LengthFilter(scale + 7))
            inputEdit.setFilters(filters)
        }


        // The decimal separator key is accepted only when the scale allows decimals.
        val s = if (0 != scale) "0123456789" + NumberFormatter.getDecimalSeparator(true) else "0123456789"
        inputEdit.setKeyListener(DigitsKeyListener.getInstance(s))
    }


    /**
     * 将文本转换为数字后设置到输入框
     */
    private fun setNumber(text: String) {
        // Text that cannot be parsed as a BigDecimal is ignored, and the field is left as it was.
        try {
            setNumber(BigDecimal(text))
        } catch (e: Exception) {
        }
    }

    /**
     * 设置当前数字，外层定价后，决定当前输入框的值
     */
    private fun setNumber(value: BigDecimal) {
        try {
            // setText runs PriceTextWatcher synchronously, so the listener has been notified and
            // the UI restyled before this method returns; the caret is then moved to the end.
            val text = NumberFormatter.formatWithDefaults(value, false)
            inputEdit.setText(text)
            inputEdit.setSelection(text.length)
        } catch (e: Exception) {
        }
    }


    private var numberListener: NumberListener? = null

    fun setNumberListener(listener: NumberListener?) {
        numberListener = listener
    }

    /**
     * Only stores the flag; the buttons, the focus listener and the input callback read it at
     * their next event.
     */
    fun setIsFreezeTime(isFreeze: Boolean) {
        freezeTime = isFreeze
    }


    /**
     * 业务方设定值，未确定价格是议价价格还是　止盈/止损价格
     */
    fun updatePriceType(currentNewPrice: BigDecimal, type: OrderPriceType) {
        // The type is assigned before the text is set, because the text-change callback reads it
        // (outside single-range mode the callback then takes the type of the value's range).
        this.priceType = type
        this.currentPrice = currentNewPrice
        setNumber(currentNewPrice)
    }

    //通知数字已确定得值是什么样子的
    fun notifyNumberChanged() {
        if (null != numberListener) {
            val inputText = inputText
            val decimalSeparator = NumberFormatter.getDecimalSeparator(true)
            //获得准确的值再进行通知
            if (TextUtils.isEmpty(inputText) || inputText.endsWith(decimalSeparator)) {
                numberListener!!.onNumberChanged("0", OrderPriceType.NONE, true)
            } else {
                if (null == priceType) {
                    priceType = OrderPriceType.NONE
                }
                numberListener!!.onNumberChanged(normalizeNumber(inputText), priceType!!, highlighted)
            }
        }
    }


    /**
     * 是否处于高亮（错误提示）状态
     */
    private var highlighted = false

    /**
     * Forces the error style (red divider and the fluctuation text) whatever the showDesc
     * attribute says.
     */
    fun showFluctuationWarning() {
        dividerView.setBackgroundResource(R.color.color_R1)
        inputDesc.visibility = View.VISIBLE
        inputDesc.text = context.getString(R.string.fluctuations_leverage)
        inputDesc.setTextColor(ContextCompat.getColor(context, R.color.color_R1))
    }


    /**
     * Shows the generic error unless the text parses: below minBound (for example 0.5 against
     * 1.10) it shows the low message with minBound, above maxBound the high message with maxBound.
     * Requires both bounds to be set.
     */
    fun showPriceError() {
        inputDesc.visibility = View.VISIBLE
        var desc = context.getString(R.string.order_price_input_error)
        val inputText = inputText
        if (!TextUtils.isEmpty(inputText)) {
            try {
                val value = BigDecimal(inputText)

                val format = NumberFormatter.formatWithDefaults(minBound!!, false)
                val fr = context.getString(R.string.order_price_error_low)
                if (value < minBound!!) {
                    desc = String.format(fr, format)
                } else {
                    val max = NumberFormatter.formatWithDefaults(maxBound!!, false)
                    val frMax = context.getString(R.string.order_price_error_high)
                    if (value > maxBound!!) {
                        desc = String.format(frMax, max)
                    }
                }
            } catch (e: Exception) {
            }
        }
        inputDesc.text = desc
        inputDesc.setTextColor(ContextCompat.getColor(context, R.color.color_R1))
    }


    /**
     * First tick comes 500 ms after the press, then one every 160 ms. The stream completes at the
     * first tick where the button's pressed flag is false or pressStep is null, and each tick
     * steps by the current pressStep on the main thread.
     */
    fun createRepeatTimer(isAdd: Boolean): Disposable {
        val subscribe = io.reactivex.Observable
                .interval(500, 160, TimeUnit.MILLISECONDS)
                .takeWhile {
                    //按钮仍在长按中且已计算出步长时继续
                    if (isAdd) {
                        addPressed && pressStep != null
                    } else {
                        reducePressed && pressStep != null
                    }
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    //每160ms进入一次
                    adjustPrice(pressStep, isAdd)
                }

        return subscribe
    }

    /**
     * The immediate step uses pressStep if a previous hold set it, otherwise the base difference.
     */
    fun startRepeat(isAdd: Boolean) {
        io.reactivex.Observable.just(0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { adjustPrice(pressStep ?: difference, isAdd) }
        if (isAdd) {
            pressDisposable = createRepeatTimer(isAdd)
        } else {
            releaseDisposable = createRepeatTimer(isAdd)
        }
    }


    /**
     * 外层通过该方法确认当前的值是什么
     */
    fun getInputNumber(): String {
        val inputText = inputText
        val decimalSeparator = NumberFormatter.getDecimalSeparator(true)
        return if (TextUtils.isEmpty(inputText) || inputText.endsWith(decimalSeparator)) {
            "0"
        } else {
            normalizeNumber(inputText)
        }
    }


    /**
     * 点击浮动按钮调整值
     * @param isAdd true :+    false:-
     */
    fun adjustPrice(increaseDecrease: BigDecimal?, isAdd: Boolean) {
        try {
            //当前输入的值
            val inputText = ZalnotixPriceView.normalizeNumber(inputText)
            if (maxBound == null || minBound == null) {
                limitInfo.toString()
                stopInfo.toString()
                // Rebuilds the bounds when they are missing; this throws if setPriceLimits was
                // never called, and the catch below swallows it.
                getMaxMinRange()
            }
            if (isAdd) {
                if (inputText == "0") {
                    resultText = minBound!!.toPlainString()
                } else {
                    if (BigDecimal(inputText) < maxValue) {
                        resultText = AppUtils.addClampedString(scale, increaseDecrease!!, maxValue, inputText)
                    } else {
                        resultText = inputText
                    }
                    if (BigDecimal(resultText) < minBound!!) {
                        resultText = minBound!!.toPlainString()
                    }
                }
            } else {
                resultText = AppUtils.subtractClampedString(scale, increaseDecrease!!, zero, inputText)
                if (BigDecimal(resultText) > maxBound!!) {
                    resultText = maxBound!!.toPlainString()
                }
            }
            // resultText keeps this stepped value, and isValueChanged compares against it.
            setNumber(resultText.orEmpty())
        } catch (e: Exception) {
        }

    }

    /**
     * Both ranges include their ends and LIMIT is checked first, so a price in both ranges is
     * LIMIT. With limit 1.20–1.30 and stop 1.10–1.25: 1.22 is LIMIT, 1.15 is STOP and 1.40 is
     * NONE. It is NONE whenever either range is missing.
     */
    fun getPriceType(price: BigDecimal): OrderPriceType {
        val needLimitPrice = price.run { if (limitInfo == null || stopInfo == null) return@run false; limitInfo!!.min <= this && this <= limitInfo!!.max }
        if (needLimitPrice) {
            return OrderPriceType.LIMIT
        }
        val needStopPrice = price.run { if (limitInfo == null || stopInfo == null) return@run false; stopInfo!!.min <= this && this <= stopInfo!!.max }
        if (needStopPrice) {
            return OrderPriceType.STOP
        }
        return OrderPriceType.NONE
    }


    //记录埋点使用
    private var usedPosition: String? = null


    /**
     * 是否为单一范围模式
     */
    private var isSingleRange = false


    /**
     * Unlike updatePriceType, this derives the type from the price's own range before writing the
     * text.
     */
    fun setCurrentPrice(price: BigDecimal) {
        priceType = getPriceType(price)
        this.currentPrice = price
        this.setNumber(price)
    }


    /**
     * Maps the host-set position to an analytics event; an empty or unrecognised position sends
     * nothing.
     */
    fun trackClick() {
        if (TextUtils.isEmpty(usedPosition)) {
            return
        }
        var clickEvent = ""
        when (usedPosition) {
            "open_position" -> {
                clickEvent = "Click_TradeSetting_Uplow"
            }
            "close_position" -> {
                clickEvent = "Click_ModifyClose_Uplow"
            }
            "modify_position" -> {
                clickEvent = "Click_ModifyPosition_Uplow"
            }
            "modify_pending" -> {
                clickEvent = "Click_ModifyPending_Uplow"
            }
        }
        if (TextUtils.isEmpty(clickEvent)) {
            return
        }
        EventReporter.trackSimpleEvent(clickEvent)
    }

    fun setViewUsedPosition(position: String?) {
        usedPosition = position
    }


    /**
     * 刷新当期状态UI
     */
    fun refreshState() {
        if (highlighted) {
            if (isSingleRange) {
                if (isValueChanged()) {
                    showPriceError()
                } else {
                    inputDesc.visibility = View.GONE
                    inputEdit.setTextColor(ContextCompat.getColor(context, R.color.color_T1))
                    inputDesc.setTextColor(ContextCompat.getColor(context, R.color.color_T2))

                }
            } else {
                showPriceError()
            }

            dividerView.setBackgroundResource(if (focused) R.color.color_R1 else R.color.color_W6)
        }
        //无高亮需要恢复默认状态
        else {
            inputDesc.visibility = View.GONE
            inputEdit.setTextColor(ContextCompat.getColor(context, R.color.color_T1))
            inputDesc.setTextColor(ContextCompat.getColor(context, R.color.color_T2))
            if (isValueChanged()) {
                dividerView.setBackgroundResource(if (focused) R.color.color_B1 else R.color.color_W6)
            } else {
                dividerView.setBackgroundResource(R.color.color_W6)
            }
        }
    }

    /**
     * 是否发生了数值变化，价格变化了？
     */
    fun isValueChanged(): Boolean {
        // resultText is written only by adjustPrice, so this compares currentPrice with the last
        // plus/minus result; an empty resultText counts as changed.
        return currentPrice == null || TextUtils.isEmpty(resultText) || (currentPrice.compareTo(BigDecimal(resultText)) != 0)
    }


    /**
     * 输入框是否获得焦点
     */
    private var focused = false

    /**
     * 输入框类的回调
     */
    inner class PriceTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * getInputNumber maps partial input to "0", so the BigDecimal here gets parsable text. The
         * order matters: type and highlight are settled before the listener is notified, and
         * refreshState uses the new highlight.
         */
        override fun afterTextChanged(s: Editable?) {
            val type = getPriceType(BigDecimal(getInputNumber()))
            // Outside single-range mode the price type follows the value, so the listener hears
            // the range of the price now in the field.
            if (!isSingleRange) priceType = type
            //不在止盈止损范围内时处于高亮状态
            highlighted = null != limitInfo && null != stopInfo && OrderPriceType.NONE == type
            notifyNumberChanged()
            //设置输入框的警告
            refreshState()
        }

    }

    /**
     * 输入框的起始点必须为　0.X   0
     */
    inner class TradeInputFilter : InputFilter {
        /**
         * A deletion has an empty source, so returning "" keeps the deletion as it is; deletions
         * are never blocked. Insertions are first checked against the freeze state and then
         * matched as a whole against the pattern.
         */
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            val isDel = source.isNullOrEmpty()
            //这句是获取结果，即当前输入后输入框的状态,记得转换
            val resultingTxt = if (isDel) {
                StringBuilder(dest).replace(dstart, dend, "")
            } else {
                StringBuilder(dest).replace(dstart, dend, source.toString())
            }
            if (!isDel) {
                if (inputWatcher?.inputSafe(start, resultingTxt.toString()) == false) {
                    return ""
                }
            }
            //首字符
            val decimalSeparator = NumberFormatter.getDecimalSeparator(true)
            // Accepts digits with an optional separator and at most scale decimals: with scale 2,
            // "12.34" passes and "12.345" is rejected.
            if (!isDel && resultingTxt.matches(Regex(
                            "^(0|([0-9]\\d{0,1}))\\d*((${decimalSeparator})\\d{0,$scale})?\$"))) {
                //返回null表示接受本次输入
                return null
            }
            //返回空字符，等同于拦截住不让输入
            return ""
        }

    }


    /**
     * 输入合法性校验
     */
    inner class PriceInputCallback {

        /**
         * 判断　当前执行的动作输入内容是否合法
         */
        fun inputSafe(startIndex: Int, currentText: String): Boolean {
            // Blocks every typed insertion while frozen and shows the warning.
            if (freezeTime) {
                showFluctuationWarning()
                return false
            }
            return true
        }

    }

    companion object {
        /**
         * 替换空值
         */
        @JvmStatic
        fun normalizeNumber(text: String?): String {
            // Null or empty text gives "0", and so does text that parseDecimal cannot read
            // (returns null). Otherwise the parsed value is returned as plain, non-scientific
            // text.
            if (TextUtils.isEmpty(text)) {
                return "0"
            }
            return NumberFormatter.parseDecimal(text)?.toPlainString() ?: "0"
        }
    }

}
