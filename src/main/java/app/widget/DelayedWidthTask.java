/*
 * Delayed runnable with two jobs, chosen by the constructor. Mode 0 scales a guide banner image
 * and its text, like DelayedRejectFragmentTask. Mode 1 smooth-scrolls the week calendar list to
 * its start and selects an item. The same fields serve both modes, so target, view and width mean
 * different things in each.
 */
package app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotix.app.splash.GuideBannerAdapter;
import com.zalnotix.module.information.databinding.WidgetWeekCalendarBinding;
import com.zalnotix.module.information.economics.widget.WeekCalendarView;

/**
 * 定时宽度任务
 */
public final class DelayedWidthTask implements Runnable {
    public final int mode;
    public final int width;
    public final View view;
    public final Object target;

    /**
     * Mode 0 puts the ImageView in target and the TextView in view, and run casts them back in
     * that order.
     */
    public DelayedWidthTask(int width, GuideBannerAdapter adapter, ImageView target, TextView view) {
        this.mode = 0;
        this.width = width;
        this.target = target;
        this.view = view;
    }

    /**
     * In mode 1, width holds the index to select, not a size; WeekCalendarItemClickListener passes
     * 2.
     */
    public DelayedWidthTask(WidgetWeekCalendarBinding binding, WeekCalendarView calendarView, int width) {
        this.mode = 1;
        this.target = binding;
        this.view = calendarView;
        this.width = width;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                DelayedWidthTask task = (DelayedWidthTask) this;
                ImageView imageView = (ImageView) task.target;
                TextView view = (TextView) task.view;
                // Scaling applies only up to 1280 wide; 640 gives a factor of one third.
                if (task.width <= 1280) {
                    GuideBannerAdapter.Companion.applyScaledLayout(task.width / 1920f, imageView, view);
                }
                break;
            }
            // Any mode other than 0 lands here, so these casts rely on the calendar constructor
            // having been used.
            default: {
                DelayedWidthTask task = (DelayedWidthTask) this;
                WidgetWeekCalendarBinding binding = (WidgetWeekCalendarBinding) task.target;
                WeekCalendarView calendarView = (WeekCalendarView) task.view;
                int lock = WeekCalendarView.lock;
                // The list scrolls to index 0 first, and then the stored index is selected.
                binding.rlDateList.smoothScrollToPosition(0);
                calendarView.selectPosition(task.width);
                break;
            }
        }
    }
}
