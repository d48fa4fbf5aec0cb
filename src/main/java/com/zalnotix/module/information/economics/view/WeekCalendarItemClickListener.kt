/*
 * Handles two kinds of item click, chosen by kind: 0 opens a feature card's detail, and any other
 * value drives a week calendar strip. For the calendar, a tap on the first two or last two date
 * items adds days before or after them, so the strip keeps extending. It then scrolls to the
 * tapped day and updates the widget's selection. target and extra are cast to different types for
 * each kind, so the caller must pass the matching pair.
 */
package com.zalnotix.module.information.economics.view

import android.view.View

import androidx.camera.core.processing.f
import androidx.profileinstaller.a_2
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.internal.measurement.v0_2
import com.zalnotix.module.core.widgets.CenterLayoutManager
import com.zalnotix.module.information.databinding.WidgetWeekCalendarBinding
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import com.zalnotix.module.information.economics.widget.WeekCalendarView

import java.util.Calendar

class WeekCalendarItemClickListener(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
):BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        when (kind) {
            // For kind 0, target must be a FeatureMultipleItem and extra a FeatureMultiAdapter;
            // pos is passed through unchanged.
            0 -> FeatureMultiAdapter.openCardDetail(target as FeatureMultipleItem, extra as FeatureMultiAdapter, pos)
            else -> {
                val widget = target as WeekCalendarView
                val binding = extra as WidgetWeekCalendarBinding
                @Suppress("UNCHECKED_CAST")
                val dateAdapter = adapter as BaseQuickAdapter<Any?, *>

                val tooFast = v0_2.m(1000L)
                if (!tooFast && widget.clickEnabled && widget.isInitialized && !widget.isScrolling) {
                    // clickEnabled is cleared before the list is changed, so a further tap is
                    // ignored while this one is handled.
                    widget.clickEnabled = false


                    // Despite its name, this is the last index: with 7 items it is 6.
                    val middleIndex = dateAdapter.data.size - 1

                    widget.postDelayed(f(widget, 20), 500)


                    // The branches below step this returned Calendar forward or back, then build
                    // new date items from it.
                    val calendar = widget.getCalendarAt(pos)

                    // Tapping near either edge appends more days on that side
                    if (pos == middleIndex) {
                        // Tapping the last item (pos 6 of 7) appends two later days, giving 9
                        // items.
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        dateAdapter.addData(WeekCalendarView.createDateItem(widget.context, calendar))

                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        dateAdapter.addData(
                            WeekCalendarView.createDateItem(
                                widget.context,
                                calendar
                            )
                        )
                    } else if (pos == middleIndex - 1) {
                        // Tapping the second-to-last item (pos 5 of 7) appends one day after the
                        // current last item, so two items again follow the tapped one.
                        val nextCalendar = widget.getCalendarAt(middleIndex)
                        nextCalendar.add(Calendar.DAY_OF_MONTH, 1)
                        dateAdapter.addData(
                            WeekCalendarView.createDateItem(
                                widget.context,
                                nextCalendar
                            )
                        )
                    } else if (pos == 0) {
                        // Each insert at index 0 shifts the tapped item right, so after these two
                        // prepends a tap at pos 0 ends at index 2.
                        calendar.add(Calendar.DAY_OF_MONTH, -1)
                        dateAdapter.addData(
                            0,
                            WeekCalendarView.createDateItem(widget.context, calendar)
                        )

                        calendar.add(Calendar.DAY_OF_MONTH, -1)
                        dateAdapter.addData(
                            0,
                            WeekCalendarView.createDateItem(widget.context, calendar)
                        )
                    } else if (pos == 1) {
                        // For pos 1, one day before the current first item is prepended, which
                        // also leaves the tapped day at index 2.
                        val nextCalendar = widget.getCalendarAt(0)
                        nextCalendar.add(Calendar.DAY_OF_MONTH, -1)
                        dateAdapter.addData(
                            0,
                            WeekCalendarView.createDateItem(widget.context, nextCalendar)
                        )
                    }

                    // After a prepend, the scroll targets index 0 with fromPosition 2 and
                    // toPosition 0. selectedPosition takes the old pos, and a_2(binding, widget,
                    // 2) is posted 100 ms later.
                    if (pos == 0 || pos == 1) {
                        widget.centerLayoutManager?.let {
                            CenterLayoutManager.fromPosition = 2
                            CenterLayoutManager.toPosition = 0
                            it.smoothScrollToPosition(binding.recyclerView, RecyclerView.State(), 0)
                        }
                        if (widget.selectedPosition != pos) {
                            widget.selectedPosition = pos
                        }
                        widget.postDelayed(a_2(binding, widget, 2), 100)
                    } else {
                        widget.centerLayoutManager?.let {
                            // The static fromPosition and toPosition are written just before the
                            // scroll and hold the previous selection and the tapped position.
                            CenterLayoutManager.fromPosition = widget.selectedPosition
                            CenterLayoutManager.toPosition = pos
                            it.smoothScrollToPosition(binding.recyclerView, RecyclerView.State(), pos)
                        }
                        if (widget.selectedPosition != pos) {
                            widget.selectedPosition = pos
                        }
                        // In these cases no item was inserted before pos, so pos still points at
                        // the tapped day and is selected directly.
                        widget.selectPosition(pos)
                    }
                }
            }
        }
    }

}
