/*
 * Touch handler for the week calendar. It records where a press starts, consumes move events once
 * the finger has travelled more than 7 pixels on either axis, and on release jumps the date list
 * back to the selected item. Each event is first handed to FTAutoTrack.
 */
package app.calendar;

import android.view.MotionEvent;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.information.databinding.WidgetWeekCalendarBinding;
import com.zalnotix.module.information.economics.widget.WeekCalendarView;

public final class WeekCalendarTouchListener implements View.OnTouchListener {

    public final WeekCalendarView calendarView;
    public final WidgetWeekCalendarBinding binding;

    public WeekCalendarTouchListener(WeekCalendarView weekCalendarView, WidgetWeekCalendarBinding binding) {
        super();
        this.calendarView = weekCalendarView;
        this.binding = binding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WeekCalendarView calendarView = this.calendarView;
        WidgetWeekCalendarBinding binding = this.binding;
        int lock = WeekCalendarView.lock;
        FTAutoTrack.trackViewOnTouch(view, motionEvent);
        switch(motionEvent.getAction()) {
            // Action 0 is ACTION_DOWN; returning false lets the press go on to the view's own
            // handling.
            case 0:
                calendarView.downX = motionEvent.getX();
                calendarView.downY = motionEvent.getY();
                return false;
            case 1:
                // On ACTION_UP the list snaps to selectedPosition without animation, and the start
                // point is reset.
                binding.rlDateList.scrollToPosition(calendarView.selectedPosition);
                calendarView.downX = 0.0F;
                calendarView.downY = 0.0F;
                return false;
            case 2:
                float dx = motionEvent.getX() - calendarView.downX;
                float dy = motionEvent.getY() - calendarView.downY;
                // Returning true consumes the move, so the view's onTouchEvent does not get it:
                // after a press at x 100, a move to 108 is consumed and a move to 106 is not.
                if (Math.abs(dx) > 7.0F || Math.abs(dy) > 7.0F) {
                    return true;
                }

                return false;
            default:
                return false;
        }
    }

}
