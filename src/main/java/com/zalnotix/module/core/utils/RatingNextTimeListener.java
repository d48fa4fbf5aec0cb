/*
 * Cancel callback for a rating prompt that stores the given timestamp under a persistent Hawk key
 * and reports the "next time" choice, with its source, to two analytics trackers.
 */
package com.zalnotix.module.core.utils;

import com.orhanobut.hawk.Hawk;
import app.util.DialogUtils;
import com.zalnotix.module.core.utils.track.EventReporter;
import analytics.EventTracker;

public final class RatingNextTimeListener implements DialogUtils.CancelCallback {

    public final long timestamp;
    public final String source;

    public RatingNextTimeListener(long timestamp, String source) {
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public final void onCancel() {
        // Hawk keeps the value across app launches, and each cancel overwrites it with this
        // listener's timestamp.
        Hawk.put("rating_negative", this.timestamp);
        EventTracker.trackEvent("review", "click", "app",
                "nextTime", this.source);
        EventReporter.trackSimpleEvent("Click_NextTime");
    }

}
