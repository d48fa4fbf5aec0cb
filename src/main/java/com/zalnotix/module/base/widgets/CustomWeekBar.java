/*
 * Week-day header row for the haibin calendar: onWeekStartChange labels the children in the order
 * set by the week start, and onDateSelected moves the selected state to the child for a date's
 * week day. Both methods map week days to child positions in the same way, and selectedIndex
 * remembers the marked child between calls.
 */
package com.zalnotix.module.base.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.WeekBar;
import com.zalnotix.module.base.R;
import app.util.ViewUtils;
import com.haibin.calendarview.Calendar;

public class CustomWeekBar extends WeekBar {

    /**
     * Index of the child currently marked as selected; it starts at 0.
     */
    public int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_W2));
        setMinimumHeight(ViewUtils.dimenToPixelSize(R.dimen.base28dp));
        setPadding(ViewUtils.dimenToPixelSize(R.dimen.base16dp),
                0,
                ViewUtils.dimenToPixelSize(R.dimen.base16dp),
                0);
    }

    /**
     * Moves the selection to the child matching the week day of the given date.
     */
    @Override
    public final void onDateSelected(Calendar date, int minSelectWeek) {
        // getChildAt returns null for a missing index, so the layout needs a child at every index
        // from 0 to 6.
        View child = getChildAt(selectedIndex);
        child.setSelected(false);

        int w = date.getWeek();
        int next = w + 1;

        // With week 0 as Sunday, a Monday start (2) moves Sunday to the last slot, 6, and shifts
        // every other day left, so 3 becomes 2.
        if(minSelectWeek == 1) {
            //SUNDAY
        } else if(minSelectWeek == 2) {
            //MONDAY
            if (next == 1) {
                w = 6;
            } else {
                w -= 1;
            }
        } else {
            // Any other start value acts as a Saturday start: Saturday (6) goes to slot 0, and
            // every other day shifts right by one.
            w = next != 7 ? next : 0;
        }

        View newChild = getChildAt(w);
        newChild.setSelected(true);
        selectedIndex = w;
    }

    @Override
    public final void onWeekStartChange(int minSelectWeek) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child must be a TextView, or this cast throws.
            TextView childItem = (TextView) getChildAt(i);
            String[] weekStrings = {
                    getContext().getString(R.string.week_sun),
                    getContext().getString(R.string.week_mon),
                    getContext().getString(R.string.week_tues),
                    getContext().getString(R.string.week_wed),
                    getContext().getString(R.string.week_thur),
                    getContext().getString(R.string.week_fri),
                    getContext().getString(R.string.week_sat)
            };

            String day;
            // Labels follow the inverse of the onDateSelected mapping: with a Monday start slot 6
            // reads Sunday, and with any other non-Sunday start slot 0 reads Saturday.
            if (minSelectWeek == 1) {
                day = weekStrings[i];
            } else if (minSelectWeek == 2) {
                if (i == 6) {
                    day = weekStrings[0];
                } else {
                    day = weekStrings[i + 1];
                }
            } else {
                if (i == 0) {
                    day = weekStrings[6];
                } else {
                    day = weekStrings[i - 1];
                }
            }
            childItem.setText(day);
        }
    }
}
