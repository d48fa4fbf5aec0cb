/*
 * Drives the economics calendar fragment against canned HTTP replies from the ServerReplies rule.
 * A two-event page is registered for the calendar endpoint, the fragment is attached to a
 * Robolectric activity, and its first load is awaited. A day is then chosen through
 * DateSelectListener. The test checks that the matching request to that endpoint carries the day's
 * start and end as epoch seconds in the default time zone, plus the "data" type, and that the
 * adapter shows the reply's events as data rows.
 */
package com.zalnotix.module.information.economics.view;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.information.economics.model.FeatureMultipleItem;

import java.util.Calendar;
import java.util.TimeZone;

import network.ServerReplies;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The economic calendar against the server's replies: a chosen day asks that day's events of the tab's type and shows them. */
@RunWith(RobolectricTestRunner.class)
public class EconomicsReplyTest {

    /**
     * The rule serves the registered replies and records requests by path; server.request returns
     * a recorded request for a path, and the awaits below poll it.
     */
    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void aChosenDayShowsThatDaysEvents() {
        // Registered once, this reply serves both the first load and the chosen day's load, so
        // both end with two rows; the second await therefore tells the loads apart by query
        // parameter, not by list size.
        server.answer("/api/v4/operation/calendar/page", ServerReplies.ok("{\"currentPage\":1,\"total\":2,\"pageSize\":150,\"resultList\":["
                + "{\"id\":\"c116\",\"title\":\"Non Farm Payrolls\",\"type\":\"data\",\"datetime\":\"1797861600\",\"previous\":\"199K\","
                + "\"forecast\":\"175K\",\"actual\":\"\",\"countryCode\":\"US\",\"currencyName\":\"USD\",\"impactLevel\":3},"
                + "{\"id\":\"c115\",\"title\":\"Caixin Manufacturing PMI\",\"type\":\"data\",\"datetime\":\"1797824700\",\"previous\":\"50.8\","
                + "\"forecast\":\"50.6\",\"actual\":\"\",\"countryCode\":\"CN\",\"currencyName\":\"CNY\",\"impactLevel\":2}]}"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EconomicsFragment fragment = new EconomicsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // the calendar opens on the data tab: its first load, of today, lands before a day is chosen
        ServerReplies.await(() -> "data".equals(server.request("/api/v4/operation/calendar/page").getRequestUrl().queryParameter("type"))
                && fragment.featureAdapter.getData().size() == 2);

        Calendar day = Calendar.getInstance(TimeZone.getDefault());
        // A mid-afternoon time: the request is still expected to start at that day's midnight, so
        // the time of day must not leak into the bounds.
        day.set(2026, Calendar.DECEMBER, 21, 15, 0, 0);
        new DateSelectListener(fragment).onDateSelected(day);

        Calendar start = Calendar.getInstance(TimeZone.getDefault());
        start.set(2026, Calendar.DECEMBER, 21, 0, 0, 0);
        // Clearing milliseconds makes start exactly local midnight; dividing by 1000 then gives
        // the whole epoch seconds the query carries.
        start.set(Calendar.MILLISECOND, 0);
        String from = String.valueOf(start.getTimeInMillis() / 1000);
        // the day's bounds in seconds, the data type
        HttpUrl[] last = new HttpUrl[1];
        // The one-element array lets the lambda store the URL it matched, since a lambda can only
        // capture effectively final locals; the assertions below then check that request and not a
        // later one.
        ServerReplies.await(() -> from.equals((last[0] = server.request("/api/v4/operation/calendar/page").getRequestUrl()).queryParameter("startDatetime"))
                && fragment.featureAdapter.getData().size() == 2);
        HttpUrl asked = last[0];
        assertEquals(from, asked.queryParameter("startDatetime"));
        // The end bound is the last second of the same day: start + 24 × 3600 − 1 = start +
        // 86,399, so the range is inclusive at both ends; a start of 1000 gives an end of 87399.
        assertEquals(String.valueOf(start.getTimeInMillis() / 1000 + 86_399), asked.queryParameter("endDatetime"));
        assertEquals("data", asked.queryParameter("type"));
        // The first row follows the reply's order, and its item type matches the tab's "data"
        // type.
        assertEquals("Non Farm Payrolls", fragment.featureAdapter.getData().get(0).getInfo().title);
        assertEquals(FeatureMultipleItem.DATA, fragment.featureAdapter.getData().get(0).getItemType());
    }
}
