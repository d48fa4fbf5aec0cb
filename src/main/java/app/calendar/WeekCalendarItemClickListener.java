/*
 * Handles taps on the week-calendar date list. A tap counts only when the view is ready, not
 * loading and outside the click cool-down, and a tap on either of the two items at each end first
 * grows the list with extra days. A tap on the first two items scrolls to the start and selects
 * the shifted day later through DelayedWidthTask; any other tap scrolls from the old selection to
 * the tapped item and selects it at once. The listener writes canClick and selectedPosition on the
 * shared WeekCalendarView and the static scroll bounds of CenterLayoutManager.
 */
package app.calendar;

import app.util.AppUtils;
import app.widget.DelayedWidthTask;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.module.core.widgets.CenterLayoutManager;
import com.zalnotix.module.information.databinding.WidgetWeekCalendarBinding;
import com.zalnotix.module.information.economics.widget.WeekCalendarView;

import java.util.Calendar;

public final class WeekCalendarItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final WidgetWeekCalendarBinding binding;
    public final Context context;
    public final WeekCalendarView calendarView;

    public WeekCalendarItemClickListener(WeekCalendarView weekCalendarView, Context context, WidgetWeekCalendarBinding binding) {
        super();
        this.calendarView = weekCalendarView;
        this.context = context;
        this.binding = binding;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        WeekCalendarView calendarView = this.calendarView;
        int lock = WeekCalendarView.lock;
        // All four checks must pass. canClick is cleared next and set back by a runnable posted
        // for 500 ms later, so a second tap in that window is dropped even if isWithinInterval
        // would let it through.
        if (!AppUtils.isWithinInterval(1000L) && calendarView.canClick && calendarView.ready && !calendarView.loading) {
            calendarView.canClick = false;
            // size is read before any insertion, so the end checks below compare the tapped index
            // with the list as the user saw it.
            int size = baseQuickAdapter.getData().size();
            int lastIndex = size - 1;
            calendarView.postDelayed(() -> calendarView.canClick = true, 500L);
            // The date is read before any insertion, so it is the tapped date.
            Calendar calendar = calendarView.dateAt(position);
            Context ctx = this.context;
            // The tapped day plus one and plus two are appended, advancing the same Calendar each
            // time; with seven items (0 to 6), a tap on 6 leaves nine items.
            if (position == lastIndex) {
                calendar.add(Calendar.DATE, 1);
                baseQuickAdapter.addData(WeekCalendarView.createItem(ctx, calendar));
                calendar.add(Calendar.DATE, 1);
                baseQuickAdapter.addData(WeekCalendarView.createItem(ctx, calendar));
            } else if (position == size - 2) {
                Calendar lastCalendar = calendarView.dateAt(lastIndex);
                lastCalendar.add(Calendar.DATE, 1);
                baseQuickAdapter.addData(WeekCalendarView.createItem(ctx, lastCalendar));
            } else if (position == 0) {
                // Inserting at 0 twice puts the day before the tapped one at index 1 and the day
                // two before at index 0, so the tapped day ends up at index 2.
                calendar.add(Calendar.DATE, -1);
                baseQuickAdapter.addData(0, WeekCalendarView.createItem(ctx, calendar));
                calendar.add(Calendar.DATE, -1);
                baseQuickAdapter.addData(0, WeekCalendarView.createItem(ctx, calendar));
            } else if (position == 1) {
                Calendar firstCalendar = calendarView.dateAt(0);
                firstCalendar.add(Calendar.DATE, -1);
                baseQuickAdapter.addData(0, WeekCalendarView.createItem(ctx, firstCalendar));
            }
            WidgetWeekCalendarBinding binding = this.binding;
            if (position == 0 || position == 1) {
                CenterLayoutManager layoutManager = calendarView.layoutManager;
                if (layoutManager != null) {
                    RecyclerView dateList = binding.rlDateList;
                    // These bounds are static on CenterLayoutManager, so each scroll overwrites
                    // the values left by the one before.
                    CenterLayoutManager.startPosition = 2;
                    CenterLayoutManager.endPosition = 0;
                    layoutManager.smoothScrollToPosition(dateList, new RecyclerView.State(), 0);
                }

                // selectedPosition holds 0 or 1 until the delayed task calls selectPosition(2).
                if (calendarView.selectedPosition != position) {
                    calendarView.selectedPosition = position;
                }
                // Selection runs 100 ms later, after the scroll to the start has begun. The days
                // added before it moved the tapped day to index 2, carried in the task's width field.
                calendarView.postDelayed(new DelayedWidthTask(binding, calendarView, 2), 100L);
            } else {
                CenterLayoutManager layoutManager = calendarView.layoutManager;
                if (layoutManager != null) {
                    RecyclerView dateList = binding.rlDateList;
                    // The old selection is read before it is replaced two lines down, so the
                    // bounds run from the previous item to the tapped one.
                    CenterLayoutManager.startPosition = calendarView.selectedPosition;
                    CenterLayoutManager.endPosition = position;
                    layoutManager.smoothScrollToPosition(dateList, new RecyclerView.State(), position);
                }

                if (calendarView.selectedPosition != position) {
                    calendarView.selectedPosition = position;
                }
                calendarView.selectPosition(position);
            }

        }
    }
}
