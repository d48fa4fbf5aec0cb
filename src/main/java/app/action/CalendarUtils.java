/*
 * Manages a private reminder calendar through the Android calendar provider and reads back the
 * events placed in it. createCalendar reuses the id that findCalendarId picks, or inserts a
 * calendar as a sync adapter and then looks it up again. insertEvent adds an event to a calendar
 * id. findEventId and getAssistIds query event instances between two instants and match or parse
 * their fields. Every method takes a Context only to reach its ContentResolver, and no state is
 * kept between calls.
 */
package app.action;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日历工具类
 */
public final class CalendarUtils {
    /**
     * Returns an existing matching calendar id when there is one, so repeated calls do not add
     * duplicate calendars; otherwise returns the new calendar's id, or -1 if the insert yields no
     * Uri.
     */
    public static int createCalendar(Context context) {
        int id = findCalendarId(context);
        if (id >= 0) {
            return id;
        }
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, "app_remind");
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, "reminder@app.example");
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "reminder@app.example");
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "reminder@app.example");
        value.put(CalendarContract.Calendars.VISIBLE, 1);// 0代表关闭，1开启
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);// 设置颜色
        // Owner access level lets this account add and change events in the calendar it owns.
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "reminder@app.example");
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        Uri uri = Uri.parse("content://com.android.calendar/calendars");
        // The provider accepts inserts into the calendars table only from a sync adapter, which
        // must name the account in the Uri; these values equal the ones in the ContentValues.
        uri = uri.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "reminder@app.example")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "reminder@app.example")
                .build();
        Uri result = context.getContentResolver().insert(uri, value);
        long insertId = result == null ? -1 : ContentUris.parseId(result);
        // The id is read back through findCalendarId rather than taken from insertId, so the
        // result follows the same selection rules as an existing calendar.
        return insertId >= 0 ? findCalendarId(context) : -1;
    }

    /**
     * Picks a calendar id from all calendars, sorted by access level ascending, and returns -1
     * when the query gives no cursor or no row qualifies.
     */
    public static int findCalendarId(Context context) {
        Cursor cursor =
                context.getContentResolver().query(Uri.parse("content://com.android.calendar/calendars"), null, null, null, "calendar_access_level ASC ");
        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }
        // idForename ends up as the last row whose account name contains the marker, since each
        // such row overwrites it; idOthers keeps the first unmarked row whose account name equals
        // its display name.
        int idForename = -1;
        int idOthers = -1;
        try {
            if (cursor.moveToFirst()) {
                do {
                    int accCulomIndex = cursor.getColumnIndex(CalendarContract.CalendarEntity.ACCOUNT_NAME);
                    int idCulomIndex = cursor.getColumnIndex(CalendarContract.CalendarEntity._ID);
                    int idDisClomIndex =
                            cursor.getColumnIndex(CalendarContract.CalendarEntity.CALENDAR_DISPLAY_NAME);
                    if (accCulomIndex >= 0) {
                        String accountName = cursor.getString(accCulomIndex);
                        boolean accountForeNameSame = false;
                        if (!TextUtils.isEmpty(accountName)) {
                            // Lowercasing with Locale.ROOT makes the marker test case-insensitive
                            // whatever the device language is.
                            accountForeNameSame = accountName.toLowerCase(Locale.ROOT).contains("zalnotix");
                        }
                        if (!TextUtils.isEmpty(accountName) && idCulomIndex >= 0) {
                            String idDisclaimer = "";
                            if (idDisClomIndex >= 0) {
                                idDisclaimer = cursor.getString(idDisClomIndex);
                            }
                            int id = cursor.getInt(idCulomIndex);
                            if (accountForeNameSame) {
                                idForename = id;
                            } else if (idOthers < 0 && accountName.equalsIgnoreCase(idDisclaimer)) {
                                idOthers = id;
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable th) {
            cursor.close();
            throw th;
        }
        // An unmarked calendar whose names match wins; the marked calendar is the fallback, and -1
        // stays when neither was found.
        if (idOthers < 0) {
            idOthers = idForename;
        }
        cursor.close();
        return idOthers;
    }

    /**
     * Returns the provider's Uri for the new event, or null when the insert fails; start and end
     * are epoch milliseconds, and the event uses the device's default time zone.
     */
    public static Uri insertEvent(Context context, long calendarId,String titleStr,String fakeAddr, long start, long end) {
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Events.TITLE, titleStr);
        value.put(CalendarContract.Events.DESCRIPTION, fakeAddr);
        value.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        value.put(CalendarContract.Events.DTSTART, start);
        value.put(CalendarContract.Events.DTEND, end);
        value.put(CalendarContract.Events.HAS_ALARM, 1);
        value.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        return context.getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), value);
    }

    /**
     * Finds the event that insertEvent made with the same arguments and returns its id as a
     * string, or an empty string when nothing matches.
     */
    public static String findEventId(Context context, long calendarID,String titleStr,String fakeAddr, long start, long end) {
        String title, description, eventId;
        long calendar_id, dtstart;
        eventId = "";
        //从日历事件实例中查询事件id
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, start);
        ContentUris.appendId(builder, end);
        Cursor cursor = context.getContentResolver().query(builder.build(), null, null, null, null);
        try {
            // The fields keep the values from the previous row when a column is missing, so the
            // match test can reuse them.
            title = description = eventId = "";
            calendar_id = dtstart = 0;
            if (cursor.moveToFirst()) {
                do {
                    final int title_index = cursor.getColumnIndex(CalendarContract.Instances.TITLE);
                    if (title_index >= 0) {
                        title = cursor.getString(title_index);
                    }
                    final int description_index = cursor.getColumnIndex(CalendarContract.Instances.DESCRIPTION);
                    if (description_index >= 0) {
                        description = cursor.getString(description_index);
                    }
                    final int calendar_id_index = cursor.getColumnIndex(CalendarContract.Instances.CALENDAR_ID);
                    if (calendar_id_index >= 0) {
                        calendar_id = cursor.getLong(calendar_id_index);
                    }
                    final int dtstart_index = cursor.getColumnIndex(CalendarContract.Instances.DTSTART);
                    if (dtstart_index >= 0) {
                        dtstart = cursor.getLong(dtstart_index);
                    }
                    // All four must agree: title and description by TextUtils.equals, so two nulls
                    // count as equal, and the calendar id and start time by exact value.
                    if (TextUtils.equals(titleStr, title) && TextUtils.equals(fakeAddr, description) && calendarID == calendar_id && start == dtstart) {
                        final int event_id_index = cursor.getColumnIndex("event_id");
                        if (event_id_index >= 0) {
                            eventId = cursor.getString(event_id_index);
                            break;
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            eventId = "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventId;
    }

    /**
     * Collects the id query parameter from event descriptions in [start, end] that are valid URLs
     * containing "/assist"; the list is not deduplicated, so a recurring event adds its id once
     * per occurrence.
     */
    public static ArrayList getAssistIds(Context context, long start, long end) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
            ContentUris.appendId(builder, start);
            ContentUris.appendId(builder, end);
            cursor = context.getContentResolver().query(builder.build(), null, null, null, null);
            String description = "";
            // A missing cursor or an empty result returns the empty list, and the finally block
            // still closes any cursor.
            if (cursor == null || !cursor.moveToFirst()) {
                return list;
            }
            do {
                final int description_index = cursor.getColumnIndex(CalendarContract.Instances.DESCRIPTION);
                if (description_index >= 0) {
                    description = cursor.getString(description_index);
                }
                // A description such as a URL with path /assist and query id=42 adds "42"; text
                // that is not a valid URL, or a URL with no id, adds nothing.
                if (!TextUtils.isEmpty(description) && description.contains("/assist") && URLUtil.isValidUrl(description)) {
                    Uri uri = Uri.parse(description);
                    String id = uri.getQueryParameter("id");
                    if (!TextUtils.isEmpty(id)) {
                        list.add(id);
                    }
                }
            } while (cursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
