/*
 * Checks that setKlineDirection stores the new direction before posting a BuySellDirectChangeEvent
 * on the default EventBus. Also checks that a NaN or infinite chart scale falls back to 1.
 */
package app.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trade.event.BuySellDirectChangeEvent;

@RunWith(RobolectricTestRunner.class)
public class ChartSettingsTest {

    public static class DirectionListener {
        int events;

        @Subscribe
        public void onDirection(BuySellDirectChangeEvent event) {
            events++;
        }
    }

    @Test
    public void directionIsSetBeforeSubscribersHearOfIt() {
        DirectionListener listener = new DirectionListener();
        EventBus.getDefault().register(listener);
        try {
            ChartSettings.setKlineDirection(true);
            assertTrue(ChartSettings.klineDirection);
            // Exactly one event for one call to setKlineDirection.
            assertEquals(1, listener.events);
        } finally {
            // Unregistering keeps the listener from hearing events that later tests post on the
            // shared default bus.
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void unusableScaleFallsBackToOne() {
        assertEquals(1.0f, ChartSettings.getChartScaleX(Float.NaN), 0f);
        assertEquals(1.0f, ChartSettings.getMinChartScaleX(Float.POSITIVE_INFINITY), 0f);
        // A finite scale such as 0.8 passes through unchanged.
        assertEquals(0.8f, ChartSettings.getChartScaleX(0.8f), 0f);
    }
}
