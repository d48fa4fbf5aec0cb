/*
 * Checks that a ModeComparator built with 2 orders calendar feed items by their time string and
 * puts items that have no calendar content first.
 */
package app.codec.bitstream;

import static org.junit.Assert.assertEquals;

import com.zalnotix.module.core.model.CalendarContent;
import com.zalnotix.module.core.model.ForYouInfo;
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModeComparatorTest {

    /**
     * A null time leaves the item with no calendar content at all, not just an empty time.
     */
    private static ForYouMultipleItem calendarItem(long id, String time) {
        ForYouMultipleItem item = new ForYouMultipleItem();
        CalendarContent content = time == null ? null
                : new CalendarContent("US", null, null, null, "", "", null, time, "event " + id, false, 1);
        item.setInfo(new ForYouInfo(id, "calendar", content, null, null));
        return item;
    }

    @Test
    public void calendarItemsSortByTheirTimeAndMissingTimesComeFirst() {
        ForYouMultipleItem late = calendarItem(1, "1700000300");
        ForYouMultipleItem early = calendarItem(2, "1700000100");
        ForYouMultipleItem noTime = calendarItem(3, null);
        List<ForYouMultipleItem> items = new ArrayList<>(Arrays.asList(late, early, noTime));
        // From late, early, noTime the sort gives noTime first, then early (…100), then late
        // (…300).
        items.sort(new ModeComparator(2));
        assertEquals(Arrays.asList(noTime, early, late), items);
    }
}
