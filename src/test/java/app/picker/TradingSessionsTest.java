/*
 * Checks the trading-session helpers against fixed inputs. parseSlots turns per-day "HH:mm-HH:mm"
 * strings into minute-of-week ranges, and AutoCloseTimePickerState's companion rates a chosen
 * close time against its limits. nextDeadline finds a day or week close from a schedule that
 * dayScheduleOf builds out of the server's week table. Each test builds its own input, so none
 * depends on another.
 */
package app.picker;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.zalnotix.module.trade.trade.model.WeekTradeInfo;
import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class TradingSessionsTest {

    @Test
    public void slotsBecomeMinuteOfWeekRangesAndMidnightIsCrossed() {
        // Tuesday (day 2) 09:30-17:00 and 22:00-02:00, the second ending on Wednesday.
        List<WeekSessionRange> slots = TradingSessions.INSTANCE.parseSlots(
                Collections.singletonMap(2, Arrays.asList("22:00-02:00", "09:30-17:00")));
        // Day 2 starts at minute 1440, so 09:30 gives 1440+570 and 17:00 gives 1440+1020. 02:00
        // comes before 22:00, so it is read as the next day: 1440+1440+120 = 1440+1560. The list
        // comes back ordered by start even though the late slot was passed first.
        assertEquals(Arrays.asList(
                new WeekSessionRange(1440 + 570, 1440 + 1020, 2),
                new WeekSessionRange(1440 + 1320, 1440 + 1560, 2)), slots);
    }

    @Test
    public void autoCloseLimitsAreFiveMinutesAndSevenDays() {
        long now = System.currentTimeMillis();
        // Both states take the same now and differ only in the third time. One minute ahead is
        // under the five-minute floor (MIN); eight days ahead is over the seven-day ceiling (MAX).
        assertEquals(AutoCloseError.MIN, AutoCloseTimePickerState.Companion.resolveStatus(
                new AutoCloseTimePickerState(now, now, now + 60_000L, null, false, 0, "yyyy-MM-dd", " ")));
        assertEquals(AutoCloseError.MAX, AutoCloseTimePickerState.Companion.resolveStatus(
                new AutoCloseTimePickerState(now, now, now + 8 * 86_400_000L, null, false, 0, "yyyy-MM-dd", " ")));
    }

    @Test
    public void endOfDayAndEndOfWeekAreTheWeekTablesCloses() {
        // 07:00 UTC on a Saturday, so the day's close is later that same day and the week's close
        // is on the following day.
        long saturday = Instant.parse("2026-12-19T07:00:00Z").toEpochMilli();
        // the server's weekTradingSession (UTC): a market that trades every day, then one that trades Monday to Friday
        String day = "['00.00-23.59']";
        // Gson reads leniently, so the single-quoted keys and strings parse; days 1 to 7 each get
        // one whole-day slot.
        WeekTradeInfo everyDay = new Gson().fromJson("{'1':" + day + ",'2':" + day + ",'3':" + day + ",'4':" + day + ",'5':" + day + ",'6':" + day + ",'7':" + day + "}", WeekTradeInfo.class);
        assertEquals(Instant.parse("2026-12-19T23:59:00Z").toEpochMilli(), (long) TradingSessions.INSTANCE.nextDeadline(
                CloseTimeType.DAY, TradingSessions.INSTANCE.dayScheduleOf(everyDay), false, false, saturday, 0));
        // WEEK resolves to the close of day 7, the Sunday after the Saturday instant, one day
        // after the DAY result.
        assertEquals(Instant.parse("2026-12-20T23:59:00Z").toEpochMilli(), (long) TradingSessions.INSTANCE.nextDeadline(
                CloseTimeType.WEEK, TradingSessions.INSTANCE.dayScheduleOf(everyDay), false, false, saturday, 0));
        WeekTradeInfo weekdays = new Gson().fromJson("{'1':" + day + ",'2':" + day + ",'3':" + day + ",'4':" + day + ",'5':" + day + ",'6':[],'7':[]}", WeekTradeInfo.class);
        // closed on Saturday: the end of the next trading day, Monday
        assertEquals(Instant.parse("2026-12-21T23:59:00Z").toEpochMilli(), (long) TradingSessions.INSTANCE.nextDeadline(
                CloseTimeType.DAY, TradingSessions.INSTANCE.dayScheduleOf(weekdays), false, false, saturday, 0));
    }
}
