/*
 * Listens for a change to the "deeplink" preference. It reads the stored link and a timestamp and
 * reports the link to analytics. It then routes to the link unless the link is empty or the
 * "ga_deferred" key already exists.
 */
package app.action;

import android.content.SharedPreferences;

import java.math.BigDecimal;

import analytics.EventTracker;
import app.util.KeyValueStore;

public final class DeeplinkPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    /* 1. 触发此方法，且key是我们自己定义的常量时，取出对应的deeplink进行跳转 */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        if ("deeplink".equals(key)) {

            String deeplink = sharedPreferences.getString(key, null);
            // The timestamp is kept as the raw bits of a double in a long entry, so a missing
            // entry decodes to 0.0.
            double timestamp = Double.longBitsToDouble(
                sharedPreferences.getLong("timestamp", 0L)
            );
            BigDecimal longdouble = new BigDecimal(timestamp);
            String timestampStr = longdouble.toPlainString();
            // A missing link is reported as an empty string, so the event fires even when nothing
            // is routed.
            EventTracker.trackDataReviewSimple(deeplink == null ? "" : deeplink, "get_deeplink_ga");
            if (deeplink != null && deeplink.length() != 0 && !KeyValueStore.containsKey("ga_deferred")) {

                DeepLinkHandler2.INSTANCE.runUnlessPaused(
                    new LinkRouteAction(deeplink, 0)
                );
            }
        }
    }
}
