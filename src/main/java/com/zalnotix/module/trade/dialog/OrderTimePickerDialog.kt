/*
 * Drives a bottom-sheet picker for either a pending order's expiry time or an auto-close time, and
 * the isAutoCloseOrder argument picks the branch. getInstance packs the arguments into a Bundle,
 * and initData unpacks them, builds one immutable state (PendingExpireTimePickerState or
 * AutoCloseTimePickerState) and binds it. Each later change, from a wheel column or from the
 * 24h/day/week options, copies the current state with a new interactionTime and selectedTime and
 * rebinds it, so tradeSessionInfo or autoCloseTimeInfo holds the last bound state. Confirm reports
 * a timestamp and a CloseTimeType through onSelectionCallback and marks the dismissal handled. A
 * dismissal without that mark fires onDismissCallback instead.
 */
package com.zalnotix.module.trade.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.view.isVisible
import app.picker.AutoCloseError
import app.picker.AutoCloseTimePickerState
import app.picker.CloseTimeType
import app.picker.PendingExpireTimePickerState
import app.picker.TimeUtils
import app.util.DateUtils
import app.util.LanguageUtils
import app.dialog.OrderTimePickerConfirmClickListener
import app.util.ViewUtils
import app.dispatch.ActionHandler
import app.lambdas.LambdaDispatcher
import com.zalnotix.module.base.ui.fragment.BaseBottomDialogFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogOrderTimePickerBinding
import com.zalnotix.module.trade.trade.model.WeekTradeInfo
import java.util.Calendar
import java.util.Locale

/**
 * 时间选择器弹窗
 *
 * 拆分为两个独立的实现类：
 * - [PendingExpireTimePickerState] — 常规交易单（挂单有效日期）
 * - [AutoCloseTimePickerState] — 自动平仓时间
 *
 * 入口：[getInstance]，通过 isAutoCloseOrder 决定展示哪个 UI 分支。
 */
class OrderTimePickerDialog : BaseBottomDialogFragment<DialogOrderTimePickerBinding>() {

    // The time picker is closed only through its own buttons, and has no head bar.
    override fun isCancelableByUser(): Boolean = false

    override fun isHeadBarShown(): Boolean = false

    /**
     * Set once in initData and used there as openedAt and as the fallback selection for both
     * states; nothing here refreshes it while the dialog is open.
     */
    private var nowMillis: Long = 0L
    /**
     * A non-positive value means the caller gave no time, and each branch then falls back to its
     * own default.
     */
    private var initialTime: Long = 0L
    private var weekTradeInfo: WeekTradeInfo? = null
    private var isMarketClosed = false
    @JvmField
    var isAutoCloseOrder = false
    /**
     * Stays null unless the argument was put, so a real offset of 0 is kept apart from "no offset
     * given".
     */
    private var timezoneOffsetMinutes: Int? = null
    private var titleRes: Int = R.string.pending_order_valid_period

    @JvmField
    var isSelectionLocked = false
    @JvmField
    var tradeSessionInfo: PendingExpireTimePickerState? = null
    @JvmField
    var autoCloseTimeInfo: AutoCloseTimePickerState? = null
    @JvmField
    var isDismissHandled = false

    var onDismissCallback: (() -> Unit)? = null
    @JvmField
    var onSelectionCallback: ((timestamp: Long, type: CloseTimeType) -> Unit)? = null

