package app.picker;

import static org.junit.Assert.assertEquals;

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
        assertEquals(Arrays.asList(
                new WeekSessionRange(1440 + 570, 1440 + 1020, 2),
                new WeekSessionRange(1440 + 1320, 1440 + 1560, 2)), slots);
    }

    @Test
    public void autoCloseLimitsAreFiveMinutesAndSevenDays() {
        long now = System.currentTimeMillis();
        assertEquals(AutoCloseError.MIN, AutoCloseTimePickerState.Companion.resolveStatus(
                new AutoCloseTimePickerState(now, now, now + 60_000L, null, false, 0, "yyyy-MM-dd", " ")));
        assertEquals(AutoCloseError.MAX, AutoCloseTimePickerState.Companion.resolveStatus(
                new AutoCloseTimePickerState(now, now, now + 8 * 86_400_000L, null, false, 0, "yyyy-MM-dd", " ")));
    }
}
