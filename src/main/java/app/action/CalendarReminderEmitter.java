/*
 * Adds or removes calendar reminders through the Android calendar content provider and reports
 * each outcome as an onNext Boolean. The delete flag picks the mode. Delete mode scans all events
 * that are not deleted and removes those whose title matches. Create mode finds or inserts an
 * event in the calendar returned by CalendarUtils.createCalendar, then attaches a reminder to it.
 * No path calls onComplete or onError.
 */
package app.action;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.event.AppRatingEvent;

public final class CalendarReminderEmitter implements io.reactivex.ObservableOnSubscribe {

    public final Activity activity;
    public final String account;
    public final long durationSeconds;
    public final boolean delete;
    public final String title;
    public final String description;

    /**
     * The fourth and fifth arguments become description and account. Together they build the event
     * URL through WebUrls.buildEconomicDetailUrl.
     */
    public CalendarReminderEmitter(boolean delete, Activity activity, String title, String description, String account, long durationSeconds) {
        this.delete = delete;
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.account = account;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        String remindId;
        if (this.delete) {
            WebUrls.buildEconomicDetailUrl(this.description, this.account);
            ContentResolver contentResolver = this.activity.getContentResolver();
            Cursor query = contentResolver.query(Uri.parse("content://com.android.calendar/events"), null, "(deleted!=1)", null, null);
            // If the provider returns no cursor, nothing is emitted.
            if (query == null) {
                if (query != null) {
                    query.close();
                    return;
                }
                return;
            }

            try {
                if (query.getCount() > 0) {
                    for (query.moveToFirst(); !query.isAfterLast(); query.moveToNext()) {
                        int titleColumn = query.getColumnIndex("title");
                        String title = "";
                        if (titleColumn >= 0) {
                            title = query.getString(titleColumn);
                        }

                        // An empty target title never matches, so delete mode emits nothing in
                        // that case.
                        if (!TextUtils.isEmpty(this.title) && this.title.equals(title)) {
                            int rowId = query.getInt(query.getColumnIndex("_id"));
                            Uri uri = ContentUris.withAppendedId(Uri.parse("content://com.android.calendar/events"), rowId);
                            // Stops at the first delete that removes no row. Each other match emits true,
                            // so one call can emit several values.
                            if (contentResolver.delete(uri, null, null) <= 0) {
                                emitter.onNext(false);
                                break;
                            } else {
                                emitter.onNext(true);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                query.close();
            }
        } else {
            String url = WebUrls.buildEconomicDetailUrl(this.description, this.account);

            // The value is converted from seconds to milliseconds. For example, 90 becomes 90,000.
            // The same value is used as both the start and the end of the event.
            long eventEnd = this.durationSeconds * 1000;
            try {
                long calendarId = CalendarUtils.createCalendar(this.activity);
                if (calendarId < 0) {
                    emitter.onNext(false);
                    return;
                }
                // An existing event with the same title, URL and times is reused, so a repeat call
                // does not insert a duplicate event.
                String eventId = CalendarUtils.findEventId(this.activity, calendarId, this.title, url, eventEnd, eventEnd);
                if (!TextUtils.isEmpty(eventId)) {
                    remindId = eventId;
                } else {
                    Uri eventUri = CalendarUtils.insertEvent(this.activity, calendarId, this.title, url, eventEnd, eventEnd);
                    if (eventUri != null) {
                        remindId = "" + ContentUris.parseId(eventUri);
                    } else {
                        emitter.onNext(false);
                        return;
                    }
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("event_id", remindId + "");
                // The reminder is set one minute before the event starts.
                contentValues.put("minutes", 1);
                contentValues.put("method", 1);
                Uri reminderUri = this.activity.getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), contentValues);
                if (reminderUri == null) {
                    emitter.onNext(false);
                    return;
                } else {
                    emitter.onNext(true);
                    // These flags are set only after the reminder row is inserted, so they run
                    // only on success.
                    AppState.pendingKey = "share_subscribe";
                    AppRatingEvent.Companion.post();
                }
            } catch (Exception ignored) {
                emitter.onNext(false);
            }
        }
    }
}
