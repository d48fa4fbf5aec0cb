/*
 * Computes the time range for a day and emits the IDs that CalendarUtils.getAssistIds finds inside
 * it. The range runs from 00:00:00 to 23:59:59 of the calendar's day. When forward is false, the
 * start moves 60 days earlier and the end moves 60 days later.
 */
package app.action;

import android.app.Activity;

import java.util.Calendar;

public final class DateRangeSingle implements io.reactivex.SingleOnSubscribe {

    public final Activity activity;
    public final Calendar calendar;
    public final boolean forward;

    public DateRangeSingle(Calendar calendar, boolean forward, Activity activity) {
        this.calendar = calendar;
        this.forward = forward;
        this.activity = activity;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        // The calendar is cloned so the caller's Calendar is not changed. The milliseconds field
        // is not reset, so it keeps the original value.
        Calendar dayCalendar = (Calendar) this.calendar.clone();
        dayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        dayCalendar.set(Calendar.MINUTE, 0);
        dayCalendar.set(Calendar.SECOND, 0);
        long timeInMillis = dayCalendar.getTimeInMillis();
        boolean forward = this.forward;
        // 5,184,000,000 ms = 60 × 24 × 3,600 × 1,000, which is 60 days.
        long startMillis = timeInMillis - (!forward ? 5184000000L : 0);
        dayCalendar.set(Calendar.HOUR_OF_DAY, 23);
        dayCalendar.set(Calendar.MINUTE, 59);
        dayCalendar.set(Calendar.SECOND, 59);
        emitter.onSuccess(CalendarUtils.getAssistIds(this.activity, startMillis, dayCalendar.getTimeInMillis() + (!forward ? 5184000000L : 0)));
    }
}
