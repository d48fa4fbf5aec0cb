/*
 * Starts ChartSettingsActivity under Robolectric, lays out its main and sub chart lists, and
 * clicks rows. Clicking a row opens IndicatorActivity with that row's IndicatorType as the "type"
 * extra. Clicking a row's action icon turns its indicator on and stores it as a klinechart Status
 * under MAIN_INDICATORS in KeyValueStore. A newly started screen then marks as many rows in use as
 * were stored. @Before runs io work on the calling thread and clears the cached indicator list and
 * its stored copy, so each screen loads fresh. @After removes the scheduler hook.
 */
package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.kline.ChartSettings;
import app.util.KeyValueStore;

import com.zalnotix.mobile.R;
import com.zalnotix.module.trade.market.view.ChartSettingsActivity;
import com.zalnotix.module.trade.market.view.IndicatorActivity;

import com.github.jalvitra.klinechart.draw.Status;

import indicator.IndicatorType;
import java.util.List;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Chart settings rows open that indicator's settings (CallbackDispatcher 8 main chart, ViewActionHandler 9 sub chart). */
@RunWith(RobolectricTestRunner.class)
public class ChartSettingsRowClickTest {

    @Before
    public void assetIndicators() {
        // The trampoline scheduler runs io work at once on the test thread, so the lists are
        // filled before any assertion.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // indicatorInfos is reached through the class, so without this one test's indicators would
        // carry into the next.
        ChartSettings.indicatorInfos = null;
        KeyValueStore.removeKey("CHART_INDICATOR2");
    }

    @After
    public void restore() {
        RxJavaPlugins.setIoSchedulerHandler(null);
        ChartSettings.indicatorInfos = null;
    }

    private static IndicatorType openedFrom(ChartSettingsActivity screen, int list, int row) {
        RecyclerView rows = screen.findViewById(list);
        // A RecyclerView creates row views only after measure and layout; without them
        // findViewHolderForAdapterPosition finds no holder.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(IndicatorActivity.class.getName(), next.getComponent().getClassName());
        return (IndicatorType) next.getSerializableExtra("type");
    }

    @Test
    public void mainAndSubChartRowsOpenTheirIndicator() {
        ChartSettingsActivity screen = Robolectric.buildActivity(ChartSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // With nothing stored, row 1 is EMA in the main list and KDJ in the sub list.
        assertEquals(IndicatorType.EMA, openedFrom(screen, R.id.recyclerviewMain, 1));
        assertEquals(IndicatorType.KDJ, openedFrom(screen, R.id.recyclerviewChild, 1));
    }

    @Test
    public void anIndicatorTurnedOnIsStoredForTheChartAndTheNextVisit() {
        // Starts with no stored main indicators, so the list read below reflects what this screen
        // wrote.
        KeyValueStore.removeKey("MAIN_INDICATORS");
        ChartSettingsActivity screen = Robolectric.buildActivity(ChartSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = screen.findViewById(R.id.recyclerviewMain);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        int last = screen.getMainIndicators().size() - 1;
        IndicatorType added = screen.getMainIndicators().get(last).title;
        rows.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.actionIv).performClick();

        // Stored where the chart's tabs read it (KeyValueStore), so it outlives the screen.
        List<?> stored = (List<?>) KeyValueStore.getObject("MAIN_INDICATORS", null);
        // Stored entries are klinechart Status values with the same name as the IndicatorType.
        assertTrue(stored.contains(Status.valueOf(added.name())));
        ChartSettingsActivity again = Robolectric.buildActivity(ChartSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The reopened screen marks exactly as many rows in use as the stored list holds.
        assertEquals(stored.size(), again.getMainIndicators().stream().filter(info -> info.using).count());
    }
}
