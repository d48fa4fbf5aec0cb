/*
 * Finds or creates a device calendar for app reminders, then adds events to it and looks them up
 * through the Android calendar content provider. getOrCreateCalendarId searches existing calendars
 * first and inserts a new local calendar only when none matches, then queries again for its id.
 * insertCalendarEvent writes an event into a given calendar id. queryEventId finds that event
 * again by matching title, description, calendar and start time among the instances in a time
 * window. The caller must already hold the calendar permissions, or the provider rejects these
 * calls.
 */
package com.zalnotix.module.core.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

public final class CalendarUtils {
    private static final String CALENDARS_ACCOUNT_ID = "calendar@reminder.example";
    private static final String CALENDARS_ACCOUNT_TYPE = "calendar@reminder.example";
    private static final String CALENDARS_DISPLAYNAME = "calendar@reminder.example";
    private static final String CALENDARS_NAME = "app_remind";
    public static final String CALENDARS_URI = "content://com.android.calendar/calendars";
    public static final String CALENDAR_URI = "content://com.android.calendar/events";

    public static int getOrCreateCalendarId(Activity activity) {
        int existingId = queryCalendarId(activity);
        if (existingId >= 0) {
            return existingId;
        }
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", CALENDARS_NAME);
        contentValues.put("account_name", CALENDARS_ACCOUNT_ID);
        contentValues.put("account_type", CALENDARS_ACCOUNT_TYPE);
        contentValues.put("calendar_displayName", CALENDARS_DISPLAYNAME);
        contentValues.put("visible", 1);
        contentValues.put("calendar_color", Color.BLUE);
        contentValues.put("calendar_access_level", CalendarContract.Calendars.CAL_ACCESS_OWNER);
        contentValues.put("sync_events", 1);
        contentValues.put("calendar_timezone", timeZone.getID());
        contentValues.put("ownerAccount", CALENDARS_ACCOUNT_ID);
        contentValues.put("canOrganizerRespond", 0);
        // The provider lets only a sync adapter create calendars, so the URI carries the
        // sync-adapter flag with a matching account name and type. The values mark the calendar
        // visible, synced and owner-accessible, in the device time zone.
        Uri calendarUri = activity.getContentResolver().insert(Uri.parse(CALENDARS_URI).buildUpon().appendQueryParameter("caller_is_syncadapter", "true").appendQueryParameter("account_name", CALENDARS_ACCOUNT_ID).appendQueryParameter("account_type", CALENDARS_ACCOUNT_TYPE).build(), contentValues);
        // A null insert result counts as -1. On success the id is read again through
        // queryCalendarId instead of being parsed from the returned URI.
        if ((calendarUri == null ? -1 : ContentUris.parseId(calendarUri)) >= 0) {
            return queryCalendarId(activity);
        }
        return -1;
    }

    public static int queryCalendarId(Activity activity) {
        // Rows are sorted by access level in ascending order, so when several calendars match, the
        // one with the lowest access level is returned.
        Cursor cursor = activity.getContentResolver().query(Uri.parse(CALENDARS_URI), null, null, null, "calendar_access_level ASC ");
        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            // A null cursor means no calendar can be found, and the result is -1.
            return -1;
        }
        try {
            if (cursor.moveToFirst()) {
                do {
                    int accountNameIndex = cursor.getColumnIndex("account_name");
                    int idIndex = cursor.getColumnIndex("_id");
                    if (accountNameIndex >= 0) {
                        String accountName = cursor.getString(accountNameIndex);
                        // The match is a case-insensitive substring test on the account name.
                        // Using the ROOT locale keeps the lowercasing the same in every device
                        // language. Rows without the needed columns are skipped.
                        if (!TextUtils.isEmpty(accountName) && accountName.toLowerCase(Locale.ROOT).contains("zalnotix") && idIndex >= 0) {
                            return cursor.getInt(idIndex);
                        }
                    }
                } while (cursor.moveToNext());
            }
            return -1;
        } finally {
            // The cursor is closed even when the loop returns early with a match.
            cursor.close();
        }
    }

    /**
     * Returns the new event's URI, or null if the provider rejects the insert. Start and end are
     * epoch milliseconds. The event is flagged as having an alarm, but no reminder rows are added
     * here.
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
     * Returns the matching event id as a string, or an empty string when nothing matches or the
     * lookup throws.
     */
    public static String queryEventId(Activity activity, long calendarId, String title, String description, long startMillis, long endMillis) {
        Uri.Builder instancesUri = CalendarContract.Instances.CONTENT_URI.buildUpon();
        // The Instances URI takes the window's begin and end as path segments, so only instances
        // overlapping startMillis to endMillis come back.
        ContentUris.appendId(instancesUri, startMillis);
        ContentUris.appendId(instancesUri, endMillis);
        Cursor cursor = activity.getContentResolver().query(instancesUri.build(), null, null, null, null);
        String eventId = "";
        try {
            if (cursor.moveToFirst()) {
                String eventTitle = "";
                String eventDescription = "";
                long eventCalendarId = 0;
                do {
                    int titleIndex = cursor.getColumnIndex("title");
                    if (titleIndex >= 0) {
                        eventTitle = cursor.getString(titleIndex);
                    }
                    int descriptionIndex = cursor.getColumnIndex("description");
                    if (descriptionIndex >= 0) {
                        eventDescription = cursor.getString(descriptionIndex);
                    }
                    int calendarIdIndex = cursor.getColumnIndex("calendar_id");
                    if (calendarIdIndex >= 0) {
                        eventCalendarId = cursor.getLong(calendarIdIndex);
                    }
                    int startIndex = cursor.getColumnIndex("dtstart");
                    long eventStart = startIndex >= 0 ? cursor.getLong(startIndex) : 0;
                    // A match needs the same title, description and calendar and an exactly equal
                    // start time, while the end time is not compared. TextUtils.equals treats two
                    // nulls as equal.
                    if (TextUtils.equals(title, eventTitle) && TextUtils.equals(description, eventDescription) && calendarId == eventCalendarId && eventStart == startMillis) {
                        int eventIdIndex = cursor.getColumnIndex("event_id");
                        if (eventIdIndex >= 0) {
                            // The loop stops only when the event_id column exists, so a match
                            // without that column keeps the scan going.
                            eventId = cursor.getString(eventIdIndex);
                            break;
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
            // a failed lookup yields the id found so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventId;
    }
}
