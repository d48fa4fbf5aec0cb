/*
 * Drives ResultAggregator objects, one per probe index, that share a results list; each receives
 * one probe's text, connected flag and value. Nothing is reported until the last of count probes
 * has answered. Then the combined log, whether any probe connected, and a type code are reported.
 * The reporter lambda saves all three into reported.
 */
package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import kotlin.Unit;

/** Network detection: after the last probe the fastest connected one decides the network type. */
public class ResultAggregatorTest {
    private Object[] reported;

    private ResultAggregator probe(StringBuilder log, ArrayList<Object> results, int index, int count) {
        ArrayList<Object> items = new ArrayList<>(Arrays.asList(new Object[count]));
        return new ResultAggregator(log, results, index, items, (text, ok, type) -> {
            reported = new Object[]{text, ok, type};
            return Unit.INSTANCE;
        });
    }

    @Test
    public void fastestConnectedProbeAbove5000IsTypeTwo() {
        StringBuilder log = new StringBuilder();
        ArrayList<Object> results = new ArrayList<>();
        probe(log, results, 0, 3).invoke("a", true, 3000f);
        probe(log, results, 1, 3).invoke("b", false, 9000f);
        assertNull(reported);
        probe(log, results, 2, 3).invoke("c", true, 6000f);
        // The log collects each probe's text followed by a newline, in call order.
        assertEquals("a\nb\nc\n", reported[0]);
        assertEquals(true, reported[1]);
        // The connected probes are a (3000) and c (6000). The larger, 6000, is above 5000, which
        // gives type 2. b's 9000 doesn't count because b didn't connect.
        assertEquals(2, reported[2]);
    }

    @Test
    public void noConnectedProbeIsTypeFour() {
        ArrayList<Object> results = new ArrayList<>();
        probe(new StringBuilder(), results, 0, 2).invoke("a", false, 7000f);
        probe(new StringBuilder(), results, 1, 2).invoke("b", true, 0f);
        assertEquals(false, reported[1]);
        // b reports success but with 0, and the result is still false with type 4, so a zero value
        // is not treated as connected.
        assertEquals(4, reported[2]);
    }
}