    override fun initView() {
        viewBinding?.let { b ->
            b.singlePicker.setOnDateSelectedListener { days ->
                // A new day keeps the chosen hour, minute (and second), and stamps the interaction.
                if (isAutoCloseOrder) {
                    // If no auto-close state has been bound yet, the let yields null and
                    // bindAutoCloseSession ignores it.
                    bindAutoCloseSession(autoCloseTimeInfo?.let {
                        it.copy(interactionTime = System.currentTimeMillis(), selectedTime = it.resolveTime(days, it.selectedHour, it.selectedMinute, it.selectedSecond))
                    })
                } else {
                    bindTradingSession(tradeSessionInfo?.let {
                        it.copy(interactionTime = System.currentTimeMillis(), selectedTime = it.toEpochMillis(days, it.selectedHour, it.selectedMinute))
                    })
                }
            }
            // Hour and minute changes are handed to LambdaDispatcher and ActionHandler instances
            // built around this dialog; the casts are needed because the setters expect a plain
            // (String) -> Unit.
            @Suppress("UNCHECKED_CAST")
            b.singlePicker.setOnHourSelectedListener(LambdaDispatcher(this, 13) as (String) -> Unit)
            @Suppress("UNCHECKED_CAST")
            b.singlePicker.setOnMinuteSelectedListener(ActionHandler(this, 20) as (String) -> Unit)
            // Seconds exist only in the auto-close state.
            b.singlePicker.setOnSecondSelectedListener { seconds ->
                bindAutoCloseSession(autoCloseTimeInfo?.let {
                    // Unlike the date listener, the day part comes from it.hourPrefix, the value
                    // that bindAutoCloseInfo puts into column 0.
                    it.copy(interactionTime = System.currentTimeMillis(), selectedTime = it.resolveTime(it.hourPrefix, it.selectedHour, it.selectedMinute, seconds))
                })
            }

            // ==================== 检测选项容器是否能放下一行 ====================
            // 当不能放下时，切换为竖向布局
            run {
                // The three quick options share the container width with whatever Space children
                // sit between them.
                val optionViews = listOf(b.tv24h, b.tvEndOfDay, b.tvEndOfWeek)
                val spaceViews = (0 until b.llOptions.childCount)
                    .map { b.llOptions.getChildAt(it) }
                    .filterIsInstance<Space>()
                val containerMarginH = (b.llOptions.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { it.marginStart + it.marginEnd } ?: 0
                val containerPaddingH = b.llOptions.paddingStart + b.llOptions.paddingEnd
                // Screen width minus the container's horizontal margins and padding; e.g. 1080 px
                // minus 48 + 48 px of margin and no padding leaves 984 px.
                val availableWidth = resources.displayMetrics.widthPixels - containerMarginH - containerPaddingH

                // With no usable width, the layout from XML is left as it is.
                if (availableWidth <= 0) return@run

                val spaceWidth = ViewUtils.dimenToPixelSize(R.dimen.base8dp)
                // Continuing the example with two Space children of 24 px: (984 - 48) / 3 = 312 px
                // per option.
                val itemWidth = (availableWidth - spaceWidth * spaceViews.size) / optionViews.size

                // Each label's measured text plus its compound padding must fit in itemWidth, so a
                // single label that is too long sends all three options into a vertical stack.
                val allFitOnOneLine = optionViews.all { tv ->
                    val textW = tv.paint.measureText(tv.text.toString())
                    val padH = tv.compoundPaddingStart + tv.compoundPaddingEnd
                    textW <= itemWidth - padH
                }

                val itemHeight = ViewUtils.dimenToPixelSize(R.dimen.base36dp)
                // Horizontal: each option gets width 0 and weight 1 to split the row evenly, and
                // each Space gets a fixed gap width.
                if (allFitOnOneLine) {
                    b.llOptions.orientation = LinearLayout.HORIZONTAL
                    optionViews.forEach { tv ->
                        tv.layoutParams = LinearLayout.LayoutParams(0, itemHeight, 1f)
                    }
                    spaceViews.forEach { space ->
                        space.layoutParams = LinearLayout.LayoutParams(spaceWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                } else {
                    // Vertical: options go full width, and spaceWidth is reused as the height of
                    // each Space, so the gaps keep the same size.
                    b.llOptions.orientation = LinearLayout.VERTICAL
                    optionViews.forEach { tv ->
                        tv.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
                    }
                    spaceViews.forEach { space ->
                        space.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spaceWidth)
                    }
                }
            }
        }
    }


    override fun initData() {
        arguments?.run {
            initialTime = getLong(ARG_INITIAL_TIME, 0L)
            weekTradeInfo = getSerializable(ARG_WEEK_TRADING_SESSION) as? WeekTradeInfo
            isMarketClosed = getBoolean(ARG_IS_MARKET_CLOSED, false)
            isAutoCloseOrder = getBoolean(ARG_IS_AUTO_CLOSE_ORDER, false)
            // The containsKey check is needed because getInt returns 0 for a missing key.
            if (containsKey(ARG_TIMEZONE_OFFSET_MINUTES)) {
                timezoneOffsetMinutes = getInt(ARG_TIMEZONE_OFFSET_MINUTES)
            }
        }

        titleRes = if (isAutoCloseOrder) R.string.auto_close_time else R.string.pending_order_valid_period
        nowMillis = System.currentTimeMillis()

        // With no binding, the view setup is skipped, but the states below are still bound because
        // both bind methods store the state before touching views.
        viewBinding?.let { b ->
            b.tvTitle.setText(titleRes)
            b.tvAutoCloseTip.isVisible = false
            // Confirm starts enabled; only the auto-close bind can turn it off again, through its
            // error tip.
            setConfirmEnabled(true)
        }
        if (isAutoCloseOrder) {
            // Both branches feed the state the same inputs; a Chinese UI gets the CHINA date
            // pattern and a space separator, others get the ENGLISH pattern and a comma.
            val pickerState = AutoCloseTimePickerState(
                openedAt = nowMillis,
                selectedTime = initialTime.takeIf { it > 0L } ?: nowMillis,
                weekTradingSession = weekTradeInfo,
                isMarketClosed = isMarketClosed,
                timezoneOffsetMinutes = timezoneOffsetMinutes,
                dateDisplayPattern = if (LanguageUtils.isChineseLanguage(context)) DateUtils.DatePattern.CHINA.text else DateUtils.DatePattern.ENGLISH.text,
                dateTimeSeparator = if (LanguageUtils.isChineseLanguage(context)) " " else ",",
            )
            // Without a caller time, selection moves to the state's own resolvedTime instead of
            // "now".
            bindAutoCloseSession(
                pickerState.copy(
                    selectedTime = initialTime.takeIf { it > 0L } ?: pickerState.resolvedTime,
                )
            )
        } else {
            val pickerState = PendingExpireTimePickerState(
                openedAt = nowMillis,
                selectedTime = initialTime.takeIf { it > 0L } ?: nowMillis,
                weekTradingSession = weekTradeInfo,
                isMarketClosed = isMarketClosed,
                timezoneOffsetMinutes = timezoneOffsetMinutes,
                dateDisplayPattern = if (LanguageUtils.isChineseLanguage(context)) DateUtils.DatePattern.CHINA.text else DateUtils.DatePattern.ENGLISH.text,
                dateTimeSeparator = if (LanguageUtils.isChineseLanguage(context)) " " else ",",
            )
            // Priority: caller time, then end-of-day expiry from interactionTime, then the state's
            // current selectedTime.
            val defaultTimeMillis = initialTime.takeIf { it > 0L }
                ?: (pickerState.resolveExpireTime(CloseTimeType.DAY, pickerState.interactionTime) ?: pickerState.selectedTime)
            // Initial binds use lockSelection false, whereas applyPeriodSelection binds with true.
            bindTradingSession(
                pickerState.copy(
                    selectedTime = defaultTimeMillis,
                )
            )
        }
    }

    override fun initListener() {
        viewBinding?.let { b ->
            // Expanding the picker is one-way: it locks the selection and shows the wheel.
            b.llCollapsedTime.setOnClickListener(OrderTimePickerConfirmClickListener(this, 0))
            b.ivEdit.setOnClickListener(OrderTimePickerConfirmClickListener(this, 0))
            // The three quick options all go through applyPeriodSelection with their
            // CloseTimeType.
            b.tv24h.setOnClickListener {
                applyPeriodSelection(CloseTimeType.HOUR_24)
            }
            b.tvEndOfDay.setOnClickListener {
                applyPeriodSelection(CloseTimeType.DAY)
            }
            b.tvEndOfWeek.setOnClickListener {
                applyPeriodSelection(CloseTimeType.WEEK)
            }
            // Cancel leaves isDismissHandled false, so onDismiss runs onDismissCallback.
            b.tvCancel.setOnClickListener { dismiss() }
            b.tvConfirm.setOnClickListener {
                if (isAutoCloseOrder) {
                    // If no state has been bound, confirm does nothing and the dialog stays open.
                    val info = autoCloseTimeInfo ?: return@setOnClickListener
                    // Auto-close reports resolvedDay, the same value shown in tvSelectedTime,
                    // rather than selectedTime.
                    onSelectionCallback?.invoke(info.resolvedDay, info.expiryType)
                } else {
                    val session = tradeSessionInfo ?: return@setOnClickListener
                    // A pending state without a selectedExpireType is reported as DAY.
                    onSelectionCallback?.invoke(session.selectedTime, session.selectedExpireType ?: CloseTimeType.DAY)
                }
                // Must come before dismiss, since onDismiss reads the flag.
                isDismissHandled = true
                dismiss()
            }
        }
    }

    /**
     * A null unit clears all three highlights.
     */
    private fun updateUnitSelection(selectedUnit: CloseTimeType?) {
        viewBinding?.let { b ->
            b.tv24h.isSelected = selectedUnit == CloseTimeType.HOUR_24
            b.tvEndOfDay.isSelected = selectedUnit == CloseTimeType.DAY
            b.tvEndOfWeek.isSelected = selectedUnit == CloseTimeType.WEEK
        }
    }

    /**
     * Null is ignored, which covers the wheel listeners firing before any state exists; the
     * highlight follows the state's own selectedExpireType.
     */
    fun bindTradingSession(sessionState: PendingExpireTimePickerState?) {
        if (sessionState == null) return
        bindSessionInfo(sessionState, false)
        updateUnitSelection(sessionState.selectedExpireType)
    }

    fun bindAutoCloseSession(autoCloseState: AutoCloseTimePickerState?) {
        if (autoCloseState == null) return
        bindAutoCloseInfo(autoCloseState, false)
        updateUnitSelection(autoCloseState.expiryType)
    }

    /**
     * Resolves the tapped period from the tap time: getNextTime for auto-close, resolveExpireTime
     * for pending orders. A null result keeps resolvedDay or the current selectedTime. The tapped
     * type is highlighted even when resolution returned null.
     */
    fun applyPeriodSelection(type: CloseTimeType) {
        if (isAutoCloseOrder) {
            autoCloseTimeInfo?.let { autoState ->
                val selectionTimestamp = System.currentTimeMillis()
                val resolvedTimeMillis = autoState.getNextTime(type, selectionTimestamp)
                val newState = autoState.copy(
                    interactionTime = selectionTimestamp,
                    selectedTime = resolvedTimeMillis ?: autoState.resolvedDay,
                )
                bindAutoCloseInfo(newState, true)
                updateUnitSelection(type)
            }
            // Stops here so the pending-order branch never runs for an auto-close dialog.
            return
        }

        tradeSessionInfo?.let { sessionState ->
            val selectionTimestamp = System.currentTimeMillis()
            val resolvedTimeMillis = sessionState.resolveExpireTime(type, selectionTimestamp)
            bindSessionInfo(
                sessionState.copy(
                    interactionTime = selectionTimestamp,
                    selectedTime = resolvedTimeMillis ?: sessionState.selectedTime,
                ),
                true,
            )
            updateUnitSelection(type)
        }
    }

    private fun bindSessionInfo(sessionState: PendingExpireTimePickerState, lockSelection: Boolean) {
        // The state is stored before the binding check, so confirm can still read it when there
        // are no views.
        tradeSessionInfo = sessionState
        // Pending orders have no error check, so every bind re-enables confirm.
        setConfirmEnabled(true)
        val b = viewBinding ?: return

        // Shows the date in dateDisplayPattern, then the separator, then hour ":" minute, all read
        // in the state's tz.
        b.tvSelectedTime.text = TimeUtils.formatTime(sessionState.selectedTime, sessionState.dateDisplayPattern, sessionState.tz) + sessionState.dateTimeSeparator + TimeUtils.hourOf(sessionState.tz, sessionState.selectedTime) + ":" + TimeUtils.minuteOf(sessionState.tz, sessionState.selectedTime)
        b.singlePicker.setColumnData(0, sessionState.dayOptions, sessionState.selectedDay, lockSelection)
        b.singlePicker.setColumnData(1, sessionState.hourOptions, sessionState.selectedHour, lockSelection)
        b.singlePicker.setColumnData(2, sessionState.minuteOptions, sessionState.selectedMinute, lockSelection)
        // Column 3 gets an empty list and "00" because a pending expiry has no seconds.
        b.singlePicker.setColumnData(3, emptyList(), "00", lockSelection)
    }

    private fun bindAutoCloseInfo(info: AutoCloseTimePickerState, lockSelection: Boolean) {
        autoCloseTimeInfo = info
        viewBinding?.let { b ->
            val timeMillis = info.resolvedDay
            b.tvSelectedTime.text =
                TimeUtils.formatTime(timeMillis, info.dateDisplayPattern, info.timezoneOffset) +
                    info.dateTimeSeparator +
                    TimeUtils.hourOf(info.timezoneOffset, timeMillis) +
                    ":" +
                    TimeUtils.minuteOf(info.timezoneOffset, timeMillis) +
                    ":" +
                    String.format(Locale.US, "%02d", TimeUtils.calendarAt(info.timezoneOffset, timeMillis).get(Calendar.SECOND))

            b.singlePicker.setColumnData(0, info.dayLabels, info.hourPrefix, lockSelection)
            b.singlePicker.setColumnData(1, info.hourOptions, info.selectedHour, lockSelection)
            b.singlePicker.setColumnData(2, info.minuteOptions, info.selectedMinute, lockSelection)
            b.singlePicker.setColumnData(3, info.secondOptions, info.selectedSecond, lockSelection)
        }

        val marketStatus = info.tradingSession
        // getMarketStatus decides whether the chosen time can be accepted; only its two known
        // errors produce tip text.
        val timeError = info.getMarketStatus(marketStatus)
        viewBinding?.let { b ->
            b.tvAutoCloseTip.let { tipView ->
                val errorText = when (timeError) {
                    AutoCloseError.MARKET_CLOSED -> tipView.context.getString(R.string.auto_close_market_closed_err)
                    AutoCloseError.CLOSE_BUFFER -> tipView.context.getString(R.string.auto_close_close_buffer_err)
                    else -> null
                }
                // Any other result gives null text, which hides the tip.
                tipView.text = errorText
                tipView.isVisible = !errorText.isNullOrEmpty()
                // Confirm is enabled exactly when the tip is hidden, e.g. MARKET_CLOSED shows the
                // tip and disables confirm until a later bind clears it.
                setConfirmEnabled(!tipView.isVisible)
            }
        }
    }

    private fun setConfirmEnabled(enable: Boolean) {
        val confirmButton = viewBinding?.tvConfirm ?: return
        confirmButton.isEnabled = enable
        // Both flags are set so a disabled button neither looks active nor takes clicks.
        confirmButton.isClickable = enable
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the callback for every dismissal not marked by confirm, such as the cancel button.
        if (!isDismissHandled) onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    companion object {
        private const val ARG_INITIAL_TIME = "ARG_INITIAL_TIME"
        private const val ARG_WEEK_TRADING_SESSION = "ARG_WEEK_TRADING_SESSION"
        private const val ARG_IS_MARKET_CLOSED = "ARG_IS_MARKET_CLOSED"
        private const val ARG_IS_AUTO_CLOSE_ORDER = "ARG_IS_AUTO_CLOSE_ORDER"
        private const val ARG_TIMEZONE_OFFSET_MINUTES = "ARG_TIMEZONE_OFFSET_MINUTES"

        @JvmOverloads
        fun getInstance(
            initialTime: Long = 0,
            weekTradingSession: WeekTradeInfo? = null, isMarketClosed: Boolean = false,
            isAutoCloseOrder: Boolean = false,
            timezoneOffsetMinutes: Int? = null,
        ): OrderTimePickerDialog {
            return OrderTimePickerDialog().apply {
                arguments = Bundle().apply {
                    putLong(ARG_INITIAL_TIME, initialTime)
                    putSerializable(ARG_WEEK_TRADING_SESSION, weekTradingSession)
                    putBoolean(ARG_IS_MARKET_CLOSED, isMarketClosed)
                    putBoolean(ARG_IS_AUTO_CLOSE_ORDER, isAutoCloseOrder)
                    if (timezoneOffsetMinutes != null) {
                        putInt(ARG_TIMEZONE_OFFSET_MINUTES, timezoneOffsetMinutes)
                    }
                }
            }
        }
    }
}
