/*
 * Routes list item clicks by the type code. Type 0 passes the click to
 * FeatureMultiAdapter.handleItemClick, and any other type treats it as a tap on a WeekCalendarView
 * day strip. For day taps it throttles repeats and pads the strip with extra days near either end.
 * It then scrolls to the tapped day and reports it through onDateSelected. The target and extra
 * arguments are cast according to type, so their runtime classes must match it.
 */
package com.zalnotix.module.information.economics.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalnotix.module.core.widgets.CenterLayoutManager
import com.zalnotix.module.information.databinding.WidgetWeekCalendarBinding
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import com.zalnotix.module.information.economics.widget.WeekCalendarView
import java.util.Calendar

class MultiItemClickListener(
    private val type: Int,
    private val target: Any,
    private val extra: Any
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (type) {
            0 -> {
                FeatureMultiAdapter.handleItemClick(target as FeatureMultipleItem, extra as FeatureMultiAdapter, position)
            }
            else -> {
                val calendarView = target as WeekCalendarView
                val binding = extra as WidgetWeekCalendarBinding

                // 频繁点击屏蔽1秒
                if (AppUtils.isWithinInterval(1000L)) {
                    return
                }
                // Taps are dropped unless data is ready, the view is not busy and clickEnabled is
                // set. clickEnabled is cleared here and restored 500 ms later.
                if (calendarView.dataReady && calendarView.clickEnabled && !calendarView.isBusy) {
                    calendarView.clickEnabled = false

                    // The listener receives a raw adapter; day items are added untyped
                    @Suppress("UNCHECKED_CAST")
                    val dayAdapter = adapter as BaseQuickAdapter<Any?, *>
                    // The size is read before any insertion, so the edge checks below compare
                    // against the strip as it was when tapped.
                    val size = dayAdapter.data.size
                    calendarView.postDelayed({
                        calendarView.clickEnabled = true
                    }, 500)

                    val item = calendarView.calendarAt(position)

                    // The end checks run first, so on a strip of one or two days a tap at position
                    // 0 appends rather than prepends. Example: with 7 days, tapping index 6
                    // appends two days and tapping index 5 appends one.
                    if (position == size - 1) {
                        item.add(Calendar.DATE, 1)
                        dayAdapter.addData(WeekCalendarView.createDayItem(calendarView.context, item))
                        item.add(Calendar.DATE, 1)
                        dayAdapter.addData(WeekCalendarView.createDayItem(calendarView.context, item))
                    } else if (position == size - 2) {
                        val lastDay = calendarView.calendarAt(size - 1)
                        lastDay.add(Calendar.DATE, 1)
                        dayAdapter.addData(WeekCalendarView.createDayItem(calendarView.context, lastDay))
                    } else if (position == 0) {
                        // Prepending two days shifts the tapped day from index 0 to index 2.
                        // Tapping index 1 prepends one day and also lands it at index 2.
                        item.add(Calendar.DATE, -1)
                        dayAdapter.addData(0, WeekCalendarView.createDayItem(calendarView.context, item))
                        item.add(Calendar.DATE, -1)
                        dayAdapter.addData(0, WeekCalendarView.createDayItem(calendarView.context, item))
                    } else if (position == 1) {
                        val firstDay = calendarView.calendarAt(0)
                        firstDay.add(Calendar.DATE, -1)
                        dayAdapter.addData(0, WeekCalendarView.createDayItem(calendarView.context, firstDay))
                    }

                    if (position == 0 || position == 1) {
                        calendarView.centerLayoutManager?.let {
                            CenterLayoutManager.fromPosition = 2
                            CenterLayoutManager.toPosition = 0
                            it.smoothScrollToPosition(
                                binding.b,
                                RecyclerView.State(),
                                0
                            )
                        }
                        if (calendarView.selectedPosition != position) {
                            calendarView.selectedPosition = position
                        }
                        // The tapped day now sits at index 2, so the callback passes 2 instead of
                        // position and runs 100 ms after the scroll starts.
                        calendarView.postDelayed({
                            calendarView.onDateSelected(2)
                        }, 100)

                    } else {
                        calendarView.centerLayoutManager?.let {
                            // Other taps insert nothing at the front, so indices stay valid and
                            // position is scrolled to and selected directly. The static from and
                            // to positions are set before the scroll is requested.
                            CenterLayoutManager.fromPosition = calendarView.selectedPosition
                            CenterLayoutManager.toPosition = position
                            it.smoothScrollToPosition(binding.b, RecyclerView.State(), position)
                        }

                        if (calendarView.selectedPosition != position) {
                            calendarView.selectedPosition = position
                        }

                        calendarView.onDateSelected(position)
                    }
                }
            }
        }
    }
}
