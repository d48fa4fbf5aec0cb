/*
 * Handles the result of a calendar permission request and passes a Boolean outcome to the caller's
 * callback. If permission is granted, CalendarReminderEmitter adds or removes the reminder on an
 * IO thread. GptResultInvoker then delivers the result on the main thread. If permission is
 * denied, the callback gets false at once and the user sees either a toast or a dialog that leads
 * to settings.
 */
package app.action;

import com.tbruyelle.rxpermissions2.Permission;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import analytics.EventTracker;
import app.util.DialogHelper;
import app.util.ToastUtils;
import com.zalnotix.module.core.R;
import com.zalnotix.module.trade.gpt.presenter.GptResultInvoker;

import kotlin.jvm.functions.Function1;

public final class CalendarPermissionCallback implements Function1 {

    public final Function1 callback;
    public final Activity activity;
    /**
     * Passed to CalendarReminderEmitter as its delete flag. True removes matching events, and
     * false creates a reminder.
     */
    public final boolean showRationale;
    public final String title;
    public final String notes;
    public final String location;
    public final long durationSeconds;

    public CalendarPermissionCallback(Function1 callback, Activity activity, boolean showRationale, String title, String location, String notes, long durationSeconds) {
        this.callback = callback;
        this.activity = activity;
        this.showRationale = showRationale;
        this.title = title;
        this.location = location;
        this.notes = notes;
        this.durationSeconds = durationSeconds;
    }

    public final Object invoke(Object result) {
        Permission permissionResult = (Permission) result;
        boolean isGranted = permissionResult.granted;

        Function1 resultCallback = this.callback;
        Activity activity = this.activity;
        // The calendar work runs off the main thread because it queries and writes the calendar
        // content provider.
        if (isGranted) {
            io.reactivex.Observable.create(new CalendarReminderEmitter(this.showRationale, activity, title, location, notes, durationSeconds))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GptResultInvoker(resultCallback, this.showRationale, activity)::invoke);
        } else if (permissionResult.shouldShowRequestPermissionRationale) {
            resultCallback.invoke(Boolean.FALSE);
            // The activity must be a FragmentActivity here, or the cast throws.
            ToastUtils.show(((FragmentActivity) activity).getString(R.string.tip_permission_calendar));
        } else {
            // The request was denied and no rationale should be shown, so the user is offered a
            // dialog that opens NavigateAction2 with code 3.
            resultCallback.invoke(Boolean.FALSE);
            DialogHelper.showCenterDoubleButtonDialog(activity, true, false, -1, activity.getString(R.string.no_calendar_permission), "", activity.getString(R.string.do_it_later), activity.getString(R.string.more_setting), null, new NavigateAction2(activity, 3));
            EventTracker.trackOpenAccountModalBasic("calendarPermission", "show", "none", "none");
        }
        return kotlin.Unit.INSTANCE;
    }
}
