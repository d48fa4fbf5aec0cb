/*
 * Single-date picker dialog that builds its own AppDialog around a DateTimePickerView limited to
 * the years from 1870 to the current one. It seeds the picker from the inherited calendar and
 * writes each picker change back into calendar and the date label. onActivityCreated takes over
 * DialogFragment's dialog wiring. After that, back, escape and touches on the window's decor view
 * dismiss the fragment, the touches only while the cancelable flag is true.
 */
package com.zalnotix.module.base.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.R
import dialogs.AppDialog
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import top.defaults.view.DateTimePickerView

class SingleDateDialog : BaseDateDialog(), View.OnTouchListener {
    /**
     * Stored here instead of being passed to super. onTouch reads it to decide whether a touch
     * dismisses.
     */
    private var cancelable = true

    override fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    var startYear = 0
    var endYear = 0

    /**
     * @return 最小开始的年份
     */
    private val minYear = 1870

    private val maxYear = Calendar.getInstance(Locale.US)[Calendar.YEAR]

    fun setOnSelectDateListener(listener: SelectDateListener?) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppDialog(getActivity())
        dialog.setContentView(R.layout.dialog_single_date)
        startYear = minYear
        endYear = maxYear
        dialog.setCanceledOnTouchOutside(false)
        pickerView = dialog.findViewById<View>(R.id.dtpvCurrentTime) as DateTimePickerView?
        dateText = dialog.findViewById(R.id.tvSelectDate)
        pickerView!!.setStartDate(GregorianCalendar(startYear, 0, 1))
        pickerView!!.setSelectedDate(selectedDate)
        calendar?.let {
            val year = it[Calendar.YEAR]
            val month = it[Calendar.MONTH]
            val day = it[Calendar.DAY_OF_MONTH]
            // Kotlin's indexed set calls Calendar.set(year, month, day), copying calendar's date
            // into the picker's selectedDate.
            selectedDate[year, month] = day
            calendar[year, month] = day
            updateDateText()
        }
        pickerView!!.setEndDate(GregorianCalendar(endYear, 11, 31))
        // Each picker change copies day, month and year into calendar and then refreshes the
        // label.
        pickerView!!.setOnSelectedDateChangedListener { selectedDate1 ->
            calendar[Calendar.DAY_OF_MONTH] = selectedDate1[Calendar.DAY_OF_MONTH]
            calendar[Calendar.MONTH] = selectedDate1[Calendar.MONTH]
            calendar[Calendar.YEAR] = selectedDate1[Calendar.YEAR]
            updateDateText()
        }
        // Cancel calls dialog.cancel and Done calls dialog.dismiss. Neither reads the picker, so
        // the chosen date simply stays in calendar.
        dialog.findViewById<View>(R.id.btn_picker_cancel)
            .setOnClickListener { dialog.cancel() }
        dialog.findViewById<View>(R.id.btn_picker_done).setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        return dialog
    }

    override fun onActivityCreated(arg0: Bundle?) {
        // showsDialog is turned off around super so that DialogFragment skips its own dialog
        // setup. The same steps are then redone here with different cancel handling.
        val isShowsDialog = showsDialog
        showsDialog = false
        super.onActivityCreated(arg0)
        showsDialog = isShowsDialog
        val view = view
        val dialog = dialog
        if (dialog != null) {
            if (view != null) {
                if (view.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                dialog.setContentView(view)
            }
            val activity = activity
            if (activity != null) {
                dialog.setOwnerActivity(activity)
            }
            // The dialog itself is not cancelable. Dismissal comes only from the buttons, the key
            // listener below and onTouch.
            dialog.setCancelable(false)
            dialog.window!!.decorView.setOnTouchListener(this)
            dialog.setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                    dismiss()
                    return@setOnKeyListener true
                }
                false
            }
            if (arg0 != null) {
                // This is the key DialogFragment uses when it saves its dialog's state.
                val dialogState = arg0.getBundle("android:savedDialogState")
                if (dialogState != null) {
                    dialog.onRestoreInstanceState(dialogState)
                }
            }
        }
    }

    /**
     * Every touch is reported to FTAutoTrack first. The touch is consumed only when it dismisses a
     * showing dialog while cancelable is true.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        FTAutoTrack.trackViewOnTouch(v, event)
        val dialog = dialog
        if (dialog != null) {
            if (cancelable) {
                if (dialog.isShowing) {
                    dismiss()
                    return true
                }
            }
        }
        return false
    }

    interface SelectDateListener {
    }
}
