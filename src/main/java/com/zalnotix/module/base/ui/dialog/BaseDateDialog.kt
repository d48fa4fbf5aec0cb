/*
 * Abstract date-dialog base that keeps the chosen day in calendar, copies it into selectedDate for
 * the picker, and writes it into dateText in an order that depends on the language. Subclasses
 * must assign pickerView and dateText before calling updateDateText. Each lifecycle override calls
 * super first and then reports the event to FragmentTrackHelper. onPause is final, so subclasses
 * cannot change that step.
 */
package com.zalnotix.module.base.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import top.defaults.view.DateTimePickerView
import app.util.LanguageUtils

abstract class BaseDateDialog : DialogFragment() {
    /**
     * Starts at the current moment in Locale.US. Subclasses write the picked day back into it, and
     * selectedDate is built from it when the object is created.
     */
    var calendar: Calendar = Calendar.getInstance(Locale.US)

    // Date handed to the picker as its selected date
    val selectedDate: GregorianCalendar =
        GregorianCalendar(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )

    var pickerView: DateTimePickerView? = null
    var dateText: TextView? = null

    /**
     * Throws if dateText is still null. Day 5 with MONTH 2 shows as year/3/5 for Chinese and as
     * 5/3/year for other languages.
     */
    fun updateDateText() {
        val day = calendar[Calendar.DAY_OF_MONTH]
        val month = calendar[Calendar.MONTH] + 1 // +1 because 0-indexed months
        val year = calendar[Calendar.YEAR]
        val isChineseLanguage = LanguageUtils.isChineseLanguage(activity)
        if (isChineseLanguage) {
            dateText!!.text = "$year/$month/$day"
        } else {
            dateText!!.text = "$day/$month/$year"
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    final override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
