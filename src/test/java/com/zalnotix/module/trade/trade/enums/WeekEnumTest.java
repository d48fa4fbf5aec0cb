/*
 * Checks that WeekEnum.weeKDayId maps index 0 to the Monday string and 6 to Sunday, and returns -1
 * for indexes outside 0 to 6, such as 7 and -1.
 */
package com.zalnotix.module.trade.trade.enums;

import static org.junit.Assert.assertEquals;

import com.zalnotix.module.trade.R;

import org.junit.Test;

public class WeekEnumTest {

    @Test
    public void calendarRowsRunMondayToSundayAndNothingElseHasATitle() {
        assertEquals(R.string.week_mon, WeekEnum.weeKDayId(0));
        assertEquals(R.string.week_sun, WeekEnum.weeKDayId(6));
        assertEquals(-1, WeekEnum.weeKDayId(7));
        assertEquals(-1, WeekEnum.weeKDayId(-1));
    }
}
