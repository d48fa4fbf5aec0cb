// Stand-in for CalendarView (com.haibin.calendarview): the row of weekday names above the month.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Fills the bar with the seven short weekday names when a subclass has not inflated its own. */
    void ensureDays() {
        if (getChildCount() > 0) {
            return;
        }
        String[] names = new DateFormatSymbols().getShortWeekdays();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 1; i <= 7; i++) {
            TextView day = new TextView(getContext());
            day.setGravity(Gravity.CENTER);
            day.setPadding(0, pad, 0, pad);
            day.setText(names[i]);
            addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Called when a day is selected; weekStart is 1 for Sunday, 2 for Monday, 7 for Saturday. */
    protected void onDateSelected(Calendar calendar, int weekStart) {
    }

    /** Called when the first day of the week changes. */
    protected void onWeekStartChange(int weekStart) {
    }
}
