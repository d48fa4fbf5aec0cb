/*
 * Checks FeatureMultipleItem.getFeatureItemList, which flattens an EconomicsFeatureInfo into typed
 * rows for the featured tab. The fixture holds two popular events and a MainInfo whose non-null
 * lists hold one, two and one events. The ids already in the user's calendar are passed
 * separately. The test reads back the row types, the isAdded marks on the popular events, the
 * country order, the last-row flags and which rows open a detail page. It then checks that the
 * home-page variant keeps only the popular block.
 */
package com.zalnotix.module.information.economics.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calendar's featured tab: popular events first (marked when already in the user's calendar), then major events by country. */
@RunWith(RobolectricTestRunner.class)
public class FeatureMultipleItemTest {

    /**
     * Only the id is set; the other fields keep their defaults, which is enough for ordering and
     * marking.
     */
    private static EconomicsInfo event(String id) {
        EconomicsInfo info = new EconomicsInfo();
        info.id = id;
        return info;
    }

    @Test
    public void popularThenMajorByCountry() {
        Context context = RuntimeEnvironment.getApplication();
        EconomicsInfo nfp = event("nfp");
        EconomicsInfo cpi = event("CPI");
        // The MainInfo slots hold one event in the first, two in the third and one in the sixth.
        // The expected rows put the two-event group under US, the first slot under EMU and the
        // sixth under JP, so the output order follows the country ranking, not the argument order;
        // null slots add no rows.
        EconomicsFeatureInfo info = new EconomicsFeatureInfo(Arrays.asList(nfp, cpi),
                new EconomicsFeatureInfo.MainInfo(Collections.singletonList(event("ecb")), null,
                        Arrays.asList(event("fomc"), event("gdp")), null, null, Collections.singletonList(event("boj"))));

        List<FeatureMultipleItem> rows = FeatureMultipleItem.Companion.getFeatureItemList(
                context, info, new ArrayList<>(Collections.singletonList("cpi")), false);
        int[] types = new int[rows.size()];
        for (int i = 0; i < rows.size(); i++) types[i] = rows.get(i).getItemType();
        int title = FeatureMultipleItem.FEATURE_TITLE, full = FeatureMultipleItem.FEATURE_FULL;
        int sub = FeatureMultipleItem.FEATURE_SUB_TITLE, row = FeatureMultipleItem.FEATURE_INFO;
        // Worked layout: a title and the two popular rows, then a second title and, for each of
        // the three countries, a sub-title followed by its events (2, 1 and 1), 11 rows in all.
        assertEquals(Arrays.toString(new int[]{title, full, full, title, sub, row, row, sub, row, sub, row}),
                Arrays.toString(types));
        // record ids match without regard to case
        assertFalse(nfp.isAdded);
        assertTrue(cpi.isAdded);
        // Row 2, the second popular event, ends the popular block and must carry the last-full
        // flag.
        assertTrue(rows.get(2).isLastFull());
        // outside Australia the US leads, then the euro area, then Japan
        assertEquals("US", rows.get(4).getCountryCode());
        assertEquals("EMU", rows.get(7).getCountryCode());
        assertEquals("JP", rows.get(9).getCountryCode());
        // Rows 5 and 6 are the two US events; only the later one closes its country's group.
        assertTrue(rows.get(6).isLastMajorDetail() && !rows.get(5).isLastMajorDetail());
        // titles open no detail page
        assertFalse(rows.get(0).canGo2Detail());
        assertTrue(rows.get(1).canGo2Detail());

        // the home page shows the popular block only
        assertEquals(3, FeatureMultipleItem.Companion.getFeatureItemList(context, info, null, true).size());
    }
}
