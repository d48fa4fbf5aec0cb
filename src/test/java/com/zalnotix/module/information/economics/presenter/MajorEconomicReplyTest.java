/*
 * Checks the endDatetime the major-events presenter sends for a country. The default time zone is
 * forced to UTC and loadMajorEconomic is called. The recorded request's query parameter must then
 * equal the epoch second of 23:59:59 six days after today. The previous default zone is restored
 * in finally, so later tests keep it.
 */
package com.zalnotix.module.information.economics.presenter;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.TimeZone;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A country's major events are asked for from two days back to the end of the sixth day ahead. */
@RunWith(RobolectricTestRunner.class)
public class MajorEconomicReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void onAUtcClockTheRangeEndsOnTheSixthDayAhead() {
        TimeZone zone = TimeZone.getDefault();
        // With the default zone set to UTC, the UTC calculation below and the presenter's day
        // boundary fall on the same instant.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            new MajorEconomicPresenter().loadMajorEconomic("US", 1);
            String end = server.request("/api/v3/cms/calendar/page/country").getRequestUrl().queryParameter("endDatetime");
            // Worked value: if today is day D, the end is D+6 at 23:59:59 UTC, in whole seconds
            // since the epoch.
            long expected = LocalDate.now(ZoneOffset.UTC).plusDays(6).atTime(23, 59, 59).toEpochSecond(ZoneOffset.UTC);
            assertEquals(String.valueOf(expected), end);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
