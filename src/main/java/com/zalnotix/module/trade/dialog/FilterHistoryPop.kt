/*
 * Slide-down filter panel for a trade history list that shows one of three panes: a time range,
 * order status plus direction, or a symbol search. Taps, date-picker changes and typed text update
 * the selection fields and highlighted tabs. Commit, Reset, Clear and each change to the search
 * text copy those fields into the shared filterParams map and pass it to the FilterListener. On
 * dismissal, the highlighted tabs are rebuilt from filterParams, so choices made without Commit or
 * Reset are dropped. For that reason filterParams must already hold the Int keys that
 * restoreSelections reads before the pop is dismissed.
 */
package com.zalnotix.module.trade.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ui.keyboard.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.PopFilterHistoryBinding
import trade.event.Flag
import com.zalnotix.module.trade.search.view.SearchResultAdapter
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FilterHistoryPop(context: Context) : BasePopupWindow(context), View.OnClickListener {

    /**
     * The layout is inflated and bound when the object is built, and this property is declared
     * before the init block, so binding.root exists when setContentView runs.
     */
    val binding: PopFilterHistoryBinding = PopFilterHistoryBinding.bind(createPopupById(R.layout.pop_filter_history))

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Formats and parses every date in this pop as year-month-day in the US locale, both for the
     * labels and for the startDatetime and endDatetime values in filterParams.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    var mode = 0 // 0 - time filter, otherwise order status and direction filter
    /**
     * Index of the highlighted preset range: 0 to 3 map to tvOneWeek through tvSixMonth, and -1
     * means the dates were picked by hand. It starts at 2, the three-month preset that Reset also
     * returns to.
     */
    var timeType = 2
    var statusIndex = 0
    var directionIndex = 0
    var startCalendar: Calendar? = null
    var endCalendar: Calendar? = null
    /**
     * Tells the date-picker listener whether a picked date goes to startCalendar or endCalendar;
     * it is set by the tvStartTime and tvEndTime taps.
     */
    var isPickingStart = true
    var filterListener: FilterListener? = null
    var resultAdapter: SearchResultAdapter? = null
    /**
     * The listener is passed this same mutable map, holding timeType, startDatetime, endDatetime,
     * statusIndex, directionIndex and filterSymbol.
     */
    var filterParams: MutableMap<String, Any> = mutableMapOf()

    init {
        // Initialize pop window layout
        setContentView(binding.root)
        setAlignBackground(true)
        setAlignBackgroundGravity(Gravity.NO_GRAVITY)
        setBackgroundColor(context.getColor(R.color.color_W11))
        setOutSideTouchable(true)
        setOutSideDismiss(true)
    }

    /**
     * Apply selection styles to the given view.
     */
    fun applyTabStyle(view: BoldTextView, selected: Boolean) {
        // Selected tabs get bold text, the B1 colour and the b6 background; unselected tabs revert
        // to T1 and the w3 background.
        view.setNeedBold(selected)
        val color = if (selected) R.color.color_B1 else R.color.color_T1
        view.setTextColor(ContextCompat.getColor(context, color))
        view.setBackgroundResource(
            if (selected) R.drawable.shape_b6_corner6 else R.drawable.shape_w3_corner6
        )
    }

    /**
     * Toggle layout panes based on the selected tab index.
     */
    fun switchPanel(index: Int) {
        // Index 0 shows the time pane and 1 shows the order pane, both inside llTimeOrderRoot.
        // Index 2 hides that root and shows the symbol pane, leaving rlFilterTime and
        // rlFilterOrder as they were.
        when (index) {
            0 -> {
                with(binding) {
                    llTimeOrderRoot.visibility = View.VISIBLE
                    rlFilterTime.visibility = View.VISIBLE
                    rlFilterOrder.visibility = View.GONE
                    clSymbolRoot.visibility = View.GONE
                }
            }

            1 -> {
                with(binding) {
                    llTimeOrderRoot.visibility = View.VISIBLE
                    rlFilterTime.visibility = View.GONE
                    rlFilterOrder.visibility = View.VISIBLE
                    clSymbolRoot.visibility = View.GONE
                }
            }

            2 -> {
                with(binding) {
                    llTimeOrderRoot.visibility = View.GONE
                    clSymbolRoot.visibility = View.VISIBLE
                }
            }
        }
        // Only the symbol pane opens the keyboard: at once if the pop is showing, otherwise after
        // 100 ms. Any other index, including unknown ones, hides the keyboard.
        if (index == 2) {
            val delayFrame = if (isShowing()) 0L else 100L
            binding.etSearch.postDelayed({ KeyboardUtils.showSoftInput(context, binding.etSearch) }, delayFrame)
        } else KeyboardUtils.hideSoftInput(binding.etSearch)
    }

    /**
     * Update style for order status/direction option at [index].
     */
    fun highlightOption(index: Int, selected: Boolean, isStatus: Boolean) {
        // Indices outside 0 to 2 match no view and are ignored, so callers may pass a stale index
        // safely.
        if (isStatus) {
            val tv = when (index) {
                0 -> binding.tvAllStatus
                1 -> binding.tvCloseStatus
                2 -> binding.tvCancelStatus
                else -> null
            }
            tv?.let { applyTabStyle(it, selected) }
        } else {
            val tv = when (index) {
                0 -> binding.tvAllDirection
                1 -> binding.tvBuyDirection
                2 -> binding.tvSellDirection
                else -> null
            }
            tv?.let { applyTabStyle(it, selected) }
        }
    }

    /**
     * Update style for the date filter option [index].
     */
    fun highlightTimeOption(index: Int, selected: Boolean) {
        // An index of -1 (a custom range) or above 3 matches no view, so no tab changes style.
        val tv = when (index) {
            0 -> binding.tvOneWeek
            1 -> binding.tvOneMonth
            2 -> binding.tvThreeMonth
            3 -> binding.tvSixMonth
            else -> null
        }
        tv?.let { applyTabStyle(it, selected) }
    }

    /**
     * Set start and end dates for the preset range [index], counted in months or in days.
     */
    fun setDateRange(index: Int, inMonths: Boolean) {
        // Example for index 0 in days: the amount is -7 and the step adds -7 + 1 = -6 days, giving
        // a seven-day span that includes today. For index 3 in months, it adds -6 months. Any
        // index other than 0, 1 or 3 falls back to three months.
        val amount = when (index) {
            0 -> -7
            1 -> 1
            3 -> 6
            else -> 3
        }
        val field = if (inMonths) Calendar.MONTH else Calendar.DAY_OF_MONTH
        startCalendar = Calendar.getInstance(Locale.US).apply {
            add(field, if (inMonths) -amount else amount + 1)
        }
        // The end of every preset range is the current moment, so both labels are rewritten on
        // each call.
        endCalendar = Calendar.getInstance(Locale.US)
        startCalendar?.let { binding.tvStartTime.text = dateFormat.format(it.time) }
        endCalendar?.let { binding.tvEndTime.text = dateFormat.format(it.time) }
    }

    /**
     * Restore selections from the saved filter parameters.
     */
    fun restoreSelections(index: Int) {
        // Each branch clears the currently highlighted tab, reloads the index from filterParams
        // and highlights it. The as Int casts need an Int stored under each key.
        if (index == ZERO_INDEX) {
            highlightTimeOption(timeType, false)
            timeType = filterParams["timeType"] as Int
            highlightTimeOption(timeType, true)
        } else {
            highlightOption(statusIndex, false, true)
            statusIndex = filterParams["statusIndex"] as Int
            highlightOption(statusIndex, true, true)
            highlightOption(directionIndex, false, false)
            directionIndex = filterParams["directionIndex"] as Int
            highlightOption(directionIndex, true, false)
        }
    }

    /**
     * A stroked background marks the date field that the open calendar is editing.
     */
    fun updateDateBackgrounds(startSelected: Boolean, endSelected: Boolean) {
        with(binding) {
            tvStartTime.setBackgroundResource(
                if (startSelected) R.drawable.shape_w3_stroke_b1_corner6
                else R.drawable.shape_w3_corner6
            )
            tvEndTime.setBackgroundResource(
                if (endSelected) R.drawable.shape_w3_stroke_b1_corner6
                else R.drawable.shape_w3_corner6
            )
        }
    }

    /**
     * Picking the option that is already selected does nothing; otherwise the old tab is cleared
     * before the new one is styled and stored.
     */
    fun selectOption(index: Int, isStatus: Boolean) {
        if (isStatus) {
            if (statusIndex == index) return
            highlightOption(statusIndex, false, true)
            highlightOption(index, true, true)
            statusIndex = index
        } else {
            if (directionIndex == index) return
            highlightOption(directionIndex, false, isStatus)
            highlightOption(index, true, isStatus)
            directionIndex = index
        }
    }

    /**
     * The calendar is closed and both date fields lose their stroke even when the same preset is
     * tapped again.
     */
    fun selectTimeType(type: Int) {
        binding.rlCalendar.visibility = View.GONE
        updateDateBackgrounds(startSelected = false, endSelected = false)
        if (timeType == type) return
        highlightTimeOption(timeType, false)
        highlightTimeOption(type, true)
        timeType = type
        // Only the one-week preset (type 0) is counted in days; the rest are counted in months.
        setDateRange(type, inMonths = type != 0)
    }

    /**
     * Both animations slide the pop along the top edge over 200 ms.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig().from(Direction.TOP).duration(200L)
        ).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig().to(Direction.TOP).duration(200L)
        ).toShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding.tvSellDirection.setOnClickListener(this)
        binding.tvSixMonth.setOnClickListener(this)
        binding.tvOneWeek.setOnClickListener(this)
        binding.tvOneMonth.setOnClickListener(this)
        binding.tvStartTime.setOnClickListener(this)
        binding.tvEndTime.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
        binding.tvCommit.setOnClickListener(this)
        binding.tvAllStatus.setOnClickListener(this)
        binding.tvCloseStatus.setOnClickListener(this)
        binding.tvCancelStatus.setOnClickListener(this)
        binding.tvAllDirection.setOnClickListener(this)
        binding.tvBuyDirection.setOnClickListener(this)
        binding.tvThreeMonth.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        // Initialize search result recyclerview
        resultAdapter = SearchResultAdapter(ArrayList(), false, null)
        binding.rvSymbols.apply {
            layoutManager = LinearLayoutManager(this@FilterHistoryPop.context)
            adapter = resultAdapter
        }
        // A picked date clears the highlighted preset. With timeType at -1, a later preset tap
        // always differs from it, so that tap applies.
        binding.dtpvCurrentTime.setOnSelectedDateChangedListener { date ->
            // A picked date makes the range a custom one (a negative timeType).
            highlightTimeOption(timeType, false)
            timeType = -1
            with(binding) {
                if (isPickingStart) {
                    startCalendar = date
                    tvStartTime.text = dateFormat.format(date.time)
                } else {
                    endCalendar = date
                    tvEndTime.text = dateFormat.format(date.time)
                }
            }
        }
        // For the symbol filter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit, including text set by an item click or by Clear, sends the whole map to
            // the listener.
            override fun afterTextChanged(s: Editable?) {
                filterParams["filterSymbol"] = s?.toString() ?: ""
                filterListener?.onFilter(filterParams)
            }
        })
        // Positions outside the adapter data are ignored. The cursor is placed after the inserted
        // symbol.
        resultAdapter?.setOnItemClickListener { _, _, position ->
            val selectedSymbol = resultAdapter?.getData()?.getOrNull(position) ?: return@setOnItemClickListener
            binding.etSearch.setText(selectedSymbol.symbol)
            binding.etSearch.setSelection(selectedSymbol.symbol.length)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvAllStatus -> selectOption(0, true)
            R.id.tvCloseStatus -> selectOption(1, true)
            R.id.tvCancelStatus -> selectOption(2, true)
            R.id.tvAllDirection -> selectOption(0, false)
            R.id.tvBuyDirection -> selectOption(1, false)
            R.id.tvSellDirection -> selectOption(2, false)
            R.id.tvOneWeek -> selectTimeType(0)
            R.id.tvOneMonth -> selectTimeType(1)
            R.id.tvThreeMonth -> selectTimeType(2)
            R.id.tvSixMonth -> selectTimeType(3)
            // The picker allows dates from 2019-01-01 through 31 December of the current year and
            // opens on the stored start date, or on today if there is none.
            R.id.tvStartTime -> {
                isPickingStart = true
                binding.rlCalendar.visibility = View.VISIBLE
                updateDateBackgrounds(startSelected = true, endSelected = false)
                val calendar = Calendar.getInstance(Locale.US).apply {
                    time = dateFormat.parse("2019-01-01") ?: Calendar.getInstance(Locale.US).time
                }
                binding.dtpvCurrentTime.setStartDate(calendar)
                binding.dtpvCurrentTime.setEndDate(Calendar.getInstance(Locale.US)
                    .apply {
                        time = dateFormat.parse("${this.get(Calendar.YEAR)}-12-31")
                            ?: Calendar.getInstance(Locale.US).time
                })
                binding.dtpvCurrentTime.setSelectedDate(startCalendar ?: Calendar.getInstance(Locale.US))
            }
            // Same bounds as the start field, but picked dates are stored in endCalendar and the
            // picker opens on that date.
            R.id.tvEndTime -> {
                isPickingStart = false
                binding.rlCalendar.visibility = View.VISIBLE
                updateDateBackgrounds(startSelected = false, endSelected = true)
                val calendar = Calendar.getInstance(Locale.US).apply {
                    time = dateFormat.parse("2019-01-01") ?: Calendar.getInstance(Locale.US).time
                }
                binding.dtpvCurrentTime.setStartDate(calendar)
                binding.dtpvCurrentTime.setEndDate(Calendar.getInstance(Locale.US)
                    .apply {
                        time = dateFormat.parse("${this.get(Calendar.YEAR)}-12-31")
                            ?: Calendar.getInstance(Locale.US).time
                })
                binding.dtpvCurrentTime.setSelectedDate(endCalendar ?: Calendar.getInstance(Locale.US))
            }
            R.id.tvReset -> {
                if (mode == 0) {
                    updateDateBackgrounds(startSelected = false, endSelected = false)
                    // In time mode, Reset only acts when the range is not already the three-month
                    // preset. It then rebuilds that range ending now, writes it to filterParams
                    // and notifies the listener, and the pop stays open.
                    if (timeType != 2) {
                        selectTimeType(2)
                        binding.rlCalendar.visibility = View.GONE
                        filterParams.let {
                            it["timeType"] = timeType
                            startCalendar?.let { calendar ->
                                it["startDatetime"] = dateFormat.format(calendar.time)
                            }
                            endCalendar?.let { calendar ->
                                it["endDatetime"] = dateFormat.format(calendar.time)
                            }
                        }
                        filterListener?.onFilter(filterParams)
                    }
                } else {
                    // order status and direction
                    selectOption(0, true)
                    selectOption(0, false)
                    // Status and direction are first returned to index 0 (All), then saved and
                    // reported. The listener is called even if they were already 0.
                    filterParams["statusIndex"] = statusIndex
                    filterParams["directionIndex"] = directionIndex
                    filterListener?.onFilter(filterParams)
                }
            }
            // Commit writes the current selection before dismiss, so the restore in onDismiss
            // keeps it instead of reverting it.
            R.id.tvCommit -> {
                if (mode == 0) {
                    filterParams.let {
                        it["timeType"] = timeType
                        startCalendar?.let { calendar ->
                            it["startDatetime"] = dateFormat.format(calendar.time)
                        }
                        endCalendar?.let { calendar ->
                            it["endDatetime"] = dateFormat.format(calendar.time)
                        }
                    }
                    filterListener?.onFilter(filterParams)
                } else {
                    filterParams["statusIndex"] = statusIndex
                    filterParams["directionIndex"] = directionIndex
                    filterListener?.onFilter(filterParams)
                }
                dismiss()
            }
            // Setting empty text already fires the text watcher, so the listener also gets an
            // update from there.
            R.id.ivClear -> {
                binding.etSearch.setText("")
                filterParams["filterSymbol"] = ""
                filterListener?.onFilter(filterParams)
            }
        }
    }

    /**
     * Both panes are restored whatever the mode was, so filterParams needs timeType, statusIndex
     * and directionIndex for the casts to succeed. The calendar is also closed, its stroke cleared
     * and the keyboard hidden.
     */
    override fun onDismiss() {
        super.onDismiss()
        // Resets selections to the saved filter parameters.
        with(binding) {
            restoreSelections(ZERO_INDEX)
            restoreSelections(1)
            // Posts Flag(false) on the default EventBus every time the pop is dismissed.
            EventBus.getDefault().post(Flag(false))
            rlCalendar.visibility = View.GONE
            updateDateBackgrounds(startSelected = false, endSelected = false)
            AppState.isTutorialShown = false
        }
        KeyboardUtils.hideSoftInput(binding.etSearch)
    }

    /**
     * Dismisses when a touch is released in the half-screen area while the pop is showing, and
     * returns halfScreenArea unchanged.
     */
    override fun onOutSideTouch(event: MotionEvent, halfScreenArea: Boolean, contentArea: Boolean): Boolean {
        if (isShowing && event.action == MotionEvent.ACTION_UP && halfScreenArea) {
            dismiss()
        }
        return halfScreenArea
    }

    fun setFilterResultListener(listener: FilterListener?) {
        this.filterListener = listener
    }

    /**
     * Called with the shared filterParams map after Commit, Reset, Clear and each change to the
     * search text.
     */
    interface FilterListener {
        fun onFilter(params: Map<String, Any>)
    }
}
