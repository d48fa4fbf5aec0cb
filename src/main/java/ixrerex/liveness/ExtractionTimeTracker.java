/*
 * Accumulates how long extraction spends in each named state and turns the totals into analytics
 * metadata. Durations in milliseconds are kept per state in insertion order. buildMetaInfo folds
 * in the open interval of the current state, converts every total to seconds and adds the
 * distance. It then clears all tracking through reset, so each call reports only the time since
 * the previous report.
 */
package ixrerex.liveness;

import com.ixrerex.analytics.MetaInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ExtractionTimeTracker {

    public String currentState;
    public Long stateStartTime;
    public final LinkedHashMap stateDurations = new LinkedHashMap<>();

    // Adds the time spent in the current state, then reports every state's total in seconds and resets.
    public final synchronized MetaInfo buildMetaInfo(Distance distance) {
        MetaInfo metainfo = new MetaInfo();
        long now = System.currentTimeMillis();
        String state = this.currentState;
        if (state != null) {
            Long stored = (Long) stateDurations.get(state);
            // A state with no stored total starts from 0, and the open interval is only added when
            // a start time exists. For example, a stored 1500 ms plus a start 500 ms ago gives
            // 2000 ms, reported as 2.0.
            long elapsed = stored != null ? stored.longValue() : 0L;
            Number start = this.stateStartTime;
            if (start != null) {
                Long total = now - start.longValue() + elapsed;
                stateDurations.put(state, total);
            }
        }
        this.stateStartTime = now;
        Map map;
        // With no recorded states the "extractionStates" key is left out entirely rather than
        // written as an empty map.
        if (!stateDurations.isEmpty()) {
            Iterable iterable = stateDurations.entrySet();
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int initialCapacity = capacity < 16 ? 16 : capacity;
            map = new LinkedHashMap<>(initialCapacity);
            for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
                Object key = entry.getKey();
                Double seconds = ((Number) entry.getValue()).doubleValue() / 1000.0;
                Pair pair = new Pair<>(key, seconds);
                map.put(pair.getFirst(), pair.getSecond());
            }
        } else {
            map = null;
        }
        if (map != null) {
            metainfo.put("extractionStates", map);
        }
        metainfo.put("distance", distance.toString());
        reset();
        return metainfo;
    }

    public final synchronized void reset() {
        currentState = null;
        stateStartTime = null;
        stateDurations.clear();
    }
}
