/*
 * Checks TradeTabsAdapter's move rules on three tabs: any move into or out of slot 0, the
 * favourites tab, is refused, a swap between the other two succeeds, and joinTabs reports the
 * order as comma-joined ids.
 */
package com.zalnotix.module.trade.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.dialog.TabItem;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradeTabsAdapterTest {

    @Test
    public void theFavouritesTabStaysFirstWhileOthersSwap() {
        TradeTabsAdapter adapter = new TradeTabsAdapter();
        adapter.setNewData(new ArrayList<>(Arrays.asList(
                new TabItem("my_favorite", "Favourites", true, false),
                new TabItem("populars", "Popular", false, true),
                new TabItem("FX", "Forex", false, true))));

        // Both refused moves return false and leave the order as it was.
        assertFalse(adapter.moveItem(0, 2));
        assertFalse(adapter.moveItem(1, 0));
        assertEquals("my_favorite,populars,FX", adapter.joinTabs());

        // Slots 1 and 2 swap, so Forex now comes before Popular.
        assertTrue(adapter.moveItem(1, 2));
        assertEquals("my_favorite,FX,populars", adapter.joinTabs());
    }
}
