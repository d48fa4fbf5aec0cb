/*
 * Runs ChartCallbackDispatcher of kind 5 as the source of a Single over two KLineEntity candles,
 * then parses the JSON string it emits. The test checks that the candles keep their order and that
 * each price lands in its own field. It also checks that a date-time string becomes epoch seconds
 * and that text which isn't a time becomes 0. A null list yields the text "[]".
 */
package androidx.camera.extensions;

import static org.junit.Assert.assertEquals;

import com.github.jalvitra.klinechart.KLineEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Single;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ChartCallbackDispatcher kind 5, the source BaseTradingViewFragment.sendKLineData hands the web chart: candles as one JSON array. */
@RunWith(RobolectricTestRunner.class)
public class TradingViewCandlesTest {

    private static KLineEntity candle(String time, float open, float high, float low, float close) {
        KLineEntity e = new KLineEntity();
        e.Timestamp = time;
        e.Open = open;
        e.High = high;
        e.Low = low;
        e.Close = close;
        return e;
    }

    @Test
    public void candlesGoOutInOrderWithTheirTimeInSecondsAndEachPriceInItsField() {
        String json = (String) Single.create(new ChartCallbackDispatcher(Arrays.asList(
                candle("2024-01-02T03:04:05", 1.1f, 1.5f, 1.0f, 1.2f),
                candle("not a time", 2f, 3f, 1f, 2.5f)), 5)).blockingGet();

        JsonArray candles = JsonParser.parseString(json).getAsJsonArray();
        assertEquals(2, candles.size());
        JsonObject first = candles.get(0).getAsJsonObject();
        // 1704067200 for 2024-01-01 plus 86400 for one day plus 11045 for 03:04:05 gives
        // 1704164645, so the expected value reads the time as UTC.
        assertEquals(1704164645L, first.get("timestamp").getAsLong());
        // A delta of 0 means each float must come through exactly, with no rounding.
        assertEquals(1.1f, first.get("open").getAsFloat(), 0f);
        assertEquals(1.5f, first.get("high").getAsFloat(), 0f);
        assertEquals(1.0f, first.get("low").getAsFloat(), 0f);
        assertEquals(1.2f, first.get("close").getAsFloat(), 0f);
        // A time that can't be read goes out as 0.
        assertEquals(0L, candles.get(1).getAsJsonObject().get("timestamp").getAsLong());

        // A null candle list yields an empty JSON array rather than null or an error.
        assertEquals("[]", Single.create(new ChartCallbackDispatcher(null, 5)).blockingGet());
    }
}
