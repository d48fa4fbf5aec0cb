/*
 * Checks CalendarUtils.getOrCreateCalendarId against a fake calendars provider registered under
 * the com.android.calendar authority. The provider's query returns the rows held in its static
 * rows field as _id and account_name columns, ignoring projection, selection and sort order. Its
 * insert returns null, so any attempt to create a calendar gets no row back. The test swaps the
 * rows between two calls to cover both the lookup and the -1 result when creation fails.
 */
package com.zalnotix.module.core.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarUtilsTest {

    /** The calendars table, as the Calendar provider would list it. */
    public static class CalendarProvider extends ContentProvider {
        /**
         * Static and shared by every provider instance; each test assigns it before querying, and
         * it starts empty so an unset provider lists no calendars.
         */
        static Object[][] rows = new Object[0][];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor has only these two columns, so the code under test must find the id and
            // account name by these names.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "account_name"});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A null URI from insert is how the second case sees creation fail.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void findsTheAppCalendarAndReportsFailureWhenNoneCanBeMade() {
        // Registers the fake under the calendar authority so content resolver queries made by the
        // code under test reach it.
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        // The activity is only built, not set up; it serves as the Context passed to
        // CalendarUtils.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        CalendarProvider.rows = new Object[][]{{3, "someone@mail.example"}, {7, "Remind@ZALNOTIX"}, {9, "zalnotix"}};
        // the first account naming the app wins, whatever its case
        assertEquals(7, CalendarUtils.getOrCreateCalendarId(activity));

        CalendarProvider.rows = new Object[][]{{3, "someone@mail.example"}};
        // no app calendar, and the provider refuses the new one
        assertEquals(-1, CalendarUtils.getOrCreateCalendarId(activity));
    }
}
