/*
 * Drives WatchlistActivity's edit screen by handing it a list through showWatchlist, as its
 * presenter would, and tapping row controls. Helpers lay out the RecyclerView and click a view
 * inside the holder at an adapter position. The tests then read the activity's items, the title's
 * right text, deleteAllText and editAllImage. Save is expected to be enabled only while the order
 * differs from the delivered one, and a back press with an unsaved order must show a dialog
 * instead of finishing.
 */
package com.zalnotix.module.trade.search.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.NetworkConfig;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.search.model.WatchlistInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Editing favourites: pinning a row moves it to the top and enables save; pinning back to the saved order disables it; leaving unsaved asks; selecting rows enables delete and, for all rows, select-all. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistActivityTest {

    /**
     * Collects the symbols in the activity's current item order.
     */
    private static List<String> symbols(WatchlistActivity activity) {
        List<String> out = new ArrayList<>();
        for (WatchlistInfo info : activity.getItems()) {
            out.add(info.getSymbol());
        }
        return out;
    }

    private static void pin(WatchlistActivity activity, int position) {
        tap(activity, position, R.id.ivSetTop);
    }

    /**
     * Lays the list out at 1080 by 1920 before every tap, so a holder exists at the position and
     * reflects the latest order.
     */
    private static void tap(WatchlistActivity activity, int position, int id) {
        RecyclerView list = activity.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void pinningReordersAndAnUnsavedOrderAsksBeforeLeaving() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        WatchlistActivity activity = Robolectric.buildActivity(WatchlistActivity.class).setup().get();
        // The list as the presenter delivers it.
        activity.showWatchlist(Arrays.asList(new WatchlistInfo("EURUSD", false), new WatchlistInfo("GOLD", false),
                new WatchlistInfo("US500", false)), true);
        ShadowLooper.idleMainLooper();

        // Pinning moves a row to index 0 and shifts the rows above it down one place: EURUSD,
        // GOLD, US500 becomes US500, EURUSD, GOLD.
        pin(activity, 2);
        assertEquals(Arrays.asList("US500", "EURUSD", "GOLD"), symbols(activity));
        assertTrue(activity.binding.titleView.getRightText().isEnabled());

        // Two more pins of the last row bring GOLD and then EURUSD to the top, which restores
        // EURUSD, GOLD, US500, so save is disabled again.
        pin(activity, 2);
        pin(activity, 2);
        assertEquals(Arrays.asList("EURUSD", "GOLD", "US500"), symbols(activity));
        assertFalse(activity.binding.titleView.getRightText().isEnabled());

        // Pinning GOLD leaves an unsaved order, so the back press keeps the activity open and
        // shows a dialog.
        pin(activity, 1);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void selectingRowsEnablesDeleteAndSelectAll() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        WatchlistActivity activity = Robolectric.buildActivity(WatchlistActivity.class).setup().get();
        activity.showWatchlist(Arrays.asList(new WatchlistInfo("EURUSD", false), new WatchlistInfo("GOLD", false)), true);
        ShadowLooper.idleMainLooper();

        // With two rows, selecting one enables delete but not select-all, selecting both turns
        // select-all on, and clearing both disables delete.
        tap(activity, 0, R.id.rlEditFavorite);
        assertTrue(activity.getItems().get(0).isChecked());
        assertTrue(activity.binding.deleteAllText.isEnabled());
        assertFalse(activity.binding.editAllImage.isSelected());

        tap(activity, 1, R.id.rlEditFavorite);
        assertTrue(activity.binding.editAllImage.isSelected());

        tap(activity, 0, R.id.rlEditFavorite);
        tap(activity, 1, R.id.rlEditFavorite);
        assertFalse(activity.binding.deleteAllText.isEnabled());
    }
}
