package com.zalnotix.module.core.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers for the app's reminder calendar and its events through the Android Calendar provider.
 * Callers need calendar read and write permission.
 */
public final class CalendarUtils {
    private static final String CALENDARS_ACCOUNT_ID = "calendar@reminder.example";
    private static final String CALENDARS_ACCOUNT_TYPE = "calendar@reminder.example";
    private static final String CALENDARS_DISPLAYNAME = "calendar@reminder.example";
    private static final String CALENDARS_NAME = "app_remind";
    public static final String CALENDARS_URI = "content://com.android.calendar/calendars";
    public static final String CALENDAR_URI = "content://com.android.calendar/events";

    /**
     * Returns an existing calendar id. Otherwise it creates a local calendar and looks it up
     * again. Returns -1 on failure.
     */
    public static int getOrCreateCalendarId(Activity activity) {
        int queryCalendarId = queryCalendarId(activity);
        if (queryCalendarId >= 0) {
            return queryCalendarId;
        }
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", CALENDARS_NAME);
        contentValues.put("account_name", CALENDARS_ACCOUNT_ID);
        contentValues.put("account_type", CALENDARS_ACCOUNT_TYPE);
        contentValues.put("calendar_displayName", CALENDARS_DISPLAYNAME);
        contentValues.put("visible", 1);
        contentValues.put("calendar_color", -16776961);
        contentValues.put("calendar_access_level", 700);
        contentValues.put("sync_events", 1);
        contentValues.put("calendar_timezone", timeZone.getID());
        contentValues.put("ownerAccount", CALENDARS_ACCOUNT_ID);
        contentValues.put("canOrganizerRespond", 0);
        // The Calendar provider accepts inserts into the calendars table only from a sync adapter.
        // Hence caller_is_syncadapter plus the account name and type.
        Uri insert = activity.getContentResolver().insert(Uri.parse(CALENDARS_URI).buildUpon().appendQueryParameter("caller_is_syncadapter", "true").appendQueryParameter("account_name", CALENDARS_ACCOUNT_ID).appendQueryParameter("account_type", CALENDARS_ACCOUNT_TYPE).build(), contentValues);
        // A null insert result counts as -1 and takes the failure path.
        if ((insert == null ? -1 : ContentUris.parseId(insert)) >= 0) {
            // The id is read back through the same lookup rather than parsed from the insert URI.
            return queryCalendarId(activity);
        }
        return -1;
    }

    public static int queryCalendarId(Activity activity) {
        // Rows are sorted by access level ascending. The first account name containing the marker
        // string, compared case-insensitively, wins.
        Cursor query = activity.getContentResolver().query(Uri.parse(CALENDARS_URI), null, null, null, "calendar_access_level ASC ");
        if (query == null) {
            if (query != null) {
                query.close();
            }
            return -1;
        }
        try {
            if (query.moveToFirst()) {
                do {
                    int columnIndex = query.getColumnIndex("account_name");
                    int columnIndex2 = query.getColumnIndex("_id");
                    if (columnIndex >= 0) {
                        String string = query.getString(columnIndex);
                        // Locale.ROOT keeps lowercasing independent of the device locale, e.g. the
                        // Turkish dotted and dotless i.
                        if (!TextUtils.isEmpty(string) && string.toLowerCase(Locale.ROOT).contains("zalnotix") && columnIndex2 >= 0) {
                            return query.getInt(columnIndex2);
                        }
                    }
                } while (query.moveToNext());
            }
            // Returns -1 when the cursor is empty or no row matches. The finally block closes the
            // cursor on every return.
            return -1;
        } finally {
            query.close();
        }
    }

    /**
     * Inserts an event with an alarm in the default time zone. Returns the new row URI, or null if
     * the provider rejects it.
     */
    public static Uri insertCalendarEvent(Activity activity, long calendarId, String title, String description, long startMillis, long endMillis) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", title);
        contentValues.put("description", description);
        contentValues.put("calendar_id", Long.valueOf(calendarId));
        contentValues.put("dtstart", Long.valueOf(startMillis));
        contentValues.put("dtend", Long.valueOf(endMillis));
        contentValues.put("hasAlarm", 1);
        contentValues.put("eventTimezone", TimeZone.getDefault().getID());
        return activity.getContentResolver().insert(Uri.parse(CALENDAR_URI), contentValues);
    }

    /**
     * Searches instances overlapping startMillis to endMillis for an exact match on title,
     * description, calendar and start time. Returns that row's event_id, or "" if none matches.
     */
    public static String queryEventId(Activity activity, long calendarId, String title, String description, long startMillis, long endMillis) {
        Uri.Builder buildUpon = CalendarContract.Instances.CONTENT_URI.buildUpon();
        // The Instances URI takes begin and end as path segments:
        // .../instances/when/<start>/<end>.
        ContentUris.appendId(buildUpon, startMillis);
        ContentUris.appendId(buildUpon, endMillis);
        Cursor query = activity.getContentResolver().query(buildUpon.build(), null, null, null, null);
        String eventId = "";
        try {
            if (query.moveToFirst()) {
                String eventTitle = "";
                String eventDescription = "";
                long eventCalendarId = 0;
                // If a column is missing, the field keeps the previous row's value.
                do {
                    int columnIndex = query.getColumnIndex("title");
                    if (columnIndex >= 0) {
                        eventTitle = query.getString(columnIndex);
                    }
                    int columnIndex2 = query.getColumnIndex("description");
                    if (columnIndex2 >= 0) {
                        eventDescription = query.getString(columnIndex2);
                    }
                    int columnIndex3 = query.getColumnIndex("calendar_id");
                    if (columnIndex3 >= 0) {
                        eventCalendarId = query.getLong(columnIndex3);
                    }
                    int columnIndex4 = query.getColumnIndex("dtstart");
                    long eventStart = columnIndex4 >= 0 ? query.getLong(columnIndex4) : 0;
                    // TextUtils.equals treats two nulls as equal, so a null title matches a null
                    // column.
                    if (TextUtils.equals(title, eventTitle) && TextUtils.equals(description, eventDescription) && calendarId == eventCalendarId && eventStart == startMillis) {
                        int columnIndex5 = query.getColumnIndex("event_id");
                        if (columnIndex5 >= 0) {
                            eventId = query.getString(columnIndex5);
                            break;
                        }
                    }
                } while (query.moveToNext());
            }
        } catch (Exception ignored) {
            // a failed lookup yields the id found so far
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return eventId;
    }
}
