/*
 * Builds GptResultsActivity and feeds it results by hand in place of its presenter: showResults
 * sets the first page and appendResults adds to it. The loading layout's status reads 0 while rows
 * show and 1 after an empty first page, and a refresh resets the page counter.
 */
package com.zalnotix.module.trade.gpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.config.NetworkConfig;

import com.zalnotix.module.core.model.GptSymbolInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The GPT analyses list: pages add up, an empty first page shows the empty state, a pull starts again from page 1. */
@RunWith(RobolectricTestRunner.class)
public class GptResultsActivityTest {

    /**
     * analysis: Only the id and symbol vary; a null symbol gives a row that opens nothing.
     */
    private static GptSymbolInfo analysis(long id, String symbol) {
        return new GptSymbolInfo(id, "text", 0L, "en", "up", symbol, null);
    }

    @Test
    public void pagesAddUpAndAPullStartsAgain() {
        String host = NetworkConfig.defaultDomain();
        // The domain is set from the default host before the activity is built.
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        GptResultsActivity activity = Robolectric.buildActivity(GptResultsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // The presenter's answers for page 1 and page 2.
        activity.showResults(new ArrayList<>(Arrays.asList(analysis(1, "EURUSD"), analysis(2, null))));
        activity.appendResults(new ArrayList<>(Arrays.asList(analysis(3, "GOLD"))));
        // Two rows from page 1 plus one from page 2 give 3.
        assertEquals(3, activity.getAdapter().getData().size());
        assertEquals(0, activity.binding.loadingLayout.getStatus());
        // Row 2 is the GOLD analysis; the first part of the returned item holds its symbol.
        assertEquals("GOLD", activity.getSymbolItem(2).getFirst());
        // A row without a symbol opens nothing.
        assertNull(activity.getSymbolItem(1));

        // The page is set to 3 so the refresh's reset to 1 is visible.
        activity.setCurrentPage(3);
        activity.binding.refreshLayout.autoRefresh();
        assertEquals(1, activity.getCurrentPage());

        // A null first page empties the list and switches the loading layout to status 1.
        activity.showResults(null);
        assertEquals(0, activity.getAdapter().getData().size());
        assertEquals(1, activity.binding.loadingLayout.getStatus());
    }
}
