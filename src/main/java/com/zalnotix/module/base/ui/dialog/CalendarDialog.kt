/*
 * Bottom-sheet month calendar that opens on a date passed in its arguments and lets the user page
 * by month or year within a fixed range. It reports both the month being shown and a tapped day to
 * CalendarListener. getInstance packs the date, a map of marked dates and a flag into the
 * arguments, and initData reads them back. The marked dates are applied only when the flag is
 * true. selectedCalendar and selectedYear are the shared state: the select listener updates them
 * and onDismiss reads selectedCalendar again.
 */
package com.zalnotix.module.base.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.haibin.calendarview.CalendarView
import com.zalnotix.module.base.databinding.DialogCalendarBinding
import com.zalnotix.module.base.ui.fragment.BaseBottomSheetDialogFragment
import com.zalnotix.module.base.utils.UiUtils
import com.haibin.calendarview.Calendar as CalendarDate
import app.util.DateUtils
import app.util.LanguageUtils
import app.locale.Language
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class CalendarDialog : BaseBottomSheetDialogFragment<DialogCalendarBinding>() {
    var listener: CalendarListener? = null
    var selectedCalendar: Calendar? = null
    /**
     * Holds the year of the last selected or shown month. Both listeners in initListener write it.
     */
    var selectedYear: Int = Calendar.getInstance(Locale.US)[Calendar.YEAR]

    /**
     * @return 最小开始的年份
     */
    val minYear = 2019

    /**
     * Upper bound of the selectable range: one year past the current one.
     */
    val maxYear = Calendar.getInstance(Locale.US)[Calendar.YEAR] + 1

    // calendar date map.
    var schemeMap: HashMap<String, CalendarDate>? = null
    /**
     * Read from PARAM_TAB_POSITION. While it is false, the marked dates in schemeMap are never
     * drawn.
     */
    private var tabPosition = false

    override fun initData() {
        // Both values are null when getInstance received null or no arguments are set, and the
        // matching steps below are then skipped.
        selectedCalendar = arguments?.getSerializable(PARAM_CALENDAR) as Calendar?
        schemeMap = arguments?.getSerializable(PARAM_SCHEME) as HashMap<String, CalendarDate>?
        tabPosition = arguments?.getBoolean(PARAM_TAB_POSITION, false) ?: false
        val argCalendar = selectedCalendar
        if (argCalendar != null) {
            viewBinding?.tvSelectedDate?.text =
                DateUtils.formatYearMonth(context, argCalendar)
            selectedYear = argCalendar[Calendar.YEAR]
            // The view takes 1-based months, so Calendar.MONTH is shifted up by one.
            viewBinding?.calendarView?.scrollToCalendar(
                argCalendar[Calendar.YEAR],
                argCalendar[Calendar.MONTH] + 1,
                argCalendar[Calendar.DAY_OF_MONTH]
            )
        }
        if (schemeMap != null) {
            //标记已有事件的日期
            if(tabPosition){
                viewBinding?.calendarView?.setSchemeDate(schemeMap)
            }
        }
    }

    override fun initListener() {
        viewBinding?.ivClose?.setOnClickListener { v: View? -> dismiss() }
        viewBinding?.ivLastYear?.setOnClickListener { v: View? -> viewBinding?.calendarView?.scrollToPre(true) }
        viewBinding?.ivLastMonth?.setOnClickListener { v: View? -> viewBinding?.calendarView?.scrollToPre() }
        viewBinding?.ivNextYear?.setOnClickListener { v: View? -> viewBinding?.calendarView?.scrollToNext(true) }
        viewBinding?.ivNextMonth?.setOnClickListener { v: View? -> viewBinding?.calendarView?.scrollToNext() }
        viewBinding?.tvBack2Today?.setOnClickListener { v: View? -> viewBinding?.calendarView?.scrollToCurrent() }
        // Called both for taps and for selections the view makes on its own. Only a tap notifies
        // the listener and closes the dialog. Other selections just update selectedYear and
        // selectedCalendar.
        viewBinding?.calendarView?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: CalendarDate) {}
            override fun onCalendarSelect(calendar: CalendarDate, isClick: Boolean) {
                val timeStamp = calendar.toString()
                try {
                    selectedYear = calendar.year
                    val format = DateUtils.createFormat("yyyyMMdd")
                    // The library date's string form is parsed with yyyyMMdd into a
                    // java.util.Calendar. A failed parse lands in the empty catch and leaves
                    // selectedCalendar as it was, although selectedYear has already changed.
                    val date = format.parse(calendar.toString())
                    if (date != null) {
                        val parsedCalendar = Calendar.getInstance(Locale.US)
                        parsedCalendar.time = date
                        selectedCalendar = parsedCalendar
                        if (isClick) {
                            listener?.onDateSelected(parsedCalendar)
                            dismiss()
                        }
                    }
                } catch (ignore: Exception) {
                }
            }
        })
        // The month arrives 1-based. For year Y and month 3, the listener gets Y with MONTH 2 and
        // day 1. Date(Y - 1900, 2, 1) is used because that constructor counts years from 1900 and
        // months from 0.
        viewBinding?.calendarView?.setOnMonthChangeListener z@{ year: Int, month: Int ->
            // The listener loads the holidays of the month now shown.
            listener?.onMonthChanged(Calendar.getInstance(Locale.US).apply { set(year, month - 1, 1) })
            if (selectedYear != year) {
                selectedYear = year
            }
            // The English month-and-year text is set first, and it is what remains when the Arabic
            // branch returns early.
            viewBinding?.tvSelectedDate?.text =
                SimpleDateFormat("MMMMyyyy", Locale.ENGLISH)
                    .format(Date(year - 1900, month - 1, 1))
            // For a saved Arabic language the marks are reapplied and the rest of the listener is
            // skipped, so the English text stays.
            if (context != null && LanguageUtils.getSavedLanguage(context) == Language.Arabic.index) {
                if (schemeMap != null) {
                    //标记已有事件的日期
                    if(tabPosition){
                        viewBinding?.calendarView?.setSchemeDate(schemeMap)
                    }
                }
                return@z
            }
            // Chinese uses DateUtils.formatYearMonth on a default-locale Calendar. Other languages
            // get the same English pattern again.
            if (LanguageUtils.isChineseLanguage(context)) {
                viewBinding?.tvSelectedDate?.text =
                    DateUtils.formatYearMonth(context, Calendar.getInstance().apply { set(year, month - 1, 1) })
            } else {
                viewBinding?.tvSelectedDate?.text =
                    SimpleDateFormat("MMMMyyyy", Locale.ENGLISH)
                        .format(Date(year - 1900, month - 1, 1))
            }
            // The marks are reapplied after every month change, provided the map exists and the
            // flag is true.
            if (schemeMap != null) {
                //标记已有事件的日期
                if(tabPosition){
                    viewBinding?.calendarView?.setSchemeDate(schemeMap)
                }
            }
        }
    }

    override fun initView() {
        viewBinding?.let {
            UiUtils.mirrorViewIfRtl(it.ivLastYear)
            UiUtils.mirrorViewIfRtl(it.ivLastMonth)
            UiUtils.mirrorViewIfRtl(it.ivNextMonth)
            UiUtils.mirrorViewIfRtl(it.ivNextYear)
            // The range runs from the first day of January in minYear to the last day of December
            // in maxYear, using the view's 1-based months.
            it.calendarView.setRange(
                minYear, 1, 1, maxYear, 12, 31
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Scrolls the view back to the last selected date, so the month on screen matches
        // selectedCalendar.
        val argCalendar = selectedCalendar
        if(argCalendar!=null){
            viewBinding?.calendarView?.scrollToCalendar(argCalendar[Calendar.YEAR], argCalendar[Calendar.MONTH] + 1, argCalendar[Calendar.DAY_OF_MONTH])
        }
    }

    fun setOnCalendarListener(listener: CalendarListener?) {
        this.listener = listener
    }

    interface CalendarListener {
        fun onMonthChanged(month: Calendar)

        fun onDateSelected(date: Calendar)
    }

    companion object {
        private const val PARAM_CALENDAR = "param_calendar"
        private const val PARAM_SCHEME = "param_scheme"
        private const val PARAM_TAB_POSITION = "param_tab_position"
        /**
         * A null calendar or map is stored as null, which initData treats as absent.
         */
        fun getInstance(
            calendar: Calendar?,
            map: HashMap<String, CalendarDate>?,
            position: Boolean
        ): CalendarDialog {
            val fragment = CalendarDialog()
            val arguments = Bundle()
            arguments.putSerializable(PARAM_CALENDAR, calendar)
            arguments.putSerializable(PARAM_SCHEME, map)
            arguments.putBoolean(PARAM_TAB_POSITION, position)
            fragment.arguments = arguments
            return fragment
        }
    }
}
